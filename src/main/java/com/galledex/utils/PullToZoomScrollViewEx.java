package com.galledex.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scroll view with a header on top of its content. Pulled down while at the top, the header
 * grows and so zooms its zoom view, and springs back on release; scrolled up, the header moves at
 * a slower pace than the content (parallax).
 */
public class PullToZoomScrollViewEx extends LinearLayout {

	static final String TAG = "PullToZoomScrollViewEx";

	interface ScrollChangeListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}

	final View rootView;
	final FrameLayout headerContainer;
	int headerHeight;
	private final LinearLayout contentContainer;
	private View contentView;
	private final int touchSlop;
	private float lastY;
	private float startY;
	private boolean zooming;

	public PullToZoomScrollViewEx(Context context) {
		this(context, null);
	}

	public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		final ScrollChangeListener listener = new PullToZoomScrollHandler(this);
		rootView = new ScrollView(context) {
			@Override
			protected void onScrollChanged(int l, int t, int oldl, int oldt) {
				super.onScrollChanged(l, t, oldl, oldt);
				listener.onScrollChanged(l, t, oldl, oldt);
			}
		};
		contentContainer = new LinearLayout(context);
		contentContainer.setOrientation(VERTICAL);
		headerContainer = new FrameLayout(context);
		contentContainer.addView(headerContainer);
		((ScrollView) rootView).addView(contentContainer);
		addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public View getPullRootView() {
		return rootView;
	}

	public boolean isPullToZoomEnabled() {
		return true;
	}

	public boolean isParallax() {
		return true;
	}

	public void setZoomView(View zoomView) {
		headerContainer.removeAllViews();
		headerContainer.addView(zoomView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setScrollContentView(View view) {
		if (contentView != null) {
			contentContainer.removeView(contentView);
		}
		contentView = view;
		contentContainer.addView(view);
	}

	public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
		headerContainer.setLayoutParams(params);
		headerHeight = params.height;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerHeight == 0) {
			headerHeight = headerContainer.getHeight();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = ev.getY();
			zooming = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && rootView.getScrollY() == 0
				&& ev.getY() - lastY > touchSlop) {
			zooming = true;
			startY = ev.getY();
		}
		return zooming;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!zooming) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Half of the finger's travel is added to the header.
			setHeaderHeight(headerHeight + Math.max(0, (int) ((ev.getY() - startY) / 2)));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			zooming = false;
			ValueAnimator back = ValueAnimator.ofInt(headerContainer.getHeight(), headerHeight);
			back.setDuration(200);
			back.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					setHeaderHeight((Integer) animation.getAnimatedValue());
				}
			});
			back.start();
			break;
		}
		return true;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
		params.height = height;
		headerContainer.setLayoutParams(params);
	}
}
