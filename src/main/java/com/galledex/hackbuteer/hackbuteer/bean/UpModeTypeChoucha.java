/*
 * Holds one mode-use session as a Parcelable, with start and end times kept as millisecond
 * timestamp strings. The int mode_type is written first, ahead of mode_id, and the Parcel
 * constructor reads the fields back in the same sequence.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpModeTypeChoucha implements Parcelable{



    public int mode_type; //模式类型
    public String mode_id; //模式号
    public String mode_name; //模式名称	string	否	  客户端交换的时候不需要，最后由客户端转换
    public int mode_way; //操控方式	Int	否
    public String start_time; //开始时间  String(13)   否   时间戳，精确到毫秒。
    public String end_time; //结束时间  String(13)   否
    public int use_times;//    使用时长   Int 否 秒为单位
    public UpModeTypeChoucha(){

    }

    /**
     * Must keep the int, string, string, int, string, string, int sequence that writeToParcel
     * writes.
     */
    UpModeTypeChoucha(Parcel in) {
        mode_type = in.readInt();
        mode_id = in.readString();
        mode_name= in.readString();
        mode_way = in.readInt();
        start_time = in.readString();
        end_time = in.readString();
        use_times = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode_type);
        dest.writeString(mode_id);
        dest.writeString(mode_name);
        dest.writeInt(mode_way);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeInt(use_times);
    }

    /**
     * Android reads this CREATOR to rebuild instances.
     */
    public static final Creator<UpModeTypeChoucha> CREATOR = new Creator<UpModeTypeChoucha>() {
        @Override
        public UpModeTypeChoucha createFromParcel(Parcel in) {
            return new UpModeTypeChoucha(in);
        }

        @Override
        public UpModeTypeChoucha[] newArray(int size) {
            return new UpModeTypeChoucha[size];
        }
    };
}
