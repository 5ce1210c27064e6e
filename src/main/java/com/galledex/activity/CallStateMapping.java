/*
 * Lookup arrays map enum ordinals of EMNotifierEvent.Event and EMCallStateChangeListener.CallState
 * to small case numbers. They are filled once, when the class loads. A slot that is never set
 * stays 0. Each assignment is wrapped so that a constant missing from the library at run time
 * throws NoSuchFieldError, which is caught and leaves that slot at 0.
 */
package com.galledex.activity;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMCallStateChangeListener;

final class CallStateMapping {
    /**
     * Only EventNewCMDMessage gets a number (1); every other event maps to 0.
     */
    static final int[] $SwitchMap$com$easemob$EMNotifierEvent$Event = new int[EMNotifierEvent.Event.values().length];
    static final int[] $SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState;

    static {
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventNewCMDMessage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        // CONNECTING, CONNECTED, ACCEPTED and DISCONNNECTED get 1 to 4 in that order; any other
        // CallState maps to 0.
        $SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState = new int[com.easemob.chat.EMCallStateChangeListener.CallState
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
