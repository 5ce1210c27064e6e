/*
 * Runs the login screen. A typed username and password are checked for blanks, and the password is
 * hashed and sent as JSON through ApiClient.login. Alternatively, a WeChat, QQ or Weibo account is
 * authorised through the Umeng share API, and registerThirdParty builds a signed request from
 * loginType and the openId, nickname, avatarUrl and sex fields. loginIM2 signs into the Easemob
 * chat service. Registration and password recovery run as child screens whose results return
 * through onActivityResult, where a registration leads straight into a login.
 */
package com.galledex.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galledex.dialog.ConfirmDialog;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppLogger;
import com.galledex.utils.DeviceUtils;
import com.galledex.utils.DialogUtils;
import com.galledex.utils.NetworkUtils;
import com.galledex.utils.PasswordHasher;
import com.galledex.utils.ShowToast;
import com.galledex.utils.UserSession;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录页面
 *
 */
public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {

	private static final String TAG = "robin....LoginActivity...";
	private static final int REQUEST_REGISTER = 200;//注册回调
	private static final int REQUEST_FORGET_PASSWORD = 300;//忘记密码回调
	
	PlayMusicApplication app;
	Toast toast;
	UserSession settings;
	private EditText usernameEdit;//用户名输入框
	EditText passwordEdit;//密码输入框
	boolean loggingIn;
	String currentUsername;
	String currentPassword;
	private boolean enabled;
	
	Dialog loadingDialog;//登录弹窗
	private LinearLayout formLayout;
	private ImageView logoView;
	private Button submitButton;//登录按钮
	
	private RelativeLayout bottomLayout;
	private ImageView wechatButton;//微信登录按钮
	private ImageView qqButton;//qq登录按钮
	private ImageView weiboButton;//微博登录按钮
	
	private boolean wechatInstalled;
	private int loginType;//调用登录的登录渠道. 2. 微信登录 3.QQ登录	4. 微博登录
	private boolean initialized = false;
	/**
	 * Time of the last back press; because it starts at 0, the first press always shows the exit
	 * prompt.
	 */
	private long lastBackPress = 0;
	String openId = null, nickname = null;//qq, 微信 , 新浪返回的参数.
	String avatarUrl = "";//qq, 微信 , 新浪返回的参数.头像url
	int sex = 1;//qq, 微信 , 新浪返回的参数.
	UMShareAPI shareApi = null;
	
    public static final int FLAG_ONE = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		app = PlayMusicApplication.getInstance();
		settings = UserSession.getInstance(this);

		// Chat auto-login is turned off before the views are built; the chat sign-in is made
		// explicitly through loginIM2.
		EMChat.getInstance().setAutoLogin(false);
		initViews();
		
		shareApi = UMShareAPI.get(this);
		
		if(settings.isFirstLaunch()){
			// The flag is cleared before the prompts, so they appear on the first launch only,
			// even if the screen is left while they are open.
			settings.setFirstLaunch(false);
			//第一次打开应用时才弹窗提示:
			showLocationDialog();
			// Both prompts are shown at once, the notification prompt on top of the location
			// prompt.
			showNotificationDialog();
		}
	}

	 private void initViews() {

	        usernameEdit = (EditText) findViewById(R.id.username);
	        passwordEdit = (EditText) findViewById(R.id.password);

	        // 腾讯微信
	        wechatButton = (ImageView) findViewById(R.id.login_wechat);
	        wechatButton.setOnClickListener(this);
	        // QQ
	        qqButton = (ImageView) findViewById(R.id.login_qq);
	        qqButton.setOnClickListener(this);
	        // 新浪微博
	        weiboButton = (ImageView) findViewById(R.id.login_weibo);
	        weiboButton.setOnClickListener(this);
	        usernameEdit.setTypeface(Typeface.SANS_SERIF);
	        passwordEdit.setTypeface(Typeface.SANS_SERIF);

	        // Prefills the input with the last username kept in the session.
	        usernameEdit.setText(settings.getUsername());
	        usernameEdit.addTextChangedListener(new LoginClearTextWatcher(this));

	        findViewById(R.id.login_btn).setOnClickListener(this);
	        findViewById(R.id.login_froget_password).setOnClickListener(this);
	        findViewById(R.id.login_register).setOnClickListener(this);


	        bottomLayout = (RelativeLayout) findViewById(R.id.re_bottom);

	        // The same loading dialog is reused for every typed login; its cancel listener decides
	        // what a cancelled login does.
	        loadingDialog = DialogUtils.createLoadingDialog(this, R.string.logning);
	        loadingDialog.setOnCancelListener(new LoginCancelListener(this));

	    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn://登录按钮
			// An unavailable network only shows a warning; the login attempt still goes ahead.
			if (!NetworkUtils.isNetworkAvailable(this)) {
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();
			}
			currentUsername = usernameEdit.getText().toString().trim();
			currentPassword = passwordEdit.getText().toString().trim();

			if (TextUtils.isEmpty(currentUsername)) {
				Toast.makeText(this, R.string.email_null, Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(currentPassword)) {
				Toast.makeText(this, R.string.enter_psw, Toast.LENGTH_SHORT).show();
				return;
			}
			loggingIn = true;
			loadingDialog.show();
			// The password is hashed before the call, so login receives the hashed value rather
			// than the typed text.
			login(currentUsername, PasswordHasher.hash(currentPassword));

			break;
		case R.id.login_froget_password://忘记密码
			Intent intent = new Intent(this, ForgetPasswordActivity.class);
			// Both child screens are started for a result, and onActivityResult tells them apart
			// by request code.
			startActivityForResult(intent, REQUEST_FORGET_PASSWORD);
			break;
		case R.id.login_register://注册
			Intent intent2 = new Intent(this, RegisterActivity.class);
			startActivityForResult(intent2, REQUEST_REGISTER);
			break;
		case R.id.login_wechat://微信登录
			// The channel code is set before authorising, since registerThirdParty sends it and
			// mixes it into the check string.
			loginType = 2;
			//微信
            settings.setLoginMethod(getResources().getString(R.string.weixin_login));
            
            PackageManager packageManager = getPackageManager();
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
            // Scans the installed packages for the WeChat client and stops at the first match;
            // with an empty list the flag keeps its earlier value.
            for ( int i = 0; i < pinfo.size(); i++ )
            {
                if("com.tencent.mm".equals(pinfo.get(i).packageName))
                {
                    wechatInstalled = true;
                    break;
                }
                else
                {
                    wechatInstalled = false;
                }
            }
            if(wechatInstalled) {
            	// All three social channels hand their authorisation result to the same
            	// oauthListener.
            	shareApi.doOauthVerify(this,  SHARE_MEDIA.WEIXIN, oauthListener); // 微信授权
            	
            } else {
                ShowToast.showToast(this, R.string.login_no_weixin);
            }

			break;
		case R.id.login_qq://qq登录
			loginType = 3;
            settings.setLoginMethod(getResources().getString(R.string.qq_login));
            shareApi.doOauthVerify(this, SHARE_MEDIA.QQ, oauthListener); // QQ授权
			break;
		case R.id.login_weibo://微博登录
			loginType = 4;
            settings.setLoginMethod(getResources().getString(R.string.sina_login));
            // 调用授权
            shareApi.doOauthVerify(this, SHARE_MEDIA.SINA, oauthListener);
			break;

		default:
			break;
		}
	}

	 private void addLayoutListener(final View main, final View scroll) {

	        // Registers a global layout listener on main's view tree that is given both main and
	        // scroll.
	        main.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardScrollLayoutListener(this, main, scroll));
	    }

	 UMAuthListener authListener = new SocialLoginListener(this);

	 /**
	     * 登录监听器
	     */
	 private UMAuthListener oauthListener = new SocialAuthListener(this);
	 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (shareApi != null) {
			// The share API receives every result before the null check, so authorisation results
			// still reach it when no Intent comes back.
			shareApi.onActivityResult(requestCode, resultCode, data);
		}
		if (data == null) {
			AppLogger.debug(TAG, "robin...LoginActivity....onActivityResult()....data==null.");
			return;
		}

		 switch (requestCode) {
		case REQUEST_REGISTER:
			// A returning registration logs in at once; a fresh loading dialog with its own cancel
			// listener replaces the one made in initViews.
			loggingIn = true;
			loadingDialog = DialogUtils.createLoadingDialog(this, R.string.logning);
			loadingDialog.setOnCancelListener(new LoginDialogCancelListener(this));
			loadingDialog.show();
			currentUsername = data.getStringExtra("toChatUsername");
			currentPassword = data.getStringExtra("psw");
			// Only non-null extras overwrite the input fields.
			if (currentUsername != null) {
				usernameEdit.setText(currentUsername);
			}
			if (currentPassword != null) {
				passwordEdit.setText(currentPassword);
			}
			
			AppLogger.debug(TAG, "robin...LoginActivity....onActivityResult()....currentUsername="
					+currentUsername);
			
			login(currentUsername,PasswordHasher.hash(currentPassword));
			
			break;
		case REQUEST_FORGET_PASSWORD:
			// Password recovery returns only the account, which is put into the username field for
			// the next attempt.
			usernameEdit.setText(data.getStringExtra("email"));
			break;
		default:
			break;
		}

	}

	/**
	 * 注册第三方
	 */
	final void registerThirdParty() {
		// Any language other than Chinese is sent as 2.
		int language = DeviceUtils.getLanguage().equals("zh") ? 1 : 2;//语言(1:中文  2:英语)
		// Removing the space from the stamp and taking characters 4 to 7 gives the two day digits
		// followed by the two hour digits, so this value changes every hour.
		String yyMMdd = new SimpleDateFormat("yyMMdd HH:mm:ss").format(new Date()).replace(" ", "").substring(4, 8);
		
		// The check string hashes the open id, a fixed salt, the channel code and the day-hour
		// value in that order, so a change in any one of them changes the hash.
		String checkstr = PasswordHasher.hash(openId + "YOUR_CHECK_SALT" + loginType + yyMMdd);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("registfrom",loginType);
		map.put("checkstr", checkstr);
		map.put("openid", openId);
		map.put("head_img", avatarUrl);
		map.put("nickname", nickname);
		map.put("sex", sex);
		map.put("language", language);
		map.put("imei", DeviceUtils.getDeviceId(this));
		map.put("platform", 1);
		map.put("platform_version", Build.VERSION.RELEASE);
		map.put("phone_type", Build.MODEL);
		map.put("nettype", DeviceUtils.getNetworkType(this));
		map.put("resolution", DeviceUtils.getScreenResolution(this));
		map.put("app_version", "3.5.7");
		map.put("bluetooth_version", "4.3");
		// The whole map is sent as one JSON string, and LoginResponseHandler receives the server
		// reply.
		String parme = new Gson().toJson(map).toString();
		Log.e("登录参数", "=========" + parme);
		ApiClient.thirdPartyLogin(this, parme, new LoginResponseHandler(this));
	}

	 /**
	  * Expects an already hashed password; both values are sent as a JSON object under the keys
	  * username and password, and LoginJsonResponseHandler handles the reply.
	  */
	 public void login(final String username, final String password) {
		 AppLogger.debug(TAG, "robin....login()..toChatUsername=" + username);
	        Map<String, String> map = new HashMap<String, String>();
	        map.put("username", username);
	        map.put("password", password);
	        ApiClient.login(this, new Gson().toJson(map).toString(), new LoginJsonResponseHandler(this));

	    }
	 /**
	     * 登陆环信聊天
	     *
	     * @param uid 用户id
	     * @param pwd 密码
	     */
	    final void loginIM2(String uid, String pwd) {
	        AppLogger.debug(TAG, "loginIM()...登录环信聊天...uid=" + uid);
	        // Signs into the chat service with the given id and password; ImLoginCallback receives
	        // the outcome.
	        EMChatManager.getInstance().login(uid, pwd, new ImLoginCallback(this));
	    }


		private void showLocationDialog(){
	        ConfirmDialog dialog = new ConfirmDialog(this, R.style.dialog,
	        		getResources().getString(R.string.loaction_open_dialog_msg),
	        		getResources().getString(R.string.loaction_open_dialog_title),
	        		getResources().getString(R.string.loaction_open_dialog_cancel),
	        		getResources().getString(R.string.loaction_open_dialog_ok));
	        // Touching outside does not close the prompt, so the user must pick one of its
	        // buttons.
	        dialog.setCanceledOnTouchOutside(false);
	        dialog.setChoiceListener(new LoginPrimaryChoiceListener(this));
	        dialog.show();
	    }
		
		private void showNotificationDialog(){
	        // Uses the same message and button texts as the location prompt and differs only in
	        // its title and choice listener.
	        ConfirmDialog dialog = new ConfirmDialog(this, R.style.dialog,
	        		getResources().getString(R.string.loaction_open_dialog_msg),
	        		getResources().getString(R.string.notify_open_dialog_title),
	        		getResources().getString(R.string.loaction_open_dialog_cancel),
	        		getResources().getString(R.string.loaction_open_dialog_ok));
	        dialog.setCanceledOnTouchOutside(false);
	        dialog.setChoiceListener(new LoginSecondaryChoiceListener(this));
	        dialog.show();
	    }
	    
		 @Override
		 public boolean onKeyDown(int keyCode, KeyEvent event) {
		        if (keyCode == KeyEvent.KEYCODE_BACK) {

		            // 判断时间差
		            if (System.currentTimeMillis() - lastBackPress > 2000) {
		                toast = Toast.makeText(this, getResources().getString(R.string.activity_exit), Toast.LENGTH_SHORT);
		                toast.show();
		                lastBackPress = System.currentTimeMillis();

		            } else {
		            	// All activities are finished first, then the package is restarted through
		            	// ActivityManager to end the process.
		            	finishAllActivities();
		                // 杀死进程
		                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		                am.restartPackage(getPackageName());

		            }
		            // The back key is always consumed here, so the default back handling never
		            // runs.
		            return true;

		        } else {
		            return super.onKeyDown(keyCode, event);

		        }
		    }

		    @Override
		    protected void onNewIntent(Intent intent) {
		        super.onNewIntent(intent);
		    }
	
}
