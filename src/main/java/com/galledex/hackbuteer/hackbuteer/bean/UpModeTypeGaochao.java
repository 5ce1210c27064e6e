/*
 * Holds a mode's count for one date as a Parcelable. mode_type is absent from the block comment
 * but is still parceled, first, ahead of mode_id.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpModeTypeGaochao implements Parcelable{

    /*"mode_id": "string",// 模式编号
                "orgasm_date": "string",//高潮日期
                "orgasm_times": 0//每天高潮数*/

    public int mode_type;
    public String mode_id;
    public String orgasm_date;
    public int orgasm_times;

    public UpModeTypeGaochao(){

    }

    /**
     * Reads int, string, string, int, the same sequence that writeToParcel writes.
     */
    UpModeTypeGaochao(Parcel in) {
        mode_type = in.readInt();
        mode_id = in.readString();
        orgasm_date = in.readString();
        orgasm_times = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because nothing here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode_type);
        dest.writeString(mode_id);
        dest.writeString(orgasm_date);
        dest.writeInt(orgasm_times);
    }

    /**
     * Unmarshalling entry point for Android; newArray only allocates.
     */
    public static final Creator<UpModeTypeGaochao> CREATOR = new Creator<UpModeTypeGaochao>() {
        @Override
        public UpModeTypeGaochao createFromParcel(Parcel in) {
            return new UpModeTypeGaochao(in);
        }

        @Override
        public UpModeTypeGaochao[] newArray(int size) {
            return new UpModeTypeGaochao[size];
        }
    };
}
