/*
 * Drives the main screen and the screens it opens through Robolectric, against a local HTTP server
 * and a simulated Bluetooth toy. setUp starts the server, logs in over HTTP, fills the user
 * session from the reply and then connects the toy. connectToy gives the toy its GATT services and
 * wraps the app's GATT callback, so each FFF3 write reported back is copied into the written list.
 * Tests tap views, open started screens with follow and row, and pump the main looper with waitFor
 * until bytes appear in written, the server holds the expected custom modes, or a screen reaches
 * the expected state. tearDown closes the screens, disconnects the toy and stops the server.
 */
package com.galledex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.db.CustomModeType;
import com.galledex.db.ModeTwelveType;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.ApiUrls;
import com.galledex.utils.AppConstants;
import com.galledex.utils.PasswordHasher;
import com.galledex.utils.UserSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.galledex.StandIns;

import vendor.VendorServer;

/**
 * The main screen and its toy. The toy is Robolectric's Bluetooth shadows (what it is
 * sent on FFF3 is recorded); the server is the vendor stand-in, logged in as the seed user.
 */
@RunWith(RobolectricTestRunner.class)
public class HBMainActivityTest {
    /**
     * The toy's address, used for the connect and the session, and as the deviceId column in local
     * database queries.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";

    /**
     * Snapshots of FFF3 values in write order; wrote locks the list while scanning it, because
     * iterating a synchronized list needs the caller to hold its lock.
     */
    private final List<byte[]> written = Collections.synchronizedList(new ArrayList<byte[]>());
    private VendorServer server;
    private BluetoothService toy;
    /**
     * The GATT object made by the latest connect; tests call through its shadow to change write
     * results.
     */
    private BluetoothGatt gatt;
    /**
     * The app's own GATT callback. The wrapper forwards to it, and
     * tappedModePlaysOnToyAndSurvivesDrop calls it directly to simulate a dropped link.
     */
    private BluetoothGattCallback appCallback;
    private PlayMusicApplication app;

    @Before
    public void setUp() throws Exception {
        // The server must be running before the login post below, which goes through
        // ApiClient.url.
        server = StandIns.startServer();
        app = PlayMusicApplication.getInstance();
        // The login screen's steps: the server's login, then the session.
        JsonObject info = post(ApiUrls.LOGIN_URL, "{\"username\":\"demo@example.com\",\"password\":\""
                + PasswordHasher.hash("demo") + "\"}").getAsJsonObject("InfoList");
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        session.setUid(info.get("uid").getAsString());
        session.setNickname(info.get("nickname").getAsString());
        session.setSex(info.get("sex").getAsInt());
        session.setToken(info.get("token").getAsString());
        session.setUsername("demo@example.com");
        session.setLoggedIn(true);
        // The session is pointed at device id 1 and ADDRESS, the same pair the custom-mode posts
        // and database queries below use.
        session.setDeviceId(1);
        session.setDeviceAddress(ADDRESS);
        session.setMessageTipEnabled(false);
        // The toy is connected last, once the session is filled in.
        connectToy();
    }

    @After
    public void tearDown() {
        // Screens are ended before the toy disconnects and the server stops.
        StandIns.endScreens();
        toy.disconnectDevice();
        StandIns.stopServer(server);
    }

