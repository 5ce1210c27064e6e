/*
 * Shows a four-digit lock screen. A numeric keypad grid feeds codes into handleKey, which masks
 * each entered digit on one of four buttons and compares the full entry with a code read from the
 * "protectDB" preferences. initPasswordViews runs before initViews so the mask button list and the
 * expected digits are ready before any key press. On a match the screen opens the login or main
 * screen, depending on the session, and finishes. On a mismatch it shows an error, drops the entry
 * and posts a delayed task through the handler.
 */
package com.galledex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class LoadProtectActivity extends SwipeBackActivity {
	private static String TAG = "LoadProtectActivity";
	private GridView keyboardGrid = null;
	private TextView titleView, backView;
	TextView tipView;
	Button pwdButton1 = null;
	Button pwdButton2 = null;
	Button pwdButton3 = null;
	Button pwdButton4 = null;
	boolean busy = false;
	/**
	 * Expected digits, most significant first; filled by initPasswordViews.
	 */
	private int[] password = { -1, -1, -1, -1 };
	/**
	 * Digits entered so far, in order; its size (0 to 4) also picks which mask button changes
	 * next.
	 */
	private List<Integer> inR = new ArrayList<Integer>();
	private UserSession settings;

	/**
	 * Mask buttons in slot order, so index i shows whether digit i has been entered.
	 */
	private ArrayList<Button> buttons = new ArrayList<Button>();

	final Handler handler = new LoadProtectClearHandler(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.protect_activity_layout);

		initPasswordViews();
		initViews();

	}

	private void initViews() {
		settings = UserSession.getInstance(this);

		keyboardGrid = (GridView) findViewById(R.id.keyboard_gridview);
		titleView = (TextView) findViewById(R.id.labelTitle);
		tipView = (TextView) findViewById(R.id.labelTip);
		backView = (TextView) findViewById(R.id.activity_protect_back);
		
		backView.setOnClickListener(new LoadProtectCloseListener(this));

		keyboardGrid.setAdapter(new KeypadAdapter(this, keyboardGrid));

		keyboardGrid.setOnItemClickListener(new KeypadItemClickListener(this));

	}

	/**
	 * Supplies twelve cells for the keypad grid: keys "1" to "9", a blank at position 9, "0" at
	 * position 10 and a blank at position 11, which is drawn with the delete layout.
	 */
	public static class KeypadAdapter extends BaseAdapter {
		private ArrayList<String> images = new ArrayList<String>();

		private Context context;
		private GridView gridView;

		public KeypadAdapter(Context c, GridView gridView) {
			this.context = c;
			this.gridView = gridView;

			for (int i = 1; i <= 9; i++) {
				images.add("" + i);
			}

			images.add("");
			images.add("0");
			images.add("");
		}

		@Override
		public int getCount() {
			return images.size();
		}

		public String getKey(int position) {
			String key = images.get(position);
			return key;
		}

		@Override
		public Object getItem(int position) {
			return getKey(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view;
			if (position == 11) {
				view = LayoutInflater.from(context).inflate(
						R.layout.protect_itemview_del_layout, null);
				view.setBackgroundColor(Color.GRAY);

			} else if (position == 9) {
				view = LayoutInflater.from(context).inflate(
						R.layout.protect_itemview_layout, null);
				view.setBackgroundColor(Color.GRAY);
			} else {
				view = LayoutInflater.from(context).inflate(
						R.layout.protect_itemview_layout, null);

			}

			// Each cell takes a quarter of the grid's current height so that four rows fill it.
			view.setLayoutParams(new GridView.LayoutParams(
					GridView.LayoutParams.MATCH_PARENT, gridView.getHeight() / 4));

			// Positions 9 and 11 keep their layout's own content; only the labelled keys get text.
			if (position != 9 && position != 11) {

				((TextView) view.findViewById(R.id.text_item))
						.setText(getKey(position));

			}

			return view;
		}

	}

	private void initPasswordViews() {
		pwdButton1 = (Button) findViewById(R.id.pwd_btn_1);
		pwdButton2 = (Button) findViewById(R.id.pwd_btn_2);
		pwdButton3 = (Button) findViewById(R.id.pwd_btn_3);
		pwdButton4 = (Button) findViewById(R.id.pwd_btn_4);
		buttons.add(pwdButton1);
		buttons.add(pwdButton2);
		buttons.add(pwdButton3);
		buttons.add(pwdButton4);

		SharedPreferences sp = getSharedPreferences("protectDB",
				MODE_PRIVATE);
		int psw = sp.getInt("passsword", 0);

		// split the stored four-digit code into single digits
		int f2 = (psw - psw % 1000) / 1000;
		// Each step strips the digits already taken and floors to the next place; for 4271, f2 =
		// (4271 - 271) / 1000 = 4, f3 = (271 - 71) / 100 = 2, f4 = (71 - 1) / 10 = 7 and f5 = 71 -
		// 70 = 1.
		int f3 = (psw - f2 * 1000 - (psw - f2 * 1000) % 100) / 100;
		int f4 = (psw - f2 * 1000 - f3 * 100 - (psw - f2 * 1000 - f3 * 100)
				% 10) / 10;
		int f5 = (psw - f2 * 1000 - f3 * 100 - f4 * 10);

		password[0] = f2;
		password[1] = f3;
		password[2] = f4;
		password[3] = f5;
	}

	/**
	 * Takes one key code: 0 to 9 appends a digit while fewer than four are held, -1 removes the
	 * last digit, and any other code only resets the busy flag. Nothing happens once four digits
	 * are held.
	 */
	final void handleKey(int code) {
		if (inR.size() < 4)
			if (code >= 0 && code <= 9) {
				inR.add(code);
				// The digit was added first, so size - 1 is the slot it now occupies.
				buttons.get(inR.size() - 1).setText("*");
				if (inR.size() == 4) {

					// All four positions are compared; any single difference fails the check.
					boolean ok = true;
					for (int i = 0; i < 4; i++)
						if (password[i] != inR.get(i))
							ok = false;

					if (ok) {
						if (!settings.isLoggedIn()) {
							Intent intent = new Intent();
							intent.setClass(this, LoginActivity.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(this, HBMainActivity.class);
							startActivity(intent);
						}
						// Finishing removes the lock screen, so going back from the next screen
						// does not return to it.
						finish();
					} else {
						tipView.setText(getResources().getString(
								R.string.psw_error));

						// Clearing the entry lets a fresh attempt start at slot 0; the mask
						// buttons are not reset here, and a LoadProtectClearRunnable is posted to
						// run one second later.
						inR.clear();

						handler.postDelayed(new LoadProtectClearRunnable(this),
								1 * 1000);
					}
				} else {
					busy = false;
				}

			} else {
				if (code == -1 && inR.size() > 0) {
					// The mask of the last entered slot is blanked before that digit is removed,
					// while the index still points at it.
					buttons.get(inR.size() - 1).setText("");
					inR.remove(inR.size() - 1);
					busy = false;
				} else {
					busy = false;
				}
			}
	}

	private void emptyHook() {
	}

}
