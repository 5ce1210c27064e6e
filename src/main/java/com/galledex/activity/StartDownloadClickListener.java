/*
 * Click handler on a main-screen dialog: it starts SingleThreadDownloadService with the "path"
 * extra taken from the activity's versionInfo, so the download runs in the background, then
 * cancels the dialog.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.galledex.service.SingleThreadDownloadService;

class StartDownloadClickListener implements View.OnClickListener {
	final HBMainActivity activity;

	final AlertDialog dialog ;

	StartDownloadClickListener(HBMainActivity activity,AlertDialog dialog) {
		this.activity = activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View arg0) {
		//放到后台下载
		Intent intent =new Intent();
		intent.setClass(activity, SingleThreadDownloadService.class);
		intent.putExtra("path", activity.versionInfo.dowloadPath);
		activity.startService(intent);
		dialog.cancel();
	}
}
