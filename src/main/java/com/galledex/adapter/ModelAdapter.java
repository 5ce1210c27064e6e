/*
 * Lists the modes in the application's modeList, with each row showing the mode's name and a round
 * icon. Colours and icons come from three fixed tables of six entries each, indexed by the mode's
 * class id minus one and clamped into range. setSelectedPosition can mark one row as selected:
 * that row shows the play icon on the matching "on" background colour. All other rows show the
 * mode's own icon, with the text colour also filling the icon background.
 */
package com.galledex.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galledex.db.ModeTwelveType;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;

public class ModelAdapter extends BaseAdapter {

	private static final String TAG = "MassageAdapter";

	private Context context = null;

	/**
	 * -1 means no row is selected; any value that is not a valid position likewise leaves every
	 * row unselected.
	 */
	private int selectedPosition = -1;

	/**
	 * 按摩方式
	 */
	private String[] modeNames;

	/**
	 * 文本颜色
	 */
	private int[] textColors
			= {R.color.hb_drag_view_diy, R.color.hb_drag_view_af, R.color.hb_drag_view_jq, R.color.hb_drag_view_wr, R.color.hb_drag_view_ly, R.color.hb_drag_view_ld};

	/**
	 * 按摩图标
	 */
	private int[] playIcons = {
			R.mipmap.hb_drag_view_item_diy,
			R.mipmap.hb_drag_view_item_aifu,
			R.mipmap.hb_drag_view_item_jiqing,
			R.mipmap.hb_drag_view_item_wenrong,
			R.mipmap.hb_drag_view_item_yongdong,
			R.mipmap.hb_drag_view_item_lvdong,
	};


	/**
	 * 背景颜色
	 */
	private int[] bgColors = {
			R.color.hb_drag_view_diy_on,
			R.color.hb_drag_view_af_on,
			R.color.hb_drag_view_jq_on,
			R.color.hb_drag_view_wr_on,
			R.color.hb_drag_view_ly_on,
			R.color.hb_drag_view_ld_on
	};

	private PlayMusicApplication app;

	public ModelAdapter(Context context) {
		super();
		this.context = context;
		this.modeNames = this.context.getResources().getStringArray(R.array.modename);
		app = PlayMusicApplication.getInstance();
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Redrawing makes both the previously selected row and the newly selected row rebind.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The shared list is read on every call, so changes to app.modeList appear on the next
		// redraw.
		return app.modeList.size();
	}

	@Override
	public Object getItem(int i) {
		return getModeItem(i);
	}

	public ModeTwelveType getModeItem(int i) {
		return app.modeList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		MassageViewHolder massageViewHolder = null;
		if (convertView == null) {
			massageViewHolder = new MassageViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.hb_fragment_massage_item, null, false);
			// 文本
			massageViewHolder.textView = (TextView) convertView.findViewById(R.id.hb_fragment_massage_item_text);
			// 图标
			massageViewHolder.iconView = (ImageView) convertView.findViewById(R.id.hb_fragment_massage_item_img);

			convertView.setTag(massageViewHolder);
		} else {
			massageViewHolder = (MassageViewHolder) convertView.getTag();
		}

		// 含义类型
		ModeTwelveType modeTwelveType = app.modeList.get(position);

		// 文本
		massageViewHolder.textView.setText(modeTwelveType.getModeName());

		// 点中状态
		if (position == selectedPosition) {
			// 图标设置
			massageViewHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.mipmap.hb_drag_view_item_play));

			// Drawable背景设置
			GradientDrawable drawable = (GradientDrawable) massageViewHolder.iconView.getBackground();

			// The class id is clamped into the table range. Class id 3 gives index 2, a class id
			// of 0 or below gives 0, and class id 9 gives 5, the last entry. The text and icon
			// lookups repeat the same clamp.
			int bgColorPos = modeTwelveType.getClassId() - 1;

			if (bgColorPos < 0) {
				bgColorPos = 0;
			} else if (bgColorPos >= bgColors.length) {
				bgColorPos = bgColors.length - 1;
			}

			// The icon's background must be a GradientDrawable, since it is cast, and its colour
			// is changed in place on every bind.
			drawable.setColor(context.getResources().getColor(bgColors[bgColorPos]));

			int textPos = modeTwelveType.getClassId() - 1;
			if (textPos < 0) {
				textPos = 0;
			} else if (textPos >= this.textColors.length) {
				textPos = this.textColors.length - 1;
			}

			// In the selected state, the text takes the normal text colour while the background
			// takes the "on" colour.
			massageViewHolder.textView.setTextColor(context.getResources().getColor(this.textColors[textPos]));

		}
		// 未点中状态
		else {

			// 文本颜色
			int textPos = modeTwelveType.getClassId() - 1;

			if (textPos < 0) {
				textPos = 0;
			} else if (textPos >= this.textColors.length) {
				textPos = this.textColors.length - 1;
			}
			massageViewHolder.textView.setTextColor(context.getResources().getColor(this.textColors[textPos]));

			// 未点击,使用text颜色
			GradientDrawable drawable = (GradientDrawable) massageViewHolder.iconView.getBackground();
			// Unselected rows fill the icon background with the text colour rather than a bgColors
			// entry.
			drawable.setColor(context.getResources().getColor(this.textColors[textPos]));

            //图标
			int playIconPos = modeTwelveType.getClassId() - 1;

			if (playIconPos < 0) {
				playIconPos = 0;
			} else if (playIconPos >= this.playIcons.length) {
				playIconPos = this.playIcons.length - 1;
			}

			 // Both branches set the text colour, background colour and icon, so a recycled row
			 // carries nothing over from its previous position.
			 massageViewHolder.iconView.setImageDrawable(context.getResources().getDrawable(this.playIcons[playIconPos]));

		}

		return convertView;
	}

	/**
	 * Caches the text and icon views so they are looked up only when a row is first inflated.
	 */
	private class MassageViewHolder {
		TextView textView;
		ImageView iconView;
	}
}
