/*
 * Receives call state changes from the chat library, logs each one, and passes the state and error
 * to a CallStateUpdater run on the activity's UI thread.
 */
package com.galledex.activity;

import com.galledex.utils.AppLogger;
import com.easemob.chat.EMCallStateChangeListener;

class VideoCallStateListener implements EMCallStateChangeListener {
	VideoCallStateListener(VideoCallActivity videoCallActivity) {
		activity = videoCallActivity;
	}

	@Override
	public void onCallStateChanged(CallState callState, CallError error) {
		AppLogger.info("VideoCallActivity", "jorin...好友连接事件：" + callState);
		activity.runOnUiThread(new CallStateUpdater(this, callState, error));
	}

	final VideoCallActivity activity;
}
