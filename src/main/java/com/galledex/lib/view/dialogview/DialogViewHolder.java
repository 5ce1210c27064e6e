/*
 * Holds the fraction that the base view's animator writes through setProgress, and a stroke-style
 * paint used when drawing the moving bitmap.
 */
package com.galledex.lib.view.dialogview;

import android.graphics.Paint;

import com.galledex.lib.view.ChartData;

public class DialogViewHolder extends ChartData {

	private float progress = 0.0F;
	private Paint strokePaint = null;

	public DialogViewHolder() {
		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	public Paint getStrokePaint() {
		return strokePaint;
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

}
