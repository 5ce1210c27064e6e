/*
 * Acts on the blacklist confirm dialog. Only choice 1 blacklists the partner on a worker thread
 * and deletes them as a friend; any other choice does nothing.
 */
package com.galledex.activity;

import com.galledex.dialog.ConfirmDialog;

class BlacklistConfirmListener implements ConfirmDialog.ChoiceListener
{
    final AddBlacklistResponseHandler owner;
    
    BlacklistConfirmListener(AddBlacklistResponseHandler owner)
    {
        this.owner = owner;
    }
    
    
    @Override
    public void onChoiceSelected(int which)
    {
        if (which == 1)
        {
            new AddToBlackListThread(this).start();
            // Runs at once on the calling thread, without waiting for the blacklist thread to
            // finish.
            this.owner.chatActivity.deleteFriend(this.owner.chatActivity.friend);
        }
    }
}
