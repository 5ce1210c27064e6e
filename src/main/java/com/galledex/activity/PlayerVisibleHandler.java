/*
 * On any message, makes the video surface visible and then starts playback, in that order.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlayerVisibleHandler extends Handler
{
    final PlayMovieActivity activity;
    
    PlayerVisibleHandler(PlayMovieActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        
        activity.videoSurface.setVisibility(View.VISIBLE);
        activity.startPlayback();
    }
}
