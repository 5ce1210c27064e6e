/*
 * On a background thread, calls the activity's searchFriend once for each id in a fixed numeric
 * range, then logs when the loop ends.
 */
package com.galledex.activity;

import android.util.Log;

class AddFriendsThread extends Thread {
    final HBMainActivity activity;

    AddFriendsThread(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Searches every user id from 102000 to 102999 in turn
        for(int i = 102000; i < 103000; ++i) {
            this.activity.searchFriend(i + "");
        }

        Log.i("HBMainActivity", "ferris...添加好友完成");
    }
}
