/*
 * Shows a chat message's context menu, with its layout chosen by matching the "type" intent extra
 * against EMMessage.Type ordinals. It reports the chosen action back through the activity result.
 * Each action method sets a result code from 1 to 6, puts the "position" extra back into the
 * result and finishes. A touch that no view consumes closes the menu without setting a result.
 */
package com.galledex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMMessage;

public class ChatContextMenu extends BaseFragmentActivity {
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		int itemId = EMMessage.Type.TXT.ordinal();
		int type = getIntent().getIntExtra("type", -1);
		// Only text, image, voice and video get a layout; any other value, including the -1
		// default, leaves no content view set.
		if (type == EMMessage.Type.TXT.ordinal())
			setContentView(R.layout.context_menu_for_text);
		else if (type == EMMessage.Type.IMAGE.ordinal())
			setContentView(R.layout.context_menu_for_image);
		else if (type == EMMessage.Type.VOICE.ordinal())
			setContentView(R.layout.context_menu_for_voice);
		else if (type == EMMessage.Type.VIDEO.ordinal())
			setContentView(R.layout.context_menu_for_video);
		
		// Defaults to -1 when the caller gave no position; it is echoed back unchanged so the
		// caller knows which message the action applies to.
		position = getIntent().getIntExtra("position", -1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	public void copy(View view) {
		// The caller tells actions apart only by result code: 1 copy, 2 delete, 3 forward, 4 open,
		// 5 download, 6 toCloud.
		setResult(1, new Intent().putExtra("position", position));
		finish();
	}

	public void delete(View view) {
		setResult(2, new Intent().putExtra("position", position));
		finish();
	}
	
	public void forward(View view){
		setResult(3, new Intent().putExtra("position", position));
		finish();
	}
	
	public void open(View view){
		setResult(4, new Intent().putExtra("position", position));
		finish();
	}
	
	public void download(View view){
		setResult(5, new Intent().putExtra("position", position));
		finish();
	}
	
	public void toCloud(View view) {
		setResult(6, new Intent().putExtra("position", position));
		finish();
	}
}
