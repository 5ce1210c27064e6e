/*
 * Timer task that asks InputMethodManager to show the soft keyboard for the given EditText, with
 * no flags; as a TimerTask it runs on the Timer's thread at whatever delay it was scheduled with.
 */
package com.galledex.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class DrawModelShowKeyboardTask extends TimerTask {
    final DrawModelActivity activity;
    final EditText editText;

    DrawModelShowKeyboardTask(DrawModelActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }
}
