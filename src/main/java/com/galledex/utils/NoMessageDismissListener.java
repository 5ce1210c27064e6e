/*
 * Closes the no-music dialog from its cancel button and does nothing else; the stored player
 * reference is not used here.
 */
package com.galledex.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * 没有音乐时弹窗的取消listener
 */
class NoMessageDismissListener implements View.OnClickListener {

	private final ShakeMusicPlayer outer;
	private final AlertDialog alertDialog;

	NoMessageDismissListener(ShakeMusicPlayer shakeMusicPlayer, AlertDialog alertDialog) {
		this.outer = shakeMusicPlayer;
		this.alertDialog = alertDialog;
	}

	@Override
	public void onClick(View v) {
		alertDialog.dismiss();

	}

}
