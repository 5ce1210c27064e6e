/*
 * Switches the chat input bar between an active and a normal background drawable as the watched
 * view gains or loses focus, so the bar shows its focus state.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.hackbuteer.R;

class InputBarFocusListener2 implements View.OnFocusChangeListener {
    final ChatActivity activity;

    InputBarFocusListener2(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.editLayout.setBackgroundResource(R.drawable.input_bar_bg_active);
        } else {
            activity.editLayout.setBackgroundResource(R.drawable.input_bar_bg_normal);
        }
    }
}
