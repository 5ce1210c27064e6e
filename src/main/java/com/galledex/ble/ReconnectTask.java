/*
 * Runs once on the reconnect timer: it cancels that timer and clears reconnecting, then, if the
 * link is still not connected, calls disconnectDevice, which also stops later automatic
 * reconnects.
 */
package com.galledex.ble;

import com.galledex.utils.AppLogger;

import java.util.TimerTask;

/**
 * 重连开始 3 秒后检查连接状态，未连接则断开并通知上层
 */
class ReconnectTask extends TimerTask {
    final BluetoothService owner;

    ReconnectTask(BluetoothService service) {
        owner = service;
    }

    @Override
    public void run() {
        if (owner.reconnectTimer != null) {
            owner.reconnectTimer.cancel();
            owner.reconnectTimer = null;
        }
        owner.reconnecting = false;
        // reconnectFailed is set, and BLE_RECONNECT_FAILED sent, only when a listener is present.
        if (owner.connectionState != BluetoothService.STATE_CONNECTED) {
            AppLogger.error("KXBluetoothService", "corin...3秒后重连蓝牙失败，通知上层界面");
            owner.disconnectDevice();
            if (owner.dataListener != null) {
                BluetoothService.reconnectFailed = true;
                owner.dataListener.onData(BluetoothService.BLE_RECONNECT_FAILED, 0, "", null);
            }
        }
    }
}
