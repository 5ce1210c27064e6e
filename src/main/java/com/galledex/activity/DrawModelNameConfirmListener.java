/*
 * Confirms the name typed for a drawn mode: the dialog closes first, then the untrimmed field text
 * is stored in modeName and passed to saveMode, both read from the field separately.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class DrawModelNameConfirmListener implements View.OnClickListener {
    final DrawModelActivity activity;
    final Dialog dialog;
    final EditText editText;

    DrawModelNameConfirmListener(DrawModelActivity activity, Dialog dialog, EditText editText) {
        this.activity = activity;
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        activity.modeName = editText.getText().toString();
        activity.saveMode(editText.getText().toString());
    }
}
