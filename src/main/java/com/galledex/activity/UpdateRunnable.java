/*
 * Runnable that VersionUpdateHandler posts to the UI thread to show the main activity's exit
 * dialog.
 */
package com.galledex.activity;

class UpdateRunnable implements Runnable {
    final VersionUpdateHandler handler;

    UpdateRunnable(VersionUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.activity.showExitDialog();
    }
}
