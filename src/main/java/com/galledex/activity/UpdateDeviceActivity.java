/*
 * Screen that shows device update progress on a ProgressWheel and a RippleLayout, driven by
 * UpdateProgressRunnable posted to a main-thread Handler. initHandler must run before onCreate
 * posts the runnable, and onDestroy removes pending posts. The screen also builds an underlined
 * cancel link in code. showExitDialog routes its two buttons to UpdateDeviceFinishClickListener
 * and UpdateDeviceCancelClickListener.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.views.ProgressWheel;
import com.galledex.views.RippleLayout;

public class UpdateDeviceActivity extends SwipeBackActivity {
	private TextView backView;
	private TextView hintView;
	/**
	 * Starts at 0; package-private like the fields below, so classes in this package such as the
	 * runnable can read and change them.
	 */
	int progressValue = 0;
	ProgressWheel progressWheel;
	RippleLayout rippleLayout;
	Handler handler;
	Runnable updateRunnable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_device_layout);
		initViews();
		initHandler();
		handler.post(updateRunnable);
	}

	private void initViews() {
		this.backView = (TextView) findViewById(R.id.activity_update_device_back);
		backView.setOnClickListener(new UpdateDeviceClickListener(this));
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.activity_update_device_linerlayout);
		TextView textView = new TextView(this);
		// setFlags replaces all paint flags with just the underline flag.
		textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		textView.setTextSize(16);
		textView.setText(R.string.activity_update_device_cancel);
		textView.setTextColor(getResources().getColor(
				R.color.activity_update_device_cancel));
		textView.setOnClickListener(new UpdateDeviceRetryClickListener(this));
		linearLayout.addView(textView);
		this.progressWheel = (ProgressWheel) findViewById(R.id.activity_update_device_myprogressbar);
		this.rippleLayout = (RippleLayout) findViewById(R.id.ripple_layout);
	}

	final void showExitDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// Shown before its window content is replaced, because AlertDialog installs its own layout
		// when it is first shown.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.exit_dialog);
		Button commit = (Button) window.findViewById(R.id.exit_dialog_commit);
		commit.setOnClickListener(new UpdateDeviceFinishClickListener(this));
		Button cancel = (Button) window.findViewById(R.id.exit_dialog_cancel);
		cancel.setOnClickListener(new UpdateDeviceCancelClickListener(this,
				dialog));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending post of updateRunnable, so it does not run after the activity is
		// destroyed.
		handler.removeCallbacks(updateRunnable);
	}

	private void initHandler() {
		this.handler = new Handler();
		this.updateRunnable = new UpdateProgressRunnable(this);
	}

}
