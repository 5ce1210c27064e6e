/*
 * Receives GATT events for BluetoothService and drives its connection steps by writing straight
 * into the service's package-private fields. When the link comes up it ends any pending reconnect
 * and starts service discovery, and discovery then triggers a read of the model number
 * characteristic. Each successful read, and each notification, goes to handleCharacteristic. When
 * the link drops it stops polling and marks the state disconnected, and unless disconnectDevice
 * set userDisconnect it reports BLE_DISCONNECTED and starts reConnectDevice.
 */
package com.galledex.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;

/**
 * BluetoothService GATT event callback.
 */
class GattCallback extends BluetoothGattCallback {
    /**
     * The service whose fields these callbacks read and change.
     */
    final BluetoothService owner;

    GattCallback(BluetoothService service) {
        owner = service;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        AppLogger.info("KXBluetoothService", "corin...onConnectionStateChange()....newState=" + newState);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // A successful connection ends any pending reconnect before ReconnectTask can declare
            // it failed.
            if (owner.reconnectTimer != null) {
                owner.reconnectTimer.cancel();
                owner.reconnectTimer = null;
            }
            owner.reconnecting = false;
            // Uses owner.gatt, not the gatt parameter. These differ if connect has been
            // called again since.
            owner.gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // Polling stops on every drop, so no further reads are issued on the closed link.
            owner.stopPolling();
            owner.connectionState = BluetoothService.STATE_DISCONNECTED;
            if (owner.userDisconnect) {
                AppLogger.error("KXBluetoothService", "corin...蓝牙断开连接，是人为断开连接");
            } else {
                AppLogger.error("KXBluetoothService", "corin...蓝牙断开连接，是设备断开连接，需要重连");
                // While an attempt is already pending, further drops neither notify the listener
                // nor start another attempt.
                if (!owner.reconnecting) {
                    if (owner.dataListener != null) {
                        owner.dataListener.onData(BluetoothService.BLE_DISCONNECTED, 0, "", null);
                    }
                    owner.reConnectDevice(owner.address);
                }
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        AppLogger.info("KXBluetoothService", "corin...onServicesDiscovered()....status=" + status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // If the device info service or the model characteristic is missing, no read is made,
            // so the state stays CONNECTING and no BLE_CONNECTED is sent.
            BluetoothGattService deviceInfoService = gatt.getService(AppConstants.DEVICE_INFO_SERVICE_UPPER_UUID);
            if (deviceInfoService != null) {
                AppLogger.info("KXBluetoothService", "corin....找到设备信息服务");
                BluetoothGattCharacteristic modelChar = deviceInfoService.getCharacteristic(AppConstants.MODEL_NUMBER_UPPER_UUID);
                if (modelChar != null) {
                    AppLogger.info("KXBluetoothService", "corin....找到ModalNumString特征值");
                    gatt.readCharacteristic(modelChar);
                } else {
                    AppLogger.info("KXBluetoothService", "corin....为找到ModalNumString特征值");
                }
            }
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        if (status == BluetoothGatt.GATT_SUCCESS && owner.dataListener != null) {
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Failed reads are dropped without notifying the listener.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            owner.handleCharacteristic(characteristic);
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        owner.handleCharacteristic(characteristic);
    }
}
