/*
 * An Android screen that lists people returned by a server search, with a header row for signing
 * in, a drop-down of friend categories and a pull-to-refresh list. onCreate builds the lists and
 * loading dialog, wires the views, then requests the people for pageType and the category list.
 * Results go to handler objects built with this activity; the shared lists feed the adapters and
 * the click handlers. Tapping a row opens a chat, and the adapter's add button starts a friend
 * request on a separate thread.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.adapter.CategoryAdapter;
import com.galledex.adapter.SearchFriendAdapter;
import com.galledex.beans.FriendsCategory;
import com.galledex.beans.SearchFriend;
import com.galledex.db.ChatMessageRecord;
import com.galledex.db.FriendBean;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.DialogUtils;
import com.galledex.utils.ShowToast;
import com.galledex.utils.UserSession;
import com.galledex.views.RreshListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Acts as its own listener for view clicks, list item clicks, the adapter's add-friend callback
 * and the list's pull-to-refresh.
 */
public class SearchFriendsActivity extends SwipeBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener, SearchFriendAdapter.OnAddFriendListener, RreshListView.OnRefreshListener{
	private TextView backText;
	UserSession session;
	
	/**
	 * Category list shown in the drop-down; the popup stays closed while it is empty.
	 */
	List<FriendsCategory.FriendsCategoryList> friendsCategories;
	TextView searchListText;
	
	RreshListView friendsListView;
	SearchFriendAdapter friendsAdapter;
	
	RelativeLayout searchHeaderLayout;
	
	private View groupPopupView;
	private ListView groupListView;
	PopupWindow groupPopup;
	
	private String keyword, currentKeyword;
	
	/**
	 * Backing list of the list adapter, created before initViews so the adapter receives a
	 * non-null list.
	 */
	List<SearchFriend.SearchFriendList> searchResults;
	/**
	 * People indexed by the click handlers; it starts empty, so taps before it is filled would
	 * fail the index lookup.
	 */
	List<FriendBean> friendBeans;
	
	private ProgressDialog progressDialog;
	ImageView arrowImage;
	
	Dialog loadingDialog = null;
	
	/**
	 * Search type sent to the server; only type 1 keeps the sign-in header visible.
	 */
	int pageType = 1;
	
	Dialog signInDialog = null;
	
