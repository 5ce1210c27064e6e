/*
 * Shows in a grid the device list passed in the "toys" intent extra. The title depends on whether
 * the "uid" extra is the signed-in user's own id. Back clicks go to ToyFinishClickListener and
 * item clicks to ToyItemClickListener.
 */
package com.galledex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.galledex.adapter.DeviceAdapter;
import com.galledex.beans.UserInfo;
import com.galledex.hackbuteer.R;
import com.galledex.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ToyActivity extends SwipeBackActivity{
	
	
	private GridView gridView;
	private DeviceAdapter toyAdapter;
	List<UserInfo.DeviceInfos> toys ;
	private String uid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_toy);
		toys = new ArrayList<UserInfo.DeviceInfos>();
		Intent intent = getIntent();
		// Replaces the list built on the line above with whatever the extra holds.
		toys = (List<UserInfo.DeviceInfos>) intent.getSerializableExtra("toys");
		uid = intent.getStringExtra("uid");
		gridView = (GridView) findViewById(R.id.toy_gridview);
		toyAdapter = new DeviceAdapter(this, toys);
		gridView.setAdapter(toyAdapter);
		TextView textView = (TextView) findViewById(R.id.back);
		textView.setOnClickListener(new ToyFinishClickListener(this));
		TextView title = (TextView) findViewById(R.id.toy_title);
		// Your own devices get toy_activity_title and anyone else's get toy_activity_title2; uid
		// must be present, since equals is called on it.
		if(uid.equals(UserSession.getInstance(this).getUserId())){
			title.setText(getResources().getString(R.string.toy_activity_title));
		}else{
			title.setText(getResources().getString(R.string.toy_activity_title2));
		}
		gridView.setOnItemClickListener(new ToyItemClickListener(this));
	}

	
}
