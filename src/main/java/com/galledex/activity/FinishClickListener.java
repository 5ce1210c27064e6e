package com.galledex.activity;

import android.view.View;

/**
 * Closes the help screen when the view is clicked.
 */
class FinishClickListener implements View.OnClickListener {
    final HelpActivity activity;

    FinishClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
