package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * 上传使用记录
 *
 */
class UseRecordUploadHandler extends HttpResponseHandler {

	final ChatActivity activity;
	
	UseRecordUploadHandler(ChatActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String retStr = new String(responseBody);
		Gson gson = new Gson();
		// The parsed reply is not checked. Every success response sets flag 1 on all stored use
		// records.
		UserMsg msg = gson.fromJson(retStr,UserMsg.class);
		UseRecord useRecord = new UseRecord();
		useRecord.setFlag(1);
		useRecord.updateAll();
	}

	@Override
	public void handleFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (responseBody != null) {
			String retStr = new String(responseBody);
			// A body of exactly "1" retries the upload. "-100" and any other body are ignored.
			if("1".equals(retStr)){
				activity.uploadUseRecords();
			}else if("-100".equals(retStr)){
			}
		} 
	}

}
