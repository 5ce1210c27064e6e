/*
 * Receives the confirm dialog's choice for a conversation with no matching chat record, whose bean
 * holds default fields, and passes it to deleteConversation2.
 */
package com.galledex.fragment;

import com.galledex.db.FriendBean;
import com.galledex.dialog.ConfirmDialog;

class DeleteStrangerChatChoiceListener implements ConfirmDialog.ChoiceListener {
    final ConversationLongClickListener parent;
    final FriendBean bean;

    DeleteStrangerChatChoiceListener(ConversationLongClickListener parent, FriendBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onChoiceSelected(int which) {
        // Only choice 2 deletes; other values do nothing.
        if (which == 2) {
            parent.fragment.deleteConversation2(bean);
        }

    }
}
