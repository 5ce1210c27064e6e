/*
 * Handles the massage fragment's orgasm-record upload reply and holds the list that upload sent.
 * Success parses the JSON body into UserMsg and may mark exactly those records uploaded. Failure
 * asks the fragment to upload again only when the body reads "1"; a null or different body ends
 * the exchange with nothing marked.
 */
package com.galledex.fragment;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

class OrgasmRecordResponseHandler extends HttpResponseHandler {
    final HBMassageFragment massageFragment;
    final List<OrgasmRecord> records;

    OrgasmRecordResponseHandler(HBMassageFragment fragment, List<OrgasmRecord> records) {
        massageFragment = fragment;
        this.records = records;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String json = new String(responseBody);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(json, UserMsg.class);
        // Only the rows this upload sent are marked, and only when the server took them (retCode 1).
        if (msg.getRetCode() == 1) {
            OrgasmRecord.markUploaded(records);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The body is decoded with the platform default charset before the string compare.
        if(responseBody != null) {
            String state = new String(responseBody);
            if("1".equals(state)) {
                massageFragment.uploadOrgasmRecords();
            } else if("-100".equals(state)) {
            }
        }
    }
}
