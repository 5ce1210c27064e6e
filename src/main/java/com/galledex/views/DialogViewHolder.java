/*
 * Carries the progress value the animator sets through setProgress, and the paint used to draw the
 * indicator bitmap.
 */
package com.galledex.views;

import android.graphics.Paint;

public class DialogViewHolder extends AnimatedValueBase {

	private float progress = 0;
	private Paint paint = null;

	public DialogViewHolder() {
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
	}

	public Paint getPaint() {
		return paint;
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progressComplete) {
		this.progress = progressComplete;
	}

}
