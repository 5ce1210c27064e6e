/*
 * Turns shake alerts off from the voice dialog: it stores voice type "4", disables shake, shows
 * the cancel label in shakeText and closes the dialog.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.galledex.hackbuteer.R;

class VoiceGirlCancelListener implements View.OnClickListener {
    final MessageVoiceGirlFragment fragment;
    final AlertDialog dialog;

    VoiceGirlCancelListener(MessageVoiceGirlFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.userConfig.setVoiceType("4");
        fragment.userConfig.setShakeEnabled(false);
        fragment.shakeText.setText(fragment.getResources().getString(R.string.message_voice_shake_dialog_cancel_tv));
        dialog.cancel();
    }
}
