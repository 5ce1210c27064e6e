/*
 * Builds a popup with take-photo and pick-photo buttons: it inflates layout_dialog_pic, sends both
 * buttons to one caller-supplied listener, sizes the window to full width and content height,
 * makes it focusable and animated over a translucent black background, and lets PopupTouchListener
 * dismiss it.
 */
package com.galledex.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galledex.hackbuteer.R;

/**
 * 用户更换头像的弹出框
 */
public class AvatarPopupWindow extends PopupWindow {

	private TextView cancelView;
	View contentView;
	private TextView takePhotoBtn;
	private TextView pickPhotoBtn;
	private LinearLayout popLayout;

	@SuppressLint("InflateParams")
	public AvatarPopupWindow(Context context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.layout_dialog_pic, null);
		takePhotoBtn = (TextView) contentView.findViewById(R.id.takePhotoBtn);
		pickPhotoBtn = (TextView) contentView.findViewById(R.id.pickPhotoBtn);
		popLayout = (LinearLayout) contentView.findViewById(R.id.pop_layout);

		// 设置按钮监听
		pickPhotoBtn.setOnClickListener(itemsOnClick);
		// One listener serves both buttons, so it has to tell them apart by the clicked view's id.
		takePhotoBtn.setOnClickListener(itemsOnClick);

		// 设置弹出窗口的宽
		this.setContentView(contentView);
		this.setWidth(LayoutParams.MATCH_PARENT);

		// 设置弹出窗口的高
		this.setHeight(LayoutParams.WRAP_CONTENT);

		// 设置弹出窗口可获得焦点
		this.setFocusable(true);

		// 设置动画
		this.setAnimationStyle(R.style.PopupAnimation);
		// 设置背景色
		ColorDrawable dw = new ColorDrawable(0x50000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// Touches on the content view go to PopupTouchListener, which dismisses the popup when a
		// touch is released outside pop_layout.
		contentView.setOnTouchListener(new PopupTouchListener(this));
	}
}
