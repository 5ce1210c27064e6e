/*
 * Refreshes one chat row from its message's send progress on the UI thread. Each run shows the
 * progress bar and a percentage label. Once the status reaches SUCCESS or FAIL, both are hidden
 * and the Timer is cancelled so that no further ticks arrive. Any other status leaves the timer
 * running for the next tick.
 */
package com.galledex.adapter;

import android.view.View;
import android.widget.Toast;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMMessage;

class ProgressUpdateRunnable implements Runnable {

    final ProgressTimerTask task;

    @Override
    public void run() {
        task.holder.progressBar.setVisibility(View.VISIBLE);
        task.holder.progressText.setVisibility(View.VISIBLE);
        // For example, a progress of 37 gives the label "37%".
        task.holder.progressText.setText((new StringBuilder(String.valueOf(task.message.progress))).append("%").toString());
        if (task.message.status == EMMessage.Status.SUCCESS) {
            task.holder.progressBar.setVisibility(View.INVISIBLE);
            task.holder.progressText.setVisibility(View.INVISIBLE);
            task.timer.cancel();
        } else if (task.message.status == EMMessage.Status.FAIL) {
            task.holder.progressBar.setVisibility(View.INVISIBLE);
            task.holder.progressText.setVisibility(View.INVISIBLE);
            // On failure the failed icon is left visible, and the toast joins the send_fail and
            // connect_failuer_toast strings directly, with no separator.
            task.holder.failedIcon.setVisibility(View.VISIBLE);
            Toast.makeText(task.adapter.activity, (new StringBuilder(String.valueOf(task.adapter.activity.getString(
                    R.string.send_fail)))).append(task.adapter.activity.getString(R.string.connect_failuer_toast)).toString(), Toast.LENGTH_SHORT).show();
            task.timer.cancel();
        }
    }

    ProgressUpdateRunnable(ProgressTimerTask task) {
        this.task = task;
    }
}
