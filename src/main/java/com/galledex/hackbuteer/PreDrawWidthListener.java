/*
 * Records the guide view's current width in the activity before each draw.
 */
package com.galledex.hackbuteer;

import android.view.ViewTreeObserver;

class PreDrawWidthListener implements ViewTreeObserver.OnPreDrawListener {
    final GuideLoadingActivity activity;

    PreDrawWidthListener(GuideLoadingActivity a) {
        activity = a;
    }

    @Override
    public boolean onPreDraw() {
        activity.viewWidth = activity.guideView.getWidth();
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
