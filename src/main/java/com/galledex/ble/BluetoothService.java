/*
 * Wraps the platform Bluetooth adapter as a process-wide singleton that scans for LE devices,
 * keeps one GATT connection opened by address, and reads, writes and subscribes to characteristics
 * on it. ScanCallback and GattCallback reach back into its package-private fields: gatt,
 * connectionState, address, userDisconnect, reconnecting and the listeners. Every read result and
 * notification ends in handleCharacteristic, which reports to the DataListener. init must run
 * first, because until then the adapter is null and scanning and connect do nothing. A link counts
 * as connected only once the model number characteristic has been read, and that read also starts
 * battery polling every 3 s; a drop the app did not request starts reConnectDevice, and its
 * ReconnectTask gives up after 3 s.
 */
package com.galledex.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;
import com.galledex.utils.DeviceUtils;

import java.util.Timer;
import java.util.UUID;

/**
 * 蓝牙扫描、连接、读写以及轮询
 */
public class BluetoothService {

    private static final String TAG = "KXBluetoothService";
    /**
     * The single instance, created lazily by getInstance and kept for the life of the process.
     */
    private static BluetoothService instance;

    private Context context;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    /**
     * Holds one of the STATE_ values: connect sets CONNECTING, handleCharacteristic sets CONNECTED
     * only after the model number is read, and disconnectDevice or a GATT drop sets DISCONNECTED.
     */
    int connectionState;
    /**
     * Last level derived in handleCharacteristic from the battery characteristic; it stays 0 until
     * the first read arrives.
     */
    private int signalLevel;
    private BluetoothAdapter.LeScanCallback scanCallback = new ScanCallback(this);
    /**
     * The one open connection; connect closes any previous one before replacing it, and
     * disconnectDevice closes it and sets it to null.
     */
    BluetoothGatt gatt;
    private final BluetoothGattCallback gattCallback = new GattCallback(this);

    /**
     * Last address given to connect, which GattCallback passes to reConnectDevice after a drop the
     * app did not request.
     */
    String address;
    /**
     * Set by disconnectDevice and cleared by connect. GattCallback reads it to decide
     * whether a drop should trigger a reconnect.
     */
    boolean userDisconnect;
    /**
     * Non-null only while a reconnect attempt is pending; GattCallback cancels it when the link
     * comes up, ReconnectTask on its first run, and disconnectDevice on request.
     */
    Timer reconnectTimer;
    /**
     * True from reConnectDevice until the link comes up or ReconnectTask runs; while it is true,
     * no second attempt can start.
     */
    boolean reconnecting;
    /**
     * disconnectDevice clears it first, and ReconnectTask sets it after its own disconnectDevice
     * call, so it stays true after a failed reconnect until the next disconnectDevice.
     */
    public static boolean reconnectFailed;
    private Timer pollTimer;

    /**
     * Event kinds passed as the first argument of DataListener.onData.
     */
    public static final int BLE_SIGNAL = 1;
    public static final int BLE_CONNECTED = 2;
    public static final int BLE_RECONNECT_FAILED = 3;
    public static final int BLE_VALUE = 4;
    public static final int BLE_DISCONNECTED = 5;
    /** onData's second argument for a notification, which comes with BLE_VALUE. */
    public static final int NOTIFIATION_FFF1 = 0;

    public interface DeviceListener {
        void onDeviceFound(BluetoothDevice device);
    }

    public interface DataListener {
        /**
         * signal carries signalLevel for BLE_SIGNAL, model carries the model number string for
         * BLE_CONNECTED, and value carries the raw bytes for BLE_VALUE; arguments that do not
         * apply are 0, "" or null.
         */
        void onData(int type, int signal, String model, byte[] value);
    }

    DeviceListener deviceListener;
    DataListener dataListener;

    public static BluetoothService getInstance() {
        if (instance == null) {
            instance = new BluetoothService();
        }
        return instance;
    }

    private BluetoothService() {
    }

    /**
     * Returns false only when the system has no Bluetooth service; a null adapter still returns
     * true, after which scanning and connect do nothing. The adapter is switched on if it is off.
     */
    public boolean init(Context ctx) {
        context = ctx;
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            AppLogger.info(TAG, "corin...蓝牙初始化失败");
            return false;
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        enableAdapter();
        AppLogger.info(TAG, "corin...蓝牙初始化成功");
        return true;
    }

    protected void enableAdapter() {
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
    }

    /**
     * Uses the legacy startLeScan with the shared scanCallback object, and stopScan must pass that
     * same object for the scan to stop; found devices go to deviceListener.
     */
    public void startScan() {
        if (bluetoothAdapter != null) {
            AppLogger.info(TAG, "corin...startScanBLE()");
            boolean leScan = bluetoothAdapter.startLeScan(scanCallback);
            AppLogger.info(TAG, "corin.....leScan=" + leScan);
        }
    }

