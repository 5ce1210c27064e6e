/*
 * Advances the update screen's progress wheel by one step on each tick, rescheduling itself every
 * 500 ms on the activity's handler.
 */
package com.galledex.activity;

class UpdateProgressRunnable implements Runnable {
    UpdateProgressRunnable(UpdateDeviceActivity updateDeviceActivity) {
        activity = updateDeviceActivity;
    }

    @Override
    public void run() {
        activity.progressWheel.setProgress(activity.progressValue);
        // The value counts up to 360, so the text is a percentage of 360: 180 shows round(50.0) =
        // "50%", 1 shows round(0.28) = "0%", and 360 shows "100%".
        activity.progressWheel.setText(Math.round((float) activity.progressValue
                / 360.0F * 100) + "%");
        // Once the value reaches 360 it stops growing and the ripple layout is no longer
        // restarted, but the wheel is still redrawn at full.
        if (activity.progressValue < 360) {
            activity.progressValue++;
            activity.rippleLayout.start();
        }
        // Always reposts, so the loop runs until the screen's onDestroy removes it.
        activity.handler.postDelayed(activity.updateRunnable, 500);
    }

    final UpdateDeviceActivity activity;
}
