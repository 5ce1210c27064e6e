package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Handles the reply to an OrgasmRecord upload.
 */
class OrgasmRecordResponseHandler extends HttpResponseHandler {
    final VoiceCallActivity activity;

    OrgasmRecordResponseHandler(VoiceCallActivity voiceCallActivity) {
        activity = voiceCallActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure body of "1" starts the upload again; "-100" and other values are ignored.
        if (responseBody != null) {
            String json = new String(responseBody);
            if ("1".equals(json)) {
                activity.uploadOrgasmRecords();
            } else if ("-100".equals(json)) {
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Success sets flag 1 on all OrgasmRecord rows, no matter what the server returned.
        String json = new String(responseBody);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(json, UserMsg.class);
        OrgasmRecord record = new OrgasmRecord();
        record.setFlag(1);
        record.updateAll();
    }
}
