/*
 * Handles the result of a head-image upload for EditHeadImageActivity: it closes the loading
 * dialog, then picks one of three UI tasks. what 10001 runs UploadErrorTask; otherwise msg.obj
 * must be a VersionPostBean, and retCode 1 runs UploadSuccessTask while any other code runs
 * UploadFailTask.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.galledex.bean.VersionPostBean;

class UploadMessageHandler extends Handler {
	final EditHeadImageActivity activity;

	UploadMessageHandler(EditHeadImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();

		if (msg.what != 10001) {
			VersionPostBean bean = (VersionPostBean) msg.obj;
			Log.e("上传头像", "===========" + bean.retCode + "====retMessage====" + bean.retMessage);
			int retCode = bean.retCode;
			if (1 == retCode) {
				activity.runOnUiThread(new UploadSuccessTask(this));
			} else {
				activity.runOnUiThread(new UploadFailTask(this));
			}
		} else {
			activity.runOnUiThread(new UploadErrorTask(this));
		}
	}
}
