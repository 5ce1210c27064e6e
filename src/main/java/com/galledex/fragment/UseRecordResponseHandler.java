package com.galledex.fragment;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Handles the server reply to a use record upload.
 */
class UseRecordResponseHandler extends HttpResponseHandler {
    final HBMassageFragment massageFragment;

    UseRecordResponseHandler(HBMassageFragment fragment) {
        massageFragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(json, UserMsg.class);
        // updateAll on a record with only flag set writes flag 1 to every stored use record.
        UseRecord record = new UseRecord();
        record.setFlag(1);
        record.updateAll();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Only a failure body equal to "1" retries the upload; other bodies are ignored.
        if(responseBody != null) {
            String state = new String(responseBody);
            if("1".equals(state)) {
                massageFragment.uploadUseRecords();
            } else if("-100".equals(state)) {
            }
        }
    }
}
