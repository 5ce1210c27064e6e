/*
 * Signs in with ApiClient.login against the VendorServer that StandIns.startServer() starts,
 * stores the returned token in UserSession, then opens ShopActivity and waits for its goods and
 * recommendation lists to fill. The HTTP replies arrive on other threads, so each wait sleeps in
 * real time and idles the main looper between checks.
 */
package com.galledex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galledex.beans.UserMsg;
import com.galledex.network.ApiClient;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.UserSession;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.galledex.StandIns;

import vendor.VendorServer;

/** Shop: the mall action of the server stand-in fills the goods and recommendation lists. */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {
    private VendorServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StandIns.startServer();
    }

    @After
    public void stopServer() {
        // Screens opened with StandIns.screen are ended first, then the server is stopped; JUnit
        // runs this even when the test fails.
        StandIns.endScreens();
        StandIns.stopServer(server);
    }

    @Test
    public void mallFillsBothLists() throws Exception {
        // A one-element array lets the anonymous handler hand the token back, since a captured
        // local must stay final.
        final String[] token = new String[1];
        ApiClient.login(app, "{\"username\":\"demo@example.com\",\"password\":\"fe9d483299598c8a8a7727714d57daa4\"}",
                new HttpResponseHandler() {
                    @Override
                    public void onSuccess(int status, Header[] headers, byte[] body) {
                        // Parses the whole reply body as UserMsg and takes the token from its
                        // InfoList.
                        token[0] = new Gson().fromJson(new String(body), UserMsg.class).InfoList.getToken();
                    }
                });
        // Waits at most 200 × 50 ms = 10 s of real time and idles the main looper each round so
        // the reply's callback can run; the loop ends as soon as the token is set.
        for (int i = 0; i < 200 && token[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(token[0]);
        // ShopActivity is created only after the token is stored, so anything the screen reads
        // from UserSession during setup already holds it.
        UserSession.getInstance(app).setToken(token[0]);

        ShopActivity shop = StandIns.screen(ShopActivity.class).setup().get();
        // Only hardwareList's adapter is awaited, with the same 10 s bound; recommendList is
        // checked right after without a wait of its own.
        for (int i = 0; i < 200 && shop.hardwareList.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server's mall reply must yield exactly one goods item and one recommendation.
        assertEquals(1, shop.hardwareList.getAdapter().getCount());
        assertEquals(1, shop.recommendList.getAdapter().getCount());
    }
}
