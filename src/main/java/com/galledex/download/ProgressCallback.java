package com.galledex.download;

/**
 * 进度回调
 */

public abstract interface ProgressCallback {
	
	/**
	 * 调用者根据进度情况，更新进度条
	 * @param progress
	 */
	public void onProgress(int progress);

}
