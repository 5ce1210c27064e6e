/*
 * Broadcast receiver for command messages from the EaseMob chat SDK, bound to the main activity.
 * It takes the message from the intent's "message" extra, shows the command action in a long
 * toast, then reads the "a" string attribute and passes it to parseMsgType.
 */
package com.galledex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

class CommandMessageReceiver extends BroadcastReceiver {
	final HBMainActivity activity;

	CommandMessageReceiver(HBMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context arg0, Intent intent) {
		String msgId = intent.getStringExtra("msgid");
		EMMessage message = intent.getParcelableExtra("message");

		// 获取cmd message对象
		String msgType = "";
		CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
		String action = cmdMsgBody.action;
		Toast.makeText(activity, action, Toast.LENGTH_LONG).show();

		try {
			// If reading the attribute throws EaseMobException, only a stack trace is printed and
			// parseMsgType is skipped; the toast has already been shown.
			msgType = message.getStringAttribute("a");
			activity.parseMsgType(msgType);

		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}
}
