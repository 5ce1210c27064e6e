/*
 * Finishes the workout list activity when the view this listener is attached to is clicked,
 * closing that screen.
 */
package com.galledex.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final WorkoutListActivity activity;

    FinishClickListener2(WorkoutListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
