/*
 * Holds one mode entry as a LitePal row that can also travel inside a Parcel: user, device, mode
 * id, name and command string, position index, class id and an int isDeviceMode. writeToParcel
 * flattens the eight fields in a fixed order, and the package-private Parcel constructor reads
 * them back in that order. CREATOR is the hook Android calls to rebuild single objects and arrays.
 * Unlike CustomModeType, it keeps no id_ or insertTime.
 */
package com.galledex.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.DataSupport;

public class ModeTwelveType extends DataSupport implements Parcelable {
    private String userId;
    private String deviceId;
    private String modeId;
    private int posIndex;
    private int isDeviceMode;
    private String modeName;
    private String modeCmd;
    private int classId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public int getPosIndex() {
        return posIndex;
    }

    public void setPosIndex(int posIndex) {
        this.posIndex = posIndex;
    }

    public int getIsDeviceMode() {
        return isDeviceMode;
    }

    public void setIsDeviceMode(int isDeviceMode) {
        this.isDeviceMode = isDeviceMode;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getModeCmd() {
        return modeCmd;
    }

    public void setModeCmd(String modeCmd) {
        this.modeCmd = modeCmd;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    @Override
    public String toString() {
        return "ModeTwelveType{" +
                "userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", modeId='" + modeId + '\'' +
                ", posIndex=" + posIndex +
                ", isDeviceMode=" + isDeviceMode +
                ", modeName='" + modeName + '\'' +
                ", modeCmd='" + modeCmd + '\'' +
                ", classId=" + classId +
                '}';
    }

    /**
     * This empty public constructor is separate from the Parcel one; LitePal needs it to build
     * objects when loading rows.
     */
    public ModeTwelveType() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints, with no file descriptors to
        // flag.
        return 0;
    }

    /**
     * All eight fields are written, so every field survives unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeString(this.modeId);
        dest.writeInt(this.posIndex);
        dest.writeInt(this.isDeviceMode);
        dest.writeString(this.modeName);
        dest.writeString(this.modeCmd);
        dest.writeInt(this.classId);
    }

    /**
     * The read order must match writeToParcel exactly: three strings, two ints, two strings, one int. Any
     * change must be made in both places.
     */
    ModeTwelveType(Parcel in) {
        this.userId = in.readString();
        this.deviceId = in.readString();
        this.modeId = in.readString();
        this.posIndex = in.readInt();
        this.isDeviceMode = in.readInt();
        this.modeName = in.readString();
        this.modeCmd = in.readString();
        this.classId = in.readInt();
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR field. createFromParcel
     * delegates to the Parcel constructor, so the read order lives in one place.
     */
    public static final Creator<ModeTwelveType> CREATOR = new Creator<ModeTwelveType>() {
        @Override
        public ModeTwelveType createFromParcel(Parcel source) {
            return new ModeTwelveType(source);
        }

        @Override
        public ModeTwelveType[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Android fills while
            // unparceling a typed array.
            return new ModeTwelveType[size];
        }
    };
}
