/*
 * Runnable that applies one Bluetooth event, picked by its what code, to ExerciseActivity. Codes 2
 * and 3 close the loading dialog after a connect or a lost connection, 5 opens the search dialog,
 * and 4 turns a device data frame into a strength value. The pendingConnect flag links them: 5
 * sets it, 2 clears it, and 3 shows the disconnect dialog only while it is still 1.
 */
package com.galledex.activity;

import android.os.Message;

import com.galledex.ble.DirectiveCommands;
import com.galledex.utils.AppConstants;

class ExerciseMessageTask implements Runnable {
	final int what;

	final byte[] data;

	final ExerciseActivity activity;

	ExerciseMessageTask(ExerciseActivity activity, int what, byte[] data) {
		this.activity = activity;
		this.what = what;
		this.data = data;
	}

	@Override
	public void run() {
		int item = 999;
		DirectiveCommands dc;
		switch (what) {
		case 3:
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}

			// 如果用户希望一直保持连接的话，在失去连接的情况下应当提醒用户
			if (activity.pendingConnect != 0 && activity.pendingConnect == 1) {
				// Cleared before the dialog so a second disconnect event does not show it again.
				activity.pendingConnect = 0;
				activity.showDisconnectDialog();
			}

			// 失去连接后，重置控件状态
			activity.refreshControls();
			break;

		case 2:
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}

			activity.pendingConnect = 0;

			// 连接成功后，应该允许用户进行数据流采样
			activity.startBleMotor();
			break;

		case 5:
			// 进行查询操作
			activity.showSearchDialog();
			activity.pendingConnect = 1;

			break;

		case 4:
			if (data[0] == 2) {
				// 第2个字节标识是否有数据，这里只有当有数据的情况下才画图。
				if (data[1] > 0) {
					// 读取弹簧数据
					item = Math.abs(data[1]) + data[2] * 85;
					// Example: data[1]=50, data[2]=3 gives 50 + 3*85 = 305; anything above 999 is
					// held at 999 before it can raise maxStrength.
					if (item > 999) {
						item = 999;
					}
					if (item > activity.maxStrength) {
						activity.maxStrength = item;
					}

					if (item > 10) {
						// 发送设置阻力的指令
						dc = DirectiveCommands.getInstance();
						// Only values above 10 send a preset command and enter samples; smaller
						// ones still reach the progress view.
						byte[] command = dc.buildPresetCommand(item);
						activity.bleManager.writeCharacteristic(AppConstants.SERVICE_UUID, AppConstants.CHARACTERISTIC_UUID, command);
						activity.samples.add(item);
					}

				} else {
					item = 0;
				}

				// 更新强度
				Message msg = activity.countHandler.obtainMessage();
				msg.what = 1;
				msg.arg1 = item;
				activity.countHandler.sendMessage(msg);
			}
			break;
		}
	}
}
