package com.galledex.adapter;

import android.view.View;

/**
 * Hands the adapter's path list and the captured position to the adapter's picture-click listener;
 * there is no null check, so that listener must be set before any tap.
 */
class PictureItemClickListenerOne implements View.OnClickListener {
	final PictureAdapter adapter;
	final int position;

	PictureItemClickListenerOne(PictureAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v){
		adapter.listener.onPictureClick(adapter.paths,position);
	}
}
