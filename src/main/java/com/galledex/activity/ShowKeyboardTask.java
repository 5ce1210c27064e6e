/*
 * Timer task that asks the input method manager to show the soft keyboard for the name field; flag
 * 0 requests it without forcing it.
 */
package com.galledex.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final EditNameActivity activity;

	ShowKeyboardTask(EditNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.nameEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.nameEditText, 0);
	}
}
