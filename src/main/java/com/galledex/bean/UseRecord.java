/*
 * Parcelable usage record for a user, a device and a mode, with change, start and end timestamps
 * stored as longs, a mode type, a use count and a deletion flag. writeToParcel and the Parcel
 * constructor handle the fields in the order they are declared.
 */
package com.galledex.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 表记录
 */

public class UseRecord implements Parcelable {

    public String userId;
    public String deviceId;
    public String modeId;
    public long changeDate;
    public int modeType;
    public long startDate;
    public long endDate;
    public int useTimes;
    public int flag; // 1 标记删除，0 默认

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is three strings, a long, an int, two longs and two ints; it must match the
        // constructor.
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeString(this.modeId);
        dest.writeLong(this.changeDate);
        dest.writeInt(this.modeType);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeInt(this.useTimes);
        dest.writeInt(this.flag);
    }

    public UseRecord() {
    }

    /**
     * Package-private and used through CREATOR, reading each value in the order it was written.
     */
    UseRecord(Parcel in) {
        this.userId = in.readString();
        this.deviceId = in.readString();
        this.modeId = in.readString();
        this.changeDate = in.readLong();
        this.modeType = in.readInt();
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.useTimes = in.readInt();
        this.flag = in.readInt();
    }

    public static final Parcelable.Creator<UseRecord> CREATOR = new Parcelable.Creator<UseRecord>() {
        @Override
        public UseRecord createFromParcel(Parcel source) {
            return new UseRecord(source);
        }

        @Override
        public UseRecord[] newArray(int size) {
            return new UseRecord[size];
        }
    };
}
