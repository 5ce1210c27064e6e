/*
 * Closes the big-image screen on the first touch event of any kind; returning false leaves the
 * event unconsumed.
 */
package com.galledex.activity;

import android.view.MotionEvent;
import android.view.View;

class ShowBigImageTouchListener implements View.OnTouchListener {
    ShowBigImageTouchListener(ShowBigImageActivity showBigImageActivity) {
        activity = showBigImageActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.finish();
        return false;
    }

    final ShowBigImageActivity activity;
}
