/*
 * Runs on the UI thread to show a message's final send outcome. It hides the percentage text for
 * video messages, shows a toast with the failure reason when the status is FAIL, and then
 * refreshes the adapter.
 */
package com.galledex.adapter;

import android.view.View;
import android.widget.Toast;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMMessage;

class MessageStatusTask implements Runnable {

    final ChatMessageAdapter adapter;
    final EMMessage message;
    final ChatMessageAdapter.MessageViewHolder holder;

    MessageStatusTask(ChatMessageAdapter adapter, EMMessage message, ChatMessageAdapter.MessageViewHolder holder) {
        super();
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    public void run() {
        if (this.message.getType() == EMMessage.Type.VIDEO) {
            this.holder.percentageText.setVisibility(View.GONE);
        }
        // Only FAIL leads into the toast; SUCCESS and every other status go straight to the
        // refresh.
        if (this.message.status != EMMessage.Status.SUCCESS && this.message.status == EMMessage.Status.FAIL) {
            // The error code picks the second half of the toast, after the shared send-fail
            // prefix: -2001 adds the invalid-content text, -2000 the not-in-group text, and any
            // other code the connection-failure text.
            if (this.message.getError() == -2001) {
                Toast.makeText(this.adapter.activity, new StringBuilder(String.valueOf(this.adapter.activity.getString(R.string.send_fail))).append(this.adapter.activity.getString(R.string.error_send_invalid_content)).toString(), 0).show();
            } else if (this.message.getError() == -2000) {
                Toast.makeText(this.adapter.activity, new StringBuilder(String.valueOf(this.adapter.activity.getString(R.string.send_fail))).append(this.adapter.activity.getString(R.string.error_send_not_in_the_group)).toString(), 0).show();
            } else {
                Toast.makeText(this.adapter.activity, new StringBuilder(String.valueOf(this.adapter.activity.getString(R.string.send_fail))).append(this.adapter.activity.getString(R.string.connect_failuer_toast)).toString(), 0).show();
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
