/*
 * Serves as DisplayModeList.CREATOR, rebuilding instances from a Parcel through the
 * package-private constructor, which requires this same package.
 */
package com.galledex.hackbuteer.hackbuteer.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class DisplayModeListCreator implements Parcelable.Creator<DisplayModeList>{

   @Override
   public DisplayModeList createFromParcel(Parcel source) {
      return new DisplayModeList(source);
   }

   @Override
   public DisplayModeList[] newArray(int size) {
      return new DisplayModeList[size];
   }
}
