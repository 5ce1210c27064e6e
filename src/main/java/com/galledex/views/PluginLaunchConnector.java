/*
 * Drives the device-picking screen: it lists scanned Bluetooth devices in a ListView, and each
 * row's click handler starts a connection with this object as the Bluetooth data listener. When
 * the service reports a model number, that number, or failing that the stored device name, picks a
 * device id and motor count. These are saved to the user session, a first connection for the user
 * and address is recorded in the database, product details from the list given to setProducts are
 * applied, and the launch activity is told of the connection and finished.
 */
package com.galledex.views;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galledex.activity.LaunchActivity;
import com.galledex.activity.MiniLaunchActivity;
import com.galledex.ble.BluetoothService;
import com.galledex.beans.ProductBean;
import com.galledex.db.UserDevices;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;
import com.galledex.utils.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.litepal.crud.DataSupport;

public class PluginLaunchConnector implements BluetoothService.DataListener {
	private static final String TAG = "PluginLaunchConnect";
	Context context = null;
	public View view = null;
	private ListView deviceList = null;
	private DeviceAdapter adapter = null;
	/**
	 * progressDialog and timer are written by DeviceClickListener on each tap and read by
	 * ConnectTimeoutTask and checkDeviceUse2; the dialog must exist before a model-number callback
	 * arrives.
	 */
	Dialog progressDialog = null;
	private MiniLaunchActivity miniActivity;
	LaunchActivity launchActivity;
	/**
	 * Session singleton holding the chosen device's address, name, id, motor count and images.
	 */
	UserSession deviceConfig;
	private boolean connecting;
	Timer timer;
	/**
	 * Catalogue matched by device id in checkDeviceUse2; it must be set before a type-2 callback,
	 * as it is read without a null check.
	 */
	private ArrayList<ProductBean> products;

	public PluginLaunchConnector(Context context, View view, MiniLaunchActivity miniActivity,
			LaunchActivity launchActivity) {
		this.context = context;
		this.view = view;
		// The view must contain the list with this id; the adapter is attached lazily in
		// updateDeviceList.
		deviceList = (ListView) this.view.findViewById(R.id.plugin_launch_connect_list_view);

		this.miniActivity = miniActivity;
		this.launchActivity = launchActivity;
		deviceConfig = UserSession.getInstance(context);
	}
	
	public void setProducts(ArrayList<ProductBean> products) {
		this.products = products;
	}

	/**
	 * The first call creates the adapter and attaches it; later calls swap the list and refresh
	 * rows, keeping one adapter.
	 */
	public void updateDeviceList(List<BluetoothDevice> devList) {
		if (adapter == null) {
			adapter = new DeviceAdapter(devList);
			deviceList.setAdapter(adapter);
		} else {
			adapter.setDevices(devList);
		}
	}

