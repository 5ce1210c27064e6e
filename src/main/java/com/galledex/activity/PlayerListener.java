/*
 * Relays VideoPlayer events to PlayMovieActivity. Progress and total length, in milliseconds, go
 * to the time labels. A size change posts VideoLayoutRunnable to the UI thread, and completion
 * moves on to the next video.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.utils.AppLogger;
import com.galledex.utils.VideoPlayer;

class PlayerListener implements VideoPlayer.VideoPlayerListener
{
    final PlayMovieActivity activity;
    
    PlayerListener(PlayMovieActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onProgress(int progress)
    {
        activity.playTimeView.setText(activity.formatTime(progress));
        // Stored in whole seconds, so 61500 ms becomes 61.
        PlayMusicApplication.playDuration = progress / 1000;
    }
    
    @Override
    public void onPrepared2(int total)
    {
        activity.totalTimeView.setText(activity.formatTime(total));
    }
    
    @Override
    public void onVideoSizeChanged2(int videoWidth, int videoHeight)
    {
        activity.runOnUiThread(new VideoLayoutRunnable(this, videoWidth, videoHeight));
    }
    
    @Override
    public void onCompletion2()
    {
        AppLogger.info("PlayMovieActivity", "lumo...playOver()..播放视频完成");
        activity.playNextVideo2();
    }
}
