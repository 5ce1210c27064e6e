/*
 * Click listener on the about screen that opens the feedback activity with an explicit intent that
 * carries no extras.
 */
package com.galledex.activity;

import android.content.Intent;
import android.view.View;

class OpenFeedbackListener implements View.OnClickListener {
	final AboutActivity activity;
	
	OpenFeedbackListener(AboutActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity,FeeddBackActivity.class);
		activity.startActivity(intent);
	}

}
