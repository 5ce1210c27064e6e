/*
 * Vibrates once with the pattern 0 ms wait, 180 ms on, 80 ms off, 120 ms on, with -1 meaning no
 * repeat. This happens only when lastRefreshTime is more than 5000 ms after startTime, and
 * startTime is then reset to the current time.
 */
package com.galledex.activity;

class VibrateRunnable implements Runnable {
    final HBMainActivity activity;

    VibrateRunnable(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.lastRefreshTime - this.activity.startTime > 5000L) {
            long[] pattern = new long[]{0L, 180L, 80L, 120L};
            this.activity.vibrator.vibrate(pattern, -1);
            this.activity.startTime = System.currentTimeMillis();
        }
    }
}
