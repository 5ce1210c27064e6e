/*
 * Click handler that finishes CourseListActivity, closing it without setting a result of its own.
 */
package com.galledex.activity;

import android.view.View;

class CourseListCloseListener implements View.OnClickListener {
    final CourseListActivity activity;

    CourseListCloseListener(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
