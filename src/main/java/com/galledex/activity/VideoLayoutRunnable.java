/*
 * Sizes the video surface on the UI thread after the player reports new video dimensions, keeping
 * the aspect ratio and centring the surface. It also stores the new dimensions on the activity.
 */
package com.galledex.activity;

import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.galledex.utils.AppConstants;

class VideoLayoutRunnable implements Runnable
{
    final PlayerListener listener;
    final int videoWidth;
    final int videoHeight;
    
    VideoLayoutRunnable(PlayerListener listener, int videoWidth, int videoHeight)
    {
        this.listener = listener;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }
    
    public void run()
    {
        listener.activity.videoWidth = videoWidth;
        listener.activity.videoHeight = videoHeight;
        FrameLayout.LayoutParams mVideoLayoutParams = (FrameLayout.LayoutParams)listener.activity.videoSurface.getLayoutParams();
        if (listener.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        {
            // In portrait, width is sCounter1 and height follows the ratio, capped at sCounter2
            // with the width shrunk to match. With sCounter1 at 1000 and sCounter2 at 600, a
            // 1920x1080 video gives 1000x562. A 720x1280 video would need height 1777, so it is
            // capped to 600 high and 337 wide.
            int width = AppConstants.sCounter1;
            int height = (int)(listener.activity.videoHeight / (float)listener.activity.videoWidth * AppConstants.sCounter1);
            if (height > AppConstants.sCounter2)
            {
                height = AppConstants.sCounter2;
                width = (int)(listener.activity.videoWidth / (float)listener.activity.videoHeight * height);
            }
            mVideoLayoutParams.width = width;
            mVideoLayoutParams.height = height;
        }
        else
        {
            // Otherwise the height is fixed at sCounter1 and the width follows the ratio, so
            // 1920x1080 with 1000 gives 1777x1000.
            mVideoLayoutParams.width = (int)(listener.activity.videoWidth / (float)listener.activity.videoHeight * AppConstants.sCounter1);
            mVideoLayoutParams.height = AppConstants.sCounter1;
        }
        mVideoLayoutParams.gravity = Gravity.CENTER;
        listener.activity.videoSurface.setLayoutParams(mVideoLayoutParams);
    }
}
