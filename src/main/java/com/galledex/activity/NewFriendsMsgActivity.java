/*
 * Shows the friend applications held by the application object, newest first, in a list with an
 * empty-state label. initView builds the adapter around applyList and then calls
 * loadFriendApplies, which refills that same list in place before notifying the adapter. A tap
 * turns the tapped application into a FriendBean, makes sure a ChatMessageRecord exists for that
 * pair of ids, and opens ChatActivity. A long press offers to delete the stored applications from
 * that sender. The suppressItemClick flag links the two handlers so that a long press does not
 * also open the chat.
 */
package com.galledex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galledex.adapter.NewFriendsMsgAdapter;
import com.galledex.db.ChatMessageRecord;
import com.galledex.db.FriendApplyBean;
import com.galledex.db.FriendBean;
import com.galledex.dialog.ConfirmDialog;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppLogger;
import com.galledex.utils.UserSession;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class NewFriendsMsgActivity extends SwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private static final String LOG_TAG = "NewFriendsMsgActivity";
	private ListView listView;
	private static final int TYPE_1 = 1;
	private static final int TYPE_2 = 2;
	private static final int TYPE_3 = 3;
	private static final int TYPE_4 = 4;

	UserSession userInfo;

	private TextView emptyView;
	NewFriendsMsgAdapter adapter;

	List<FriendApplyBean> applyList;

	PlayMusicApplication app;
	private boolean suppressItemClick; // 长按item的时候，不触发Click事件,true 不会触发Click事件

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_friends_msg);
		userInfo = UserSession.getInstance(this);
		findViewById(R.id.commom_back_btn).setOnClickListener(this);
		initView();

	}

	private void initView() {

		// friendList is filled only by convertToFriends, which appends to it.
		friendList = new ArrayList<>();
		app = PlayMusicApplication.getInstance();
		applyList = new ArrayList<FriendApplyBean>();

		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemLongClickListener(this);
		listView.setOnItemClickListener(this);
		emptyView = (TextView) findViewById(R.id.have_no_message);
		adapter = new NewFriendsMsgAdapter(this, applyList);
		listView.setAdapter(adapter);

		adapter.setListener(new FriendApplyClickListener(this));

		loadFriendApplies();

	}

	private void loadFriendApplies() {
		// 获得所有的好友申请消息
		applyList.clear();
		// applyList is cleared and refilled rather than replaced, so the list handed to the
		// adapter in initView stays the one being shown.
		applyList.addAll(app.getApplyList());
		// 排序
		Collections.sort(applyList, new Comparator<FriendApplyBean>() {
			@Override
			public int compare(FriendApplyBean lhs, FriendApplyBean rhs) {
				// Orders by time, largest first: for times 5 and 9, compare(5, 9) returns 1, so 9
				// comes before 5. Equal times return 0 and keep their order, since
				// Collections.sort is stable.
				return rhs.getTime() > lhs.getTime() ? 1 : (rhs.getTime() < lhs.getTime() ? -1 : 0);
			}
		});

		// On an empty list the empty view is shown; the adapter is always notified.
		if (applyList.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
		// 刷新申请列表
		adapter.notifyDataSetChanged();

		AppLogger.d(LOG_TAG, "alex....好友申请数量:" + applyList.size() + "");

	}

	private List<FriendBean> friendList;

	// 申请好友消息列表转好友列表
	private void convertToFriends() {
		// Appends one FriendBean per application without clearing friendList, so a second call
		// adds the same friends again. A sex string that is not a base-10 integer makes parseInt
		// throw.
		if (applyList.size() > 0) {
			for (int i = 0; i < applyList.size(); i++) {
				FriendBean bean = new FriendBean();
				bean.setDeviceImg(applyList.get(i).getDevice_thumb());
				bean.setSignature(applyList.get(i).getSignature());
				bean.setSex(Integer.parseInt(applyList.get(i).getSex()));
				bean.setFid(applyList.get(i).getFid());
				bean.setHeadImg(applyList.get(i).getHeadImg());
				bean.setUserId(userInfo.getUserId());
				bean.setNickName(applyList.get(i).getNickname());
				friendList.add(bean);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.commom_back_btn:
				finish();
				break;
		}
	}

	/**
	 * 添加好友
	 *
	 * @param toUid
	 */
	public void addFriend(final String toUid) {
		AppLogger.d(LOG_TAG, "alex...AddContact()...添加好友");

		Map<String, String> params = new HashMap<String, String>();

		params.put("to_uid", toUid);
		params.put("token", UserSession.getInstance(this).getToken());
		// The parameters are sent as one JSON object with the keys to_uid and token, and the reply
		// goes to NewFriendsAddFriendCallback, built with this activity.
		ApiClient.request(this, "/api.php?m=feeling&a=addFriend", new Gson().toJson(params).toString(), new NewFriendsAddFriendCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

		// onItemLongClick sets this flag and returns false, leaving the event unconsumed, so the
		// click that ends the same touch arrives here. The flag is consumed once and cleared.
		if (suppressItemClick) {
			suppressItemClick = false;
			return;
		} else {

			FriendApplyBean bean = applyList.get(position);
			FriendBean mBean = new FriendBean();
			mBean.setDeviceImg(bean.getDevice_thumb());
			mBean.setSignature(bean.getSignature());
			// The tapped application is copied field by field into the FriendBean that
			// ChatActivity receives. A sex value that is not an integer throws here as well.
			mBean.setSex(Integer.parseInt(bean.getSex()));
			mBean.setFid(bean.getFid());
			mBean.setHeadImg(bean.getHeadImg());
			mBean.setUserId(userInfo.getUserId());
			mBean.setNickName(bean.getNickname());

			//查询是否有保存此好友的聊天记录
			List<ChatMessageRecord> msgList = DataSupport.where("my_uid=? and uid=?", userInfo.getUserId(), mBean.getFid()).find(ChatMessageRecord.class);
			boolean isHave = false;
			if (msgList.size() > 0) {
				for (int i = 0; i < msgList.size(); i++) {
					if (msgList.get(i).getUid().equals(mBean.getFid())) {
						isHave = true;
					}
				}
			}
			// A record is saved only when no stored record for this user has the sender's fid, so
			// opening the same chat again adds no duplicate.
			if (!isHave) {

				ChatMessageRecord messageRecord = new ChatMessageRecord();
				messageRecord.setMy_uid(userInfo.getUserId());
				messageRecord.setUid(mBean.getFid());
				messageRecord.setSignature(mBean.getSignature());
				messageRecord.setSex(mBean.getSex());
				messageRecord.setDevice_thumb(mBean.getDeviceImg());
				messageRecord.setHead_img(mBean.getHeadImg());
				messageRecord.setNickname(mBean.getNickName());
				messageRecord.save();
			}

			Intent intent = new Intent(NewFriendsMsgActivity.this, ChatActivity.class);
			intent.putExtra("bean", mBean);
			intent.putExtra("chatType", 1);
			startActivity(intent);

		}

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		suppressItemClick = true;
		final FriendApplyBean mBean = applyList.get(position);
		ConfirmDialog dialog = new ConfirmDialog(NewFriendsMsgActivity.this, R.style.dialog, getResources().getString(R.string.delect_chat_message_tv));
		dialog.setChoiceListener(new FriendApplyDeleteListener(NewFriendsMsgActivity.this, mBean));
		dialog.setConfirmListener(new ConfirmDialog.IConfirmDialog() {

			@Override
			public void onConfirm(View view) {
				// Removes every stored application whose uid matches this sender, then reruns
				// loadFriendApplies to refill the list, toggle the empty label and redraw.
				DataSupport.deleteAll(FriendApplyBean.class, "uid=?", mBean.getUid() + "");
				loadFriendApplies();
			}
		});
		dialog.show();
		return false;
	}



	Handler handler = new NewFriendsMessageHandler(this);

}
