/*
 * Untyped comparator for CurveKnot lists: compare casts both arguments, so other types throw
 * ClassCastException, then compares decimal strings of x.
 */
package com.galledex.views;

import java.util.Comparator;

class KnotComparator implements Comparator<Object> {

	final CurveView curveView;

	KnotComparator(CurveView w) {

		this.curveView = w;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return this.compareX((CurveKnot)lhs, (CurveKnot)rhs);
	}
	
	public int compareX(CurveKnot arg0, CurveKnot arg1)
	{ 
		return String.valueOf(arg0.x).compareTo(String.valueOf(arg0.x));
	}
}
