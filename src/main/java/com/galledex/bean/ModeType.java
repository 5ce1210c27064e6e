/*
 * Parcelable description of a mode tied to a user and a device, with an ID, a name, a class, a
 * type, a default flag and a command string. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, because Parcel reads values by position. Android rebuilds
 * instances through CREATOR.
 */
package com.galledex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ModeType implements Parcelable {

    /*
    * 默认模式
    * */
    public static final int IS_DEFAULT_MODE = 1;
    public static final int NOT_DEFAULT_MODE = 0;

    /* 模式类型
    * */
    public static final int MODE_TYPE_DEFAULT = 1;
    public static final int MODE_TYPE_CUSTOM = 2;

    public String userId;
    public String deviceId;
    public String modeId;
    public String modeName;
    public int classId;
    /**
     * Compared against MODE_TYPE_DEFAULT (1) and MODE_TYPE_CUSTOM (2); nothing in this class
     * restricts it to those values.
     */
    public int modeType;
    /**
     * Holds IS_DEFAULT_MODE (1) or NOT_DEFAULT_MODE (0) by convention.
     */
    public int isDefaultMode;
    public String modeCommand;



    @Override
    public String toString() {
        return "ModeType{" +
                "userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", modeId='" + modeId + '\'' +
                ", modeName='" + modeName + '\'' +
                ", classId=" + classId +
                ", modeType=" + modeType +
                ", isDefaultMode=" + isDefaultMode +
                ", modeCommand='" + modeCommand + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is four strings, three ints and one string; any change here must be made in the
     * constructor too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeString(this.modeId);
        dest.writeString(this.modeName);
        dest.writeInt(this.classId);
        dest.writeInt(this.modeType);
        dest.writeInt(this.isDefaultMode);
        dest.writeString(this.modeCommand);
    }

    public ModeType() {
    }

    /**
     * Package-private and reached through CREATOR; it reads in exactly the order writeToParcel
     * writes.
     */
    ModeType(Parcel in) {
        this.userId = in.readString();
        this.deviceId = in.readString();
        this.modeId = in.readString();
        this.modeName = in.readString();
        this.classId = in.readInt();
        this.modeType = in.readInt();
        this.isDefaultMode = in.readInt();
        this.modeCommand = in.readString();
    }

    public static final Parcelable.Creator<ModeType> CREATOR = new Parcelable.Creator<ModeType>() {
        @Override
        public ModeType createFromParcel(Parcel source) {
            return new ModeType(source);
        }

        @Override
        public ModeType[] newArray(int size) {
            return new ModeType[size];
        }
    };
}
