/*
 * Edits one line of text, a nickname or a signature depending on the "type" extra, and hands it
 * back as the "str" extra with RESULT_OK. onCreate reads the mode and starting text, sets the
 * title and a length limit, puts the cursor at the end and schedules ShowKeyboardTask; the commit
 * button then calls saveName or saveSignature, which validate and finish.
 */
package com.galledex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.hackbuteer.R;

import java.util.Timer;

/**
 * 修改名称界面
 */

public class EditNameActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Defaults to 1 when the extra is absent; any other value selects signature mode.
     */
    private int type; // 1:修改昵称、2：修改签名
    private String str;

    EditText nameEditText;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name_layout);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        str = intent.getStringExtra("str");

        findViewById(R.id.activity_edit_name_back).setOnClickListener(this);
        findViewById(R.id.activity_edit_name_commit_bt).setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.top_text);
        nameEditText = (EditText) findViewById(R.id.activity_edit_name_name);
        // Nickname mode caps input at 10 characters and signature mode at 20; the filter also
        // applies to the starting text set just below.
        if (type == 1) {

            titleText.setText(getString(R.string.activity_edit_name_back));

            nameEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        } else {

            titleText.setText(getString(R.string.change_signature));

            nameEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });

        }
        nameEditText.setText(str);
        // Puts the cursor after the last character so typing appends.
        nameEditText.setSelection(str.length());

        // ShowKeyboardTask runs on the Timer's background thread after 498 ms.
        new Timer().schedule(new ShowKeyboardTask(this), 498);
    }

    /**
     * 保存昵称
     */
    private void saveName(String str) {
        // Empty text and text failing EditDeviceNameActivity.isChineseOrAlnum each show a toast
        // and keep the screen open; only a passing value is returned.
        if (str.isEmpty()) {
            Toast.makeText(this, R.string.activity_edit_name_edit, Toast.LENGTH_SHORT).show();
        } else if (!EditDeviceNameActivity.isChineseOrAlnum(str)) {
            Toast.makeText(this, R.string.activity_edit_name_edit_, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("str", str);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void saveSignature(String str) {

        if (str.length() > 20) {
            Toast.makeText(this, R.string.change_signature_ed_error_1, Toast.LENGTH_SHORT).show();
        }
        // Only empty text keeps the screen open here.
        if (str.isEmpty()) {

            Toast.makeText(this, R.string.change_signature_ed_error_2, Toast.LENGTH_SHORT).show();
        } else {

            Intent intent = new Intent();
            intent.putExtra("str", str);

            setResult(RESULT_OK, intent);
            finish();

        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.activity_edit_name_back:
            finish();
            break;
        case R.id.activity_edit_name_commit_bt:
            if (type == 1) {
                saveName(nameEditText.getText().toString());
            } else {

                saveSignature(nameEditText.getText().toString());
            }
            break;
        default:
            break;
        }

    }

}
