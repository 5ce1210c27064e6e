/*
 * Checks both outcomes of the About screen's update check against a local VendorServer. Before
 * each screen is built, the installed versionName is set through the package manager shadow. The
 * first test follows an offered update: the dialog's commit starts SingleThreadDownloadService
 * with the path from the check reply. That service is then run by hand on a served file, and the
 * copy it opens must equal what the server sends, byte for byte. The second test expects the
 * up-to-date toast and no dialog. Each test gets a fresh server, which is stopped after its
 * screens end.
 */
package com.galledex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.galledex.hackbuteer.R;
import com.galledex.service.SingleThreadDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import com.galledex.StandIns;

import vendor.VendorServer;

/** About: the update check against the server stand-in, and the APK download it starts. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private VendorServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StandIns.startServer();
    }

    @After
    public void stopServer() {
        StandIns.endScreens();
        StandIns.stopServer(server);
    }

    @Test
    public void olderAppOffersTheUpdateAndDownloadsIt() throws Exception {
        // The installed app is older than the server's 3.5.7.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.5.6";
        AboutActivity about = StandIns.screen(AboutActivity.class).setup().get();
        about.findViewById(R.id.about_check_update_btn).performClick();
        AlertDialog dialog = null;
        // The reply arrives on another thread, so each round sleeps in real time before draining
        // the main looper; 200 rounds of 50 ms give about ten seconds before dialog stays null and
        // assertNotNull fails.
        for (int i = 0; i < 200 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull(dialog);
        dialog.getWindow().findViewById(R.id.exit_dialog_commit).performClick();
        // The commit click only queues the service intent; the service does not run until
        // buildService below.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SingleThreadDownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals(about.versionPost.dowloadPath, started.getStringExtra("path"));

        // The service fetches the file it is given into the download folder and opens it.
        String url = server.baseUrl() + "/media/tone.wav";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // startCommand(0, 1) hands the intent to onStartCommand with no flags and start id 1, and
        // it carries the served file's URL rather than the path from the check reply.
        Robolectric.buildService(SingleThreadDownloadService.class, new Intent().putExtra("path", url)).create()
                .startCommand(0, 1);
        Intent install = null;
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        byte[] served;
        // Reading the same URL again gives the bytes to compare with the file that the install
        // intent points at.
        try (InputStream in = new URL(url).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void newerAppByNumberIsToldItIsUpToDate() throws Exception {
        // 3.5.10 is newer than the server's 3.5.7, though it sorts before it as text.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.5.10";
        AboutActivity about = StandIns.screen(AboutActivity.class).setup().get();
        about.findViewById(R.id.about_check_update_btn).performClick();
        String toast = null;
        // The loop also stops as soon as a dialog appears, so a wrong update offer ends the wait
        // at once and then fails on assertNull.
        for (int i = 0; i < 200 && toast == null && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            toast = ShadowToast.getTextOfLatestToast();
        }
        // Compared as text, "3.5.10" and "3.5.7" first differ at the fifth character, where '1'
        // sorts before '7'; compared part by part as numbers, 10 is greater than 7.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(about.getString(R.string.activity_about_version_text), toast);
    }
}
