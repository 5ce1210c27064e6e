/*
 * Passes each LE scan result to BluetoothService's deviceListener, ignoring rssi and the scan
 * record; results that arrive while no listener is set are only logged.
 */
package com.galledex.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.galledex.utils.AppLogger;

/**
 * BluetoothService scan result callback.
 */
class ScanCallback implements BluetoothAdapter.LeScanCallback {
    final BluetoothService owner;

    ScanCallback(BluetoothService service) {
        owner = service;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        AppLogger.info("KXBluetoothService", "corin...onLeScan()....addr=" + device.getAddress());
        if (owner.deviceListener != null) {
            owner.deviceListener.onDeviceFound(device);
        }
    }
}
