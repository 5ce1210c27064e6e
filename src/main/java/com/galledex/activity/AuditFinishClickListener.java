/*
 * Finishes the audit activity when the view this listener is attached to is clicked, closing the
 * audit screen.
 */
package com.galledex.activity;

import android.view.View;

class AuditFinishClickListener implements View.OnClickListener {
    final AuditActivity activity;

    AuditFinishClickListener(AuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
