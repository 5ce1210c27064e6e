/*
 * Loads a list of user profile changes awaiting review and uploads the review decisions.
 * loadAuditList posts the token, a page size of 30 and an optional keyword to the audit list
 * endpoint, with AuditListResponseHandler receiving the result. prepareAuditUpload reads the
 * entries held in the application's auditList, builds one upload entry per user with rejected
 * fields blanked and rejected images removed, and hands them to uploadAuditList, whose handler
 * also receives that list. The loading dialog, keyword, refreshing flag and scroll position are
 * shared by these methods and the listener objects.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.galledex.adapter.AuditListAdapter;
import com.galledex.beans.AuditList;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.DialogUtils;
import com.galledex.utils.UserSession;
import com.galledex.views.RreshListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AuditActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, RreshListView.OnRefreshListener {

	private static final String TAG = "AuditActivity";

	RreshListView listView;
	AuditListAdapter adapter;
	private UserSession session;
	PlayMusicApplication app;
	// 分页本页拿到的页数
	private int page = 1;
	// 分页参数
	private int pageSize = 10;
	// 最后显示的条目的索引
	private int lastVisibleItem = 0;
	// 对话框
	Dialog loadingDialog = null;
	// 关键字
	String keyword = "";
	// 正在下拉刷新数据
	boolean refreshing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audit);
		app = PlayMusicApplication.getInstance();
		session = UserSession.getInstance(this);
		// 初始化进度对话框
		loadingDialog = DialogUtils.createLoadingDialog(this, R.string.activity_loading);
		initViews();
		loadAuditList();
	}

	private void initViews() {
		// The search field and button live in a header row inflated without a parent.
		View view = LayoutInflater.from(this)
				.inflate(R.layout.audit_head, null);

		EditText editText = (EditText) view.findViewById(R.id.edit_note);
		TextView search = (TextView) view.findViewById(R.id.search);

		listView = (RreshListView) findViewById(R.id.list); // 拿到listView;

		// The header is added before setAdapter, which older Android versions require.
		listView.addHeaderView(view);
		// 初始化属性,分配adapter
		adapter = new AuditListAdapter(this);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(this);

		TextView backView = (TextView) findViewById(R.id.back);
		backView.setOnClickListener(new AuditFinishClickListener(this));
		TextView commit = (TextView) findViewById(R.id.audit_commit);
		// The commit control goes through AuditReloadClickListener.
		commit.setOnClickListener(new AuditReloadClickListener(this));

		// Both the editor action and the search button receive the same EditText to read the
		// keyword from.
		editText.setOnEditorActionListener(new SearchEditorActionListener2(
				this, editText));
		search.setOnClickListener(new SearchClickListener(this, editText));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Sends the token with page_size 30, and the keyword only when it is non-empty; an empty
	 * keyword leaves that key out of the JSON.
	 */
	public void loadAuditList() {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", session.getToken());
		params.put("page_size", 30);
		if (!keyword.equals("")) {
			params.put("keyword", keyword);
		}
		// 显示加载数据的对话框
		if (null != loadingDialog) {
			// This path shows the dialog even while refreshing; prepareAuditUpload is the one that
			// checks the flag.
			loadingDialog.show();
		}
		Gson gson = new Gson();
		String json = gson.toJson(params);
		ApiClient.post(this, "/api.php?m=feeling&a=getAuditList", json.toString(),
				new AuditListResponseHandler(this));
	}

	/**
	 * For every auditList entry, the uid is copied, and nickname, signature and head_img are set
	 * to "" when their state is "1"; otherwise they stay as a fresh AuditInfo has them. The state
	 * strings and bg_img list must not be null, since equals is called on them and the list is
	 * copied.
	 */
	final void prepareAuditUpload() {
		// 显示一个进度对话框
		if (loadingDialog != null) {
			if (!refreshing)
				loadingDialog.show();
		}

		// 准备上传的数据
		ArrayList<AuditList.AuditInfo> list = new ArrayList<AuditList.AuditInfo>();
		for (int i = 0; i < app.auditList.size(); i++) {
			AuditList.AuditInfo info = app.auditList.get(i);
			AuditList.AuditInfo upinfo = new AuditList.AuditInfo();
			upinfo.setUid(info.getUid());
			if (app.auditList.get(i).getNickname_state().equals("1")) {
				upinfo.setNickname(""); 
			}
			if (info.getSignature_state().equals("1")) {
				upinfo.setSignature(""); 
			}
			if (info.getHead_img_state().equals("1")) {
				upinfo.setHead_img(""); 
			}
			// upinfo gets its own copy of the images, walked from the end so that a removal shifts
			// no index still to be tested.
			upinfo.setBg_img(new ArrayList<String>(info.getBg_img()));
			// Images 0 to 4 are removed when their own state is "1" and kept otherwise; any image
			// at index 5 or above is kept. Example: three images with bg_img1_state "1": j=2 is
			// kept, j=1 is removed, j=0 is kept, which leaves the list as image 0 then image 2.
			for (int j = info.getBg_img().size() - 1; j >= 0; j--) {
				if (j == 0) {
					if (!info.getBg_img0_state().equals("1")) {
						upinfo.getBg_img().set(j, info.getBg_img().get(j));
					} else {
						upinfo.getBg_img().remove(j);
					}
				} else if (j == 1) {
					if (!info.getBg_img1_state().equals("1")) {
						upinfo.getBg_img().set(j, info.getBg_img().get(j));
					} else {
						upinfo.getBg_img().remove(j);
					}
				} else if (j == 2) {
					if (!info.getBg_img2_state().equals("1")) {
						upinfo.getBg_img().set(j, info.getBg_img().get(j));
					} else {
						upinfo.getBg_img().remove(j);
					}
				} else if (j == 3) {
					if (!info.getBg_img3_state().equals("1")) {
						upinfo.getBg_img().set(j, info.getBg_img().get(j));
					} else {
						upinfo.getBg_img().remove(j);
					}
				} else if (j == 4) {
					if (!info.getBg_img4_state().equals("1")) {
						upinfo.getBg_img().set(j, info.getBg_img().get(j));
					} else {
						upinfo.getBg_img().remove(j);
					}
				}

			}
			list.add(upinfo);
		}

		uploadAuditList(list);
	}

	/**
	 * The JSON holds the token and the whole entry list; the same list also goes to the response
	 * handler.
	 */
	public void uploadAuditList(ArrayList<AuditList.AuditInfo> infoList) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("token", session.getToken());
		params.put("list", infoList);
		Gson gson = new Gson();
		String json = gson.toJson(params);
		ApiClient.post(this, "/api.php?m=feeling&a=uploadAuditList",
				json.toString(), new AuditUploadResponseHandler(this, infoList));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// listView的最后一条item <= 当前item的索引 + listview可以显示的最大条目
		pageSize = visibleItemCount;
		// Example: first visible 5 with 8 visible gives lastVisibleItem 12, and pageSize becomes
		// 8.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 不忙的状态表示没有滑动listview
		int maxCount = adapter.getCount() - 1 + 1;
		if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem == maxCount) {
			// listView滑到了最底部,直接加一页数据
			page++;
			loadAuditList();
		}

	}

	@Override
	public void onRefresh() {
		// While this flag is true, prepareAuditUpload does not show the loading dialog.
		refreshing = true;
		loadAuditList();
	}
}
