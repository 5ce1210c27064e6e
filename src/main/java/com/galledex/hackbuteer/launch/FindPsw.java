/*
 * Lets the user reset a forgotten password in two steps: request a verification code for an email
 * address, then send the email, that code and a new password. Both requests go through
 * HttpClient.post as Gson-encoded maps, and their replies are handled by CodeCallback and
 * ResetPswCallback. onCreate must run initViews and open the "CODE_TIME" preferences before any
 * click is handled, because onClick reads both. A code request is refused while fewer than 3 whole
 * minutes have passed since the "Time" value saved there.
 */
package com.galledex.hackbuteer.launch;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.util.CryptoUtil;
import com.galledex.lib.http.HttpClient;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class FindPsw extends BaseActivity implements View.OnClickListener {
	private EditText emailField;

	private EditText codeField, newPswField;

	private Button getCodeButton, confirmButton;

	private String email;

	Gson gson = new Gson();

	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	/**
	 * Sent with the code request. It defaults to 1 and becomes 2 in onCreate when the device
	 * locale's language ends with "en".
	 */
	private int language = 1;

	/**
	 * The pattern is compiled on every call. Its final part allows one or more dotted domain
	 * labels followed by a suffix of at least 2 letters.
	 */
	private boolean isValidEmail(String email) {
		Pattern pattern = Pattern.compile("^[A-Za-z0-9]([\\w\\._]*[a-zA-Z0-9]+)?@([A-Za-z0-9-_]+\\.)+([A-Za-z]{2,})");
		return pattern.matcher(email).matches();
	}

	public void initViews() {

		emailField = (EditText) findViewById(R.id.email);
		codeField = (EditText) findViewById(R.id.verification_code);
		newPswField = (EditText) findViewById(R.id.new_psw_ed);
		newPswField.addTextChangedListener(new PswTextWatcher(this));
		getCodeButton = (Button) findViewById(R.id.getcode_btn);
		confirmButton = (Button) findViewById(R.id.confirm);
		findViewById(R.id.activity_find_back).setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

	}

	/**
	 * Posts an already-serialized JSON body and checks none of its fields, so callers must
	 * validate first, as the confirm branch of onClick does.
	 */
	public void submitReset(final String ResetPswJsonStr) {

		HttpClient.post(FindPsw.this, "/api.php?m=feeling&a=findPassword",
				ResetPswJsonStr, new ResetPswCallback(this));

	}

	public void requestCode(String email) {
		Map<String, Object> requestMap = new HashMap<String, Object>();
		requestMap.put("language", language);
		requestMap.put("email", email);
		HttpClient.post(FindPsw.this, "/api.php?m=feeling&a=getCode",
				gson.toJson(requestMap).toString(), new CodeCallback(this));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.getcode_btn:
			long currentTime = System.currentTimeMillis(); // 当前的时间(毫秒)
			long savedTime = prefs.getLong("Time", 0); // 获取保存在sp里面的时间
			long currentMinute = TimeUnit.MILLISECONDS.toMinutes(currentTime); // 当前时间转换成分钟
			long savedMinute = TimeUnit.MILLISECONDS.toMinutes(savedTime); // 保存的时间转换成分钟

			// Minutes are truncated separately before subtracting. If "Time" was saved at minute
			// 10 plus 59 s and now is minute 13 plus 0 s, the difference is 3 and the request goes
			// ahead after about 2 minutes. When "Time" was never saved it defaults to 0, so the
			// difference is large and the request proceeds.
			if (currentMinute - savedMinute < 3) {
				Toast.makeText(FindPsw.this,
						getResources().getString(R.string.about),
						Toast.LENGTH_SHORT).show();
			} else {
				if (isValidEmail(emailField.getText().toString())) {
					requestCode(emailField.getText().toString());
					// The email is remembered only after a valid address has been sent for a code.
					email = emailField.getText().toString();
				} else {
					Toast.makeText(FindPsw.this,
							getString(R.string.email_error), Toast.LENGTH_SHORT)
							.show();
				}

				
			}

			break;
		case R.id.confirm:
			
			// The new password is trimmed but the code is not, so spaces typed around the code
			// reach the server.
			String newpsw = newPswField.getText().toString().trim();
			String code = codeField.getText().toString();
			email = emailField.getText().toString();
			
			if(emailField.getText().toString()==null || "".equals(emailField.getText().toString())){
				Toast.makeText(FindPsw.this, getString(R.string.email_null),
						Toast.LENGTH_SHORT).show();
				break;
			}else if(!isValidEmail(emailField.getText().toString())){
				
				Toast.makeText(FindPsw.this,
						getString(R.string.email_error), Toast.LENGTH_SHORT)
						.show();
				break;
			}else if(code==null || code.equals("")){
				
				Toast.makeText(FindPsw.this,
						getString(R.string.verification_null), Toast.LENGTH_SHORT)
						.show();
				break;
			}else if(TextUtils.isEmpty(newpsw)){
				Toast.makeText(FindPsw.this, getString(R.string.newpsw_null),
						Toast.LENGTH_SHORT).show();
				break;
			}else{
				Map<String, Object> requestMap = new HashMap<String, Object>();
				requestMap.put("email", email);
				// Only the password is passed through CryptoUtil.encode. Email and code are sent
				// as typed.
				requestMap.put("password", CryptoUtil.encode(newpsw));
				requestMap.put("code", code);
				
				submitReset(gson.toJson(requestMap).toString());
			}
			
			
			

			break;

		case R.id.activity_find_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpsw);

		initViews();

		// Mode 0 is Context.MODE_PRIVATE.
		prefs = getSharedPreferences("CODE_TIME", 0);
		prefsEditor = prefs.edit();
		if (getResources().getConfiguration().locale.getLanguage().endsWith("en")) {
			language = 2;
		}

	}

}
