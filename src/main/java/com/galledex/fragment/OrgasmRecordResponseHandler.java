package com.galledex.fragment;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Handles the server reply to an orgasm record upload.
 */
class OrgasmRecordResponseHandler extends HttpResponseHandler {
    final HBMassageFragment massageFragment;

    OrgasmRecordResponseHandler(HBMassageFragment fragment) {
        massageFragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(json, UserMsg.class);
        // A blank OrgasmRecord with only flag set is passed to updateAll, so the flag is written
        // to 1 on every stored orgasm record.
        OrgasmRecord record = new OrgasmRecord();
        record.setFlag(1);
        record.updateAll();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure body of exactly "1" triggers another upload. Any other body, or a null body,
        // ends the attempt.
        if(responseBody != null) {
            String state = new String(responseBody);
            if("1".equals(state)) {
                massageFragment.uploadOrgasmRecords();
            } else if("-100".equals(state)) {
            }
        }
    }
}
