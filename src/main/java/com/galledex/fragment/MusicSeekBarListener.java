/*
 * Seeks the music fragment's player only when the user lets go of the seek bar, using the bar's
 * final progress, so movement during a drag is ignored. A null player skips the seek.
 */
package com.galledex.fragment;

import android.widget.SeekBar;

class MusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final HBMusicFragment musicFragment;

    MusicSeekBarListener(HBMusicFragment fragment) {
        musicFragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        if (musicFragment.audioPlayer != null) {
            musicFragment.audioPlayer.seekTo3(progress);
        }
    }
}