    /**
     * Posts a JSON body and parses the whole reply as one JSON object. HttpURLConnection's
     * getInputStream throws on an HTTP error status, so a failed request ends the test with an
     * exception instead of returning a value.
     */
    private static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiClient.url(path)).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Adds a characteristic with the given properties and initial value to the service. Each one
     * also gets the standard Client Characteristic Configuration descriptor (0x2902), the one an
     * app writes to turn on notifications.
     */
    private static void characteristic(BluetoothGattService s, UUID uuid, int properties, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties, 0);
        c.setValue(value);
        c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0));
        s.addCharacteristic(c);
    }

    /** The toy answers the service discovery and the model read; its FFF3 writes are recorded. */
    private void connectToy() {
        // The service is initialised with the application context, and its data listener is
        // cleared before connecting.
        toy = BluetoothService.getInstance();
        toy.init(RuntimeEnvironment.getApplication());
        toy.setDataListener(null);
        toy.connect(ADDRESS);
        // Each connect adds a BluetoothGatt to the device's shadow, so the last entry in the list
        // belongs to the connect just made.
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)).getBluetoothGatts();
        gatt = gatts.get(gatts.size() - 1);
        // Three services are offered for discovery: device info with a model number of HB-1,
        // battery at level 100, and FFF0 with writable FFF3 and notifying FFF4.
        BluetoothGattService info = new BluetoothGattService(AppConstants.DEVICE_INFO_SERVICE_UPPER_UUID, 0);
        characteristic(info, AppConstants.MODEL_NUMBER_UPPER_UUID, BluetoothGattCharacteristic.PROPERTY_READ, "HB-1".getBytes());
        BluetoothGattService battery = new BluetoothGattService(AppConstants.BATTERY_SERVICE_UUID, 0);
        characteristic(battery, AppConstants.BATTERY_LEVEL_CHAR_UUID, BluetoothGattCharacteristic.PROPERTY_READ, new byte[] { 100 });
        BluetoothGattService fff0 = new BluetoothGattService(AppConstants.SERVICE_FFF0_UUID, 0);
        characteristic(fff0, AppConstants.CHAR_FFF3_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, null);
        characteristic(fff0, AppConstants.CHAR_FFF4_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, null);
        shadowOf(gatt).addDiscoverableService(info);
        shadowOf(gatt).addDiscoverableService(battery);
        shadowOf(gatt).addDiscoverableService(fff0);
        // The app's callback is read from the shadow before it is replaced, so the wrapper can
        // pass each event on to it.
        appCallback = shadowOf(gatt).getGattCallback();
        // Only these five events are forwarded. Any other callback, such as a descriptor write,
        // goes to BluetoothGattCallback's empty base methods and never reaches the app.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                appCallback.onConnectionStateChange(g, status, state);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                appCallback.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                appCallback.onCharacteristicRead(g, c, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                if (c.getUuid().equals(AppConstants.CHAR_FFF3_UUID)) {
                    // The value is cloned because the characteristic object is reused, and its
                    // value can be replaced by a later write before the test reads it.
                    written.add(c.getValue().clone());
                }
                appCallback.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                appCallback.onCharacteristicChanged(g, c);
            }
        });
        // Reporting the connection sets off the app's discovery and reads; the wait returns once
        // the service's state is STATE_CONNECTED.
        shadowOf(gatt).notifyConnection(ADDRESS);
        waitFor(() -> toy.getConnectionState() == BluetoothService.STATE_CONNECTED);
    }

    /** Runs the main looper (server replies, posted work) until the condition holds, up to 10 s. */
    private static void waitFor(BooleanSupplier condition) {
        // Up to 200 passes, each running the main looper's queue and then sleeping 50 ms, so the
        // wait lasts about 10 s. The condition is checked after each idle, so work that is already
        // queued is counted before any sleep.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Compares whole arrays by content; a recorded write that only starts with these bytes does
     * not match.
     */
    private boolean wrote(byte[] bytes) {
        synchronized (written) {
            for (byte[] w : written) {
                if (Arrays.equals(w, bytes)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int customModesOnServer(Activity screen) {
        return serverModes(screen).size();
    }

    /**
     * Lists the custom modes the server holds for the session's token, from the InfoList array in
     * the reply. Checked exceptions are turned into AssertionError so the call can be used inside
     * a BooleanSupplier lambda.
     */
    private static com.google.gson.JsonArray serverModes(Activity screen) {
        try {
            return post(ApiUrls.GET_CUSTOM_URL, "{\"token\":\"" + UserSession.getInstance(screen).getToken() + "\"}")
                    .getAsJsonArray("InfoList");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private HBMainActivity openMain() {
        return StandIns.screen(HBMainActivity.class).setup().get();
    }

    /**
     * Takes the next activity started from the application, checks that it is of the expected
     * class, and builds and sets up that screen from the same intent.
     */
    private static <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return StandIns.screen(type, next).setup().get();
    }

    /**
     * Builds a fresh row view (no recycled view) for the position, used both to find buttons in it
     * and as the view passed to performItemClick.
     */
    private static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void connectedToyGetsLevelAndFlagsAndTwelveModes() {
        HBMainActivity main = openMain();
        // The mode list and the write log are emptied first, so the twelve modes and the commands
        // checked below can only come from this broadcast.
        app.modeList.clear();
        written.clear();
        main.sendBroadcast(new Intent("action_connected"));
        shadowOf(Looper.getMainLooper()).idle();
        DirectiveCommands commands = DirectiveCommands.getInstance();
        // Expected commands: level 3, flag C 0, flags A and B 1. wrote only checks that each was
        // written, not their order.
        assertTrue(wrote(commands.setLevelCommand(3)));
        assertTrue(wrote(commands.setFlagCCommand(0)));
        assertTrue(wrote(commands.setFlagACommand(1)));
        assertTrue(wrote(commands.setFlagBCommand(1)));
        assertEquals(12, app.modeList.size());
    }

    @Test
    public void tappedModePlaysOnToyAndSurvivesDrop() {
        HBMainActivity main = openMain();
        GridView grid = (GridView) main.findViewById(R.id.hb_fragment_massage_grid_view);
        written.clear();
        grid.performItemClick(row(grid, 0), 0, 0);
        waitFor(() -> wrote(modeFrame(main, 0)));
        // The toy drops while the mode plays: the screen stays up.
        appCallback.onConnectionStateChange(gatt, 0, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        // A tap now searches for the toy; when the reconnect gives up, the search closes and the disconnect dialog opens.
        grid.performItemClick(row(grid, 0), 0, 0);
        Dialog search = ShadowDialog.getLatestDialog();
        assertTrue(search.isShowing());
        waitFor(() -> !search.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.connect_dialog_vertical_text));
    }

    @Test
    public void randomBombLevelIsSetWhilePlaying() {
        HBMainActivity main = openMain();
        GridView grid = (GridView) main.findViewById(R.id.hb_fragment_massage_grid_view);
        grid.performItemClick(row(grid, 0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.hb_fragment_massage_play_btn_bomb).performClick();
        ListView levels = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.massage_bomb_dialog_view_time_list);
        // Row 3 of the level dialog is picked; the bomb hint must then show "?".
        levels.performItemClick(row(levels, 3), 3, 3);
        assertEquals("?", ((TextView) main.findViewById(R.id.hb_fragment_massage_play_btn_bomb_hint)).getText().toString());
    }

    @Test
    public void changedGridSlotReachesServer() {
        HBMainActivity main = openMain();
        GridView grid = (GridView) main.findViewById(R.id.hb_fragment_massage_grid_view);
        // A long press on slot 0 starts ModelListActivity for a result; the request intent is kept
        // to deliver the result back later.
        grid.getOnItemLongClickListener().onItemLongClick(grid, row(grid, 0), 0, 0);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        ModelListActivity list = StandIns.screen(ModelListActivity.class, request).setup().get();
        ListView modes = (ListView) list.findViewById(R.id.hb_activity_massage_model_list_content);
        // The first class holds mode 13, which the grid does not show.
        row(modes, 0).findViewById(R.id.hb_activity_massage_model_list_content_btn_change).performClick();
        assertTrue(list.isFinishing());
        // Slot 0 of the application's mode list now holds mode 13, and exactly one ModeTwelveType
        // row for this user, toy and mode 13 is stored locally.
        assertEquals("13", app.modeList.get(0).getModeId());
        assertEquals(1, DataSupport.where("userId=? and deviceId=? and modeId=?",
                UserSession.getInstance(main).getUserId(), ADDRESS, "13").find(ModeTwelveType.class).size());
        // Passing the list screen's result code back to the main screen is what leads to the
        // setIndexMode request the server is waited on for.
        shadowOf(main).receiveResult(request, shadowOf(list).getResultCode(), null);
        waitFor(() -> !server.records("setIndexMode").isEmpty());
    }

    @Test
    public void drawnModeReachesServerAndCustomList() {
        HBMainActivity main = openMain();
        main.findViewById(R.id.hb_fragment_massage_play_btn_list).performClick();
        DrawModelActivity draw = follow(DrawModelActivity.class);
        // One stroke is enough for the save below to produce a mode.
        drawStroke(draw);
        draw.findViewById(R.id.hb_activity_massage_draw_curve_save).performClick();
        Dialog named = ShadowDialog.getLatestDialog();
        ((EditText) named.findViewById(R.id.hb_activity_massage_draw_curve_dialog_name)).setText("Waves");
        named.findViewById(R.id.hb_activity_massage_draw_curve_dialog_sure).performClick();
        assertTrue(draw.isFinishing());
        // The draw screen has closed, and the server must then list exactly one custom mode.
        waitFor(() -> customModesOnServer(main) == 1);

        // The local rows are deleted, so the custom list can only get "Waves" from the server.
        DataSupport.deleteAll(CustomModeType.class);
        CustomListActivity custom = StandIns.screen(CustomListActivity.class).setup().get();
        waitFor(() -> custom.customModes.size() == 1);
        assertEquals("Waves", custom.customModes.get(0).getModeName());
        // Kept under this user and toy, where the mode list reads them.
        assertEquals("Waves", DataSupport.where("userId=? and deviceId=?", UserSession.getInstance(main).getUserId(), ADDRESS)
                .find(CustomModeType.class).get(0).getModeName());
    }

    /** Draws one stroke on the first motor's curve. */
    private static void drawStroke(DrawModelActivity draw) {
        View canvas = draw.findViewById(R.id.hb_activity_massage_draw_curve_draw_view_1);
        long t = SystemClock.uptimeMillis();
        // Down at (5, 40), move to (60, 10), up at (120, 30), 10 ms apart, all with meta state 0.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 30, 0));
    }

    @Test
    public void drawScreenShowsTheStoredCurvesAgainWhenItReturns() {
        openMain().findViewById(R.id.hb_fragment_massage_play_btn_list).performClick();
        org.robolectric.android.controller.ActivityController<DrawModelActivity> screen =
                StandIns.screen(DrawModelActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        DrawModelActivity draw = screen.get();
        // The command built from the curves the screen opened with, taken before the stroke
        // changes it.
        String stored = draw.buildModeCommand();
        drawStroke(draw);
        assertFalse(stored.equals(draw.buildModeCommand()));
        // After a pause and resume plus 100 ms of looper time, the screen must build the same
        // command it started with, not the drawn one.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(stored, draw.buildModeCommand());
    }

    /** The frame the massage tab sends for the grid's mode at this position. */
    private byte[] modeFrame(Activity screen, int position) {
        // The command comes from the application's mode list, so the expected frame follows
        // whatever that slot holds when it is called.
        return frame(screen, app.modeList.get(position).getModeCmd());
    }

    /** The frame the massage tab sends for a command (one packet up to 512 bytes). */
    private static byte[] frame(Activity screen, String command) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // Layout: 0xB7, 0xFF, the session's getMotorNum value (only its low 8 bits, through
        // write(int)), then the command's bytes in the default charset. For example, "70FF|" gives
        // an 8-byte array: 3 bytes of prefix and 5 of text.
        frame.write(0xB7);
        frame.write(0xFF);
        frame.write(UserSession.getInstance(screen).getMotorNum());
        frame.writeBytes(command.getBytes());
        return frame.toByteArray();
    }

    @Test
    public void intensityBarSendsGainWhileModePlays() throws Exception {
        HBMainActivity main = openMain();
        GridView grid = (GridView) main.findViewById(R.id.hb_fragment_massage_grid_view);
        Thread.sleep(500); // the grid drops taps less than 500 ms after the last one
        grid.performItemClick(row(grid, 0), 0, 0);
        waitFor(() -> wrote(modeFrame(main, 0)));
        ((SeekBar) main.findViewById(R.id.hb_fragment_massage_intensity_seek_bar)).setProgress(60);
        // At progress 60 the write expected is the three bytes 0x94, 1, 60, so the bar's value is
        // the third byte.
        assertTrue(wrote(new byte[] { (byte) 0x94, 1, 60 }));
        main.findViewById(R.id.hb_mine).performClick();
        Thread.sleep(500); // lets the next test's tap through
    }

    @Test
    public void orgasmButtonSendsPatternThenStops() {
        // The screen size is set to 640 by 360 dp before the main screen is built.
        RuntimeEnvironment.setQualifiers("w640dp-h360dp");
        HBMainActivity main = openMain();
        View orgasm = main.findViewById(R.id.hb_fragment_massage_play_btn_orgasm);
        SeekBar intensity = (SeekBar) main.findViewById(R.id.hb_fragment_massage_intensity_seek_bar);
        written.clear();
        orgasm.performClick();
        OrgasmActivity rocket = follow(OrgasmActivity.class);
        waitFor(() -> wrote(frame(main, "70FF70FF70FF0070FF70FF70FF25|70FF70FF70FF50070FF70FF70FF75|70FF70FF70FF100070FF70FF70FF125|"
                + "70FF70FF70FF150070FF70FF70FF175|70FF70FF70FF200070FF70FF70FF225|")));
        // While the pattern plays, both the orgasm button and the intensity bar are disabled.
        assertFalse(orgasm.isEnabled() || intensity.isEnabled());
        written.clear();
        // 2.5 s later the pattern ends: the toy is suspended and the controls come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(wrote(DirectiveCommands.getInstance().suspendTemporaryMode2(main)));
        assertTrue(orgasm.isEnabled() && intensity.isEnabled());
        assertTrue(rocket.isFinishing());
    }

    @Test
    public void customListShowsLocalModesWhenServerIsDown() {
        HBMainActivity main = openMain();
        CustomModeType saved = new CustomModeType();
        saved.setUserId(UserSession.getInstance(main).getUserId());
        saved.setDeviceId(ADDRESS);
        saved.setModeName("Waves");
        saved.setModeCmd("70FF|");
        // The local row is saved under the session's user and ADDRESS, the same keys the custom
        // list reads by.
        saved.save();
        // With the server stopped, the list's request fails; the test waits only for the loading
        // dialog to close.
        server.stop();
        main.findViewById(R.id.hb_fragment_massage_play_btn_list).performClick();
        follow(DrawModelActivity.class).findViewById(R.id.hb_activity_massage_draw_curve_list).performClick();
        CustomListActivity custom = follow(CustomListActivity.class);
        waitFor(() -> !custom.loadingDialog.isShowing());
        assertEquals("Waves", custom.customModes.get(0).getModeName());
    }

    @Test
    public void editedCustomModeReachesServer() throws Exception {
        HBMainActivity main = openMain();
        // Five |-separated segments, posted as mode "Waves" so the list has exactly one entry to
        // edit.
        String command = "706470647064007064706470640a|706470647064147064706470641e|7064706470642870647064706432"
                + "|7064706470643c70647064706446|706470647064507064706470645a";
        post(ApiUrls.ADD_CUSTOM_URL, "{\"mode_name\":\"Waves\",\"mode_val\":\"" + command + "\",\"mode_id\":\"1\","
                + "\"device_type\":1,\"device_id\":1,\"token\":\"" + UserSession.getInstance(main).getToken() + "\"}");
        main.findViewById(R.id.hb_fragment_massage_play_btn_list).performClick();
        follow(DrawModelActivity.class).findViewById(R.id.hb_activity_massage_draw_curve_list).performClick();
        CustomListActivity custom = follow(CustomListActivity.class);
        waitFor(() -> custom.customModes.size() == 1);
        ListView list = (ListView) custom.findViewById(R.id.hb_activity_massage_custom_list_view);
        row(list, 0).findViewById(R.id.hb_activity_massage_custom_list_item_edit).performClick();
        DrawModelActivity draw = follow(DrawModelActivity.class);
        View canvas = draw.findViewById(R.id.hb_activity_massage_draw_curve_draw_view_1);
        long t = SystemClock.uptimeMillis();
        // A flat stroke at y 10 from x 5 to x 120 replaces the curve loaded from the saved
        // command.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 10, 0));
        draw.findViewById(R.id.hb_activity_massage_draw_curve_save).performClick();
        Dialog named = ShadowDialog.getLatestDialog();
        EditText name = (EditText) named.findViewById(R.id.hb_activity_massage_draw_curve_dialog_name);
        // The name dialog opens already holding the edited mode's name.
        assertEquals("Waves", name.getText().toString());
        name.setText("Tides");
        named.findViewById(R.id.hb_activity_massage_draw_curve_dialog_sure).performClick();
        // The wait ends once the server's first mode is named "Tides"; its stored command must
        // then differ from the one posted above, because of the new stroke.
        waitFor(() -> "Tides".equals(serverModes(main).get(0).getAsJsonObject().get("mode_name").getAsString()));
        JsonObject mode = serverModes(main).get(0).getAsJsonObject();
        assertFalse(command.equals(mode.get("mode_val").getAsString()));
    }

    @Test
    public void loopPlayMovesToTheNextModesCommand() {
        HBMainActivity main = openMain();
        main.findViewById(R.id.hb_fragment_massage_play_btn_model).performClick();
        GridView grid = (GridView) main.findViewById(R.id.hb_fragment_massage_grid_view);
        // With the loop button pressed first, tapping slot 0 must go on to slot 1's frame, and the
        // title bar must then show slot 1's name.
        grid.performItemClick(row(grid, 0), 0, 0);
        // The controller's first tick (4 s) moves the list loop on to the second mode.
        waitFor(() -> wrote(modeFrame(main, 1)));
        assertEquals(app.modeList.get(1).getModeName(),
                ((TextView) main.findViewById(R.id.hb_fragment_massage_title_bar_title)).getText().toString());
        // Leaving the tab stops the play.
        main.findViewById(R.id.hb_mine).performClick();
    }

    /** The custom list, reached from the massage tab, once it shows the one custom mode "Waves" put on the server. */
    private CustomListActivity customListWithWaves(HBMainActivity main) throws Exception {
        // Adds "Waves" on the server for device id 1, then opens the custom list through the list
        // button on the massage tab and the draw screen, waiting until the list holds exactly that
        // one mode.
        post(ApiUrls.ADD_CUSTOM_URL, "{\"mode_name\":\"Waves\",\"mode_val\":\"70FF|\",\"mode_id\":\"1\",\"device_type\":1,"
                + "\"device_id\":1,\"token\":\"" + UserSession.getInstance(main).getToken() + "\"}");
        main.findViewById(R.id.hb_fragment_massage_play_btn_list).performClick();
        follow(DrawModelActivity.class).findViewById(R.id.hb_activity_massage_draw_curve_list).performClick();
        CustomListActivity custom = follow(CustomListActivity.class);
        waitFor(() -> custom.customModes.size() == 1);
        return custom;
    }

    @Test
    public void deletedCustomModeLeavesServerAndList() throws Exception {
        HBMainActivity main = openMain();
        CustomListActivity custom = customListWithWaves(main);
        // The list's edit button is pressed first; the row button tapped after it leads to a
        // dialog whose confirm button removes the mode.
        custom.findViewById(R.id.hb_activity_massage_custom_list_edit).performClick();
        ListView list = (ListView) custom.findViewById(R.id.hb_activity_massage_custom_list_view);
        row(list, 0).findViewById(R.id.hb_activity_massage_custom_list_item_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The mode leaves the screen's list at once, and the server count is then waited down to
        // 0.
        assertTrue(custom.customModes.isEmpty());
        waitFor(() -> customModesOnServer(main) == 0);
    }

    @Test
    public void customModeForAToyThatRefusesWritesIsGivenUp() throws Exception {
        CustomListActivity custom = customListWithWaves(openMain());
        ListView list = (ListView) custom.findViewById(R.id.hb_activity_massage_custom_list_view);
        // From here every FFF3 write request on the toy returns the busy status.
        shadowOf(gatt).setWriteCharacteristicResult(android.bluetooth.BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
        // The thread from dropLinkAfter is started before the tap and interrupted as soon as the
        // tap returns; the toy must still be connected afterwards.
        Thread watchdog = ChatActivityTest.dropLinkAfter(20000);
        list.performItemClick(row(list, 0), 0, 0);
        watchdog.interrupt();
        assertEquals(BluetoothService.STATE_CONNECTED, toy.getConnectionState());
    }

    @Test
    public void justLookListsServerProductsAndOpensMainScreen() {
        HBMainActivity main = openMain();
        // Tapping the power area opens LaunchActivity, which must load two products into the
        // application.
        main.findViewById(R.id.hb_fragment_massage_power_lay).performClick();
        LaunchActivity launch = follow(LaunchActivity.class);
        waitFor(() -> app.products.size() == 2);
        launch.findViewById(R.id.btnFirstSee).performClick();
        ProductListActivity products = follow(ProductListActivity.class);
        ListView listView = (ListView) products.findViewById(R.id.listView);
        waitFor(() -> listView.getAdapter().getCount() == 2);
        assertEquals("Flat massager", ((TextView) row(listView, 1).findViewById(R.id.device_name_text)).getText().toString());
        // Picking row 1, the product named "Flat massager", sets the session's device id to 14 and
        // opens the main screen again.
        listView.performItemClick(row(listView, 1), 1, 1);
        assertEquals(14, UserSession.getInstance(main).getDeviceId());
        follow(HBMainActivity.class);
    }
}
