/*
 * Adapter for the list of custom modes. Each row shows the mode name, a play icon that is
 * highlighted only for the selected position, and an edit button. The edit button's image depends
 * on the editAll flag. Each row's edit button gets a CustomModeClickListener that holds the row
 * position. On click, that listener reads this adapter's listener and editAll fields and reports
 * both to OnModeActionListener. Setters that change the list, the selection or the edit flag
 * redraw the list at once.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galledex.db.CustomModeType;
import com.galledex.hackbuteer.R;

import java.util.List;

/**
 * 自定义模式列表适配器
 */
public class CustomModeAdapter extends BaseAdapter {

    private List<CustomModeType> modes = null;

    private Context context = null;

    /**
     * -1 matches no row, because positions start at 0, so no play icon is highlighted until a
     * selection is set.
     */
    private int selectedPosition = -1;

    /**
     * Package-visible so CustomModeClickListener can read them at click time, which means it
     * always sees the current editAll value.
     */
    OnModeActionListener listener = null;
    boolean editAll = false;

    private List<String> unusedNames = null;

    public CustomModeAdapter(Context context, List<CustomModeType> data) {
        this.context = context;
        this.modes = data;
    }

    public void setListener(OnModeActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole backing list and redraws the rows.
     */
    public void setModes(List<CustomModeType> modes) {
        this.modes = modes;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return getMode(position);
    }

    /**
     * Changes the edit icon on every row at once, and the value is passed to the listener on the
     * next edit click.
     */
    public void setEditAll(boolean editAll) {
        this.editAll = editAll;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modes.size();
    }

    public CustomModeType getMode(int position) {
        return modes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomModeViewHolder CustomModeViewHolder = null;
        // A new row is inflated only when no recycled view is supplied; otherwise its holder comes
        // from the tag.
        if (convertView == null) {
            CustomModeViewHolder = new CustomModeViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.hb_activity_massage_custom_list_item, parent, false);
            CustomModeViewHolder.titleView = (TextView) convertView.findViewById(R.id.hb_activity_massage_custom_list_item_title);
            CustomModeViewHolder.editButton = (ImageButton) convertView.findViewById(R.id.hb_activity_massage_custom_list_item_edit);
            CustomModeViewHolder.playIcon = (TextView) convertView.findViewById(R.id.hb_activity_massage_custom_list_item_play_icon);
            convertView.setTag(CustomModeViewHolder);
        } else {
            CustomModeViewHolder = (CustomModeViewHolder) convertView.getTag();
        }
        CustomModeType mode = modes.get(position);
        //自定义模式播放按钮
        CustomModeViewHolder.titleView.setText(mode.getModeName());
        // The selected row's play icon uses the selected image and has its text cleared.
        if (position == selectedPosition) {
            CustomModeViewHolder.playIcon.setBackgroundResource(R.mipmap.hb_massage_model_list_content_play_select);
            CustomModeViewHolder.playIcon.setText("");
        } else {
            CustomModeViewHolder.playIcon.setBackgroundResource(R.mipmap.hb_massage_model_list_content_play_normal);
        }
        // The edit image follows the adapter-wide editAll flag, not any per-row state.
        if (editAll) {
            CustomModeViewHolder.editButton.setImageResource(R.mipmap.hb_massage_custom_list_edit_all);
        } else {
            CustomModeViewHolder.editButton.setImageResource(R.mipmap.hb_massage_custom_list_edit);
        }
        //自定义模式的编辑按钮
        CustomModeViewHolder.editButton.setOnClickListener(new CustomModeClickListener(this, position));
        return convertView;
    }

    /**
     * ViewHolder
     */
    private class CustomModeViewHolder {
        TextView titleView;
        ImageButton editButton;
        TextView playIcon;
    }

    /**
     * Receives the clicked row position and the editAll value at the time of the click.
     */
    public interface OnModeActionListener {
        /**
         * 列表点击处理接口
         * @param position position
         * @param editAll is edit all
         */
        void onClick(int position, boolean editAll);
    }
}
