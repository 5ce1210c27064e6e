/*
 * Wraps a Context to read the workout screen's background image from the app's private files
 * directory, and to persist a WorkoutInfo as a LitePal WorkoutRecord row. The two methods are
 * independent and need no call order.
 */
package com.galledex.databese;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galledex.bean.WorkoutInfo;
import com.galledex.db.WorkoutRecord;

import java.io.File;

/**
 * The workout screen's stored data: its custom background picture and its workout records.
 */
public class BackgroundStore {

    private final Context context;

    public BackgroundStore(Context context) {
        this.context = context;
    }

    /** The custom background, or null when none is stored. */
    public Bitmap loadBitmap() {
        File file = new File(context.getFilesDir(), "workout_background.png");
        // A missing file gives null without calling the decoder; decodeFile itself also returns
        // null when the file cannot be decoded.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /** Stores a workout as a record of the workout list. */
    public void save(WorkoutInfo info) {
        WorkoutRecord record = new WorkoutRecord();
        record.setTitle(info.getTitle());
        record.setTime(info.getTime());
        record.setPraiseNum(info.getPraiseNum());
        // Field names differ between the two types: strength maps to maxhardness, Gnum to gNum,
        // and impact to maxImpact.
        record.setMaxhardnessNum(info.getStrengthNum());
        record.setgNum(info.getGnum());
        record.setMaxImpactNum(info.getImpactNum());
        // The record is newly created on each call, so saving the same workout twice stores two
        // rows.
        record.save();
    }
}
