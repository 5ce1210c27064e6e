/*
 * Parcelable upload form of a mode, with string id, index, name, value and coordinate fields, an
 * int type and two long times. The write order differs from the declaration order, because
 * mode_val and mode_coord are written last.
 */
package com.galledex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpModeType implements Parcelable {
    public String mode_id;
    public String mode_index;
    public String mode_name;

    public String mode_val;
    public String mode_coord;

    public int mode_type;
    public long cross_time;
    public long save_time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings, then the int type, then two longs, then the value and coordinate strings; the
        // Parcel constructor must follow this order and not the order of the fields.
        dest.writeString(this.mode_id);
        dest.writeString(this.mode_index);
        dest.writeString(this.mode_name);
        dest.writeInt(this.mode_type);
        dest.writeLong(this.cross_time);
        dest.writeLong(this.save_time);
        dest.writeString(this.mode_val);
        dest.writeString(this.mode_coord);
    }

    public UpModeType() {
    }

    /**
     * Reads in the same order as writeToParcel, so mode_val and mode_coord come last.
     */
    UpModeType(Parcel in) {
        this.mode_id = in.readString();
        this.mode_index = in.readString();
        this.mode_name = in.readString();
        this.mode_type = in.readInt();
        this.cross_time = in.readLong();
        this.save_time = in.readLong();
        this.mode_val = in.readString();
        this.mode_coord = in.readString();
    }

    public static final Parcelable.Creator<UpModeType> CREATOR = new Parcelable.Creator<UpModeType>() {
        @Override
        public UpModeType createFromParcel(Parcel source) {
            return new UpModeType(source);
        }

        @Override
        public UpModeType[] newArray(int size) {
            return new UpModeType[size];
        }
    };
}
