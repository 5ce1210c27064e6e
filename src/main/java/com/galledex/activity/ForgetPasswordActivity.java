/*
 * Lets a user reset a forgotten password by email in two steps. The get-code button checks the
 * address and asks the server to send a verification code. The confirm button checks the address,
 * code and new password, then posts them together. Both requests go through ApiClient with a JSON
 * body built by the shared Gson instance and a response handler object that is given this
 * activity. A new progress dialog is opened for each request and stays up until something else
 * closes it.
 */
package com.galledex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galledex.hackbuteer.R;
import com.galledex.network.ApiClient;
import com.galledex.utils.AppLogger;
import com.galledex.utils.DeviceUtils;
import com.galledex.utils.PasswordHasher;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPasswordActivity extends SwipeBackActivity implements View.OnClickListener {

    // 新密码
    private EditText newPasswordEdit;
    private Button getCodeButton;
    // 验证码
    private EditText verificationCodeEdit;
    private Button confirmButton;
    // 邮箱
    private EditText emailEdit;
    /**
     * Set from the field on each button press: after the code request is issued, and again at the
     * start of confirm, so confirm sends whatever address is typed then.
     */
    String email;
    /**
     * Replaced by a new dialog on each request, so only the latest one can be reached from this
     * field.
     */
    ProgressDialog progressDialog;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpsw);
        initViews();
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        emailEdit = (EditText) findViewById(R.id.email);
        verificationCodeEdit = (EditText) findViewById(R.id.verification_code);
        newPasswordEdit = (EditText) findViewById(R.id.new_psw_ed);
        newPasswordEdit.addTextChangedListener(new PasswordTextWatcher(ForgetPasswordActivity.this));
        getCodeButton = (Button) findViewById(R.id.getcode_btn);
        confirmButton = (Button) findViewById(R.id.confirm);
        findViewById(R.id.activity_find_back).setOnClickListener(this);
        // 获取验证码btn
        getCodeButton.setOnClickListener(this);
        // 确定btn
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getcode_btn:// 获取验证码
                // An empty field also fails the pattern, so a blank address gets the format
                // message here rather than the empty-address message that confirm shows.
                if (isValidEmail(emailEdit.getText().toString())) {
                    progressDialog = new ProgressDialog(this);
                    // Only taps outside are blocked; the back key can still cancel the dialog,
                    // which runs ForgetPasswordCancelListener.
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setOnCancelListener(new ForgetPasswordCancelListener(ForgetPasswordActivity.this));
                    progressDialog.show();
                    requestVerificationCode(emailEdit.getText().toString());
                    // Stored after the request starts, from the same field text that was sent.
                    email = emailEdit.getText().toString();
                } else {
                    Toast.makeText(this, getString(R.string.email_error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.confirm:// 确定按钮
                // Only the new password is trimmed; the email and code are used as typed.
                String psw = newPasswordEdit.getText().toString().trim();
                String verification = verificationCodeEdit.getText().toString();// 验证码

                // 邮箱不能为空
                email = emailEdit.getText().toString();
                // Checks run in this order: email empty, email format, code empty, password empty.
                // The first one that fails shows its toast and breaks out, so at most one message
                // appears and no request is sent.
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(this, getString(R.string.email_null), Toast.LENGTH_SHORT).show();
                    break;
                }
                // 邮箱格式
                if (!isValidEmail(emailEdit.getText().toString())) {
                    Toast.makeText(this, getString(R.string.email_error), Toast.LENGTH_SHORT).show();
                    break;
                }
                // 验证码不能为空
                if (TextUtils.isEmpty(verification)) {
                    Toast.makeText(this, getString(R.string.verification_null), Toast.LENGTH_SHORT).show();
                    break;
                }
                // 新密码不能为空
                if(TextUtils.isEmpty(psw)){
                    Toast.makeText(this, getString(R.string.newpsw_null), Toast.LENGTH_SHORT).show();
                    break;
                }
                progressDialog = new ProgressDialog(this);
                progressDialog.setCanceledOnTouchOutside(false);
                // Unlike the code request, cancelling this dialog runs
                // ForgetPasswordDismissListener.
                progressDialog.setOnCancelListener(new ForgetPasswordDismissListener(ForgetPasswordActivity.this));
                progressDialog.show();

                Map<String, String> resetParam = new HashMap<>();
                resetParam.put("email", email);
                // The password is sent as the value returned by PasswordHasher.hash, not as the
                // typed text.
                resetParam.put("password", PasswordHasher.hash(psw));
                resetParam.put("code", verification);
                resetPassword(gson.toJson(resetParam).toString());
                break;
            case R.id.activity_find_back:
                finish();
                break;
        }
    }

    public void resetPassword(String param) {
        // ResetPasswordResponseHandler gets this activity and receives the server's reply to the
        // find-password call.
        ApiClient.request(this, "/api.php?m=feeling&a=findPassword", param, new ResetPasswordResponseHandler(this));
    }

    /**
     * 获取验证码
     *
     * @param email 邮箱地址
     */
    public void requestVerificationCode(String email) {
        Map<String, String> authParam = new HashMap<>();
        authParam.put("language", DeviceUtils.getLanguage());
        authParam.put("email", email);
        // Logs the exact JSON body before it is sent.
        AppLogger.d("", "tester....getCode()...strParam=" + gson.toJson(authParam).toString());
        ApiClient.request(this, "/api.php?m=feeling&a=getCode", gson.toJson(authParam).toString(), new VerificationCodeResponseHandler(this));
    }


    /**
     * Check if String is Correct Email Address
     *
     * @param email A String to be checked
     * @return boolean True for valid email, false otherwise
     */
    private boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[A-Za-z0-9]([\\w\\._]*[a-zA-Z0-9])?@[A-Za-z0-9-_]+(\\.[A-Za-z0-9-_]+)*\\.([A-Za-z]{2,})");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
