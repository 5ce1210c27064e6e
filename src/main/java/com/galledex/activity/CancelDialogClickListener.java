/*
 * Button handler for a dialog shown by the main activity; a click cancels that dialog, which also
 * fires any cancel listener set on it.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
	final HBMainActivity activity;

	final AlertDialog dialog ;

	CancelDialogClickListener(HBMainActivity activity,AlertDialog dialog) {
		this.activity = activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.cancel();
	}
}
