package com.galledex.fragment;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Handles the server reply to a play record upload.
 */
class MusicPlayRecordResponseHandler extends HttpResponseHandler {
    final HBMusicFragment musicFragment;

    MusicPlayRecordResponseHandler(HBMusicFragment fragment) {
        musicFragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(json, UserMsg.class);
        // Setting flag 1 on a record with no other fields makes updateAll set that flag on every
        // stored use record.
        UseRecord record = new UseRecord();
        record.setFlag(1);
        record.updateAll();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Only a failure body equal to "1" retries the upload.
        if(responseBody != null) {
            String state = new String(responseBody);
            if("1".equals(state)) {
                musicFragment.uploadUseRecords();
            } else if("-100".equals(state)) {
            }
        }
    }
}
