/*
 * Changes the password. The save click checks that the old, new and confirm fields are filled in
 * and that the new and confirm values match. It then posts hashes of the old and new passwords,
 * with the session token, through ChangePasswordResponseHandler. The back control finishes the
 * screen.
 */
package com.galledex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.PasswordHasher;
import com.galledex.utils.UserSession;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ChangePassword extends SwipeBackActivity implements View.OnClickListener {
	private EditText oldPswEdit;
	private EditText newPswEdit;
	private EditText confirmPswEdit;
	private Button saveButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_psw);
		initViews();
	}

	public void initViews() {
		oldPswEdit = (EditText) findViewById(R.id.old_psw);
		newPswEdit = (EditText) findViewById(R.id.new_psw_ed);
		confirmPswEdit = (EditText) findViewById(R.id.confirm_psw);
		saveButton = (Button) findViewById(R.id.save_btn);

		saveButton.setOnClickListener(this);
		findViewById(R.id.activity_change_back).setOnClickListener(this);
	}

	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.save_btn:
			String old_psw = oldPswEdit.getText().toString();
			String new_psw = newPswEdit.getText().toString();
			String confirm_psw = confirmPswEdit.getText().toString();

			// Each check shows its toast and breaks out of the switch, so no request goes out
			// until all pass; they run in the order old, new, confirm, then the match test.
			if ("".equals(old_psw) || old_psw == null) {
				showToast(getResources().getString(R.string.old_psw));
				break;
			}

			if ("".equals(new_psw) || new_psw == null) {
				showToast(getResources().getString(R.string.please_new_psw));
				break;
			}

			if ("".equals(confirm_psw) || confirm_psw == null) {
				showToast(getResources().getString(R.string.confirm_psw));
				break;
			}

			// Example: new "abc1" with confirm "abc2" shows new_old_psw_err and sends nothing.
			if (!new_psw.equals(confirm_psw)) {
				showToast(getResources().getString(R.string.new_old_psw_err));
				break;
			}
			Map<String, Object> params = new HashMap<String, Object>();
			// The request carries only PasswordHasher output for both passwords; the confirm value
			// is never sent.
			params.put("oldpassword", PasswordHasher.hash(old_psw));
			params.put("newpassword", PasswordHasher.hash(new_psw));
			params.put("token", UserSession.getInstance(this).getToken());
			Gson gson = new Gson();
			String json = gson.toJson(params);
			updatePassword(json);
			break;
		case R.id.activity_change_back:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Posts the JSON string exactly as the caller built it.
	 */
	public void updatePassword(String json) {
		ApiClient.post(this, "/api.php?m=feeling&a=updatePassword", json, new ChangePasswordResponseHandler(this));
	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
