/*
 * Parcelable creator for CurveViewPoint: the untyped createFromParcel and newArray delegate to
 * typed helpers, which rebuild a point through its Parcel constructor.
 */
package com.galledex.views;

import android.os.Parcel;
import android.os.Parcelable;

final class CurveViewPointCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {

		return this.fromParcel(source);
	}

	@Override
	public Object[] newArray(int size) {

		return this.newPointArray(size);
	}

	public CurveViewPoint fromParcel(Parcel source) {

		return new CurveViewPoint(source);
	}

	public CurveViewPoint[] newPointArray(int size) {

		return new CurveViewPoint[size];
	}
};
