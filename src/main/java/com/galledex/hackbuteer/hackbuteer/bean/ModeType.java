/*
 * Carries one device mode between Android components as a Parcelable: writeToParcel flattens the
 * eight fields and CREATOR rebuilds an object through the Parcel constructor, which must read them
 * back in the same order.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ModeType implements Parcelable{

    public String userId; //	String(32)	否	用户id
    public String deviceId; //	String(32)	否	设备id
    public String modeId;//    模式编号    	String(32)	否	模式唯一编号（随机生成）
    public String modeName; // 模式名字	String(30)	是	模式名字
    public int classId; //	Int	否	模式种类
    public int modeType; // 模式类型	Int	否	1默认 2自定义
    public int isDefaultMode; //	是否默认模式	Int	否	1默认模式   0非默认模式
    public String modeCommand; //	String(30)	是	模式操作值，逗号","分隔，非默认模式存在

    /**
     * Codes for modeType; the IS_DEFAULT_MODE and NOT_DEFAULT_MODE pair below are the codes for
     * isDefaultMode.
     */
    public static final int MODE_TYPE_DEFAULT = 1;
    public static final int MODE_TYPE_CUSTOM = 2;
    public static final int NOT_DEFAULT_MODE = 0;
    public static final int IS_DEFAULT_MODE = 1;

    public ModeType(){

    }

    /**
     * Reads strings and ints in exactly the order they are written; a field added to only one side
     * shifts every later value.
     */
    ModeType(Parcel in) {
        userId = in.readString();
        deviceId = in.readString();
        modeId = in.readString();
        modeName = in.readString();
        classId = in.readInt();
        modeType = in.readInt();
        isDefaultMode = in.readInt();
        modeCommand = in.readString();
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

    /**
     * Android looks up this static CREATOR by name when unmarshalling; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<ModeType> CREATOR = new Creator<ModeType>() {
        @Override
        public ModeType createFromParcel(Parcel in) {
            return new ModeType(in);
        }

        @Override
        public ModeType[] newArray(int size) {
            return new ModeType[size];
        }
    };
}
