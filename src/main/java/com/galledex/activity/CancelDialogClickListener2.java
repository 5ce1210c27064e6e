/*
 * When the view it is set on is clicked, dismisses the AlertDialog given at construction and does
 * nothing else.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogClickListener2 implements View.OnClickListener {
    final HBMainActivity activity;
    final AlertDialog dialog;

    CancelDialogClickListener2(HBMainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
