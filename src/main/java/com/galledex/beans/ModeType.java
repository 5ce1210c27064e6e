package com.galledex.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes one mode saved for a user's device: ids, name, class id, type, default flag and a
 * command string. It travels between Android components as a Parcelable, with writeToParcel and
 * the Parcel constructor moving the eight fields in the same order, and toString lists them for
 * logging.
 */
public class ModeType implements Parcelable{
    public String userId;          //用户账号
    public String deviceId;        //设备id
    public String modeId;          //模式id
    public String modeName;        //模式名称
    public int classId;           //课程id
    /**
     * MODE_TYPE_DEFAULT and MODE_TYPE_CUSTOM below name the values 1 and 2 for this field; nothing
     * here stops other ints from being stored.
     */
    public int modeType;          //模式类型
    /**
     * Paired with IS_DEFAULT_MODE (1) and NOT_DEFAULT_MODE (0); a fresh instance reads 0, which
     * matches NOT_DEFAULT_MODE.
     */
    public int isDefaultMode;       //模式是否为默认
    public String modeCommand;     //模式指令

    public static final int MODE_TYPE_DEFAULT = 1;//默认模式类型

    public static final int MODE_TYPE_CUSTOM = 2;//自定义模式类型

    public static final int IS_DEFAULT_MODE = 1;//该模式为默认模式
    public static final int NOT_DEFAULT_MODE = 0;//该模式不是默认模式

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(deviceId);
        dest.writeString(modeId);
        dest.writeString(modeName);
        dest.writeInt(classId);
        dest.writeInt(modeType);
        dest.writeInt(isDefaultMode);
        dest.writeString(modeCommand);
    }

    public ModeType(){
    }

    /**
     * Reads in write order: four strings, three ints, then modeCommand. A new field must be added
     * at the same spot in both methods.
     */
    ModeType(Parcel dest) {
        userId = dest.readString();
        deviceId = dest.readString();
        modeId = dest.readString();
        modeName = dest.readString();
        classId = dest.readInt();
        modeType = dest.readInt();
        isDefaultMode = dest.readInt();
        modeCommand = dest.readString();
    }

    public static final Parcelable.Creator<ModeType> CREATOR = new Creator<ModeType>() {

        @Override
        public ModeType[] newArray(int size) {
            return new ModeType[size];
        }

        @Override
        public ModeType createFromParcel(Parcel source) {
            return new ModeType(source);
        }
    };
}
