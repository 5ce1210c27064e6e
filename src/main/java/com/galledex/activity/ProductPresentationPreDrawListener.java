/*
 * Records the view pager's current width into activity.viewWidth before every draw; returning true
 * lets the draw go ahead.
 */
package com.galledex.activity;

import android.view.ViewTreeObserver;

class ProductPresentationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ProductPresentationActivity activity;

    ProductPresentationPreDrawListener(ProductPresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.viewWidth = activity.viewPager.getWidth();
        return true;
    }
}
