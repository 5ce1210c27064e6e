/*
 * Parcelable entry that pairs a mode type and mode ID with an orgasm date string and a count. The
 * fields go into the Parcel in the order int, string, string, int, and the constructor reads them
 * back the same way.
 */
package com.galledex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpModeTypeGaochao implements Parcelable {

    public int mode_type;
    public String mode_id;
    public String orgasm_date;
    public int orgasm_times;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these four values in the same order.
        dest.writeInt(this.mode_type);
        dest.writeString(this.mode_id);
        dest.writeString(this.orgasm_date);
        dest.writeInt(this.orgasm_times);
    }

    public UpModeTypeGaochao() {
    }

    UpModeTypeGaochao(Parcel in) {
        this.mode_type = in.readInt();
        this.mode_id = in.readString();
        this.orgasm_date = in.readString();
        this.orgasm_times = in.readInt();
    }

    public static final Parcelable.Creator<UpModeTypeGaochao> CREATOR = new Parcelable.Creator<UpModeTypeGaochao>() {
        @Override
        public UpModeTypeGaochao createFromParcel(Parcel source) {
            return new UpModeTypeGaochao(source);
        }

        @Override
        public UpModeTypeGaochao[] newArray(int size) {
            return new UpModeTypeGaochao[size];
        }
    };
}
