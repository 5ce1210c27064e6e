/*
 * Timer task that reads formatted data from the application's visualizer and passes it to the
 * activity's sendVolume. It only does so when the visualizer exists and returns at least one
 * value.
 */
package com.galledex.activity;

import java.util.TimerTask;

class MusicListVisualizerTask extends TimerTask {

    final MusicListActivity activity;

    MusicListVisualizerTask(MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.app.visualizer != null) {
            int[] data = activity.app.visualizer.getFormattedData(1, 1);
            if (data.length >= 1) {//数据为空时不发送
                activity.sendVolume(data);
            }
        }
    }
}
