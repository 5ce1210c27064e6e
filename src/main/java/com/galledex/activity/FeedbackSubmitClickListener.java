/*
 * Click handler that reads the contact and content fields as strings at click time and passes them
 * to the activity's validateAndSubmit.
 */
package com.galledex.activity;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {
	final FeeddBackActivity activity;

	FeedbackSubmitClickListener(FeeddBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.validateAndSubmit(activity.contactEdit.getText().toString(), activity.contentEdit.getText().toString());
	}
}
