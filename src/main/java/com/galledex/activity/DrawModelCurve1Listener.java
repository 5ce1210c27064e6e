/*
 * CurveView delegate that records a change to the first curve: every onCurveChanged logs and sets
 * motor1Drawn on DrawModelActivity to true.
 */
package com.galledex.activity;

import com.galledex.utils.AppLogger;
import com.galledex.views.CurveView;

class DrawModelCurve1Listener implements CurveView.CurveViewDelegate {
    final DrawModelActivity activity;

    DrawModelCurve1Listener(DrawModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCurveChanged() {
        AppLogger.debug("DrawModelActivity", "marlo....cur1");
        activity.motor1Drawn = true;
    }
}
