/*
 * Samples the latest y-axis tilt reading and sends it as a 0x333 progress message to the
 * activity's poll handler.
 */
package com.galledex.activity;

import android.os.Message;

class ShakeProgressRunnable implements Runnable {
    final ShakeActivity activity;

    ShakeProgressRunnable(ShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 0x333;
        // Example: -45.7 gives 45 and 200 gives 100; readings whose integer part is 100 to 170
        // leave arg1 at its default 0.
        if ((int) Math.abs(activity.sensorValues[1]) < 100) {
            message.arg1 = (int) Math.abs(activity.sensorValues[1]);
        } else if ((int) Math.abs(activity.sensorValues[1]) > 170) {
            message.arg1 = (int) Math.abs(activity.sensorValues[1]) / 2;
        }
        activity.pollHandler.sendMessage(message);
    }
}
