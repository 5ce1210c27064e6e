/*
 * Builds two lookup tables that turn the chat library's enum ordinals into small case numbers:
 * EventNewCMDMessage maps to 1, and CONNECTING, CONNECTED, ACCEPTED and DISCONNNECTED map to 1
 * through 4. Each slot is filled inside its own NoSuchFieldError catch, so a constant missing at
 * run time leaves its slot at 0 instead of failing class loading.
 */
package com.galledex.activity;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMCallStateChangeListener;

class CallEventSwitchMap {
	/**
	 * The table is sized to the full constant count, so every ordinal is a valid index, and
	 * unlisted constants read 0.
	 */
	static final int $SwitchMap$com$easemob$EMNotifierEvent$Event[] = new int[EMNotifierEvent.Event
			.values().length];
	static final int $SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState[];

	static {
		try {
			$SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventNewCMDMessage
					.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		$SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState = new int[EMCallStateChangeListener.CallState
				.values().length];
		try {
			$SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState[EMCallStateChangeListener.CallState.CONNECTING
					.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState[EMCallStateChangeListener.CallState.CONNECTED
					.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState[EMCallStateChangeListener.CallState.ACCEPTED
					.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState[EMCallStateChangeListener.CallState.DISCONNNECTED
					.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
