package com.galledex.activity;

import java.util.TimerTask;

/**
 * Timer task that polls the Bluetooth manager for power data and forwards it.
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
        if (activity.app.bluetoothManager != null)
        {
            int[] dataR;
            dataR = activity.app.bluetoothManager.getFormattedData(1, 1);
            // An empty result is skipped so sendPowerLevel only ever gets data.
            if (dataR.length >= 1)
            {
                activity.sendPowerLevel(dataR);
            }
        }
    }
}
