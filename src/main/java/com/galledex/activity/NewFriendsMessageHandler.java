/*
 * Handler that turns friend-application result codes into toasts, database writes and list
 * refreshes. Codes 1 and 3 carry the friend id in msg.obj. Each toasts success, writes state 1 or
 * 2 to every FriendApplyBean row that matches the current user id and that friend id, reloads the
 * application's chat records and friend applies, and refreshes the adapter. Code 1 also calls
 * addFriend with the id. Codes 2 and 4 only toast failure, and other codes are ignored.
 */
package com.galledex.activity;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galledex.db.FriendApplyBean;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;

import org.litepal.crud.DataSupport;

class NewFriendsMessageHandler extends Handler {

    final NewFriendsMsgActivity activity;

    NewFriendsMessageHandler(NewFriendsMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AppLogger.info("NewFriendsMsgActivity", "lorin...handleMessage()...what=" + msg.what);
        switch (msg.what) {
            case 1: {
                String fid = (String) msg.obj;
                Toast.makeText(activity, activity.getResources().getString(R.string.do_suessful),
                        Toast.LENGTH_SHORT).show();

                ContentValues cv = new ContentValues();
                // State 1 matches the value the accept thread sets on the list entry in memory.
                cv.put("state", 1);
                // The two ? placeholders bind in order to the user id and fid, so every matching
                // row is updated, duplicates included.
                DataSupport.updateAll(FriendApplyBean.class, cv, "userId=? and fid=?",
                        activity.userInfo.getUserId(), fid);

                // The reloads run after the database write, so anything they read from the
                // database already sees the new state.
                activity.app.reloadChatRecords();
                activity.app.reloadFriendApplies();
                activity.adapter.notifyDataSetChanged();
                // addFriend runs only on the accept path, never for code 3.
                activity.addFriend(fid);
                break;
            }
            case 2: {
                Toast.makeText(activity, activity.getResources().getString(R.string.do_fail),
                        Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                String fid = (String) msg.obj;
                Toast.makeText(activity, activity.getResources().getString(R.string.do_suessful),
                        Toast.LENGTH_SHORT).show();

                ContentValues cv = new ContentValues();
                // State 2 matches the value the refuse thread sets on the list entry in memory.
                cv.put("state", 2);

                DataSupport.updateAll(FriendApplyBean.class, cv, "userId=? and fid=?",
                        activity.userInfo.getUserId(), fid);

                activity.app.reloadChatRecords();
                activity.app.reloadFriendApplies();
                activity.adapter.notifyDataSetChanged();
                break;
            }
            case 4: {
                Toast.makeText(activity, activity.getResources().getString(R.string.do_fail),
                        Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }

    }

}
