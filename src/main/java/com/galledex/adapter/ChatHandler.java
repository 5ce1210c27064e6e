/*
 * Applies three message codes to a ChatMessageAdapter on the handler's thread. Code 0 rebuilds the
 * adapter's message array from its conversation and redraws the list; code 1 scrolls the chat list
 * to the last message; code 2 scrolls to the position carried in arg1. Codes 1 and 2 do nothing
 * unless the adapter's activity is a ChatActivity, and any other code is ignored.
 */
package com.galledex.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.galledex.activity.ChatActivity;
import com.easemob.chat.EMMessage;

class ChatHandler extends Handler {

            final ChatMessageAdapter adapter;

            private void refreshMessages() {
                // toArray fills a new array sized to the conversation's current count, so the
                // adapter holds a snapshot that later conversation changes do not alter until the
                // next code 0.
                adapter.messages = adapter.conversation.getAllMessages().toArray(new EMMessage[adapter.conversation.getAllMessages().size()]);
                for ( int i = 0; i < adapter.messages.length; i ++) {
                    adapter.conversation.getMessage(i);
                }
                // The redraw comes after the swap so that rows bind against the new array.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleMessage(Message message)
            {
                switch(message.what)
                {
                default:
                    break;

                case 0:
                    refreshMessages();
                    break;

                case 1:
                    if(adapter.activity instanceof ChatActivity)
                    {
                        ListView listview = ((ChatActivity)adapter.activity).getListView();
                        // This guard keeps an empty conversation from selecting -1; with 5
                        // messages the list selects 4. adapter.messages must already be non-null
                        // when code 1 arrives.
                        if(adapter.messages.length > 0)
                            listview.setSelection(adapter.messages.length - 1);
                    }
                    break;

                case 2:
                    // arg1 is passed to setSelection as a list position without a range check.
                    int position = message.arg1;
                    if(adapter.activity instanceof ChatActivity)
                        ((ChatActivity)adapter.activity).getListView().setSelection(position);
                    break;
                }
            }

            ChatHandler(ChatMessageAdapter adapter)
            {
                this.adapter = adapter;
            }
}
