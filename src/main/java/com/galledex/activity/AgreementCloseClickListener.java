/*
 * Closes the agreement screen: a click on whichever view holds this listener calls finish on the
 * stored activity.
 */
package com.galledex.activity;

import android.view.View;

class AgreementCloseClickListener implements View.OnClickListener {
    AgreementCloseClickListener(UseAgreementActivity useAgreementActivity) {
        activity = useAgreementActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final UseAgreementActivity activity;
}
