package com.galledex.activity;

import java.util.TimerTask;

/**
 * Timer task that polls the audio visualiser for power data and forwards it.
 */
class AudioSpectrumTask extends TimerTask
{
    final PlayMovieActivity activity;
    
    AudioSpectrumTask(PlayMovieActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void run()
    {
        if (activity.app.visualizer != null)
        {
            int[] dataR;
            dataR = activity.app.visualizer.getFormattedData(1, 1);
            // An empty result is skipped so sendPowerLevel only ever gets data.
            if (dataR.length >= 1)
            {
                activity.sendPowerLevel(dataR);
            }
        }
    }
}
