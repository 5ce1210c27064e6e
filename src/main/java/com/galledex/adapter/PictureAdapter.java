/*
 * Pages through picture paths loaded with Picasso, with an add button on the page of the last path
 * unless hideAddButton is set. getCount caps the pages at five while the button is allowed, and
 * drops the last path when it is hidden and there is more than one. Taps on a picture and on the
 * add button go to listener classes built with this adapter and the page index.
 */
package com.galledex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galledex.hackbuteer.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片ViewPager适配器
 */

public class PictureAdapter extends PagerAdapter {
	private Context context;
	ArrayList<String> paths;
	OnPictureClickListener listener;
	public interface OnPictureClickListener{
		void onPictureClick(ArrayList<String> paths, int position);
	}
	public void setListener(OnPictureClickListener listener){
		this.listener = listener;
	}
	public PictureAdapter(Context context) {
		this.context = context;
		paths = new ArrayList<String>();
	}
	private boolean hideAddButton;
	@Override
	public Object instantiateItem(ViewGroup container, final int index) {
		View root = LayoutInflater.from(context).inflate(
				R.layout.item_picture, container, false);
		ImageView imageView = (ImageView) root.findViewById(R.id.tv_picture);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageView add = (ImageView) root.findViewById(R.id.add_pic);
		Picasso.with(context).load(paths.get(index)).placeholder(R.mipmap.hb_fragmrnt_mine_edit_headimage_background).error(R.mipmap.hb_fragmrnt_mine_edit_headimage_background).fit().into(imageView);
		if(!hideAddButton){
			// Only the page whose index is the last path shows the button, so with more than five
			// paths no shown page has it.
			if(paths.size()== index+1){
				add.setVisibility(View.VISIBLE);
			}else{
				add.setVisibility(View.GONE);
			}
		}else{
			add.setVisibility(View.GONE);
		}
		imageView.setOnClickListener(new PictureItemClickListenerOne(this,index));
		add.setOnClickListener(new PictureItemClickListenerTwo(this,index));
		container.addView(root);
		return root;
	}
	@Override
	public void destroyItem(ViewGroup container, int index, Object object) {
		container.removeView((View) object);
	}
	@Override
	public int getCount() {
		int size;
		if(!hideAddButton){
			if(paths.size()<= 5){
				size = paths.size();
			}else{
				size = 5;
			}
		}else{
			// With the button hidden, 4 paths give 3 pages, while a single path still gives 1.
			size = paths.size()>1 ? paths.size()-1 : paths.size();
		}
		return size;
	}
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager recreate every page after notifyDataSetChanged, so new
		// paths and button visibility take effect.
		return POSITION_NONE;
	}
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}


	public void updatePictures(List<String> paths, boolean hideAddButton) {
		this.setPictures(paths,hideAddButton);
		notifyDataSetChanged();
	}

	public void setPictures(List<String> paths,boolean hideAddButton) {
		// A null list leaves both the paths and hideAddButton unchanged; otherwise the given paths
		// replace the adapter's own list.
		if (paths != null) {
			this.paths.clear();
			this.paths.addAll(paths);
			this.hideAddButton = hideAddButton;
		}
	}

}
