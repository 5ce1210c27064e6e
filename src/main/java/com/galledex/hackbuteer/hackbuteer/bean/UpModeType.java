/*
 * Carries one mode entry, with its name, coordinates, value and timing, between Android components
 * as a Parcelable; writeToParcel and the Parcel constructor must both handle the five strings and
 * then the three ints in the same order.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpModeType implements Parcelable{

    public String mode_id; //模式编号
    public String mode_index; // 模式序号
    public String mode_name; // 模式名字
    public String mode_coord; // 参数坐标
    public String mode_val;  // 模式值
    public int mode_type; // 模式类型
    public int cross_time; // 交叉时间
    public int save_time; // 保存时间

    public UpModeType(){

    }

    /**
     * Field order here mirrors writeToParcel; reading an int where a string was written would
     * corrupt all later fields.
     */
    UpModeType(Parcel in) {
        mode_id = in.readString();
        mode_index = in.readString();
        mode_name = in.readString();
        mode_coord = in.readString();
        mode_val = in.readString();
        mode_type = in.readInt();
        cross_time = in.readInt();
        save_time = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode_id);
        dest.writeString(mode_index);
        dest.writeString(mode_name);
        dest.writeString(mode_coord);
        dest.writeString(mode_val);
        dest.writeInt(mode_type);
        dest.writeInt(cross_time);
        dest.writeInt(save_time);
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the package-private
     * constructor.
     */
    public static final Creator<UpModeType> CREATOR = new Creator<UpModeType>() {
        @Override
        public UpModeType createFromParcel(Parcel in) {
            return new UpModeType(in);
        }

        @Override
        public UpModeType[] newArray(int size) {
            return new UpModeType[size];
        }
    };
}
