/*
 * Edits a device name and returns it to the caller. The current name arrives in the "deviceName"
 * extra and fills the text field. On commit, submitName checks the text and, if it is acceptable,
 * finishes with RESULT_OK and the new name in the "device_name" extra. Listener classes built with
 * this activity handle back, text changes and commit, and the activity registers itself in the
 * application's activityList while it lives.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditDeviceNameActivity extends BaseActivity {
    private PlayMusicApplication app;
    EditText nameEdit;

    /**
     * Accepts one or more ASCII letters, digits, underscores or characters in the CJK range U+4E00
     * to U+9FA5. An empty string does not match because of the +.
     */
    public static boolean isValidName(String name) {
        Pattern p = Pattern.compile("^[a-zA-Z0-9_\\u4e00-\\u9fa5]+$");
        Matcher m = p.matcher(name);
        return m.matches();
    }


    /**
     * 校验设备名并返回结果
     */
    final void submitName(String name) {
        if (name.isEmpty()) {
            Toast.makeText(EditDeviceNameActivity.this, R.string.activity_device_name_edit, Toast.LENGTH_SHORT).show();
            return;
        } else if (name.getBytes().length > 13) {
            Toast.makeText(EditDeviceNameActivity.this, R.string.activity_edit_device_name_lenght, Toast.LENGTH_SHORT).show();
        } else if (!isAlphanumeric(name)) {
            Toast.makeText(EditDeviceNameActivity.this, R.string.activity_device_name_edit_tip, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            // The result key is "device_name", while the input key is "deviceName". Callers read
            // the result under the first key.
            intent.putExtra("device_name", name);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * True only for one or more of a-z, A-Z, 0-9 or _. For example, "hqs_01" matches and "my room"
     * does not.
     */
    public boolean isAlphanumeric(String str) {
        Pattern p = Pattern.compile("^[a-zA-Z_0-9]+$");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_device_name_layout);
        app = (PlayMusicApplication) getApplication();
        app.activityList.add(this);

        TextView backText = (TextView) findViewById(R.id.activity_device_name_back);
        backText.setOnClickListener(new NameBackListener(this));

        nameEdit = (EditText) findViewById(R.id.activity_edit_device_name_edit);
        nameEdit.setText(getIntent().getStringExtra("deviceName"));
        nameEdit.addTextChangedListener(new NameTextWatcher(this));

        Button commitButton = (Button) findViewById(R.id.activity_edit_device_name_commit_bt);
        commitButton.setOnClickListener(new NameCommitListener(this));

    }

    @Override
    protected void onDestroy() {
        app.activityList.remove(this);
        super.onDestroy();
    }
}
