/*
 * Registers a content provider under the media store authority, so the video picker's query
 * returns two fixed rows. The test then checks that the grid holds both rows and that tapping the
 * second finishes with its path and length. tearDown ends the screens the test opened.
 */
package com.galledex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.galledex.hackbuteer.R;
import com.galledex.StandIns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat's video picker: the phone's videos in a grid; a tap returns path and dur. */
@RunWith(RobolectricTestRunner.class)
public class ImageGridActivityTest {

    @After
    public void tearDown() {
        StandIns.endScreens();
    }

    /** The phone's media store, holding two videos. */
    public static class Videos extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Returns the same two rows for any uri, projection, selection or sort. The columns
            // are id, title, file path, duration in milliseconds and size.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE});
            cursor.addRow(new Object[] {1, "a", "/sdcard/DCIM/a.mp4", 5000, 1000L});
            // Its duration of 65000 ms differs from the first row's, so the "dur" extra shows
            // which row was tapped.
            cursor.addRow(new Object[] {2, "b", "/sdcard/DCIM/b.mp4", 65000, 2000L});
            return cursor;
        }

        /**
         * Returning true reports the provider as loaded. The write methods change nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void tappedVideoGoesBackWithPathAndLength() {
        // Must run before the picker is set up, so the picker's query at start reaches this
        // provider.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        ImageGridActivity picker = StandIns.screen(ImageGridActivity.class).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());
        // Position 1 is the second row, so the result carries b.mp4 and 65000.
        grid.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("/sdcard/DCIM/b.mp4", shadowOf(picker).getResultIntent().getStringExtra("path"));
        assertEquals(65000, shadowOf(picker).getResultIntent().getIntExtra("dur", 0));
    }
}
