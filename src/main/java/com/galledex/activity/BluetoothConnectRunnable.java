/*
 * Updates LaunchActivity's UI for a found Bluetooth device. A device not yet listed is added to
 * foundDevices, the connect panel is refreshed and slid in, and the hint text replaces the search
 * text.
 */
package com.galledex.activity;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.galledex.hackbuteer.R;

/**
 * 设备UI更新
 */
class BluetoothConnectRunnable implements Runnable {
    final LaunchActivity activity;
    final BluetoothDevice bt;


    BluetoothConnectRunnable(LaunchActivity launchActivity, BluetoothDevice bluetoothDevice) {
        super();
        this.activity = launchActivity;
        this.bt = bluetoothDevice;
    }


    @Override
    public void run() {
        // The contains check keeps duplicates out of foundDevices, so a device found again only
        // hides the buttons below.
        if(!activity.foundDevices.contains(bt)) {
            activity.connectPanel.setVisible(true);
            activity.normalText.setVisibility(View.VISIBLE);
            activity.normalText.setText(activity.getResources().getString(R.string.plugin_launch_connect_hint));
            activity.searchText.setVisibility(View.GONE);
            activity.foundDevices.add(bt);
            activity.connectPanel.updateDeviceList(activity.foundDevices);
            activity.animateConnectPanelIn();
        }
        // Runs for every call, whether or not the device was new.
        activity.searchButton.setVisibility(View.GONE);
        activity.cancelButton.setVisibility(View.GONE);
    }
}
