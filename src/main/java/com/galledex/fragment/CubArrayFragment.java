/*
 * Builds a statistics card from the fragment arguments: a count, a second count, a use time in
 * seconds and a rate derived from them. Device id 16 gets a layout variant with extra rows, and
 * every other id gets the plain rows. The use time is shown as HH:MM:SS through formatDuration.
 * The rate also selects one of five tier captions.
 */
package com.galledex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.utils.UserSession;
import com.galledex.lib.view.curveview.CubView;

public class CubArrayFragment extends Fragment{

	private static String TAG = "ArrayFragment";
	private int chouchaNum = 0;
	private long useTime = 0;
	private int rate = 0;
	private int gcNum = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cub_recorddetail_fragment_layout, container, false);

		chouchaNum = getArguments()!=null?getArguments().getInt("choucha_num"):0;
		useTime = getArguments()!=null?getArguments().getLong("useTimes"):0;
		gcNum= getArguments()!=null?getArguments().getInt("gc_num"):0;
		// The rate is the combined count per whole minute of use time, and it is forced to 0
		// whenever chouchaNum is 0, even if gcNum is not. Example: chouchaNum 40, gcNum 20 and
		// useTime 300 give a total of 60 over 5 minutes, so the rate is 12.
		if(chouchaNum == 0){
			rate = 0;
		}else{
			int total = gcNum + chouchaNum;
			int minutes = (int) (useTime/60);
			// Use time under 60 seconds gives 0 minutes, and the total itself is then used as the
			// rate, which avoids division by zero.
			rate = minutes == 0?total:(total/minutes);
		}
		CubView rela_viewpager_tongji1 = (CubView)view.findViewById(R.id.rela_viewpager_tongji1);
		int type = UserSession.getInstance(getActivity()).getDeviceId();
		LinearLayout choucha_num_rela = (LinearLayout)view.findViewById(R.id.choucha_num_rela);
		LinearLayout choucha_num_rela_g = (LinearLayout)view.findViewById(R.id.choucha_num_rela_g);
		LinearLayout chongjili_rela = (LinearLayout)view.findViewById(R.id.chongjili_rela);
		LinearLayout chongjili_rela_g = (LinearLayout)view.findViewById(R.id.chongjili_rela_g);
		LinearLayout g_num_rela = (LinearLayout)view.findViewById(R.id.g_num_rela);
		
		TextView choucha_num_tv = (TextView)view.findViewById(R.id.choucha_num_tv);
		TextView choucha_num_tv_g = (TextView)view.findViewById(R.id.choucha_num_tv_g);
		TextView use_time_num_tv = (TextView)view.findViewById(R.id.use_time_num_tv);
		TextView chongjili_num_tv = (TextView)view.findViewById(R.id.chongjili_num_tv);
		TextView chongjili_num_tv_g = (TextView)view.findViewById(R.id.chongjili_num_tv_g);
		// Device 16 shows the "_g" row variants plus the extra count row. Every other device shows
		// only the plain rows.
		if(type == 16){
			g_num_rela.setVisibility(View.VISIBLE);
			choucha_num_rela_g.setVisibility(View.VISIBLE);
			chongjili_rela_g.setVisibility(View.VISIBLE);
			choucha_num_rela.setVisibility(View.GONE);
			chongjili_rela.setVisibility(View.GONE);
		}else{
			g_num_rela.setVisibility(View.GONE);
			choucha_num_rela_g.setVisibility(View.GONE);
			chongjili_rela_g.setVisibility(View.GONE);
			choucha_num_rela.setVisibility(View.VISIBLE);
			chongjili_rela.setVisibility(View.VISIBLE);
		}
		// Both variants get text whatever their visibility, so only the visibility toggles above
		// differ per device.
		choucha_num_tv.setText(chouchaNum+getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
		choucha_num_tv_g.setText(chouchaNum+getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
		use_time_num_tv.setText(formatDuration(useTime));
		chongjili_num_tv.setText(rate+getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times_cjl));
		chongjili_num_tv_g.setText(rate+getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times_cjl));
		TextView g_num_tv = (TextView)view.findViewById(R.id.g_num_tv);
		g_num_tv.setText(gcNum+getResources().getString(R.string.hb_fragmrnt_statistics_layout_count_times));
		TextView tv_zhishu = (TextView)view.findViewById(R.id.tv_zhishu);
		// Tiers are 75 and up, 50–74, 30–49, 1–29 and exactly 0. A negative rate matches none and
		// leaves the layout's own text.
		if(rate>=75){
			tv_zhishu.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_chaoren));
		}else if(rate>=50&&rate<75){
			tv_zhishu.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_mengnan));
		}else if(rate>=30&&rate<50){
			tv_zhishu.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_yinghan));
		}else if(rate>0&&rate<30){
			tv_zhishu.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_niulang));
		}else if(rate == 0){
			tv_zhishu.setText(getResources().getString(R.string.hb_fragmrnt_statistics_layout_try_it));
		}
		return view;
	}
	
	/**
	 * Splits seconds into zero-padded hours, minutes and seconds, so 3725 becomes "01:02:05".
	 * Hours of 100 or more print with three or more digits.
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
