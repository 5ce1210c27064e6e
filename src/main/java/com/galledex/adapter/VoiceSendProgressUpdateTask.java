/*
 * Runs on the UI thread on each timer tick and shows the voice message's progress; for example,
 * progress 60 appears as "60%". When the status reaches SUCCESS or FAIL, it hides the progress
 * views and cancels the timer.
 */
package com.galledex.adapter;

import android.view.View;
import android.widget.Toast;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMMessage;

class VoiceSendProgressUpdateTask implements Runnable {

    final VoiceSendProgressTimerTask task;

    VoiceSendProgressUpdateTask(VoiceSendProgressTimerTask task) {
        this.task = task;
    }

    public void run() {
        task.holder.progressBar.setVisibility(View.VISIBLE);
        task.holder.percentageText.setVisibility(View.VISIBLE);
        task.holder.percentageText.setText(new StringBuilder(String.valueOf(task.message.progress)).append("%").toString());
        // Any status other than SUCCESS or FAIL leaves the views visible and the timer running for
        // the next tick.
        if (task.message.status == EMMessage.Status.SUCCESS) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.percentageText.setVisibility(View.GONE);
            task.timer.cancel();
        } else if (task.message.status == EMMessage.Status.FAIL) {
            task.holder.progressBar.setVisibility(View.GONE);
            task.holder.percentageText.setVisibility(View.GONE);
            // Failure also shows the failed icon and a toast of the send-fail text plus the
            // connection-failure text.
            task.holder.failedIcon.setVisibility(View.VISIBLE);
            Toast.makeText(task.adapter.activity, new StringBuilder(String.valueOf(task.adapter.activity.getString(R.string.send_fail))).append(task.adapter.activity.getString(R.string.connect_failuer_toast)).toString(), 0).show();
            task.timer.cancel();
        }
    }
}
