/*
 * Binds a list of CourseInfo objects to list rows. Each row shows a background color, an icon, a
 * title, a duration in minutes, and aims and method lines with labels. Recycled rows keep their
 * looked-up child views in a holder stored as the view tag, so each row's views are found only
 * once.
 */
package com.galledex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galledex.bean.CourseInfo;
import com.galledex.hackbuteer.R;

import java.util.List;

/**
 * 课程列表适配器
 */
public class CourseAdapter extends BaseAdapter {

    Context context;
    List<CourseInfo> courses;

    LayoutInflater inflater;

    public CourseAdapter(List<CourseInfo> data, Context context) {
        this.courses = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The course's own id is the item id, not its position.
        return courses.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseViewHolder courseViewHolder = null;
        // A new row is inflated only when the list has no recycled view to hand back; otherwise
        // the holder saved in the tag is reused.
        if (convertView == null) {
            courseViewHolder = new CourseViewHolder();
            // The row is inflated without a parent, so the list attaches it later.
            convertView = inflater.inflate(R.layout.activity_course_list_item, null,
                    false);
            courseViewHolder.container = (LinearLayout) convertView
                    .findViewById(R.id.activity_course_list_item_layout);
            courseViewHolder.iconView = (ImageView) convertView
                    .findViewById(R.id.activity_course_list_item_iv);
            courseViewHolder.titleView = (TextView) convertView
                    .findViewById(R.id.activity_course_list_item_title);
            courseViewHolder.timeView = (TextView) convertView
                    .findViewById(R.id.activity_course_list_item_time);
            courseViewHolder.aimsView = (TextView) convertView
                    .findViewById(R.id.activity_course_list_item_aims);
            courseViewHolder.methodView = (TextView) convertView
                    .findViewById(R.id.activity_course_list_item_method);
            convertView.setTag(courseViewHolder);
        } else {
            courseViewHolder = (CourseViewHolder) convertView.getTag();
        }
        CourseInfo course = (CourseInfo) getItem(position);
        // Color.parseColor throws IllegalArgumentException if the stored color string cannot be
        // parsed.
        courseViewHolder.container.setBackgroundColor(Color.parseColor(course.getBgColor()));
        courseViewHolder.iconView.setImageResource(course.getImgRes());
        courseViewHolder.titleView.setText(course.getTitle());
        long time = course.getTime();
        // Converts milliseconds to whole minutes with integer division, which truncates: 90000 ms
        // gives 90 s, then 1 minute.
        time = time / 1000 / 60;
        // The minute count fills the format placeholder in the time string resource.
        courseViewHolder.timeView.setText(String.format(context.getResources().getString(R.string.time), time));
        // The label string resource is prefixed directly to the value, with nothing added between
        // them.
        courseViewHolder.aimsView.setText(context.getResources().getString(R.string.aims) + course.getAims());
        courseViewHolder.methodView.setText(context.getResources().getString(R.string.method) + course.getMethod());
        return convertView;
    }

    /**
     * Holds a row's child views so they are looked up only once per inflated view.
     */
    private class CourseViewHolder {
        LinearLayout container;
        ImageView iconView;
        TextView titleView;
        TextView timeView;
        TextView aimsView;
        TextView methodView;
    }
}
