/*
 * Background thread that accepts a friend application through the EaseMob chat manager and sends
 * the new friend a text message built from the we_has_friend string. It then adds a
 * ChatMessageRecord for that friend unless the application's chat records already hold one, and
 * sets state 1 on the applyList entry at the given position. The result goes to the activity's
 * handler: what 1 with the friend id on success, or an empty what 2 if EaseMob throws. The UI and
 * database follow-up is left to whatever processes those messages on the handler's thread.
 */
package com.galledex.activity;

import android.os.Message;

import com.galledex.db.ChatMessageRecord;
import com.galledex.db.FriendApplyBean;
import com.galledex.hackbuteer.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;

class FriendApplyAcceptThread extends Thread {
    final FriendApplyClickListener listener;
    final FriendApplyBean bean;
    /**
     * Index into activity.applyList taken at click time; it must still point at this bean when
     * run() reaches the state update.
     */
    final int position;

    FriendApplyAcceptThread(FriendApplyClickListener friendApplyClickListener, FriendApplyBean bean, int position) {
        listener = friendApplyClickListener;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // If this throws, none of the later steps run and only the what 2 message is sent.
            EMChatManager.getInstance().acceptInvitation(bean.getFid());
            //也可以去发个消息告诉他
            EMConversation conversation = EMChatManager.getInstance()
                    .getConversationByType(bean.getFid(), EMConversation.EMConversationType.Chat);


            EMMessage emMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
            TextMessageBody txtBody = new TextMessageBody(listener.activity.getResources()
                    .getString(R.string.we_has_friend));
            // 设置消息body

            emMessage.addBody(txtBody);
            // 设置接收人
            emMessage.setReceipt(bean.getFid());
            // 把消息加入到此会话对象中
            conversation.addMessage(emMessage);
            // 发送消息
            EMChatManager.getInstance().sendMessage(emMessage, null);

            // Scans every record without breaking early, so flag ends true if any record, even a
            // duplicate, already has the friend's id.
            boolean flag = false;
            for (int i = 0; i < listener.activity.app.getChatRecords().size(); i++) {
                if (listener.activity.app.getChatRecords().get(i).getUid().equals(bean.getFid())) {
                    flag = true;
                }
            }
            if (!flag) {
                ChatMessageRecord record = new ChatMessageRecord();
                record.setMy_uid(listener.activity.userInfo.getUserId());
                record.setUid(bean.getFid());
                record.setSignature(bean.getSignature());
                // The bean holds sex as a String and the record as an int, so the value must parse
                // as an integer; a NumberFormatException is not covered by the EaseMob catch
                // below.
                record.setSex(Integer.parseInt(bean.getSex()));
                record.setDevice_thumb(bean.getDevice_thumb());
                record.setHead_img(bean.getHeadImg());
                record.setNickname(bean.getNickname());
                // The record is saved to the database first and then added to the in-memory list,
                // so both stay in step for the next duplicate scan.
                record.save();
                listener.activity.app.getChatRecords().add(record);
            }

            listener.activity.applyList.get(position).setState(1);

            // obtainMessage takes a Message from the pool already targeted at this handler, so
            // sendMessage delivers it there.
            Message msg = listener.activity.handler.obtainMessage();
            msg.what = 1;
            msg.obj = bean.getFid();
            listener.activity.handler.sendMessage(msg);

        } catch (EaseMobException e) {
            e.printStackTrace();
            listener.activity.handler.sendEmptyMessage(2);
        }

    }
}
