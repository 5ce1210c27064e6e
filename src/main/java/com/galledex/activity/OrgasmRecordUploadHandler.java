package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * 高潮记录上传
 *
 */
class OrgasmRecordUploadHandler extends HttpResponseHandler {

	final ChatActivity activity;
	
	OrgasmRecordUploadHandler(ChatActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String retStr = new String(responseBody);
		Gson gson = new Gson();
		// The reply content does not affect the result. Any success response marks every orgasm
		// record with flag 1.
		UserMsg msg = gson.fromJson(retStr,UserMsg.class);
		OrgasmRecord orgasmRecord = new OrgasmRecord();
		orgasmRecord.setFlag(1);
		orgasmRecord.updateAll();
	}

	@Override
	public void handleFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (responseBody != null) {
			String retStr = new String(responseBody);
			// Only a body of "1" retries the upload. Everything else is dropped without a retry.
			if("1".equals(retStr)){
				activity.uploadOrgasmRecords();
			}else if("-100".equals(retStr)){
			}
		}
	}

}
