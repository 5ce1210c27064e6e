/*
 * Ends a device connection attempt after its wait: on the UI thread it hides the loading dialog,
 * stops the shared timer and resets the row's choose icon.
 */
package com.galledex.views;

import com.galledex.hackbuteer.R;

import java.util.TimerTask;

class ConnectTimeoutTask extends TimerTask {
	final DeviceClickListener listener;

	ConnectTimeoutTask(DeviceClickListener onClickListener) {
		listener = onClickListener;
	}

	@Override
	public void run() {
		// Posted to the UI thread, since a TimerTask runs on the Timer's own thread.
		listener.connector.launchActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (listener.connector.progressDialog.isShowing()) {
					listener.connector.progressDialog.dismiss();
				}
				if (listener.connector.timer != null) {
					listener.connector.timer.cancel();
				}
				listener.holder.chooseIcon.setBackgroundResource(R.mipmap.activity_launch_connect_unchoose);
			}
		});
	}
}
