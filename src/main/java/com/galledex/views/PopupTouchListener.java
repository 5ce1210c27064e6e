/*
 * Closes the avatar popup when a touch is released above the top or below the bottom of
 * pop_layout, and consumes every touch it sees.
 */
package com.galledex.views;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.galledex.hackbuteer.R;

class PopupTouchListener implements View.OnTouchListener {

	final AvatarPopupWindow popup;

	PopupTouchListener(AvatarPopupWindow popup) {

		this.popup = popup;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int height = popup.contentView.findViewById(R.id.pop_layout).getTop();

		int y = (int) event.getY();

		int bottom = popup.contentView.findViewById(R.id.pop_layout)
				.getBottom();

		// Only the release decides; e.g. with top 400 and bottom 700, releasing at y 300
		// dismisses, at y 500 it stays.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height || y > bottom) {
				popup.dismiss();
			}
		}
		return true;
	}
}
