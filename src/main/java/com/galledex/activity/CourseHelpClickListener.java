/*
 * Click handler on the course list that starts CourseHelpActivity, leaving CourseListActivity open
 * underneath so back returns to the list.
 */
package com.galledex.activity;

import android.content.Intent;
import android.view.View;

class CourseHelpClickListener implements View.OnClickListener {
    final CourseListActivity activity;

    CourseHelpClickListener(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CourseHelpActivity.class);
        activity.startActivity(intent);
    }
}
