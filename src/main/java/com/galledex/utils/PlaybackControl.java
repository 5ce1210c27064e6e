/*
 * Defines the calls a media player controller answers: it reports position and duration in
 * milliseconds and reacts to play, pause, stop, release, seek and volume signals. Nothing here
 * fixes an order of calls, so each implementation decides what a signal does in its current state.
 */
package com.galledex.utils;

public interface PlaybackControl {
    
    /**
     * Get the current playback position in milliseconds.
     *
     * @return  Current playback position in milliseconds.
     */
    int getCurrentPosition();
    
    /**
     * Get the duration of the current media in milliseconds.
     *
     * @return  Duration of the current media in milliseconds.
     */
    int getDuration();
    
    /**
     * Signal playback should start.
     */
    void onPlay();
    
    /**
     * Signal playback should pause.
     */
    void onPause();
    
    /**
     * Signal playback should end.
     */
    void onStop();
    
    /**
     * Signal resources should be released.
     */
    void onRelease();
    
    /**
     * Update the position in the video.
     *
     * @param  timeInMillis  Position to move to in milliseconds.
     */
    void onSeekTo(int timeInMillis);
    
    /**
     * Update the volume level.
     *
     */
    void onVolumeChanged(int MPSeekBarLevel);
}
