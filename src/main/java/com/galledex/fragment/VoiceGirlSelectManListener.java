/*
 * Picks voice type "2" from the shake dialog, but only when manRecords has entries.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.utils.ShowToast;

class VoiceGirlSelectManListener implements View.OnClickListener {
    final MessageVoiceGirlFragment fragment;
    final TextView textView;
    final AlertDialog dialog;

    VoiceGirlSelectManListener(MessageVoiceGirlFragment fragment, TextView textView, AlertDialog dialog) {
        this.fragment = fragment;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With no records a toast explains why and the dialog stays open; otherwise type "2" is
        // stored, shake is enabled, shakeText copies the tapped option's label and the dialog
        // closes.
        if (fragment.manRecords.size() == 0) {
            ShowToast.showToast(fragment.getActivity(), R.string.message_voice_shake_dialog_man_none);
        } else {
            fragment.userConfig.setVoiceType("2");
            fragment.userConfig.setShakeEnabled(true);
            fragment.shakeText.setText(textView.getText().toString());
            dialog.cancel();
        }
    }
}
