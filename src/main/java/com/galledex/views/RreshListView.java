/*
 * Keeps a header with a spinner and a label as the list's first item, unselectable, hidden by a
 * top padding of minus its height. onTouchEvent turns a downward drag that starts at the top into
 * a smaller negative padding and a state. setState maps each state to the label text and the
 * spinner's visibility, and for DONE and REFRESHING also to the padding.
 */
package com.galledex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galledex.hackbuteer.R;

/**
 * ListView with pull to refresh: pulled down from the top, a header appears; released once it
 * is fully shown, the list calls onRefresh and keeps the header until onRefreshComplete or
 * stopRefresh.
 */
public class RreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * DONE hides the header, PULL and RELEASE follow the finger, and REFRESHING shows it fully
	 * until a completion call.
	 */
	private static final int DONE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;

	private final LinearLayout header;
	private final ProgressBar progressBar;
	private final TextView label;
	private final int headerHeight;
	private OnRefreshListener refreshListener;
	private int state = DONE;
	/**
	 * Y where the current pull began, or -1 while the gesture has not touched the top of the list.
	 */
	private float startY = -1;

	public RreshListView(Context context) {
		this(context, null);
	}

	public RreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		label = new TextView(context);
		label.setPadding(20, 30, 20, 30);
		header.addView(progressBar);
		header.addView(label);
		// measure(0, 0) passes UNSPECIFIED specs, so the header reports its natural height before
		// any layout; that height is what hides it exactly.
		header.measure(0, 0);
		headerHeight = header.getMeasuredHeight();
		addHeaderView(header, null, false);
		setState(DONE);
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void onRefreshComplete() {
		setState(DONE);
	}

	public void stopRefresh() {
		onRefreshComplete();
	}

	private void setState(int newState) {
		state = newState;
		progressBar.setVisibility(state == REFRESHING ? VISIBLE : GONE);
		if (state == RELEASE) {
			label.setText(R.string.pull_to_refresh_release_label);
		} else if (state == REFRESHING) {
			label.setText(R.string.pull_to_refresh_refreshing_label);
		} else {
			label.setText(R.string.pull_to_refresh_pull_label);
		}
		// PULL and RELEASE leave the padding alone; onTouchEvent sets it from the drag.
		if (state == DONE) {
			header.setPadding(0, -headerHeight, 0, 0);
		} else if (state == REFRESHING) {
			header.setPadding(0, 0, 0, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// A drag that began further down the list starts tracking once the list reaches the
			// top.
			if (startY < 0 && getFirstVisiblePosition() == 0) {
				startY = ev.getY();
			}
			if (startY >= 0 && state != REFRESHING) {
				// Half of the finger's travel moves the header.
				int pulled = (int) ((ev.getY() - startY) / 2);
				// With a 60 px header, a 160 px drag gives pulled 80, so padding 20 and RELEASE; a
				// 100 px drag gives 50, so padding -10 and PULL.
				if (pulled > 0) {
					header.setPadding(0, pulled - headerHeight, 0, 0);
					setState(pulled >= headerHeight ? RELEASE : PULL);
				} else if (state != DONE) {
					// Dragging back above the starting point hides the header again.
					setState(DONE);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			// Only a lift in RELEASE starts a refresh; a cancel is treated the same as a lift.
			if (state == RELEASE) {
				setState(REFRESHING);
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			} else if (state == PULL) {
				setState(DONE);
			}
			break;
		}
		// The event always goes on to ListView, so the list still scrolls during a pull.
		return super.onTouchEvent(ev);
	}
}
