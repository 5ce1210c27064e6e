/*
 * Posted for each progress tick. It moves the dial and seek bar to the new position and shows that
 * position as text through HBMusicFragment.formatTime.
 */
package com.galledex.fragment;

class MusicUpdateProgressRunnable implements Runnable {
    final MusicProgressListener parent;
    final int progress;

    MusicUpdateProgressRunnable(MusicProgressListener parent, int progress) {
        this.parent = parent;
        this.progress = progress;
    }

    @Override
    public void run() {
        parent.musicFragment.progressDial.setProgress(progress);
        parent.musicFragment.currentTimeView.setText("" + HBMusicFragment.formatTime(progress));
        parent.musicFragment.seekBar.setProgress(progress);
        parent.musicFragment.progressDial.setProgress(progress);
    }
}
