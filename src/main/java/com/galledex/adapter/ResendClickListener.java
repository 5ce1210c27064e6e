/*
 * Resets a message's status to CREATE and asks the chat adapter to redraw, so the message's row is
 * bound again in the CREATE state.
 */
package com.galledex.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.easemob.chat.EMMessage;

class ResendClickListener implements OnClickListener {

    final ChatMessageAdapter adapter;
    final EMMessage message;

    ResendClickListener(ChatMessageAdapter adapter, EMMessage eMMessage) {
        this.adapter = adapter;
        this.message = eMMessage;
    }

    public void onClick(View v) {
        this.message.status = EMMessage.Status.CREATE;
        this.adapter.notifyDataSetChanged();
    }
}
