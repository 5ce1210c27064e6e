/*
 * Click listener that first closes the horizontal dialog view and then cancels the alert dialog
 * that shows it; no activity state is changed.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

import com.galledex.views.DialogHorizontalView;

class DialogDismissListener implements View.OnClickListener {
	final ChatActivity activity;
	final DialogHorizontalView view;
	final AlertDialog dialog;

	DialogDismissListener(ChatActivity activity, DialogHorizontalView view, AlertDialog dialog) {
		this.activity = activity;
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		view.close();
		dialog.cancel();
	}
}
