/*
 * Runs on BluetoothService's poll timer and requests a battery level read, which returns through
 * GattCallback as BLE_SIGNAL.
 */
package com.galledex.ble;

import com.galledex.utils.AppConstants;

import java.util.TimerTask;

/**
 * 连接成功后的定时轮询(每3s读取一次电量特征值)
 */
class PollTask extends TimerTask {
    final BluetoothService owner;

    PollTask(BluetoothService service) {
        owner = service;
    }

    @Override
    public void run() {
        owner.readCharacteristic(AppConstants.BATTERY_SERVICE_UUID, AppConstants.BATTERY_LEVEL_CHAR_UUID, null);
    }
}