	/**
	 * Set by onRefresh so a pull-to-refresh request does not also show the full-screen loading
	 * dialog.
	 */
	boolean isRefreshing = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_friends);
		
		session = UserSession.getInstance(this);
		
		// Created once and reused by every loadFriendsByType call.
		loadingDialog = DialogUtils.createLoadingDialog(this, R.string.activity_loading);
		
		friendsCategories = new ArrayList<FriendsCategory.FriendsCategoryList>();
		searchResults = new ArrayList<SearchFriend.SearchFriendList>();
		friendBeans = new ArrayList<FriendBean>();
		
		initViews();
		
		// Both requests run at once, each with its own handler, so their replies may arrive in
		// either order.
		loadFriendsByType(pageType);
		loadFriends();
	}
	
	private void initViews() {
		backText = (TextView) findViewById(R.id.activity_search_friends_back);
		backText.setOnClickListener(this);
		
		searchListText = (TextView) findViewById(R.id.search_friends_list_tv);
		searchListText.setOnClickListener(this);

		// Inflated without a parent because addHeaderView attaches it to the list.
		View headView = LayoutInflater.from(this).inflate(R.layout.search_friend_head, null);
		searchHeaderLayout = (RelativeLayout) headView.findViewById(R.id.search_friends_relat);
		searchHeaderLayout.setOnClickListener(this);
		
		friendsListView = (RreshListView) findViewById(R.id.search_friends_list);
		friendsListView.addHeaderView(headView);
		friendsListView.setonRefreshListener(this);
		friendsAdapter = new SearchFriendAdapter(this, searchResults);
		friendsListView.setAdapter(friendsAdapter);
		
		friendsAdapter.setListener(this);
		friendsListView.setOnItemClickListener(this);
		
		arrowImage = (ImageView) findViewById(R.id.search_friends_arrow);
		arrowImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_search_friends_back:
			finish();
			break;
		// The text and the arrow open the same popup, both anchored below the text.
		case R.id.search_friends_list_tv:
			showGroupPopup(searchListText);
			break;
		case R.id.search_friends_arrow:
			showGroupPopup(searchListText);
			break;
		case R.id.search_friends_relat:
			signIn();
			break;

		default:
			break;
		}
	}
	
	public void signIn() {
		// The body is JSON holding only the token, e.g. {"token":"abc"}.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("token", session.getToken());
		
		Gson gson = new Gson();
		String param = gson.toJson(params).toString();
		// A fresh dialog each call; the field keeps only the latest one.
		signInDialog = DialogUtils.createLoadingDialog(this, R.string.signin_dialog);
		signInDialog.show();
		ApiClient.requestSignIn(this, param, new SearchFriendsAddResponseHandler(this));
	}
	
	public void loadFriends() {
		// Hides the sign-in header for any type other than 1.
		if (pageType != 1) {
			searchHeaderLayout.setVisibility(View.GONE);
		}
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("token", session.getToken());
		
		Gson gson = new Gson();
		String param = gson.toJson(params).toString();
		ApiClient.requestFriendCategories(this, param, new SearchFriendsCategoryResponseHandler(this));
	}
	
	public void loadFriendsByType(int type) {
		if (type != 1) {
			searchHeaderLayout.setVisibility(View.GONE);
		}
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		// With type 1 the body becomes {"token":"abc","type":1}.
		params.put("token", session.getToken());
		params.put("type", type);
		
		Gson gson = new Gson();
		String param = gson.toJson(params).toString();

		if (!isRefreshing) {
			loadingDialog.show();
		}
		// The handler receives the type, so it knows which request its reply answers.
		ApiClient.requestFriendsByType(this, param, new SearchFriendsResultResponseHandler(this, type));

	}
	
	private void showGroupPopup(View view) {
		// Categories have not arrived yet, so there is nothing to show.
		if (friendsCategories.size() == 0) {
			return;
		}
		
		// The popup and its adapter are built on the first show and reused afterwards.
		if (groupPopup == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            groupPopupView = inflater.inflate(R.layout.group_list, null);
            groupListView = (ListView) groupPopupView.findViewById(R.id.lvGroup);
            
            CategoryAdapter adapter = new CategoryAdapter(this, friendsCategories);
            groupListView.setAdapter(adapter);
            // The 240 by 336 size is replaced at once by wrap-content on both axes.
            groupPopup = new PopupWindow(groupPopupView, 240, 336);
            groupPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            groupPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
           
        }
		
		arrowImage.setBackgroundResource(R.mipmap.search_friends_arrow_up);
			
		groupPopup.setFocusable(true);
		groupPopup.setOutsideTouchable(true);
		// PopupWindow needs a background drawable for outside touches to dismiss it.
		groupPopup.setBackgroundDrawable(new BitmapDrawable());

		groupPopup.showAsDropDown(view);
			
		// Dims the activity window to 60% opacity while the popup is open.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.6f;
		getWindow().setAttributes(lp);
			
		// Both listeners are set again on every show.
		groupPopup.setOnDismissListener(new SearchFriendsDismissListener(this));
			
		groupListView.setOnItemClickListener(new SearchFriendsCategoryClickListener(this));
	}
	
	@Override
	public void onRefresh() {
		isRefreshing = true;
		loadFriendsByType(pageType);
	}

	@Override
	public void onAddFriendClick(int position) {
		// The adapter's position indexes friendBeans directly, with no header offset.
		FriendBean bean = friendBeans.get(position);
		sendFriendRequest(bean.getFid(), bean.getNickName());
	}
	
	/**
	 * 发送好友请求
	 * 
	 * @param id
	 */
	public void sendFriendRequest(final String id, final String nickname) {
		// Replaces any earlier dialog in the field; the thread is given this instance to close.
		progressDialog = new ProgressDialog(this);
		String stri = getResources().getString(
				R.string.Is_sending_a_request);
		progressDialog.setMessage(stri);
		// The user cannot close it by tapping outside while the request runs.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		// The request runs on its own thread, which closes the dialog and tells its outcome.
		new AddContactThread3(this, id, progressDialog).start();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//说明：search_friend_head在ListView中占一个ID位置
		if (position < 2) {
			return;
		}
		// Tapping position 2 selects friendBeans[0], position 3 selects friendBeans[1], and so on.
		FriendBean bean = friendBeans.get(position - 2);
		// Opening a chat with oneself is refused with a toast.
		if (bean.getFid().equals(session.getUserId())) {
			ShowToast.showToast(this, R.string.canont_with_meaage_my);
		} else {
			// LitePal query for chat records owned by the current user with this person.
			List<ChatMessageRecord> data = DataSupport
					.where("my_uid=? and uid=?", session.getUserId(),
							bean.getFid())
					.find(ChatMessageRecord.class);
			boolean flag = false;
			if (data.size() > 0) {
				for (int i = 0; i < data.size(); i++) {
					if (data.get(i).getUid()
							.equals(bean.getFid())) {
						flag = true;
					}
				}
			}
			// A record is saved only when none exists, so repeated taps do not create duplicates.
			if (!flag) {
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
			Intent chatIntent = new Intent(this,
					ChatActivity.class);
			// ChatActivity receives the person as "bean" and chatType 1.
			chatIntent.putExtra("bean", bean);
			chatIntent
					.putExtra("chatType", 1);
			startActivity(chatIntent);
		}
	}
}
