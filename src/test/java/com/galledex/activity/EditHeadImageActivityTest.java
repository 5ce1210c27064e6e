package com.galledex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.UserSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.galledex.StandIns;

import vendor.VendorServer;

/** Own profile (issue 14, job 2): a new nickname from the name editor is saved with uploaduserinfo. */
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
        StandIns.stopServer(server);
    }

    /** Sends one request through ApiClient and waits for the reply body. */
    private JsonObject reply(String action, String json) throws Exception {
        final String[] body = new String[1];
        ApiClient.post(app, "/api.php?m=feeling&a=" + action, json, new HttpResponseHandler() {
            @Override
            public void onSuccess(int status, Header[] headers, byte[] response) {
                body[0] = new String(response);
            }
        });
        for (int i = 0; i < 200 && body[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return JsonParser.parseString(body[0]).getAsJsonObject();
    }

    @Test
    public void newNicknameIsSaved() throws Exception {
        String token = reply("login", "{\"username\":\"demo@example.com\",\"password\":\"fe01ce2a7fbac8fafaed7c982a04e229\"}")
                .getAsJsonObject("InfoList").get("token").getAsString();
        UserSession.getInstance(app).setToken(token);

        EditHeadImageActivity screen = Robolectric.buildActivity(EditHeadImageActivity.class).setup().get();
        screen.onActivityResult(103, Activity.RESULT_OK, new Intent().putExtra("str", "Neo"));
        screen.findViewById(R.id.fragmrnt_mine_headimage_commit_bt).performClick();
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Neo", reply("getuserinfo", "{\"token\":\"" + token + "\"}")
                .getAsJsonObject("info").get("nickname").getAsString());
    }
}
