/*
 * Clips ImageView's own drawing to a path built from the current size on every draw, then strokes
 * the same path as the border. The constructor reads four corner radii, each falling back to one
 * common radius, together with the border width, its colour and the oval flag.
 */
package com.galledex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galledex.hackbuteer.ResourceIds;

/**
 * ImageView drawn inside a rounded rectangle (or an oval) with an optional border. Radii, border
 * and oval come from the riv_ attributes.
 */
public class RoundedImageView extends ImageView {

	/**
	 * Path.addRoundRect order: an x and y radius pair for top-left, top-right, bottom-right and
	 * bottom-left, with both equal so each corner is circular.
	 */
	private final float[] radii = new float[8];
	private float borderWidth;
	private boolean oval;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clip = new Path();
	private final RectF rect = new RectF();

	public RoundedImageView(Context context) {
		this(context, null);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableRes.RoundedImageView);
		float r = a.getDimension(ResourceIds.StyleableRes.RoundedImageView_riv_corner_radius, 0);
		int[] corners = { ResourceIds.StyleableRes.RoundedImageView_riv_corner_radius_top_left,
				ResourceIds.StyleableRes.RoundedImageView_riv_corner_radius_top_right,
				ResourceIds.StyleableRes.RoundedImageView_riv_corner_radius_bottom_right,
				ResourceIds.StyleableRes.RoundedImageView_riv_corner_radius_bottom_left };
		// Each corner uses its own attribute or else the common radius: a common 8 with top-left
		// 16 gives {16, 16, 8, 8, 8, 8, 8, 8}.
		for (int i = 0; i < 4; i++) {
			radii[2 * i] = radii[2 * i + 1] = a.getDimension(corners[i], r);
		}
		borderWidth = a.getDimension(ResourceIds.StyleableRes.RoundedImageView_riv_border_width, 0);
		borderPaint.setColor(a.getColor(ResourceIds.StyleableRes.RoundedImageView_riv_border_color, 0xFF000000));
		oval = a.getBoolean(ResourceIds.StyleableRes.RoundedImageView_riv_oval, false);
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float half = borderWidth / 2;
		// Insets by half the border, so the stroke's outer half stays inside the view; a border of
		// 0 uses the full bounds.
		rect.set(half, half, getWidth() - half, getHeight() - half);
		clip.reset();
		// The oval ignores the corner radii.
		if (oval) {
			clip.addOval(rect, Path.Direction.CW);
		} else {
			clip.addRoundRect(rect, radii, Path.Direction.CW);
		}
		// The clip is saved and restored around super.onDraw only, so the border drawn afterwards
		// is not cut to the inside of the path.
		int save = canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
		if (borderWidth > 0) {
			canvas.drawPath(clip, borderPaint);
		}
	}
}
