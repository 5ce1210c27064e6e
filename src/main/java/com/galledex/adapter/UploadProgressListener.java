/*
 * Turns each progress report of an HBInteractionAdapter download task into an android Message with
 * what set to 2 and sends it to the adapter's handler. The bundle carries the progress under
 * "size", the task's file name under "filename" and its row holder under "viewHolder", which is
 * why the holder has to be Serializable.
 */
package com.galledex.adapter;

import android.os.Message;

import com.galledex.download.ProgressCallback;

class UploadProgressListener implements ProgressCallback {

            final HBInteractionAdapter.DownloadTask task;
            @Override
			public void onProgress(int progress)
            {
                // A new Message is built for every report; getData creates its bundle on first
                // access.
                Message message = new Message();
                message.what = 2;
                message.getData().putInt("size", progress);
                message.getData().putString("filename", task.fileName);
                message.getData().putSerializable("viewHolder", task.holder);
                task.adapter.handler.sendMessage(message);
            }

            UploadProgressListener(HBInteractionAdapter.DownloadTask task)
            {
                this.task = task;
            }
}
