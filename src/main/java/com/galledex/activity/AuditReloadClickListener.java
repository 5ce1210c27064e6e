/*
 * Starts the audit upload flow through the activity's prepareAuditUpload when the attached view is
 * clicked.
 */
package com.galledex.activity;

import android.view.View;

class AuditReloadClickListener implements View.OnClickListener {
    final AuditActivity activity;

    AuditReloadClickListener(AuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.prepareAuditUpload();
    }
}
