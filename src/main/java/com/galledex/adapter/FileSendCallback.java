/*
 * Receives the chat SDK's send events for a file message and moves each one to the UI thread
 * through the adapter's activity. Progress updates the percentage text, success hides the progress
 * views, and an error shows the failed icon and a toast.
 */
package com.galledex.adapter;

import com.easemob.EMCallBack;

class FileSendCallback implements EMCallBack {

    final ChatMessageAdapter adapter;
    final ChatMessageAdapter.MessageViewHolder holder;

    FileSendCallback(ChatMessageAdapter adapter, ChatMessageAdapter.MessageViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onError(int i, String str) {
        this.adapter.activity.runOnUiThread(new ShowSendFailTask(this));
    }

    public void onProgress(int i, String str) {
        this.adapter.activity.runOnUiThread(new ProgressTextTask(this, i));
    }

    public void onSuccess() {
        this.adapter.activity.runOnUiThread(new HideProgressTask(this));
    }
}
