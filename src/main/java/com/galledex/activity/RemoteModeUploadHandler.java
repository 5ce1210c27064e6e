/*
 * Handles the server reply to a remote-send-mode usage upload. A success body is parsed by Gson
 * into a UserMsg, its code and message are logged, and the sent records are marked uploaded only
 * when retCode is 1. On failure the body is logged; when it is exactly "1" the activity calls
 * uploadUseRecords again, and other bodies are ignored.
 */
package com.galledex.activity;

import android.util.Log;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

/**
 * 远程发送模式使用记录上传
 */
class RemoteModeUploadHandler extends HttpResponseHandler{
	final ChatActivity activity;
	final List<UseRecord> records;

	RemoteModeUploadHandler(ChatActivity activity, List<UseRecord> records) {
		this.activity=activity;
		this.records = records;
	}

	@Override
	public void handleSuccess(int statusCode, Header[] headers, byte[] responseBody) {		
		String retStr = new String(responseBody);
		Gson gson = new Gson();
		UserMsg msg = gson.fromJson(retStr,UserMsg.class);	
		Log.e("远程发送模式使用记录上传成功","==============="+msg.getRetCode()+"=="+msg.getRetMessage());
		if (msg.getRetCode() == 1) {
			UseRecord.markUploaded(records);
		}
	}

	@Override
	public void handleFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {	
		// The null check keeps the log call from building a String out of a missing body.
		Log.e("远程发送模式使用记录上传失败","==============="+(responseBody != null ? new String(responseBody) : null));
		if (responseBody != null) {
			String retStr = new String(responseBody);
			if("1".equals(retStr)){
				activity.uploadUseRecords();
			}else if("-100".equals(retStr)){
			}
		} 	
	}

}
