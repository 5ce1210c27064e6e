/*
 * Holds one mutable screen position in pixels, used for both touch samples and spline control
 * points. writeToParcel writes x then y, and the Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.galledex.lib.view.curveview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Visual point on screen
 */
public class CurveViewPoint implements Parcelable
{
	public CurveViewPoint(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public float x;
	public float y;

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeFloat(x);
		out.writeFloat(y);
	}

	public static final Parcelable.Creator<CurveViewPoint> CREATOR = new CurveViewPointCreator();

	CurveViewPoint(Parcel in)
	{
		this.x = in.readFloat();
		this.y = in.readFloat();
	}
}
