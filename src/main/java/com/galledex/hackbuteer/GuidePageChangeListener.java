/*
 * Tracks the guide pager's selected page and tells the activity which guide page to highlight.
 */
package com.galledex.hackbuteer;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final GuideLoadingActivity activity;

    GuidePageChangeListener(GuideLoadingActivity a) {
        activity = a;
    }

    @Override
    public void onPageSelected(int position) {
        // The modulo wraps positions past the end, so position 5 with 3 pages selects index 2.
        int index = position % activity.pages.length;
        activity.selectPage(index);
        if (index != (activity.pages).length - 1
                && (activity.lastPosition) == (activity.pages).length - 1) {
        }
        activity.lastPosition = index;
        super.onPageSelected(position);
    }
}
