/*
 * Runs on the UI thread and writes an image send's progress into the percentage text; for example,
 * progress 42 shows "42%".
 */
package com.galledex.adapter;

class ImageProgressTask implements Runnable {

    final ImageSendCallback callback;
    final int progress;

    ImageProgressTask(ImageSendCallback callback, int i) {
        this.callback = callback;
        this.progress = i;
    }

    public void run() {
        callback.holder.percentageText.setText(new StringBuilder(String.valueOf(progress)).append("%").toString());
    }
}
