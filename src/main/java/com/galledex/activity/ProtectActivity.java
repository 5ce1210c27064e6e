/*
 * Lets the user set a four-digit unlock code on an on-screen keypad. Each digit given to
 * onKeyPressed masks one of four slot buttons and is kept in that button's tag, then the same four
 * digits must be typed again to confirm. Delayed runnables posted on handler pause input between
 * phases, while onDelayedCheck clears the slots and restores the title. A matching second entry is
 * stored as one integer in the protectDB preferences with isEnable set to 1, and the screen closes
 * with result 104; leaving by Back stores isEnable 0 instead.
 */
package com.galledex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.galledex.hackbuteer.R;

import java.util.ArrayList;

public class ProtectActivity extends SwipeBackActivity {

    private static String TAG = "ProtectActivity";


    private TextView titleLabel;
    private TextView tipLabel;
    private GridView keyboardGrid = null;
    private ArrayList<Button> pwdButtons = new ArrayList<Button>();

    /**
     * Runs the delayed runnables posted when a phase completes or a confirmation fails.
     */
    final Handler handler = new ProtectHandler(this);
    private TextView backButton;

    /**
     * True while a delayed transition is pending; onKeyPressed ignores every key until it is
     * cleared, so digits typed during the pause are dropped.
     */
    private boolean inputLocked = false;
    private boolean confirming = false;
    /**
     * Index of the next slot to fill, kept in 0..4; it is set back to 0 when four digits complete
     * a phase so the next phase starts from the first slot.
     */
    private int digitCount = 0;
    private boolean confirmed = false;
    private boolean mismatch = false;
    /**
     * Digits of the second entry; first-entry digits live only in the slot buttons' tags.
     */
    private int confirmDigits[] = new int[4];


    /**
     * Clears the masks on all slots, unlocks input, removes the tip and picks the title from
     * confirming: the again-title after a full first entry, the plain title after a mismatch has
     * reset confirming to false.
     */
    final void onDelayedCheck() {
        for (int i = 0; i < pwdButtons.size(); i++) {
            Button btn = pwdButtons.get(i);
            btn.setText("");
        }
        inputLocked = false;
        tipLabel.setText("");
        if (confirming)
            titleLabel.setText(R.string.activity_protect_labelTitle_again);
        else
            titleLabel.setText(R.string.activity_protect_labelTitle);
    }

    /**
     * Takes a digit 0 or higher, or -1 for delete; other negative values do nothing. Once
     * confirmed is true neither branch applies, so every key is ignored.
     */
    final void onKeyPressed(int num) {
        if (inputLocked) return;
        Button btn;
        if (!confirming) {
            if (num >= 0 && digitCount < 4) { //点击按钮输入
                btn = pwdButtons.get(digitCount);
                btn.setTag(num);
                btn.setText("*");
                digitCount++;
                // The fourth digit ends the first phase: input locks and the 500 ms runnable
                // follows, while the tags keep the digits for comparison.
                if (digitCount == 4) {
                    confirming = true;
                    inputLocked = true;
                    handler.postDelayed(new ProtectMessageRunnable(this), 500);
                    digitCount = 0;
                }
            } else if (num == -1 && digitCount >= 0) { //点击删除键
                // Stepping back points at the last filled slot; the loop then clears the nearest
                // masked slot at or below it and marks its tag -1. Example: with two digits typed,
                // digitCount goes from 2 to 1 and slot 1 is cleared. With nothing typed it drops
                // to -1, the loop does not run and the clamp below restores 0.
                digitCount--;
                for (int i = digitCount; i >= 0; i--) {
                    btn = pwdButtons.get(i);
                    if (btn.getText().equals("*")) {
                        btn.setTag(-1);
                        btn.setText("");
                        break;
                    }
                }
                if (digitCount < 0) digitCount = 0;
            }
        } else if (confirming && !confirmed) { //再次输入
            if (num >= 0 && digitCount < 4) {
                btn = pwdButtons.get(digitCount);
                btn.setText("*");
                confirmDigits[digitCount] = num;
                digitCount++;
                if (digitCount == 4) {
                    mismatch = false;
                    // Compares each second-entry digit with the tag stored on the same slot during
                    // the first phase; the first difference stops the loop.
                    for (int i = 0; i < 4; i++) {
                        if (confirmDigits[i] !=
                                Integer.parseInt(pwdButtons.get(i).getTag().toString())) {
                            mismatch = true;
                            break;
                        }
                    }
                    if (mismatch) {
                        // A mismatch restarts from the first phase: state is reset, the tip shows,
                        // and input stays locked until the 1000 ms runnable runs. The old tags
                        // remain but are overwritten as new digits are typed.
                        confirming = false;
                        confirmed = false;
                        mismatch = false;
                        inputLocked = true;
                        tipLabel.setText(R.string.activity_protect_labelTitle_tip);
                        handler.postDelayed(new ProtectRetryRunnable(this), 1000);
                        digitCount = 0;
                        return;
                    } else {
                        confirmed = true;
                        titleLabel.setText(R.string.activity_protect_labelTitle_ok);
                        savePassword(); //密码设置成功，存入DB
                    }
                }
            } else if (num == -1 && digitCount >= 0) {
                // Same stepping back as in the first phase, but only the mask is cleared; the
                // confirmDigits entry is simply overwritten by the next digit.
                digitCount--;
                for (int i = digitCount; i >= 0; i--) {
                    btn = pwdButtons.get(i);
                    if (btn.getText().equals("*")) {
                        btn.setText("");
                        break;
                    }
                }
                if (digitCount < 0) digitCount = 0;
            }
        }
    }

