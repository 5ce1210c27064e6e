/*
 * Parcelable record of one display mode, so a list of them can travel in a Bundle, as
 * HBSocialContact reads one under the key DisplayModeList.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DisplayModeList implements Parcelable {
   public String userId;
   public String deviceId;
   public String modeId;
   public int posIndex;
   public int isDeviceMode;
   public String modeName;

   /**
    * Reads fields in exactly the order writeToParcel writes them, three strings, two ints, then a
    * string, so any change must be made in both places.
    */
   DisplayModeList(Parcel in) {
      userId = in.readString();
      deviceId = in.readString();
      modeId = in.readString();
      posIndex = in.readInt();
      isDeviceMode = in.readInt();
      modeName = in.readString();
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
      dest.writeInt(posIndex);
      dest.writeInt(isDeviceMode);
      dest.writeString(modeName);
   }

   public DisplayModeList() {
   }

   public static final Creator<DisplayModeList> CREATOR = new DisplayModeListCreator();

}
