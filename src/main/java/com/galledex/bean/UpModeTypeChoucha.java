/*
 * Parcelable mode-usage entry with a type, an ID, a name, a way value, start and end times held as
 * strings, and a use count. The fields are written and read in the order they are declared.
 */
package com.galledex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpModeTypeChoucha implements Parcelable {
    public int mode_type;
    public String mode_id;
    public String mode_name;
    public int mode_way;
    public String start_time;
    public String end_time;
    public int use_times;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is int, string, string, int, string, string, int; this order and the
        // constructor's must stay the same.
        dest.writeInt(this.mode_type);
        dest.writeString(this.mode_id);
        dest.writeString(this.mode_name);
        dest.writeInt(this.mode_way);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeInt(this.use_times);
    }

    public UpModeTypeChoucha() {
    }

    /**
     * Package-private and used only through CREATOR, reading in the same order as writeToParcel.
     */
    UpModeTypeChoucha(Parcel in) {
        this.mode_type = in.readInt();
        this.mode_id = in.readString();
        this.mode_name = in.readString();
        this.mode_way = in.readInt();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.use_times = in.readInt();
    }

    public static final Parcelable.Creator<UpModeTypeChoucha> CREATOR = new Parcelable.Creator<UpModeTypeChoucha>() {
        @Override
        public UpModeTypeChoucha createFromParcel(Parcel source) {
            return new UpModeTypeChoucha(source);
        }

        @Override
        public UpModeTypeChoucha[] newArray(int size) {
            return new UpModeTypeChoucha[size];
        }
    };
}
