/*
 * Same pattern for PersonalHomePage: close the dialog, then start the image picker from the page,
 * so the result reaches the page's onActivityResult.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** "Choose a photo" in the photo sheet: the gallery's pick comes back under request code 0. */
class PickPhotoListener implements View.OnClickListener {
    final PersonalHomePage page;
    final Dialog dialog;

    PickPhotoListener(PersonalHomePage page, Dialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The picker is started from the page, not from the dialog, which is already dismissed.
        page.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
    }
}
