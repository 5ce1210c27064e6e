/*
 * Draws an animated vertical bar chart with arrowed x and y axes, a label under each bar and its
 * current value above it. setData finds the largest value, derives the spacing between bars from
 * the measured width, resets progress and starts an animator. setDataLater defers that work to
 * onMeasure, once the width is known. The animator drives the holder's progress from 0 to 1 over
 * 1.5 seconds and invalidates the view on every frame. onDraw then scales each bar and its printed
 * value by that progress.
 */
package com.galledex.lib.view.statistics;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.galledex.views.ChartData;

public class StatisticsView extends View implements
		ValueAnimator.AnimatorUpdateListener {

	/**
	 * Bar width is in dp and text size in sp, both converted to pixels at construction. The
	 * colours are ARGB values.
	 */
	private final int defaultBarWidth = 20;
	private final int defaultTextSizeSp = 11;
	private final int defaultTextColor = 0xFFF4719A;
	private final int defaultBarBgColor = 0x0FEC1A77;
	private final int defaultBarColor = 0xFFF4719A;

	private final int lineWidth;
	private ValueAnimator animator = null;
	private AnimatorHolder barHolder = null;
	private Paint textPaint = null;
	private Paint barBgPaint = null;
	private String topLabel = "";
	private String bottomLabel = "";
	private int viewWidth = 0;
	private int viewHeight = 0;
	private int barWidth;
	private ChartData data = null;
	/**
	 * Set by setDataLater so that onMeasure applies the stored data after the view size is known.
	 */
	private boolean dataPending;
	private int barGap = 0;
	private int maxValue = 0;
	private int arrowSize = 0;
	private int padding = 0;
	private int valuePadding = 0;
	private int textHeight = 0;
	private int baseline = 0;
	/**
	 * Pixels per data unit, recomputed in each onDraw from the current baseline and maxValue.
	 */
	private float scale = 0;

	public StatisticsView(Context context) {
		this(context, null);
	}

	public StatisticsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lineWidth = dpToPx(1);
		arrowSize = dpToPx(6);
		padding = dpToPx(10);
		valuePadding = dpToPx(4);
		barWidth = dpToPx(defaultBarWidth);

		initPaints();
		initBarHolder();
		initAnimator();
	}

	/**
	 * Converts using the display density and truncates to an int, so fractional pixels are
	 * dropped.
	 */
	private int dpToPx(int dp) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				metrics);
	}

	private int spToPx(int sp) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
				metrics);
	}

	private void initPaints() {
		textPaint = new Paint();
		textPaint.setColor(defaultTextColor);
		textPaint.setTextSize(spToPx(defaultTextSizeSp));
		textPaint.setStrokeWidth(lineWidth);
		textPaint.setAntiAlias(true);
		// The full line height of the text, from ascent to descent. Layout reserves it for labels
		// and values.
		textHeight = (int) (textPaint.descent() - textPaint.ascent());

		barBgPaint = new Paint();
		barBgPaint.setColor(defaultBarBgColor);
		barBgPaint.setStrokeWidth(barWidth);
		barBgPaint.setAntiAlias(true);
	}

	private void initBarHolder() {
		barHolder = new AnimatorHolder();
		barHolder.setPaintWidth(barWidth);
		barHolder.setPaintColor(defaultBarColor);
	}

	private void initAnimator() {
		if (animator == null) {
			// ObjectAnimator sets the holder's "progress" property through its setProgress method
			// on each frame.
			animator = ObjectAnimator.ofFloat(barHolder, "progress", 0, 1.0f);
			animator.setDuration(1500);
			animator.setInterpolator(new AccelerateInterpolator(2.0f));
			animator.addUpdateListener(this);
		}
	}

	private void startAnimation() {
		animator.start();
	}

	/**
	 * Stores the data without laying it out. The next onMeasure calls setData with it.
	 */
	public void setDataLater(ChartData data) {
		dataPending = true;
		this.data = data;
	}

	public void setData(ChartData d) {
		if (d == null)
			return;

		data = d;
		int top = 0, i = 0;
		if (data.values.size() > 0) {
			top = data.values.get(0);
		}
		// Finds the largest value, ties included. From it, 150 becomes a maxValue of 200, 120
		// becomes 150, and an empty list gives 50.
		for (i = 0; i < data.values.size(); i++) {
			if (top <= data.values.get(i))
				top = data.values.get(i);
		}
		// round the largest value up to the next multiple of 50
		maxValue = (top / 50 + 1) * 50;

		topLabel = data.abscissaLabel;
		bottomLabel = data.ordinateLabel;

		// With 5 values, a 400px width, padding 10, arrows 6 and bars 20 (density 1), the gap is
		// (400-20-12-100)/4 = 67.
		if (data.values.size() < 2) {
			barGap = 0;
		} else {
			barGap = (viewWidth - padding * 2 - arrowSize * 2 - (data.values.size() * barWidth))
					/ (data.values.size() - 1);
		}

		// Resetting to zero first makes every new data set grow from the baseline.
		barHolder.setProgress(0);
		startAnimation();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawXAxis(canvas);
		drawYAxis(canvas);
		// Maps maxValue to the space above the baseline that remains after room for the value text
		// and the label line.
		scale = (baseline - textHeight * 2 - valuePadding * 2)
				/ (float) maxValue;
		int start = 0;
		float progress = barHolder.getProgress();

		for (int i = 0; i < data.values.size(); i++) {
			int barHeight = (int) (data.values.get(i) * scale * progress);
			// Adds 3dp of height when the value is below the pixel count of 3dp, so small bars
			// still show.
			if(data.values.get(i)<dpToPx(3))
				barHeight += dpToPx(3);
			// Gives the bar's centre x. With padding 10, width 20 and gap 67, i=0 gives 20 and i=1
			// gives 107. drawXAxis uses the same formula so labels line up.
			start = padding + (i + 1) * barWidth + i * barGap - barWidth / 2;
			// Draws the background track up to near the top, behind the coloured bar.
			canvas.drawLine(start, baseline, start, textHeight * 2
					- valuePadding, barBgPaint);
			canvas.drawLine(start, baseline, start, baseline - barHeight,
					barHolder.getPaint());

			// The printed value grows with progress, truncated to an int, and is centred above the
			// bar's current top.
			String text = String.valueOf((int) (data.values.get(i) * progress));
			canvas.drawText(text, start - textPaint.measureText(text) / 2,
					baseline - barHeight - valuePadding, textPaint);

			// Once progress reaches 1, the animator is cancelled and no more frames are requested.
			if (progress == 1)
				animator.cancel();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(viewWidth, viewHeight);

		// Leaves textHeight plus 8dp under the x axis for the labels, which are drawn 2dp above
		// the bottom edge.
		baseline = viewHeight - dpToPx(8) - textHeight;
		if (dataPending && data != null) {
			setData(data);
			dataPending = false;
		}
	}

	// y轴
	private void drawYAxis(Canvas canvas) {
		// left y
		canvas.drawLine(padding / 2, baseline, padding / 2, arrowSize, textPaint);

		// The ordinate label is written to the right of the y-axis arrowhead, in the top text
		// line.
		canvas.drawText(bottomLabel, padding, textHeight, textPaint);

		// Triangle with its apex at (padding/2, 0), pointing up over the axis line.
		Path arrow = new Path();
		arrow.reset();
		arrow.moveTo(0, arrowSize);
		arrow.lineTo(padding / 2, 0);
		arrow.lineTo(padding, arrowSize);
		canvas.drawPath(arrow, textPaint);
	}

	// X轴
	private void drawXAxis(Canvas canvas) {
		// bottom
		canvas.drawLine(padding / 2, baseline, viewWidth - arrowSize - padding
				/ 2, baseline, textPaint);

		// The abscissa label is centred under the x-axis arrowhead, on the same line as the bar
		// labels.
		canvas.drawText(topLabel, viewWidth - padding / 2 - arrowSize
				- textPaint.measureText(topLabel) / 2, viewHeight - dpToPx(2),
				textPaint);

		float gap;
		int start;
		// Each label is centred under the bar of the same index, using the bar x formula from
		// onDraw.
		for (int i = 0; i < data.labels.size(); i++) {
			gap = textPaint.measureText(data.labels.get(i));
			textPaint.setStrokeWidth(lineWidth);
			start = padding + (i + 1) * barWidth + i * barGap - barWidth / 2;
			canvas.drawText(data.labels.get(i), start - gap / 2,
					viewHeight - dpToPx(2), textPaint);
		}

		textPaint.setStrokeWidth(lineWidth);
		// Triangle with its tip at the right end of the baseline, pointing right.
		Path arrow = new Path();
		arrow.reset();
		arrow.moveTo(viewWidth - padding / 2 - arrowSize, baseline - padding
				/ 2);
		arrow.lineTo(viewWidth - padding / 2, baseline);
		arrow.lineTo(viewWidth - padding / 2 - arrowSize, baseline + padding
				/ 2);
		canvas.drawPath(arrow, textPaint);
	}

	/**
	 * barGap keeps its old value until setData runs again.
	 */
	public void setBarWidth(int w) {
		barWidth = w;
		barHolder.setPaintWidth(barWidth);
		barBgPaint.setStrokeWidth(barWidth);
	}

	public void setBarColor(int color) {
		barHolder.setPaintColor(color);
	}

	public void setTextColor(int color) {
		textPaint.setColor(color);
	}

	public void setTextSize(int size) {
		textPaint.setTextSize(spToPx(size));
	}

	public void setBarBgColor(int color) {
		barBgPaint.setColor(color);
	}
}
