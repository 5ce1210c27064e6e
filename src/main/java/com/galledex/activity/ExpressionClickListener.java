/*
 * Handles taps in the emoticon grid. An ordinary item is resolved by reading the public static
 * String field of SmileUtils named after the item, and its smiley form is appended to the input
 * box. The delete item removes the text just before the cursor, a whole emoticon code at once when
 * one ends there.
 */
package com.galledex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galledex.adapter.ExpressionAdapter;
import com.galledex.utils.AppLogger;
import com.galledex.utils.SmileUtils;

import java.lang.reflect.Field;

/**
 * 表情点击事件监听器
 * 
 */
class ExpressionClickListener implements AdapterView.OnItemClickListener {

	final ChatActivity activity;
	final ExpressionAdapter adapter;

	ExpressionClickListener(ChatActivity activity, ExpressionAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String filename = adapter.getItem(position);
		try {
			AppLogger.debug("ChatActivity", "jordan.....表情被点击position="+position+" filename="+filename);
			// Taps are ignored while the press-to-speak button is visible.
			if (activity.pressToSpeakButton.getVisibility() == View.VISIBLE) {
				return;
			}
			if (filename != "delete_expression") { // 不是删除键，显示表情
				// 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
				Class clz = Class
						.forName("com.galledex.utils.SmileUtils");
				// getField throws if no public field has this name; the empty catch below then
				// drops the tap with no feedback.
				Field field = clz.getField(filename);
				activity.editText.append(SmileUtils.getSmiledText(activity,
						(String) field.get(null)));
			} else { // 删除文字或者表情
				if (!TextUtils.isEmpty(activity.editText.getText())) {

					int selectionStart = activity.editText.getSelectionStart();// 获取光标的位置
					// With the cursor at 0 there is nothing before it, so nothing is deleted.
					if (selectionStart > 0) {
						String body = activity.editText.getText().toString()
								.substring(0, selectionStart);
						// Example: text "ab[x]" with the cursor at 5 gives body "ab[x]", last "["
						// at 2 and cs "[x]". If SmileUtils knows "[x]", characters 2 to 5 are
						// removed; otherwise only the one at 4 is.
						int lastIndexOf = body.lastIndexOf("[");// 获取最后一个"["位置
						if (lastIndexOf != -1) {
							CharSequence cs = body.substring(lastIndexOf,
									selectionStart);
							if (SmileUtils.containsKey(cs.toString()))
								activity.editText.getEditableText().delete(
										lastIndexOf, selectionStart);
							else
								activity.editText.getEditableText().delete(
										selectionStart - 1, selectionStart);
						} else {
							// With no "[" before the cursor, only the single character before it
							// is removed.
							activity.editText.getEditableText().delete(
									selectionStart - 1, selectionStart);
						}
					}
				}
			}
		} catch (Exception e) {
		}

	}

}
