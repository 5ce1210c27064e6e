/*
 * Shows the friend list held in the application's shared friendList, with a search header that
 * opens the add-contact screen. The list is fetched from the server on every resume, on
 * pull-to-refresh and on refreshList, and the results go to FriendListResponseHandler. Tapping a
 * friend makes sure a local ChatMessageRecord exists for the pair, then opens the chat. A long
 * press offers deletion for friends that are not system entries. skipNextClick links the
 * long-press and click handlers so one gesture does not trigger both.
 */
package com.galledex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galledex.activity.AddContactActivity;
import com.galledex.activity.ChatActivity;
import com.galledex.adapter.FriendListAdapter;
import com.galledex.db.ChatMessageRecord;
import com.galledex.db.FriendBean;
import com.galledex.dialog.ConfirmDialog;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppLogger;
import com.galledex.utils.UserSession;
import com.galledex.views.RreshListView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class HBChatFriendsFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,RreshListView.OnRefreshListener {

	private static final String TAG = "HBChatFriendsFragment";
	UserSession session;
	ProgressDialog progressDialog;
	private Activity activity;
	RreshListView listView;
	FriendListAdapter adapter;
	/**
	 * Set by a long press on a friend row so that the item click which can follow it is ignored
	 * once.
	 */
	private boolean skipNextClick;
	PlayMusicApplication app;
	TextView noFriendView;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// app and session are gathered on attach because initViews and loadFriends read them
		// before or without any other setup.
		app = PlayMusicApplication.getInstance();
		this.activity = activity;
		session = UserSession.getInstance(activity);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hb_fragment_chat_friend,
				container, false);
		initViews(view);
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onFragmentChange2(boolean hidden, int type) {
		AppLogger.info(TAG, "kaven....onFragmentChange....");
	}

	@Override
	public void onResume() {
		super.onResume();
		AppLogger.info(TAG, "kaven....onResume....");
		loadFriends();
	}

	public void refreshList() {
		loadFriends();
	}

	/**
	 * Posts a JSON body holding only the session token. The fragment itself goes to the response
	 * handler, which receives the result.
	 */
	public void loadFriends() {	
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", session.getToken());
		Gson gs = new Gson();
		String jsonStr = gs.toJson(params).toString();
		ApiClient.post(getActivity(), "/api.php?m=feeling&a=FriendList",jsonStr, new FriendListResponseHandler(this));
	}

	public void initViews(View rootView) {
		View head = LayoutInflater.from(getActivity()).inflate(R.layout.chat_friend_head,null);
		head.findViewById(R.id.laySearch).setOnClickListener(this);
		noFriendView = (TextView)rootView.findViewById(R.id.no_friend);

		// The empty-state label is chosen once, from the list size at view creation.
		if(app.friendList.size()==0){
			noFriendView.setVisibility(View.VISIBLE);
		}else{
			noFriendView.setVisibility(View.GONE);
		}
		
		listView = (RreshListView) rootView.findViewById(R.id.contact_list);
		// The header is added before setAdapter. Item positions 0 and 1 are not friends, so friend
		// i sits at position i + 2 in both item handlers.
		listView.addHeaderView(head);
		adapter = new FriendListAdapter(getActivity(), app.friendList);
		listView.setAdapter(adapter);
		// Image loading pauses while the list scrolls and while it flings.
		listView.setOnScrollListener(new PauseOnScrollListener(PlayMusicApplication.imageLoader, true, true));
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setonRefreshListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.laySearch:
			Intent intent = new Intent(activity, AddContactActivity.class);
			startActivity(intent);
			break;
		}
	}
	/**
	 * Shows a progress dialog that a touch outside cannot dismiss, then posts the friend's id and
	 * the token. The handler gets both this fragment and the friend.
	 */
	public void deleteFriend(FriendBean friend) {
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage(getResources().getString(R.string.deleting));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("to_uid", friend.getFid());
		map.put("token", session.getToken());
		Gson gs = new Gson();
		String param = gs.toJson(map).toString();
		ApiClient.post(getActivity(), "/api.php?m=feeling&a=delFriend", param,
				new FriendDeleteResponseHandler(this,friend));
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Consumes the flag set by a long press, so only the one click after it is dropped.
		if (skipNextClick) {
			skipNextClick = false;
		} else {
			if (position < 2) {
				return;
			}
			FriendBean friend = app.friendList.get(position - 2);
			boolean flag = false;   
			// Looks up local records for this user and friend pair. The loop re-checks the uid and
			// sets flag if any record matches. When none exists, a record is built from the
			// friend's profile and saved before the chat opens.
			List<ChatMessageRecord> recordlist = DataSupport.where("my_uid=? and uid=?",session.getUserId(),friend.getFid()).find(ChatMessageRecord.class);
			if(recordlist.size()>0){	
				for(int i=0;i<recordlist.size();i++){
					ChatMessageRecord record  = recordlist.get(i);
					if(record.getUid().equals(friend.getFid())){
						flag = true;
					}
				}
			}

			if(!flag){
				ChatMessageRecord record = new ChatMessageRecord();
				record.setMy_uid(session.getUserId());
				record.setUid(friend.getFid());
				record.setSignature(friend.getSignature());
				record.setSex(friend.getSex());
				record.setDevice_thumb(friend.getDeviceImg());
				record.setHead_img(friend.getHeadImg());
				record.setNickname(friend.getNickName());
				record.save();
			}

			AppLogger.info(TAG, "kaven....进入聊天界面 name=" + friend.getNickName());

		
			Intent intent = new Intent(getActivity(), ChatActivity.class);
			intent.putExtra("bean", friend);
			// chatType 1 is passed with the friend bean to ChatActivity.
			intent.putExtra("chatType", 1);
			startActivity(intent);
			adapter.notifyDataSetChanged();
		}
	}



	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,long id) {
		// Header positions return before skipNextClick is set, so a click on them is not
		// suppressed.
		if (position < 2) {
			return false;
		}
		skipNextClick = true;
		FriendBean friend = app.friendList.get(position - 2);
		// Entries with issys equal to 1 get no delete dialog, but skipNextClick is still set, so
		// their next click is dropped too.
		if(friend.getIssys()!=1){
			ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), R.style.dialog,getResources().getString(R.string.del_friend));
			confirmDialog.setChoiceListener(new FriendDeleteChoiceListener(this, friend));
			confirmDialog.show();
		}
		// Returning false leaves the long press unconsumed, so the list may still deliver an item
		// click; skipNextClick absorbs it.
		return false;
	}

	



	@Override
	public void onRefresh() {
		// Pull-to-refresh uses the same request as resume and refreshList.
		loadFriends();
	}
}
