/*
 * Carries the chosen friend to the confirm dialog and calls the friends fragment's deleteFriend
 * only for choice 2; any other choice leaves the friend in place.
 */
package com.galledex.fragment;

import com.galledex.db.FriendBean;
import com.galledex.dialog.ConfirmDialog;

class FriendDeleteChoiceListener implements ConfirmDialog.ChoiceListener {
    final HBChatFriendsFragment fragment;
    final FriendBean bean;

    FriendDeleteChoiceListener(HBChatFriendsFragment fragment, FriendBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onChoiceSelected(int which) {
        if (which == 2) {
            fragment.deleteFriend(bean);
        }
    }
}
