/*
 * Runs on the UI thread after a file send succeeds and hides the holder's progress bar and
 * percentage text.
 */
package com.galledex.adapter;

import android.view.View;

class HideProgressTask implements Runnable {

    final FileSendCallback callback;

    HideProgressTask(FileSendCallback callback) {
        super();
        this.callback = callback;
    }

    public void run() {
        callback.holder.progressBar.setVisibility(View.GONE);
        callback.holder.percentageText.setVisibility(View.GONE);
    }
}
