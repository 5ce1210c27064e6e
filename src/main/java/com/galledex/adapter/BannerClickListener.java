/*
 * When a mall banner image is tapped, starts the in-app web view activity with the banner's jump
 * URL in the "URL" extra. It uses the context the holder saved in createView.
 */
package com.galledex.adapter;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.MallWebView;
import com.galledex.bean.MallBean;

class BannerClickListener implements View.OnClickListener {
	final BannerViewHolder holder;
	final MallBean.BannerList banner;

	BannerClickListener(BannerViewHolder holder, MallBean.BannerList banner) {
		this.holder = holder;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
    	Intent in = new Intent(holder.context, MallWebView.class);
			in.putExtra("URL", banner.getJump_url());
    	holder.context.startActivity(in);
	}

}
