/*
 * On click, closes the horizontal dialog view, then cancels the alert dialog around it; the stored
 * activity reference is not read.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

import com.galledex.views.DialogHorizontalView;

class DialogHorizontalCancelListener implements View.OnClickListener {
	final ChatActivity activity;
	final DialogHorizontalView view;
	final AlertDialog dialog;

	DialogHorizontalCancelListener(ChatActivity activity, DialogHorizontalView view, AlertDialog dialog) {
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
