/*
 * Handles a tap on a file message. If a file exists at the stored path, it is opened through the
 * Easemob FileUtils helper. A received message that has not yet been acknowledged, and whose chat
 * type is neither group chat nor chat room, is then sent a read acknowledgement. If the file is
 * missing, the tap does nothing.
 */
package com.galledex.adapter;

import android.app.Activity;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.FileUtils;

import java.io.File;

class FileOpenClickListener implements View.OnClickListener {

            final ChatMessageAdapter adapter;
            final String filePath;
            final EMMessage message;

            @Override
            public void onClick(View view)
            {
                File file = new File(filePath);
                if(file != null && file.exists())
                {
                    // adapter.context is cast to Activity, so the adapter must be built with an
                    // Activity context or this tap throws ClassCastException.
                    FileUtils.openFile(file, (Activity)adapter.context);
                    if(message.direct == EMMessage.Direct.RECEIVE && !message.isAcked && message.getChatType() != EMMessage.ChatType.GroupChat && message.getChatType() != EMMessage.ChatType.ChatRoom)
                        try
                        {
                            EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                            // isAcked is set only after the ack call returns. A failed ack leaves
                            // it false so the next tap tries again, and a successful ack stops
                            // repeat acks.
                            message.isAcked = true;
                        }
                        catch(EaseMobException easemobexception)
                        {
                            easemobexception.printStackTrace();
                        }
                }
            }

            FileOpenClickListener(ChatMessageAdapter adapter, String s, EMMessage emmessage)
            {
                this.adapter = adapter;
                filePath = s;
                message = emmessage;
            }
}
