/*
 * Stacks four children in a FrameLayout, from bottom to top: a white ring, a translucent shade,
 * the progress arc and the icon. The shade and the arc start hidden, and the arrow is shown first.
 * Callers drive the layout through progressView.setupprogress, which updates currentMode and fades
 * the icon out, passing the fade's callbacks to ModeSwitchListener or ModeRevertListener. Both
 * icons are painted in code at 12 dp, so no image resources are used.
 */
package com.galledex.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Round download button. Idle, it shows a download arrow in a ring; once progress starts it
 * switches to a stop sign over a shade with a ring filling clockwise; when progress goes back to
 * 0 it reverts to the arrow.
 */
public class MasterLayout extends FrameLayout {

	public final ProgressArc progressView;
	final ImageView imageView;
	final View overlayView;
	final View hideView;
	final View showView;
	final Bitmap bitmap;
	final Bitmap revertBitmap;
	final Animation animation;
	/**
	 * 1 is the starting arrow mode and 2 the progress mode; setupprogress compares against 2 so
	 * that a stream of positive percentages starts the icon fade only once.
	 */
	int currentMode = 1;

	public MasterLayout(Context context) {
		this(context, null);
	}

	public MasterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Pixels per dp, used to size the 2 dp strokes and the 12 dp icons; at density 3 the icons
		// are 36 px square.
		float dp = getResources().getDisplayMetrics().density;
		hideView = new View(context);
		hideView.setBackgroundDrawable(oval(0xFFFFFFFF, 2 * dp));
		overlayView = new View(context);
		overlayView.setBackgroundDrawable(oval(0x55000000, 0));
		overlayView.setVisibility(GONE);
		progressView = new ProgressArc(context, 2 * dp);
		progressView.setVisibility(GONE);
		showView = progressView;
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		// The stop square used during progress; revertBitmap holds the arrow, which is the icon
		// set first.
		bitmap = icon((int) (12 * dp), false);
		revertBitmap = icon((int) (12 * dp), true);
		imageView.setImageBitmap(revertBitmap);
		// Add order is drawing order: later children draw over earlier ones, so the icon stays
		// above the arc and the shade.
		addView(hideView);
		addView(overlayView);
		addView(progressView);
		addView(imageView);
		// Grows from half to full size about the view's own centre, over 200 ms.
		animation = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(200);
	}

	/**
	 * With a positive stroke the oval is outlined as a ring of that width; with 0 it is filled
	 * with the colour.
	 */
	private static ShapeDrawable oval(int color, float stroke) {
		ShapeDrawable d = new ShapeDrawable(new OvalShape());
		d.getPaint().setColor(color);
		d.getPaint().setAntiAlias(true);
		if (stroke > 0) {
			d.getPaint().setStyle(Paint.Style.STROKE);
			d.getPaint().setStrokeWidth(stroke);
		}
		return d;
	}

	/**
	 * Paints white into a new size-by-size bitmap: with arrow true, a shaft over the upper 60% and
	 * a triangle head from half height down to the bottom edge; otherwise a square covering the
	 * middle 60%.
	 */
	private static Bitmap icon(int size, boolean arrow) {
		Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(0xFFFFFFFF);
		Canvas c = new Canvas(b);
		if (arrow) {
			c.drawRect(size * 0.4f, 0, size * 0.6f, size * 0.6f, p);
			Path head = new Path();
			head.moveTo(size * 0.15f, size * 0.5f);
			head.lineTo(size * 0.85f, size * 0.5f);
			head.lineTo(size * 0.5f, size);
			head.close();
			c.drawPath(head, p);
		} else {
			c.drawRect(size * 0.2f, size * 0.2f, size * 0.8f, size * 0.8f, p);
		}
		return b;
	}

	/**
	 * Fades the icon out over 150 ms; the listener passed in receives that fade's start, repeat
	 * and end callbacks.
	 */
	private void changeMode(Animation.AnimationListener listener) {
		Animation out = new AlphaAnimation(1, 0);
		out.setDuration(150);
		out.setAnimationListener(listener);
		imageView.startAnimation(out);
	}

	/**
	 * The ring: progress is set in percent, against a maximum that the caller keeps here.
	 */
	public class ProgressArc extends View {
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final RectF oval = new RectF();
		/**
		 * Only stored for callers: onDraw scales by percent alone, so the arc never depends on
		 * this value.
		 */
		private int progressMax;
		private int percent;

		ProgressArc(Context context, float stroke) {
			super(context);
			paint.setColor(0xFFFFFFFF);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(stroke);
		}

		public void setProgressMax(int max) {
			progressMax = max;
		}

		public int getProgressMax() {
			return progressMax;
		}

		public void setupprogress(int percent) {
			this.percent = percent;
			// currentMode becomes 2 before the fade starts, so later positive calls skip this
			// branch; a 0 outside mode 2 only redraws.
			if (percent > 0 && currentMode != 2) {
				currentMode = 2;
				changeMode(new ModeSwitchListener(MasterLayout.this));
			} else if (percent == 0 && currentMode == 2) {
				// Dropping back to 0 while in mode 2 fades the icon with ModeRevertListener
				// instead.
				changeMode(new ModeRevertListener(MasterLayout.this));
			}
			// Redraws in every case, so the arc follows percent even when the mode does not
			// change.
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Insets the oval by half the stroke, since a stroke is centred on its path and would
			// otherwise be cut off at the view's edges.
			float half = paint.getStrokeWidth() / 2;
			oval.set(half, half, getWidth() - half, getHeight() - half);
			// Starts at the top (-90 degrees) and sweeps clockwise; 360f makes the product a
			// float, so 25 gives exactly 90 degrees and 100 gives a full ring.
			canvas.drawArc(oval, -90, 360f * percent / 100, false, paint);
		}
	}
}
