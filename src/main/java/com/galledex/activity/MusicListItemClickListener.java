/*
 * Item click handler for the song list that toggles playback. Tapping the song at currentPosition
 * pauses it if it is playing and resets currentPosition to -1; otherwise it plays that song again.
 * Tapping any other song makes it current and plays it. Every play also starts the BLE motor and
 * the activity's playback routine, and the adapter is refreshed at the end so rows redraw with the
 * new currentPosition.
 */
package com.galledex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.galledex.beans.Mp3Info;

class MusicListItemClickListener implements AdapterView.OnItemClickListener {

    final MusicListActivity activity;

    MusicListItemClickListener(MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == activity.currentPosition) {
            if (activity.musicPlayer.isPlaying()) {
                activity.musicPlayer.pause();
                // -1 matches no row, so the next tap on this song takes the outer else branch and
                // starts it again.
                activity.currentPosition = -1;
                activity.stopPlayback();
                activity.isPlaying = false;
            } else {
                // Same row, but the player is not playing: its URL is played again from the songs
                // list.
                Mp3Info mp3Info = activity.songs.get(activity.currentPosition);
                activity.musicPlayer.play(mp3Info.getUrl());
                activity.startBleMotor();
                activity.startPlayback();
                activity.isPlaying = true;
            }
        } else {
            activity.currentPosition = position;
            Mp3Info mp3Info = activity.songs.get(activity.currentPosition);
            activity.musicPlayer.play(mp3Info.getUrl());
            activity.startBleMotor();
            activity.startPlayback();
            activity.isPlaying = true;
        }
        activity.musicAdapter.notifyDataSetChanged();
    }
}
