/*
 * Reports voice-file download progress to the adapter's handler as a message whose what is 2. The
 * message carries the amount under "size" and the row's view holder under "viewHolder", so the
 * holder type must be Serializable.
 */
package com.galledex.adapter;

import android.os.Message;

import com.galledex.download.ProgressCallback;

class VoiceDownloadProgressCallback implements ProgressCallback {

    final MessageVoiceFragmentAdapter.VoiceDownloadTask task;

    VoiceDownloadProgressCallback(MessageVoiceFragmentAdapter.VoiceDownloadTask voiceDownloadTask) {
        this.task = voiceDownloadTask;
    }

    public void onProgress(int i) {
        Message message = new Message();
        message.what = 2;
        message.getData().putInt("size", i);
        message.getData().putSerializable("viewHolder", this.task.holder);
        this.task.adapter.handler.sendMessage(message);
    }
}
