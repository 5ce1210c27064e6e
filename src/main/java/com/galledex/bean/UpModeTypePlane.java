/*
 * Parcelable usage entry for a mode ID, with the counters use_time, cutin_times, s_time, e_time,
 * g_times and use_times, all ints. The fields are written and read in the order they are declared,
 * with mode_id as the only string.
 */
package com.galledex.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 飞机杯
 */

public class UpModeTypePlane implements Parcelable {
    public int use_time;
    public String mode_id;
    public int cutin_times;
    public int s_time;
    public int e_time;
    public int g_times;
    public int use_times;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An int, then the mode_id string, then five ints; the Parcel constructor must keep the
        // same order.
        dest.writeInt(this.use_time);
        dest.writeString(this.mode_id);
        dest.writeInt(this.cutin_times);
        dest.writeInt(this.s_time);
        dest.writeInt(this.e_time);
        dest.writeInt(this.g_times);
        dest.writeInt(this.use_times);
    }

    public UpModeTypePlane() {
    }

    /**
     * Package-private and reached through CREATOR, mirroring the write order.
     */
    UpModeTypePlane(Parcel in) {
        this.use_time = in.readInt();
        this.mode_id = in.readString();
        this.cutin_times = in.readInt();
        this.s_time = in.readInt();
        this.e_time = in.readInt();
        this.g_times = in.readInt();
        this.use_times = in.readInt();
    }

    public static final Parcelable.Creator<UpModeTypePlane> CREATOR = new Parcelable.Creator<UpModeTypePlane>() {
        @Override
        public UpModeTypePlane createFromParcel(Parcel source) {
            return new UpModeTypePlane(source);
        }

        @Override
        public UpModeTypePlane[] newArray(int size) {
            return new UpModeTypePlane[size];
        }
    };
}
