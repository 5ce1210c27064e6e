/*
 * Cancel listener for a forgot-password dialog; its onCancel has an empty body, so cancelling
 * triggers no extra work.
 */
package com.galledex.activity;

import android.content.DialogInterface;

class ForgetPasswordDismissListener implements DialogInterface.OnCancelListener {
	final ForgetPasswordActivity activity;

	ForgetPasswordDismissListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {}
}
