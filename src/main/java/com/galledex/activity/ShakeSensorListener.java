/*
 * Turns phone tilt into a strength value for the connected device: each sensor event stores its
 * three axis values on the activity, logs them, derives a strength from the y axis and the active
 * modes, and writes a preset command to the FFF3 characteristic.
 */
package com.galledex.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.galledex.ble.DirectiveCommands;
import com.galledex.utils.AppConstants;
import com.galledex.utils.AppLogger;

class ShakeSensorListener implements SensorEventListener {
    final ShakeActivity activity;

    ShakeSensorListener(ShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        activity.sensorValues[0] = event.values[0];
        activity.sensorValues[1] = event.values[1];
        activity.sensorValues[2] = event.values[2];
        AppLogger.info("ShakeActivity", "robin......摇一摇x=" + event.values[0] + " y=" + event.values[1] + " z=" + event.values[2]);

        // map the tilt plus active modes to an intensity capped at 100
        int strongIn2 = (int) (Math.abs(activity.sensorValues[1] * 100) / 180);
        // Modes stack: 1 adds 10, 2 adds 30, 3 adds 50, and mode 4 overrides everything with 100.
        if (activity.mode1Active)
            strongIn2 += 10;
        if (activity.mode2Active)
            strongIn2 += 30;

        if (activity.mode3Active)
            strongIn2 += 50;

        if (activity.mode4Active)
            strongIn2 = 100;

        // Example: full tilt 180 gives 100, plus all three modes is 190, halved plus 20 is 115,
        // then capped to 100; a total of 151 becomes 95.
        if (strongIn2 > 150)
            strongIn2 = (int) (strongIn2 / 2) + 20;
        if (strongIn2 > 100)
            strongIn2 = 100;

        activity.deviceManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID, AppConstants.CHAR_FFF3_ALT_UUID, DirectiveCommands.getInstance().buildPresetCommand(strongIn2));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
