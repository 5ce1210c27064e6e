/*
 * Base for a progress view that shows a start image and an end image as two ImageView children and
 * moves an indicator bitmap between them. The images must be set with setImageResource or
 * setImageBitmap before measuring, because onMeasure reads their sizes. Every measure pass starts
 * progressAnimator, which drives the holder's progress from 0 to 1 over one second. The shown
 * subclasses redraw on each animator frame, and they define layout, size and drawing, including
 * starting rotateAnimation on the end image when progress reaches 1.
 */
package com.galledex.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.galledex.hackbuteer.R;

public abstract class DialogBaseView extends ViewGroup implements ValueAnimator.AnimatorUpdateListener {

    protected Paint linePaint = null;
    protected DialogViewHolder holder = null;
    /**
     * Animates the holder's "progress" property through setProgress.
     */
    protected ValueAnimator progressAnimator = null;
    protected Bitmap startBitmap;
    protected Bitmap endBitmap;
    protected Animation rotateAnimation = null;
    protected Bitmap indicatorBitmap = null;

    protected int viewHeight = 0;
    protected int viewWidth = 0;
    protected int startHeight = 0;
    protected int startWidth;
    protected int endHeight = 0;
    protected int endWidth;
    protected int indicatorHeight = 0;
    protected int indicatorWidth;
    /**
     * Extra room, 100dp, added to the natural size along the direction the indicator travels.
     */
    protected int spacing = dpToPx(100);

    public DialogBaseView(Context context) {
        this(context, null);
    }

    public DialogBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        linePaint = new Paint();
        float strokeWidth = dpToPx(2);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);
        linePaint.setColor(this.getResources().getColor(R.color.line));

        holder = new DialogViewHolder();
        // ObjectAnimator finds setProgress on DialogViewHolder by the property name "progress".
        progressAnimator = ObjectAnimator.ofFloat(
                holder, "progress", 0, 1);
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        // The view listens to its own animator; the shown subclasses invalidate on each update.
        progressAnimator.addUpdateListener(this);

        // Child 0 shows the start image and child 1 the end image; subclasses address them by
        // index.
        ImageView iv = new ImageView(context);
        iv.setBackgroundColor(Color.WHITE);
        addView(iv);
        iv = new ImageView(context);
        iv.setBackgroundColor(Color.WHITE);
        addView(iv);

        // A wobble of 2 degrees either way around the image center, reversing 10 times at 100 ms
        // each.
        rotateAnimation = new RotateAnimation(-2, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(10);
        rotateAnimation.setDuration(100);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateAnimation.setAnimationListener(new RotateAnimationListener(this));

        // ViewGroups skip onDraw by default; this lets subclasses draw the dashes and the
        // indicator.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        startWidth = startBitmap.getWidth();
        startHeight = startBitmap.getHeight();
        endWidth = endBitmap.getWidth();
        endHeight = endBitmap.getHeight();
        indicatorWidth = indicatorBitmap.getWidth();
        indicatorHeight = indicatorBitmap.getHeight();

        // Subclasses size the view from the image sizes and the spec, replacing the raw spec sizes
        // read above.
        viewWidth = computeWidth(widthMeasureSpec);
        viewHeight = computeHeight(heightMeasureSpec);

        setMeasuredDimension(viewWidth, viewHeight);

        // Each measure pass starts the indicator run again.
        startProgress();
    }

    protected abstract int computeHeight(int heightMeasureSpec);

    protected abstract int computeWidth(int widthMeasureSpec);

    @Override
    protected abstract void onDraw(Canvas canvas);

    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    @Override
    protected abstract void onLayout(boolean changed, int l, int t, int r, int b);

    public void startProgress() {
        progressAnimator.start();
    }

    public void stopProgress() {
        progressAnimator.cancel();
    }

    /**
     * close and dismiss both just cancel the animator; the holder keeps its last progress value.
     */
    public void close() {
        stopProgress();
    }

    public void dismiss() {
        stopProgress();
    }

    /**
     * Decodes the three images from resources; call this before the view is measured.
     */
    public void setImageResource(
            int startImg, int endImg, int indicatorImg) {
        startBitmap = BitmapFactory.decodeResource(this.getResources(),
                startImg);
        endBitmap = BitmapFactory.decodeResource(this.getResources(), endImg);
        indicatorBitmap = BitmapFactory.decodeResource(this.getResources(),
                indicatorImg);
    }

    public void setImageBitmap(Bitmap startImg, Bitmap endImg,
                               Bitmap indicatorImg) {
        startBitmap = startImg;
        endBitmap = endImg;
        indicatorBitmap = indicatorImg;
    }

}
