/*
 * Keeps display counts on CountingBitmapDrawable images in step with what this ImageView shows:
 * each new drawable is marked as displayed and the one it replaces as released, layer by layer
 * inside a LayerDrawable, and detaching from the window clears the image so its count is released
 * too.
 */
package com.galledex.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galledex.utils.CountingBitmapDrawable;

public class RecyclingImageView extends ImageView {

	public RecyclingImageView(Context context) {
		super(context);
	}

	public RecyclingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDetachedFromWindow() {
		setImageDrawable(null);
		super.onDetachedFromWindow();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		Drawable previousDrawable = getDrawable();

		super.setImageDrawable(drawable);

		// The new drawable is marked before the old one is released, so setting the same drawable
		// again raises its count before lowering it.
		setRecycled(drawable, true);

		setRecycled(previousDrawable, false);
	}

	private static void setRecycled(Drawable someDrawable, boolean isRecycled) {

		// Drawables of any other type are left alone.
		if (someDrawable instanceof CountingBitmapDrawable) {
			((CountingBitmapDrawable) someDrawable).changeDisplayRef(isRecycled);
		} else if (someDrawable instanceof LayerDrawable) {
			LayerDrawable layerDrawable = (LayerDrawable) someDrawable;

			int layerCount = layerDrawable.getNumberOfLayers();
			for (int i = 0; i < layerCount; i++) {
				setRecycled(layerDrawable.getDrawable(i), isRecycled);
			}
		}
	}
}
