package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Uploads use records and handles the server's reply.
 */
class UseRecordResponseHandler extends HttpResponseHandler {
    final VoiceCallActivity activity;

    UseRecordResponseHandler(VoiceCallActivity voiceCallActivity) {
        activity = voiceCallActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure body of exactly "1" triggers a new upload; "-100" and anything else are
        // ignored.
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
        // On any success, every UseRecord row gets flag 1, whatever the reply contains.
        String json = new String(responseBody);
        Gson gson = new Gson();
        UserMsg msg = (UserMsg) gson.fromJson(json, UserMsg.class);
        UseRecord record = new UseRecord();
        record.setFlag(1);
        record.updateAll();
    }
}