    /**
     * Rebuilds the code from the four tags as a decimal number, e.g. tags 1, 2, 3, 4 give 1*1000 +
     * 2*100 + 3*10 + 4 = 1234, and tags 0, 5, 6, 7 give 567. It is reached only after both entries
     * matched, so every tag holds a digit.
     */
    private void savePassword() {
        //密码分别取自4个按钮的标签
        int pwd = Integer.parseInt(pwdButtons.get(0).getTag().toString()) * 1000 +
                Integer.parseInt(pwdButtons.get(1).getTag().toString()) * 100 +
                Integer.parseInt(pwdButtons.get(2).getTag().toString()) * 10 +
                Integer.parseInt(pwdButtons.get(3).getTag().toString());
        //保存数据
        SharedPreferences sp = getSharedPreferences("protectDB", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("passsword", pwd);
        ed.putInt("isEnable", 1);
        // commit writes synchronously, so the stored code and flag are in place before result 104
        // is set and the activity finishes.
        ed.commit();
        setResult(104);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving with Back turns protection off by storing isEnable 0 whatever was stored before;
        // a previously saved code is not removed.
        SharedPreferences sp = getSharedPreferences("protectDB", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("isEnable", 0);
        ed.commit();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protect_activity_layout);

        keyboardGrid = (GridView) findViewById(R.id.keyboard_gridview);
        ArrayList<String> keys = new ArrayList<String>();
        for (int i = 1; i <= 9; i++) {
            keys.add("" + i);
        }
        keyboardGrid.setAdapter(new LoadProtectActivity.KeypadAdapter(this, keyboardGrid));
        keyboardGrid.setOnItemClickListener(new ProtectItemClickListener(this));

        // Slots are added in on-screen order 1 to 4, and onKeyPressed and savePassword index them
        // 0 to 3 in that order.
        Button btn = (Button) findViewById(R.id.pwd_btn_1);
        pwdButtons.add(btn);
        btn = (Button) findViewById(R.id.pwd_btn_2);
        pwdButtons.add(btn);
        btn = (Button) findViewById(R.id.pwd_btn_3);
        pwdButtons.add(btn);
        btn = (Button) findViewById(R.id.pwd_btn_4);
        pwdButtons.add(btn);

        titleLabel = (TextView) findViewById(R.id.labelTitle);
        tipLabel = (TextView) findViewById(R.id.labelTip);
        backButton = (TextView) findViewById(R.id.activity_protect_back);
        backButton.setOnClickListener(new ProtectDisableListener(this));
    }

}
