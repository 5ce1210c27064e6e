/*
 * Places the end image at the top, 3dp down, and the start image on the bottom edge, both
 * horizontally centered, with a dashed column between them. The indicator rises from the start
 * image toward the end image as progress goes from 0 to 1, and the end image then wobbles.
 */
package com.galledex.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class DialogVerticalView extends DialogBaseView implements
        ValueAnimator.AnimatorUpdateListener {

    public DialogVerticalView(Context context) {
        this(context, null);
    }

    public DialogVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ImageView iv = (ImageView) this.getChildAt(1);
        iv.setImageBitmap(endBitmap);
        // Leaves a 3dp gap above the end image.
        iv.layout((r - l - endWidth) / 2, dpToPx(3),
                (r - l - endWidth) / 2 + endWidth, dpToPx(3) + endHeight);
        iv.measure(MeasureSpec.makeMeasureSpec(endWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(endHeight, MeasureSpec.AT_MOST));

        iv = (ImageView) this.getChildAt(0);
        iv.setImageBitmap(startBitmap);
        // The bottom of the start image sits on the view's bottom edge.
        iv.layout((r - l - startWidth) / 2, b
                - t - startHeight, (r - l - startWidth) / 2 + startWidth, b - t);
        iv.measure(
                MeasureSpec.makeMeasureSpec(startWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(startHeight, MeasureSpec.AT_MOST));
    }

    @Override
    protected int computeHeight(int heightMeasureSpec) {
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // The natural height stacks both images, the indicator and the spacing.
            heightSpecSize = startHeight + endHeight + indicatorHeight + spacing;
        } else {
            heightSpecSize = Math.max(startHeight + endHeight + indicatorHeight
                    + spacing, heightSpecSize);
        }
        return heightSpecSize;
    }

    @Override
    protected int computeWidth(int widthMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // AT_MOST takes the wider image; otherwise the spec size is used, but never less than
            // that image.
            widthSpecSize = Math.max(startWidth, endWidth);
        } else {
            widthSpecSize = Math.max(
                    Math.max(startWidth, endWidth), widthSpecSize);
        }
        return widthSpecSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int markWidth = viewWidth / 2;
        int intervals = 20;
        int startY = endHeight;
        int lineWidth = markWidth - dpToPx(1);

        // The same 21-step split as the horizontal view, counted down from the end image.
        int avageHeight = (viewHeight - startHeight - endHeight)
                / (intervals + 1);

        for (int i = 0; i < intervals; i++) {
            canvas.drawLine(lineWidth, startY + avageHeight * (i + 1) - avageHeight / 2,
                    lineWidth, startY + avageHeight * (i + 1),
                    linePaint);
        }

        // Using 1 - progress moves the indicator upward. For example, height 400, images 60 high
        // and an indicator 40 high leave 240 px; at progress 0.25, y = 60 + 240 × 0.75 = 240.
        float y = endHeight
                + (viewHeight - startHeight - endHeight - indicatorHeight)
                * (1 - holder.getProgress());
        // At exactly 1, the animator is stopped, progress reset, and the end image wobbles instead
        // of the indicator being drawn.
        if (holder.getProgress() == 1) {
            progressAnimator.cancel();
            holder.setProgress(0);
            View v = this.getChildAt(1);
            v.startAnimation(rotateAnimation);
        } else {
            canvas.drawBitmap(indicatorBitmap, (viewWidth - indicatorWidth)/2, y,
                    holder.getPaint());
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator arg0) {
        // Redraws on each animator frame so the indicator moves.
        invalidate();
    }
}
