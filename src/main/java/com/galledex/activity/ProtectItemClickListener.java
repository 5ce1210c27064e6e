/*
 * Maps taps on the protect keypad grid to key values passed to ProtectActivity.onKeyPressed.
 */
package com.galledex.activity;

import android.view.View;
import android.widget.AdapterView;

class ProtectItemClickListener implements AdapterView.OnItemClickListener {
    final ProtectActivity activity;

    ProtectItemClickListener(ProtectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 8 give digits 1 to 9, 10 gives 0 and 11 gives -1; position 9 and anything
        // above 11 call nothing.
        if (position < 9) {
            activity.onKeyPressed(position + 1);
        } else if (position == 10) {
            activity.onKeyPressed(0);
        } else if (position == 11) {
            activity.onKeyPressed(-1);
        }
    }
}
