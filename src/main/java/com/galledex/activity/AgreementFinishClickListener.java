/*
 * Closes the agreement web screen by finishing its activity when the view this listener is
 * attached to is clicked.
 */
package com.galledex.activity;

import android.view.View;

class AgreementFinishClickListener implements View.OnClickListener {
    final AgreementWebActivity activity;

    AgreementFinishClickListener(AgreementWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
