/*
 * Receives the confirm dialog's choice for a conversation whose user has a chat record, and passes
 * the bean to deleteConversation2.
 */
package com.galledex.fragment;

import com.galledex.db.FriendBean;
import com.galledex.dialog.ConfirmDialog;

class DeleteChatChoiceListener implements ConfirmDialog.ChoiceListener {
    final ConversationLongClickListener parent;
    final FriendBean bean;

    DeleteChatChoiceListener(ConversationLongClickListener parent, FriendBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onChoiceSelected(int which) {
        // Only choice 2 deletes; any other value does nothing and leaves the conversation.
        if (which == 2) {
            parent.fragment.deleteConversation2(bean);
        }

    }
}
