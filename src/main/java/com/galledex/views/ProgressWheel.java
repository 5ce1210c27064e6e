/*
 * Reads its paints and text from styled attributes once, in the constructor, falling back to
 * built-in colours and sizes. onSizeChanged fits a centred square inside the padding and stores it
 * as the ring's bounds. onDraw then paints the fill, the rim, the bar, an optional contour and the
 * text, in that order, into those bounds. The setters only store a value and request a redraw.
 */
package com.galledex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galledex.hackbuteer.ResourceIds;

/**
 * Ring progress: a rim, a bar swept clockwise from the top through the progress in degrees
 * (0 to 360), a filled centre and a text line in the middle. Styled by the ProgressWheel
 * attributes.
 */
public class ProgressWheel extends View {

	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint contourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private int progress = 0;
	private String text = "";

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes missing from the layout take the defaults given here; the dimension defaults
		// are raw pixels, not dp.
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableRes.ProgressWheel);
		barPaint.setColor(a.getColor(ResourceIds.StyleableRes.ProgressWheel_barColor, 0xAA000000));
		barPaint.setStrokeWidth(a.getDimension(ResourceIds.StyleableRes.ProgressWheel_barWidth, 20));
		rimPaint.setColor(a.getColor(ResourceIds.StyleableRes.ProgressWheel_rimColor, 0xAADDDDDD));
		rimPaint.setStrokeWidth(a.getDimension(ResourceIds.StyleableRes.ProgressWheel_rimWidth, 20));
		// The centre fill defaults to fully transparent, so only the rings show unless circleColor
		// is set.
		circlePaint.setColor(a.getColor(ResourceIds.StyleableRes.ProgressWheel_circleColor, 0x00000000));
		contourPaint.setColor(a.getColor(ResourceIds.StyleableRes.ProgressWheel_contourColor, 0xAA000000));
		contourPaint.setStrokeWidth(a.getDimension(ResourceIds.StyleableRes.ProgressWheel_contourSize, 0));
		textPaint.setColor(a.getColor(ResourceIds.StyleableRes.ProgressWheel_textColor, 0xFF000000));
		textPaint.setTextSize(a.getDimension(ResourceIds.StyleableRes.ProgressWheel_textSize, 20));
		if (a.hasValue(ResourceIds.StyleableRes.ProgressWheel_text)) {
			text = a.getString(ResourceIds.StyleableRes.ProgressWheel_text);
		}
		// recycle hands the TypedArray back to the framework, so it must not be read after this
		// line.
		a.recycle();
		barPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStyle(Paint.Style.STROKE);
		contourPaint.setStyle(Paint.Style.STROKE);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The wider of the two strokes sets the inset, because both arcs share these bounds and a
		// stroke is centred on its path.
		float half = Math.max(barPaint.getStrokeWidth(), rimPaint.getStrokeWidth()) / 2;
		// The ring is a square with the smaller padded side, centred in the space left over: a 200
		// by 300 view with no padding and 20 px strokes gives size 200, top 50 and bounds (10, 60,
		// 190, 240).
		float size = Math.min(w - getPaddingLeft() - getPaddingRight(),
				h - getPaddingTop() - getPaddingBottom());
		float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
		float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
		bounds.set(left + half, top + half, left + size - half, top + size - half);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawOval(bounds, circlePaint);
		// The rim is a full circle and the bar is drawn over it from the top, so progress 90
		// covers a quarter and 360 the whole ring.
		canvas.drawArc(bounds, 0, 360, false, rimPaint);
		canvas.drawArc(bounds, -90, progress, false, barPaint);
		// A stroke width of 0 would draw a one-pixel hairline, so the contour is skipped unless
		// contourSize is positive.
		if (contourPaint.getStrokeWidth() > 0) {
			canvas.drawArc(bounds, 0, 360, false, contourPaint);
		}
		// Centres the text vertically: ascent is negative, so with ascent -15 and descent 5 the
		// baseline sits 5 px below the centre.
		float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
		canvas.drawText(text, bounds.centerX(), y, textPaint);
	}

	public void setProgress(int degrees) {
		progress = degrees;
		// postInvalidate lets these setters be called from any thread.
		postInvalidate();
	}

	public void setText(String text) {
		this.text = text;
		postInvalidate();
	}

	/**
	 * Takes raw pixels, whereas the textSize attribute is converted to pixels by getDimension.
	 */
	public void setTextSize(int size) {
		textPaint.setTextSize(size);
		postInvalidate();
	}
}
