/*
 * Swaps the footer button to match the input text. Any non-empty text shows the send button and
 * hides the more button, and empty text does the reverse; the before and after hooks do nothing.
 */
package com.galledex.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {

	final ChatActivity activity;

	InputTextWatcher(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		//输入框内有文字时显示发送按钮，没有文字时显示更多按钮
		if (!TextUtils.isEmpty(s)) {
			activity.moreButton.setVisibility(View.GONE);
			activity.sendButton.setVisibility(View.VISIBLE);
		} else {
			// Reached whenever the text becomes empty, such as after the last character is
			// deleted; TextUtils.isEmpty also treats null as empty.
			activity.moreButton.setVisibility(View.VISIBLE);
			activity.sendButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
