/*
 * Lets the user search for another user by the id typed into a field, send a friend request, or
 * open a chat with a listed user. A search click rejects an empty field, the user's own id and ids
 * already in the application's friendList, then shows a "searching" label and posts the keyword
 * and token to the friend endpoint through SearchFriendsResponseHandler. addFriend repeats the
 * own-id and duplicate checks, then starts AddContactThread4 under a progress dialog. Tapping a
 * row makes sure a local ChatMessageRecord exists for the pair of users, then opens ChatActivity.
 * The friends list is the one handed to FriendAdapter, so the same instance backs both the rows
 * and the row-click lookups.
 */
package com.galledex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.adapter.FriendAdapter;
import com.galledex.db.ChatMessageRecord;
import com.galledex.db.FriendBean;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppLogger;
import com.galledex.utils.ShowToast;
import com.galledex.utils.UserSession;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.litepal.crud.DataSupport;

public class AddContactActivity extends SwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private static final String TAG = "AddContactActivity";
	private PlayMusicApplication app;
	private ProgressDialog progressDialog;
	UserSession session;
	EditText noteEditText;
	TextView searchingText;
	/**
	 * The text of the last search, stored just before its request is sent.
	 */
	String keyword;
	// 好友列表
	private ListView friendListView;
	// 好友列表的adapter
	FriendAdapter adapter;
	// 好友列表
	ArrayList<FriendBean> friends;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_contact);
		app = PlayMusicApplication.getInstance();
		session = UserSession.getInstance(this);
		// Must exist before initViews, because the adapter is built around this same list
		// instance.
		friends = new ArrayList<FriendBean>();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Timer timer = new Timer();
		// Runs AddContactShowKeyboardTask once, 200 ms after each resume, on the Timer's own
		// background thread; each resume creates a new Timer.
		timer.schedule(new AddContactShowKeyboardTask(this), 200);
	}

	//初始化布局控件
	private void initViews() {
		// 返回按钮
		findViewById(R.id.commom_back_btn).setOnClickListener(this);
		// 搜索按钮
		findViewById(R.id.search_text).setOnClickListener(this);
		noteEditText = (EditText) findViewById(R.id.edit_note);
		searchingText = (TextView) findViewById(R.id.search_running);
		// 好友列表
		friendListView = (ListView) findViewById(R.id.firend_listview);
		adapter = new FriendAdapter(this, friends);
		friendListView.setAdapter(adapter);
		friendListView.setOnItemClickListener(this);
		// Two click paths: taps on whole rows go to onItemClick, and the adapter's own friend
		// clicks go to ContactItemClickListener.
		adapter.setOnFriendClickListener(new ContactItemClickListener(this));
		noteEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.commom_back_btn:
			finish();
			break;
		case R.id.search_text:
			String userName = noteEditText.getText().toString();
			// An empty field sends no request and shows the search_title toast instead.
			if (!"".equals(userName)) {

				AppLogger.info(TAG, "alex.....name=" + userName+ " userid=" + session.getUserId());
				// Searching for one's own id stops here with a toast, before any request is made.
				if(userName.equals(session.getUserId())){
					
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.not_add_myself), Toast.LENGTH_SHORT).show();
					return;
				}else{
				// 判断该用户是否已经添加了好友
				int after_size = app.friendList.size();
				// Linear scan of the shared friendList; an fid equal to the typed text shows
				// has_friend and sends nothing.
				for (int i = 0; i < after_size; i++) {
					if (app.friendList.get(i).getFid()
							.equals(userName)) {
						Toast.makeText(
								getApplicationContext(),
								getResources().getString(
										R.string.has_friend),
								Toast.LENGTH_SHORT).show();
						return;
					}
				}}
				searchingText.setText(getResources().getString(R.string.search_running));
				searchingText.setVisibility(View.VISIBLE);
				keyword = userName;
				// Request body is JSON with the keyword and the session token, for example keyword
				// "10086" plus the token string.
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("keyword", keyword);
				params.put("token", UserSession.getInstance(this).getToken());
				Gson gson = new Gson();
				String json = gson.toJson(params);
				searchFriend(json.toString());
			} else {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.search_title), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	public void searchFriend(String json){
		ApiClient.post(this, "/api.php?m=Feeling&a=friend", json, new SearchFriendsResponseHandler(this));	
	}
	
	/**
	 * The own-id test uses friendUid, but the duplicate test compares each friend's fid with the
	 * text currently in the search field.
	 */
	public void addFriend(String friendUid, String extraRemarkName) {
		if (!friendUid.equals(session.getUserId())) {
			int after_size = app.friendList.size();
			for (int i = 0; i < after_size; i++) {
				if (app.friendList.get(i).getFid().equals(noteEditText.getText().toString())) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.has_friend), Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// Outside touches cannot dismiss the dialog; it is handed to the thread below.
			progressDialog = new ProgressDialog(AddContactActivity.this);
			progressDialog.setMessage(getResources().getString(R.string.Is_sending_a_request));
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			// 向好友提交请求
			AddContactThread4 thread4 = new AddContactThread4(AddContactActivity.this, friendUid, progressDialog);
			// The request runs on a thread, which then closes the dialog, tells its outcome and
			// closes this screen.
			thread4.start();
		} else {
			// Adding oneself shows cannot_add_friend_my and makes no request.
			ShowToast.showToast(this, R.string.cannot_add_friend_my);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Position indexes friends directly; the list view has no header rows added here.
		FriendBean bean = friends.get(position);
		// form here to database check is have user record or no,
		// if have no record, to create a new record for this user.
		boolean switch_state = false;
		List<ChatMessageRecord> recordList = DataSupport.where("my_uid=? and uid=?",
				session.getUserId(), bean.getFid()).find(
				ChatMessageRecord.class);
		// TextUtils.equals tolerates a null uid; any record whose uid matches counts as an
		// existing conversation.
		if (recordList.size() > 0) {
			for (int i = 0; i < recordList.size(); i++) {
				if (TextUtils.equals(recordList.get(i).getUid(), bean.getFid())) {
					switch_state = true;
					break;
				}
			}
		}
		// Only when no record exists is one saved with the friend's profile fields, so repeated
		// taps do not create more rows for the same pair.
		if (!switch_state) {
			ChatMessageRecord record = new ChatMessageRecord();
			record.setMy_uid(session.getUserId());
			record.setUid(bean.getFid());
			record.setSignature(bean.getSignature());
			record.setSex(bean.getSex());
			record.setDevice_thumb(bean.getDeviceImg());
			record.setHead_img(bean.getHeadImg());
			record.setNickname(bean.getNickName());
			record.save();
		}
		Intent intent = new Intent(this, ChatActivity.class);
		intent.putExtra("bean", bean);
		// chatType 1 is what this screen passes with the FriendBean to ChatActivity.
		intent.putExtra("chatType", 1);
		startActivity(intent);
	}

}
