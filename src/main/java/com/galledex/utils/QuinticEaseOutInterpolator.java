package com.galledex.utils;

import android.view.animation.Interpolator;

/** 
 * A quintic ease out easing function.
 *
 */
final class QuinticEaseOutInterpolator implements Interpolator  {

    @Override
	public float getInterpolation(float input) {
		// Computes (t-1)^5 + 1; t=0 gives 0, t=1 gives 1, t=0.5 gives about 0.969.
		return ((input = input - 1) * (input * input * input * input) + 1);
	}
	
}
