/*
 * Carries one usage record for a user, device and mode as a Parcelable, with millisecond start,
 * end and change times. The parcel order puts useTimes before flag, the reverse of their
 * declaration order, and both the Parcel constructor and writeToParcel follow it.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UseRecord implements Parcelable {

    public String userId; //用户ID String 32
    public String deviceId; //设备ID String 32 设备唯一号
    public String modeId; //模式编号 String 32 模式唯一编号
    public long changeDate; //修改日期 时间戳，精确到毫秒。
    public int modeType;//    模式类型     Int 否
    public long startDate;//    模式开始时间    时间戳，精确到毫秒。
    public long endDate;//    模式结束时间    时间戳，精确到毫秒。
    public int flag; //    字段标志     Int 否 0 未删除
    public int useTimes;//    模式使用时长    Int 否 模式使用时间长度 单位（秒）

    public UseRecord() {

    }

    /**
     * Longs must be read with readLong where they were written with writeLong; a readInt in their
     * place would misalign everything after it.
     */
    UseRecord(Parcel in) {
        userId = in.readString();
        deviceId = in.readString();
        modeId = in.readString();
        changeDate = in.readLong();
        modeType = in.readInt();
        startDate = in.readLong();
        endDate = in.readLong();
        useTimes= in.readInt();
        flag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(deviceId);
        dest.writeString(modeId);
        dest.writeLong(changeDate);
        dest.writeInt(modeType);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeInt(useTimes);
        dest.writeInt(flag);
    }

    /**
     * Static CREATOR that Android uses to rebuild a UseRecord from a Parcel.
     */
    public static final Creator<UseRecord> CREATOR = new Creator<UseRecord>() {
        @Override
        public UseRecord createFromParcel(Parcel in) {
            return new UseRecord(in);
        }

        @Override
        public UseRecord[] newArray(int size) {
            return new UseRecord[size];
        }
    };
}
