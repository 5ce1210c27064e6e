/*
 * Click handler that opens AgreementWebActivity from the registration screen, leaving the
 * registration screen on the back stack.
 */
package com.galledex.activity;

import android.content.Intent;
import android.view.View;

class RegisterAgreementClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterAgreementClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AgreementWebActivity.class);
        activity.startActivity(intent);
    }
}
