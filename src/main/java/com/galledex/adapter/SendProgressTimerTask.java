/*
 * Timer tick for a message send. Each run happens on the timer's own thread and posts a
 * SendProgressUpdateTask to the UI thread; that task reads this task's holder, message and timer
 * and cancels the timer once the send ends.
 */
package com.galledex.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class SendProgressTimerTask extends TimerTask {

    final ChatMessageAdapter adapter;
    final EMMessage message;
    final Timer timer;
    final ChatMessageAdapter.MessageViewHolder holder;

    SendProgressTimerTask(ChatMessageAdapter adapter, ChatMessageAdapter.MessageViewHolder holder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    public void run() {
        this.adapter.activity.runOnUiThread(new SendProgressUpdateTask(this));
    }
}
