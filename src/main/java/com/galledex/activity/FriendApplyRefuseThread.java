/*
 * Background thread that refuses a friend application through EaseMob and sets the entry's state
 * to 2. It then posts what 3 with the friend id to the activity's handler, or an empty what 4 if
 * the refusal throws.
 */
package com.galledex.activity;

import android.os.Message;

import com.galledex.db.FriendApplyBean;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

class FriendApplyRefuseThread extends Thread {
    final FriendApplyClickListener listener;
    final FriendApplyBean bean;
    final int position;

    FriendApplyRefuseThread(FriendApplyClickListener friendApplyClickListener, FriendApplyBean bean, int position) {
        this.listener = friendApplyClickListener;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            EMChatManager.getInstance().refuseInvitation(bean.getFid());
            // State 2 is set in memory only after refuseInvitation returns without throwing.
            listener.activity.applyList.get(position).setState(2);

            Message msg = listener.activity.handler.obtainMessage();
            msg.what = 3;
            msg.obj = bean.getFid();
            listener.activity.handler.sendMessage(msg);
        } catch (EaseMobException e) {
            e.printStackTrace();
            listener.activity.handler.sendEmptyMessage(4);
        }

    }
}
