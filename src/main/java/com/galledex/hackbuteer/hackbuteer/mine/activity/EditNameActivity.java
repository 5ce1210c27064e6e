/*
 * Edits either a user name or a signature on one screen and hands the text back to the caller as
 * an activity result. onCreate picks the mode from the launching intent. A "name" extra selects
 * name editing with a 10-character input limit. Otherwise the "signature" extra is shown with a
 * 20-character limit. On success, submitName and submitSignature finish with RESULT_OK and put the
 * text under the matching extra key. The activity adds itself to the application's activityList in
 * onCreate and removes itself in onDestroy.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;

import java.util.Timer;

public class EditNameActivity extends BaseActivity {
	EditText nameInput;
	private TextView backButton;
	private Button commitButton;
	private PlayMusicApplication app;
	private TextView titleView;
	/**
	 * True only when onCreate found a "name" extra, so it records which of the two modes is
	 * active.
	 */
	boolean isNameEdit = false;

	/**
	 * Rejects empty text first, then text that fails EditDeviceNameActivity.isValidName. Each case
	 * shows its own toast and leaves the screen open; only valid text ends the activity.
	 */
	void submitName(String str) {
		if (str.isEmpty()) {
			Toast.makeText(this, R.string.activity_edit_name_edit,
					Toast.LENGTH_SHORT).show();
		} else if (!EditDeviceNameActivity.isValidName(str)) {
			Toast.makeText(this, R.string.activity_edit_name_edit_,
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			intent.putExtra("name", str);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Returns the text under the "signature" key, using the same empty-then-isValidName order as
	 * submitName but with the signature error messages.
	 */
	void submitSignature(String str) {
		if (str.length() > 20) {
			Toast.makeText(this, R.string.change_signature_ed_error_1,
					Toast.LENGTH_SHORT).show();
		}

		if (str.isEmpty()) {
			Toast.makeText(this, R.string.change_signature_ed_error_2,
					Toast.LENGTH_SHORT).show();
		} else if (!EditDeviceNameActivity.isValidName(str)) {
			Toast.makeText(this, R.string.change_signature_ed_error_3,
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			intent.putExtra("signature", str);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edit_name_layout);

		app = (PlayMusicApplication) getApplication();
		app.activityList.add(this);
		backButton = (TextView) findViewById(R.id.activity_edit_name_back);
		titleView = (TextView) findViewById(R.id.top_text);
		nameInput = (EditText) findViewById(R.id.activity_edit_name_name);

		backButton.setOnClickListener(new BackClickListener3(this));

		String name = getIntent().getStringExtra("name");
		String signature = getIntent().getStringExtra("signature");

		// A missing "name" extra means signature mode, even when the "signature" extra is also
		// absent.
		if (name == null) {
			titleView.setText(getString(R.string.change_signature));

			nameInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					20) });
			nameInput.setText(signature);
		} else {
			isNameEdit = true;
			titleView.setText(getString(R.string.activity_edit_name_back));

			nameInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					10) });
			nameInput.setText(name);
		}

		commitButton = (Button) findViewById(R.id.activity_edit_name_commit_bt);
		commitButton.setOnClickListener(new CommitClickListener(this));

		// 自动弹出输入法
		Timer timer = new Timer();
		// java.util.Timer runs ShowKeyboardTask on its own background thread about half a second
		// after the views are set up.
		timer.schedule(new ShowKeyboardTask(this), 498);
	}

	@Override
	protected void onDestroy() {
		app.activityList.remove(this);
		super.onDestroy();
	}

}
