/*
 * Send callback whose success, progress and error handlers all do nothing, so the result of a send
 * is ignored.
 */
package com.galledex.utils;

import com.easemob.EMCallBack;

final class SilentSendCallbackA implements EMCallBack {
	@Override
	public void onSuccess() {

	}

	@Override
	public void onProgress(int progress, String status) {

	}

	@Override
	public void onError(int code, String message) {

	}
};
