/*
 * Backs a single-choice menu of text labels and tracks one selected position, which starts at 0.
 * setSelectedPosition stores the choice and redraws the list. getView gives the selected row a
 * white background, a left marker icon and the selected text color; every other row gets the
 * normal background, no icon and the normal color.
 */
package com.galledex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galledex.hackbuteer.R;

import java.util.List;

public class MassageModelMenuAdapter extends BaseAdapter {

	/**
	 * The constructor stores the caller's list without copying it; getCount and getItemText read
	 * that list directly.
	 */
	private List<String> items = null;

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	private Context context = null;

	private int selectedPosition = 0;

	public MassageModelMenuAdapter(Context context, List<String> items){
		this.context = context;
		this.items = items;
	}

	/**
	 * 设置选择项
	 * @param selectedPosition
	 */
	public void setSelectedPosition(int selectedPosition){
		// No range check is made: a value outside 0..getCount()-1 matches no position in getView,
		// so no row is highlighted.
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	/**
	 * 获取选择项
	 */
	public int getSelectedPosition(){
		return this.selectedPosition;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public  String getItemText(int index){
		return items.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder viewHolder;

		// Recycled rows take their holder back from the tag. Both branches of the selection test
		// reset background, icon and color, so a reused row never keeps the highlight from its
		// last binding.
		if (convertView == null) {
			viewHolder = new MenuViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.hb_activity_massage_model_list_menu_item, null);
			viewHolder.label = (TextView) convertView.findViewById(R.id.hb_activity_massage_model_list_menu_item_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MenuViewHolder) convertView.getTag();
		}
		viewHolder.label.setText(this.getItemText(position));

		if(position == selectedPosition){
			viewHolder.label.setBackgroundResource(R.color.system_color_white);
			viewHolder.label.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hb_massage_model_list_item_select_left, 0, 0, 0);
			viewHolder.label.setTextColor(context.getResources().getColor(R.color.hb_massage_model_list_menu_text_select));
		}else{
			viewHolder.label.setBackgroundResource(R.mipmap.hb_massage_model_list_menu_normal);
			viewHolder.label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
			viewHolder.label.setTextColor(context.getResources().getColor(R.color.hb_massage_model_list_menu_text_normal));
		}
		return convertView;
	}

	private class MenuViewHolder {
		TextView label;
	}

}
