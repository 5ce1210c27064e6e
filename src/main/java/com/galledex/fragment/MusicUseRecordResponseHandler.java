package com.galledex.fragment;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Handles the server reply to a music use record upload.
 */
class MusicUseRecordResponseHandler extends HttpResponseHandler {
    final HBMusicFragment musicFragment;

    MusicUseRecordResponseHandler(HBMusicFragment fragment) {
        musicFragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(json, UserMsg.class);
        // The flag is set to 1 on every stored use record, because the record passed to updateAll
        // has only flag set.
        UseRecord record = new UseRecord();
        record.setFlag(1);
        record.updateAll();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure body of "1" re-runs the upload; any other body is dropped.
        if(responseBody != null) {
            String state = new String(responseBody);
            if("1".equals(state)) {
                musicFragment.uploadUseRecords();
            } else if("-100".equals(state)) {
            }
        }
    }
}
