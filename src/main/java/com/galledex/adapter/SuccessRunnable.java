/*
 * Runs on the UI thread after a successful send. It hides the row's progress bar and redraws the
 * whole adapter so that rows rebind with the message's new state.
 */
package com.galledex.adapter;

import android.view.View;

class SuccessRunnable implements Runnable {

    final SendCallback callback;

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
        callback.adapter.notifyDataSetChanged();
    }

    SuccessRunnable(SendCallback callback) {
        this.callback = callback;
    }
}
