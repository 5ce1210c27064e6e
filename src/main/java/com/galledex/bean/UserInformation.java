/*
 * Carries a user's id, name, face image and sex between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the four fields in one fixed order, and CREATOR
 * lets the platform rebuild instances from that stream.
 */
package com.galledex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInformation implements Parcelable{
    public String userId;//用户id
    public String userName;//用户名
    public String userFace;//用户头像
    public int sex;//用户性别

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userFace);
        dest.writeInt(sex);

    }

    public UserInformation() {
    }

    /**
     * Reads must follow the exact order writeToParcel used, three strings and then the int;
     * swapping any two would put values into the wrong fields.
     */
    UserInformation(Parcel dest) {
        userId = dest.readString();
        userName = dest.readString();
        userFace = dest.readString();
        sex = dest.readInt();
    }
    public static final Parcelable.Creator<UserInformation> CREATOR = new Creator<UserInformation>() {

        @Override
        public UserInformation[] newArray(int size) {
            return new UserInformation[size];
        }

        @Override
        public UserInformation createFromParcel(Parcel source) {
            return new UserInformation(source);
        }
    };
}
