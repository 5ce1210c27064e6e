/*
 * Locks the app behind a four-digit code read from the "protectDB" preferences and opens
 * LaunchActivity once the code is entered correctly. onCreate first loads the stored code and the
 * four dot buttons, then sets up the keypad grid, whose item clicks feed onDigitInput. Each digit
 * goes into inputDigits and fills one dot. The fourth digit triggers the comparison, and a wrong
 * code posts ClearInputErrorTask on the handler after one second.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.launch.LaunchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 显示应用锁界面
 *
 */
public class LoadProtectActivity extends BaseActivity {
	private static String TAG = "LoadProtectActivity";
	private GridView keyboardGrid = null;
	TextView tipView;
	Button pwdButton1 = null;
	Button pwdButton2 = null;
	Button pwdButton3 = null;
	Button pwdButton4 = null;
	/**
	 * onDigitInput resets this to false on every path except a completed four-digit entry.
	 */
	boolean isInputLocked = false;
	/**
	 * Starts as -1 in every slot and is overwritten by loadSavedPassword in onCreate.
	 */
	private int[] password = { -1, -1, -1, -1 };
	private List<Integer> inputDigits = new ArrayList<Integer>();
	private TextView titleView;
	private TextView backView;
	private ArrayList<Button> dotButtons = new ArrayList<Button>();
	final Handler handler = new ProtectHandler(this);

	/**
	 * 设置界面，显示密码输入
	 */
	private void initViews() {
		// 初始化键盘，显示输入密码
		keyboardGrid = (GridView) findViewById(R.id.keyboard_gridview);
		titleView = (TextView) findViewById(R.id.labelTitle);
		tipView = (TextView) findViewById(R.id.labelTip);
		backView = (TextView) findViewById(R.id.activity_protect_back);
		backView.setOnClickListener(new ProtectBackListener(this));

		// 设置GridView的适配器和点击事件
		keyboardGrid.setAdapter(new KeyboardAdapter(this, this, keyboardGrid));
		keyboardGrid.setOnItemClickListener(new KeyboardItemClickListener(this));
	}

	/**
	 * 页面进行的键盘点击事件
	 * 
	 * @param digit
	 */
	final void onDigitInput(int digit) {
		// Once four digits are held, any further key, including -1, is ignored.
		if (inputDigits.size() >= 4) {
			return;
		}

		if (digit >= 0 && digit <= 9) {
			inputDigits.add(digit);

			// Marks the dot that matches the new digit count; for example, the third digit fills
			// dotButtons index 2.
			dotButtons.get(inputDigits.size() - 1).setText("*");
			if (inputDigits.size() == 4) {
				boolean isPwdCorrect = true;
				// All four positions are compared without stopping early, so the result depends on
				// every digit.
				for (int i = 0; i < 4; i++) {
					if (password[i] != inputDigits.get(i)) {
						isPwdCorrect = false;
					}
				}
				if (isPwdCorrect) {
					// 验证通过，进入启动页
					Intent intentLaunchAct = new Intent();
					intentLaunchAct.setClass(LoadProtectActivity.this,
							LaunchActivity.class);
					startActivity(intentLaunchAct);
					finish();
				} else {
					tipView.setText("密码错误！请重新输入！");
					// The list empties at once, while the dots still show four asterisks until the
					// delayed task runs.
					inputDigits.clear();
					// 显示一秒钟错误，然后清除所有已输入的数字
					handler.postDelayed(new ClearInputErrorTask(this), 1000);
				}
			} else {
				isInputLocked = false;
			}
		} else if (digit == -1 && inputDigits.size() > 0) { // 当输入-1 也就是叉的时候
			dotButtons.get(inputDigits.size() - 1).setText("");
			inputDigits.remove(inputDigits.size() - 1);

			isInputLocked = false;
		} else {
			// 其他输入不处理
			isInputLocked = false;
		}
	}

	/**
	 * 加载出来SharedPreferences中存储的密码
	 */
	private void loadSavedPassword() {
		pwdButton1 = (Button) findViewById(R.id.pwd_btn_1);
		pwdButton2 = (Button) findViewById(R.id.pwd_btn_2);
		pwdButton3 = (Button) findViewById(R.id.pwd_btn_3);
		pwdButton4 = (Button) findViewById(R.id.pwd_btn_4);
		dotButtons.add(pwdButton1);
		dotButtons.add(pwdButton2);
		dotButtons.add(pwdButton3);
		dotButtons.add(pwdButton4);

		// 获取SharedPreferences对象
		SharedPreferences sharedPreferencesPwd = getSharedPreferences(
				"protectDB", Context.MODE_PRIVATE);
		// A missing value reads as 0, which gives the code 0000. The value is read under the key
		// "passsword" exactly as spelled.
		int pwd = sharedPreferencesPwd.getInt("passsword", 0);

		// Splits the integer into decimal digits. For example, 4821 gives 4, then (4821-4000)/100
		// = 8, then (821-800)/10 = 2, then 1. A value with fewer than four digits gets leading
		// zeros, so 56 becomes 0, 0, 5, 6.
		int first = pwd / 1000;
		int second = (pwd - first * 1000) / 100;
		int third = (pwd - first * 1000 - second * 100) / 10;
		int fourth = pwd - first * 1000 - second * 100 - third * 10;

		this.password[0] = first;
		this.password[1] = second;
		this.password[2] = third;
		this.password[3] = fourth;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.protect_activity_layout);
		// 加载保存的密码
		loadSavedPassword();

		// Comes after loadSavedPassword, so dotButtons and password are filled before any keypad
		// click can reach onDigitInput.
		initViews();
	}
}
