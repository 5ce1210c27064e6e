/*
 * Tests the profile editor end to end against the server that StandIns starts, using the results
 * of the name editor and the crop and the commit button. Each test logs in first with a direct
 * request and stores the returned token in UserSession, because the screen reads its identity from
 * there. The helper reply posts through ApiClient and runs the main looper until the handler
 * records a body, so the replies can be read in sequence. Results are then read back through
 * getuserinfo, on the main screen's mine tab, and by a fresh WelcomeActivity that has to log in
 * again with the stored credentials.
 */
package com.galledex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.galledex.hackbuteer.BitmapSaver;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.WelcomeActivity;
import com.galledex.network.ApiClient;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.UserSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.galledex.StandIns;

import vendor.VendorServer;

/**
 * Own profile: a new nickname from the name editor and a cropped avatar are saved
 * with uploaduserinfo; the mine tab shows the new nickname and an unchanged second edit keeps it;
 * the login name stays, so the next start logs in again.
 */
@RunWith(RobolectricTestRunner.class)
public class EditHeadImageActivityTest {
    private VendorServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StandIns.startServer();
    }

    @After
    public void stopServer() {
        // Screens are ended first and the server is stopped afterwards, in that order, after every
        // test.
        StandIns.endScreens();
        StandIns.stopServer(server);
    }

    /** Sends one request through ApiClient and waits for the reply body. */
    private JsonObject reply(String action, String json) throws Exception {
        // A one-slot array, because the anonymous handler can only capture effectively final
        // locals; it stays null until onSuccess runs.
        final String[] body = new String[1];
        ApiClient.post(app, "/api.php?m=feeling&a=" + action, json, new HttpResponseHandler() {
            @Override
            public void onSuccess(int status, Header[] headers, byte[] response) {
                body[0] = new String(response);
            }
        });
        // At most 200 passes of 50 ms, about 10 s. Each pass idles the main looper so that the
        // handler callback posted there can run.
        for (int i = 0; i < 200 && body[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return JsonParser.parseString(body[0]).getAsJsonObject();
    }

    @Test
    public void newNicknameAndAvatarAreSavedAndTheNextStartLogsIn() throws Exception {
        // The same steps as the login screen: token, username and password go into the session,
        // which the editor and later WelcomeActivity read.
        String token = reply("login", "{\"username\":\"demo@example.com\",\"password\":\"fe9d483299598c8a8a7727714d57daa4\"}")
                .getAsJsonObject("InfoList").get("token").getAsString();
        UserSession session = UserSession.getInstance(app);
        session.setToken(token);
        session.setUsername("demo@example.com");
        session.setPassword("fe9d483299598c8a8a7727714d57daa4");

        EditHeadImageActivity screen = StandIns.screen(EditHeadImageActivity.class).setup().get();
        // Delivers the name editor's result under request code 103 and the cropped bitmap under
        // code 2, the way the system would return them.
        screen.onActivityResult(103, Activity.RESULT_OK, new Intent().putExtra("str", "Neo"));
        Bitmap avatar = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        screen.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("data", avatar)); // the crop's result
        screen.findViewById(R.id.fragmrnt_mine_headimage_commit_bt).performClick();
        // The commit only finishes the screen after the upload is done, so waiting for isFinishing
        // orders it before the server reads below.
        LoginActivityTest.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject info = reply("getuserinfo", "{\"token\":\"" + token + "\"}").getAsJsonObject("info");
        assertEquals("Neo", info.get("nickname").getAsString());
        // The stored head image is fetched from its URL and must equal the JPEG bytes of the same
        // 8×8 bitmap, as produced by BitmapSaver.toJpegBytes.
        try (InputStream in = new URL(info.get("head_img").getAsString()).openStream()) {
            assertArrayEquals(BitmapSaver.toJpegBytes(avatar), in.readAllBytes());
        }

        Activity main = StandIns.screen(HBMainActivity.class).setup().get();
        main.findViewById(R.id.hb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Neo", ((TextView) main.findViewById(R.id.hb_fragmrnt_mine_headImage_name)).getText().toString());
        // A second edit with no changes must not overwrite the saved nickname with something else.
        EditHeadImageActivity again = StandIns.screen(EditHeadImageActivity.class).setup().get();
        again.findViewById(R.id.fragmrnt_mine_headimage_commit_bt).performClick();
        LoginActivityTest.await(again::isFinishing);
        assertEquals("Neo", LoginActivityTest.nicknameOf(server, token));

        assertEquals("demo@example.com", session.getUsername());
        // Clearing the token while leaving loggedIn true makes WelcomeActivity log in again. After
        // the 3 s delay, a new token appears only if the username kept above still works.
        session.setToken("");
        session.setLoggedIn(true);
        UserSession.markFirstStartDone();
        StandIns.screen(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivityTest.await(() -> !session.getToken().isEmpty());
    }

    @Test
    public void changeByUserWithoutNicknameDoesNotSaveTheShownLabelAsNickname() throws Exception {
        // An openlogin account comes back with no nickname, which the session mirrors with an
        // empty string.
        String token = reply("openlogin", "{\"registfrom\":\"wechat\",\"openid\":\"w1\"}")
                .getAsJsonObject("InfoList").get("token").getAsString();
        UserSession session = UserSession.getInstance(app);
        session.setToken(token);
        session.setUsername("w1");
        session.setNickname("");

        EditHeadImageActivity screen = StandIns.screen(EditHeadImageActivity.class).setup().get();
        // Without a nickname, the editor displays the activity_user string followed by the
        // username. Changing only the sex and committing must leave the server's nickname empty
        // rather than save this label.
        String label = app.getString(R.string.activity_user) + "w1";
        assertEquals(label, ((TextView) screen.findViewById(R.id.tvNickName)).getText().toString());
        screen.findViewById(R.id.laySex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_women).performClick();
        screen.findViewById(R.id.fragmrnt_mine_headimage_commit_bt).performClick();
        LoginActivityTest.await(screen::isFinishing);
        assertEquals("", LoginActivityTest.nicknameOf(server, token));
    }
}
