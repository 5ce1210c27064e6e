/*
 * A ScrollView that passes each change of its scroll position on to one registered listener, after
 * the framework's own handling has run.
 */
package com.galledex.lib.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.galledex.views.OnScrollChangedListener;

public class CallBackLocationScrollView extends ScrollView {
	private OnScrollChangedListener listener = null;

	public CallBackLocationScrollView(Context context) {
		super(context);
	}

	public CallBackLocationScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CallBackLocationScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The superclass runs first. Then the listener gets this view, the new horizontal and
		// vertical offsets, and the previous ones. With no listener set, nothing more happens.
		super.onScrollChanged(l, t, oldl, oldt);

		if (listener != null)
			listener.onScrollChanged(this, l, t, oldl, oldt);
	}

	/**
	 * Replaces any earlier listener. Passing null stops the callbacks.
	 */
	public void setListener(OnScrollChangedListener listener) {
		this.listener = listener;
	}

}
