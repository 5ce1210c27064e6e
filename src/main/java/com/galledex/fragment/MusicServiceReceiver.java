/*
 * Copies the player broadcasts straight into the music fragment's seek bar and time label. It
 * touches those views on every matching broadcast.
 */
package com.galledex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galledex.service.PlayerService;

/**
 * Shows the music service's player on the music tab: the length it prepared and the position it
 * reports while playing.
 */
class MusicServiceReceiver extends BroadcastReceiver {
    final HBMusicFragment musicFragment;

    MusicServiceReceiver(HBMusicFragment fragment) {
        musicFragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, which gives the bar a maximum of 0.
        if (PlayerService.ACTION_MUSIC_DURATION.equals(intent.getAction())) {
            musicFragment.seekBar.setMax(intent.getIntExtra("duration", 0));
        } else if (PlayerService.ACTION_MUSIC_CURRENT.equals(intent.getAction())) {
            // The same value drives both the bar and, through formatTime, the label, so it must
            // share its unit with the duration extra.
            int time = intent.getIntExtra("currentTime", 0);
            musicFragment.seekBar.setProgress(time);
            musicFragment.currentTimeView.setText(HBMusicFragment.formatTime(time));
        }
    }
}
