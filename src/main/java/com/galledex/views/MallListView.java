/*
 * Lets an outer scroller do all the scrolling, because the list measures to its full content
 * height instead of the height its parent offers.
 */
package com.galledex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that takes the height of all its rows, so several lists can share one scrolling page.
 */
public class MallListView extends ListView {

	public MallListView(Context context) {
		super(context);
	}

	public MallListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in its top two bits, so MAX_VALUE >> 2 is the largest size it
		// can carry, and AT_MOST with it lets ListView measure every row.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
