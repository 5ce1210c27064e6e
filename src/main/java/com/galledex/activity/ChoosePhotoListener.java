/*
 * Click listener for the gallery item of a dialog: it closes the dialog and has ExerciseActivity
 * start the system image picker under request code 0.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * "Photo" in the background sheet: the gallery's pick comes back with RESULT_OK and becomes the
 * workout background.
 */
class ChoosePhotoListener implements View.OnClickListener {
	final ExerciseActivity activity;

	final Dialog dialog;

	ChoosePhotoListener(ExerciseActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed first, so it is not still showing when the picker returns.
		dialog.dismiss();
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
	}
}
