package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

/**
 * Same behaviour as VideoCallUseRecordResponseHandler: success marks the use records sent, a "1"
 * failure retries.
 */
class VideoCallUseRecordResponseHandler2 extends HttpResponseHandler {
    VideoCallUseRecordResponseHandler2(VideoCallActivity videoCallActivity, List<UseRecord> records){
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
            UseRecord.markUploaded(records);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] errorResponse, Throwable e) {
        if (errorResponse != null) {
            String content = new String(errorResponse);
            // Only an exact "1" body retries; a null body is skipped.
            if ("1".equals(content)) {
                activity.uploadUseRecords();
            } else if ("-100".equals(content)) {
            }
        }
    }

    final VideoCallActivity activity;
    final List<UseRecord> records;
}
