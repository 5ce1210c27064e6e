/*
 * Forwards a tap on a mode row's change button to the adapter's ModeSelectListener, with that
 * row's position. setOnModeChangeListener must have been called first, because the listener field
 * starts as null.
 */
package com.galledex.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class ModeChangeClickListener implements OnClickListener {

    final ModeContentAdapter adapter;
    final int position;

    ModeChangeClickListener(ModeContentAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public void onClick(View v) {
        this.adapter.listener.onModeChangeClick(this.position);
    }
}
