/*
 * Receives the outcome of a friend request from AcceptInvitationThread and RefuseInvitationThread
 * on the handler's looper, and updates the chat screen. For what 1 and 3, obj holds the friend id.
 * Both show a toast, write a new state to the matching FriendApplyBean rows, hide the add-friend
 * frame and reload the app's friend requests; what 1 also adds the contact. For what 2 and 4 only
 * a failure toast is shown, and any other code does nothing.
 */
package com.galledex.activity;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.galledex.db.FriendApplyBean;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;

import org.litepal.crud.DataSupport;

class FriendApplyHandler extends Handler
{
    final ChatActivity chatActivity;
    
    FriendApplyHandler(ChatActivity chatActivity)
    {
        this.chatActivity = chatActivity;
    }
    
    public void handleMessage(Message msg)
    {
        // Starts empty and is set only for what 1 and 3, which cast obj to a String.
        String friendId = "";
        super.handleMessage(msg);
        AppLogger.info("ChatActivity", "alex...handleMessage()...what=" + msg.what);
        switch (msg.what)
        {
            case 1:
                friendId = (String)msg.obj;
                Toast.makeText(this.chatActivity,
                    this.chatActivity.getResources().getString(R.string.Has_agreed_to), Toast.LENGTH_SHORT)
                    .show();
                // 修改数据库中的申请进行确认的相关标示
                ContentValues values = new ContentValues();
                // State 1 marks the request as accepted, just as case 3 writes 2 for a refusal.
                values.put("state", 1);
                // Only rows for this user and this sender are changed; if none match, nothing is
                // updated and the flow still goes on.
                DataSupport
                    .updateAll(FriendApplyBean.class, values, "userId=? and fid=?", this.chatActivity.userSession.getUserId(),
                        friendId);
                this.chatActivity.addFriendFrame.setVisibility(View.GONE);
                // The friend requests are reloaded so they show the new state.
                this.chatActivity.app.reloadFriendApplies();
                
                // Called last, after the request row is marked and the requests are reloaded.
                this.chatActivity.addContact(friendId);
                break;
            case 2:
                Toast.makeText(this.chatActivity,
                    this.chatActivity.getResources().getString(R.string.agree_ed_fail), Toast.LENGTH_SHORT).show();
                break;
            case 3:
                friendId = (String)msg.obj;
                Toast.makeText(this.chatActivity, this.chatActivity.getResources().getString(R.string.ignore_ed),
                    Toast.LENGTH_SHORT).show();
                // 修改数据库中的申请进行确认的相关标示
                ContentValues contentValues = new ContentValues();
                // 设置为拒绝状态
                contentValues.put("state", 2);
                DataSupport.updateAll(FriendApplyBean.class, contentValues, "userId=? and fid=?",
                    this.chatActivity.userSession.getUserId(), friendId);
                this.chatActivity.addFriendFrame.setVisibility(View.GONE);
                // Unlike what 1, a refusal adds no contact.
                this.chatActivity.app.reloadFriendApplies();
                break;
            case 4:
                Toast.makeText(this.chatActivity, this.chatActivity.getResources().getString(R.string.ignore_ed_fail),
                    Toast.LENGTH_SHORT).show();
                break;
            default:
        }
    }
}
