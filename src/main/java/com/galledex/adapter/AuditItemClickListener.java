/*
 * Opens the personal home page of the person behind an audit entry when its view is tapped. The
 * entry's uid goes in the "uid" extra, and the activity is started from the adapter's context.
 */
package com.galledex.adapter;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.PersonalHomePage;
import com.galledex.beans.AuditList;

class AuditItemClickListener implements View.OnClickListener {
	final AuditListAdapter holder;
	final AuditList.AuditInfo info;

	AuditItemClickListener(AuditListAdapter holder, AuditList.AuditInfo info) {
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.context.getApplicationContext(), PersonalHomePage.class);
		intent.putExtra("uid", info.getUid()); // 操作人uid
		holder.context.startActivity(intent);
	}
}
