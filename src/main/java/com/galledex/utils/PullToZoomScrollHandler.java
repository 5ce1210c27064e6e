/*
 * Gives the zoom header a parallax effect: when the scroll view moves, it shifts the header's
 * content by 65% of how far the header has scrolled out of view. It acts only when zoom and
 * parallax are both enabled.
 */
package com.galledex.utils;

import android.util.Log;
import android.widget.ScrollView;

class PullToZoomScrollHandler implements PullToZoomScrollViewEx.ScrollChangeListener {
	
	final PullToZoomScrollViewEx scrollView;

	PullToZoomScrollHandler(PullToZoomScrollViewEx scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (scrollView.isPullToZoomEnabled() && scrollView.isParallax()) {
			Log.d(PullToZoomScrollViewEx.TAG, "onScrollChanged --> getScrollY() = "+ ((ScrollView)scrollView.rootView).getScrollY());
			// f2 is the scroll offset plus how much shorter the header container is than
			// headerHeight. Example: headerHeight 400, header bottom 400 and scrollY 100 give f2
			// 100, so the content scrolls to -65. Outside 0..headerHeight the offset goes back to
			// 0.
			float f = scrollView.headerHeight - scrollView.headerContainer.getBottom();
			float f2 = ((ScrollView)scrollView.rootView).getScrollY() + f;
			Log.d(PullToZoomScrollViewEx.TAG, "onScrollChanged --> f = "+ f2);
			if ((f2 > 0.0F) && (f2 < scrollView.headerHeight)) {
				double f3 = 0.65D * f2;
				scrollView.headerContainer.scrollTo(0, -(int)f3);
			} else if (scrollView.headerContainer.getScrollY() != 0) {
				scrollView.headerContainer.scrollTo(0, 0);
			}		
		}	
	}
};
