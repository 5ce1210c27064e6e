/*
 * Opens a one-to-one chat when a conversation row is tapped. The tapped row is mapped to an
 * EMConversation in the fragment's conversations list. The app's chat records are then searched
 * for a record whose uid equals the conversation's user name. A FriendBean is built from that
 * record, or from defaults when none matches, and sent to ChatActivity. The needsRefresh flag is
 * shared with ConversationLongClickListener, which sets it.
 */
package com.galledex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galledex.activity.ChatActivity;
import com.galledex.db.ChatMessageRecord;
import com.galledex.db.FriendBean;
import com.galledex.hackbuteer.R;
import com.easemob.chat.EMConversation;

class ConversationClickListener implements AdapterView.OnItemClickListener {
    final HBChatMessageFragment fragment;

    ConversationClickListener(HBChatMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A long press sets needsRefresh and returns false, so the list still delivers a click
        // when the finger lifts; this branch swallows that one click and clears the flag.
        if (fragment.needsRefresh) {
            fragment.needsRefresh = false;
        } else {
            // Rows 0 and 1 are not conversations: row 2 maps to conversations index 0, and row 5
            // maps to index 3.
            if (position < 2) {
                return;
            }
            EMConversation conversation = (EMConversation) fragment.conversations.get(position - 2);
            FriendBean bean = null;

            int i = 0;
            // The loop does not stop at a match, so when several records share the uid, the last
            // one fills the bean.
            for (int messageRecordsSize = fragment.app.getChatRecords().size(); i < messageRecordsSize; i++) {
                ChatMessageRecord messageRecord = (ChatMessageRecord) fragment.app.getChatRecords().get(i);
                if (conversation.getUserName().equals(messageRecord.getUid())) {
                    bean = new FriendBean();
                    bean.setUserId(fragment.userManager.getUserId());
                    bean.setFid(messageRecord.getUid());
                    bean.setNickName(messageRecord.getNickname());
                    bean.setSex(messageRecord.getSex());
                    bean.setHeadImg(messageRecord.getHead_img());
                    bean.setDeviceImg(messageRecord.getDevice_thumb());
                    bean.setSignature(messageRecord.getSignature());
                }
            }

            if (bean != null) {
                Intent chatIntent = new Intent(fragment.getActivity(), ChatActivity.class);
                chatIntent.putExtra("bean", bean);
                chatIntent.putExtra("chatType", 1);
                fragment.startActivity(chatIntent);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // No record matched: the nickname becomes the activity_user string followed by the
                // user name, with sex 1 and empty image and signature fields.
                bean = new FriendBean();
                bean.setUserId(fragment.userManager.getUserId());
                bean.setFid(conversation.getUserName());
                bean.setNickName(fragment.getResources().getString(R.string.activity_user) + conversation.getUserName());
                bean.setSex(1);
                bean.setHeadImg("");
                bean.setDeviceImg("");
                bean.setSignature("");
                Intent chatIntent = new Intent(fragment.getActivity(), ChatActivity.class);
                chatIntent.putExtra("bean", bean);
                chatIntent.putExtra("chatType", 1);
                fragment.startActivity(chatIntent);
                fragment.adapter.notifyDataSetChanged();
            }

        }
    }
}
