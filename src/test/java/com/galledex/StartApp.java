/*
 * Walks the app from its launcher activity through each screen the app opens by itself, and saves
 * a rendered picture of every one. A local VendorServer is started first and is stopped in a
 * finally block whatever fails. Each round builds the activity named by the current intent, lets
 * the main looper run, and draws the window into a PNG. It then waits for the app to start another
 * activity, and that intent drives the next round. The walk ends after ten screens, at an intent
 * with no component, or when nothing new is started within the wait.
 */
package com.galledex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import vendor.VendorServer;

/**
 * The start command, not a test (its name keeps it out of the normal run):
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the server stand-in on a free loopback port, points the app at it, launches the
 * manifest's launcher activity and follows each activity it starts, saving a PNG of every
 * screen it reaches under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        VendorServer server = StandIns.startServer();
        System.out.println("StartApp: server stand-in at " + server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                throw new IllegalStateException("The manifest declares no launcher activity (MAIN/LAUNCHER)");
            }
            File dir = new File("target/start");
            dir.mkdirs();
            // The folder is emptied so that it holds only this run's pictures, numbered from 01.
            for (File old : dir.listFiles()) {
                old.delete();
            }
            // The cap of ten ends the walk even when screens keep starting one another in a cycle.
            for (int n = 1; intent != null && n <= 10; n++) {
                // An implicit intent, such as one handed to another app, names no class that this
                // loop could build.
                if (intent.getComponent() == null) {
                    System.out.println("StartApp: stops at an intent for another app: " + intent);
                    break;
                }
                String name = intent.getComponent().getClassName();
                Class<? extends Activity> type;
                try {
                    // asSubclass throws ClassCastException when the named class is not an
                    // Activity, and that ends the run.
                    type = Class.forName(name).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("Activity " + name + " is not in the build", e);
                }
                System.out.println("StartApp: screen " + n + ": " + name);
                // setup takes the activity through create, start and resume and makes it visible;
                // the 200 ms that follow let work posted during start-up run before the screen is
                // drawn.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                idle(Duration.ofMillis(200));
                save(activity, new File(dir, String.format("%02d-%s.png", n, type.getSimpleName())));
                // Let the app go where it goes: timers, threads and server replies, up to 10 s of its clock.
                intent = null;
                for (int t = 0; t < 40 && intent == null; t++) {
                    idle(Duration.ofMillis(250));
                    // getNextStartedActivity removes the intent it returns, so each start is
                    // followed once; the wait stops at the first intent found, and any later ones
                    // stay queued for later rounds.
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
        } finally {
            StandIns.stopServer(server);
        }
    }

    private static void idle(Duration d) throws InterruptedException {
        // The real 50 ms sleep gives background threads, such as those waiting on the server, time
        // to post their results before idleFor moves the looper clock on by d and runs every task
        // due in that span.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Under this class's qualifiers the display is 720 by 1280 pixels (360 and 640 dp at the
        // xhdpi factor of 2); NATIVE graphics mode makes draw fill the bitmap with real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: saved " + file);
    }
}
