/*
 * A screen for renaming the device. It pre-fills the name passed in the "deviceName" extra and, on
 * save, returns the accepted name as "device_name" with RESULT_OK. The back button, text watcher
 * and save button are separate listener classes that each get this activity. The activity adds
 * itself to the application's activityList on create and removes itself on destroy.
 */
package com.galledex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;

import java.lang.Character.UnicodeBlock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditDeviceNameActivity extends SwipeBackActivity{

    EditText nameEdit;
	private PlayMusicApplication app;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_device_name_layout);
		app = (PlayMusicApplication) getApplication();
		// Added here so application-wide code can reach this screen; onDestroy removes it again.
		app.activityList.add(this);
        TextView back = (TextView)findViewById(R.id.activity_device_name_back);
        back.setOnClickListener(new EditDeviceNameBackListener(this));
		this.nameEdit = (EditText)findViewById(R.id.activity_edit_device_name_edit);
		String name = getIntent().getStringExtra("deviceName");
		nameEdit.setText(name);
		nameEdit.addTextChangedListener(new EditDeviceNameTextWatcher(this));
		Button save = (Button)findViewById(R.id.activity_edit_device_name_commit_bt);
		save.setOnClickListener(new EditDeviceNameSaveListener(this));
    }

	private void applyAsciiFilter(){
		nameEdit.setFilters(new InputFilter[]{new EditDeviceNameLengthFilter(this)});
	}

	private void applyInputFilter(){
		nameEdit.setFilters(new InputFilter[]{new EditDeviceNameNoOpFilter(this)});
	}


	// 判断是否是汉字符串，还是其他字符
	private boolean  isCjkChar(char input) {
		// True for the three CJK ideograph blocks and also for general punctuation, CJK symbols
		// and fullwidth forms, e.g. '中' and '，' give true and 'a' gives false.
		UnicodeBlock block = UnicodeBlock.of(input);
		return (block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
		|| block == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
		|| block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
		|| block == UnicodeBlock.GENERAL_PUNCTUATION
		|| block == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
		|| block == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
       }

	final void submitName(String str) {
		// Checks run in order: empty, then more than 13 bytes, then allowed characters; only a
		// name passing all three is returned and the screen closed.
		if (str.isEmpty() == true) {
	        Toast.makeText(EditDeviceNameActivity.this, R.string.activity_device_name_edit, Toast.LENGTH_SHORT).show();
        }else if (str.getBytes().length > 13) {
            Toast.makeText(EditDeviceNameActivity.this, R.string.activity_edit_device_name_lenght , Toast.LENGTH_SHORT).show();
        }else{
			if (isAsciiAlnum(str) != true) {
				Toast.makeText(EditDeviceNameActivity.this, R.string.activity_device_name_edit_tip, Toast.LENGTH_SHORT).show();
				return;
			}
            Intent i = new Intent();
            i.putExtra("device_name", str);
            setResult(RESULT_OK, i);
            finish();
        }
	}
    public static  boolean isChineseOrAlnum(String str) {
        // Accepts ASCII letters, digits, underscore and CJK ideographs from U+4E00 to U+9FA5; an
        // empty string fails because of "+".
        String regex = "^[a-zA-Z0-9_\\u4e00-\\u9fa5]+$";
        Pattern regPatt = Pattern.compile(regex);
        Matcher match = regPatt.matcher(str);
        boolean isMatched = match.matches();
        if (isMatched) {
            return true;
        } else {
            return false;
        }
    }
	
	public boolean isAsciiAlnum(String str){
		// Only ASCII letters, digits and underscore, e.g. "my_toy1" passes and "my toy" fails on
		// the space.
		String regex = "^[a-zA-Z_0-9]+$";
		Pattern regPatt = Pattern.compile(regex);
		Matcher match = regPatt.matcher(str);
		boolean isMatched = match.matches();
		if (isMatched) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the entry that onCreate added.
		app.activityList.remove(this);
		super.onDestroy();
	}
}