	public void setVisible(boolean isVisible) {
		view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Only type 2 is handled, with addr carrying the model number; other types are ignored.
	 */
	@Override
	public void onData(int type, int resultLen, String addr, byte[] data) {
		if (type == 2) {
			deviceConfig.setModalNum(addr);
			AppLogger.info(TAG, "ridley.....bluetoothCallback()...modalNumber=" + addr);
			// Defaults used when neither the model number nor the name prefix matches: 3 motors,
			// device id 1.
			int motorNum = 3;
			int deviceId = 1;
			// Map the reported model number, or else the device name prefix, to a device id and motor count
			if (addr.contains("CST0201")) {
				motorNum = 3;
				deviceId = 1;
			} else if ("CST0401".equals(addr)) {
				motorNum = 1;
				deviceId = 2;
			} else if ("CST0205".equals(addr)) {
				motorNum = 2;
				deviceId = 3;
			} else if ("CST0501".equals(addr)) {
				motorNum = 2;
				deviceId = 4;
			} else if ("CST0202".equals(addr)) {
				motorNum = 3;
				deviceId = 5;
			} else if ("CST0204".equals(addr)) {
				motorNum = 2;
				deviceId = 6;
			} else if ("CST0208".equals(addr)) {
				motorNum = 2;
				deviceId = 7;
			} else if ("CST0207".equals(addr)) {
				motorNum = 2;
				deviceId = 9;
			} else if ("CST0203".equals(addr)) {
				motorNum = 2;
				deviceId = 10;
			} else if ("CST0203".equals(addr)) {
				motorNum = 1;
				deviceId = 11;
			} else if ("CST0203".equals(addr)) {
				motorNum = 1;
				deviceId = 12;
			} else if ("CST0203".equals(addr)) {
				motorNum = 1;
				deviceId = 13;
			} else if ("CST0301".equals(addr)) {
				motorNum = 2;
				deviceId = 14;
			} else if ("CST0303".equals(addr)) {
				motorNum = 1;
				deviceId = 15;
			} else if ("CST0302".equals(addr)) {
				motorNum = 1;
				deviceId = 16;
			} else if ("CST0308".equals(addr)) {
				motorNum = 1;
				deviceId = 17;
			} else if ("CST0402".equals(addr)) {
				motorNum = 2;
				deviceId = 18;
			} else if (deviceConfig.getDeviceName().startsWith("hackbuteer")
					|| deviceConfig.getDeviceName().startsWith("hackbutter")
					|| deviceConfig.getDeviceName().startsWith("hqs")) {
				motorNum = 3;
				deviceId = 1;
			} else if (deviceConfig.getDeviceName().startsWith("levo")) {
				motorNum = 1;
				deviceId = 2;
			} else if (deviceConfig.getDeviceName().startsWith("rigee")) {
				motorNum = 2;
				deviceId = 3;
			} else if (deviceConfig.getDeviceName().startsWith("ihole")) {
				motorNum = 2;
				deviceId = 4;
			} else if (deviceConfig.getDeviceName().startsWith("banana")) {
				motorNum = 3;
				deviceId = 5;
			} else if (deviceConfig.getDeviceName().startsWith("ninio")) {
				motorNum = 2;
				deviceId = 6;
			} else if (deviceConfig.getDeviceName().startsWith("venuzi")) {
				motorNum = 2;
				deviceId = 7;
			} else if (deviceConfig.getDeviceName().startsWith("viroll")) {
				motorNum = 2;
				deviceId = 9;
			} else if (deviceConfig.getDeviceName().startsWith("iv")) {
				motorNum = 2;
				deviceId = 10;
			} else if (deviceConfig.getDeviceName().startsWith("lava")) {
				motorNum = 2;
				deviceId = 14;
			} else if (deviceConfig.getDeviceName().startsWith("eros")) {
				motorNum = 1;
				deviceId = 15;
			} else if (deviceConfig.getDeviceName().startsWith("lagi")) {
				motorNum = 1;
				deviceId = 16;
			} else if (deviceConfig.getDeviceName().startsWith("papa")) {
				motorNum = 1;
				deviceId = 17;
			} else if (deviceConfig.getDeviceName().startsWith("ladi")) {
				motorNum = 2;
				deviceId = 18;
			}
			AppLogger.info(TAG, "ridley....modalNumber=" + addr);
			checkDeviceUse2(deviceId, motorNum);
		}
	}

	/**
	 * Completes a connection; it dereferences products, progressDialog and launchActivity, so all
	 * three must be set by now.
	 */
	private void checkDeviceUse2(int deviceId, int motorNum) {
		AppLogger.info(TAG, "ridley....checkDeviceUse()...deviceId=" + deviceId + " motorNum=" + motorNum);
		deviceConfig.setDeviceId(deviceId);
		deviceConfig.setMotorNum(motorNum);
		List<UserDevices> result = null;
		String userId = deviceConfig.getUserId();
		String deviceAddress = deviceConfig.getDeviceAddress();
		AppLogger.info(TAG, "ridley....userId=" + userId + " devAddr=" + deviceAddress);
		// LitePal query for rows matching both the session's user id and device address.
		result = DataSupport.where("userId=? and deviceAddress=?", userId, deviceAddress).find(UserDevices.class);
		// An existing row is only logged; otherwise a row marked used=1 is saved, so repeat
		// connections add no further rows.
		if (result != null && result.size() >= 1) {
			AppLogger.error(TAG, "ridley...该用户已经使用过该产品;" + result.get(0).toString());
		} else {
			AppLogger.error(TAG, "ridley...该用户第一次使用该设备");
			UserDevices userDevice = new UserDevices();
			userDevice.setUserId(deviceConfig.getUserId());
			userDevice.setDeviceAddress(deviceConfig.getDeviceAddress());
			userDevice.setDeviceName(deviceConfig.getDeviceName());
			userDevice.setDeviceId(deviceConfig.getDeviceId());
			userDevice.setUsed(1);
			userDevice.save();
		}
		launchActivity.connecting = true;
		PlayMusicApplication.refreshState();
		// Only the first product with the same device id applies; its motor count replaces the one
		// from the model mapping, and images and local-resource flags are copied into the session.
		// With no match, the mapped values stay.
		int len = products.size();
		for (int i = 0; i < len; i++) {
			ProductBean bean = products.get(i);
			if (deviceId != bean.getDeviceId()) {
				continue;
			}
			deviceConfig.setMotorNum(bean.getMotorNum());
			deviceConfig.setDeviceThumbPath(bean.getDeviceThumbPath());
			deviceConfig.setDevicePicPath(bean.getDevicePicPath());
			deviceConfig.setBgPicPath(bean.getBgPicPath());

			deviceConfig.setLocal(bean.isLocal());
			deviceConfig.setLocalBgImgRes(bean.getLoacalBgImgRes());
			deviceConfig.setLocalThumbRes(bean.getLocalThumbRes());
			AppLogger.info(TAG, "ridley....从设备列表中找到了该设备");
			break;
		}
		// isShowing guards a second dismiss when the timeout has already closed the dialog.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// Listeners for "action_connected" are notified before the activity returns result code 0
		// and finishes.
		Intent intent = new Intent("action_connected");
		launchActivity.sendBroadcast(intent);
		launchActivity.setResult(0);
		launchActivity.finish();
	}

	/**
	 * Adapter over the scanned device list; the list is held by reference and replaced wholesale
	 * by setDevices.
	 */
	class DeviceAdapter extends BaseAdapter {
		private List<BluetoothDevice> devices = null;

		public DeviceAdapter(List<BluetoothDevice> devices) {
			this.devices = devices;
		}

		public void setDevices(List<BluetoothDevice> devices) {
			this.devices = devices;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return devices.size();
		}

		@Override
		public Object getItem(int position) {
			return getDevice(position);
		}

		public BluetoothDevice getDevice(int position) {
			return devices.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows are recycled through the ViewHolder stored in the view's tag, inflating only when
		 * convertView is null.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;

			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.plugin_launch_search_list_item, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.plugin_launch_connect_list_item_iv);
				holder.nameText = (TextView) convertView.findViewById(R.id.plugin_launch_connect_list_item_name);
				holder.chooseIcon = (ImageView) convertView.findViewById(R.id.plugin_launch_connect_list_item_choose);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			BluetoothDevice device = getDevice(position);

			holder.icon.setBackgroundResource(R.mipmap.plugin_launch_connect_list_item_iv);
			holder.nameText.setText(device.getName());
			// The choose icon is reset on every bind, so a recycled row never shows a previous
			// selection.
			holder.chooseIcon.setBackgroundResource(R.mipmap.activity_launch_connect_unchoose);

			// A fresh listener is attached per bind, tying the click to this position's device and
			// holder.
			convertView.setOnClickListener(new DeviceClickListener(this, device, holder, PluginLaunchConnector.this));

			return convertView;
		}
	}

	/**
	 * Caches a row's three views so recycling skips findViewById.
	 */
	class ViewHolder {
		ImageView icon = null;
		TextView nameText = null;
		ImageView chooseIcon = null;

		private ViewHolder() {
		}
	}
}
