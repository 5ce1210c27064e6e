/*
 * Holds the dialog view it restarts; only the end callback acts, so an animation that repeats
 * triggers it just once, when it finally ends.
 */
package com.galledex.views;

import android.view.animation.Animation;

/**
 * When the end image's wobble finishes, the indicator starts its run again, so the dialog view
 * keeps cycling until it is stopped.
 */
class RotateAnimationListener implements Animation.AnimationListener {

	final DialogBaseView view;

	RotateAnimationListener(DialogBaseView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.startProgress();
	}
}
