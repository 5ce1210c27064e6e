/*
 * Static helpers that read device state through Android system services and reduce chat-SDK
 * messages to short text for display. Each method stands alone, and none keeps state besides the
 * log tag.
 */
package com.galledex.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;

import java.util.List;

public class NetworkUtils2 {
	private static final String TAG = "CommonUtils";
	
	/**
	 * check if network available
	 * @param context
	 * @return
	 */
    public static boolean isNetworkAvailable(Context context) {
        // A null context returns false instead of failing. So does having no active network, in
        // which case getActiveNetworkInfo returns null.
        if(context != null){
        	ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = mgr.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        
        return false;
    }
    
    /**
	 * if sd card exist
	 * @return
	 */
	public static boolean isSdCardMounted(){
		// Only the exact MEDIA_MOUNTED state counts, so storage mounted read-only or removed
		// returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * get digest of the message
	 * @param message
	 * @param context
	 * @return
	 */
	public static String getMessageDigest(EMMessage message,Context context){
	    String digest = "";
		// Only a text message whose "is_voice_call" flag is not set yields its body text. Every
		// other listed type, including a voice-call text, ends at the final return with the empty
		// digest. An unlisted type is logged as an error and also gives "".
		switch (message.getType()) {
		case LOCATION: // 位置消息
		    if (message.direct == EMMessage.Direct.RECEIVE) {
		        return String.format(digest, message.getFrom());
		    }
			break;
		case IMAGE: // 图片消息
			break;
		case VOICE:// 语音消息
			break;
		case VIDEO: // 视频消息
			break;
		case TXT: // 文本消息
		    // The attribute defaults to false, so a text message with no such attribute is treated
		    // as plain text.
		    if(!message.getBooleanAttribute("is_voice_call", false)){
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
                return txtBody.getMessage();
		    }else{
                TextMessageBody txtBody = (TextMessageBody) message.getBody();
		    }
			break;
		case FILE: //普通文件消息
			break;
		case CMD:
		    break;
		default:
		    EMLog.e(TAG, "error, unknow type");
			return "";
		}

		return digest;
	}
	
	static String getStringRes(Context context,int resId){
	    return context.getResources().getString(resId);
	}
	
	
	public static String getTopActivityName(Context context){
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningTasks(1) asks for at most one task, the frontmost. The class name of that
		// task's top activity is returned, or "" when the list is null.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if(runningTaskInfos != null){
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            return topActivity.getClassName();
        }else{
            return "";
        }
	}
}
