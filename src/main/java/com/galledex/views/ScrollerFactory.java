/*
 * Hides the choice between Scroller and OverScroller behind one abstract fling API. create picks
 * the implementation once from the running SDK level. Callers then start a fling, call
 * computeScrollOffset on each frame while it returns true, and read getCurrX and getCurrY for the
 * new position; forceFinished stops a running fling.
 */
package com.galledex.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * 该类用于兼容多版本的Scroller。
 */
public abstract class ScrollerFactory {

	public abstract int getCurrX();

	public abstract int getCurrY();

	public abstract void forceFinished(boolean finished);

	public abstract void fling(int startX, int startY, int velocityX,
			int velocityY, int minX, int maxX, int minY, int maxY, int overX,
			int overY);

	public abstract boolean computeScrollOffset();

	public static ScrollerFactory create(Context context) {
		// API levels below 9 get the plain Scroller, and level 9 and above get OverScroller.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			return new ScrollerBase(context);
		} else {
			return new ScrollerGingerbread(context);
		}
	}

	private static class ScrollerBase extends ScrollerFactory {

		private Scroller scroller;

		public ScrollerBase(Context context) {
			scroller = new Scroller(context);
		}

		@Override
		public boolean computeScrollOffset() {
			return scroller.computeScrollOffset();
		}

		@Override
		public void fling(int startX, int startY, int velocityX, int velocityY,
				int minX, int maxX, int minY, int maxY, int overX, int overY) {
			// Scroller has no overscroll, so overX and overY are dropped and the fling stops at
			// the min and max bounds.
			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX,
					minY, maxY);
		}

		@Override
		public void forceFinished(boolean finished) {
			scroller.forceFinished(finished);
		}

		@Override
		public int getCurrX() {
			return scroller.getCurrX();
		}

		@Override
		public int getCurrY() {
			return scroller.getCurrY();
		}

	}

	@TargetApi(9)
	private static class ScrollerGingerbread extends ScrollerFactory {

		private OverScroller overScroller;

		public ScrollerGingerbread(Context context) {
			overScroller = new OverScroller(context);
		}

		@Override
		public boolean computeScrollOffset() {
			return overScroller.computeScrollOffset();
		}

		@Override
		public void fling(int startX, int startY, int velocityX, int velocityY,
				int minX, int maxX, int minY, int maxY, int overX, int overY) {
			// overX and overY let the fling run up to that many pixels past the bounds before
			// springing back.
			overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX,
					minY, maxY, overX, overY);
		}

		@Override
		public void forceFinished(boolean finished) {
			overScroller.forceFinished(finished);
		}

		@Override
		public int getCurrX() {
			return overScroller.getCurrX();
		}

		@Override
		public int getCurrY() {
			return overScroller.getCurrY();
		}

	}
}
