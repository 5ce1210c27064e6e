/*
 * Hosts a two-tab chat screen, messages and friends, driven by a RadioGroup. The screen starts by
 * placing a message fragment in the content container. After that, tab changes hide the current
 * child and add or show the other, and the tab styles are restyled by hand. Calls from outside to
 * refresh lists, clear unread items or note a friend request are passed on to whichever child
 * exists. The host activity must implement OnUnreadClearedListener.
 */
package com.galledex.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galledex.ble.BluetoothService;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;

public class HBChatFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener{

	private static final String TAG = "HBChatFragment";
	private View rootView;
	private FragmentManager fragmentManager;
	/**
	 * Tracks the child on screen. switchFragment hides it and the tab handler compares against it
	 * to skip reselection.
	 */
	private BaseFragment currentFragment;

	private HBChatMessageFragment messageFragment; // 消息
	private HBChatFriendsFragment friendsFragment; // 好友列表


	
	private RadioButton messageTab, friendsTab;
	private Dialog loadingDialog;
	private BluetoothService dataStore;
	private TextView ignoreUnreadView;
	/**
	 * Implemented by the host activity, which clearUnread notifies after the message child marks
	 * all as read.
	 */
	public interface OnUnreadClearedListener {
		void onUnreadCleared();
	}
	private Activity activity;
	OnUnreadClearedListener listener;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity= activity;
		// The cast throws ClassCastException if the host activity does not implement the listener,
		// so after attach the listener is set.
		this.listener=(OnUnreadClearedListener)activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


		
		rootView = inflater.inflate(R.layout.hb_fragment_chat, container, false);
		fragmentManager = getActivity().getSupportFragmentManager();
		dataStore = BluetoothService.getInstance();
		initViews();
		initMessageFragment();
		return rootView;
	}

	
	private void initMessageFragment() {
		// Uses this fragment's getFragmentManager(), while switchFragment uses the activity's
		// support manager; both target hb_chat_content.
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		messageFragment = new HBChatMessageFragment();
		currentFragment = messageFragment;
		// replace clears the container first. Recording the message fragment as current lets the
		// first switch to friends hide it rather than add beside it.
		transaction.replace(R.id.hb_chat_content, messageFragment);
		transaction.commit();
	}
	
	public void refreshFriends2() {
		AppLogger.info(TAG, "kaven...refreshFriends()");
		if(messageFragment != null) messageFragment.refreshFriends3();
	}
	
	public void refreshFriendList() {
		if(friendsFragment != null) friendsFragment.refreshList();
	}
	
	public void clearUnread(){
		if(messageFragment != null){
			messageFragment.markAllAsRead();
		}
		if(listener!=null){
			listener.onUnreadCleared();
		}
	}
	
	public void refreshMessages(){
	
		if(messageFragment != null){
			messageFragment.hideApplyCount();
		}
	}
	
	public void notifyFriendApply(){
		if(messageFragment != null){
			// Updates the request badge in the message child, then sends the apply-friend
			// broadcast through the activity kept in onAttach. The broadcast is sent only when the
			// listener is set.
			messageFragment.updateApplyCount();
		}
		if(listener!=null){
			Intent intent=new Intent();
			intent.setAction("com.galledex.hackbuteer.applyfriend");
			activity.sendBroadcast(intent);
		}
	}
	
	private void initViews() {
		RadioGroup rg = (RadioGroup)rootView.findViewById(R.id.fragmen_chat_rg);
		rg.setOnCheckedChangeListener(this);
		messageTab = (RadioButton)rootView.findViewById(R.id.fragmen_chat_rbtn_message);
		friendsTab = (RadioButton)rootView.findViewById(R.id.fragmen_chat_rbtn_friends);
		ignoreUnreadView = (TextView)rootView.findViewById(R.id.ignore_unread);
		ignoreUnreadView.setOnClickListener(new ChatSendClickListener(this));
	}



	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.fragmen_chat_rbtn_message:
			// The guard avoids restyling and re-switching when the tab that is already on screen
			// is checked again.
			if(currentFragment != messageFragment) {
				friendsTab.setBackground(getResources().getDrawable(R.drawable.ysh_right_rbtn_corner_bg));
				friendsTab.setTextColor(getResources().getColor(R.color.fell_title_background));
				messageTab.setBackground(getResources().getDrawable(R.drawable.ysh_left_rbtn_corner_bg));
				messageTab.setTextColor(getResources().getColor(R.color.set_item_normal));
				if(messageFragment == null) {
					messageFragment = new HBChatMessageFragment();
				}
				// The ignore-unread control appears only on the messages tab and is hidden on the
				// friends tab.
				ignoreUnreadView.setVisibility(View.VISIBLE);
				switchFragment(messageFragment);
			}
			break;
		case R.id.fragmen_chat_rbtn_friends:
			if(currentFragment != friendsFragment) {
				friendsTab.setBackground(getResources().getDrawable(R.drawable.ysh_right_rbtn_corner_click_bg));
				friendsTab.setTextColor(getResources().getColor(R.color.set_item_normal));
				messageTab.setBackground(getResources().getDrawable(R.drawable.ysh_left_rbtn_corner_click_bg));
				messageTab.setTextColor(getResources().getColor(R.color.fell_title_background));

				if(friendsFragment == null) {
					
					friendsFragment = new HBChatFriendsFragment();
					
					
				}
				ignoreUnreadView.setVisibility(View.GONE);
				switchFragment(friendsFragment);
			}
			break;
		}
	}
	
	/**
	 * There are three cases: first add with nothing current; add the new child while hiding the
	 * current one; or hide the current one and show the already added target. hide and show do not
	 * run lifecycle callbacks, so onPause and onResume are called directly. That keeps the
	 * MobclickAgent page events paired, and it makes the friends child reload its list each time
	 * it is shown again.
	 */
	private void switchFragment(BaseFragment to) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		
		if (!to.isAdded()) {
			if(currentFragment==null){
				transaction.add(R.id.hb_chat_content, to).commit();
			}else{
				currentFragment.onPause();
				currentFragment.onFragmentChange2(true, 0);
				transaction.hide(currentFragment).add(R.id.hb_chat_content, to).commit();
			}
		} else {
			currentFragment.onPause();
			currentFragment.onFragmentChange2(true, 0);
			to.onResume();
			transaction.hide(currentFragment).show(to).commit();
		}
		
		// Updated right after commit(), which runs the transaction later, so currentFragment can
		// point at a child before it is attached.
		currentFragment = to;
	}
	

}
