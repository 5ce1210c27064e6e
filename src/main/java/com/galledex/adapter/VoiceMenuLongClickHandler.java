/*
 * On a long press of a voice message row, opens ChatContextMenu for a result with request code
 * 10003, passing the row position and the ordinal of EMMessage.Type.VOICE as extras. Returning
 * true consumes the long press, so no ordinary click follows it.
 */
package com.galledex.adapter;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.ChatContextMenu;
import com.easemob.chat.EMMessage;

class VoiceMenuLongClickHandler implements View.OnLongClickListener {

    final ChatMessageAdapter adapter;
    final int position;

    @Override
    public boolean onLongClick(View view)
    {
        // The position was fixed when the listener was created, so it refers to the row index at
        // bind time.
        Intent intent =  (new Intent(adapter.activity, ChatContextMenu.class)).putExtra("position", position).putExtra("type", EMMessage.Type.VOICE.ordinal());
        adapter.activity.startActivityForResult(intent, 10003);
        return true;
    }

    VoiceMenuLongClickHandler(ChatMessageAdapter adapter, int i)
    {
        this.adapter = adapter;
        position = i;
    }
}
