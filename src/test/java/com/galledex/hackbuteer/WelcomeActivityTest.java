/*
 * Checks where the launcher screen sends the user. next() builds a WelcomeActivity under
 * Robolectric, runs the paused main looper three seconds ahead so its delayed start fires, and
 * returns the class name of the activity that screen started. The choice depends on the default
 * locale, the first-start flag, the session's login state and the isEnable value in the protectDB
 * preferences. Each test sets these and then calls next() again, and setUp gives every test its
 * own server and a fresh session.
 */
package com.galledex.hackbuteer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galledex.activity.HBMainActivity;
import com.galledex.activity.LoadProtectActivity;
import com.galledex.activity.LoginActivity;
import com.galledex.activity.LoginActivityTest;
import com.galledex.utils.PasswordHasher;
import com.galledex.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;

import com.galledex.StandIns;

import vendor.VendorServer;

/** The launcher screen: after 3 s StartHandler picks the next screen from the stored state. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved when the test object is built, because the tests change the JVM-wide default locale;
     * tearDown puts it back so later tests don't inherit a Chinese or US default.
     */
    private final Locale locale = Locale.getDefault();
    private VendorServer server;
    private UserSession session;

    @Before
    public void setUp() throws Exception {
        server = StandIns.startServer();
        session = LoginActivityTest.freshSession();
    }

    @After
    public void tearDown() {
        StandIns.endScreens();
        Locale.setDefault(locale);
        StandIns.stopServer(server);
    }

    /** Starts the launcher screen, waits out its delay and names the screen it opened. */
    private String next() {
        WelcomeActivity welcome = StandIns.screen(WelcomeActivity.class).setup().get();
        // Without this the delayed task never runs, nothing is started and getNextStartedActivity
        // gives null, so the next line would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
    }

    private void setLock(int on) {
        // commit writes at once, so the screen started next already reads the new value; 1 turns
        // the lock on and 0 turns it off.
        app.getSharedPreferences("protectDB", 0).edit().putInt("isEnable", on).commit();
    }

    @Test
    public void firstLaunchOpensTheGuideInChineseElseLogin() {
        Locale.setDefault(Locale.CHINA);
        assertEquals(GuideLoadingActivity.class.getName(), next());
        assertFalse(UserSession.isFirstStart());
        app.getSharedPreferences("cardnum", 0).edit().clear().commit();
        Locale.setDefault(Locale.US);
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void laterLaunchesOpenTheLockThenLoginOrTheMainScreen() throws Exception {
        UserSession.markFirstStartDone();
        session.setLoggedIn(true);
        setLock(1);
        assertEquals(LoadProtectActivity.class.getName(), next());
        setLock(0);
        session.setLoggedIn(false);
        assertEquals(LoginActivity.class.getName(), next());
        session.setLoggedIn(true);
        session.setUsername("demo@example.com");
        session.setPassword(PasswordHasher.hash("demo"));
        // An empty token makes the background re-login visible: the wait below ends only once a
        // new token has been stored.
        session.setToken("");
        assertEquals(HBMainActivity.class.getName(), next());
        // The background re-login stores a fresh token from the server.
        LoginActivityTest.await(() -> !session.getToken().isEmpty());
        assertEquals("demo", LoginActivityTest.nicknameOf(server, session.getToken()));
    }

    @Test
    public void guidesLastPageOpensLoginAndTurnsTheLockOff() {
        // Turned on first so the last assertion can show the guide's open button switching it off.
        setLock(1);
        GuideLoadingActivity guide = StandIns.screen(GuideLoadingActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.activity_guide_loading_contentPager)).setCurrentItem(3, false);
        View open = guide.findViewById(R.id.activity_guide_loading_open);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertFalse(session.isProtectEnabled());
    }
}
