/*
 * Handles the confirm button of the no-music dialog. It turns voice playback on in the user
 * session and closes the dialog. It then writes a suspend directive to the device and turns off
 * notifications on the device characteristic. Last, it opens the massage music screen.
 */
package com.galledex.utils;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.galledex.activity.MassageVoiceActivity;
import com.galledex.ble.DirectiveCommands;

/**
 * 没有音乐时弹窗的确认listener，跳转到按摩音乐页面
 */
class NoMessageOkListener implements View.OnClickListener {

	private final ShakeMusicPlayer outer;
	private final AlertDialog alertDialog;

	NoMessageOkListener(ShakeMusicPlayer shakeMusicPlayer, AlertDialog alertDialog) {
		this.outer = shakeMusicPlayer;
		this.alertDialog = alertDialog;
	}
	@Override
	public void onClick(View v) {
		UserSession.getInstance(outer.activity).setVoiceEnabled(true);
		alertDialog.dismiss();

		byte[] directive = DirectiveCommands.getInstance().suspendTemporaryMode2(outer.activity);
		outer.saveData(directive);
		outer.saveFlag(false);
		Intent intent = new Intent(outer.activity, MassageVoiceActivity.class);
		outer.activity.startActivity(intent);

	}

}
