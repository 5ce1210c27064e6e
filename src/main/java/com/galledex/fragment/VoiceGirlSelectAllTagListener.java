/*
 * Selects voice type "3" from the shake dialog when allRecords is not empty.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.utils.ShowToast;

class VoiceGirlSelectAllTagListener implements View.OnClickListener {
    final MessageVoiceGirlFragment fragment;
    final TextView textView;
    final AlertDialog dialog;

    VoiceGirlSelectAllTagListener(MessageVoiceGirlFragment fragment, TextView textView, AlertDialog dialog) {
        this.fragment = fragment;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // An empty allRecords shows a toast and keeps the dialog open; otherwise the type is
        // stored, shake is switched on, the tapped label is copied into shakeText and the dialog
        // closes.
        if (fragment.allRecords.size() == 0) {
            ShowToast.showToast(fragment.getActivity(), R.string.message_voice_shake_dialog_all_none);
        } else {
            fragment.userConfig.setVoiceType("3");
            fragment.userConfig.setShakeEnabled(true);
            fragment.shakeText.setText(textView.getText().toString());
            dialog.cancel();
        }
    }
}
