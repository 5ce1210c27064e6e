/*
 * Stacks the end image at the top and the start image at the bottom, both centred horizontally,
 * and moves the progress bitmap upward between them over a column of dashes. As in the horizontal
 * form, each animator frame invalidates the view, and onDraw uses the shared progress until it
 * reaches 1, when it stops the animator, resets progress and wobbles the end image.
 */
package com.galledex.lib.view.dialogview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DialogVerticalView extends DialogBaseView implements ValueAnimator.AnimatorUpdateListener {

	public DialogVerticalView(Context context) {
		this(context, null);
	}

	public DialogVerticalView(Context context, AttributeSet atrs) {
		super(context, atrs);
	}

	@Override
	protected int measureHeight(int measureSpec) {
		int h = MeasureSpec.getSize(measureSpec);
		// 设置自适应高度，根据图片的高决定
		if (MeasureSpec.getMode(measureSpec) == MeasureSpec.AT_MOST) {
			// Example: images 48, 48 and 24 px tall with a gap of 100 px give 220 px; the width is
			// taken from the wider end image only.
			return startBitmapHeight + endBitmapHeight + progressBitmapHeight + gap;
		} else {
			return Math.max(startBitmapHeight + endBitmapHeight + progressBitmapHeight
					+ gap, h);
		}
	}

	@Override
	protected int measureWidth(int widthMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		// 设置自适应宽度，根据图片的宽决定
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
			return Math.max(startBitmapWidth, endBitmapWidth);
		} else {
			return Math.max(Math.max(startBitmapWidth, endBitmapWidth), w);
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int x = measuredWidth / 2 - dpToPx(1);// 竖直虚线的横坐标
		int step = (measuredHeight - startBitmapHeight - endBitmapHeight) / 21;
		// Dashes start below the end image because that image sits at the top.
		int len = endBitmapHeight;
		// 分段画虚线
		for (int i = 0; i < 20; i++) {
			canvas.drawLine(x, i * step + step + len - step / 2, x, i * step + step + len,
					paint);
		}

		// 计算进度条的起始位置
		float start = endBitmapHeight
				+ (measuredHeight - startBitmapHeight - endBitmapHeight - progressBitmapHeight)
				* (1 - holder.getProgress());

		if (holder.getProgress() == 1) {
			animator.cancel();
			holder.setProgress(0);
			getChildAt(1).startAnimation(rotateAnimation);
		} else {
			canvas.drawBitmap(progressBitmap, (measuredWidth - progressBitmapWidth) / 2,
					start, holder.getStrokePaint());
		}
	}

	@Override
	protected void onLayout(boolean arg0, int l, int t, int r, int b) {
		ImageView endChild = (ImageView) getChildAt(1);
		endChild.setImageBitmap(endBitmap);
		// The end image is offset 3 dp from the top and centred across the width.
		endChild.layout((r - l - endBitmapWidth) / 2, dpToPx(3), (r - l - endBitmapWidth)
				/ 2
				+ endBitmapWidth, dpToPx(3) + endBitmapHeight);
		endChild.measure(MeasureSpec.makeMeasureSpec(endBitmapWidth, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(endBitmapHeight, MeasureSpec.AT_MOST));

		ImageView startChild = (ImageView) getChildAt(0);
		startChild.setImageBitmap(startBitmap);
		// The start image is placed flush with the bottom edge.
		startChild.layout((r - l - startBitmapWidth) / 2, b - t - startBitmapHeight, (r
				- l - startBitmapWidth) / 2
				+ startBitmapWidth, b - t);
		startChild.measure(
				MeasureSpec.makeMeasureSpec(startBitmapWidth, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(startBitmapHeight, MeasureSpec.AT_MOST));
	}
}
