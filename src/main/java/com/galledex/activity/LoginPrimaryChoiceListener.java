/*
 * Stores the answer from a confirm dialog as the location setting: result code 2 turns it on, and
 * any other code turns it off.
 */
package com.galledex.activity;

import com.galledex.dialog.ConfirmDialog;

class LoginPrimaryChoiceListener implements ConfirmDialog.ChoiceListener {

    final LoginActivity activity;


    LoginPrimaryChoiceListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }


    @Override
    public void onChoiceSelected(int resultCode) {
        if(resultCode == 2) {
            activity.settings.setLocationEnabled(true);
        } else {
            activity.settings.setLocationEnabled(false);
        }
    }
}
