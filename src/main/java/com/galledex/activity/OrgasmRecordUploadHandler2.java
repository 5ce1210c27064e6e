/*
 * Handles the reply to an orgasm-record upload from CustomListActivity, holding the exact list
 * that was sent so the flag update touches only those rows.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

/**
 * Once an upload succeeds with retCode 1, the orgasm records it sent are flagged 1.
 */
class OrgasmRecordUploadHandler2 extends HttpResponseHandler {
    final CustomListActivity activity;
    final List<OrgasmRecord> records;

    OrgasmRecordUploadHandler2(CustomListActivity activity, List<OrgasmRecord> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        Gson gson = new Gson();
        // fromJson throws on malformed JSON, and any retCode other than 1 leaves the records as
        // they were.
        UserMsg model = gson.fromJson(result, UserMsg.class);
        if (model.getRetCode() == 1) {
            OrgasmRecord.markUploaded(records);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure whose body is exactly "1" calls uploadOrgasmRecords; a null or other body does
        // nothing.
        if (responseBody != null) {
            String result = new String(responseBody);
            if ("1".equals(result)) {
                activity.uploadOrgasmRecords();
            } else if ("-100".equals(result)) {
            }
        }
    }
}
