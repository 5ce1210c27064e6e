/*
 * Turns shake alerts off from the voice dialog, shows the cancel label in shakeText and closes the
 * dialog.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.galledex.hackbuteer.R;

class VoiceManCancelListener implements View.OnClickListener {
    final MessageVoiceManFragment fragment;
    final AlertDialog dialog;

    VoiceManCancelListener(MessageVoiceManFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the shake flag changes; the stored voice type is left as it was.
        fragment.userConfig.setShakeEnabled(false);
        fragment.shakeText.setText(fragment.getResources().getString(R.string.message_voice_shake_dialog_cancel_tv));
        dialog.cancel();
    }
}
