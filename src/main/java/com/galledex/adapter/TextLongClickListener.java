/*
 * On a long press of a text message, opens the chat context menu for a result with the row
 * position and the TXT type ordinal, under request code 10003, which the activity's result handler
 * must match. Returning true consumes the press, so no click follows.
 */
package com.galledex.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnLongClickListener;

import com.galledex.activity.ChatContextMenu;
import com.easemob.chat.EMMessage;

class TextLongClickListener implements OnLongClickListener {

    final ChatMessageAdapter adapter;
    final int position;

    TextLongClickListener(ChatMessageAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public boolean onLongClick(View v) {
        this.adapter.activity.startActivityForResult(new Intent(this.adapter.activity, ChatContextMenu.class).putExtra("position", this.position).putExtra("type", EMMessage.Type.TXT.ordinal()), 10003);
        return true;
    }
}
