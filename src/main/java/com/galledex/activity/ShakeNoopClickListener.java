/*
 * Click listener bound to a ShakeActivity that consumes taps without any action.
 */
package com.galledex.activity;

import android.view.View;

class ShakeNoopClickListener implements View.OnClickListener {
    final ShakeActivity activity;

    ShakeNoopClickListener(ShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
