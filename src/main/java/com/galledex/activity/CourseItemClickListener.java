/*
 * Returns the tapped course to the caller: the row's CourseInfo is packed into a result intent and
 * the course list closes.
 */
package com.galledex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galledex.bean.CourseInfo;

class CourseItemClickListener implements AdapterView.OnItemClickListener {
    final CourseListActivity activity;

    CourseItemClickListener(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        Intent intent = new Intent(activity, HBMainActivity.class);
        CourseInfo info = activity.courses.get(position);
        intent.putExtra("title", info.getTitle());
        intent.putExtra("time", info.getTime());
        intent.putExtra("method", info.getMethod());
        // Result code 9 carries the title, time and method extras; setResult does not start
        // HBMainActivity, the intent only travels back as result data, and position must index
        // activity.courses.
        activity.setResult(9, intent);
        activity.finish();
    }
}
