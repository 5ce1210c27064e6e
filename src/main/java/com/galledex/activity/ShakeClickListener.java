/*
 * Click listener holding a ShakeActivity; its onClick is empty, so taps do nothing.
 */
package com.galledex.activity;

import android.view.View;

class ShakeClickListener implements View.OnClickListener {
    final ShakeActivity activity;

    ShakeClickListener(ShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
