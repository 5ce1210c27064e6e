/*
 * Lets the user sketch a curve with a finger and turns it into a smooth spline over a fixed set of
 * x positions, each tied to a value from 0 to maxValue. During a gesture onTouchEvent records raw
 * samples and a live path. On release it bakes the stroke into an offscreen bitmap and sets
 * needsRedraw, and onDraw then fits cubic splines through control points that computePoints
 * averages from the samples. getCurveData turns those control points back into values for the
 * optional callback, while applyData does the reverse, placing values as synthetic touch points.
 * Spacing and scale come from onMeasure, so data given before measurement should go through
 * deferData.
 */
package com.galledex.lib.view.curveview;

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

public class CurveView extends View implements CurveDataCallback
{
	private final String scaleLineLabel = "ScaleLine";

	// Count Of Points
	private int pointCount = 10;

	// Space Between Points
	private int pointSpacing = 0;

	// Margin
	private int margin = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 15, getResources()
					.getDisplayMetrics());// 15dp

	/**
	 * Value shown at the top edge (y = 0); zero maps to the bottom edge, viewHeight.
	 */
	private int maxValue = 255;

	/**
	 * Desc: Points On TouchPaint Path
	 */
	private List<CurveViewPoint> touchPoints;

	/**
	 * Desc: DataPoints
	 * */
	List<CurvePoint> dataPoints;

	/**
	 * Desc: Width&Height Of this View
	 */
	private int viewWidth = 0, viewHeight = 0;

	/**
	 * Desc: Bitmap Paint
	 */
	private Paint bitmapPaint = null;
	/**
	 * Desc: TouchPaint Path
	 */
	private Path touchPath = null;
	/**
	 * Desc: Bitmap
	 */
	private Bitmap bitmap = null;
	/**
	 * Desc: Canvas On Bitmap
	 */
	private Canvas bitmapCanvas = null;
	/**
	 * Desc: TouchPaint Paint
	 */
	private Paint touchPaint = null;
	/**
	 * Desc: CurvePaint Paint
	 */
	private Paint curvePaint = null;
	/**
	 * Desc: CurvePaint Path
	 */
	private Path curvePath = null;

	/**
	 * Desc: Callback when data updated
	 */
	private CurveDataCallback callBack;

	/**
	 * Desc: LastPos of Finger
	 */
	private float lastX, lastY;

	/**
	 * Desc: Whether Redraw
	 */
	public boolean needsRedraw = true;
	/**
	 * Desc: Whether PendingData
	 */
	public boolean pendingData = false;

	/**
	 * Desc: Scale
	 */
	private float scale = 1;

	/**
	 * Desc: Constructor
	 */
	public CurveView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Builds the paints, paths, offscreen canvas and touch list that every other method
		// assumes are non-null.
		initPaints();
	}

	/**
	 * Desc: Get Width
	 */
	private int resolveWidth(int measureSpec)
	{

		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);

		int defaultWidth = 500;
		// AT_MOST and EXACTLY both take the parent's size; only UNSPECIFIED falls back to 500 px.
		if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY)
		{
			return size;
		}

		return defaultWidth;
	}

	/**
	 * Desc: Get Height
	 */
	private int resolveHeight(int measureSpec)
	{

		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);

		int defaultHeight = 400;
		// Same rule as resolveWidth, with 400 px for UNSPECIFIED.
		if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY)
		{
			return size;
		}

		return defaultHeight;
	}

	/**
	 * Desc: computeSplines
	 */
	private List<Cubic> computeSplines(List<Float> xs)
	{
		int pointCount = xs.size();
		// N is the number of segments; xs needs at least two entries, since xs.get(1) is read
		// unconditionally.
		int N = pointCount - 1;
		float[] temp = new float[N + 1];
		float[] D = new float[N + 1];
		float[] R = new float[N + 1];

		// solve the tridiagonal system for the spline derivatives
		temp[0] = (float) 0.5;
		// Forward elimination of a tridiagonal system for the knot derivatives: diagonal 2 at both
		// ends and 4 inside, off-diagonals 1, so temp holds the reciprocal pivots.
		for (int i = 1; i < N; i++)
		{
			temp[i] = (float) 1.0 / (4 - temp[i - 1]);
		}
		temp[N] = (float) 1.0 / (2 - temp[N - 1]);
		D[0] = 3 * (xs.get(1) - xs.get(0)) * temp[0];
		for (int i = 1; i < N; i++)
		{
			D[i] = (float) ((3 * (xs.get(i + 1) - xs.get(i - 1)) - D[i - 1])
					* temp[i]);
		}
		D[N] = ((3 * (xs.get(N) - xs.get(N - 1)) - D[N - 1]) * temp[N]);
		R[N] = D[N];

		// Back substitution: R[i] becomes the slope at knot i, starting from R[N] = D[N].
		for (int i = N - 1; i >= 0; i--)
		{
			R[i] = (float) (D[i] - temp[i] * R[i + 1]);
		}

		List<Cubic> explines = new LinkedList<Cubic>();
		for (int i = 0; i < N; i++)
		{
			float s1 = xs.get(i);
			float s2 = R[i];
			// With these terms, s1 + s2 + s3 + s4 equals xs.get(i + 1) and s2 + 2*s3 + 3*s4 equals
			// R[i + 1], so adjacent segments meet in both value and slope.
			float s3 = 3 * (xs.get(i + 1) - xs.get(i)) - 2 * R[i] - R[i + 1];
			float s4 = 2 * (xs.get(i) - xs.get(i + 1)) + R[i] + R[i + 1];
			Cubic s = new Cubic(this, s1, s2, s3, s4);
			explines.add(s);
		}

		return explines;
	}

	/**
	 * Desc: initPaints
	 */
	private void initPaints()
	{
		this.bitmapPaint = new Paint();
		bitmapPaint.setStrokeWidth(2);
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setStyle(Paint.Style.STROKE);
		bitmapPaint.setColor(0xffff0000);

		this.touchPath = new Path();

		this.bitmapCanvas = new Canvas();

		this.touchPaint = new Paint();
		this.touchPaint.setStrokeWidth(2);
		this.touchPaint.setAntiAlias(true);
		this.touchPaint.setStyle(Paint.Style.STROKE);
		this.touchPaint.setColor(0xffd3d3d3);

		this.touchPoints = new ArrayList<CurveViewPoint>();

		this.curvePath = new Path();

		this.curvePaint = new Paint();
		this.curvePaint.setStrokeWidth((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 2, getResources()
						.getDisplayMetrics()));
		this.curvePaint.setAntiAlias(true);
		this.curvePaint.setStyle(Paint.Style.STROKE);
		this.curvePaint.setColor(Color.BLACK);
	}

	/**
	 * Desc: RequestRedraw
	 */
	public void requestRedraw()
	{
		this.needsRedraw = true;
	}

	/**
	 * Desc: drawCurve
	 */
	public void drawCurve(Canvas canvas)
	{
		List<CurveViewPoint> drawPoints = computePoints();

		List<Float> xs = new ArrayList<Float>();
		List<Float> ys = new ArrayList<Float>();
		xs.clear();
		ys.clear();

		for (int i = 0; i < drawPoints.size(); i++)
		{
			xs.add(drawPoints.get(i).x);
			ys.add(drawPoints.get(i).y);
		}

		// x and y are splined separately over a shared parameter, giving a parametric curve that
		// can follow samples whose x is not monotonic.
		List<Cubic> explinesx = computeSplines(xs);
		List<Cubic> explinesy = computeSplines(ys);

		// Draw
		curvePath.reset();
		curvePath.moveTo(explinesx.get(0).eval(0), explinesy.get(0).eval(0));

		for (int i = 0; i < explinesx.size(); i++)
		{
			// Each segment is drawn as 12 straight pieces, sampled at u = 1/12 up to 1; u = 0 is
			// skipped because it equals the previous segment's end.
			for (int j = 1; j <= 12; j++)
			{
				float u = j / 12.0f;
				float tmp = explinesy.get(i).eval(u);

				// Overshoot between knots is clamped to 0..viewHeight; x is left unclamped.
				curvePath.lineTo(explinesx.get(i).eval(u),
						tmp > viewHeight ? viewHeight : (tmp < 0 ? 0 : tmp));
			}
		}

		canvas.drawPath(curvePath, curvePaint);

	}

	/**
	 * Desc: setCurveData Immediately
	 */
	@Override
	public void setCurveData(List<CurvePoint> curvePoints)
	{
		reset();
		applyData(curvePoints);
	}

	/**
	 * Desc: computePoints And Return
	 * */
	public List<CurveViewPoint> computePoints()
	{
		List<CurveViewPoint> controlPoints = new ArrayList<CurveViewPoint>();
		int tmpY = 0;
		int P_x = 0;
		int cnt = 0;
		// Produces pointCount + 2 control points: one at x = 0, pointCount at margin + k *
		// pointSpacing, and one at viewWidth; with 10 points and spacing 52 that is 0, margin,
		// margin + 52, and so on up to margin + 468, then viewWidth.
		for (int i = 0; i < pointCount + 2; i++)
		{
			if (i == 0)
			{
				P_x = 0;
			}
			else if (i > 0 && i < pointCount + 2 - 1)
			{
				P_x = margin + (i - 1) * pointSpacing;
			}
			else
			{
				P_x = viewWidth;
			}
			tmpY = 0;
			cnt = 0;
			// Average the touch points close to this x position
			for (CurveViewPoint curveViewPoint : touchPoints)
			{
				// pointSpacing / 8 is integer division; spacing 52 gives a window of ±6 px.
				if (Math.abs(curveViewPoint.x - P_x) <= pointSpacing / 8)
				{
					tmpY += curveViewPoint.y;
					cnt++;
				}
			}

			// With no sample that close, the window widens to four times that, ±24 px for spacing
			// 52.
			if (cnt == 0)
			{
				for (CurveViewPoint curveViewPoint : touchPoints)
				{
					if (Math.abs(curveViewPoint.x - P_x) <= pointSpacing / 8 * 4)
					{
						tmpY += curveViewPoint.y;
						cnt++;
					}
				}
			}

			CurveViewPoint cp;
			if (cnt == 0)
			{
				// A position the stroke never reached rests on the bottom edge, which getCurveData
				// reports as value 0.
				cp = new CurveViewPoint(P_x, viewHeight);
			}
			else
			{
				// tmpY is an int, so each sample is truncated as it is added and the average is a
				// whole pixel.
				cp = new CurveViewPoint(P_x, tmpY / cnt);
			}

			controlPoints.add(cp);
		}

		return controlPoints;

	}

	/**
	 * Desc: deferData
	 */
	public void deferData(List<CurvePoint> curvePoints)
	{
		// onMeasure consumes this list once the view size is known.
		pendingData = true;
		dataPoints = curvePoints;
	}

	/**
	 * Desc: reset
	 */
	public synchronized void reset()
	{
		this.needsRedraw = false;
		touchPoints.clear();
		touchPath.reset();
		curvePath.reset();
		// Bitmap.createBitmap throws for a zero width or height, so this needs a measured view;
		// unmeasured callers should use deferData.
		bitmap = Bitmap.createBitmap(viewWidth, viewHeight,
				Bitmap.Config.ARGB_8888);
		bitmapCanvas.setBitmap(bitmap);
		this.invalidate();
	}

	/**
	 * Desc: applyData
	 */
	public void applyData(List<CurvePoint> curvePoints)
	{
		this.needsRedraw = true;
		touchPoints.clear();

		// Sorting mutates the caller's list in place.
		Collections.sort(curvePoints, new CurvePointComparator(this));

		for (int i = 0; i < curvePoints.size(); i++)
		{
			CurvePoint curveData = curvePoints.get(i);
			float x, y;

			// These x positions match computePoints only when the list holds pointCount + 2
			// entries; then each control point averages exactly its own placed point.
			if (i == 0)
			{
				x = 0;
			}
			else if (i > 0 && i < curvePoints.size() - 1)
			{
				x = margin + (i - 1) * pointSpacing;
			}
			else
			{
				x = viewWidth;
			}
			// Inverse of getCurveData: with viewHeight 400, scale is 255 / 400 = 0.6375, so value
			// 255 lands at y = 0 and value 0 at y = 400.
			y = viewHeight - curveData.value * (1.0f / scale);
			CurveViewPoint touchPoint = new CurveViewPoint(x, y);
			touchPoints.add(touchPoint);

		}

		if (callBack != null)
		{
			// The sorted list is forwarded, so the listener sees the same order the points were
			// placed in.
			callBack.setCurveData(curvePoints);
		}

		this.invalidate();
	}

	/**
	 * Desc: GetAppliedData
	 */
	public synchronized List<CurvePoint> getCurveData()
	{
		this.needsRedraw = true;

		this.invalidate();

		List<CurveViewPoint> controlPointsSorted = computePoints();

		Collections.sort(controlPointsSorted, new ViewPointComparator(this));

		List<CurvePoint> curvePoints = new ArrayList<CurvePoint>();
		for (int i = 0; i < controlPointsSorted.size(); i++)
		{
			CurveViewPoint cp = controlPointsSorted.get(i);
			// Indices run from -1 to pointCount for the two edge points; with viewHeight 400 a
			// control point at y = 100 gives (int)(300 * 0.6375) = 191.
			CurvePoint mp = new CurvePoint(i - 1, (int) ((viewHeight - cp.y) * scale));
			curvePoints.add(mp);
		}

		return curvePoints;
	}

	/**
	 * Desc: onDraw
	 */
	@Override
	protected synchronized void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Shows the committed strokes; bitmap is created in onSizeChanged or reset and must exist
		// before the first draw.
		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		canvas.drawPath(touchPath, touchPaint);
		// The spline needs at least two samples and is hidden while a new stroke is in progress,
		// because reset clears needsRedraw.
		if (touchPoints.size() > 1 && needsRedraw)
		{
			drawCurve(canvas);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = resolveWidth(widthMeasureSpec);
		int height = resolveHeight(heightMeasureSpec);
		this.viewWidth = width;
		this.viewHeight = height;
		setMeasuredDimension(width, height);

		// Integer spacing between the inner points: width 500 with a 15 px margin gives (500 - 30)
		// / 9 = 52.
		this.pointSpacing = (viewWidth - margin * 2) / (pointCount - 1);

		// Pixels-to-value factor; it is recomputed on each measure so that values keep their
		// meaning if the height changes.
		this.scale = ((float) maxValue) / viewHeight;

		// Clearing the flag stops the same deferred data from being reapplied on later measure
		// passes.
		if (pendingData && dataPoints != null)
		{
			applyData(dataPoints);
			pendingData = false;
		}
	}

	/**
	 * Desc: OnSizeChanged
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmapCanvas.setBitmap(bitmap);
	}

	/**
	 * Desc: OnTouch
	 */
	@Override
	public synchronized boolean onTouchEvent(MotionEvent event)
	{
		// The first event after a finished curve (or on a fresh view) wipes the old stroke, bitmap
		// and samples before the new gesture starts.
		if (needsRedraw)
		{
			reset();
		}

		float x = event.getX();
		float y = event.getY();

		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// Keeps a scrolling parent from taking over the drag while the user draws.
			getParent().requestDisallowInterceptTouchEvent(true);
			CurveViewPoint curveViewPoint = new CurveViewPoint(x, y);
			touchPoints.add(curveViewPoint);
			touchPath.moveTo(x, y);
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			touchPoints.add(new CurveViewPoint(x, y));
			// The previous point serves as the quadratic control point, which smooths the live
			// stroke between samples.
			touchPath.quadTo(lastX, lastY, x, y);
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
			performClick();

			touchPoints.add(new CurveViewPoint(x, y));

			// The finished stroke is baked into the bitmap and removed from the live path, so
			// onDraw does not draw it twice.
			bitmapCanvas.drawPath(touchPath, touchPaint);
			touchPath.reset();
			needsRedraw = true;
			getParent().requestDisallowInterceptTouchEvent(false);
			// getCurveData computes values from the samples of the gesture that just ended.
			if (callBack != null)
			{
				// Get Curve Data When Touch Up
				callBack.setCurveData(getCurveData());
			}
			break;
		}
		invalidate();
		// Returning true keeps MOVE and UP events coming for this gesture.
		return true;
	}

	/**
	 * Desc: performClick
	 */
	@Override
	public boolean performClick()
	{
		return super.performClick();
	}

	/**
	 * <PRE>
	 * Desc: CallBack : When Data Updated
	 * </PRE>
	 */
	public void setCallBack(CurveDataCallback callBack)
	{
		this.callBack = callBack;
	}

	/**
	 * These setters change only the paint; the new color shows on the next draw.
	 */
	public void setColor_BitmapPaint(int color)
	{
		this.bitmapPaint.setColor(color);
	}

	public void setColor_CurvePaint(int color)
	{
		this.curvePaint.setColor(color);
	}

	public void setColor_TouchPaint(int color)
	{
		this.touchPaint.setColor(color);
	}

}
