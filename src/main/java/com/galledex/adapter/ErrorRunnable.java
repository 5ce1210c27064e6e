/*
 * Runs on the UI thread when SendCallback.onError posts it, and hides the progress bar of the
 * callback's row holder.
 */
package com.galledex.adapter;

import android.view.View;

class ErrorRunnable implements Runnable {

    final SendCallback callback;

    @Override
    public void run() {
        callback.holder.progressBar.setVisibility(View.INVISIBLE);
    }

    ErrorRunnable(SendCallback callback) {
        this.callback = callback;
    }
}
