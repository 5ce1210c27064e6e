/*
 * Moves its inflated children into a list that ExpressionPagerAdapter shows through a ViewPager. A
 * Timer thread advances currentIndex on each tick and hands the step to ScrollHandler. Swipes
 * write currentIndex back through the page listener, so the timer carries on from the page in
 * view.
 */
package com.galledex.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galledex.adapter.ExpressionPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the child views declared inside it in the layout as pages, one at a time, moving on to
 * the next page every 5 s while it is on screen; the pages can also be swiped.
 */
public class SlideShowView extends FrameLayout {

	final ViewPager viewPager;
	int currentIndex = 0;
	private final List<View> pages = new ArrayList<View>();
	private final ScrollHandler handler = new ScrollHandler(this);
	private Timer timer;

	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentIndex = position;
			}
		});
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Always takes index 0, since each removal shifts the rest down; the pages keep their
		// layout order.
		while (getChildCount() > 0) {
			pages.add(getChildAt(0));
			removeViewAt(0);
		}
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		viewPager.setAdapter(new ExpressionPagerAdapter(pages));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A new Timer is made on every attach, because a cancelled Timer cannot schedule again.
		timer = new Timer();
		// Runs on the Timer's own thread, first after 5 s; with three pages index 2 wraps to 0,
		// and with one page or none nothing is sent.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (pages.size() > 1) {
					currentIndex = (currentIndex + 1) % pages.size();
					handler.sendEmptyMessage(0);
				}
			}
		}, 5000, 5000);
	}

	@Override
	protected void onDetachedFromWindow() {
		timer.cancel();
		super.onDetachedFromWindow();
	}
}
