/*
 * Acts on a numbered device event. Code 3 opens the connect dialog, code 4 saves a device record
 * only when the first data byte is 2, and every other code does nothing.
 */
package com.galledex.activity;

/**
 * 遥控指令处理
 *
 */
class CommandDispatchTask implements Runnable {

	final ChatActivity activity;
	final int what;
	final byte[] data;

	CommandDispatchTask(ChatActivity activity, int what, byte[] data) {
		this.activity = activity;
		this.what = what;
		this.data = data;
	}

	@Override
	public void run() {
		switch (what) {
		case 3:
			activity.showConnectDialog();
			break;
		case 4:
			// For code 4, data must hold at least one byte, since data[0] is read without a length
			// check.
			if (data[0] == 2)
				ChatActivity.saveDeviceRecord(activity, data);
			break;
		}
	}

}
