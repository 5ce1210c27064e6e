/*
 * Drives the login screen, where three paths end in postLogin with a Gson-encoded
 * username/password map. The paths are the login button, a return from RegisterActivity carrying
 * new credentials, and an automatic login in onCreate from the "USER" preferences. Each path sets
 * loggingIn and shows a progress dialog that can't be dismissed by touching outside it, then sends
 * the request. LoginCallback handles the reply. Launching with the "isout" extra set to 100 skips
 * auto-login and finishes the activities held by the application. Pressing back twice within 2
 * seconds exits the app.
 */
package com.galledex.hackbuteer.launch;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.util.CryptoUtil;
import com.galledex.hackbuteer.hackbuteer.util.NetworkUtils;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.lib.http.HttpClient;
import com.easemob.chat.EMChat;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 *
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private EditText usernameField;
	EditText passwordField;
	String username;
	String password;
	/**
	 * Set only by the stored-credential path in onCreate.
	 */
	private boolean autoLogin = false;
	/**
	 * Milliseconds of the last back press that showed the exit toast. It stays 0 until the first
	 * press.
	 */
	private long lastBackPressTime = 0;

	/**
	 * Used as the request code when the register view in onClick starts RegisterActivity.
	 * onActivityResult compares it against the result code instead.
	 */
	private final static int REQUEST_REGISTER = 200;

	private SharedPreferences userPrefs;
	SharedPreferences.Editor userPrefsEditor;

	private ImageView topImage;
	private LinearLayout rootLayout;
	private Button loginButton;
	private RelativeLayout bottomLayout;

	boolean loggingIn;
	ProgressDialog progressDialog;

	private void attachLayoutListener(final View root, final View bottomLayout) {
		root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, root, bottomLayout));
	}

	// 发送登录请求 
	public void postLogin(String request) {

		HttpClient.login(LoginActivity.this, request, new LoginCallback(this) );
		
	}

	/**
	 * 登录按钮点击事件
	 * 
	 * */
	public void login(View view) {

		// Both fields are trimmed, so input made only of spaces counts as empty and is rejected
		// below.
		username = usernameField.getText().toString().trim();
		password = passwordField.getText().toString().trim();

		if (TextUtils.isEmpty(username)) {
			Toast.makeText(this, R.string.email_null, Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, R.string.enter_psw, Toast.LENGTH_SHORT).show();
			return;
		}

		loggingIn = true;
		progressDialog = new ProgressDialog(LoginActivity.this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new LoginCancelListener(this));
		progressDialog.setMessage(getResources().getString(R.string.logning));
		progressDialog.show();

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("username", username);
        paramsMap.put("password", CryptoUtil.encode(password));
        // The encoded password is stored here and in UserSettings before the network check, so it
        // is saved even when no request is sent.
        PlayMusicApplication.M = username;
        PlayMusicApplication.X = CryptoUtil.encode(password);
        UserSettings.getInstance(getApplicationContext()).setPassword(CryptoUtil.encode(password));
        
        
        Gson gson = new Gson();
		if (NetworkUtils.isNetworkAvailable(this)) {

			postLogin(gson.toJson(paramsMap).toString());
		} else {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The switch is on resultCode, so a login starts only when the finished activity returns
		// result code 200, whichever request code (0 from register or 200 from onClick) launched
		// it.
		switch (resultCode) {
		case REQUEST_REGISTER:
			loggingIn = true;
			progressDialog = new ProgressDialog(LoginActivity.this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new ResultCancelListener(this));
			progressDialog.setMessage(getResources().getString(R.string.logning));
			progressDialog.show();

			username = data.getStringExtra("username");
			password = data.getStringExtra("psw");
			

			// The fields are filled only for non-null extras, yet the request below is built from
			// whatever values were returned.
			if (username != null) {
				usernameField.setText(username);
			}

			if (password != null) {
				passwordField.setText(password);
			}

			Map<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put("username", username);
			paramsMap.put("password", CryptoUtil.encode(password));
			PlayMusicApplication.M = username;
			PlayMusicApplication.X = CryptoUtil.encode(password);
	        Gson gson = new Gson();
			postLogin(gson.toJson(paramsMap).toString());
			break;
		default:

		}

	}

	Toast toast;

	/**
	 * 启动注册Activity
	 * 
	 * @param view
	 */
	public void register(View view) {
		Intent intent = new Intent(this, RegisterActivity.class);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);
		userPrefs = getSharedPreferences("USER", 0);
		userPrefsEditor = userPrefs.edit();

		findViewById(R.id.login_froget_password).setOnClickListener(this);
		topImage = (ImageView) findViewById(R.id.login_top_img);
		rootLayout = (LinearLayout) findViewById(R.id.root_layout);
		loginButton = (Button) findViewById(R.id.login_btn);
		bottomLayout = (RelativeLayout) findViewById(R.id.re_bottom);
		findViewById(R.id.login_register).setOnClickListener(this);
		// The value 100 takes the else branch, and any other value or an absent extra (default 0)
		// allows auto-login.
		int isout = getIntent().getIntExtra("isout", 0);
		// Turns off EMChat's own automatic login, so the stored-credential path below decides
		// whether to log in.
		EMChat.getInstance().setAutoLogin(false);

		if (isout != 100) {
			if (EMChat.getInstance().isLoggedIn()) {
				// Auto-login runs only when EMChat reports a logged-in session and a non-empty
				// username was saved.
				if (!"".equals(userPrefs.getString("username", ""))) {
					autoLogin = true;
					username = userPrefs.getString("username", "");
					String psw = userPrefs.getString("psw", "");
					
					Map<String, Object> paramsMap = new HashMap<String, Object>();
					paramsMap.put("username", username);
					// The stored "psw" value is sent unchanged, without a further
					// CryptoUtil.encode call.
					paramsMap.put("password", psw);

					Gson gson = new Gson();
					loggingIn = true;
					progressDialog = new ProgressDialog(LoginActivity.this);
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.setOnCancelListener(new AutoLoginCancelListener(this));
					progressDialog.setMessage(getResources().getString(R.string.logning));
					progressDialog.show();
					postLogin(gson.toJson(paramsMap).toString());
				}
			}
		} else {
			PlayMusicApplication application = ((PlayMusicApplication) getApplication());
			// Calls finish() on every element of ab.
			for (int i = 0; i < application.ab.size(); i++) {
				application.ab.get(i).finish();
			}
		}

		usernameField = (EditText) findViewById(R.id.username);

		passwordField = (EditText) findViewById(R.id.password);
		usernameField.setTypeface(Typeface.SANS_SERIF);
		passwordField.setTypeface(Typeface.SANS_SERIF);
		usernameField.addTextChangedListener(new UsernameWatcher(this));
		// The listener is added to the root's view tree observer, so it is called on each global
		// layout pass of that tree.
		attachLayoutListener(rootLayout, bottomLayout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a press at 10000 ms shows the toast and records 10000. A press at 11500 ms
			// (1500 ≤ 2000) finishes and restarts the package. A press at 12500 ms (2500 > 2000)
			// only shows the toast again. The initial 0 makes the first press show the toast.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				toast = Toast.makeText(this, getResources().getString(R.string.activity_exit), Toast.LENGTH_SHORT);
				toast.show();

				lastBackPressTime = System.currentTimeMillis();

			} else {
				this.finish();
				ActivityManager activityMgr = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
				activityMgr.restartPackage(getPackageName());
			}

			// Returning true consumes the back key, so the default back handling never runs. Other
			// keys fall through to the superclass.
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);

		}
		return flag;

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (autoLogin) {
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.login_register:
			Intent intent = new Intent(this, RegisterActivity.class);
			startActivityForResult(intent, REQUEST_REGISTER);
			break;

		case R.id.login_froget_password:
			startActivity(new Intent(this, FindPsw.class));
			break;
		}
	}

}
