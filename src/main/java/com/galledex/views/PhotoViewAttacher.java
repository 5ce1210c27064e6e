/*
 * Holds only the three nested callback interfaces and has no fields or methods of its own, so it
 * works as a namespace for them.
 */
package com.galledex.views;

import android.graphics.RectF;
import android.view.View;

/**
 * The listener types of PhotoViewContract: matrix changes and taps on the photo or on the view.
 */
public class PhotoViewAttacher {

	public interface OnMatrixChangedListener {
		void onMatrixChanged(RectF rect);
	}

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}
}
