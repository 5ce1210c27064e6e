/*
 * Holds one view from the activity's layout and toggles it; GONE, unlike INVISIBLE, frees its
 * space.
 */
package com.galledex.views;

import android.content.Context;
import android.view.View;

/**
 * The launch screen's "searching" panel: a part of the activity's layout shown or hidden as one.
 */
public class SearchPanelView {

	private final View view;

	public SearchPanelView(Context context, View view) {
		this.view = view;
	}

	public void setVisible(boolean isVisible) {
		view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
}
