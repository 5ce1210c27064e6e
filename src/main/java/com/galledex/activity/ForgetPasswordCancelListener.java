/*
 * Cancel listener for a dialog on the forgot-password screen; it takes no action when the dialog
 * is cancelled.
 */
package com.galledex.activity;

import android.content.DialogInterface;

class ForgetPasswordCancelListener implements DialogInterface.OnCancelListener {
	final ForgetPasswordActivity activity;

	ForgetPasswordCancelListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {}
}
