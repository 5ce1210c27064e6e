/*
 * Handles the server reply to an upload of OrgasmRecord rows. On success, the body is parsed with
 * Gson into a UserMsg, and the exact list given to the constructor is marked uploaded when retCode
 * is 1. On failure, a body of exactly "1" makes the activity call uploadOrgasmRecords again.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

class OrgasmRecordResponseHandler extends HttpResponseHandler {
    final VoiceCallActivity activity;
    final List<OrgasmRecord> records;

    OrgasmRecordResponseHandler(VoiceCallActivity voiceCallActivity, List<OrgasmRecord> records) {
        activity = voiceCallActivity;
        this.records = records;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure with a null body starts no retry. A body of "-100", or any body other than
        // "1", changes nothing.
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
        // Only the rows this upload sent are marked, and only when the server took them (retCode 1).
        String json = new String(responseBody);
        Gson gson = new Gson();
        // A success body that is not valid UserMsg JSON makes Gson throw here, before any row is
        // marked.
        UserMsg msg = gson.fromJson(json, UserMsg.class);
        if (msg.getRetCode() == 1) {
            OrgasmRecord.markUploaded(records);
        }
    }
}
