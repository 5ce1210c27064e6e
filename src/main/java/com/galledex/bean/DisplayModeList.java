/*
 * Stores a per-user, per-device mode entry with a position and a display name. It is persisted
 * through LitePal's DataSupport and passed between Android components as a Parcelable.
 */
package com.galledex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

public class DisplayModeList extends DataSupport implements Parcelable {
    public String userId;  //用户ID
    public String deviceId; //设备ID
    public String modeId;  //模式ID
    public int posIndex;   //位置索引
    public int isDeviceMode;
    public String modeName;  //模式 名字

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor exactly; reordering
     * would put values into the wrong fields or misread their types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(deviceId);
        dest.writeString(modeId);
        dest.writeInt(posIndex);
        dest.writeInt(isDeviceMode);
        dest.writeString(modeName);
    }
    public static final Parcelable.Creator<DisplayModeList> CREATOR = new Parcelable.Creator<DisplayModeList>() {
        public DisplayModeList createFromParcel(Parcel source) {
            return new DisplayModeList(source);
        }

        public DisplayModeList[] newArray(int size) {
            return new DisplayModeList[size];
        }
    };
    /**
     * The Parcel constructor is package-private, so outside code creates instances through this
     * constructor or through CREATOR.
     */
    public DisplayModeList(){
    }
    DisplayModeList(Parcel in) {
        userId = in.readString();
        deviceId=in.readString();
        modeId=in.readString();
        posIndex = in.readInt();
        isDeviceMode=in.readInt();
        modeName=in.readString();
    }
}
