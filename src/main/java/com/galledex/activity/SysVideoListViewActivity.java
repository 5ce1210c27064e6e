/*
 * Lists the device's videos, read through Mp3Dao.queryVideos. If there is at least one video, the
 * list is shown through MovieListAdapter; otherwise a not-found view is shown that opens
 * InteractionHelpActivity. Tapping a row starts PlayMovieActivity with the chosen item, the whole
 * list and the position. A long press asks for confirmation and hands the item, its MediaStore
 * where clause and its file to DeleteVideoClickListener.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.galledex.adapter.MovieListAdapter;
import com.galledex.beans.Mp4Info;
import com.galledex.databese.Mp3Dao;
import com.galledex.hackbuteer.R;
import com.galledex.utils.AppLogger;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 系统视频的列表界面
 */
public class SysVideoListViewActivity extends SwipeBackActivity implements
		View.OnClickListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{
	

	private static final String TAG = "SysVideoActivity";
	
	//视频播放列表
	ListView listView;
	
	//适配器
	MovieListAdapter adapter;
	
	//返回按钮
	private View backView;
	
	//未扫描到视频View
	private View notFoundView;
	//视频列表View
	private View videoContainer;
	
	//更多按钮View
	private View loadMoreView;
	
	//更多图标
	private Button moreButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppLogger.error(TAG, "alex...SysVideoListViewActivity...onCreate.");
		
		setContentView(R.layout.activity_sys_video_list_view);
		
		//初始化View
		initViews();
		
		// initViews must run before this, and the list must be loaded before
		// updateVideoVisibility, which gives it to the adapter.
		Mp3Dao dao = new Mp3Dao(this);
		
		//获取视频列表
		videoList = dao.queryVideos();
		
		//绑定监听器
		bindListeners();
		
		
		//是否显示列表
		boolean isShowList = videoList.size() > 0;
		
		updateVideoVisibility(isShowList);
		
	}//end method.
	
	/**
	 * 初始化视图
	 */
	private void initViews(){
		//返回按钮
		backView = findViewById(R.id.sysytem_video_back);
		
		//未发现视频View
		notFoundView = findViewById(R.id.not_find_video);
		
		//视频列表View
		videoContainer = findViewById(R.id.system_video_view_visibility);
		
		//视频列表
		listView = (ListView)findViewById(R.id.listview_interaction_video);
		
		//更多按钮
		loadMoreView = getLayoutInflater().inflate(R.layout.loadmore, null);
		moreButton = (Button)loadMoreView.findViewById(R.id.moreButton);
		
	}//end method.
	
	
	
	/**
	 * Needs the views found by initViews; called before that, each setter here would hit a null
	 * field.
	 */
	private void bindListeners(){
		
		//注册监听器
		backView.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		notFoundView.setOnClickListener(this);
		
		//注册监听器
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		
		
		
	}//end method.
	
	
	//视频列表
	List<Mp4Info> videoList = null;
	
	/**
	 * 更新视频的显示
	 * @param show
	 */
	private void updateVideoVisibility(boolean show){
		//所有的View都隐藏掉
		videoContainer.setVisibility(View.GONE);
		// Both views are hidden first, so exactly one of them ends up visible.
		notFoundView.setVisibility(View.GONE);
		
		//是否显示列表
		boolean isShowList = show;
				
		
		if(isShowList){
			videoContainer.setVisibility(View.VISIBLE);
			
			//填充数据
			adapter = new MovieListAdapter(SysVideoListViewActivity.this, videoList);
			
			// A new adapter over the current videoList is built on each call.
			listView.setAdapter(adapter);
		}else {
			//显示未扫描到视频
			notFoundView.setVisibility(View.VISIBLE);
		}
		
		
	}//end method.
	

	@Override
	public void onClick(final View v) {
		// Any other view id falls through the switch and does nothing.
		switch(v.getId()){
		//返回按钮
		case R.id.sysytem_video_back:
			finish();
			break;
		//去看看
		case R.id.not_find_video:
			Intent intent = new Intent(this,InteractionHelpActivity.class);
			startActivity(intent);
			break;
		
		}
	}//end method.
	

	/** 
	 * 播放视频列表
	 */ 
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position comes from the adapter built over this same list, so it indexes videoList
		// directly.
		if(videoList != null){
			Intent intent = new Intent(this,PlayMovieActivity.class);
			
			intent.putExtra("listmp4", videoList.get(position));
			// The cast throws ClassCastException at runtime if the list type returned by the dao
			// is not Serializable.
			intent.putExtra("list4", (Serializable)videoList);
			//播放的位置
			intent.putExtra("listposition", position);
			
			// EXCLUDE_FROM_RECENTS keeps the started player out of the recent-apps list.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			startActivity(intent);
		}
	}
	
	//长按删除视频
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		//要删除的Mp4Info
		final Mp4Info item = videoList.get(position);
		
		ContentResolver mContentResolver = getContentResolver();
		//系统视频的Uri
		final Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		// Matches the MediaStore row by the item's id; it is built here but used only if the user
		// confirms.
		final String where  = "_ID = '" + item.getId() + " '";
		// The file to delete comes from the item's url path.
		final File file = new File(item.getUrl());
		
		String msg_title = getResources().getString(R.string.interaction_alter_tile);
		String msg_content =getResources().getString(R.string.interaction_alter_message);
		String msg_ok = getResources().getString(R.string.interaction_alter_ok);
		String msg_cancel = getResources().getString(R.string.interaction_alter_cancel);
		
		//Dialog监听器
		DeleteVideoClickListener deleteVideoClickListener = new DeleteVideoClickListener(
				this,item,mContentResolver,uri,where,file);
		CancelDialogClickListener3 cancelListener = new CancelDialogClickListener3(
				this);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
		.setTitle(msg_title)
		.setMessage(msg_content)
		.setPositiveButton(msg_ok,deleteVideoClickListener)
		.setNegativeButton(msg_cancel,cancelListener);
		
		//显示视频Dialog
		builder.create().show();
		
		// Returning true consumes the long press, so the normal item click does not also fire.
		return true;
	}
	
}
