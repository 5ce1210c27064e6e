/*
 * Click listener that closes the course help screen by finishing its activity.
 */
package com.galledex.activity;

import android.view.View;

class CourseHelpCloseListener implements View.OnClickListener{
    final CourseHelpActivity activity;

    CourseHelpCloseListener(CourseHelpActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
