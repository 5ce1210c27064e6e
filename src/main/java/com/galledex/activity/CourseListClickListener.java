/*
 * Click handler on the exercise screen that opens the course list for a result; the reply comes
 * back to the exercise activity tagged with request code 9.
 */
package com.galledex.activity;

import android.content.Intent;
import android.view.View;

class CourseListClickListener implements View.OnClickListener {
	final ExerciseActivity activity;

	CourseListClickListener(ExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CourseListActivity.class);
		activity.startActivityForResult(intent, 9);
	}
}
