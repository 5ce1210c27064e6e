/*
 * Lets the user sketch a curve with a finger, reduces the sketch to twelve knots at fixed column
 * positions, and draws a smooth spline through them. Touch events collect raw points into the
 * shared points list and draw a gray stroke onto an offscreen bitmap. On release, sampleColumns
 * turns the points into knots, which are handed to the callback. Knots coming back through
 * setKnots or applyKnots become points at the same column positions, so sampleColumns,
 * computeSplines and drawCurve render both cases the same way. columnWidth, scale and the view
 * size from onMeasure must exist before knots are converted in either direction.
 */
package com.galledex.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CurveView extends View implements CurveCallback {
    private final String tag = "ScaleLine";

    /**
     * Number of interior columns. Sampling adds one column at each edge, giving columnCount + 2
     * knots.
     */
    private int columnCount = 10;
    /**
     * Pixel gap between interior columns, set in onMeasure. It also sets the sampling tolerance in
     * sampleColumns.
     */
    private int columnWidth = 0;
    /**
     * Inset of the first and last interior column from the view edges: 15dp converted to pixels.
     */
    private int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

    /**
     * Knot value for the top edge of the view; the bottom edge is 0.
     */
    private int maxValue = 255;
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Raw touch points, or one point per knot after applyKnots; sampleColumns reads this list.
     */
    private List<CurveViewPoint> points;

    private Paint bitmapPaint = null;
    /**
     * Stroke of the finger in progress; on release it is copied into the bitmap and reset.
     */
    private Path touchPath = null;
    /**
     * Offscreen image that keeps finished strokes; it is replaced whenever clear() runs or the
     * size changes.
     */
    private Bitmap bitmap = null;
    private Canvas bitmapCanvas = null;

    private Paint touchPaint = null;
    private Paint curvePaint = null;

    /**
     * Previous touch position, used as the control point when touchPath is extended.
     */
    private float lastX = 0;
    private float lastY = 0;
    private Path curvePath = null;
    /**
     * Number of straight pieces drawn per spline segment; the 11 segments give 132 lines.
     */
    private final static int SAMPLES_PER_SEGMENT = 12;
    /**
     * sampleColumns accepts points within columnWidth / 8 of a column, then within four times
     * that.
     */
    private final static int HIT_TOLERANCE_DIVISOR = 8;

    /**
     * When false, onDraw skips the spline. clear() sets it false; touch release and applyKnots set
     * it true.
     */
    public boolean curveEnabled = true;
    /**
     * Knot units per pixel, maxValue / viewHeight; e.g. 255 / 400 = 0.6375.
     */
    private float scale = 1;

    private CurveViewDelegate delegate;

    @Override
    public void onKnotsChanged(List<CurveKnot> knots) {
        // Clearing first empties the points and the bitmap, so only the received knots are drawn.
        clear();
        applyKnots(knots);
        if (delegate != null) {
            delegate.onCurveChanged();
        }
    }

    /**
     * One cubic piece of a spline, evaluated for t from 0 to 1. At t = 0 it yields constant, and
     * at t = 1 the sum of all four coefficients, which computeSplines arranges to equal the next
     * sample.
     */
    private class CubicSegment {
        float constant;
        float linear;
        float quadratic;
        float cubic;

        public CubicSegment(float constant, float linear, float quadratic, float cubic) {
            this.constant = constant;
            this.linear = linear;
            this.quadratic = quadratic;
            this.cubic = cubic;
        }

        /**
         * Horner form of constant + linear t + quadratic t^2 + cubic t^3.
         */
        public float evaluate(float t) {
            return ((cubic * t + quadratic) * t + linear) * t + constant;
        }
    }

    /**
     * Told only that the curve changed, after onKnotsChanged has applied new knots; unlike
     * CurveCallback it receives no knot list.
     */
    public interface CurveViewDelegate {
        void onCurveChanged();
    }

    public void setCurveViewDelegate(CurveViewDelegate delegate) {
        this.delegate = delegate;
    }

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setStrokeWidth(2);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setStyle(Paint.Style.STROKE);
        bitmapPaint.setColor(Color.RED);

        touchPath = new Path();
        bitmapCanvas = new Canvas();

        touchPaint = new Paint();
        touchPaint.setStrokeWidth(2);
        touchPaint.setAntiAlias(true);
        touchPaint.setStyle(Paint.Style.STROKE);
        touchPaint.setColor(0xffd3d3d3);

        points = new ArrayList<CurveViewPoint>();
        curvePath = new Path();
        curvePaint = new Paint();
        // The curve stroke is 2dp converted to pixels, while the other two strokes are 2 raw
        // pixels.
        curvePaint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        curvePaint.setAntiAlias(true);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setColor(0xff000000);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(touchPath, touchPaint);

        if (points.size() > 1 && curveEnabled) {
            drawCurve(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        // AT_MOST takes the full offered size, so the view fills what its parent allows; with no
        // constraint it falls back to 500 by 400 pixels.
        if (specModeWidth == MeasureSpec.EXACTLY || specModeWidth == MeasureSpec.AT_MOST) {
            width = specSizeWidth;
        } else {
            width = 500;
        }

        int height;
        if (specModeHeight == MeasureSpec.EXACTLY || specModeHeight == MeasureSpec.AT_MOST) {
            height = specSizeHeight;
        } else {
            height = 400;
        }

        viewWidth = width;
        viewHeight = height;
        setMeasuredDimension(width, height);

        // The ten interior columns span the width minus both paddings in nine gaps; e.g. width 500
        // and padding 30 give (500 - 60) / 9 = 48 with integer division.
        columnWidth = (viewWidth - padding * 2) / (columnCount - 1);
        scale = (float) maxValue / (float) viewHeight;

        // Knots from setKnots wait until here because applyKnots needs columnWidth and scale.
        if (pendingApply && pendingKnots != null) {
            applyKnots(pendingKnots);
            pendingApply = false;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Creates a new blank bitmap at the new size; earlier strokes are not carried over.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas.setBitmap(bitmap);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void showCurve() {
        curveEnabled = true;
        invalidate();
    }

    public void hideCurve() {
        // Does not invalidate, so the spline stays visible until the next redraw.
        curveEnabled = false;
    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {
        // A shown curve means the previous gesture has finished, so the first event of a new
        // gesture wipes it. Because clear() sets curveEnabled false, later events of the same
        // gesture keep their points.
        if (curveEnabled) {
            clear();
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent, such as a scroll container, from taking over the gesture while
                // the finger draws; the block is released on ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(true);
                points.add(new CurveViewPoint(x, y));
                touchPath.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                points.add(new CurveViewPoint(x, y));
                touchPath.quadTo(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                points.add(new CurveViewPoint(x, y));
                // Bakes the finished stroke into the bitmap before the path is reset.
                bitmapCanvas.drawPath(touchPath, touchPaint);
                touchPath.reset();
                // Turned back on after the clear at the start of the gesture, so the spline
                // through the new points appears.
                curveEnabled = true;
                getParent().requestDisallowInterceptTouchEvent(false);
                // The callback receives the twelve knots sampled from this gesture.
                if (callBack != null) {
                    callBack.onKnotsChanged(collectKnots());
                }
                break;
        }
        invalidate();
        return true;
    }

    private CurveCallback callBack;

    public void setCallBack(CurveCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Builds one spline for x and one for y, both indexed by sample number, so the curve can bend
     * in both directions. Each segment is drawn as line pieces at t = 1/12 up to 1.
     */
    public void drawCurve(Canvas canvas) {
        List<CurveViewPoint> dataPoints = sampleColumns();
        List<Float> xPoints = new ArrayList<Float>();
        List<Float> yPoints = new ArrayList<Float>();

        xPoints.clear();
        yPoints.clear();

        for (int i = 0; i < dataPoints.size(); i++) {
            xPoints.add(dataPoints.get(i).xPos);
            yPoints.add(dataPoints.get(i).yPos);
        }

        List<CubicSegment> xCS = this.computeSplines(xPoints);
        List<CubicSegment> yCS = this.computeSplines(yPoints);

        curvePath.reset();
        curvePath.moveTo(xCS.get(0).evaluate(0), yCS.get(0).evaluate(0));

        for (int segment = 0; segment < xCS.size(); ++segment) {
            for (int i = 1; i <= SAMPLES_PER_SEGMENT; ++i) {
                float percent = (float) i / (float) SAMPLES_PER_SEGMENT;

                float y = yCS.get(segment).evaluate(percent);

                // Only y is clamped, which keeps spline overshoot inside the view vertically; x is
                // used as computed.
                if (y > viewHeight) {
                    y = viewHeight;
                } else if (y < 0) {
                    y = 0;
                }
                curvePath.lineTo(xCS.get(segment).evaluate(percent), y);
            }
        }
        canvas.drawPath(curvePath, curvePaint);
    }

    /**
     * Returns one point per column, at x = 0, at padding + (c - 1) * columnWidth, and at
     * viewWidth. Its y is the mean y of the touch points near that x, or viewHeight (value 0) if
     * there are none.
     */
    public List<CurveViewPoint> sampleColumns() {
        List<CurveViewPoint> sampleResult = new ArrayList<CurveViewPoint>();

        int columns = this.columnCount + 2;

        for (int c = 0; c < columns; c++) {
            int xValue;
            if (c == 0) {
                xValue = 0;
            } else if (c > 0 && c < columns - 1) {
                xValue = padding + (c - 1) * columnWidth;
            } else {
                xValue = viewWidth;
            }

            int count = 0;
            // sum is an int, so += truncates each float y, and the mean below is rounded down by
            // integer division.
            int sum = 0;

            for (CurveViewPoint p : points) {
                // For example, columnWidth 48 gives a window of 48 / 8 = 6 pixels on either side.
                if (Math.abs(p.xPos - xValue) <= columnWidth / HIT_TOLERANCE_DIVISOR) {
                    sum += p.yPos;
                    count++;
                }
            }

            if (count == 0) {
                // Fallback for sparse or fast strokes: the window widens to 4 × 6 = 24 pixels in
                // the example above.
                for (CurveViewPoint p : points) {
                    if (Math.abs(p.xPos - xValue) <= (columnWidth / HIT_TOLERANCE_DIVISOR) * 4) {
                        sum += p.yPos;
                        count++;
                    }
                }
            }

            // A column with no nearby points puts its knot at the bottom edge.
            int pos = count == 0 ? viewHeight : sum / count;
            CurveViewPoint p = new CurveViewPoint(xValue, pos);

            sampleResult.add(p);
        }
        return sampleResult;
    }

    // Natural cubic spline: solves the tridiagonal system for the derivatives, then builds one segment per interval.
    private List<CubicSegment> computeSplines(List<Float> samples) {
        // size is the segment count, one fewer than the number of samples. For two samples [0, 3],
        // the steps below give derivatives 3 and 3 and a single segment 0 + 3t, a straight line.
        int size = samples.size() - 1;
        float[] matrix = new float[size + 1];
        float[] rhs = new float[size + 1];
        float[] x = new float[size + 1];
        // helper aliases x, so the segments read the solved derivatives.
        float[] helper = x;

        // matrix holds the reciprocal pivots of forward elimination for the diagonal 2, 4, ..., 4,
        // 2 with ones beside it; e.g. 1/2, then 1/(4 - 1/2) = 2/7.
        matrix[0] = 1.0f / 2.0f;
        for (int i = 1; i < size; i++) {
            matrix[i] = 1.0f / (4.0f - matrix[i - 1]);
        }
        matrix[size] = 1.0f / (2.0f - matrix[size - 1]);

        // Forward sweep: each row's right side, 3 × (next sample - previous sample), is reduced by
        // the row before. The two ends use one-sided differences.
        rhs[0] = 3.0f * (samples.get(1) - samples.get(0)) * matrix[0];
        for (int i = 1; i < size; i++) {
            rhs[i] = (3.0f * (samples.get(i + 1) - samples.get(i - 1)) - rhs[i - 1]) * matrix[i];
        }
        rhs[size] = (3.0f * (samples.get(size) - samples.get(size - 1)) - rhs[size - 1]) * matrix[size];

        // Back substitution leaves the derivative at each sample in x.
        x[size] = rhs[size];
        for (int i = size - 1; i >= 0; i--) {
            x[i] = rhs[i] - matrix[i] * x[i + 1];
        }

        List<CubicSegment> Si = new LinkedList<CubicSegment>();
        // Hermite form of each interval, built from the sample values and derivatives at both
        // ends; the four coefficients sum to samples[i + 1], so t = 1 lands on the next sample.
        for (int i = 0; i < size; i++) {
            Si.add(new CubicSegment(samples.get(i), helper[i], 3.0f * (samples.get(i + 1) - samples.get(i)) - 2.0f * helper[i] - helper[i + 1], 2.0f * (samples.get(i) - samples
                    .get(i + 1)) + helper[i] + helper[i + 1]));
        }

        return Si;
    }

    /**
     * Needs a measured, nonzero size, because Bitmap.createBitmap rejects zero width or height.
     */
    public synchronized void clear() {
        curveEnabled = false;
        points.clear();
        touchPath.reset();
        curvePath.reset();
        bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        bitmapCanvas.setBitmap(bitmap);
        invalidate();
    }

    /**
     * Converts the samples to integer knots. The index i - 1 gives -1 for the left edge, 0 to 9
     * for the columns and 10 for the right edge.
     */
    public synchronized List<CurveKnot> collectKnots() {
        curveEnabled = true;
        invalidate();

        List<CurveViewPoint> samples = sampleColumns();
        Collections.sort(samples, new PointXComparator(this));

        List<CurveKnot> knots = new ArrayList<CurveKnot>();

        for (int i = 0; i < samples.size(); i++) {
            CurveViewPoint p = samples.get(i);
            // The value flips y, so the bottom is 0 and the top is maxValue; e.g. height 400 and y
            // 200 give 200 × 0.6375 = 127.5, truncated to 127.
            CurveKnot knot = new CurveKnot(i - 1, (int) ((viewHeight - p.yPos) * scale));
            knots.add(knot);
        }
        return knots;
    }

    List<CurveKnot> pendingKnots = null;
    public boolean pendingApply = false;

    /**
     * Stores the knots instead of converting them now, because columnWidth and scale are only
     * known after onMeasure.
     */
    public void setKnots(List<CurveKnot> knots) {
        pendingApply = true;
        pendingKnots = knots;
        // The knots are applied at the next measure, which this asks for if the view is laid out.
        requestLayout();
    }

    /**
     * Inverse of collectKnots. After sorting with KnotComparator, knot i goes to the x of column i
     * in sampleColumns, so each point falls inside its column's window. Callers need columnWidth
     * and scale from onMeasure first.
     */
    public void applyKnots(List<CurveKnot> knots) {
        curveEnabled = true;
        points.clear();

        // Collections.sort reorders the caller's list in place.
        Collections.sort(knots, new KnotComparator(this));
        for (int i = 0; i < knots.size(); i++) {
            CurveKnot knot = knots.get(i);

            float xPos = 0;
            if (i == 0) {
                xPos = 0;
            } else if (i > 0 && i < knots.size() - 1) {
                xPos = (float) (padding + (i - 1) * columnWidth);
            } else {
                xPos = viewWidth;
            }
            // Divides by scale to map the value back to pixels; e.g. value 255 with scale 0.6375
            // at height 400 gives y 0.
            float yPos = viewHeight - knot.value * (1.0f / scale);

            CurveViewPoint point = new CurveViewPoint(xPos, yPos);
            points.add(point);
        }
        // The callback receives the same list, now sorted.
        if (callBack != null) {
            callBack.onKnotsChanged(knots);
        }
        invalidate();
    }

    /**
     * bitmapPaint is the paint used when onDraw copies the stored bitmap.
     */
    public void setColor_BitmapPaint(int color) {
        bitmapPaint.setColor(color);
    }

    public void setColor_TouchPaint(int color) {
        touchPaint.setColor(color);
    }

    public void setColor_CurvePaint(int color) {
        curvePaint.setColor(color);
    }
}
