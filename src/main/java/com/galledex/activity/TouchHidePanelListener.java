/*
 * On any touch of the view, hides the keyboard, the more panel, the emoticon grid and the button
 * container, and resets the emoticon toggle icon. Returning false lets the touch continue to the
 * view's normal handling.
 */
package com.galledex.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击屏幕隐藏表情面板
 * 
 */
class TouchHidePanelListener implements View.OnTouchListener {

	final ChatActivity activity;

	TouchHidePanelListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hideKeyboard();
		activity.moreLayout.setVisibility(View.GONE);
		activity.emoticonsNormal.setVisibility(View.VISIBLE);
		activity.emoticonsChecked.setVisibility(View.INVISIBLE);
		activity.faceContainer.setVisibility(View.GONE);
		activity.buttonContainer.setVisibility(View.GONE);
		return false;
	}

}
