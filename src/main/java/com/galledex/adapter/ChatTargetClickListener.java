/*
 * Sends a fixed text into the current chat when a view is tapped, by passing the stored string to
 * ChatActivity.sendText; the adapter's context must be a ChatActivity or the cast fails.
 */
package com.galledex.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.galledex.activity.ChatActivity;

class ChatTargetClickListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final String mentionTo;

    ChatTargetClickListener(ChatMessageAdapter adapter, String str) {
        this.adapter = adapter;
        this.mentionTo = str;
    }

    public void onClick(View v) {
        ((ChatActivity) this.adapter.context).sendText(mentionTo);
    }
}
