/*
 * Click handler that clears the chat fragment's unread state, then tells the fragment's listener
 * that unread was cleared, if a listener is set.
 */
package com.galledex.fragment;

import android.view.View;

class ChatSendClickListener implements View.OnClickListener {
    final HBChatFragment chatFragment;

    ChatSendClickListener(HBChatFragment fragment) {
        chatFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        chatFragment.clearUnread();
        if(chatFragment.listener != null) {
            chatFragment.listener.onUnreadCleared();
        }
    }
}
