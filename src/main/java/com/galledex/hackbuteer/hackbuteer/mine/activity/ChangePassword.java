/*
 * Lets a logged-in user change their password. The three fields are checked on the UI thread: old,
 * new and confirmation must be non-empty, and the confirmation must match the new password. Both
 * passwords are then passed through CryptoUtil.encrypt, combined with the stored session token
 * into JSON, and posted with HttpClient. The server's reply goes to PasswordChangeCallback, and
 * every validation failure is reported as a short toast.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.mine.utils.UserSettings;
import com.galledex.lib.http.HttpClient;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ChangePassword extends BaseActivity implements View.OnClickListener {
    private EditText oldPsw, newPsw, confirmPsw;
    private Button save;

    /**
     * Must run after setContentView, because it looks up views in the inflated layout. The back
     * button and the save button share this activity as their click handler.
     */
    public void initViews() {
        oldPsw = (EditText) findViewById(R.id.old_psw);
        newPsw = (EditText) findViewById(R.id.new_psw_ed);
        confirmPsw = (EditText) findViewById(R.id.confirm_psw);
        save = (Button) findViewById(R.id.save_btn);
        save.setOnClickListener(this);
        findViewById(R.id.activity_change_back).setOnClickListener(this);

    }

    /**
     * 更新密码
     */
    public void submitChangePassword(String param) {

        // Sends the JSON string as the request body to the updatePassword endpoint. The result is
        // handled by PasswordChangeCallback, which receives this activity.
        HttpClient.post(ChangePassword.this, "/api.php?m=feeling&a=updatePassword", param, new PasswordChangeCallback(ChangePassword.this));
    }

    public void showToast(String data) {
        Toast.makeText(ChangePassword.this, data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.activity_change_back:
                finish();
                break;
            case R.id.save_btn:
                String oldpsw = oldPsw.getText().toString();
                String newpsw = newPsw.getText().toString();
                String confirmpsw = confirmPsw.getText().toString();
                // The checks run in a fixed order and stop at the first failure, so only one toast
                // is ever shown per click.
                if ("".equals(oldpsw) || oldpsw == null) {
                    showToast("原密码不能为空");
                    return;
                }
                if ("".equals(newpsw) || newpsw == null) {
                    showToast("新密码不能为空");
                    return;
                }
                if ("".equals(confirmpsw) || confirmpsw == null) {
                    showToast("确认密码不能为空");
                    return;
                }
                // Only the new password and the confirmation are compared. The old password is
                // never checked on the client.
                if (!newpsw.equals(confirmpsw)) {
                    showToast("确认密码不一致，请重新输入");
                    return;
                }
                Map<String, String> formData = new HashMap<String, String>();
                // Neither password ever leaves the device as entered. Each goes through
                // CryptoUtil.encrypt before it is put into the form.
                formData.put("oldpassword", com.galledex.hackbuteer.hackbuteer.util.CryptoUtil.encrypt(oldpsw));
                formData.put("newpassword", com.galledex.hackbuteer.hackbuteer.util.CryptoUtil.encrypt(newpsw));
                formData.put("token", UserSettings.getInstance(ChangePassword.this).getToken());
                Gson gson = new Gson();
                // This gives a flat JSON object with the keys oldpassword, newpassword and token.
                String param = gson.toJson(formData).toString();
                submitChangePassword(param);

                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psw);
        initViews();
    }

}
