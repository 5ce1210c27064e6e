/*
 * Handler that, on any message, moves the slideshow's ViewPager to currentIndex, ignoring the
 * message contents; it runs on the creating thread's looper.
 */
package com.galledex.views;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {

	final SlideShowView slideShow;

	ScrollHandler(SlideShowView stub) {

		super();
		slideShow = stub;
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		slideShow.viewPager.setCurrentItem(slideShow.currentIndex);
	}

}
