package com.galledex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galledex.activity.HBMainActivity;
import com.galledex.activity.PlayMovieActivity;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.service.PlayerService;
import com.galledex.utils.UserSession;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import com.galledex.StandIns;

import vendor.VendorServer;

/** The interaction tab (issue 11): music and videos that drive the toy, begun from the main screen's tab. */
@RunWith(RobolectricTestRunner.class)
public class InteractionTest {
    private static final String SONG = "/sdcard/Music/song.mp3";
    private final Application app = RuntimeEnvironment.getApplication();
    private VendorServer server;

    /** The phone's media store, holding one song. */
    public static class Songs extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.ALBUM_ID});
            cursor.addRow(new Object[] {1, "Song", "Artist", "song.mp3", 60000, 1000L, "Album", SONG, 1, 1});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        server = new VendorServer(0);
        System.setProperty("hackbuteer.server", server.baseUrl());
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        BluetoothService.getInstance().disconnectDevice();
        server.stop();
        System.clearProperty("hackbuteer.server");
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The main screen with its interaction tab chosen; music when asked, else the default video list. */
    private HBMainActivity interactionTab(boolean music) throws InterruptedException {
        HBMainActivity main = Robolectric.buildActivity(HBMainActivity.class).setup().get();
        main.findViewById(R.id.hb_inter).performClick();
        idle(200);
        if (music) {
            main.findViewById(R.id.fragmen_fell_rbtn_music).performClick();
            idle(200);
        }
        return main;
    }

    @Test
    public void playedSongsLevelReachesToyAsPresetCommand() throws Exception {
        List<byte[]> written = StandIns.connectToy(app);
        HBMainActivity main = interactionTab(true);
        main.findViewById(R.id.hb_fragment_music_iv_player).performClick();
        Field field = PlayMusicApplication.getInstance().visualizer.getClass().getDeclaredField("visualizer");
        field.setAccessible(true);
        Visualizer output = (Visualizer) field.get(PlayMusicApplication.getInstance().visualizer);
        // Robolectric's Visualizer has no capture size range, so the app's start() could not set
        // one and left it off; a phone gives 128 at least.
        output.setCaptureSize(128);
        output.setEnabled(true);
        // The sound's level (the FFT's DC entry) is 70.
        shadowOf(output).setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                fft[0] = 70;
                return Visualizer.SUCCESS;
            }
        });
        byte[] preset = DirectiveCommands.getInstance().buildPresetCommand(70);
        boolean reached = false;
        for (int t = 0; t < 30 && !reached; t++) {
            idle(100);
            synchronized (written) {
                for (byte[] w : written) {
                    reached |= Arrays.equals(preset, w);
                }
            }
        }
        assertTrue(reached);
    }

    @Test
    public void seekDialStartsPlayerServiceWhoseProgressShowsOnTab() throws Exception {
        HBMainActivity main = interactionTab(true);
        View dial = main.findViewById(R.id.progressBar);
        long now = SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.fw.media.MUSIC_SERVICE", start.getAction());
        assertEquals(7, start.getIntExtra("MSG", 0));
        assertEquals(PlayerService.class.getName(), app.getPackageManager().resolveService(start, 0).serviceInfo.name);
        Robolectric.buildService(PlayerService.class, start).create().startCommand(0, 1);
        idle(2500);
        int time = ((SeekBar) main.findViewById(R.id.seekbar_time)).getProgress();
        assertTrue(time >= 1000);
        assertEquals(String.format("00:%02d", time / 1000), ((TextView) main.findViewById(R.id.tvCurrentTime)).getText().toString());
    }

    @Test
    public void listedVideoDownloadsAndOpensInPlayer() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        UserSession.getInstance(app).setToken(StandIns.login(server));
        HBMainActivity main = interactionTab(false);
        idle(1000);
        ListView list = (ListView) main.findViewById(R.id.listview_interaction);
        assertEquals(1, list.getAdapter().getCount());
        list.getChildAt(0).findViewById(R.id.interaction_video_downloding).performClick();
        File file = new File(((TextView) list.getChildAt(0).findViewById(R.id.interaction_video_dwon_uri)).getText().toString());
        for (int t = 0; t < 50 && list.getChildAt(0).findViewById(R.id.progress).getVisibility() == View.VISIBLE; t++) {
            idle(100);
        }
        assertTrue(file.length() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent play = shadowOf(app).getNextStartedActivity();
        while (play != null && !PlayMovieActivity.class.getName().equals(play.getComponent().getClassName())) {
            play = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(file.getPath(), ((com.galledex.beans.Mp4Info) play.getSerializableExtra("listmp4")).getUrl());
        Activity player = Robolectric.buildActivity(PlayMovieActivity.class, play).setup().get();
        assertTrue(!player.isFinishing());
    }
}
