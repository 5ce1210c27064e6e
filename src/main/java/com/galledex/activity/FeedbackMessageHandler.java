/*
 * Receives the outcome of a feedback submission: it first closes the loading dialog, then what
 * 10001 shows a failure toast and keeps the screen open, while any other code shows success and
 * finishes the activity.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galledex.hackbuteer.R;

class FeedbackMessageHandler extends Handler {
	final FeeddBackActivity activity;

	FeedbackMessageHandler(FeeddBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		if (msg.what == 10001) {
			Toast.makeText(activity, R.string.activity_feedback_fail, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, R.string.activity_feedback_success, Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}
}
