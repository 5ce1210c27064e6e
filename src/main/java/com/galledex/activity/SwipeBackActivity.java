/*
 * Looks at every touch before the views receive it. A gesture that starts inside a narrow
 * left-edge strip and lifts far enough to the right finishes the screen with a slide-out
 * animation. Every other gesture passes through unchanged.
 */
package com.galledex.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

/**
 * A screen that a swipe to the right, started at its left edge, closes.
 */
public class SwipeBackActivity extends FragmentActivity {

    private int edgeWidth;
    private boolean tracking;
    private float downX;
    private float downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 24 dp in pixels, for example 72 px at density 3.
        edgeWidth = (int) (24 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // Only a down inside the strip starts tracking. Moves are not examined; only the
            // position of the up counts.
            tracking = ev.getX() < edgeWidth;
            downX = ev.getX();
            downY = ev.getY();
            break;
        case MotionEvent.ACTION_UP:
            float dx = ev.getX() - downX;
            // A third of the screen to the right, more across than down, closes the screen.
            if (tracking && dx > getWindow().getDecorView().getWidth() / 3f && dx > Math.abs(ev.getY() - downY)) {
                tracking = false;
                // The up is turned into a cancel and passed down, so views that got the down do
                // not treat the gesture as a click. The event is then consumed.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(ev);
                finish();
                // No enter animation; the closing screen slides out to the right.
                overridePendingTransition(0, android.R.anim.slide_out_right);
                return true;
            }
            tracking = false;
            break;
        case MotionEvent.ACTION_CANCEL:
            tracking = false;
            break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
