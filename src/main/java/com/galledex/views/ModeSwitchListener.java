/*
 * When the switch animation ends, puts the layout's bitmap into its image view and starts the
 * shared animation on it, hides hideView, shows showView and the overlay, then sets currentMode to
 * 2. The start callback only prints to standard output.
 */
package com.galledex.views;

import android.view.View;
import android.view.animation.Animation;

class ModeSwitchListener implements Animation.AnimationListener {

	final MasterLayout layout;

	ModeSwitchListener(MasterLayout layout) {

		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		System.out.println("print this");
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {

	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		layout.imageView.setVisibility(View.GONE);
		layout.imageView.setImageBitmap(layout.bitmap);
		layout.imageView.setVisibility(View.VISIBLE);
		layout.imageView.startAnimation(layout.animation);
		layout.hideView.setVisibility(View.GONE);
		layout.showView.setVisibility(View.VISIBLE);
		layout.overlayView.setVisibility(View.VISIBLE);
		layout.currentMode = 2;
		System.out.println("flg_frmwrk_mode" + layout.currentMode);
	}
}
