/*
 * Collects an email and password, checks them, and sends a JSON registration request. onCreate
 * wires the views and preselects the agreement box and the first sex option. register() checks, in
 * order, for an empty email, an empty password, the email format and the agreement, stopping at
 * the first failure with a toast. It then builds a parameter map with the hashed password, option
 * codes and device details, serializes it with Gson and passes it to sendRegistration().
 * sendRegistration() shows a progress dialog and hands the JSON to ApiClient along with a
 * RegisterResponseHandler built around this activity.
 */
package com.galledex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.ApiUrls;
import com.galledex.utils.DeviceUtils;
import com.galledex.utils.NetworkUtils;
import com.galledex.utils.PasswordHasher;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends SwipeBackActivity implements View.OnClickListener {

    private TextView backView;// 返回按钮
    private EditText usernameInput;// 用户名输入
    private EditText passwordInput;// 密码输入框
    RadioButton sexFirstButton;
    private RadioButton sexSecondButton;

    private CheckBox agreementCheck;// 协议复选框
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        backView = (TextView) findViewById(R.id.activity_register_back); // 返回按钮
        backView.setOnClickListener(this);

        usernameInput = (EditText) findViewById(R.id.username);// 用户名输入
        passwordInput = (EditText) findViewById(R.id.password);// 密码输入框

        usernameInput.setTypeface(Typeface.SANS_SERIF);
        passwordInput.setTypeface(Typeface.SANS_SERIF);

        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));

        agreementCheck = (CheckBox) findViewById(R.id.agreement_check);

        // Checked by default, so the agreement test in register() passes unless the user unchecks
        // the box.
        agreementCheck.setChecked(true);

        sexFirstButton = (RadioButton) findViewById(R.id.img_won);
        sexSecondButton = (RadioButton) findViewById(R.id.img_man);

        findViewById(R.id.agreement_text).setOnClickListener(new RegisterAgreementClickListener(this));

        // Preselected so that register() sends sex 1 unless the second option is picked.
        sexFirstButton.setChecked(true);

    }

    /**
     * Kept as fields rather than locals, and overwritten by every register() call.
     */
    String email, password;

    public void register(View v) {

        // Both values are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        email = usernameInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();

        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, getResources().getString(R.string.email_null), Toast.LENGTH_SHORT).show();
            usernameInput.requestFocus();
            return;
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, getResources().getString(R.string.enter_psw), Toast.LENGTH_SHORT).show();
            passwordInput.requestFocus();
            return;
        }

        // The format check runs only after both fields are known to be non-empty. Because each
        // failure returns, only the first failing check shows its toast.
        if (!isValidEmail(email)) {
            Toast.makeText(this, getString(R.string.email_error), Toast.LENGTH_SHORT).show();
            return;
        } else if (!agreementCheck.isChecked()) {
            Toast.makeText(this, getString(R.string.agreement_false), Toast.LENGTH_SHORT).show();
            return;
        }

        // By this point both fields are non-empty because of the returns above, so this block runs
        // for every request that passed validation.
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {

            WindowManager wm = this.getWindowManager();
            // Sent as "width*height", for example "1080*1920".
            String Resolution = wm.getDefaultDisplay().getWidth() + "*" + wm.getDefaultDisplay().getHeight();

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

            Locale locale = getResources().getConfiguration().locale;
            String language = locale.getLanguage();

            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("username", email);
            // Only the PasswordHasher output goes into the map; the plain password is never sent.
            String en_psw = PasswordHasher.hash(password);
            paramsMap.put("password", en_psw);
            int sex = sexFirstButton.isChecked() ? 1 : 2;
            paramsMap.put("sex", sex);
            // Any language code ending in "zh" gives 1, for example "zh"; every other code, such
            // as "en", gives 2.
            int lang = language.endsWith("zh") ? 1 : 2;
            paramsMap.put("language", lang);// 中文环境下
            paramsMap.put("imei", DeviceUtils.getDeviceId(this));// imei号
            paramsMap.put("platform", 2);// 安卓加2
            String rNum = android.os.Build.VERSION.RELEASE;
            paramsMap.put("platform_version", rNum);// 操作系统号
            paramsMap.put("phone_type", Build.BRAND);// 手机型号
            // With no network, the nettype key is left out and a toast is shown, but the request
            // is still built and sent.
            if (NetworkUtils.isNetworkAvailable(this))
                paramsMap.put("nettype", activeNetInfo.getType() + "");// 网络类型
            else
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_anomalies), Toast.LENGTH_SHORT).show();
            paramsMap.put("resolution", Resolution);// 分辨率
            paramsMap.put("app_version", "2.6.2");// app版本号
            paramsMap.put("bluetooth_version", "4.0");// 蓝牙版本号

            // The HashMap becomes one flat JSON object, for example {"sex":1,...}; key order
            // follows the HashMap and is not fixed.
            Gson gson = new Gson();
            String jsonString = gson.toJson(paramsMap);

            sendRegistration(jsonString);
        }
    }

    private void sendRegistration(String jsonString) {
        // A new dialog is created on every call. Its cancel listener receives the activity, so
        // cancelling can be handled there.
        progressDialog = new ProgressDialog(this);
        progressDialog.setOnCancelListener(new RegisterCancelListener(this));
        progressDialog.show();
        ApiClient.request(this, ApiUrls.REGISTER_URL, jsonString, new RegisterResponseHandler(this));
    }

    public boolean isValidEmail(String email) {
        // The local part allows letters, digits, underscore, hyphen and dot; the domain ends in a
        // label of two or more letters or, in the bracket form, in a number of one to three digits.
        String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Closes the screen exactly as the back view does through onClick.
     */
    public void back(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the back view registers this listener, so every other id falls through to the
        // default case.
        switch (v.getId()) {
            case R.id.activity_register_back:// 返回按钮监听
                finish();
                break;
            default:
                break;
        }

    }
}
