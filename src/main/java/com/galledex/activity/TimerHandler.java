/*
 * Redraws the exercise countdown whenever a message with what 1 arrives, formatting the activity's
 * remaining time.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;

/**
 * The countdown's tick (what 1): shows the remaining time on the timer text.
 */
class TimerHandler extends Handler {
	final ExerciseActivity activity;

	TimerHandler(ExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages with any other what value are ignored.
		if (msg.what == 1) {
			activity.timerText.setText(activity.formatTime(activity.remainingMillis));
		}
	}
}
