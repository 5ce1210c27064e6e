/*
 * Handler on the exercise screen that copies the count in arg1 onto the spring progress view for
 * messages with what 1, ignoring other codes.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;

class ExerciseCountHandler extends Handler {
	final ExerciseActivity activity;

	ExerciseCountHandler(ExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.springProgressView.setCurrentCount(msg.arg1);
		}
	}
}
