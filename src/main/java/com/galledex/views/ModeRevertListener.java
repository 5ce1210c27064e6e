/*
 * When the revert animation ends, hides the layout's overlay, shows its image view with
 * revertBitmap, sets currentMode to 3 and starts the layout's shared animation on the image.
 */
package com.galledex.views;

import android.view.View;
import android.view.animation.Animation;

class ModeRevertListener implements Animation.AnimationListener {

	final MasterLayout layout;

	ModeRevertListener(MasterLayout layout) {

		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation arg0) {

	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		layout.overlayView.setVisibility(View.GONE);
		layout.imageView.setVisibility(View.VISIBLE);
		layout.imageView.setImageBitmap(layout.revertBitmap);
		layout.currentMode = 3;
		layout.imageView.startAnimation(layout.animation);
	}
}
