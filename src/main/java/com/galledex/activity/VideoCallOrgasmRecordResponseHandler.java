/*
 * Handles the server's reply to an orgasm-record upload from the video call screen. A success body
 * is parsed as a UserMsg, and result code 1 marks exactly the list given at construction as
 * uploaded. On failure, an error body of "1" starts a new upload through the activity, while
 * "-100", any other body or no body does nothing.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

class VideoCallOrgasmRecordResponseHandler extends HttpResponseHandler {
    VideoCallOrgasmRecordResponseHandler(VideoCallActivity videoCallActivity, List<OrgasmRecord> records) {
        activity = videoCallActivity;
        this.records = records;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        String content = new String(response);
        Gson gson = new Gson();
        UserMsg userMsg = gson.fromJson(content, UserMsg.class);
        // Only the rows this upload sent are marked, and only when the server took them (retCode 1).
        if (userMsg.getRetCode() == 1) {
            OrgasmRecord.markUploaded(records);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] errorResponse, Throwable e) {
        if (errorResponse != null) {
            String content = new String(errorResponse);
            if ("1".equals(content)) {
                // uploadOrgasmRecords takes no arguments, so this handler's list is not handed
                // over.
                activity.uploadOrgasmRecords();
            } else if ("-100".equals(content)) {
            }
        }
    }

    final VideoCallActivity activity;
    final List<OrgasmRecord> records;
}
