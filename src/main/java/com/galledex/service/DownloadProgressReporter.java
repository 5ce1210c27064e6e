/*
 * Carries download progress from the download thread to the service's handler. Each callback posts
 * a what=1 message with the bytes so far and the downloader's total size, which DownloadHandler
 * turns into notification progress.
 */
package com.galledex.service;

import android.os.Message;

import com.galledex.utils.DownloadProgressListener;

class DownloadProgressReporter implements DownloadProgressListener {
    final SingleThreadDownloadService.DownloadRunnable runnable;

    DownloadProgressReporter(SingleThreadDownloadService.DownloadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onProgress(int size) {
        Message msg = new Message();
        msg.what = 1;
        msg.getData().putInt("size", size);
        // runnable.downloader is assigned before download() starts, so it is set when callbacks
        // arrive.
        msg.getData().putInt("fileSize", runnable.downloader.getTotalSize());
        runnable.getService().handler.sendMessage(msg);
    }
}
