package com.galledex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galledex.activity.HBMainActivity;
import com.galledex.activity.MusicListActivity;
import com.galledex.activity.PlayMovieActivity;
import com.galledex.activity.SysVideoListViewActivity;
import com.galledex.ble.BluetoothService;
import com.galledex.ble.DirectiveCommands;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.WelcomeActivity;
import com.galledex.hackbuteer.hackbuteer.fell.utils.PlayMusicWidget;
import com.galledex.service.PlayerService;
import com.galledex.utils.AudioVisualizer;
import com.galledex.utils.MusicPlayer;
import com.galledex.utils.UserSession;
import com.galledex.utils.VideoPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import com.galledex.StandIns;

import vendor.VendorServer;

/** The interaction tab: music and videos that drive the toy, begun from the main screen's tab. */
@RunWith(RobolectricTestRunner.class)
public class InteractionTest {
    /**
     * Songs returns these paths in this order, so playing() reports a song as its index here.
     */
    private static final String SONG = "/sdcard/Music/song.mp3";
    private static final String[] SONGS = {SONG, "/sdcard/Music/two.mp3", "/sdcard/Music/three.mp3"};
    private final Application app = RuntimeEnvironment.getApplication();
    private VendorServer server;
    /**
     * The provider instance, which tests reach to change the song count or to insert and count
     * videos.
     */
    private Songs media;

    /** The phone's media store, holding three songs and a table of videos. */
    public static class Songs extends ContentProvider {
        /**
         * An in-memory video table, created in onCreate and closed in tearDown.
         */
        SQLiteDatabase videos;
        /**
         * The number of song rows query returns; 0 gives an empty list, and a value above
         * SONGS.length would index past the array.
         */
        int songs = SONGS.length;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any URI whose path contains "video" goes to the video table; every other URI gets
            // the song rows.
            if (uri.getPath().contains("video")) {
                return videos.query("video", projection, selection, args, null, null, sort);
            }
            // The song columns come back whole, whatever projection, selection or sort the caller
            // asks for.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.ALBUM_ID});
            for (int i = 0; i < songs; i++) {
                // Row i gets id i+1, title "Song"+i, a 60000 ms duration and path SONGS[i]; row 0
                // is id 1, "Song0", SONGS[0].
                cursor.addRow(new Object[] {i + 1, "Song" + i, "Artist", "song.mp3", 60000, 1000L, "Album", SONGS[i], 1, 1});
            }
            return cursor;
        }

        @Override public boolean onCreate() {
            // A null path gives an in-memory database that is lost once it is closed.
            videos = SQLiteDatabase.create(null);
            // Tests insert positionally, so their VALUES lists follow this column order: _id,
            // title, _display_name, _data, duration, _size.
            videos.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, _display_name TEXT, _data TEXT, duration INTEGER, _size INTEGER)");
            return true;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        /**
         * Deletes go to the video table, so a test can count what is left there.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return videos.delete("video", selection, args); }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        server = StandIns.startServer();
        // Registers under the media store authority, so the app's queries for MediaStore URIs
        // reach Songs.
        media = Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        for (String song : SONGS) {
            // Gives the shadow player a 60 s entry for each song path, with no preparation delay,
            // so the app can use every path as a data source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    @After
    public void tearDown() {
        // Screens close first, then the toy link, then the video table and the server.
        StandIns.endScreens();
        BluetoothService.getInstance().disconnectDevice();
        media.videos.close();
        StandIns.stopServer(server);
    }

    private static void idle(long ms) throws InterruptedException {
        // Rounds ms up to whole 100 ms steps: idle(200) runs 2 steps and idle(250) runs 3. Each
        // step sleeps 10 ms of real time for worker threads.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The main screen with its interaction tab chosen; music when asked, else the default video list. */
    private HBMainActivity interactionTab(boolean music) throws InterruptedException {
        // setup() takes the screen through create, start and resume before the tab is clicked.
        HBMainActivity main = StandIns.screen(HBMainActivity.class).setup().get();
        main.findViewById(R.id.hb_inter).performClick();
        // Lets the looper run the tab switch before any views of the tab are looked up.
        idle(200);
        if (music) {
            // Without this click the tab stays on its default video list.
            main.findViewById(R.id.fragmen_fell_rbtn_music).performClick();
            idle(200);
        }
        return main;
    }

