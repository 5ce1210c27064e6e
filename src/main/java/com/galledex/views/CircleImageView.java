package com.galledex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.galledex.hackbuteer.ResourceIds;

/**
 * Circular image with a fill colour behind it and a ring around it (border_width, border_color,
 * background attributes).
 */
public class CircleImageView extends CircleImg {

	private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float borderWidth;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableRes.CircleImageView);
		borderWidth = a.getDimension(ResourceIds.StyleableRes.CircleImageView_border_width, 0);
		border.setColor(a.getColor(ResourceIds.StyleableRes.CircleImageView_border_color, 0xFF000000));
		fill.setColor(a.getColor(ResourceIds.StyleableRes.CircleImageView_background, 0));
		a.recycle();
		border.setStyle(Paint.Style.STROKE);
		border.setStrokeWidth(borderWidth);
	}

	@Override
	protected float radius() {
		return super.radius() - borderWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		canvas.drawCircle(cx, cy, radius(), fill);
		super.onDraw(canvas);
		if (borderWidth > 0) {
			canvas.drawCircle(cx, cy, radius() + borderWidth / 2, border);
		}
	}
}
