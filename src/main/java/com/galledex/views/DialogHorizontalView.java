/*
 * Places the start image on the left and the end image on the right, both vertically centered, and
 * draws a dashed line between them. The indicator moves from left to right as progress rises; when
 * it arrives, the end image wobbles.
 */
package com.galledex.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class DialogHorizontalView extends DialogBaseView implements
		ValueAnimator.AnimatorUpdateListener {

	public DialogHorizontalView(Context context) {
		this(context, null);
	}

	public DialogHorizontalView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		ImageView iv = (ImageView) this.getChildAt(0);
		iv.setImageBitmap(startBitmap);
		// The top is (height - image height) / 2, which centers the image vertically.
		iv.layout(0, (b - t - startHeight) / 2,
				startWidth, (b - t - startHeight) / 2 + startHeight);
		iv.measure(MeasureSpec.makeMeasureSpec(startWidth, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(startHeight, MeasureSpec.AT_MOST));

		iv = (ImageView) this.getChildAt(1);
		iv.setImageBitmap(endBitmap);
		iv.layout(r - l - endWidth,
				(b - t - endHeight) / 2, r - l, (b - t - endHeight)/ 2 + endHeight);
		iv.measure(MeasureSpec.makeMeasureSpec(startWidth, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(startHeight, MeasureSpec.AT_MOST));
	}

	@Override
	protected int computeHeight(int heightMeasureSpec) {
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			// AT_MOST takes just the tallest image; otherwise the spec size is used, but never
			// less than that image.
			heightSpecSize = Math.max(startHeight, endHeight);
		} else {
			heightSpecSize = Math.max(
					Math.max(startHeight, endHeight), heightSpecSize);
		}
		return heightSpecSize;
	}

	@Override
	protected int computeWidth(int widthMeasureSpec) {
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
			// The natural width fits both images, the indicator and the spacing.
			widthSpecSize = startWidth + endWidth + indicatorWidth + spacing;
		} else {
			widthSpecSize = Math.max(startWidth + endWidth + indicatorWidth
					+ spacing, widthSpecSize);
		}
		return widthSpecSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int markHeight = viewHeight / 2;
		int intervals = 20;
		int startX = startWidth;
		int lineHeight = markHeight - dpToPx(1);

		// The gap between the images is split into 21 steps, and each of the 20 dashes covers the
		// second half of a step. For example, a gap of 320 gives 15 px steps; with startWidth 50
		// the first dash runs from 50 + 15 - 7 = 58 to 65.
		int avageWidth = (viewWidth - startWidth - endWidth)
				/ (intervals + 1);

		for (int i = 0; i < intervals; i++) {
			canvas.drawLine(startX + avageWidth * (i + 1) - avageWidth / 2,
					lineHeight, startX + avageWidth * (i + 1), lineHeight,
					linePaint);

		}

		// The indicator's left edge moves from startWidth at progress 0 to just before the end
		// image at progress 1.
		float x = startWidth
				+ (viewWidth - startWidth - endWidth - indicatorWidth)
				* holder.getProgress();
		// The linear animator ends exactly at 1. This stops it, resets progress, and wobbles the
		// end image instead of drawing the indicator.
		if (holder.getProgress() == 1) {
			progressAnimator.cancel();
			holder.setProgress(0);
			View v = this.getChildAt(1);
			v.startAnimation(rotateAnimation);
		} else {
			canvas.drawBitmap(indicatorBitmap, x, (viewHeight - indicatorHeight)/2,
					holder.getPaint());
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator arg0) {
		// Redraws on each animator frame so onDraw picks up the new progress.
		invalidate();
	}
}
