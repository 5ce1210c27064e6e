/*
 * Enters receive mode for an incoming remote command, but only while the Bluetooth link is
 * connected; otherwise it shows the disconnect dialog and returns. It sets receiveModeEnabled and
 * shows a long prompt toast. It then either plays the temporary suspend mode or sends the command
 * to the device.
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;

/**
 * 显示接收模式提示，并向设备发送指令
 *
 */
class ReceiveModeTask implements Runnable {

	final ChatActivity activity;
	final String[] commands;
	final String command;

	ReceiveModeTask(ChatActivity activity, String[] commands, String command) {
		this.activity = activity;
		this.commands =commands;
		this.command = command;
	}

	@Override
	public void run() {
		if (activity.connection.getConnectionState() != BluetoothService.STATE_CONNECTED){
			activity.showDisconnectDialog();
			return;
		}
		activity.receiveModeEnabled = true;
		// The toast appends the text after the first colon of commands[1]: "a:b" shows "b", and
		// with no colon indexOf gives -1, so the whole string is shown.
		Toast.makeText(activity,
				activity.getString(R.string.receive_mode_prompt) + commands[1].substring(commands[1].indexOf(":") + 1),
				Toast.LENGTH_LONG).show();

		// An empty command plays the suspend mode; any other string goes through sendMessageList.
		if ("".equals(command)) {
			ChatActivity.playMode(activity, DirectiveCommands.getInstance().suspendTemporaryMode2(activity.getApplicationContext()));
		} else {
			AppLogger.debug("ChatActivity", "jordan...sendCmdToDevice=" + command);
			activity.sendMessageList(command);
		}
	}

}
