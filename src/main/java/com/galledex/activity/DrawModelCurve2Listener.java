/*
 * CurveView delegate that records a change to the second curve: every onCurveChanged logs and sets
 * motor2Drawn on DrawModelActivity to true.
 */
package com.galledex.activity;

import com.galledex.utils.AppLogger;
import com.galledex.views.CurveView;

class DrawModelCurve2Listener implements CurveView.CurveViewDelegate {
    final DrawModelActivity activity;

    DrawModelCurve2Listener(DrawModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCurveChanged() {
        AppLogger.debug("DrawModelActivity", "marlo....cur2");
        activity.motor2Drawn = true;
    }
}
