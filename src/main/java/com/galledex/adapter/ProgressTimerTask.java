/*
 * A TimerTask that, each time it runs on the Timer's background thread, posts a
 * ProgressUpdateRunnable to the chat activity's UI thread. It carries the adapter, the row holder,
 * the message and its own Timer, so the runnable can read progress and status, update the row and
 * cancel the timer once the message finishes.
 */
package com.galledex.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

            final ChatMessageAdapter adapter;
            final ChatMessageAdapter.MessageViewHolder holder;
            final EMMessage message;
            final Timer timer;

            @Override
            public void run()
            {
                // The row's views are touched only inside the posted runnable, which runs on the
                // UI thread instead of the timer thread.
                adapter.activity.runOnUiThread(new ProgressUpdateRunnable(this));
            }

            ProgressTimerTask(ChatMessageAdapter adapter, ChatMessageAdapter.MessageViewHolder messageviewholder, EMMessage emmessage, Timer timer1)
            {
                this.adapter = adapter;
                holder = messageviewholder;
                message = emmessage;
                timer = timer1;
            }
}
