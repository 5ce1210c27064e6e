/*
 * Passes each pinch step on, as scale factor and focus point, through VersionedGestureDetector's
 * listener field.
 */
package com.galledex.views;

import android.view.ScaleGestureDetector;

/**
 * Hands each pinch step of VersionedGestureDetector's scale detection to its GestureListener.
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

	final VersionedGestureDetector detector;

	ScaleListener(VersionedGestureDetector detector) {
		this.detector = detector;
	}

	@Override
	public boolean onScale(ScaleGestureDetector d) {
		detector.listener.onScale(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
		// Returning true marks the step as handled, so each factor is relative to the previous
		// step rather than to the gesture's start.
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector d) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector d) {
	}
}
