/*
 * Cancel listener for a registration dialog; onCancel is empty, so cancelling the dialog triggers
 * no further action here.
 */
package com.galledex.activity;

import android.content.DialogInterface;

class RegisterCancelListener implements DialogInterface.OnCancelListener {
    final RegisterActivity activity;

    RegisterCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
