package com.galledex.adapter;

import android.view.View;

/**
 * Passes the adapter's path list and the row's position to the adapter's picture-click listener on
 * tap; the listener is not checked for null and must already be set.
 */
class PictureItemClickListenerTwo implements View.OnClickListener {
	final PictureAdapter adapter;
	final int position;

	PictureItemClickListenerTwo(PictureAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v){
		adapter.listener.onPictureClick(adapter.paths,position);
	}
}
