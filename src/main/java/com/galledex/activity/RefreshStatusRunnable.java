package com.galledex.activity;

/**
 * Brings the unread badge and the chat fragment status up to date with unreadCount.
 */
class RefreshStatusRunnable implements Runnable {
    final HBMainActivity activity;

    RefreshStatusRunnable(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.unreadCount == 0) {
            this.activity.notifyCountText.setVisibility(8);
        } else if (this.activity.currentFragment != this.activity.chatFragment) {
            this.activity.notifyCountText.setVisibility(0);
        }

        this.activity.chatFragment.notifyFriendApply();
    }
}
