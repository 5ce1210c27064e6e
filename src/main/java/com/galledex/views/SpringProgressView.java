/*
 * onDraw paints a translucent white track over the full width, then the filled part on top of it
 * with the same end radius.
 */
package com.galledex.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal bar filled to currentCount / maxCount with a gradient.
 */
public class SpringProgressView extends View {

	private float maxCount = 100;
	private float currentCount;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SpringProgressView(Context context) {
		super(context);
	}

	public SpringProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMaxCount(float maxCount) {
		this.maxCount = maxCount;
		invalidate();
	}

	public void setCurrentCount(float currentCount) {
		// Capped at the maxCount in force at the time of the call.
		this.currentCount = Math.min(currentCount, maxCount);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A radius of half the height gives the bar fully round ends.
		float h = getHeight(), r = h / 2;
		// The shared paint may still hold the last gradient, so it is cleared before the track is
		// drawn.
		paint.setShader(null);
		paint.setColor(0x33FFFFFF);
		rect.set(0, 0, getWidth(), h);
		canvas.drawRoundRect(rect, r, r, paint);
		// A count or maximum of zero or less draws only the track, which also keeps the division
		// below from dividing by zero.
		if (maxCount <= 0 || currentCount <= 0) {
			return;
		}
		// A 300 px bar at 40 of 100 fills to 120 px; the gradient spans only that width, so its
		// full colour range always shows.
		rect.right = getWidth() * currentCount / maxCount;
		paint.setShader(new LinearGradient(0, 0, rect.right, 0, 0xFFF4719A, 0xFFEC1A77,
				Shader.TileMode.CLAMP));
		canvas.drawRoundRect(rect, r, r, paint);
	}
}
