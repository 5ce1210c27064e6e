/*
 * Closes the toy screen by calling finish on the activity when the attached view is clicked.
 */
package com.galledex.activity;

import android.view.View;

class ToyFinishClickListener implements View.OnClickListener {
    ToyFinishClickListener(ToyActivity toyActivity){
        activity = toyActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final ToyActivity activity;
}
