/*
 * Runs on the UI thread once a track is prepared. It sets the same maximum on the dial and the
 * seek bar, then resets both to 0.
 */
package com.galledex.fragment;

class MusicSetMaxRunnable implements Runnable {
    final MusicProgressListener parent;
    final int max;

    MusicSetMaxRunnable(MusicProgressListener parent, int max) {
        this.parent = parent;
        this.max = max;
    }

    @Override
    public void run() {
        parent.musicFragment.progressDial.setMax(max);
        parent.musicFragment.seekBar.setMax(max);
        parent.musicFragment.seekBar.setProgress(0);
        parent.musicFragment.progressDial.setProgress(0);
    }
}
