/*
 * Holds one x, y position in view pixels and lets it be passed through a Parcel.
 */
package com.galledex.views;

import android.os.Parcel;
import android.os.Parcelable;

public class CurveViewPoint implements Parcelable {

    public float xPos;
    public float yPos;

    public CurveViewPoint(float x, float y) {
        this.xPos = x;
        this.yPos = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes x then y; the Parcel constructor must read them in the same order.
        dest.writeFloat(this.xPos);
        dest.writeFloat(this.yPos);
    }

    CurveViewPoint(Parcel in) {
        this.xPos = in.readFloat();
        this.yPos = in.readFloat();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<CurveViewPoint> CREATOR = new CurveViewPointCreator();

    @Override
    public String toString() {
        return "CurveViewPoint{" +
                "x=" + xPos +
                ", y=" + yPos +
                '}';
    }
}
