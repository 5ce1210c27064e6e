/*
 * Click handler for the about screen that starts the use-agreement activity on top of it, passing
 * no extras and expecting no result.
 */
package com.galledex.activity;

import android.content.Intent;
import android.view.View;

class AboutUseAgreementClickListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutUseAgreementClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UseAgreementActivity.class);
		activity.startActivity(intent);
	}
}
