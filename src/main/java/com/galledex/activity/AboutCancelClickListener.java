/*
 * Click handler that cancels the AlertDialog passed to its constructor; cancel() also runs any
 * cancel listener registered on that dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

class AboutCancelClickListener implements View.OnClickListener {

    final AboutActivity activity;
    final AlertDialog dialog;

    AboutCancelClickListener(AboutActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();

    }

}
