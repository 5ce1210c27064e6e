/*
 * Switches between two voice fragments with a two-button radio group. Each fragment is kept once
 * it has been added, and the inactive one is hidden rather than removed. showDefaultFragment puts
 * the girl fragment in place at start. After that, switchFragment hides the current fragment and
 * adds or shows the chosen one, while currentFragment tracks which one is visible. onCreate sets
 * fragmentManager before the user can touch the radio group.
 */
package com.galledex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galledex.fragment.BaseFragment;
import com.galledex.fragment.MessageVoiceGirlFragment;
import com.galledex.fragment.MessageVoiceManFragment;
import com.galledex.hackbuteer.R;

public class MassageVoiceActivity extends SwipeBackActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private TextView titleView;
	private ImageView whyView;

	private FragmentManager fragmentManager;

	private MessageVoiceGirlFragment girlFragment;
	private MessageVoiceManFragment manFragment;

	/**
	 * The fragment now visible; it is compared by identity so that choosing the same side again
	 * does nothing.
	 */
	private BaseFragment currentFragment;
	
	private RadioButton girlView, manView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_voice);

		initUI();

		fragmentManager = getSupportFragmentManager();
		showDefaultFragment();
	}

	private void initUI() {
		titleView = (TextView) findViewById(R.id.back_layout);
		titleView.setOnClickListener(this);
		whyView = (ImageView) findViewById(R.id.message_voice_help);
		whyView.setOnClickListener(this);
		RadioGroup radiogroup = (RadioGroup) findViewById(R.id.activity_message_voice);
		radiogroup.setOnCheckedChangeListener(this);
		girlView = (RadioButton) findViewById(R.id.activity_message_voice_girl);
		manView = (RadioButton) findViewById(R.id.activity_message_voice_man);
	}

	private void showDefaultFragment() {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		// The default fragment is also stored as girlFragment, so choosing the girl button later
		// recognises it and shows it again instead of making a new one.
		girlFragment = new MessageVoiceGirlFragment();
		currentFragment = girlFragment;
		ft.replace(R.id.hb_message_voice_content, girlFragment);
		ft.commit();
	}

	/**
	 * The outgoing fragment gets onPause and onFragmentChange2(true, 0) by hand, and an incoming
	 * fragment that is already added gets onResume, because hiding and showing fragments does not
	 * make these lifecycle calls.
	 */
	private void switchFragment(BaseFragment fragment) {

		FragmentTransaction ft = fragmentManager.beginTransaction();
		if (!fragment.isAdded()) {
			// With no current fragment there is nothing to hide, so the new one is simply added.
			if (currentFragment == null) {
				ft.add(R.id.hb_message_voice_content, fragment).commit();
			} else {
				currentFragment.onPause();
				currentFragment.onFragmentChange2(true, 0);
				ft.hide(currentFragment)
						.add(R.id.hb_message_voice_content, fragment).commit();
			}
		} else {
			currentFragment.onPause();
			currentFragment.onFragmentChange2(true, 0);
			fragment.onResume();
			ft.hide(currentFragment).show(fragment).commit();
		}
		// Updated once the transaction is committed, so the next switch hides this fragment.
		currentFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		case R.id.message_voice_help:
			// Opens the help screen; the back label just finishes this screen.
			Intent intent = new Intent(MassageVoiceActivity.this,
					HelpActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each branch restyles both buttons to mark the selected side, creates its fragment on
		// first use and then switches to it.
		switch (checkedId) {
		case R.id.activity_message_voice_girl:
			if (currentFragment != girlFragment) {
				manView.setBackground(getResources().getDrawable(R.drawable.ysh_right_rbtn_corner_bg));
				manView.setTextColor(getResources().getColor(R.color.fell_title_background));
				girlView.setBackground(getResources().getDrawable(R.drawable.ysh_left_rbtn_corner_bg));
				girlView.setTextColor(getResources().getColor(R.color.set_item_normal));
				if (girlFragment == null) {
					girlFragment = new MessageVoiceGirlFragment();
				}
				switchFragment(girlFragment);
			}
			break;
		case R.id.activity_message_voice_man:
			// manFragment starts null, so the first man selection always passes this check and
			// creates the fragment.
			if (currentFragment != manFragment) {
				//设置右边按钮背景
				manView.setBackground(getResources().getDrawable(R.drawable.ysh_right_rbtn_corner_click_bg));
				manView.setTextColor(getResources().getColor(R.color.set_item_normal));
				//设置左边按钮背景
				girlView.setBackground(getResources().getDrawable(R.drawable.ysh_left_rbtn_corner_click_bg));
				girlView.setTextColor(getResources().getColor(R.color.fell_title_background));
				if (manFragment == null) {
					manFragment = new MessageVoiceManFragment();
				}
				switchFragment(manFragment);
			}
			break;
		}
	}

}
