/*
 * On each animation frame, copies the animator's value for the property named rotation into the
 * music view's rotation field.
 */
package com.galledex.views;

import android.animation.ValueAnimator;

class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final MusicPlayView view;

	RotationUpdateListener(MusicPlayView musicPlayView) {

		this.view = musicPlayView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {

		view.rotation = (Float) animation.getAnimatedValue("rotation");
	}
}
