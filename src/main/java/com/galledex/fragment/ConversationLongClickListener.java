/*
 * Asks for confirmation before deleting a conversation on long press. The row is mapped to a
 * conversation, and a FriendBean is built the same way as for a tap: from the last chat record
 * whose uid matches the user name, or from defaults. The confirm dialog gets
 * DeleteChatChoiceListener for a matched record and DeleteStrangerChatChoiceListener otherwise;
 * both hand the bean to deleteConversation2.
 */
package com.galledex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.galledex.db.ChatMessageRecord;
import com.galledex.db.FriendBean;
import com.galledex.dialog.ConfirmDialog;
import com.galledex.hackbuteer.R;
import com.easemob.chat.EMConversation;

class ConversationLongClickListener implements AdapterView.OnItemLongClickListener {
    final HBChatMessageFragment fragment;

    ConversationLongClickListener(HBChatMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View v, int pos, long id) {
        // Rows 0 and 1 are not conversations; row pos maps to conversations index pos - 2.
        if (pos < 2) {
            return false;
        }
        // Set before the dialog opens, so ConversationClickListener ignores the click that follows
        // this unconsumed long press.
        fragment.needsRefresh = true;
        EMConversation conversation = (EMConversation) fragment.conversations.get(pos - 2);
        FriendBean bean = null;

        int i = 0;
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
            ConfirmDialog confirmDialog = new ConfirmDialog(fragment.getActivity(), R.style.dialog,
                    fragment.getResources().getString(R.string.delect_chat_message_tv));
            confirmDialog.setChoiceListener(new DeleteChatChoiceListener(this, bean));
            confirmDialog.show();
        } else {
            bean = new FriendBean();
            bean.setUserId(fragment.userManager.getUserId());
            bean.setFid(conversation.getUserName());
            bean.setNickName(fragment.getResources().getString(R.string.activity_user) + conversation.getUserName());
            bean.setSex(1);
            bean.setHeadImg("");
            bean.setDeviceImg("");
            bean.setSignature("");
            ConfirmDialog confirmdialog = new ConfirmDialog(fragment.getActivity(), R.style.dialog,
                    fragment.getResources().getString(R.string.delect_chat_message_tv));
            confirmdialog.setChoiceListener(new DeleteStrangerChatChoiceListener(this, bean));
            confirmdialog.show();
        }

        // Returning false leaves the event unconsumed, which is why needsRefresh is set above.
        return false;
    }
}
