/*
 * Holds totals for one mode between s_time and e_time, covering use count, use length, cutin_times
 * and g_times, as a Parcelable whose constructor and writeToParcel share one field order.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpModeTypePlane implements Parcelable{

    /*"s_time": 0 开始日期,// 时间戳，(精确到天使用时间戳)
                "e_time": 0 结束日期,
                "use_times": 0使用次数,
                "use_time": 0使用时长,
                "cutin_times": 0进入次数,
                "mode_id": "string",模式编号
                "g_times": 0gao chao 次数,*/

    public int use_time;
    public String mode_id;
    public int cutin_times;
    /**
     * Declared as int, so these are parceled with writeInt and readInt like the counters.
     */
    public int s_time;
    public int e_time;
    public int g_times;
    public int use_times;

    public UpModeTypePlane(){

    }

    /**
     * Reads use_time first and mode_id second, matching writeToParcel; the different order in the
     * block comment has no bearing on parceling.
     */
    UpModeTypePlane(Parcel in) {
        use_time = in.readInt();
        mode_id = in.readString();
        cutin_times = in.readInt();
        s_time = in.readInt();
        e_time = in.readInt();
        g_times = in.readInt();
        use_times = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(use_time);
        dest.writeString(mode_id);
        dest.writeInt(cutin_times);
        dest.writeInt(s_time);
        dest.writeInt(e_time);
        dest.writeInt(g_times);
        dest.writeInt(use_times);
    }

    public static final Creator<UpModeTypePlane> CREATOR = new Creator<UpModeTypePlane>() {
        @Override
        public UpModeTypePlane createFromParcel(Parcel in) {
            return new UpModeTypePlane(in);
        }

        @Override
        public UpModeTypePlane[] newArray(int size) {
            return new UpModeTypePlane[size];
        }
    };
}
