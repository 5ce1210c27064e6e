/*
 * Runs on the UI thread and shows a file send's progress in the percentage text; for example,
 * progress 7 reads "7%".
 */
package com.galledex.adapter;

class ProgressTextTask implements Runnable {

    final FileSendCallback callback;
    final int progress;

    ProgressTextTask(FileSendCallback callback, int i) {
        super();
        this.callback = callback;
        this.progress = i;
    }

    public void run() {
        callback.holder.percentageText.setText(new StringBuilder(String.valueOf(this.progress)).append("%").toString());
    }
}
