/*
 * Processes the reply to a use-record upload from the music fragment, keeping the exact records
 * that were sent. On success, the JSON body is read into UserMsg, which decides whether UseRecord
 * marks that list uploaded. On failure, a non-null body equal to "1" calls uploadUseRecords again;
 * every other outcome ends here with no retry.
 */
package com.galledex.fragment;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

class MusicPlayRecordResponseHandler extends HttpResponseHandler {
    final HBMusicFragment musicFragment;
    final List<UseRecord> records;

    MusicPlayRecordResponseHandler(HBMusicFragment fragment, List<UseRecord> records) {
        musicFragment = fragment;
        this.records = records;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(json, UserMsg.class);
        // Only the rows this upload sent are marked, and only when the server took them (retCode 1).
        if (msg.getRetCode() == 1) {
            UseRecord.markUploaded(records);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if(responseBody != null) {
            // Bodies are compared as whole strings, so "1 " or "01" would not trigger the retry.
            String state = new String(responseBody);
            if("1".equals(state)) {
                musicFragment.uploadUseRecords();
            } else if("-100".equals(state)) {
            }
        }
    }
}
