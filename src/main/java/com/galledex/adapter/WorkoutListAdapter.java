/*
 * Binds WorkoutRecord entries to list rows. Each row shows a formatted time, a title, three
 * numeric readings and a praise icon chosen from the record's praise count. Recycled rows keep
 * their child views in a holder stored as the view tag, so each row's lookups happen only once.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galledex.db.WorkoutRecord;
import com.galledex.hackbuteer.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 锻炼记录列表适配器
 */
public class WorkoutListAdapter extends BaseAdapter {

    List<WorkoutRecord> records;

    Context context;
    LayoutInflater inflater;

    public WorkoutListAdapter(List<WorkoutRecord> records, Context context) {
        this.records = records;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is the id, so ids follow the list order and not the records themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkoutViewHolder mylistViewHolder = null;
        // A new row is inflated only when no recycled view is supplied; otherwise its holder comes
        // from the tag.
        if (convertView == null) {
            mylistViewHolder = new WorkoutViewHolder();
            // View.inflate with a null root returns the row without attaching it to the list.
            convertView = View.inflate(context, R.layout.activity_workout_list_item,
                    null);
            mylistViewHolder.timeView = (TextView) convertView
                    .findViewById(R.id.workout_list_item_tv_time);
            mylistViewHolder.titleView = (TextView) convertView
                    .findViewById(R.id.workout_list_item_tv_title);
            mylistViewHolder.hardnessView = (TextView) convertView
                    .findViewById(R.id.workout_list_item_tv_hardnessNum);
            mylistViewHolder.gNumView = (TextView) convertView
                    .findViewById(R.id.workout_list_item_tv_gnum);
            mylistViewHolder.impactView = (TextView) convertView
                    .findViewById(R.id.workout_list_item_tv_impactNum);
            mylistViewHolder.praiseView = (ImageView) convertView
                    .findViewById(R.id.workout_list_item_iv_praise);

            convertView.setTag(mylistViewHolder);
        } else {
            mylistViewHolder = (WorkoutViewHolder) convertView.getTag();
        }
        WorkoutRecord record = (WorkoutRecord) getItem(position);
        // A new formatter is built for every bound row; the pattern gives a 24-hour date and time
        // to the second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mylistViewHolder.timeView.setText(sdf.format(record.getTime()));
        mylistViewHolder.titleView.setText(record.getTitle());
        // Appending "" turns each number into text, because setText with a plain int would be read
        // as a string resource id.
        mylistViewHolder.hardnessView.setText(record.getMaxhardnessNum() + "");
        mylistViewHolder.gNumView.setText(record.getgNum() + "");
        mylistViewHolder.impactView.setText(record.getMaxImpactNum() + "");
        // Counts 1 to 5 pick the matching icon; any other value, such as 0, a negative number or
        // 6, falls back to the one-praise icon.
        switch (record.getPraiseNum()) {
            case 1:
                mylistViewHolder.praiseView.setImageResource(R.mipmap.praise1s);
                break;
            case 2:
                mylistViewHolder.praiseView.setImageResource(R.mipmap.praise2s);
                break;
            case 3:
                mylistViewHolder.praiseView.setImageResource(R.mipmap.praise3s);
                break;
            case 4:
                mylistViewHolder.praiseView.setImageResource(R.mipmap.praise4s);
                break;
            case 5:
                mylistViewHolder.praiseView.setImageResource(R.mipmap.praise5s);
                break;
            default:
                mylistViewHolder.praiseView.setImageResource(R.mipmap.praise1s);
                break;
        }
        return convertView;
    }

    /**
     * Holds a row's child views so they are looked up only once per inflated view.
     */
    private class WorkoutViewHolder {
        TextView timeView;
        TextView titleView;
        TextView hardnessView;
        TextView gNumView;
        TextView impactView;
        ImageView praiseView;
    }
}
