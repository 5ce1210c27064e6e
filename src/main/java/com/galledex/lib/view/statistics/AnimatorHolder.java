/*
 * Holds an animated progress fraction and the fill paint that draws with it. An animator drives
 * the value through setProgress, and the drawing code reads it back with getProgress. The setters
 * pass colour, alpha, text size and stroke width straight to that one antialiased paint.
 */
package com.galledex.lib.view.statistics;

import android.graphics.Paint;
import com.galledex.views.AnimatedValueBase;

public class AnimatorHolder extends AnimatedValueBase {
	/**
	 * Written by the property animator through setProgress and read on each frame while drawing.
	 */
	private float progress;
	private Paint paint;
	private int alpha;

	public AnimatorHolder() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
	}

	public float getProgress() {
		return progress;
	}

	public Paint getPaint() {
		return paint;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
		paint.setAlpha(this.alpha);
	}

	/**
	 * Unlike setAlpha, this leaves the alpha field as it was and changes only the paint.
	 */
	public void setPaintAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	public void setPaintColor(int color) {
		paint.setColor(color);
	}

	public void setPaintSize(float size) {
		paint.setTextSize(size);
	}

	public void setPaintWidth(float width) {
		paint.setStrokeWidth(width);
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}
}
