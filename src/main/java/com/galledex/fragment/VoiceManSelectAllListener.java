/*
 * Picks voice type "3" from the shake dialog, but only when allRecords has entries.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.utils.ShowToast;

class VoiceManSelectAllListener implements View.OnClickListener {
    final MessageVoiceManFragment fragment;
    final TextView textView;
    final AlertDialog dialog;

    VoiceManSelectAllListener(MessageVoiceManFragment fragment, TextView textView, AlertDialog dialog) {
        this.fragment = fragment;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With no records a toast explains why and the dialog stays open; otherwise type "3" is
        // stored, shake is enabled, shakeText copies the tapped option's label and the dialog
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
