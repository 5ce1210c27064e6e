package com.galledex.lib.view.curveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CubView extends View
{
	Paint paint;
	private Context context;
	private float[] radii = new float[5];
	private float strokeWidth;

	/**
	 * Delegates to the two-argument constructor, so a view built through this one also has its
	 * paint set up when it draws.
	 */
	public CubView(Context context)
	{
		this(context, null);
	}

	public CubView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		this.context = context;

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xffffffff);
		paint.setStyle(Paint.Style.STROKE);
		this.strokeWidth = TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
						getResources().getDisplayMetrics());
		paint.setStrokeWidth(strokeWidth);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		int width = getWidth();
		// Integer division happens before the float conversion, so an odd width loses half a pixel
		// from the centre.
		float radiusWidth = width / 2;
		int height = getHeight();
		float radiusHeight = height / 2;
		for (int i = 0; i < radii.length; i++)
		{
			canvas.drawCircle(radiusWidth, radiusHeight, radii[i], paint);
		}
		// The spoke endpoints use this outer radius; they are not offset by the centre.
		float bigRadius = radii[radii.length - 1];

		// vertical line from the center to the top edge
		canvas.drawLine(radiusWidth, radiusHeight, radiusWidth, 0, paint);

		// line from the center towards the lower left
		canvas.drawLine(radiusWidth, radiusHeight, (float) 0.134 * bigRadius,
				(float) 1.5 * bigRadius, paint);

		// line from the center towards the lower right
		canvas.drawLine(radiusWidth, radiusHeight,
				1.866f * bigRadius, (float) 1.5 * bigRadius,
				paint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// Each of the five rings is one step apart, so the outermost radius is half the shorter
		// side minus half the stroke and stays fully visible; 200x100 px with a 4 px stroke gives
		// a step of 9.6 and radii 9.6 to 48.
		float space = (Math.min(w, h) / 2 - this.strokeWidth / 2.0f) / 5.0f;
		for (int i = 0; i < this.radii.length; i++)
		{
			radii[i] = (i + 1) * space;
		}
	}

}
