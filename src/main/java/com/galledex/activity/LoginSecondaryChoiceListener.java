/*
 * Stores the answer from a confirm dialog as the notification setting: result code 2 turns it on,
 * and any other code turns it off.
 */
package com.galledex.activity;

import com.galledex.dialog.ConfirmDialog;

class LoginSecondaryChoiceListener implements ConfirmDialog.ChoiceListener {

    final LoginActivity activity;


    LoginSecondaryChoiceListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }


    @Override
    public void onChoiceSelected(int resultCode) {
        if(resultCode == 2) {
            activity.settings.setNotifyEnabled(true);
        } else {
            activity.settings.setNotifyEnabled(false);
        }
    }
}
