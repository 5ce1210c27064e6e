/*
 * Applies one message to PlayMovieActivity, chosen by what. Code 1 sets the static power bar to
 * arg, code 3 shows the disconnect dialog, and code 4 logs the bytes and saves a sensor record
 * when the first byte is 2. Other codes are ignored.
 */
package com.galledex.activity;

import java.util.Arrays;

import com.galledex.utils.AppLogger;

class VideoMessageRunnable implements Runnable
{
    final PlayMovieActivity activity;
    final int what;
    final byte[] data;
    final int arg;
    
    VideoMessageRunnable(PlayMovieActivity activity, int what, byte[] data, int arg)
    {
        this.activity = activity;
        this.what = what;
        this.data = data;
        this.arg = arg;
    }
    
    @Override
    public void run()
    {
        switch (what)
        {
            case 1:
                PlayMovieActivity.powerBar.setProgress(arg);
                break;
            case 3:
                activity.showDisconnectDialog();
                break;
            case 4:
                AppLogger.error("PlayMovieActivity", "视频返回数据" + Arrays.toString(data));
                // data must be non-empty here, or data[0] throws.
                if (data[0] == 2)
                {
                    activity.saveSensorRecord(data);
                }
                break;
            default:
                break;
        }
    }
    
}
