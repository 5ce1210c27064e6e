/*
 * Runnable that resets the exercise screen background to the bundled bg image, reaching the
 * activity through the listener that created it.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.R;

class SetBackgroundTask implements Runnable {
	final ResetBackgroundClickListener clickListener;

	SetBackgroundTask(ResetBackgroundClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.activity.backgroundLayout.setBackgroundResource(R.mipmap.bg);
	}
}
