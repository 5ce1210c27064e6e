/*
 * Runnable that keeps a reference to the statistics activity and does no work when run.
 */
package com.galledex.activity;

class StatisticIdleRunnable implements Runnable {
    final HBStatisticsActivity activity;

    StatisticIdleRunnable(HBStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
