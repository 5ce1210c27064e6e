/*
 * Handles the server reply to an upload of the given records. A success body is parsed with Gson
 * into a UserMsg. On failure, a body of exactly "1" makes the activity call uploadOrgasmRecords
 * again; any other body, "-100" included, is ignored.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

/**
 * 高潮记录上传
 *
 */
class OrgasmRecordUploadHandler extends HttpResponseHandler {

	final ChatActivity activity;
	final List<OrgasmRecord> records;
	
	OrgasmRecordUploadHandler(ChatActivity activity, List<OrgasmRecord> records){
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
			OrgasmRecord.markUploaded(records);
		}
	}

	@Override
	public void handleFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// A null body skips all failure handling.
		if (responseBody != null) {
			String retStr = new String(responseBody);
			if("1".equals(retStr)){
				activity.uploadOrgasmRecords();
			}else if("-100".equals(retStr)){
			}
		}
	}

}
