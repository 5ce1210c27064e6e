/*
 * Writes the lock preferences so the lock is on with PIN 2580, resets the session to logged out,
 * and opens the lock screen. It then types PINs by tapping keypad grid cells and checks the tip
 * text, the cleared entry and the next screen.
 */
package com.galledex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.StandIns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app lock that WelcomeActivity opens: the stored 4-digit PIN on the keypad. */
@RunWith(RobolectricTestRunner.class)
public class LoadProtectActivityTest {

    @After
    public void tearDown() {
        StandIns.endScreens();
    }

    /**
     * Maps '1'..'9' to cells 0..8 and '0' to cell 10, so "2580" taps cells 1, 4, 7 and 10. Cell 9
     * is never tapped.
     */
    private static void type(GridView keypad, String pin) {
        for (char c : pin.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keypad.performItemClick(null, position, position);
        }
    }

    @Test
    public void wrongPinClearsTheEntryAndTheRightOneGoesOn() throws Exception {
        // Resets the session singleton first, then marks it logged out.
        LoginActivityTest.freshSession().setLoggedIn(false);
        // commit writes synchronously, so the values are stored before the screen reads them at
        // start.
        RuntimeEnvironment.getApplication().getSharedPreferences("protectDB", 0).edit()
                .putInt("isEnable", 1).putInt("passsword", 2580).commit();
        LoadProtectActivity lock = StandIns.screen(LoadProtectActivity.class).setup().get();
        assertEquals(lock.getString(R.string.activity_protect_labelTitle), ((TextView) lock.findViewById(R.id.labelTitle)).getText().toString());
        GridView keypad = (GridView) lock.findViewById(R.id.keyboard_gridview);
        type(keypad, "1234");
        assertEquals(lock.getString(R.string.psw_error), ((TextView) lock.findViewById(R.id.labelTip)).getText().toString());
        // Runs the main looper's work that is due within one second. After that the entry and the
        // tip have been cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", ((Button) lock.findViewById(R.id.pwd_btn_1)).getText().toString());
        assertEquals("", ((TextView) lock.findViewById(R.id.labelTip)).getText().toString());
        type(keypad, "2580");
        // The right PIN with a logged-out session goes on to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }
}
