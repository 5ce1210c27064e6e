/*
 * Player callbacks for the music list. When a track completes, the next index is chosen by the
 * activity's mode and that song is played. Progress is ignored, and prepared only logs the
 * duration.
 */
package com.galledex.activity;

import com.galledex.beans.Mp3Info;
import com.galledex.utils.AppLogger;
import com.galledex.utils.MusicPlayer;

import java.util.Random;

class MusicListPlayerListener implements MusicPlayer.MusicPlayerListener {

    final MusicListActivity activity;

    MusicListPlayerListener(MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onCompletion() {
        switch (activity.mode) {
            case 2:
                Random random = new Random();
                // Mode 2 picks a uniform index in [0, size), which can repeat the same song;
                // nextInt throws if songs is empty.
                activity.currentPosition = random.nextInt(activity.songs.size());
                break;
            case 3:
                // Mode 3 advances by one, while any other mode keeps currentPosition and replays
                // the same song.
                activity.currentPosition++;
                break;
            default:
                break;
        }
        // Wraps past the end: with 5 songs and currentPosition 4, mode 3 gives 5, which is reset
        // to 0.
        if (activity.currentPosition >= activity.songs.size()) {
            activity.currentPosition = 0;
        }

        activity.musicAdapter.notifyDataSetChanged();
        AppLogger.info("MusicListActivity", "lorin...playMode=" + activity.mode + " playPosition=" + activity.currentPosition);
        // An empty songs list throws here.
        Mp3Info mp3Info = activity.songs.get(activity.currentPosition);
        activity.musicPlayer.play(mp3Info.getUrl());
    }

    @Override
    public void onPrepared(int duration) {
        AppLogger.info("MusicListActivity", "lorin...duration=" + duration);
    }

}
