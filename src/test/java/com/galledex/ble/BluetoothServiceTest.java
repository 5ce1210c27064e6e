/*
 * Exercises BluetoothService against Robolectric's Bluetooth shadows: scanning, connecting to a
 * toy whose GATT services are registered as discoverable beforehand, writing a command, receiving
 * a notification and recovering from a dropped link. Every report the service makes reaches the
 * events queue through the data listener set in setUp. next(type) pulls the first report of the
 * wanted type and discards the others, so a test must ask for reports in the order the service
 * sends them. Each test disconnects the service in tearDown.
 */
package com.galledex.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.galledex.utils.AppConstants;

import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * The toy is Robolectric's Bluetooth shadows; what they never answer by themselves (a drop, a
 * notification) is fed to the app's own GATT callback.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothServiceTest {
    private static final String ADDRESS = "00:11:22:33:44:55";

    /**
     * Holds one {type, signal, model, value} array per report, in the listener's argument order;
     * reports may come from any thread, and the blocking queue lets next() wait for them.
     */
    private final LinkedBlockingQueue<Object[]> events = new LinkedBlockingQueue<Object[]>();
    private BluetoothService service;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        service = BluetoothService.getInstance();
        // A false from init fails every test here before any Bluetooth call.
        assertTrue(service.init(context));
        service.setDataListener((type, signal, model, value) -> events.add(new Object[] { type, signal, model, value }));
    }

    @After
    public void tearDown() {
        // Drops any link the test left open so it cannot carry into the next test.
        service.disconnectDevice();
    }

    /**
     * Returns the first queued report of this type and drops the others taken on the way. It waits
     * up to 5 s for each report, so it fails only after 5 s with no report at all, not after 5 s
     * in total. Example: with SIGNAL then CONNECTED queued, next(BLE_CONNECTED) drops the SIGNAL,
     * and a later next(BLE_SIGNAL) must wait for a new one.
     */
    private Object[] next(int type) throws InterruptedException {
        for (Object[] e = events.poll(5, TimeUnit.SECONDS); e != null; e = events.poll(5, TimeUnit.SECONDS)) {
            if ((Integer) e[0] == type) {
                return e;
            }
        }
        throw new AssertionError("no event " + type);
    }

    /**
     * Builds a characteristic with the given properties and no permissions, sets its starting
     * value (null for the write and notify ones) and adds it to the service.
     */
    private static BluetoothGattCharacteristic characteristic(BluetoothGattService s, UUID uuid, int properties, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties, 0);
        c.setValue(value);
        // Every characteristic gets a descriptor with the standard Bluetooth client characteristic
        // configuration UUID, the descriptor that is written to switch notifications on.
        c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
        s.addCharacteristic(c);
        return c;
    }

    /** Connects to a toy whose model reads "TOY-1" and whose battery reads 100. */
    private BluetoothGatt connectToy() throws InterruptedException {
        service.connect(ADDRESS);
        // connect only opens the GATT client; the state stays CONNECTING until the shadow reports
        // the connection at the end of this method.
        assertEquals(BluetoothService.STATE_CONNECTING, service.getConnectionState());
        // The service's gatt field is read directly, because the shadow of that client is what
        // receives the services and the connection event.
        BluetoothGatt gatt = service.gatt;
        BluetoothGattService info = new BluetoothGattService(AppConstants.DEVICE_INFO_SERVICE_UPPER_UUID, 0);
        characteristic(info, AppConstants.MODEL_NUMBER_UPPER_UUID, BluetoothGattCharacteristic.PROPERTY_READ, "TOY-1".getBytes());
        BluetoothGattService battery = new BluetoothGattService(AppConstants.BATTERY_SERVICE_UUID, 0);
        characteristic(battery, AppConstants.BATTERY_LEVEL_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_READ, new byte[] { 100 });
        BluetoothGattService toy = new BluetoothGattService(AppConstants.SERVICE_FFF0_UUID, 0);
        characteristic(toy, AppConstants.CHAR_FFF3_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, null);
        characteristic(toy, AppConstants.CHAR_FFF4_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null);
        // Services are registered before notifyConnection so that the discovery that follows the
        // connection can find them.
        shadowOf(gatt).addDiscoverableService(info);
        shadowOf(gatt).addDiscoverableService(battery);
        shadowOf(gatt).addDiscoverableService(toy);
        // Fires a connected state change on the app's own GATT callback, the start of the path
        // that ends in the BLE_CONNECTED report.
        shadowOf(gatt).notifyConnection(ADDRESS);
        return gatt;
    }

    @Test
    public void scanPassesFoundToyByNameUntilStopped() {
        BluetoothDevice[] found = new BluetoothDevice[1];
        service.setDeviceListener(device -> found[0] = device);
        service.startScan();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice toy = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(toy).setName("hqs_toy");
        // getSingleLeScanCallback requires exactly one registered legacy LE scan callback, so
        // startScan must have registered it; the fake result has RSSI -40 and an empty scan
        // record.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(toy, -40, new byte[0]);
        assertEquals("hqs_toy", found[0].getName());
        service.stopScan();
        // stopScan must remove that callback again.
        assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    @Test
    public void connectingReadsModelThenPollsBattery() throws Exception {
        connectToy();
        // Index 2 is the model argument, read from the model-number characteristic that connectToy
        // sets to TOY-1.
        assertEquals("TOY-1", next(BluetoothService.BLE_CONNECTED)[2]);
        assertEquals(BluetoothService.STATE_CONNECTED, service.getConnectionState());
        // 100 on the battery characteristic is reported as 100 * 63 / 100 + 25.
        assertEquals(88, next(BluetoothService.BLE_SIGNAL)[1]);
    }

    @Test
    public void commandReachesWriteCharacteristicAndNotificationReachesListener() throws Exception {
        BluetoothGatt gatt = connectToy();
        next(BluetoothService.BLE_CONNECTED);
        // Builds one command segment from 6, 1 and the hex text 70FF05; the assertion below fixes
        // its exact bytes.
        byte[] segment = DirectiveCommands.getInstance().buildEncryptedCommand(6, 1, "70FF05", null);
        // The write names the ALT service and characteristic UUIDs, yet the bytes must land on the
        // toy's client, which was built with the plain FFF0 and FFF3 UUIDs.
        assertTrue(service.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, segment));
        assertArrayEquals(new byte[] { (byte) 0xB7, 6, 1, 0x70, (byte) 0xFF, 5 }, shadowOf(gatt).getLatestWrittenBytes());

        service.setNotification(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF4_UUID, true);
        // The notify characteristic is taken from the service that connectToy registered, so the
        // value set next is the one the callback reads.
        BluetoothGattCharacteristic notify = gatt.getService(AppConstants.SERVICE_FFF0_UUID).getCharacteristic(AppConstants.CHAR_FFF4_UUID);
        notify.setValue(new byte[] { 1, 2, 3 });
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        // The value report carries the notification's kind at index 1 and the raw bytes at index
        // 3.
        Object[] e = next(BluetoothService.BLE_VALUE);
        assertEquals(BluetoothService.NOTIFIATION_FFF1, e[1]);
        assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) e[3]);
    }

    @Test
    public void droppedLinkRetriesThenReportsFailure() throws Exception {
        BluetoothGatt gatt = connectToy();
        next(BluetoothService.BLE_CONNECTED);
        // Status 0 is GATT success, so this is a plain drop of an established link; the service
        // answers it with BLE_DISCONNECTED and a reconnect attempt.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 0, BluetoothProfile.STATE_DISCONNECTED);
        next(BluetoothService.BLE_DISCONNECTED);
        // The retry is a new GATT client for the same toy; it never answers.
        assertNotNull(service.gatt);
        assertTrue(service.gatt != gatt);
        assertEquals(ADDRESS, service.gatt.getDevice().getAddress());
        // The new client never connects, so BLE_RECONNECT_FAILED has to arrive within next's 5 s
        // wait.
        next(BluetoothService.BLE_RECONNECT_FAILED);
        // reconnectFailed is static, so it is read from the class rather than from this instance.
        assertTrue(BluetoothService.reconnectFailed);
        assertEquals(BluetoothService.STATE_DISCONNECTED, service.getConnectionState());
    }
}
