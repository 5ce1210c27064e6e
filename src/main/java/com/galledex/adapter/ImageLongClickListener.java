/*
 * On a long press of an image message, opens the chat context menu for a result, passing the row
 * position and the IMAGE type ordinal. The activity's result handler must match request code
 * 10003; returning true consumes the press, so no click follows.
 */
package com.galledex.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnLongClickListener;

import com.galledex.activity.ChatContextMenu;
import com.easemob.chat.EMMessage;

class ImageLongClickListener implements OnLongClickListener {

    final ChatMessageAdapter adapter;
    final int position;

    ImageLongClickListener(ChatMessageAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public boolean onLongClick(View v) {
        this.adapter.activity.startActivityForResult(new Intent(this.adapter.activity, ChatContextMenu.class).putExtra("position", this.position).putExtra("type", EMMessage.Type.IMAGE.ordinal()), 10003);
        return true;
    }
}
