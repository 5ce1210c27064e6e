package com.galledex.fragment;

/**
 * Loads app data off the UI thread, then refreshes the count on the UI thread.
 */
class ConversationLoadThread extends Thread {
    final HBChatMessageFragment fragment;

    ConversationLoadThread(HBChatMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.app.preload();
        // getActivity() returns null once the fragment is detached, so the refresh is then skipped.
        android.app.Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ConversationRefreshRunnable(this));
        }
    }
}
