/*
 * Turns an incoming-call broadcast into the launch of a call screen. The "type" extra picks the
 * video screen when it equals "video" and the voice screen for any other value. The caller from
 * "from" is passed as toChatUsername, with isComingCall set. The launch is skipped when that
 * screen's static active flag shows a call is already running.
 */
package com.galledex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galledex.activity.VideoCallActivity;
import com.galledex.activity.VoiceCallActivity;
import com.galledex.utils.AppLogger;

public class CallReceiver extends BroadcastReceiver{
	private final static String TAG = "CallReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		String username = intent.getStringExtra("from");
		String type = intent.getStringExtra("type");
		AppLogger.info(TAG,"rowan.....收到好友呼叫..from="+username+" type="+type);
		// With the literal on the left, a missing type gives false instead of a
		// NullPointerException, so such calls go to the voice branch.
		if("video".equals(type)){
			//视频电话
			if(VideoCallActivity.videoActive){
				AppLogger.info(TAG, "rowan...已经在视频通话");
				return;
			}
			// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
			context.startActivity(new Intent(context,VideoCallActivity.class)
			.putExtra("toChatUsername", username)
			.putExtra("isComingCall", true)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}else{
			//语音电话
			if(VoiceCallActivity.isCallActive){
				AppLogger.info(TAG, "rowan...已经在音频通话");
				return;
			}
			context.startActivity(new Intent(context,VoiceCallActivity.class)
			.putExtra("toChatUsername", username)
			.putExtra("isComingCall", true)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		
	}

}
