/*
 * Shows the device update screen. initViews wires the back control and appends an underlined
 * cancel link as the last child of a linear layout, and initHandler builds a Handler and a
 * ProgressRunnable that onCreate posts at once. showExitDialog opens a custom exit dialog; its
 * confirm listener gets the dialog itself, and its cancel listener gets only the activity.
 */
package com.galledex.hackbuteer.hackbuteer.mine.activity;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.Base.BaseActivity;
import com.galledex.hackbuteer.R;
import com.galledex.hackbuteer.hackbuteer.fell.views.ProgressWheel;
import com.galledex.hackbuteer.hackbuteer.mine.views.RippleLayout;

/**
 * 设备升级界面..
 */
public class UpdateDeviceActivity extends BaseActivity {
    private TextView backButton;
    Handler handler;
    ProgressWheel progressWheel;
    RippleLayout rippleLayout;
    Runnable progressRunnable;
    int progress;

    private void initViews() {
        // 添加返回按钮点击事件和取消按钮的样式
        backButton = (TextView) findViewById(R.id.activity_update_device_back);
        backButton.setOnClickListener(new UpdateBackClickListener(this));

        LinearLayout linearLayout;
        linearLayout = (LinearLayout) findViewById(R.id.activity_update_device_linerlayout);
        TextView textView = new TextView(this);
        //下划线
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setTextSize with a plain float uses scaled pixels, so this is 16 sp.
        textView.setTextSize(16);
        textView.setText(R.string.activity_update_device_cancel);
        textView.setTextColor(getResources().getColor(R.color.activity_update_device_cancel));
        textView.setOnClickListener(new UpdateCancelClickListener(this));
        linearLayout.addView(textView);
        progressWheel = (ProgressWheel) this.findViewById(R.id.activity_update_device_myprogressbar);
        rippleLayout = (RippleLayout) findViewById(R.id.ripple_layout);
    }

    final void showExitDialog() {
        AlertDialog exitDialog;
        // The dialog is shown before its window content is replaced, because an AlertDialog
        // installs its own layout when first shown and would override an earlier setContentView.
        AlertDialog dialog1 = new AlertDialog.Builder(this).create();
        dialog1.show();
        Window window = dialog1.getWindow();
        exitDialog = dialog1;

        window.setContentView(R.layout.exit_dialog);
        Button btn = (Button) window.findViewById(R.id.exit_dialog_commit);
        btn.setOnClickListener(new ExitConfirmListener(this, exitDialog));
        btn = (Button) window.findViewById(R.id.exit_dialog_cancel);
        btn.setOnClickListener(new ExitCancelListener(this));
    }

    /**
     * Must run before handler.post in onCreate; the Handler is created on the main thread, so it
     * is bound to that thread's looper.
     */
    private void initHandler() {
        handler =  new Handler();
        progressRunnable = new ProgressRunnable(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_device_layout);
        initViews();
        initHandler();
        // Runs the progress runnable on a later pass of the main loop, after onCreate returns.
        handler.post(progressRunnable);
    }
}
