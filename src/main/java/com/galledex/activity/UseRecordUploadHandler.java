/*
 * Handles the server reply to a use-record upload. A success body is parsed with Gson into a
 * UserMsg, and the sent records are marked uploaded only when retCode is 1. On failure, a body of
 * exactly "1" makes the activity call uploadUseRecords again. A null body or any other value,
 * "-100" included, does nothing.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

/**
 * 上传使用记录
 *
 */
class UseRecordUploadHandler extends HttpResponseHandler {

	final ChatActivity activity;
	final List<UseRecord> records;
	
	UseRecordUploadHandler(ChatActivity activity, List<UseRecord> records){
		this.activity = activity;
		this.records = records;
	}
	
	@Override
	public void handleSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String retStr = new String(responseBody);
		Gson gson = new Gson();
		// Only the rows this upload sent are marked, and only when the server took them (retCode 1).
		UserMsg msg = gson.fromJson(retStr,UserMsg.class);
		if (msg.getRetCode() == 1) {
			UseRecord.markUploaded(records);
		}
	}

	@Override
	public void handleFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (responseBody != null) {
			String retStr = new String(responseBody);
			if("1".equals(retStr)){
				activity.uploadUseRecords();
			}else if("-100".equals(retStr)){
			}
		} 
	}

}
