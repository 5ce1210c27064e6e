/*
 * Opens the personal home page of the user a chat conversation belongs to when the avatar is
 * clicked. It passes the conversation's user name as the "uid" extra and starts the activity from
 * the adapter's context.
 */
package com.galledex.adapter;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.PersonalHomePage;
import com.easemob.chat.EMConversation;

class ConversationAvatarClickListener implements View.OnClickListener {
    final ConversationAdapter adapter;
    final EMConversation conversation;

    ConversationAvatarClickListener(ConversationAdapter adapter, EMConversation conversation) {
        this.adapter = adapter;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                PersonalHomePage.class);
        intent.putExtra("uid", conversation.getUserName());
        adapter.context.startActivity(intent);
    }
}