    /** The sound's level (the FFT's DC entry), as the visualiser the app holds now captures it. */
    private static void soundLevel(final int level) throws Exception {
        // Reads the private visualizer field of the AudioVisualizer that the application currently
        // holds.
        Field field = AudioVisualizer.class.getDeclaredField("visualizer");
        field.setAccessible(true);
        Visualizer output = (Visualizer) field.get(PlayMusicApplication.getInstance().visualizer);
        // Robolectric's Visualizer has no capture size range, so the app's start() could not set
        // one and left it off; a phone gives 128 at least.
        output.setCaptureSize(128);
        output.setEnabled(true);
        // Each capture reports level as FFT entry 0. The byte cast wraps values above 127: 200
        // becomes -56.
        shadowOf(output).setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                fft[0] = (byte) level;
                return Visualizer.SUCCESS;
            }
        });
    }

    /** Whether the toy is sent the preset command of this strength within 3 s. */
    private static boolean reaches(List<byte[]> written, int strength) throws InterruptedException {
        // The expected bytes come from the app's own command builder, so this matches whatever
        // format it produces.
        byte[] preset = DirectiveCommands.getInstance().buildPresetCommand(strength);
        // 60 rounds of a 40 ms sleep plus idle(100), roughly 3 s of real time and 6 s of looper
        // time.
        for (int t = 0; t < 60; t++) {
            Thread.sleep(40); // the player's timer thread writes in real time
            idle(100);
            // Holds the list's lock while scanning it, since the toy's writes come in from another
            // thread.
            synchronized (written) {
                for (byte[] w : written) {
                    if (Arrays.equals(preset, w)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The music player the tab plays through. */
    private static MediaPlayer player() throws Exception {
        // Reads the private player field of the MusicPlayer singleton.
        Field field = MusicPlayer.class.getDeclaredField("player");
        field.setAccessible(true);
        return (MediaPlayer) field.get(MusicPlayer.getInstance());
    }

    /** The music player of the player service. */
    private static MediaPlayer player(PlayerService service) throws Exception {
        // Reads the private mediaPlayer field of the given service instance.
        Field field = PlayerService.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(service);
    }

    /** The index in SONGS of the song the tab's player was last given. */
    private static int playing() throws Exception {
        return playing(player());
    }

    /** The index in SONGS of the song this player was last given. */
    private static int playing(MediaPlayer player) {
        // Returns -1 when the data source is not one of SONGS, for example when none has been set.
        DataSource source = shadowOf(player).getDataSource();
        for (int i = 0; i < SONGS.length; i++) {
            if (DataSource.toDataSource(SONGS[i]).equals(source)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void playedSongsLevelReachesToyAsPresetCommand() throws Exception {
        List<byte[]> written = StandIns.connectToy(app);
        HBMainActivity main = interactionTab(true);
        main.findViewById(R.id.hb_fragment_music_iv_player).performClick();
        // The level is set only after play is tapped, so it reaches the visualiser the player
        // uses.
        soundLevel(70);
        assertTrue(reaches(written, 70));
    }

    @Test
    public void rateButtonsRaiseAndLowerTheToysStrength() throws Exception {
        List<byte[]> written = StandIns.connectToy(app);
        HBMainActivity main = interactionTab(true);
        main.findViewById(R.id.hb_fragment_music_iv_player).performClick();
        // Add is tapped before the level is set, so the level is raised at once.
        main.findViewById(R.id.btnAdd).performClick();
        soundLevel(90);
        assertTrue(reaches(written, 100)); // 90 + 60, capped at 100
        main.findViewById(R.id.btnSubtract).performClick();
        soundLevel(90);
        assertTrue(reaches(written, 50)); // 90 - 40: subtract clears add
    }

    @Test
    public void nextAndPreviousFollowThePlayMode() throws Exception {
        HBMainActivity main = interactionTab(true);
        View next = main.findViewById(R.id.btn_next);
        View previous = main.findViewById(R.id.btn_previous);
        next.performClick(); // the first tap plays the first song
        // The second tap moves from song 0 to song 1.
        next.performClick();
        assertEquals(1, playing());
        // From song 1, the two taps go to 0 and then on to 2.
        previous.performClick();
        previous.performClick();
        assertEquals(2, playing()); // before the first comes the last
        // Fires the completion listener as though song 2 had played to its end.
        shadowOf(player()).invokeCompletionListener();
        assertEquals(0, playing()); // repeat all: after the last comes the first
        main.findViewById(R.id.btnPlayMode).performClick(); // repeat the current song
        shadowOf(player()).invokeCompletionListener();
        // In this mode next also stays on the current song.
        next.performClick();
        assertEquals(0, playing());
        main.findViewById(R.id.btnPlayMode).performClick(); // shuffle reaches every song
        Set<Integer> played = new HashSet<Integer>();
        // The cap of 60 taps ends the loop even if shuffle never reaches every song.
        for (int t = 0; t < 60 && played.size() < SONGS.length; t++) {
            next.performClick();
            played.add(playing());
        }
        assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2)), played);
    }

    @Test
    public void nextAfterPausingInTheSongListPlaysTheNextSong() throws Exception {
        UserSession.getInstance(app).setPlayMode(3); // repeat all
        HBMainActivity main = interactionTab(true);
        View next = main.findViewById(R.id.btn_next);
        next.performClick(); // the first tap plays the first song
        main.findViewById(R.id.btnList).performClick();
        // The same intent is passed back in receiveResult, so the result matches the request main
        // made.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        MusicListActivity list = StandIns.screen(MusicListActivity.class, open).setup().get();
        ((ListView) list.findViewById(R.id.listview)).performItemClick(null, 0, 0); // pauses the playing song
        list.findViewById(R.id.back).performClick();
        // Hands the list's result code and intent to main as its activity result.
        shadowOf(main).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        next.performClick();
        // The first song was paused in the list, yet next still moves on to song 1.
        assertEquals(1, playing());
    }

    @Test
    public void widgetButtonsPlayTheSongListAndItsImageOpensTheApp() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Creates one widget and inflates its remote views, so a click on a button fires that
        // button's intent.
        View widget = shadowOf(widgets).getViewFor(shadowOf(widgets).createWidgets(PlayMusicWidget.class, R.layout.play_music_widget, 1)[0]);
        widget.findViewById(R.id.ib_widget_next).performClick();
        idle(100);
        Intent start = shadowOf(app).getNextStartedService();
        // The widget starts the service rather than the player, and this test checks the message
        // code it sends.
        assertEquals(6, start.getIntExtra("MSG", 0));
        // Builds the service from the widget's intent and runs onStartCommand with flags 0 and
        // start id 1.
        PlayerService service = Robolectric.buildService(PlayerService.class, start).create().startCommand(0, 1).get();
        idle(100);
        MediaPlayer player = player(service);
        assertTrue(player.isPlaying());
        // Next from a stopped player lands on the second song, SONGS[1].
        assertEquals(DataSource.toDataSource(SONGS[1]), shadowOf(player).getDataSource());
        widget.findViewById(R.id.ib_widget_play).performClick();
        idle(100);
        start = shadowOf(app).getNextStartedService();
        assertEquals(2, start.getIntExtra("MSG", 0)); // playing: the play button pauses
        // The pause request names the song that is playing.
        assertEquals(SONGS[1], start.getStringExtra("url"));
        widget.findViewById(R.id.iv_widget_image).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seekDialStartsPlayerServiceWhoseProgressShowsOnTab() throws Exception {
        HBMainActivity main = interactionTab(true);
        View dial = main.findViewById(R.id.progressBar);
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at 0,0 counts as the tap that releases the dial.
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.fw.media.MUSIC_SERVICE", start.getAction());
        assertEquals(7, start.getIntExtra("MSG", 0));
        // Resolves the action through the manifest to check that it names PlayerService.
        assertEquals(PlayerService.class.getName(), app.getPackageManager().resolveService(start, 0).serviceInfo.name);
        Robolectric.buildService(PlayerService.class, start).create().startCommand(0, 1);
        // 25 steps move the looper clock on 2.5 s, so the service has played at least one second.
        idle(2500);
        int time = ((SeekBar) main.findViewById(R.id.seekbar_time)).getProgress();
        assertTrue(time >= 1000);
        // Valid only under a minute, which the 60 s song ensures; 2400 ms gives "00:02".
        assertEquals(String.format("00:%02d", time / 1000), ((TextView) main.findViewById(R.id.tvCurrentTime)).getText().toString());
    }

    @Test
    public void listedVideoDownloadsAndOpensInPlayer() throws Exception {
        // Mounted external storage lets the download write its file.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        UserSession.getInstance(app).setToken(StandIns.login(server));
        HBMainActivity main = interactionTab(false);
        idle(1000);
        ListView list = (ListView) main.findViewById(R.id.listview_interaction);
        assertEquals(1, list.getAdapter().getCount());
        list.getChildAt(0).findViewById(R.id.interaction_video_downloding).performClick();
        // The target path is read from the row's text view before the download starts.
        File file = new File(((TextView) list.getChildAt(0).findViewById(R.id.interaction_video_dwon_uri)).getText().toString());
        // Waits up to 50 steps, 5 s of looper time, for the row's progress bar to hide.
        for (int t = 0; t < 50 && list.getChildAt(0).findViewById(R.id.progress).getVisibility() == View.VISIBLE; t++) {
            idle(100);
        }
        assertTrue(file.isFile() && file.length() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent play = shadowOf(app).getNextStartedActivity();
        // Skips other started activities until it finds the one for PlayMovieActivity.
        while (play != null && !PlayMovieActivity.class.getName().equals(play.getComponent().getClassName())) {
            play = shadowOf(app).getNextStartedActivity();
        }
        // The player gets the downloaded file's path, not a remote address.
        assertEquals(file.getPath(), ((com.galledex.beans.Mp4Info) play.getSerializableExtra("listmp4")).getUrl());
        Activity player = StandIns.screen(PlayMovieActivity.class, play).setup().get();
        assertTrue(!player.isFinishing());
    }

    @Test
    public void longPressedPhoneVideoIsDeletedFromStoreDiskAndList() throws Exception {
        // A real file, so its removal from disk can be checked.
        File clip = new File(app.getFilesDir(), "clip.mp4");
        assertTrue(clip.createNewFile());
        // Points the row's _data column at the file.
        media.videos.execSQL("INSERT INTO video VALUES (5, 'clip', 'clip.mp4', ?, 1000, 10)", new Object[] {clip.getPath()});
        HBMainActivity main = interactionTab(false);
        main.findViewById(R.id.layVideoSys).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SysVideoListViewActivity.class.getName(), open.getComponent().getClassName());
        Activity videos = StandIns.screen(SysVideoListViewActivity.class, open).setup().get();
        ListView list = (ListView) videos.findViewById(R.id.listview_interaction_video);
        assertEquals(1, list.getCount());
        // Calls the listener directly, since a simulated long press would not reach it.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        // Confirms the dialog the long press opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // The row, the file and the list entry must all be gone.
        assertEquals(0, DatabaseUtils.queryNumEntries(media.videos, "video"));
        assertFalse(clip.exists());
        assertEquals(0, list.getCount());
    }

    @Test
    public void playerServiceInRepeatAllPlaysEverySongThenTheFirst() throws Exception {
        HBMainActivity main = interactionTab(true);
        long now = SystemClock.uptimeMillis();
        main.findViewById(R.id.progressBar).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Starts the service with the very intent the dial sent.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        idle(100);
        MediaPlayer player = player(service.get());
        // From song 0 each completion moves one on: 1, then 2, then back to 0.
        for (int song : new int[] {1, 2, 0}) {
            shadowOf(player).invokeCompletionListener();
            idle(100);
            assertEquals(song, playing(player));
            assertTrue(player.isPlaying());
        }
        service.destroy();
        // The stopped service no longer takes the play-mode broadcasts.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(PlayerService.ACTION_CTL)).isEmpty());
    }

    @Test
    public void seekDialWithNoSongsOnThePhoneSaysSo() throws Exception {
        // The media store now returns no songs.
        media.songs = 0;
        HBMainActivity main = interactionTab(true);
        long now = SystemClock.uptimeMillis();
        main.findViewById(R.id.progressBar).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(main.getString(R.string.activity_music_list_none), ShadowToast.getTextOfLatestToast());
        // With no songs the dial only shows the toast and starts no service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void playButtonPausesTheSongStartedInTheSongList() throws Exception {
        HBMainActivity main = interactionTab(true);
        main.findViewById(R.id.btnList).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        MusicListActivity list = StandIns.screen(MusicListActivity.class, open).setup().get();
        ((ListView) list.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        // Lets the list's start of song 1 run before going back.
        idle(100);
        list.findViewById(R.id.back).performClick();
        shadowOf(main).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Song 1 is already playing from the list, so this tap pauses it.
        main.findViewById(R.id.hb_fragment_music_iv_player).performClick();
        assertEquals(1, playing());
        assertFalse(player().isPlaying());
    }

    @Test
    public void removingASongAboveThePlayingOneKeepsItPlaying() throws Exception {
        UserSession.getInstance(app).setPlayMode(3); // repeat all
        HBMainActivity main = interactionTab(true);
        main.findViewById(R.id.btn_next).performClick(); // the first tap plays the first song
        // The second tap moves from song 0 to song 1.
        main.findViewById(R.id.btn_next).performClick();
        idle(100);
        main.findViewById(R.id.btnList).performClick();
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        MusicListActivity list = StandIns.screen(MusicListActivity.class, open).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listview);
        // Deletes the first row, Song0, which lies above the playing Song1.
        rows.getChildAt(0).findViewById(R.id.music_list_item_delect).performClick();
        idle(100);
        assertEquals(2, rows.getChildCount());
        assertEquals("Song1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_title)).getText().toString());
        // The playing row shows no number, and the row after it shows "02".
        assertEquals("", ((TextView) rows.getChildAt(0).findViewById(R.id.music_list_item_number)).getText().toString());
        assertEquals("02", ((TextView) rows.getChildAt(1).findViewById(R.id.music_list_item_number)).getText().toString());
        list.findViewById(R.id.back).performClick();
        shadowOf(main).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The tab still names the song that was playing.
        assertEquals("Song1", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        main.findViewById(R.id.btn_next).performClick();
        // Next from Song1 moves to SONGS index 2.
        assertEquals(2, playing());
    }

    @Test
    public void phoneVideoWithAShortNameIsListed() throws Exception {
        // A display name of only four characters, "a.ts".
        media.videos.execSQL("INSERT INTO video VALUES (5, 'a', 'a.ts', '/sdcard/Movies/a.ts', 1000, 10)");
        HBMainActivity main = interactionTab(false);
        main.findViewById(R.id.layVideoSys).performClick();
        Activity videos = StandIns.screen(SysVideoListViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) videos.findViewById(R.id.listview_interaction_video);
        assertEquals("a.ts", ((TextView) list.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
    }

    @Test
    public void playRecordNamesTheVideoPlayedAfterNext() throws Exception {
        UserSession.getInstance(app).setToken(StandIns.login(server));
        String[] clips = {"/sdcard/Movies/one.mp4", "/sdcard/Movies/two.mp4"};
        for (int i = 0; i < clips.length; i++) {
            // Each clip lasts 600000 ms, so neither ends during the test.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clips[i]), new ShadowMediaPlayer.MediaInfo(600000, 0));
            // Ids 1 and 2, with the file name as the display name and the full path as _data.
            media.videos.execSQL("INSERT INTO video VALUES (?, ?, ?, ?, 600000, 10)", new Object[] {i + 1, "clip" + i, new File(clips[i]).getName(), clips[i]});
        }
        HBMainActivity main = interactionTab(false);
        main.findViewById(R.id.layVideoSys).performClick();
        Activity videos = StandIns.screen(SysVideoListViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) videos.findViewById(R.id.listview_interaction_video);
        // Opens the first clip, one.mp4.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ActivityController<PlayMovieActivity> screen = StandIns.screen(PlayMovieActivity.class, shadowOf(videos).getNextStartedActivity()).setup();
        PlayMovieActivity movie = screen.get();
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) movie.findViewById(R.id.play_movie_surface)).getFakeSurfaceHolder();
        // Calls each registered surface callback by hand so the movie screen gets its surface.
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        Field field = PlayMovieActivity.class.getDeclaredField("videoPlayer");
        field.setAccessible(true);
        // Reads the player inside the screen's private VideoPlayer.
        MediaPlayer player = ((VideoPlayer) field.get(movie)).player;
        for (int t = 0; t < 50 && !player.isPlaying(); t++) {
            idle(100);
        }
        movie.findViewById(R.id.play_movie_img_next).performClick();
        // Waits up to 50 steps until the second clip is the one playing.
        for (int t = 0; t < 50 && !(player.isPlaying() && DataSource.toDataSource(clips[1]).equals(shadowOf(player).getDataSource())); t++) {
            idle(100);
        }
        movie.findViewById(R.id.play_movie_img_pause_or_play).performClick(); // pause
        movie.findViewById(R.id.play_movie_img_pause_or_play).performClick(); // play on
        TextView time = (TextView) movie.findViewById(R.id.play_movie_tv_play_time);
        // Waits up to 500 steps, 50 s of looper time, until the time label shows some time past
        // "00:00".
        for (int t = 0; t < 500 && (time.getText().length() == 0 || "00:00".equals(time.getText().toString())); t++) {
            idle(100);
        }
        movie.findViewById(R.id.play_movie_lay_back).performClick();
        // Takes the screen through pause, stop and destroy before checking what the server was
        // sent.
        screen.pause().stop().destroy();
        // Waits up to 50 steps for the server to record a videoCount request.
        for (int t = 0; t < 50 && server.records("videoCount").isEmpty(); t++) {
            idle(100);
        }
        // The record names two.mp4, the clip that next switched to.
        assertEquals("two.mp4", server.records("videoCount").get(0).get("video_name").getAsString());
    }
}
