package com.galledex.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.galledex.beans.UserMsg;
import com.galledex.utils.ApiUrls;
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

/**
 * Login through ApiClient against the server stand-in. The app's own login handlers
 * (LoginJsonResponseHandler, WelcomeActivity's UserInfoHandler) wait for their screens; this
 * handler takes the same path they do: Gson into beans.UserMsg, token kept on retCode 1.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private VendorServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    static class LoginHandler extends HttpResponseHandler {
        boolean done;
        UserMsg reply;
        String token;
        String failure;

        @Override
        public void handleSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            reply = new Gson().fromJson(new String(responseBody), UserMsg.class);
            if (reply.getRetCode() == 1 && reply.InfoList != null) {
                token = reply.InfoList.getToken();
            }
        }

        @Override
        public void handleFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            failure = statusCode + " " + new String(responseBody);
        }

        @Override
        public void onFinish() {
            done = true;
        }

        LoginHandler await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(true, done);
            return this;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = StandIns.startServer();
    }

    @After
    public void stopServer() {
        StandIns.stopServer(server);
    }

    private LoginHandler send(String path, String json) throws InterruptedException {
        LoginHandler handler = new LoginHandler();
        ApiClient.post(context, path, json, handler);
        return handler.await();
    }

    @Test
    public void loginKeepsTheServersTokenAndAWrongPasswordIsRefused() throws Exception {
        assertEquals(1, send(ApiUrls.REGISTER_URL, "{\"username\":\"bo@example.com\",\"password\":\"pw\"}").reply.getRetCode());

        LoginHandler refused = new LoginHandler();
        ApiClient.login(context, "{\"username\":\"bo@example.com\",\"password\":\"wrong\"}", refused);
        refused.await();
        assertNull(refused.token);
        assertEquals(-3, refused.reply.getRetCode());

        LoginHandler login = new LoginHandler();
        ApiClient.login(context, "{\"username\":\"bo@example.com\",\"password\":\"pw\"}", login);
        String token = login.await().token;
        // The server knows the token it handed out, and no other.
        LoginHandler profile = new LoginHandler();
        ApiClient.postJson(context, "{\"token\":\"" + token + "\"}", profile);
        assertEquals(1, profile.await().reply.getRetCode());
        LoginHandler stranger = new LoginHandler();
        ApiClient.postJson(context, "{\"token\":\"x" + token + "\"}", stranger);
        assertEquals("401 -100", stranger.await().failure);
    }
}
