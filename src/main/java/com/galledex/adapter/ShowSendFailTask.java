/*
 * Runs on the UI thread after a file send error. It hides the progress bar and percentage text,
 * shows the failed icon, and shows a toast of the send-fail message followed by the
 * connection-failure text.
 */
package com.galledex.adapter;

import android.view.View;
import android.widget.Toast;

import com.galledex.hackbuteer.R;

class ShowSendFailTask implements Runnable {

    final FileSendCallback callback;

    ShowSendFailTask(FileSendCallback callback) {
        super();
        this.callback = callback;
    }

    public void run() {
        callback.holder.progressBar.setVisibility(View.GONE);
        callback.holder.percentageText.setVisibility(View.GONE);
        callback.holder.failedIcon.setVisibility(View.VISIBLE);
        Toast.makeText(callback.adapter.activity, new StringBuilder(String.valueOf(callback.adapter.activity.getString(R.string.send_fail))).append(callback.adapter.activity.getString(R.string.connect_failuer_toast)).toString(), 0).show();
    }
}
