/*
 * On a tap on the input bar, puts the chat footer into typing state. The bar gets its active
 * background and a visible cursor, the emoticon toggle goes back to its normal icon, and the more
 * panel, emoticon grid and button container are hidden.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.hackbuteer.R;

/**
 * 输入栏获得焦点事件监听器
 * 
 */
class InputBarFocusListener implements View.OnClickListener {

	final ChatActivity activity;

	InputBarFocusListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editLayout.setBackgroundResource(R.drawable.input_bar_bg_active);
		activity.moreLayout.setVisibility(View.GONE);
		activity.editText.setCursorVisible(true);// 显示输入框中的光标
		activity.emoticonsNormal.setVisibility(View.VISIBLE);
		activity.emoticonsChecked.setVisibility(View.INVISIBLE);
		activity.faceContainer.setVisibility(View.GONE);
		activity.buttonContainer.setVisibility(View.GONE);
	}

}
