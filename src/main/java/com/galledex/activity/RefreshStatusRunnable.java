/*
 * Sets the visibility of the unread count text from the activity's unread count, then tells the
 * chat fragment to update its friend-application display.
 */
package com.galledex.activity;

import android.view.View;

class RefreshStatusRunnable implements Runnable {
    final HBMainActivity activity;

    RefreshStatusRunnable(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.unreadCount == 0) {
            this.activity.notifyCountText.setVisibility(View.GONE);
        } else if (this.activity.currentFragment != this.activity.chatFragment) {
            this.activity.notifyCountText.setVisibility(View.VISIBLE);
        }

        this.activity.chatFragment.notifyFriendApply();
    }
}
