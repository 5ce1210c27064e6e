/*
 * Turns raw MotionEvents into drag and fling callbacks on a GestureListener, with one
 * implementation per API range chosen in create. The implementations stack by inheritance:
 * BaseGestureDetector keeps the drag and fling logic for one pointer, PointerGestureImpl tracks
 * the active pointer and feeds its coordinates into that logic, and ScaleGestureImpl also runs a
 * ScaleGestureDetector first. The listener is assigned after construction.
 */
package com.galledex.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 该类用于检测屏幕触摸事件，并在相应方法中封装、返回给外部。
 * 
 */
public abstract class VersionedGestureDetector {

	static final String TAG = "VersionedGestureDetector";

	GestureListener listener;

	public abstract boolean onTouchEvent(MotionEvent ev);

	public abstract boolean isInProgress();

	public static VersionedGestureDetector create(Context context,
			GestureListener listener) {
		final int sdkVersion = Build.VERSION.SDK_INT;
		VersionedGestureDetector detector;
		// Below API 5 the base detector is used, 5 to 7 get pointer tracking, and 8 or later add
		// scaling.
		if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
			detector = new BaseGestureDetector(context);
		} else if (sdkVersion < Build.VERSION_CODES.FROYO) {
			detector = new PointerGestureImpl(context);
		} else {
			detector = new ScaleGestureImpl(context);
		}
		detector.listener = listener;
		return detector;
	}

	private static class BaseGestureDetector extends VersionedGestureDetector {

		float lastX;
		float lastY;
		final float touchSlop;
		final float minFlingVelocity;
		private VelocityTracker velocityTracker;
		private boolean isDragging;

		public BaseGestureDetector(Context context) {
			final ViewConfiguration configuration = ViewConfiguration
					.get(context);
			minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
			touchSlop = configuration.getScaledTouchSlop();
		}

		float getActiveX(MotionEvent ev) {
			return ev.getX();
		}

		float getActiveY(MotionEvent ev) {
			return ev.getY();
		}

		@Override
		public boolean isInProgress() {
			return false;
		}

		/**
		 * 重载触摸事件
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// The action is compared unmasked, so only plain down, move, up and cancel codes
			// match.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(event);

				lastX = getActiveX(event);
				lastY = getActiveY(event);
				isDragging = false;
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				final float x = getActiveX(event);
				final float y = getActiveY(event);
				final float dx = x - lastX, dy = y - lastY;

				// Until the slop is crossed, lastX and lastY stay at the down point, so the first
				// onDrag reports the whole distance; e.g. dx 3 and dy 4 give 5, a drag if
				// touchSlop is 5 or less.
				if (!isDragging) {
					isDragging = FloatMath.sqrt(dx * dx + dy * dy) >= touchSlop;
				}
				if (isDragging) {
					listener.onDrag(dx, dy);
					lastX = x;
					lastY = y;

					if (velocityTracker != null) {
						velocityTracker.addMovement(event);
					}
				}
				break;
			}

			case MotionEvent.ACTION_CANCEL: {
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}

				break;
			}

			case MotionEvent.ACTION_UP: {
				if (isDragging) {
					if (velocityTracker != null) {
						lastX = getActiveX(event);
						lastY = getActiveY(event);

						// Compute velocity in pixels per second
						velocityTracker.addMovement(event);
						// Units of 1000 give velocities in pixels per second.
						velocityTracker.computeCurrentVelocity(1000);

						final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
								.getYVelocity();

						// If the velocity is greater than minVelocity, call
						// listener
						if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
							listener.onFling(lastX, lastY, -vX, -vY);
						}
					}
				}

				// The tracker is recycled on every release, dragging or not, and a new one is
				// obtained on the next down.
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			}
			}

			return true;
		}

	}

	@TargetApi(8)
	private static class ScaleGestureImpl extends PointerGestureImpl {

		private final ScaleGestureDetector scaleDetector;
		/**
		 * Field initializers run before the constructor body, so this listener exists when the
		 * scale detector is built.
		 */
		private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(this);

		public ScaleGestureImpl(Context context) {
			super(context);
			scaleDetector = new ScaleGestureDetector(context, scaleListener);
		}

		@Override
		public boolean isInProgress() {
			return scaleDetector.isInProgress();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// The scale detector sees every event before the pointer and drag logic does.
			scaleDetector.onTouchEvent(event);
			return super.onTouchEvent(event);
		}

	}

	@TargetApi(5)
	private static class PointerGestureImpl extends BaseGestureDetector {

		private static final int INVALID_POINTER_ID = -1;

		/**
		 * Id of the pointer driving drags, or -1 between gestures; activePointerIndex is its index
		 * in the current event.
		 */
		private int activePointerId = INVALID_POINTER_ID;
		private int activePointerIndex = 0;

		public PointerGestureImpl(Context context) {
			super(context);
		}

		@Override
		float getActiveX(MotionEvent ev) {
			// findPointerIndex gives -1 for an absent id, making getX throw; the fallback then
			// reads the first pointer.
			try {
				return ev.getX(activePointerIndex);
			} catch (Exception e) {
				return ev.getX();
			}
		}

		@Override
		float getActiveY(MotionEvent ev) {
			try {
				return ev.getY(activePointerIndex);
			} catch (Exception e) {
				return ev.getY();
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			final int action = ev.getAction();
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				activePointerId = ev.getPointerId(0);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				activePointerId = INVALID_POINTER_ID;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// E.g. action 0x0106 gives index (0x0106 & 0xff00) >> 8 = 1.
				final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerId = ev.getPointerId(pointerIndex);
				if (pointerId == activePointerId) {
					// When the active pointer lifts, the other of the first two pointers takes
					// over, and lastX and lastY move to it so the next move starts from the new
					// pointer's position.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					activePointerId = ev.getPointerId(newPointerIndex);
					lastX = ev.getX(newPointerIndex);
					lastY = ev.getY(newPointerIndex);
				}
				break;
			}

			// Recomputed on every event, because pointer indices shift as pointers come and go
			// while ids stay fixed.
			activePointerIndex = ev
					.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId
							: 0);
			return super.onTouchEvent(ev);
		}

	}

	/**
	 * 在 ontouch事件中的回调接口
	 * 
	 */
	public interface GestureListener {

		public void onDrag(float dx, float dy);

		/**
		 * The start point is where the finger was released; velocities are in pixels per second
		 * with VelocityTracker's signs flipped.
		 */
		public void onFling(float startX, float startY, float velocityX,
				float velocityY);

		public void onScale(float scaleFactor, float focusX, float focusY);

	}

}
