/*
 * Posted to the UI thread by ConversationLoadThread after preload finishes, it calls the
 * fragment's updateApplyCount there.
 */
package com.galledex.fragment;

class ConversationRefreshRunnable implements Runnable {
    final ConversationLoadThread thread;

    ConversationRefreshRunnable(ConversationLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.fragment.updateApplyCount();
    }
}
