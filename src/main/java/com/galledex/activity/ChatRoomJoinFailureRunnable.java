/*
 * Runs on the UI thread after a failed chat-room join and only dismisses the callback's progress
 * dialog.
 */
package com.galledex.activity;

class ChatRoomJoinFailureRunnable implements Runnable {
    final ChatRoomJoinCallback callback;

    ChatRoomJoinFailureRunnable( ChatRoomJoinCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
    }
}
