/*
 * onMeasure fits the drawable to the view and resets the zoom to 1. The scale detector multiplies
 * currentScale, keeps it within 1 to 3 and scales the matrix about the pinch focus, then
 * fixTranslation pulls the image back into place. The package-visible fields, touchMode, lastPoint
 * and startPoint among them, are shared with ZoomTouchListener, which receives this view.
 */
package com.galledex.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image to the view, zooms it with two fingers between 1x and 3x and
 * drags it with one, never showing a gap beside an image larger than the view. Touches are
 * handled by ZoomTouchListener.
 */
public class TouchImageView extends ImageView {

	Matrix matrix = new Matrix();
	int touchMode = 0;
	PointF lastPoint = new PointF();
	PointF startPoint = new PointF();
	/**
	 * Zoom on top of the fitted size; imageWidth and imageHeight hold the size at zoom 1.
	 */
	float currentScale = 1f;
	float viewWidth, viewHeight, imageWidth, imageHeight;
	ScaleGestureDetector gestureDetector;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScaleBegin(ScaleGestureDetector detector) {
						// 缩放模式
						touchMode = 2;
						return true;
					}

					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float old = currentScale;
						// Clamps first and then applies only the allowed step: at 2.5 with factor
						// 1.5 the scale becomes 3 and the matrix grows by 1.2.
						currentScale = Math.max(1f, Math.min(3f, currentScale * detector.getScaleFactor()));
						float factor = currentScale / old;
						matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
						fixTranslation();
						return true;
					}
				});
		setOnTouchListener(new ZoomTouchListener(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Takes the spec sizes rather than the measured ones, and refits on every measure, which
		// drops any zoom.
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		Drawable d = getDrawable();
		if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
			return;
		}
		// Fits the image inside the view, centred, at zoom 1.
		float scale = Math.min(viewWidth / d.getIntrinsicWidth(), viewHeight / d.getIntrinsicHeight());
		// A 540 by 540 image in a 1080 by 1920 view gets scale 2, a size of 1080 by 1080 and an
		// offset of (0, 420).
		imageWidth = scale * d.getIntrinsicWidth();
		imageHeight = scale * d.getIntrinsicHeight();
		currentScale = 1f;
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - imageWidth) / 2, (viewHeight - imageHeight) / 2);
		setImageMatrix(matrix);
	}

	/**
	 * A drag moves the image only along an axis where it is larger than the view.
	 */
	float calculateDelta(float delta, float viewSize, float contentSize) {
		return contentSize <= viewSize ? 0 : delta;
	}

	/**
	 * Pulls the image back so that it stays centred on an axis where it fits the view, and leaves
	 * no gap at the edges on an axis where it is larger.
	 */
	void fixTranslation() {
		// Reads the current offset from the matrix; the content size is the fitted size times
		// currentScale.
		float[] m = new float[9];
		matrix.getValues(m);
		float dx = fix(m[Matrix.MTRANS_X], viewWidth, imageWidth * currentScale);
		float dy = fix(m[Matrix.MTRANS_Y], viewHeight, imageHeight * currentScale);
		matrix.postTranslate(dx, dy);
	}

	private static float fix(float trans, float viewSize, float contentSize) {
		if (contentSize <= viewSize) {
			// On an axis where the image fits, it moves to the centre: content 60 in a view of 100
			// at offset 10 moves by 10.
			return (viewSize - contentSize) / 2 - trans;
		}
		// On a larger axis, a positive offset leaves a gap at the start edge: content 200 in a
		// view of 100 at offset 20 moves by -20.
		if (trans > 0) {
			return -trans;
		}
		// This closes a gap at the end edge: at offset -150 the move is 50, which brings the
		// offset to -100; an offset already in range moves by 0.
		return Math.max(0, viewSize - contentSize - trans);
	}
}
