/*
 * Adds no behaviour of its own; all fitting, zooming and dragging is inherited from
 * TouchImageView.
 */
package com.galledex.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Full-screen photo: the image is fitted to the view and can be zoomed and dragged.
 */
public class PhotoView extends TouchImageView {

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
