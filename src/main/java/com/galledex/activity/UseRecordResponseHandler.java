/*
 * Handles the server reply to an upload of UseRecord rows. On success, the body is parsed into a
 * UserMsg, and the exact list passed in is marked uploaded when retCode is 1. On failure, a body
 * of exactly "1" makes the activity call uploadUseRecords again.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

class UseRecordResponseHandler extends HttpResponseHandler {
    final VoiceCallActivity activity;
    final List<UseRecord> records;

    UseRecordResponseHandler(VoiceCallActivity voiceCallActivity, List<UseRecord> records) {
        activity = voiceCallActivity;
        this.records = records;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A null failure body, "-100", or any body other than "1" leaves the records as they are
        // and starts no retry.
        if (responseBody != null) {
            String json = new String(responseBody);
            if ("1".equals(json)) {
                activity.uploadUseRecords();
            } else if ("-100".equals(json)) {
            }
        }

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Only the rows this upload sent are marked, and only when the server took them (retCode 1).
        String json = new String(responseBody);
        Gson gson = new Gson();
        // Gson throws here when the success body is not UserMsg JSON, and then nothing is marked.
        UserMsg msg = (UserMsg) gson.fromJson(json, UserMsg.class);
        if (msg.getRetCode() == 1) {
            UseRecord.markUploaded(records);
        }
    }
}
