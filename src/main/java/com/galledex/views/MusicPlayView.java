/*
 * Rotates a circular crop of a decoded bitmap around the view's centre. The ValueAnimator runs
 * linearly from 0 to 360, without end, between attach and detach, and hands each step to
 * RotationUpdateListener. onDraw then turns the canvas by the rotation field.
 */
package com.galledex.views;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Record-style player disc: the avatar image, cut to a circle, turns once every 10 s while the
 * view is on screen.
 */
public class MusicPlayView extends View {

	/**
	 * Canvas angle in degrees that onDraw applies; it is package-private, so
	 * RotationUpdateListener in this package can reach it.
	 */
	float rotation;
	private Bitmap avatar;
	private final Path clip = new Path();
	private final Rect dst = new Rect();
	private final ValueAnimator animator = ValueAnimator
			.ofPropertyValuesHolder(PropertyValuesHolder.ofFloat("rotation", 0, 360));

	public MusicPlayView(Context context) {
		this(context, null);
	}

	public MusicPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		animator.setDuration(10000);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(new RotationUpdateListener(this));
	}

	/**
	 * Shows the image as background and disc; may be called from any thread.
	 */
	public void setResource(int resId) {
		// post queues ResourceApplyTask on this view's UI thread, so the work runs there rather
		// than on the caller's thread.
		post(new ResourceApplyTask(this, resId));
	}

	void setAvatarImageResource(int resId) {
		// Decodes the bitmap at full resource size on every call; onDraw scales it into the
		// circle.
		avatar = BitmapFactory.decodeResource(getResources(), resId);
		invalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		animator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling on detach ends both the update callbacks and the redraw loop in onDraw.
		animator.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (avatar != null) {
			// The circle takes the shorter half-side: a 300 by 200 view gives centre (150, 100),
			// radius 100 and a square from (50, 0) to (250, 200), into which the bitmap is
			// stretched whatever its aspect.
			int cx = getWidth() / 2, cy = getHeight() / 2, r = Math.min(cx, cy);
			clip.reset();
			clip.addCircle(cx, cy, r, Path.Direction.CW);
			dst.set(cx - r, cy - r, cx + r, cy + r);
			int save = canvas.save();
			// The rotation is applied before the clip; a circle about the centre is unchanged by
			// it, so only the bitmap turns inside the circle.
			canvas.rotate(rotation, cx, cy);
			canvas.clipPath(clip);
			canvas.drawBitmap(avatar, null, dst, null);
			canvas.restoreToCount(save);
		}
		// Asks for the next frame while the animator runs, which keeps the disc redrawn; once the
		// animator is cancelled the loop stops.
		if (animator.isRunning()) {
			invalidate();
		}
	}
}
