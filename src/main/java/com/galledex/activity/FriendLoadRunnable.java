package com.galledex.activity;

/**
 * Runnable that calls the activity's deleteContact with the uid given at construction.
 */
class FriendLoadRunnable implements Runnable {
    final HBMainActivity activity;
    final String uid;

    FriendLoadRunnable(HBMainActivity activity, String uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void run() {
        this.activity.deleteContact(this.uid);
    }
}
