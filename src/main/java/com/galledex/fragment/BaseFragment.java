/*
 * Base class for the chat fragments. It reports a page start to MobclickAgent on resume and a page
 * end on pause, and hides the navigation bar on Meizu devices when created. It also provides
 * onFragmentChange2, an empty hook that HBChatFragment calls on the child it switches away from.
 */
package com.galledex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {

	private long lastTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and needs the fragment already attached, since getActivity()
		// is dereferenced. The brand match is exact and case-sensitive.
		if (getBrand().equals("Meizu")) {
			getActivity().getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every subclass reports the same page name, so the analytics cannot tell these fragments
		// apart. The start here is paired with the end in onPause.
		MobclickAgent.onPageStart("MainScreen");
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("MainScreen");
		
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Hook for subclasses, called when this fragment is switched away from.
	 * 
	 * @param hidden
	 * @param type
	 */
	@SuppressWarnings("unused")
	public void onFragmentChange2(final boolean hidden, final int type) {
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public String getModel() {
		return Build.MODEL;
	}

	public String getBrand() {
		return Build.BRAND;
	}


}
