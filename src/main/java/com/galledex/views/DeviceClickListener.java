/*
 * Handles a tap on one device row: it starts a Bluetooth connection, records the device's address,
 * name and UUID in the session, marks the row chosen and shows a loading dialog. The dialog and a
 * timeout timer are stored on the connector, where ConnectTimeoutTask and the connector's data
 * callback reach them.
 */
package com.galledex.views;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.galledex.ble.BluetoothService;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.DialogUtils;

import java.util.Timer;

class DeviceClickListener implements View.OnClickListener {

	final PluginLaunchConnector.DeviceAdapter adapter;
	final BluetoothDevice device;
	final PluginLaunchConnector.ViewHolder holder;
	final PluginLaunchConnector connector;

	DeviceClickListener(PluginLaunchConnector.DeviceAdapter adapter, BluetoothDevice device,
			PluginLaunchConnector.ViewHolder holder, PluginLaunchConnector connector) {
		this.adapter = adapter;
		this.device = device;
		this.holder = holder;
		this.connector = connector;
	}

	@Override
	public void onClick(View v) {
		PlayMusicApplication.deviceName = device.getName();
		BluetoothService mBluetoothService = BluetoothService.getInstance();
		// The connector is set as listener before connect, so the service's reply is routed to
		// PluginLaunchConnector.onData.
		mBluetoothService.setDataListener(connector);
		mBluetoothService.connect(device.getAddress());
		connector.deviceConfig.setDeviceAddress(device.getAddress());
		connector.deviceConfig.setDeviceName(device.getName());
		if (device.getUuids() != null) {
			connector.deviceConfig.setDeviceUuid(device.getUuids()[0].getUuid().toString());
		} else {
			connector.deviceConfig.setDeviceUuid(device.getAddress());
		}
		holder.chooseIcon.setBackgroundResource(R.mipmap.activity_launch_connect_choose);

		connector.progressDialog = DialogUtils.createLoadingDialog(connector.context,
				R.string.plugin_launch_search_hint);
		connector.progressDialog.show();

		connector.timer = new Timer();
		// First run after 10000 ms, then every 1 ms until the task cancels this timer.
		connector.timer.schedule(new ConnectTimeoutTask(this), 10000, 1);
	}
}
