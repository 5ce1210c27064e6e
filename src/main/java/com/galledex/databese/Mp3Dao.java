/*
 * Reads media from the device: songs through MusicScanner via a static method, and videos by
 * querying MediaStore's external video table into Mp4Info objects. An instance holds only the
 * context that the video query needs.
 */
package com.galledex.databese;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.galledex.beans.Mp3Info;
import com.galledex.beans.Mp4Info;
import com.galledex.utils.MusicScanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs and videos on the phone, read through MediaStore.
 */
public class Mp3Dao {

    private final Context context;

    public Mp3Dao(Context context) {
        this.context = context;
    }

    public static List<Mp3Info> getMp3Infos(Context context) {
        return MusicScanner.loadMusicList(context);
    }

    /** The videos, sorted by title. */
    public List<Mp4Info> queryVideos() {
        List<Mp4Info> videos = new ArrayList<Mp4Info>();
        // A null projection returns all columns; the sort argument orders the rows by title.
        Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Video.Media.TITLE);
        if (c == null) {
            // The resolver can return a null cursor; the caller then gets an empty list rather
            // than null.
            return videos;
        }
        // The cursor starts before the first row, so an empty result skips the loop and returns an
        // empty list.
        while (c.moveToNext()) {
            Mp4Info v = new Mp4Info();
            v.setId(c.getLong(c.getColumnIndex(MediaStore.Video.Media._ID)));
            v.setTitle(c.getString(c.getColumnIndex(MediaStore.Video.Media.TITLE)));
            v.setDisplayName(c.getString(c.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));
            v.setUrl(c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA)));
            v.setDuration(c.getLong(c.getColumnIndex(MediaStore.Video.Media.DURATION)));
            v.setSize(c.getLong(c.getColumnIndex(MediaStore.Video.Media.SIZE)));
            videos.add(v);
        }
        // Closed after the loop, so callers receive plain Mp4Info objects with no cursor to
        // manage.
        c.close();
        return videos;
    }
}
