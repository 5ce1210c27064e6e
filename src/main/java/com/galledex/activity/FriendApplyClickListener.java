/*
 * Receives accept and refuse actions from the new-friends adapter and starts a worker thread for
 * each, so the blocking EaseMob calls stay off the calling thread.
 */
package com.galledex.activity;

import com.galledex.adapter.NewFriendsMsgAdapter;
import com.galledex.db.FriendApplyBean;
import com.galledex.utils.AppLogger;

class FriendApplyClickListener implements NewFriendsMsgAdapter.OnFriendActionListener {

    final NewFriendsMsgActivity activity;

    FriendApplyClickListener(NewFriendsMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int action, int position) {
        AppLogger.info("NewFriendsMsgActivity", "lorin...arrFriends2.size=" + activity.applyList.size() + " position=" + position);
        // An out-of-range position throws here, before any thread starts.
        FriendApplyBean bean = activity.applyList.get(position);
        switch (action) {
            // Action 1 accepts and 2 refuses; any other value does nothing beyond the log line
            // above.
            case 1: {
                new FriendApplyAcceptThread(this, bean, position).start();
                break;
            }
            case 2: {
                new FriendApplyRefuseThread(this, bean, position).start();
                break;
            }
            default:
                break;
        }

    }
}
