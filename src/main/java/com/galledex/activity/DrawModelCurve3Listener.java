/*
 * CurveView delegate that records a change to the third curve: every onCurveChanged logs and sets
 * motor3Drawn on DrawModelActivity to true.
 */
package com.galledex.activity;

import com.galledex.utils.AppLogger;
import com.galledex.views.CurveView;

class DrawModelCurve3Listener implements CurveView.CurveViewDelegate {
    final DrawModelActivity activity;

    DrawModelCurve3Listener(DrawModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCurveChanged() {
        AppLogger.debug("DrawModelActivity", "marlo....cur3");
        activity.motor3Drawn = true;
    }
}
