/*
 * Runs on the UI thread when an image send succeeds. For image messages it hides the progress bar
 * and percentage, and in every case it refreshes the adapter so the row redraws.
 */
package com.galledex.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

class ImageDoneTask implements Runnable {

    final ImageSendCallback callback;

    ImageDoneTask(ImageSendCallback callback) {
        this.callback = callback;
    }

    public void run() {
        if (callback.message.getType() == EMMessage.Type.IMAGE) {
            callback.holder.progressBar.setVisibility(View.GONE);
            callback.holder.percentageText.setVisibility(View.GONE);
        }
        callback.adapter.notifyDataSetChanged();
    }
}
