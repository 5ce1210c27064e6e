/*
 * Maps taps on LoadProtectActivity's keypad grid to key values and ignores taps while the activity
 * is busy.
 */
package com.galledex.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 键盘点击
 */
class KeypadItemClickListener implements AdapterView.OnItemClickListener {
    final LoadProtectActivity activity;


    KeypadItemClickListener(LoadProtectActivity loadProtectActivity) {
        this.activity = loadProtectActivity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 9 is ignored and leaves busy unchanged. Any other tap sets busy, which stays
        // set until something resets it, as LoadProtectClearHandler does.
        if(position != 9 && !activity.busy) {
            activity.busy = true;
            //1-9
            if(position < 9) {
                // Cells 0 to 8 give digits 1 to 9, cell 10 gives 0 and cell 11 passes -1.
                activity.handleKey(position + 1);
            } else if(position == 10) {
                activity.handleKey(0);
            } else if(position == 11) {
                activity.handleKey(-1);
            }
        }
    }
}
