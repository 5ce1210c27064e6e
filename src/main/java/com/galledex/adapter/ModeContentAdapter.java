/*
 * Backs a list of modes with one row per ModeType, showing its name, a play icon, and either a
 * select or a change control. getView reuses rows through a tag holder and marks the selected
 * position with its own icon. It styles the other rows by iconStyle, and for modes that are not
 * the default it wires the change button to ModeChangeClickListener. That listener calls back
 * whatever was set with setOnModeChangeListener. setModes and setSelectedPosition redraw at once,
 * while setIconStyle waits for the next redraw.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galledex.beans.ModeType;
import com.galledex.hackbuteer.R;

import java.util.List;

public class ModeContentAdapter extends BaseAdapter {

	public interface ModeSelectListener {

		public void onModeChangeClick(int position);
	}

	/**
	 * Holds the cached child views of one row; it is stored as the row view's tag so reused rows
	 * skip findViewById.
	 */
	private class ModeViewHolder {

		TextView title;
		ImageButton changeButton;
		TextView selectButton;
	}

	private List<ModeType> modes = null;
	private Context context = null;
	/**
	 * -1 means no row is selected, since no position equals it.
	 */
	private int selectedPosition = -1;
	/**
	 * Package-visible so ModeChangeClickListener can call it; it stays null until
	 * setOnModeChangeListener is called.
	 */
	ModeSelectListener listener = null;
	private int iconStyle = 0;
	private int editMode;

	public void setOnModeChangeListener(ModeSelectListener l) {
		listener = l;
	}

	public ModeContentAdapter(Context context, List<ModeType> p, int editMode) {
		this.context = context;
		this.modes = p;
		this.editMode = editMode;
	}

	public void setModes(List<ModeType> p) {
		this.modes = p;
		notifyDataSetChanged();
	}

	public void setIconStyle(int iconStyle) {
		this.iconStyle = iconStyle;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public int getCount() {
		return modes.size();
	}

	public ModeType getModeType(int location) {
		return modes.get(location);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return getModeType(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final ModeViewHolder holder;
		if (convertView == null) {
			holder = new ModeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.hb_activity_massage_model_list_content_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.hb_activity_massage_model_list_content_title);
			holder.changeButton = (ImageButton) convertView.findViewById(R.id.hb_activity_massage_model_list_content_btn_change);
			holder.selectButton = (TextView) convertView.findViewById(R.id.hb_activity_massage_model_list_content_btn_select);

			convertView.setTag(holder);
		} else {
			holder = (ModeViewHolder) convertView.getTag();
		}
		ModeType mode = getModeType(position);
		holder.title.setText(mode.modeName);
		// edit mode 1 shows the select button instead of the change button
		if (editMode == 1) {
			holder.selectButton.setVisibility(View.VISIBLE);
			holder.changeButton.setVisibility(View.GONE);
		}
		else{
			// Any editMode other than 1, not only 0, shows the change button. Both branches set
			// both views because a reused row may still have the opposite visibility.
			holder.selectButton.setVisibility(View.GONE);
			holder.changeButton.setVisibility(View.VISIBLE);
		}
		if (position == selectedPosition) {
			holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hb_massage_model_list_content_play_select, 0, 0, 0);
		} else {

			// The normal icon is set first and then replaced when iconStyle is 1 to 5; for
			// example, iconStyle 3 ends with the normal4 icon. Any other value keeps the default,
			// and the selected row ignores iconStyle.
			holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hb_massage_model_list_content_play_normal, 0, 0, 0);

			if (iconStyle == 1) {
				holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hb_massage_model_list_content_play_normal2, 0, 0, 0);
			}
			if (iconStyle == 2) {
				holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hb_massage_model_list_content_play_normal3, 0, 0, 0);
			}
			if (iconStyle == 3) {
				holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hb_massage_model_list_content_play_normal4, 0, 0, 0);
			}
			if (iconStyle == 4) {
				holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hb_massage_model_list_content_play_normal5, 0, 0, 0);

			}
			if (iconStyle == 5) {
				holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hb_massage_model_list_content_play_normal6, 0, 0, 0);

			}

		}

		// Only isDefaultMode 1 shows the select image and clears the listener. Clearing it keeps a
		// reused row from holding a listener for another position.
		if (mode.isDefaultMode == 1) {
			holder.changeButton.setImageResource(R.mipmap.hb_massage_model_list_content_select);
			holder.changeButton.setOnClickListener(null);
		} else {

			holder.changeButton.setImageResource(R.mipmap.hb_massage_model_list_content_change);

			// A new listener is made on each bind and captures the current position, so a reused
			// row reports the row it now shows.
			holder.changeButton.setOnClickListener(new ModeChangeClickListener(this, position));
		}

		return convertView;
	}
}
