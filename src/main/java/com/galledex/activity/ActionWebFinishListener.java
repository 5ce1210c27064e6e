/*
 * Click handler that closes the ActionWebActivity it was built with by calling finish on any tap.
 */
package com.galledex.activity;

import android.view.View;

class ActionWebFinishListener implements View.OnClickListener {
    final ActionWebActivity activity;

    ActionWebFinishListener(ActionWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
