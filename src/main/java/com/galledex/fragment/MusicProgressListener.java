/*
 * Adapts MusicPlayer callbacks for the music fragment. Completion goes straight to playNext2.
 * Prepare and progress updates are posted to the UI thread as runnables that update the dial and
 * the seek bar.
 */
package com.galledex.fragment;

import com.galledex.utils.MusicPlayer;

class MusicProgressListener implements MusicPlayer.MusicPlayerListener {
    final HBMusicFragment musicFragment;

    MusicProgressListener(HBMusicFragment fragment) {
        musicFragment = fragment;
    }

    @Override
    public void onCompletion() {
        musicFragment.playNext2();
    }

    @Override
    public void onPrepared(int max) {
        musicFragment.getActivity().runOnUiThread(new MusicSetMaxRunnable(this, max));
    }

    @Override
    public void onProgress(int progress) {
        musicFragment.getActivity().runOnUiThread(new MusicUpdateProgressRunnable(this, progress));
    }
}
