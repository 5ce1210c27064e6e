/*
 * Applies one device notification to the shake screen's views, chosen by the what code; codes
 * other than 0x01, 0x03 and 0x04 are ignored. It changes views, so it must run on the UI thread.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;

import java.util.Arrays;

class ReceiveRunnable implements Runnable {
    final ShakeActivity activity;
    final int what;
    final int arg1;
    final byte[] data;

    ReceiveRunnable(ShakeActivity activity, int what, int arg1, byte[] data) {
        this.activity = activity;
        this.what = what;
        this.arg1 = arg1;
        this.data = data;
    }

    @Override
    public void run() {
        switch (what) {
            case 0x01:
                // Code 0x01 carries the power level in arg1.
                activity.powerProgressBar.setProgress(arg1);
                break;

            case 0x03:
                // Code 0x03 empties the power bar, swaps in the unconnected background and opens
                // the music disconnect dialog.
                activity.powerProgressBar.setProgress(0);
                activity.powerProgressBar.setBackgroundResource(R.mipmap.unconnect_power);
                activity.showMusicDisconnectDialog();
                break;

            case 0x04:
                AppLogger.error("ShakeActivity", "转方向返回数据" + Arrays.toString(data));
                // data must hold at least one byte here; only packets starting with 0x02 are
                // saved.
                if (data[0] == 0x02) {
                    activity.saveGyroData(data);
                }
                break;

        }
    }
}
