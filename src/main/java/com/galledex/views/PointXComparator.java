/*
 * Untyped comparator for CurveViewPoint lists: compare casts both arguments, so other types throw
 * ClassCastException, then compares decimal strings of xPos.
 */
package com.galledex.views;

import java.util.Comparator;

class PointXComparator implements Comparator<Object> {

	final CurveView curveView;

	PointXComparator(CurveView w) {

		this.curveView = w;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return this.compareX((CurveViewPoint) lhs, (CurveViewPoint) rhs);
	}

	public int compareX(CurveViewPoint arg0, CurveViewPoint arg1) {
		return String.valueOf(arg0.xPos).compareTo(
				String.valueOf(arg0.xPos));
	}
}
