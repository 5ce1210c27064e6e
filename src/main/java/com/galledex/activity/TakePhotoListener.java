/*
 * Starts the camera for the background photo: it closes the sheet, makes sure the image folder
 * exists and asks the camera app to write the picture to one fixed file.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.galledex.utils.AppConstants;

import java.io.File;

/**
 * "Take a photo" in the photo sheet: the camera writes IMAGE_DIR/image_bg.jpg, which
 * onActivityResult reads back under request code 1.
 */
class TakePhotoListener implements View.OnClickListener {
    final PersonalHomePage page;
    final Dialog dialog;

    TakePhotoListener(PersonalHomePage page, Dialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        File file = new File(AppConstants.IMAGE_DIR + "/image_bg.jpg");
        // The camera app can only write the file if its folder exists; mkdirs creates IMAGE_DIR
        // when it is missing and does nothing when it is present.
        file.getParentFile().mkdirs();
        page.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)), 1);
    }
}
