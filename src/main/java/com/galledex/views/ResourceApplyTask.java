/*
 * Runnable applying one resource id as both the MusicPlayView background and its avatar image.
 */
package com.galledex.views;

class ResourceApplyTask implements Runnable {

	final MusicPlayView view;
	final int resId;

	ResourceApplyTask(MusicPlayView musicPlayView, int i) {
		this.view = musicPlayView;
		this.resId = i;
	}

	@Override
	public void run() {

		view.setBackgroundResource(resId);
		view.setAvatarImageResource(resId);
	}
}
