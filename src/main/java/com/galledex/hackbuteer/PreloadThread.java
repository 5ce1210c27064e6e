/*
 * Runs the application-wide preload off the main thread while the splash shows.
 */
package com.galledex.hackbuteer;

class PreloadThread extends Thread {
    final WelcomeActivity activity;

    PreloadThread(WelcomeActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        super.run();
        PlayMusicApplication.getInstance().preload();
    }
}
