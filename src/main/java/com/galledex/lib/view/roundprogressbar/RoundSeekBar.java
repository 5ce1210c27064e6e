/*
 * A circular seek bar built on ProgressBar: onMeasure sizes a square view and derives the ring
 * radius, onDraw paints a full background ring and a clockwise arc from the top for the current
 * progress, and touches inside a ring band are converted to an angle and then to progress.
 * onMeasure caches the padding and stroke width that onDraw and onTouchEvent use to find the
 * circle's centre, so both depend on a prior measure pass. The listener is told the progress only
 * when a finger lifts.
 */
package com.galledex.lib.view.roundprogressbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ProgressBar;

@SuppressLint({"DrawAllocation", "ClickableViewAccessibility"})
public class RoundSeekBar extends ProgressBar {

	private ProgressChangeListener progressChangeListener;

	// Widths default to 20 dp and are used as stroke widths; the larger of the two also sets the
	// measured stroke space.
	private int reachBarWidth = dpToPx(20);
	private int reachBarColor = 0xfff0189d;

	private int unReachBarWidth = dpToPx(20);
	private int unReachBarColor = 0x38ffffff;

	protected Paint paint = new Paint();

	private int radius = dpToPx(30);

	// Cached in onMeasure, together with the padding fields below, for use in drawing and touch
	// mapping.
	private int strokeWidth = 0;
	private int paddingLeft = 0;
	private int paddingTop = 0;

	public RoundSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundSeekBar(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAlpha(0xFF);
	}

	// Like resolveHeight, AT_MOST takes the smaller of spec and content, and EXACTLY takes
	// the larger of spec and content.
	private int resolveWidth(int contentHeight, int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int specHeight = MeasureSpec.getSize(measureSpec);
		switch (mode) {
		case MeasureSpec.UNSPECIFIED:
			return contentHeight;
		case MeasureSpec.AT_MOST:
			return Math.min(specHeight, contentHeight);
		case MeasureSpec.EXACTLY:
			return Math.max(specHeight, contentHeight);
		}
		return contentHeight;
	}

	private void updateProgressFromPoint(float x, float y) {
		// The point is relative to the circle's box, so its centre is (radius, radius); the caller
		// removes padding and half the stroke. When y equals radius the division gives infinity
		// and atan returns ±90°.
		double angle = Math.atan((x - radius) / (y - radius) * -1);
		double degree = 0;
		if (x > radius && y < radius) {
			degree = angle * 180 / Math.PI;
		} else if (x > radius && y > radius) {
			degree = 90 - Math.abs(angle * 180 / Math.PI) + 90;
		} else if (x < radius && y > radius) {
			degree = Math.abs(angle * 180 / Math.PI) + 180;
		} else if (x < radius && y < radius) {
			degree = 90 - Math.abs(angle * 180 / Math.PI) + 270;
		}
		// The cast truncates: 45 degrees with a max of 100 gives 12, not 12.5.
		this.setProgress((int) (getMax() * (degree / 360)));
		invalidate();
	}

	private int resolveHeight(int contentHeight, int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int specHeight = MeasureSpec.getSize(measureSpec);
		switch (mode) {
		case MeasureSpec.UNSPECIFIED:
			return contentHeight;
		case MeasureSpec.AT_MOST:
			return Math.min(specHeight, contentHeight);
		case MeasureSpec.EXACTLY:
			return Math.max(specHeight, contentHeight);
		}
		return contentHeight;
	}

	protected int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	@Override
	public int getProgress() {
		return super.getProgress();
	}

	public ProgressChangeListener getProgressChangeListener() {
		return progressChangeListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.translate(paddingLeft + strokeWidth / 2, paddingTop + strokeWidth / 2);
		// draw unreach bar
		paint.setColor(unReachBarColor);
		paint.setStrokeWidth(unReachBarWidth);
		canvas.drawCircle(radius, radius, radius, paint);
		// draw reach bar
		paint.setColor(reachBarColor);
		paint.setStrokeWidth(reachBarWidth);
		// The arc starts at -90, the top of the circle, and sweeps clockwise in proportion to
		// progress over max.
		float sweepAngle = getProgress() * 1.0f / getMax() * 360;
		canvas.drawArc(new RectF(0, 0, radius * 2, radius * 2), -90, sweepAngle, false,
				paint);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int imageWidth = Math.max(unReachBarWidth, reachBarWidth);
		// Default content size is two stroke widths plus two 30 dp margins plus padding: 100 px at
		// density 1 with the default widths and no padding.
		int defaultWidth = 2 * imageWidth + 2 * dpToPx(30) + getPaddingLeft()
				+ getPaddingRight();
		int expectWidth = resolveWidth(defaultWidth, widthMeasureSpec);
		int expectHeight = resolveHeight(defaultWidth, heightMeasureSpec);
		strokeWidth = imageWidth;
		// The smaller side is used for both dimensions, so the view is always square.
		int width = Math.min(expectWidth, expectHeight);
		// Example: width 100, stroke 20, no padding gives a radius of 40; drawing is shifted by
		// half the stroke, so the centre is at 50 and the stroke's outer edge reaches 100. Halving
		// and doubling the stroke drops an odd pixel.
		radius = (width - strokeWidth / 2 * 2 - getPaddingLeft() - getPaddingRight()) / 2;
		paddingLeft = getPaddingLeft();
		paddingTop = getPaddingTop();
		setMeasuredDimension(width, width);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int ro = dpToPx(30);
		float x = event.getX();
		float y = event.getY();
		// The offset from the circle centre includes padding and half the stroke; the point
		// passed to updateProgressFromPoint is shifted so the centre lies at (radius, radius).
		float zx = x - paddingLeft - strokeWidth / 2 - radius;
		float zy = y - paddingTop - strokeWidth / 2 - radius;
		// Only touches whose distance from the centre lies strictly between 30 dp and 30 dp plus
		// the radius move the progress; with radius 40 at density 1 that band is 30 to 70 px.
		if (zx * zx + zy * zy > ro * ro && zx * zx + zy * zy < (ro + radius) * (ro
				+ radius)) {
			updateProgressFromPoint(zx + radius, zy + radius);
		}
		if (event.getAction() == MotionEvent.ACTION_UP && progressChangeListener != null) {
			progressChangeListener.onProgressChanged(this, this.getProgress());
		}
		// Returning true for every event keeps the following move and up events coming to this
		// view.
		return true;
	}

	@Override
	public void setProgress(int progress) {
		super.setProgress(progress);
	}

	public void setProgressChangeListener(ProgressChangeListener progressChangeListener) {
		this.progressChangeListener = progressChangeListener;
	}

	// None of these setters redraws or remeasures; colours show at the next draw, and a width
	// change alters the size only at the next measure pass.
	public void setReachBarColor(int reachBarColor) {
		this.reachBarColor = reachBarColor;
	}

	public void setReachBarWidth(int reachBarWidth) {
		this.reachBarWidth = reachBarWidth;
	}

	public void setUnReachBarColor(int unReachBarColor) {
		this.unReachBarColor = unReachBarColor;
	}

	public void setUnReachBarWidth(int unReachBarWidth) {
		this.unReachBarWidth = unReachBarWidth;
	}
}
