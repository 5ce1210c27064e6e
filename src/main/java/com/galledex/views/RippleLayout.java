/*
 * Fills a RelativeLayout with a stack of equal, centred circle views and animates them as rings
 * that grow and fade on an endless loop. Construction reads optional XML attributes, sizes one
 * shared set of layout params from radius and stroke width, then adds rippleCount children with
 * three animators each (scaleX, scaleY, alpha), each child's start staggered by duration /
 * rippleCount. All animators go into one AnimatorSet, which start() and stop() run or end, guarded
 * by the running flag. In the layout editor the constructor returns early, so no children or
 * animators exist there.
 */
package com.galledex.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.ResourceIds;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class RippleLayout extends RelativeLayout {

    private final int defaultRippleCount = 15;

    private final int defaultDuration = 5000;

    private final float defaultScale = 4.0f;

    private final int rippleColor = Color.rgb(51, 153, 204);

    /**
     * Safe to call getResources() here because field initialisers run after the View super
     * constructor; at density 3 this is 3 px.
     */
    private final int defaultStrokeWidth = dpToPx(1);

    private final int defaultRadius = 100;

    private int rippleCount = defaultRippleCount;

    private float strokeWidth = defaultStrokeWidth;

    private float radius = defaultRadius;

    private int duration = defaultDuration;

    /**
     * Milliseconds between the start delays of consecutive rings; with the defaults 5000 / 15 =
     * 333 (integer division), so the last ring starts 14 * 333 = 4662 ms after the first.
     */
    private int delayStep;

    private float maxScale = defaultScale;

    /**
     * One instance is shared by every ring child, so all rings have the same centred square
     * bounds.
     */
    private RelativeLayout.LayoutParams layoutParams;

    private boolean running = false;

    private AnimatorSet animatorSet = new AnimatorSet();

    private ArrayList<Animator> animators = new ArrayList<Animator>();

    public RippleLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            readAttributes(context, attrs);
        }

        createLayoutParams();

        setupRipples();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                ResourceIds.StyleableRes.RippleLayout);

        // Indexes are positions in the ResourceIds.StyleableRes.RippleLayout array.
        strokeWidth = a.getDimension(1, defaultStrokeWidth);
        radius = a.getDimension(2, defaultRadius);
        duration = a.getInt(3,
                defaultDuration);
        rippleCount = a.getInt(4,
                defaultRippleCount);
        maxScale = a.getFloat(5, defaultScale);

        // The TypedArray must be handed back once its values are read.
        a.recycle();
    }

    private void createLayoutParams() {
        // Square wide enough for the circle plus its stroke on both sides; radius 100 and stroke 3
        // px give 2 * 103 = 206 px.
        int rippleWidth = (int) (2 * (radius + strokeWidth));
        layoutParams = new LayoutParams(rippleWidth, rippleWidth);
        layoutParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
    }

    private void setupRipples() {
        delayStep = duration / rippleCount;

        // AnimatorSet.setDuration is also pushed onto every child animator when the set starts,
        // overriding each animator's own duration.
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        CircleView CircleView;
        for (int i = 0; i < rippleCount; i++) {
            CircleView = new CircleView(getContext());
            CircleView.setBackgroundResource(R.mipmap.activity_update_device_background);
            addView(CircleView, layoutParams);
            addAnimators(CircleView, i);
        }

        // All animators start together; the per-ring start delays alone create the stagger.
        animatorSet.playTogether(animators);
    }

    private void addAnimators(CircleView CircleView, int index) {
        // Scaling runs about the view centre by default, so each ring grows outward from the
        // middle of the layout while the alpha animator fades it from opaque to clear.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(CircleView,
                "scaleX", 1.0f, maxScale);
        scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setStartDelay(delayStep * index);
        scaleXAnimator.setDuration(duration);
        animators.add(scaleXAnimator);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(CircleView,
                "scaleY", 1.0f, maxScale);
        scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setStartDelay(delayStep * index);
        scaleYAnimator.setDuration(duration);
        animators.add(scaleYAnimator);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(CircleView,
                "alpha", 1.0f, 0f);
        alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimator.setDuration(duration);
        alphaAnimator.setStartDelay(delayStep * index);
        animators.add(alphaAnimator);
    }

    public void start() {
        // Without this guard a second start() would restart the set and reset every ring
        // mid-animation.
        if (!isRunning()) {
            animatorSet.start();
            showRipples();
            running = true;
        }
    }

    private void showRipples() {
        for (int i = 0, len = getChildCount(); i < len; i++) {
            View rippleView = getChildAt(i);
            if (rippleView instanceof CircleView) {
                rippleView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void stop() {
        if (isRunning()) {
            animatorSet.end();
            running = false;
        }
    }

    public boolean isRunning() {
        return running;
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Draws a 1 px stroked circle inset 5 px inside its square bounds, on top of the background
     * set in setupRipples().
     */
    private class CircleView extends View {
        private Paint paint = null;

        public CircleView(Context context) {
            this(context, null);
        }

        public CircleView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            // 0xFFFFFF carries zero alpha; the setAlpha(255) that follows makes the stroke opaque
            // white.
            paint.setColor(0xFFFFFF);
            paint.setAlpha(255);
            paint.setStrokeWidth(1f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // For a 206 px square this gives centre (103, 103) and a circle of radius 98.
            int radius = (Math.min(getWidth(), getHeight())) / 2;
            canvas.drawCircle(radius, radius, radius - 5, paint);
        }
    }
}
