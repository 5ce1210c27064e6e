/*
 * Handles the two buttons of the avatar popup held by EditHeadImageActivity. It closes the popup,
 * then starts either the camera or the gallery picker, and gives each a different request code so
 * the activity's result handler can tell them apart.
 */
package com.galledex.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.galledex.hackbuteer.R;
import com.galledex.utils.AppConstants;

import java.io.File;

/**
 * The avatar sheet's two items: the camera writes IMAGE_DIR/avatarImage.jpg (read back under
 * request 1), the gallery pick comes back under request 0; both then go to the crop.
 */
class AvatarPopupClickListener implements View.OnClickListener {
    final EditHeadImageActivity activity;

    AvatarPopupClickListener(EditHeadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.avatarPopup.dismiss();
        switch (v.getId()) {
        case R.id.takePhotoBtn:
            // The camera always writes to this one fixed path, so each new shot replaces the last
            // one.
            File file = new File(AppConstants.IMAGE_DIR + "/avatarImage.jpg");
            // With EXTRA_OUTPUT the camera saves the image to the given file rather than returning
            // it in the result intent. That is why the result for request 1 has to read the file.
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)), 1);
            break;
        case R.id.pickPhotoBtn:
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
            break;
        default:
            break;
        }
    }
}
