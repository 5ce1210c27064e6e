/*
 * Handler that takes a microphone level in msg.what and shows the matching recording animation
 * frame on the mic image.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;

import com.galledex.utils.AppLogger;

/**
 * 更新音频图标
 *
 */
class AudioLevelHandler extends Handler {

	final ChatActivity activity;

	AudioLevelHandler(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		AppLogger.debug("ChatActivity", "jordan....audioLevel="+msg.what);
		// Levels of 4 or more are clamped to index 4, so level 7 shows frame 4 while level 2 shows
		// frame 2.
		if(msg.what>=4){
			msg.what = 4;
		}
		activity.micImage.setImageDrawable(activity.recordAnimFrames[msg.what]);
	}
}
