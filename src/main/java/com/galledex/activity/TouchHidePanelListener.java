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
		// Returns false so the touch still reaches the list for scrolling.
		activity.hideKeyboard();
		activity.bottomPanel.setVisibility(View.GONE);
		activity.emojiNormalButton.setVisibility(View.VISIBLE);
		activity.emojiCheckedButton.setVisibility(View.INVISIBLE);
		activity.expressionContainer.setVisibility(View.GONE);
		activity.buttonContainer.setVisibility(View.GONE);
		return false;
	}

}
