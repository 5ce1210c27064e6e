/*
 * TimerTask that, when its timer fires, asks the input method service to show the soft keyboard
 * for the add-contact screen's note field.
 */
package com.galledex.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class AddContactShowKeyboardTask extends TimerTask {
    final AddContactActivity activity;

    AddContactShowKeyboardTask(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.noteEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks plainly, with neither SHOW_IMPLICIT nor SHOW_FORCED.
        inputManager.showSoftInput(activity.noteEditText, 0);
    }
}
