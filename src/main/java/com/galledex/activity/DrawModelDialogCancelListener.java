/*
 * Click handler that cancels the given dialog; cancel() also fires any cancel listener attached to
 * it, unlike a plain dismiss().
 */
package com.galledex.activity;

import android.app.Dialog;
import android.view.View;

class DrawModelDialogCancelListener implements View.OnClickListener {
    final DrawModelActivity activity;
    final Dialog dialog;

    DrawModelDialogCancelListener(DrawModelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
