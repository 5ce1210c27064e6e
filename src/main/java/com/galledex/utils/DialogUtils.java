/*
 * Builds a cancellable loading dialog: inflates the hb_loading_dialog layout, starts the loading
 * animation on its image, sets the message and places the inner dialog_view layout in a Dialog
 * with the hb_loading_dialog style. The resource-id overload resolves the string and delegates.
 * The caller must still show the returned dialog.
 */
package com.galledex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galledex.hackbuteer.R;

public class DialogUtils {
	
	public static Dialog createLoadingDialog(Context context,int iDRes){
		String text = context.getResources().getString(iDRes);
		return createLoadingDialog(context, text);
	}
	
	public static Dialog createLoadingDialog(Context context, String msg) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.hb_loading_dialog, null);// 得到加载view
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context, R.anim.hb_loading_dialog_animation);
		// 使用ImageView显示动画
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		tipTextView.setText(msg);// 设置加载信息

		Dialog loadingDialog = new Dialog(context, R.style.hb_loading_dialog);// 创建自定义样式dialog

		// Cancelable means the back key dismisses it.
		loadingDialog.setCancelable(true);// 设置返回键可用
		// The width comes from the loading_dialog dimension and the height wraps the content.
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				(int) context.getResources().getDimension(R.dimen.loading_dialog),
				LinearLayout.LayoutParams.WRAP_CONTENT));

		return loadingDialog;

	}
}
