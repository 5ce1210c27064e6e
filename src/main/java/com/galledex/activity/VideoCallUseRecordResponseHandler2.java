package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Same behaviour as VideoCallUseRecordResponseHandler: success marks all use records, a "1"
 * failure retries.
 */
class VideoCallUseRecordResponseHandler2 extends HttpResponseHandler {
    VideoCallUseRecordResponseHandler2(VideoCallActivity videoCallActivity){
        activity = videoCallActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        String content = new String(response);
        Gson gson = new Gson();
        UserMsg userMsg = gson.fromJson(content, UserMsg.class);
        // Sets flag 1 on every UseRecord row after any successful reply, whatever the parsed
        // content.
        UseRecord recordState = new UseRecord();
        recordState.setFlag(1);
        recordState.updateAll();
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
}
