/*
 * Lays the start image at the left edge and the end image at the right edge, both centred
 * vertically, and moves the progress bitmap rightward between them over a row of dashes. Each
 * animator frame invalidates the view; onDraw reads the shared progress, and when it reaches 1 it
 * stops the animator, resets progress and wobbles the end image.
 */
package com.galledex.lib.view.dialogview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DialogHorizontalView extends DialogBaseView implements ValueAnimator.AnimatorUpdateListener {

	public DialogHorizontalView(Context context) {
		this(context, null);
	}

	public DialogHorizontalView(Context context, AttributeSet atrs) {
		super(context, atrs);
	}

	@Override
	protected int measureHeight(int measureSpec) {
		int h = MeasureSpec.getSize(measureSpec);
		// 设置自适应高度，根据图片的高决定
		if (MeasureSpec.getMode(measureSpec) == MeasureSpec.AT_MOST) {
			// Under AT_MOST the taller of the two end images is used even if it exceeds the limit;
			// the progress bitmap height is not counted.
			return Math.max(startBitmapHeight, endBitmapHeight);
		} else {
			return Math.max(Math.max(startBitmapHeight, endBitmapHeight), h);
		}
	}

	@Override
	protected int measureWidth(int widthMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		// 设置自适应宽度，根据图片的宽决定
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
			// Example: images 48, 48 and 24 px wide with a gap of 100 px give 220 px.
			return startBitmapWidth + endBitmapWidth + progressBitmapWidth + gap;
		} else {
			return Math.max(startBitmapWidth + endBitmapWidth + progressBitmapWidth + gap,
					w);
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int y = measuredHeight / 2 - dpToPx(1);
		// The space between the images is cut into 21 steps and 20 dashes are drawn, each the
		// second half of a step. With a width of 420 and both images 60 wide, step is 14, so dash
		// 0 spans 67 to 74 and dash 19 spans 333 to 340.
		int step = (measuredWidth - startBitmapWidth - endBitmapWidth) / 21;
		int len = startBitmapWidth;
		// 分段画虚线
		for (int i = 0; i < 20; i++) {
			canvas.drawLine(i * step + step + len - step / 2, y, i * step + step + len,
					y, paint);
		}

		// 计算进度条的起始位置
		float start = startBitmapWidth
				+ (measuredWidth - startBitmapWidth - endBitmapWidth - progressBitmapWidth)
				* holder.getProgress();

		// This branch needs progress to equal exactly 1; on that frame the progress bitmap is not
		// drawn.
		if (holder.getProgress() == 1) {
			animator.cancel();
			holder.setProgress(0);
			getChildAt(1).startAnimation(rotateAnimation);
		} else {
			canvas.drawBitmap(progressBitmap, start, (measuredHeight - progressBitmapHeight)
					/ 2, holder.getStrokePaint());
		}
	}

	@Override
	protected void onLayout(boolean arg0, int l, int t, int r, int b) {
		ImageView startChild = (ImageView) getChildAt(0);
		startChild.setImageBitmap(startBitmap);
		// The start image sits flush left with its top at half the spare height.
		startChild.layout(0, (b - t - startBitmapHeight) / 2, startBitmapWidth, (b
				- t - startBitmapHeight) / 2
				+ startBitmapHeight);
		startChild.measure(MeasureSpec.makeMeasureSpec(startBitmapWidth,
				MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(startBitmapHeight,
				MeasureSpec.AT_MOST));

		ImageView endChild = (ImageView) getChildAt(1);
		endChild.setImageBitmap(endBitmap);
		// The end image is placed flush right, ending at the view's own width.
		endChild.layout(r - l - endBitmapWidth, (b - t - endBitmapHeight) / 2, r - l, (b
				- t - endBitmapHeight) / 2
				+ endBitmapHeight);
		endChild.measure(MeasureSpec.makeMeasureSpec(startBitmapWidth, MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(startBitmapHeight, MeasureSpec.AT_MOST));
	}

}
