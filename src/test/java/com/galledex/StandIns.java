/*
 * Test helpers built on static state. screen records every Robolectric ActivityController it
 * builds, so that endScreens can close them. startServer and stopServer set and clear the
 * hackbuteer.server system property around a VendorServer, and login reads a token from its JSON
 * reply. connectToy brings BluetoothService to the connected state against shadowed GATT services.
 * Because the screens list is static, a test that skips endScreens leaves its screens to the next
 * test that calls it.
 */
package com.galledex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;

import com.galledex.ble.BluetoothService;
import com.galledex.utils.AppConstants;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import vendor.VendorServer;

/** The demo account's login and a connected toy, shared by the tests that need both. */
public final class StandIns {

    /**
     * No instances; every member is static.
     */
    private StandIns() {
    }

    /**
     * Shared by every test in the JVM; only endScreens empties it.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    /** A screen as Robolectric builds it; endScreens ends it. */
    public static <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen;
    }

    public static <T extends Activity> ActivityController<T> screen(Class<T> type) {
        return screen(type, null);
    }

    /** Ends every screen the test built, newest first, also after a failed assert: none stays registered. */
    public static void endScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
        screens.clear();
    }

    /**
     * Each 100 ms step sleeps 10 ms of real time, giving other threads a turn, then advances the
     * main Looper by 100 ms; idle(250) runs three steps, so 300 ms pass on the Looper.
     */
    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The server stand-in on a free loopback port, with the app pointed at it. */
    public static VendorServer startServer() throws Exception {
        // Port 0 lets VendorServer take a free port, which baseUrl then reports.
        VendorServer server = new VendorServer(0);
        System.setProperty("hackbuteer.server", server.baseUrl());
        return server;
    }

    /** Stops the server stand-in and points the app back at its own URLs. */
    public static void stopServer(VendorServer server) {
        // The property is cleared before the server stops.
        System.clearProperty("hackbuteer.server");
        server.stop();
    }

    /** Logs the seeded demo account in to the server stand-in; its token. */
    public static String login(VendorServer server) throws Exception {
        // Posts a fixed JSON login body to api.php with a=login and returns the string at
        // InfoList.token; a reply without it makes this throw, which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api.php?a=login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"username\":\"demo@example.com\",\"password\":\"fe9d483299598c8a8a7727714d57daa4\"}".getBytes(StandardCharsets.UTF_8));
        }
        // InputStream.readAllBytes needs Java 9 or later.
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("InfoList").get("token").getAsString();
    }

    /** Connects a toy whose FFF3 records every value written to it. */
    public static List<byte[]> connectToy(Application app) throws Exception {
        final List<byte[]> written = new ArrayList<byte[]>();
        BluetoothService service = BluetoothService.getInstance();
        service.init(app);
        // Clears the data listener before connecting, so no listener receives the toy's traffic.
        service.setDataListener(null);
        service.connect("00:11:22:33:44:55");
        // Reads the private gatt field by reflection to get the connection object whose shadow
        // serves the services below.
        java.lang.reflect.Field link = BluetoothService.class.getDeclaredField("gatt");
        link.setAccessible(true);
        BluetoothGatt gatt = (BluetoothGatt) link.get(service);
        // A device-information service whose model-number characteristic reads as TOY-1.
        BluetoothGattService info = new BluetoothGattService(AppConstants.DEVICE_INFO_SERVICE_UPPER_UUID, 0);
        BluetoothGattCharacteristic model = new BluetoothGattCharacteristic(AppConstants.MODEL_NUMBER_UPPER_UUID, BluetoothGattCharacteristic.PROPERTY_READ, 0);
        model.setValue("TOY-1".getBytes());
        info.addCharacteristic(model);
        shadowOf(gatt).addDiscoverableService(info);
        BluetoothGattService toy = new BluetoothGattService(AppConstants.SERVICE_FFF0_UUID, 0);
        // Every value set on FFF3 is appended to the returned list under its lock; a test that
        // reads the list while the service runs should take the same lock.
        toy.addCharacteristic(new BluetoothGattCharacteristic(AppConstants.CHAR_FFF3_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, 0) {
            @Override
            public boolean setValue(byte[] value) {
                synchronized (written) {
                    written.add(value);
                }
                return super.setValue(value);
            }
        });
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(AppConstants.CHAR_FFF4_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new android.bluetooth.BluetoothGattDescriptor(java.util.UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
        toy.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(toy);
        // The services are added before the connection is reported, so discovery finds them.
        shadowOf(gatt).notifyConnection("00:11:22:33:44:55");
        // Polls up to 50 times, about 5 s of Looper time, then asserts, so a connection that never
        // completes fails here rather than later in the test.
        for (int t = 0; t < 50 && service.getConnectionState() != BluetoothService.STATE_CONNECTED; t++) {
            idle(100);
        }
        assertEquals(BluetoothService.STATE_CONNECTED, service.getConnectionState());
        return written;
    }
}
