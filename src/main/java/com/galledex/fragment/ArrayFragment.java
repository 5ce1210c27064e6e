/*
 * Shows three summary figures taken from the fragment arguments: a count, a derived count and a
 * duration with a unit label. The device id from UserSession decides the background and whether
 * the two count columns and their dividers appear. The duration is shown as a single whole number
 * with a seconds, minute or hour label, picked by magnitude. formatDuration and padTwoDigits give
 * an HH:MM:SS form, but onCreateView does not call them.
 */
package com.galledex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.utils.UserSession;

public class ArrayFragment extends Fragment{

	private static String TAG = "ArrayFragment";
	private int chouchaNum;
	/**
	 * The display code treats this as seconds: it divides by 60 for the minute label and by 3600
	 * for the hour label.
	 */
	private long useTime; 
	/**
	 * Derived from useTime rather than passed in, at one per full 300 units of use time.
	 */
	private int gcCount;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.recorddetail_fragment_layout, container, false);

		// With no arguments both values fall back to 0, and a Bundle missing the key also returns
		// 0, so no check is needed per key.
		chouchaNum = getArguments()!=null?getArguments().getInt("choucha_num"):0;
		useTime = getArguments()!=null?getArguments().getLong("useTimes"):0;
		// Integer division drops the remainder, so 905 gives 3 and 299 gives 0; zero or negative
		// use time gives 0.
		if (useTime>0)gcCount = (int) (useTime/300);else gcCount = 0;
		RelativeLayout rela_viewpager_tongji1 = (RelativeLayout)view.findViewById(R.id.rela_viewpager_tongji1);
		LinearLayout viewpager_line1 = (LinearLayout)view.findViewById(R.id.viewpager_line1);
		LinearLayout viewpager_line2 = (LinearLayout)view.findViewById(R.id.viewpager_line2);
		TextView viewpager_tv1 = (TextView)view.findViewById(R.id.viewpager_tv1);
		TextView viewpager_tv2 = (TextView)view.findViewById(R.id.viewpager_tv2);
		TextView choucha_num_tv = (TextView)view.findViewById(R.id.arrayfragment_item_choucha_num);
		choucha_num_tv.setText(chouchaNum+"");
		TextView gc_num_tv = (TextView)view.findViewById(R.id.arrayfragment_item_gc_num);
		gc_num_tv.setText(gcCount+"");
		// Read again on every view creation, so a changed device id only shows after the view is
		// rebuilt.
		int type = UserSession.getInstance(getActivity()).getDeviceId();
		// These five device types get the plain background and have both count columns and their
		// dividers hidden; all others see them.
		if(type == 17||type == 18||type == 9||type == 3||type == 7){
			rela_viewpager_tongji1.setBackground(getResources().getDrawable(R.mipmap.hb_fragment_statistics_all_bg2));
			viewpager_line1.setVisibility(View.GONE);
			viewpager_line2.setVisibility(View.GONE);
			viewpager_tv1.setVisibility(View.GONE);
			viewpager_tv2.setVisibility(View.GONE);
			choucha_num_tv.setVisibility(View.GONE);
			gc_num_tv.setVisibility(View.GONE);
		}else{//other 
			rela_viewpager_tongji1.setBackground(getResources().getDrawable(R.mipmap.hb_fragment_statistics_all_bg));
			viewpager_line1.setVisibility(View.VISIBLE);
			viewpager_line2.setVisibility(View.VISIBLE);
			viewpager_tv1.setVisibility(View.VISIBLE);
			viewpager_tv2.setVisibility(View.VISIBLE);
			choucha_num_tv.setVisibility(View.VISIBLE);
			gc_num_tv.setVisibility(View.VISIBLE);
		}
		TextView use_time_tv = (TextView)view.findViewById(R.id.arrayfragment_item_use_time);
		TextView use_time_d = (TextView)view.findViewById(R.id.arrayfragment_item_use_time_text);
		// For zero the unit label keeps whatever text the layout gives it.
		if(useTime == 0){
			use_time_tv.setText("0");
		}else{
			if(useTime<60){
				use_time_tv.setText(useTime+"");
				use_time_d.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_mill));
			}else if(useTime/60<60){
				use_time_tv.setText(Math.round(useTime/60)+"");
				use_time_d.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_minute));
			}else if(useTime/3600>0){
				use_time_tv.setText(Math.round(useTime/3600)+"");
				use_time_d.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_time_hour));
			}
		
			
		}
		
		return view;
	}
	
	/**
	 * Splits seconds into hours, minutes and seconds, each zero-padded: 3725 gives 1 hour with 125
	 * left, then 2 minutes with 5 left, giving "01:02:05". Hours of 100 or more print with three
	 * or more digits.
	 */
	private String formatDuration(long duration) {
		int hours = 0, minutes = 0, seconds = 0;
		if (duration >= 3600) {
			hours = (int) (duration / 3600);
			duration -= hours * 60 * 60;
		}
		if (duration >= 60) {
			minutes = (int) (duration / 60);
			duration -= minutes * 60;
		}
		seconds = (int) duration;
		return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":"
				+ padTwoDigits(seconds);
	}

	private String padTwoDigits(int num) {
		// %02d pads only up to two digits, so 7 becomes "07" and 123 stays "123".
		return String.format("%02d", num);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	

}
