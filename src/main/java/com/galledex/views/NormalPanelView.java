/*
 * Wraps one view from the activity's layout: setVisible toggles the whole part, and setMessage
 * sets its line from a string resource.
 */
package com.galledex.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galledex.hackbuteer.R;

/**
 * The launch screen's welcome panel: a part of the activity's layout with one message line.
 */
public class NormalPanelView {

	private final View view;
	private final TextView messageView;

	public NormalPanelView(Context context, View view) {
		this.view = view;
		// The view passed in must contain this id; otherwise messageView is null and setMessage
		// throws.
		messageView = (TextView) view.findViewById(R.id.plugin_launch_normal_welcome);
	}

	public void setVisible(boolean isVisible) {
		view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	public void setMessage(int resId) {
		messageView.setText(resId);
	}
}
