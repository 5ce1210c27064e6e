/*
 * Shows model.products at once and asks the server for the list in the background, passing the
 * reply to ProductListCallback. Item taps go to ProductItemClickListener, and showLoadError shows
 * the network error toast.
 */
package com.galledex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galledex.adapter.ProductAdapter;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.ShowToast;

/**
 * The products to look at without a toy ("just look at these" on the search screen): the shared
 * product list, refreshed from the server (getDevice); a tapped product becomes the session's
 * device and opens the main screen.
 */
public class ProductListActivity extends SwipeBackActivity implements View.OnClickListener {

	PlayMusicApplication model;

	ProductAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_list);
		model = PlayMusicApplication.getInstance();
		findViewById(R.id.tvBack).setOnClickListener(this);
		ListView listView = (ListView) findViewById(R.id.listView);
		// The adapter wraps the application's shared list, so until the reply arrives it shows
		// whatever an earlier load left there, possibly nothing.
		adapter = new ProductAdapter(this, model.products);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProductItemClickListener(this));
		// No parameters are sent; the callback gets this screen so it can update it.
		ApiClient.request(this, "/api.php?m=feeling&a=getDevice", null, new ProductListCallback(this));
	}

	/** 获取产品列表失败 */
	final void showLoadError() {
		ShowToast.showToast(this, R.string.network_anomalies);
	}

	@Override
	public void onClick(View v) {
		// The back text is the only view registered, so any click here just closes the screen.
		finish();
	}
}
