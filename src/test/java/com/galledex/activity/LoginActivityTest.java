/*
 * Drives LoginActivity under Robolectric against a VendorServer started for each test, typing into
 * its fields and clicking its buttons, then checking the token saved in UserSession, the latest
 * toast and the screens it starts. setUp starts the server, resets the session singleton and
 * builds the login screen, in that order. Server replies arrive off the main thread, so await runs
 * the main looper until a condition holds. nicknameOf asks the server directly which account a
 * saved token belongs to. The register and forgotten-password screens are opened through
 * openForResult, which keeps the request intent so their results can be fed back with
 * receiveResult.
 */
package com.galledex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galledex.hackbuteer.R;
import com.galledex.utils.UserSession;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.galledex.StandIns;

import vendor.VendorServer;

/** The login screen and the account screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private VendorServer server;
    private UserSession session;
    private LoginActivity login;
    /**
     * Intent of the latest start-for-result from the login screen, kept so a test can pass it back
     * to receiveResult together with the result.
     */
    private Intent requested;

    @Before
    public void setUp() throws Exception {
        server = StandIns.startServer();
        // Reset before the login screen is set up, so the screen is created after this test's
        // session exists.
        session = freshSession();
        login = StandIns.screen(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandIns.endScreens();
        StandIns.stopServer(server);
    }

    /** UserSession keeps the first test's application in statics; each test starts from its own. */
    public static UserSession freshSession() throws Exception {
        // Clearing the private static field by reflection leaves getInstance nothing cached from
        // an earlier test, so it binds a session to this test's application.
        Field instance = UserSession.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return UserSession.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper while server replies come in, until the condition holds (10 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Each pass runs the main looper's pending tasks, where the app's handlers act on replies,
        // then sleeps 10 ms so the network thread can progress; a reply after 3 s ends the loop
        // after about 300 passes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked again after the loop, so one that turns true on the last pass
        // still passes, while a timeout fails here.
        assertTrue("timed out", condition.call());
    }

    /** The nickname the server stand-in holds for the account that a token belongs to. */
    public static String nicknameOf(VendorServer server, String token) throws Exception {
        // Writing a body makes HttpURLConnection send a POST; the token is pasted into the JSON
        // unescaped, so it must contain no double quote.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api.php?m=feeling&a=getuserinfo").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"token\":\"" + token + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("info").get("nickname").getAsString();
        }
    }

    private static String started(Activity activity) {
        // Takes the next started intent off the shadow's queue, so each call consumes one start;
        // with none queued the call throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void tapLogin(String username, String password) throws Exception {
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        // Ends on either outcome the tests check: the screen finishing after a good login, or its
        // loading dialog closing after a refused one.
        await(() -> login.isFinishing() || !login.loadingDialog.isShowing());
    }

    /** Opens the screen that a tap on viewId starts for a result, and checks the request code. */
    private Activity openForResult(int viewId, int requestCode) {
        login.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        requested = next.intent;
        // The clicked view picks the screen class: the register link builds RegisterActivity, any
        // other id ForgetPasswordActivity.
        Class<? extends Activity> type = viewId == R.id.login_register ? RegisterActivity.class : ForgetPasswordActivity.class;
        // The screen is built from the very intent the login screen sent, so its extras reach it.
        return StandIns.screen(type, next.intent).setup().get();
    }

    /** Fills in the register screen opened from the login screen and taps its button; returns the screen once it has finished. */
    private RegisterActivity register(String email, String password) throws Exception {
        // 200 is the request code the login screen uses when opening registration.
        RegisterActivity reg = (RegisterActivity) openForResult(R.id.login_register, 200);
        ((EditText) reg.findViewById(R.id.username)).setText(email);
        ((EditText) reg.findViewById(R.id.password)).setText(password);
        ArrayList<View> buttons = new ArrayList<View>();
        // The register button is found by its text rather than an id; if several views show that
        // text, the last in tree order is clicked.
        reg.getWindow().getDecorView().findViewsWithText(buttons, reg.getString(R.string.register), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(buttons.size() - 1).performClick();
        // The screen finishes once the server's reply is handled; a refused registration leaves it
        // open and the wait fails.
        await(reg::isFinishing);
        return reg;
    }

    @Test
    public void passwordLoginStoresTheServersTokenThenOpensTheMainScreen() throws Exception {
        // Starting from an empty token makes the checks below depend on this login storing one.
        session.setToken("");
        tapLogin("demo@example.com", "demo");
        assertEquals("demo", nicknameOf(server, session.getToken()));
        assertEquals(HBMainActivity.class.getName(), started(login));
    }

    @Test
    public void wrongPasswordShowsItsMessage() throws Exception {
        session.setToken("");
        tapLogin("demo@example.com", "wrong");
        assertEquals(login.getString(R.string.faile_login), ShadowToast.getTextOfLatestToast());
        // A refused login must leave the emptied token untouched.
        assertEquals("", session.getToken());
    }

    @Test
    public void registerReturnsTheAccountWhichThenLogsIn() throws Exception {
        RegisterActivity reg = register("newbie@example.com", "secret");
        Intent result = shadowOf(reg).getResultIntent();
        assertEquals(200, shadowOf(reg).getResultCode());
        assertEquals("newbie@example.com", result.getStringExtra("toChatUsername"));
        assertEquals("secret", result.getStringExtra("psw"));
        // The login screen logs in with what came back: the server stand-in holds the new account.
        session.setToken("");
        // Handing the register result back with code 200 makes the login screen log in with the
        // returned address and password; the wait lasts until a token is stored.
        shadowOf(login).receiveResult(requested, 200, result);
        await(() -> !session.getToken().isEmpty());
        assertEquals("newbie", nicknameOf(server, session.getToken()));
    }

    @Test
    public void forgottenPasswordSetsANewOneAndReturnsTheEmail() throws Exception {
        // 300 is the request code for the forgotten-password screen.
        ForgetPasswordActivity forget = (ForgetPasswordActivity) openForResult(R.id.login_froget_password, 300);
        ((EditText) forget.findViewById(R.id.email)).setText("demo@example.com");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The verification code is read from standard output, so System.out is swapped for a
        // buffer while the request runs and restored in finally even when the wait times out.
        System.setOut(new PrintStream(printed, true));
        Matcher code = Pattern.compile("verification code for demo@example.com: (\\d+)").matcher("");
        try {
            forget.findViewById(R.id.getcode_btn).performClick();
            // The pattern is rerun over the whole buffer on every poll; the closed progress dialog
            // shows the screen has handled the reply too.
            await(() -> code.reset(printed.toString()).find() && !forget.progressDialog.isShowing());
        } finally {
            System.setOut(out);
        }
        ((EditText) forget.findViewById(R.id.verification_code)).setText(code.group(1));
        ((EditText) forget.findViewById(R.id.new_psw_ed)).setText("fresh1");
        forget.findViewById(R.id.confirm).performClick();
        await(forget::isFinishing);
        Intent result = shadowOf(forget).getResultIntent();
        assertEquals("demo@example.com", result.getStringExtra("email"));
        // Even with RESULT_CANCELED as the code, the login screen copies the returned email into
        // its username field.
        shadowOf(login).receiveResult(requested, Activity.RESULT_CANCELED, result);
        assertEquals("demo@example.com", ((EditText) login.findViewById(R.id.username)).getText().toString());
        // The new password now logs in.
        session.setToken("");
        tapLogin("demo@example.com", "fresh1");
        assertEquals("demo", nicknameOf(server, session.getToken()));
    }

    @Test
    public void anAddressWithASubdomainAndALongEndingRegistersAndGetsAResetCode() throws Exception {
        RegisterActivity reg = register("x@mail.example.online", "secret");
        assertEquals("x@mail.example.online", shadowOf(reg).getResultIntent().getStringExtra("toChatUsername"));
        ForgetPasswordActivity forget = (ForgetPasswordActivity) openForResult(R.id.login_froget_password, 300);
        ((EditText) forget.findViewById(R.id.email)).setText("x@mail.example.online");
        forget.findViewById(R.id.getcode_btn).performClick();
        // progressDialog may still be null if the screen never showed one, so null also ends the
        // wait.
        await(() -> forget.progressDialog == null || !forget.progressDialog.isShowing());
        assertEquals(forget.getString(R.string.yanzhengma_login_pl), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableServerClosesTheDialogsAndShowsErrorsOnTheForgottenPasswordScreen() throws Exception {
        ForgetPasswordActivity forget = (ForgetPasswordActivity) openForResult(R.id.login_froget_password, 300);
        ((EditText) forget.findViewById(R.id.email)).setText("demo@example.com");
        // Stopped after the screen is built, so only its requests fail.
        server.stop();
        forget.findViewById(R.id.getcode_btn).performClick();
        await(() -> !forget.progressDialog.isShowing());
        assertEquals(forget.getString(R.string.yanzhengma_login_faile), ShadowToast.getTextOfLatestToast());
        ((EditText) forget.findViewById(R.id.verification_code)).setText("123456");
        ((EditText) forget.findViewById(R.id.new_psw_ed)).setText("fresh1");
        forget.findViewById(R.id.confirm).performClick();
        await(() -> !forget.progressDialog.isShowing());
        assertEquals(forget.getString(R.string.find_password_error_code), ShadowToast.getTextOfLatestToast());
        // With the reply failing, the screen stays open.
        assertFalse(forget.isFinishing());
    }

    @Test
    public void thirdPartyLoginSendsTheProfileToOpenlogin() throws Exception {
        session.setToken("");
        login.findViewById(R.id.login_qq).performClick();
        await(() -> !session.getToken().isEmpty());
        // The stored nickname ends with Build.MODEL, showing that the profile the app sent through
        // this third-party login is what the server keeps.
        assertEquals("QQ " + Build.MODEL, nicknameOf(server, session.getToken()));
        assertTrue(session.isEmailBound());
        assertEquals(HBMainActivity.class.getName(), started(login));
    }

    @Test
    public void thirdPartyLoginWithTheServerDownClosesItsDialogAndSaysSo() throws Exception {
        // With the server down before the click, only the dialog closing and the failure toast can
        // end this test.
        server.stop();
        login.findViewById(R.id.login_qq).performClick();
        await(() -> !login.loadingDialog.isShowing());
        assertEquals(login.getString(R.string.faile), ShadowToast.getTextOfLatestToast());
    }
}
