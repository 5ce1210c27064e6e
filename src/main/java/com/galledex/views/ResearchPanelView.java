/*
 * Holds one view from the activity's layout and toggles it; GONE, unlike INVISIBLE, also frees the
 * space it takes in the layout.
 */
package com.galledex.views;

import android.content.Context;
import android.view.View;

/**
 * The launch screen's "search failed, search again" panel: a part of the activity's layout shown
 * or hidden as one.
 */
public class ResearchPanelView {

	private final View view;

	public ResearchPanelView(Context context, View view) {
		this.view = view;
	}

	public void setVisible(boolean isVisible) {
		view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
}
