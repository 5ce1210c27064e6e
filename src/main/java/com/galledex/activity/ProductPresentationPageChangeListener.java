/*
 * Keeps the presentation's page indicator in step with the pager and signals the activity's
 * handler when the last page is reached or left.
 */
package com.galledex.activity;

import android.support.v4.view.ViewPager;

class ProductPresentationPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ProductPresentationActivity activity;

    ProductPresentationPageChangeListener(ProductPresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // the pager position wraps around the number of pages
        int size = position % activity.pages.length;
        // Example with 4 pages: position 7 gives 3, the last page; pages must be non-empty, since
        // int % 0 throws.
        activity.setCurrentIndicator(size);
        if (size == activity.pages.length - 1) {
            activity.handler.sendEmptyMessageDelayed(0, 500);
        } else {
            // lastPosition still holds the previous page here, because it is updated only
            // afterward.
            if (activity.lastPosition == activity.pages.length - 1) {
                activity.handler.sendEmptyMessageDelayed(1, 100);
            }
        }
        activity.lastPosition = size;
        super.onPageSelected(position);
    }
}
