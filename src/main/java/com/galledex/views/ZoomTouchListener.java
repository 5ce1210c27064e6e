/*
 * Touch handler for TouchImageView: it forwards every event to the owner's gesture detector, drags
 * the image by single-finger movement while touchMode is 1, turns a nearly motionless release into
 * a click, and applies the owner's matrix and redraws after every event.
 */
package com.galledex.views;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements View.OnTouchListener {

	final TouchImageView owner;

	ZoomTouchListener(TouchImageView touchImageView) {
		this.owner = touchImageView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		owner.gestureDetector.onTouchEvent(event);
		PointF curr = new PointF(event.getX(), event.getY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			owner.lastPoint.set(curr);
			owner.startPoint.set(owner.lastPoint);
			// 拖动模式
			owner.touchMode = 1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (owner.touchMode == 1) {
				float deltaX = curr.x - owner.lastPoint.x;
				float deltaY = curr.y - owner.lastPoint.y;
				float fixTransX = owner.calculateDelta(deltaX, owner.viewWidth,
						owner.imageWidth * owner.currentScale);
				float fixTransY = owner.calculateDelta(deltaY,
						owner.viewHeight, owner.imageHeight * owner.currentScale);
				owner.matrix.postTranslate(fixTransX, fixTransY);
				owner.fixTranslation();
				// lastPoint moves each step so deltas are incremental, while startPoint keeps the
				// down point for tap detection.
				owner.lastPoint.set(curr.x, curr.y);
			}
			break;
		case MotionEvent.ACTION_UP:
			// 空闲模式
			owner.touchMode = 0;
			int xDiff = (int) Math.abs(curr.x - owner.startPoint.x);
			int yDiff = (int) Math.abs(curr.y - owner.startPoint.y);
			// Both offsets under 3 pixels count as a tap; e.g. down at (100,100) and up at
			// (102.5,101) truncate to 2 and 1, which clicks.
			if (xDiff < 3 && yDiff < 3) {
				owner.performClick();
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			owner.touchMode = 0;
			break;
		}

		owner.setImageMatrix(owner.matrix);
		owner.invalidate();
		return true;
	}
}
