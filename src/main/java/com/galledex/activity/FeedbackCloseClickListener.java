/*
 * Click handler that closes the feedback screen by finishing its activity without submitting
 * anything.
 */
package com.galledex.activity;

import android.view.View;

class FeedbackCloseClickListener implements View.OnClickListener {
	final FeeddBackActivity activity;

	FeedbackCloseClickListener(FeeddBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
