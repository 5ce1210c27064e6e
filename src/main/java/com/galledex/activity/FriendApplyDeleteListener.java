/*
 * Answers a confirm dialog about a friend application. Option 2 deletes every stored
 * FriendApplyBean row with that fid through LitePal, removes the entry from the activity's list,
 * refreshes the app's cached applications and redraws the list. Any other option does nothing.
 */
package com.galledex.activity;

import com.galledex.db.FriendApplyBean;
import com.galledex.dialog.ConfirmDialog;

import org.litepal.crud.DataSupport;

class FriendApplyDeleteListener implements ConfirmDialog.ChoiceListener
{
    final NewFriendsMsgActivity activity;
    final FriendApplyBean friendApply;
    
    FriendApplyDeleteListener(NewFriendsMsgActivity activity, FriendApplyBean friendApply)
    {
        this.activity = activity;
        this.friendApply = friendApply;
    }
    
    @Override
    public void onChoiceSelected(int option)
    {
        if (option == 2)
        {
            DataSupport.deleteAll(FriendApplyBean.class, "fid=?", friendApply.getFid());
            activity.applyList.remove(friendApply);
            activity.app.reloadFriendApplies();
            activity.app.reloadFriendApplies();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
