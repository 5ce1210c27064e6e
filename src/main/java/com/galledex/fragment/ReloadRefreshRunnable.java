/*
 * Finishes a pull-to-refresh and redraws the conversation list when an adapter exists.
 */
package com.galledex.fragment;

class ReloadRefreshRunnable implements Runnable {
    final ReloadPostRunnable task;

    ReloadRefreshRunnable(ReloadPostRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.fragment.adapter != null) {
            task.fragment.adapter.notifyDataSetChanged();
        }

        // Called even with no adapter, so the refresh indicator stops in both cases.
        task.fragment.listView.onRefreshComplete();
    }
}
