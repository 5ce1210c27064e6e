/*
 * Timer task that, on each tick, reads formatted data from the app's visualizer. When at least one
 * value comes back, it passes the values, together with the add and subtract buttons' selected
 * states, to sendStrength.
 */
package com.galledex.fragment;

import java.util.TimerTask;

class MusicVisualizerTimerTask extends TimerTask {
    final HBMusicFragment musicFragment;

    MusicVisualizerTimerTask(HBMusicFragment fragment) {
        musicFragment = fragment;
    }

    @Override
    public void run() {
        if (musicFragment.app.visualizer != null) {
            int[] values = musicFragment.app.visualizer.getFormattedData(1, 1);
            if(values.length >= 1) {
                musicFragment.sendStrength(values, musicFragment.addButton.isSelected(), musicFragment.subtractButton.isSelected());
            }
        }
    }
}
