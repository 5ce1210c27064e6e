/*
 * Drives the scan progress ring on the handler's thread. Each message whose what is 12 draws
 * scanCount out of 360 as a percentage and advances the count by one. At 360 it stops the scan
 * timer, marks the scan cancelled, empties the device list and shows the search-failed state.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;

import com.galledex.utils.AppLogger;

/**
 * 进度显示HANDLER.
 */
class LaunchProgressHandler extends Handler {
    final LaunchActivity activity;


    LaunchProgressHandler(LaunchActivity launchActivity) {
        super();
        this.activity = launchActivity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 12) {
            activity.connectingProgress.setProgress(activity.scanCount);
            // scanCount runs from 0 to 360. For example, 90 shows round(90 / 360 * 100) = 25%.
            activity.connectingProgress.setText(Math.round(activity.scanCount / 360.0f * 100) + "%");
            activity.connectingProgress.setTextSize(100);
            if(activity.scanCount < 360) {
                activity.scanCount++;
                // 出现点点效果
                activity.rippleLayout.start();
            }
            // This check comes after the increment, so the tick that moves the count from 359 to
            // 360 ends the scan on that same message.
            if(360 == activity.scanCount) {
                AppLogger.info("devlog..LaunchActivity...", "devlog....到百分之百了");
                // Cancelling and nulling the timer stops further ticks from being scheduled.
                if(activity.scanTimer != null) {
                    activity.scanTimer.cancel();
                    activity.scanTimer = null;
                }
                activity.cancelled = true;
                activity.foundDevices.clear();
                activity.connectPanel.updateDeviceList(activity.foundDevices);
                activity.showSearchFailed();
            }
        }
    }
}
