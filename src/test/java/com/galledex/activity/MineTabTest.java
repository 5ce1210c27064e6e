/*
 * Exercises HBMainActivity's mine tab and the screens reached from it under Robolectric, with a
 * user logged in on a VendorServer started for each test. login calls ApiClient.login directly and
 * copies the reply into the shared UserSession, so screens see a logged-in user without
 * LoginActivity. Tests drive screens by clicks, open follows each started intent into a built
 * screen, and call or loginCode posts raw actions to check what the server holds afterwards. Toy
 * tests connect a Bluetooth device through ChatActivityTest.connectToy or StandIns.connectToy and
 * compare the written bytes with DirectiveCommands. Record tests save LitePal rows and wait for
 * their flag and the server's stored uploads. The session is not reset between tests, so each test
 * sets the fields it relies on.
 */
package com.galledex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galledex.adapter.MessageVoiceFragmentAdapter;
import com.galledex.beans.UserMsg;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppConstants;
import com.galledex.utils.PasswordHasher;
import com.galledex.utils.StorageCardUtil;
import com.galledex.utils.UserSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.util.function.BooleanSupplier;

import com.galledex.StandIns;

import vendor.VendorServer;

/** Mine tab: each job from HBMainActivity's mine tab for a user logged in through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Device address stored in the session for the toy-connected workout tests.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";
    private VendorServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * getInstance hands back the session shared across tests, so values one test sets can still be
     * there in the next.
     */
    private final UserSession session = UserSession.getInstance(app);

    @Before
    public void startServer() throws Exception {
        server = StandIns.startServer();
    }

    @After
    public void stopServer() {
        StandIns.endScreens();
        StandIns.stopServer(server);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 passes of 50 ms, about 10 s; each pass sleeps first so a reply has time to
        // be posted, then runs the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails here and a late success still
        // passes.
        assertTrue(done.getAsBoolean());
    }

    /** Logs in at the stand-in (password as the app sends it) and fills the session as LoginJsonResponseHandler does. */
    private UserMsg.InfoList login(String user, String md5) throws Exception {
        // One-element arrays let the anonymous handler, which may capture only effectively final
        // locals, hand its result out.
        final UserMsg[] msg = new UserMsg[1];
        // The JSON is built by concatenation, so user and md5 must contain no double quote.
        ApiClient.login(app, "{\"username\":\"" + user + "\",\"password\":\"" + md5 + "\"}", new HttpResponseHandler() {
            @Override
            public void onSuccess(int status, Header[] headers, byte[] body) {
                msg[0] = new Gson().fromJson(new String(body), UserMsg.class);
            }
        });
        await(() -> msg[0] != null);
        UserMsg.InfoList info = msg[0].InfoList;
        // Concatenating with "" stores the numeric uid as a string.
        session.setUid("" + info.getUid());
        session.setNickname(info.getNickname());
        session.setSex(info.getSex());
        session.setToken(info.getToken());
        session.setUsername(user);
        session.setHeadImg(info.getHead_img());
        session.setAdmin(info.getIs_admin());
        // Marked logged in only after every field is filled.
        session.setLoggedIn(true);
        return info;
    }

    /** Posts one action to the stand-in through ApiClient and returns the reply's body. */
    private String call(String action, String json) throws Exception {
        final String[] body = new String[1];
        ApiClient.post(app, "/api.php?m=feeling&a=" + action, json, new HttpResponseHandler() {
            @Override
            public void onSuccess(int status, Header[] headers, byte[] response) {
                body[0] = new String(response);
            }
        });
        await(() -> body[0] != null);
        return body[0];
    }

    private int loginCode(String md5) throws Exception {
        // The changed-password test treats 1 as an accepted login and anything else as refused.
        return new Gson().fromJson(call("login", "{\"username\":\"demo@example.com\",\"password\":\"" + md5 + "\"}"), UserMsg.class)
                .getRetCode();
    }

    private UserMsg.InfoList loginDemo() throws Exception {
        // The second argument is the hashed password string sent as is.
        return login("demo@example.com", "fe01ce2a7fbac8fafaed7c982a04e229");
    }

    /** The main screen with its mine tab shown. */
    private Activity mineTab() {
        Activity main = StandIns.screen(HBMainActivity.class).setup().get();
        main.findViewById(R.id.hb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops any intents queued while the main screen set up, so a later getNextStartedActivity
        // returns only what a click starts.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Clicks an entry and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, int entry, Class<T> expected) {
        from.findViewById(entry).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        // A click that starts nothing fails here rather than with a null pointer in the next line.
        assertNotNull(started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return StandIns.screen(expected, started).setup().get();
    }

    @Test
    public void mineTabEntriesOpenTheirScreens() throws Exception {
        UserMsg.InfoList me = loginDemo();
        // Device id 3 makes the statistics entry start HBStatisticsActivity.
        session.setDeviceId(3); // a toy whose statistics are HBStatisticsActivity's (another test may leave 16)
        Activity main = mineTab();
        int[] entries = { R.id.hb_fragmrnt_mine_statistics_layout, R.id.hb_fragmrnt_mine_setting_layout,
                R.id.hb_fragmrnt_mine_shake_layout, R.id.hb_fragmrnt_mine_work_layout, R.id.hb_fragmrnt_mine_work_record_layout,
                R.id.hb_fragmrnt_mine_shop_layout, R.id.hb_fragmrnt_mine_help_layout, R.id.hb_fragmrnt_mine_about_layout,
                R.id.hb_fragmrnt_mine_audit_layout, R.id.hb_fragmrnt_mine_headImage };
        Class<?>[] screens = { HBStatisticsActivity.class, MySettingActivity.class, ShakeActivity.class, ExerciseActivity.class,
                WorkoutListActivity.class, ShopActivity.class, HelpActivity.class, AboutActivity.class, AuditActivity.class,
                PersonalHomePage.class };
        // Each entry is clicked in turn and its started intent consumed; performClick runs the
        // listener even on a view that is GONE, so the audit entry is checked too.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // Clicked again because the loop already consumed the first start from the head image, and
        // its uid extra is read from this one.
        main.findViewById(R.id.hb_fragmrnt_mine_headImage).performClick();
        assertEquals("" + me.getUid(), shadowOf(main).getNextStartedActivity().getStringExtra("uid"));
        // A plain user sees no audit entry.
        assertEquals(View.GONE, main.findViewById(R.id.hb_fragmrnt_mine_audit_layout).getVisibility());
    }

    @Test
    public void settingsProtectSwitchOpensProtectAndLogOutClearsTheSession() throws Exception {
        loginDemo();
        // open is chained: each call clicks in the screen returned by the one before.
        MySettingActivity settings = open(mineTab(), R.id.hb_fragmrnt_mine_setting_layout, MySettingActivity.class);
        ProtectActivity protect = open(settings, R.id.switchImageProtect, ProtectActivity.class);
        assertEquals(protect.getString(R.string.activity_protect_labelTitle),
                ((android.widget.TextView) protect.findViewById(R.id.labelTitle)).getText().toString());

        settings.findViewById(R.id.login_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Log out empties the token and user id and clears the logged-in flag, then starts
        // LoginActivity.
        assertEquals("", session.getToken());
        assertEquals("", session.getUserId());
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void notificationVoiceIsListedDownloadedAndChosen() throws Exception {
        loginDemo();
        // Marks external storage mounted so the voice file can be written to its directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MySettingActivity settings = open(mineTab(), R.id.hb_fragmrnt_mine_setting_layout, MySettingActivity.class);
        // The switch toggles, so it is clicked only when off, leaving voice on either way.
        if (!session.isVoiceEnabled()) {
            settings.findViewById(R.id.switchImageVoice).performClick();
        }
        MassageVoiceActivity voices = open(settings, R.id.voice_relat, MassageVoiceActivity.class);
        ListView list = (ListView) voices.findViewById(R.id.message_voice_listview);
        // The girl page lists the stand-in's one female voice.
        await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // The download's target path, compared below with the file VendorServer serves.
        File file = new File(StorageCardUtil.getMessageDirectoryPath() + "tone.wav");
        row.findViewById(R.id.message_voice_downloding).performClick();
        // The expected size comes from the tone.wav resource next to the VendorServer class, so a
        // partly written file keeps the wait going.
        int size = VendorServer.class.getResourceAsStream("media/tone.wav").readAllBytes().length;
        MessageVoiceFragmentAdapter adapter = (MessageVoiceFragmentAdapter) list.getAdapter();
        await(() -> file.length() == size && adapter.isIdle());
        // The row is built again from the adapter to reflect the finished download; the same
        // control then chooses the voice.
        row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.message_voice_downloding).performClick();
        assertEquals(file.getPath(), session.getMusicPath());
        // With the server gone the list can't load, and its loading dialog closes all the same.
        server.stop();
        // Dialogs already shown are counted first, so the wait below needs a new one from the
        // reopened list.
        int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        open(settings, R.id.voice_relat, MassageVoiceActivity.class);
        await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().size() > shown);
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        loginDemo();
        // Reaches the password screen through the personal home page and the profile editor, the
        // app's own path.
        PersonalHomePage home = open(mineTab(), R.id.hb_fragmrnt_mine_headImage, PersonalHomePage.class);
        EditHeadImageActivity editor = open(home, R.id.edit, EditHeadImageActivity.class);
        ChangePassword change = open(editor, R.id.layChangePwd, ChangePassword.class);
        ((EditText) change.findViewById(R.id.old_psw)).setText("demo");
        ((EditText) change.findViewById(R.id.new_psw_ed)).setText("s3cret");
        ((EditText) change.findViewById(R.id.confirm_psw)).setText("s3cret");
        change.findViewById(R.id.save_btn).performClick();
        int code = 0;
        // The save runs asynchronously, so the new password is tried up to 20 times; each
        // loginCode already waits for its reply.
        for (int i = 0; i < 20 && code != 1; i++) {
            code = loginCode(PasswordHasher.hash("s3cret"));
        }
        assertEquals(1, code);
        // Once the new password works, the old hash must be refused.
        assertFalse(loginCode(PasswordHasher.hash("demo")) == 1);
    }

    @Test
    public void locationSwitchOffIsStoredAndHidesTheUserFromFriendSearch() throws Exception {
        // The JSON fragment "uid":"<id>" looked for in friend-search replies.
        String demo = "\"uid\":\"" + loginDemo().getUid() + "\"";
        // Set true first so the single click below turns it off.
        session.setLocationEnabled(true);
        MySettingActivity settings = open(mineTab(), R.id.hb_fragmrnt_mine_setting_layout, MySettingActivity.class);
        settings.findViewById(R.id.switchImageLocation).performClick();
        assertFalse(session.isLocationEnabled());
        // Another user searching for men (the demo user's sex) no longer finds them.
        String token = login("admin@example.com", "21232f297a57a5a743894a0e4a801fc3").getToken();
        boolean listed = true;
        // Retried up to 20 times because the switch's change reaches the server asynchronously;
        // type 3 is the search for the demo user's sex.
        for (int i = 0; i < 20 && listed; i++) {
            listed = call("getFindFriendList", "{\"type\":3,\"token\":\"" + token + "\"}").contains(demo);
        }
        assertFalse(listed);
    }

    @Test
    public void shakeTiltSetsTheToysIntensity() throws Exception {
        loginDemo();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // An orientation sensor is added before the screen is built so it has one to register
        // with.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        Activity main = mineTab();
        BluetoothGatt gatt = ChatActivityTest.connectToy();
        try {
            main.findViewById(R.id.hb_fragmrnt_mine_shake_layout).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(ShakeActivity.class.getName(), started.getComponent().getClassName());
            // The screen polls its tilt through the main looper without end, so it is not idled.
            StandIns.screen(ShakeActivity.class, started).create().start().resume();
            // The tilt is 90 in the second value, the one the intensity is derived from.
            SensorEvent tilt = SensorEventBuilder.newBuilder(orientation, new float[] { 0, 90, 0 }).setTimestamp(1).build();
            shadowOf(sensors).sendSensorEventToListeners(tilt);
            // A 90 degree tilt is 50, plus 10 for the first mode, which is on by default.
            assertArrayEquals(DirectiveCommands.getInstance().buildPresetCommand(60), shadowOf(gatt).getLatestWrittenBytes());
        } finally {
            // Disconnected in finally so later tests start with no toy, even when an assert fails.
            BluetoothService.getInstance().disconnectDevice();
        }
    }

    @Test
    public void auditorRejectsANicknameAndSubmits() throws Exception {
        // The demo user changes their nickname and background images, which puts them on the audit list.
        String demoToken = loginDemo().getToken();
        final boolean[] changed = new boolean[1];
        // Changing the nickname to Rude and setting three background images puts the demo user on
        // the audit list.
        ApiClient.post(app, "/api.php?m=feeling&a=uploaduserinfo", "{\"userName\":\"Rude\",\"bg_img\":[\"a\",\"b\",\"c\"],\"token\":\"" + demoToken + "\"}",
                new HttpResponseHandler() {
                    @Override
                    public void onSuccess(int status, Header[] headers, byte[] body) {
                        changed[0] = true;
                    }
                });
        await(() -> changed[0]);

        // The admin login replaces the session, so the mine tab shows the audit entry.
        login("admin@example.com", "21232f297a57a5a743894a0e4a801fc3");
        Activity main = mineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.hb_fragmrnt_mine_audit_layout).getVisibility());
        AuditActivity audit = open(main, R.id.hb_fragmrnt_mine_audit_layout, AuditActivity.class);
        // The audit screen fills the application's auditList from the server; one entry is the
        // demo user's change.
        await(() -> PlayMusicApplication.getInstance().auditList.size() == 1);
        assertEquals("Rude", PlayMusicApplication.getInstance().auditList.get(0).getNickname());

        View row = audit.adapter.getView(0, null, audit.listView);
        // Clicking the name rejects the nickname.
        row.findViewById(R.id.name).performClick();
        // The first two background images are rejected too.
        android.view.ViewGroup images = (android.view.ViewGroup) row.findViewById(R.id.image_liner);
        images.getChildAt(0).findViewById(R.id.bg_img).performClick();
        images.getChildAt(1).findViewById(R.id.bg_img).performClick();
        // Submitting uploads the rejections, after which the list reloads.
        audit.findViewById(R.id.audit_commit).performClick();
        // After the upload the list is reloaded, now empty, and the nickname is gone on the server.
        await(() -> PlayMusicApplication.getInstance().auditList.isEmpty());
        final JsonObject[] profile = new JsonObject[1];
        ApiClient.getUserInfo(app, "{\"token\":\"" + demoToken + "\"}", new HttpResponseHandler() {
            @Override
            public void onSuccess(int status, Header[] headers, byte[] body) {
                profile[0] = JsonParser.parseString(new String(body)).getAsJsonObject();
            }
        });
        await(() -> profile[0] != null);
        // The rejected nickname comes back empty, and only the third image, "c", is left.
        assertEquals("", profile[0].getAsJsonObject("info").get("nickname").getAsString());
        assertEquals("[\"c\"]", profile[0].getAsJsonObject("info").get("bg_img").toString());
    }

    @Test
    public void toyResetSendsLevelThreeAndFullStrengthThenDisconnects() throws Exception {
        loginDemo();
        MySettingActivity settings = open(mineTab(), R.id.hb_fragmrnt_mine_setting_layout, MySettingActivity.class);
        // Connects a toy and returns the list that collects every command written to it.
        java.util.List<byte[]> written = StandIns.connectToy((android.app.Application) app);
        settings.findViewById(R.id.setting_check_reset_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit_dialog_commit).performClick();
        // Read under the list's lock so no write lands between size() and get().
        synchronized (written) {
            // Reset writes level 3 and then strength 255 as its last two commands.
            assertArrayEquals(DirectiveCommands.getInstance().setLevelCommand(3), written.get(written.size() - 2));
            assertArrayEquals(DirectiveCommands.getInstance().setMaxCommand(255), written.get(written.size() - 1));
        }
        assertEquals(BluetoothService.STATE_DISCONNECTED, BluetoothService.getInstance().getConnectionState());
        // After disconnecting, the settings screen closes.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void finishedWorkoutAppearsInTheWorkoutList() throws Exception {
        loginDemo();
        // Device id 16 is the type whose pressure count is reported; the toy is found at ADDRESS.
        session.setDeviceId(16);
        session.setDeviceAddress(ADDRESS);
        Activity main = mineTab();
        BluetoothGatt gatt = ChatActivityTest.connectToy();
        try {
            ExerciseActivity exercise = open(main, R.id.hb_fragmrnt_mine_work_layout, ExerciseActivity.class);
            exercise.findViewById(R.id.fragment_workout_btn_time).performClick();
            // The toy reports spring readings: four light ones and one hard one (205).
            BluetoothGattCharacteristic notify = gatt.getService(AppConstants.SERVICE_FFF0_UUID).getCharacteristic(AppConstants.CHAR_FFF4_UUID);
            for (byte[] reading : new byte[][] { { 2, 20, 0 }, { 2, 20, 0 }, { 2, 20, 0 }, { 2, 20, 0 }, { 2, 120, 1 } }) {
                notify.setValue(reading);
                shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
            }
            // The score comes every 5 s.
            await(() -> "205".equals(exercise.strengthNumText.getText().toString()));
            // Only the one hard reading counts toward the pressure count.
            assertEquals("1", exercise.gNumText.getText().toString());
            // The course's three minutes pass: one tick remains.
            exercise.remainingMillis = 1000;
            String ended = exercise.getString(R.string.ended);
            await(() -> exercise.titleText.getText().toString().endsWith(ended));
        } finally {
            BluetoothService.getInstance().disconnectDevice();
        }
        WorkoutListActivity workouts = open(main, R.id.hb_fragmrnt_mine_work_record_layout, WorkoutListActivity.class);
        // The finished workout is the list's one entry.
        assertEquals(1, workouts.listView.getAdapter().getCount());
    }

    @Test
    public void chosenCourseIsTimedAndPauseHoldsItsTimer() throws Exception {
        loginDemo();
        session.setDeviceAddress(ADDRESS);
        Activity main = mineTab();
        ChatActivityTest.connectToy();
        try {
            ExerciseActivity exercise = open(main, R.id.hb_fragmrnt_mine_work_layout, ExerciseActivity.class);
            exercise.findViewById(R.id.fragment_workout_btn_course).performClick();
            Intent pick = shadowOf(exercise).getNextStartedActivityForResult().intent;
            CourseListActivity courses = StandIns.screen(CourseListActivity.class, pick).setup().get();
            await(() -> courses.listView.getAdapter() != null);
            // Position 1 picks the second course; its result is then handed back to the exercise
            // screen.
            courses.listView.performItemClick(null, 1, 1);
            shadowOf(exercise).receiveResult(pick, shadowOf(courses).getResultCode(), shadowOf(courses).getResultIntent());
            // The second course lasts five minutes and shows its own method once started.
            assertEquals("05:00", exercise.timerText.getText().toString());
            View time = exercise.findViewById(R.id.fragment_workout_btn_time);
            time.performClick();
            assertEquals(exercise.getString(R.string.course_method_2), exercise.titleText.getText().toString());
            // Waits for at least 2 s of countdown: 05:00 is 300000 ms, so 298000 or less.
            await(() -> exercise.remainingMillis <= 298000);
            // The second click pauses; the held value must not change over 1.5 s.
            time.performClick();
            long held = exercise.remainingMillis;
            Thread.sleep(1500);
            assertEquals(held, exercise.remainingMillis);
            // A third click resumes, and the shown text must match the running value.
            time.performClick();
            await(() -> exercise.remainingMillis < held && exercise.timerText.getText().toString().equals(exercise.formatTime(exercise.remainingMillis)));
            // Closing the screen ends its peak sampler.
            java.lang.reflect.Field field = ExerciseActivity.class.getDeclaredField("samplerThread");
            field.setAccessible(true);
            Thread sampler = (Thread) field.get(exercise);
            StandIns.endScreens();
            // Joins for up to 10 s after the screens end; a thread still alive fails the test.
            sampler.join(10000);
            assertFalse(sampler.isAlive());
        } finally {
            BluetoothService.getInstance().disconnectDevice();
        }
    }

    @Test
    public void deviceUpdateShowsProgressUntilItsScreenIsLeft() throws Exception {
        loginDemo();
        MySettingActivity settings = open(mineTab(), R.id.hb_fragmrnt_mine_setting_layout, MySettingActivity.class);
        UpdateDeviceActivity update = open(settings, R.id.setting_update_device, UpdateDeviceActivity.class);
        // Moves the looper's clock 2 s ahead so the update can advance.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        int shown = update.progressValue;
        assertTrue(shown > 0);
        update.findViewById(R.id.activity_update_device_back).performClick();
        // Leaving needs the confirm dialog's commit.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit_dialog_commit).performClick();
        assertTrue(update.isFinishing());
        StandIns.endScreens();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // After the screen ends, 2 s more must not move the progress.
        assertEquals(shown, update.progressValue);
    }

    /**
     * Saves a use record for a mode, with a 60-unit span from 100 to 160, four uses and mode_way
     * 2.
     */
    private static void useRecord(String modeId, int gPressure) {
        com.galledex.db.UseRecord r = new com.galledex.db.UseRecord();
        r.setMode_id(modeId);
        r.setMode_way(2);
        r.setStart_time(100);
        r.setEnd_time(160);
        r.setUse_times(4);
        r.setgPressureNum(gPressure);
        r.save();
    }

    /** One of the toy's samples, as a playing mode stores it. */
    private static void sample(String modeId, long at) {
        // A sample with only mode id and time set.
        com.galledex.db.ZeroRecord sample = new com.galledex.db.ZeroRecord();
        sample.setModeId(modeId);
        sample.setStartDate(at);
        sample.save();
    }

    private static int pending(Class<?> type) {
        // Counts rows still flagged 0, not yet marked uploaded.
        return org.litepal.crud.DataSupport.where("flag=?", "0").find(type).size();
    }

    @Test
    public void recordsReachTheServerOnLeavingTheMassageTabAndShakeKeepsThemWhenRefused() throws Exception {
        String uid = "" + loginDemo().getUid();
        session.setDeviceId(3);
        useRecord("5", 0);
        com.galledex.db.OrgasmRecord o = new com.galledex.db.OrgasmRecord();
        o.setMode_id("5");
        o.setOrgasm_date(150);
        o.setOrgasm_times(1);
        o.save();
        // A mode plays on the massage tab, without its sound, and the toy's samples come in.
        session.setVoiceEnabled(false);
        StandIns.connectToy((android.app.Application) app);
        Activity main = StandIns.screen(HBMainActivity.class).setup().get();
        java.lang.reflect.Field lastClick = com.galledex.fragment.HBMassageFragment.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Reset through reflection, since the field is static and outlives each test.
        lastClick.set(null, 0L); // the grid drops a tap within 500 ms of another test's
        android.widget.GridView grid = (android.widget.GridView) main.findViewById(R.id.hb_fragment_massage_grid_view);
        sample("9", 100); // an older sample, which the mode's start clears on its own thread
        grid.performItemClick(null, 0, 0);
        // Waits until the mode's start has cleared the older sample on its own thread.
        await(() -> org.litepal.crud.DataSupport.findAll(com.galledex.db.ZeroRecord.class).isEmpty());
        sample("9", 200);
        sample("9", 230);
        // Leaving the massage tab for the mine tab turns the samples into a record, uploads all and marks them uploaded.
        main.findViewById(R.id.hb_mine).performClick();
        await(() -> pending(com.galledex.db.UseRecord.class) == 0 && pending(com.galledex.db.OrgasmRecord.class) == 0);
        // server.records returns the bodies the server received for an action.
        JsonObject use = server.records("uploadforeplayrecode").get(0);
        assertEquals(uid, use.get("uid").getAsString());
        assertEquals(3, use.get("device_type").getAsInt());
        // Two rows: the saved use record and the one built from the samples at 200 and 230.
        assertEquals(2, use.getAsJsonArray("userRecordList").size());
        JsonObject row = use.getAsJsonArray("userRecordList").get(0).getAsJsonObject();
        assertEquals("5", row.get("mode_id").getAsString());
        assertEquals(2, row.get("mode_way").getAsInt());
        assertEquals(150, server.records("uploadorgasmrecode").get(0).getAsJsonArray("orgasmRecordList").get(0)
                .getAsJsonObject().get("orgasm_date").getAsInt());

        // A plane toy's samples on the shake screen become a record as it is left: refused with a
        // stale token it stays pending, then goes up with the next visit's on the next leave.
        session.setDeviceId(15);
        String token = session.getToken();
        // The first visit runs with a stale token and the second with the real one, which is also
        // the one restored at the end.
        for (String t : new String[] { "stale", token }) {
            sample("7", 100);
            sample("7", 160);
            session.setToken(t);
            main.findViewById(R.id.hb_fragmrnt_mine_shake_layout).performClick();
            ShakeActivity shake = StandIns.screen(ShakeActivity.class, shadowOf(main).getNextStartedActivity())
                    .create().start().resume().get();
            shake.findViewById(R.id.back_layout).performClick();
            assertTrue(shake.isFinishing());
            // A reference compare is enough here: t is either the token object itself or the
            // literal "stale".
            if (t == token) {
                useRecord("8", 0); // kept while the upload is on its way, so not part of it
            }
            // Its tilt poll never ends on its own; the screen is gone, so the poll is cleared.
            shake.pollHandler.removeCallbacksAndMessages(null);
            shadowOf(Looper.getMainLooper()).idle();
            if (t != token) {
                // The refused upload leaves its record pending.
                assertEquals(1, pending(com.galledex.db.UseRecord.class));
            }
        }
        // What remains pending is the mode 8 record saved during the second visit.
        await(() -> pending(com.galledex.db.UseRecord.class) == 1);
        java.util.List<JsonObject> plane = server.records("uploadPlaneUseRecord");
        assertEquals(1, plane.size());
        // One upload carries both visits' records: the refused one kept from the first and the
        // second's.
        assertEquals(2, plane.get(0).getAsJsonArray("userRecordList").size());
        row = plane.get(0).getAsJsonArray("userRecordList").get(0).getAsJsonObject();
        assertEquals("7", row.get("mode_id").getAsString());
        // Samples at 100 and 160 give a use time of 160 - 100 = 60.
        assertEquals(60, row.get("use_time").getAsInt());
        // Only type 16 reports its pressure count.
        assertEquals(-1, row.get("g_times").getAsInt());
    }
}