    public void stopScan() {
        AppLogger.info(TAG, "corin...stopScanBLE()");
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(scanCallback);
        }
    }

    public int getConnectionState() {
        return connectionState;
    }

    public int getSignalLevel() {
        return signalLevel;
    }

    /**
     * Ignored while an attempt is pending. It connects at once, then arms a timer that
     * ReconnectTask cancels on its first run, so the check runs once, 3000 ms later.
     */
    public void reConnectDevice(String strAddr) {
        AppLogger.error(TAG, "corin...reConnectDevice()...重连蓝牙");
        if (!reconnecting) {
            reconnecting = true;
            address = strAddr;
            connect(address);
            reconnectTimer = new Timer();
            reconnectTimer.schedule(new ReconnectTask(this), 3000, 1);
        }
    }

    // 连接设备
    public void connect(String strAddr) {
        // An empty address or a missing adapter returns with no change of state.
        if (TextUtils.isEmpty(strAddr) || bluetoothAdapter == null) {
            AppLogger.info(TAG, "corin...connectDevice()....连接的设备地址是null");
            return;
        }
        AppLogger.info(TAG, "corin...connectDevice()....strAddr=" + strAddr);
        // Closes the previous connection before opening a new one, so the old client is not left
        // open.
        if (gatt != null) {
            gatt.close();
        }
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(strAddr);
        if (device != null) {
            connectionState = STATE_CONNECTING;
            // autoConnect is false, so this is a direct attempt; its events arrive in
            // gattCallback.
            gatt = device.connectGatt(context, false, gattCallback);
            address = strAddr;
            // Clearing the flag lets a later drop trigger a reconnect.
            userDisconnect = false;
        }
    }

    public void disconnectDevice() {
        // Set before closing, so that if GattCallback reports the drop it treats it as requested
        // and does not reconnect.
        userDisconnect = true;
        reconnectFailed = false;
        connectionState = STATE_DISCONNECTED;
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
        stopPolling();
    }

    /**
     * The read is asynchronous: the value comes back through GattCallback.onCharacteristicRead to
     * handleCharacteristic. A missing service is logged; a null gatt or a missing characteristic
     * is ignored without a log.
     */
    public void readCharacteristic(UUID service, UUID character, byte[] data) {
        if (gatt != null) {
            BluetoothGattService service2 = gatt.getService(service);
            if (service2 == null) {
                AppLogger.error(TAG, "corin...从特征值内读数据失败...uuid=" + character.toString());
                return;
            }
            BluetoothGattCharacteristic charac = service2.getCharacteristic(character);
            if (charac != null) {
                charac.getProperties();
                if (data != null) {
                    charac.setValue(data);
                }
                gatt.readCharacteristic(charac);
            }
        }
    }

    /**
     * Returns true only when gatt, service and characteristic all exist and
     * gatt.writeCharacteristic accepted the request; acceptance does not mean the write has
     * completed.
     */
    public boolean writeCharacteristic(UUID service, UUID character, byte[] data) {
        boolean flag = false;
        if (gatt != null) {
            BluetoothGattService service2 = gatt.getService(service);
            if (service2 == null) {
                AppLogger.error(TAG, "corin...往该特征值内写数据失败...uuid=" + character.toString());
                return false;
            }
            BluetoothGattCharacteristic characteristic = service2.getCharacteristic(character);
            if (characteristic != null) {
                characteristic.setValue(data);
                flag = gatt.writeCharacteristic(characteristic);
            }
        }
        return flag;
    }

    /**
     * Turns on local routing of changes for the characteristic and writes the descriptor that has
     * the standard client characteristic configuration UUID; later changes reach
     * handleCharacteristic through onCharacteristicChanged.
     */
    public void setNotification(UUID serviceUuid, UUID characteristicUuid, boolean enabled) {
        if (gatt != null) {
            BluetoothGattService service = gatt.getService(serviceUuid);
            if (service == null) {
                AppLogger.error(TAG, "corin...设置监听特征值失败...uuid=" + characteristicUuid.toString());
                return;
            }
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
            boolean retFlag = gatt.setCharacteristicNotification(characteristic, enabled);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID
                    .fromString("00002902-0000-1000-8000-00805f9b34fb"));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            boolean retFlagDes = gatt.writeDescriptor(descriptor);
            AppLogger.info(TAG, "corin....开启监听压力传感器设置结果 retFlag=" + retFlag + " retFlagDes=" + retFlagDes);
        }
    }

    /**
     * Cancels any running poll timer first so that only one PollTask runs; the first read is
     * immediate, then one follows every 3000 ms.
     */
    public void startPolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        pollTimer = new Timer();
        pollTimer.schedule(new PollTask(this), 0, 3000);
    }

    public void stopPolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * True when either the GPS or the network location provider is on; it uses the context
     * argument, not the stored one.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps_enabled || network_enabled;
    }

    /**
     * Dispatches on the characteristic UUID, compared as strings; other UUIDs are ignored.
     */
    void handleCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (characteristic != null) {
            if (AppConstants.BATTERY_LEVEL_CHAR_UUID.toString().equals(characteristic.getUuid().toString())) {
                // The decode round-trip yields the unsigned first byte, which is scaled by 63/100
                // in integer math and then has 25 added: a raw 100 gives 6300/100 + 25 = 88, 0
                // gives 25, and 255 gives 16065/100 + 25 = 185.
                signalLevel = Integer.decode("0x" + Integer.toHexString(characteristic.getValue()[0] & 255)).intValue() * 63 / 100 + 25;
                if (dataListener != null) {
                    dataListener.onData(BLE_SIGNAL, signalLevel, "", null);
                }
            } else if (AppConstants.CHAR_FFF4_UUID.toString().equals(characteristic.getUuid().toString())) {
                // FFF4 data is forwarded unchanged, with signal 0.
                byte[] data = characteristic.getValue();
                if (dataListener != null) {
                    dataListener.onData(BLE_VALUE, 0, "", data);
                }
            } else if (AppConstants.MODEL_NUMBER_UPPER_UUID.toString().equals(characteristic.getUuid().toString())) {
                AppLogger.info(TAG, "corin....设备连接成功");
                String stringValue = DeviceUtils.bytesToString(characteristic.getValue());
                connectionState = STATE_CONNECTED;
                if (dataListener != null) {
                    dataListener.onData(BLE_CONNECTED, 0, stringValue, null);
                }
                startPolling();
            }
        }
    }

    public void setDeviceListener(DeviceListener listener) {
        deviceListener = listener;
    }

    public void setDataListener(DataListener listener) {
        AppLogger.info(TAG, "corin....setBluetoothListener()....");
        dataListener = listener;
    }
}
