/*
 * Turns a ProgressBar into a circular seek control. onMeasure squares the view and derives the
 * ring radius from the thicker of the two strokes and the padding; onDraw paints a full background
 * ring and then a clockwise arc from twelve o'clock covering getProgress() / getMax();
 * onTouchEvent maps touches in a band around the ring to a progress value. The radius, stroke and
 * offset fields written by onMeasure are read by both drawing and touch handling, so those are
 * correct only after a measure pass. The listener is told the current progress on each ACTION_UP.
 */
package com.galledex.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ProgressBar;

@SuppressLint({"DrawAllocation", "ClickableViewAccessibility"})
public class RoundSeekBar extends ProgressBar {

    private static final int defaultReachBarWidth = 20;
    private static final int defaultReachBarColor = 0xFFF0189D;
    private static final int defaultUnReachBarWidth = 20;
    private static final int defaultUnReachBarColor = 0x38ffffff;
    protected Paint paint = new Paint();
    private ProgressChangeListener progressChangeListener;
    private int reachBarWidth = dpToPx(defaultReachBarWidth);
    private int reachBarColor = defaultReachBarColor;
    private int unReachBarWidth = dpToPx(defaultUnReachBarWidth);
    private int unReachBarColor = defaultUnReachBarColor;
    // Placeholder until onMeasure recomputes it from the measured size.
    private int radius = dpToPx(30);
    private int maxStrokeWidth = 0;
    private int offsetX = 0;
    private int offsetY = 0;

    public RoundSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAlpha(255);
    }

    public RoundSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // The setters only store the value; nothing is remeasured or redrawn until the next layout or
    // draw pass.
    public void setReachBarWidth(int reachBarWidth){
        this.reachBarWidth = reachBarWidth;
    }

    public void setReachBarColor(int reachBarColor){
        this.reachBarColor = reachBarColor;
    }

    public void setUnReachBarWidth(int unReachBarWidth) {
        this.unReachBarWidth = unReachBarWidth;
    }

    public void setUnReachBarColor(int unReachBarColor) {
        this.unReachBarColor = unReachBarColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mMaxStrokeWidth = Math.max(unReachBarWidth, reachBarWidth);
        // Preferred size is a 30 dp radius circle plus a full stroke on each side plus horizontal
        // padding; at density 1 with 20 px strokes that is 60 + 40 = 100 px before padding.
        int expect = dpToPx(30) * 2 + mMaxStrokeWidth * 2 + getPaddingLeft() + getPaddingRight();
        int width = resolveWidth(expect, widthMeasureSpec);
        int height = resolveHeight(expect, heightMeasureSpec);
        maxStrokeWidth = mMaxStrokeWidth;
        int min = Math.min(width, height);
        // (maxStrokeWidth / 2) * 2 rounds an odd stroke down (21 becomes 20), and only horizontal
        // padding is taken off; min 300, stroke 20, no padding gives radius (300 - 20) / 2 = 140.
        radius = (min - (maxStrokeWidth / 2) * 2 - getPaddingLeft() - getPaddingRight()) / 2;
        offsetX = getPaddingLeft();
        offsetY = getPaddingTop();
        setMeasuredDimension(min, min);
    }

    // UNSPECIFIED yields the preferred size; AT_MOST and EXACTLY both yield the larger of the spec
    // size and the preferred size, so the result is never below the preferred size.
    private int resolveWidth(int expect, int measureSpec) {
        int result = expect;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                result = expect;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.max(specSize, expect);
                break;
            case MeasureSpec.EXACTLY:
                result = Math.max(specSize, expect);
                break;
        }
        return result;
    }

    private int resolveHeight(int expect, int measureSpec) {
        int result = expect;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                result = expect;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.max(specSize, expect);
                break;
            case MeasureSpec.EXACTLY:
                result = Math.max(specSize, expect);
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Moves the origin to the top-left of the ring's bounding square, inset by half a stroke,
        // so strokes centred on the circle stay inside the view.
        canvas.translate(offsetX + maxStrokeWidth / 2, offsetY + maxStrokeWidth / 2);
        paint.setColor(unReachBarColor);
        paint.setStrokeWidth(unReachBarWidth);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setColor(reachBarColor);
        paint.setStrokeWidth(reachBarWidth);
        // For example progress 25 of max 100 gives 0.25 * 360 = 90 degrees.
        float sweepAngle = getProgress() *  1.0f / getMax() * 360;
        // -90 degrees is twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(new RectF(0, 0, radius * 2, radius * 2), -90, sweepAngle, false, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int length = dpToPx(30);
        float mx = event.getX();
        float my = event.getY();
        // left and top are the touch point's offsets from the ring centre in view coordinates.
        float left = mx - offsetX - maxStrokeWidth / 2 - radius;
        float top = my - offsetY - maxStrokeWidth / 2 - radius;
        // Only touches farther than 30 dp from the centre and less than 30 dp beyond the ring move
        // the progress.
        if (left * left + top * top > length * length
                && left * left + top * top < (radius + length)
                * (radius + length)) {
            updateProgressByTouch(mx, my);
        }
        // Touches outside the band still report the current progress on release.
        if (event.getAction() == MotionEvent.ACTION_UP && progressChangeListener != null) {
            progressChangeListener.onProgressChanged(this, getProgress());
        }
        // Returning true keeps the view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    // Converts the touch point to a clockwise angle from the top and sets the progress from it.
    private void updateProgressByTouch(float x, float y) {
        // Same shifted origin that onDraw uses, so the centre sits at (radius, radius).
        x = x - offsetX - maxStrokeWidth / 2;
        y = y - offsetY - maxStrokeWidth / 2;
        // With dx = x - radius and dy = y - radius, this is atan(dx / -dy); touching with dx = 10,
        // dy = 10 gives -45 degrees, the second branch turns that into 90 - 45 + 90 = 135, and
        // with max 100 the progress becomes (int) 37.5 = 37.
        double tan = Math.atan((x - radius) / (-1 * (y - radius)));
        double angle = 0;
        // Each branch maps one quadrant onto 0 to 360 degrees; a point exactly on the horizontal
        // or vertical axis through the centre matches none of them and leaves the angle at 0.
        if (x > radius && y < radius) {
            angle = 00 + tan * 180 / Math.PI;
        } else if (x > radius && y > radius) {
            angle = 90 - Math.abs(tan * 180 / Math.PI) + 90;
        } else if (x < radius && y > radius) {
            angle = 180 + Math.abs(tan * 180 / Math.PI);
        } else if (x < radius && y < radius) {
            angle = 90 - Math.abs(tan * 180 / Math.PI) + 270;
        }
        setProgress((int) (getMax() * (angle / 360)));
        invalidate();
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }

    @Override
    public int getProgress() {
        return super.getProgress();
    }

    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    public void setProgressChangeListener(ProgressChangeListener progressChangeListener) {
        this.progressChangeListener = progressChangeListener;
    }

    public ProgressChangeListener getProgressChangeListener() {
        return progressChangeListener;
    }

    // Called from onTouchEvent with the progress at the moment the finger lifts.
    public interface ProgressChangeListener {
        void onProgressChanged(RoundSeekBar seekBar, int progress);
    }
}
