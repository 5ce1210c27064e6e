/*
 * Handles the server reply to a use-record upload from CustomListActivity, keeping the exact list
 * that was sent so the flag update touches only those rows.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

/**
 * After an upload succeeds with retCode 1, the use records it sent are flagged 1.
 */
class CustomUseRecordUploadHandler extends HttpResponseHandler {
    final CustomListActivity activity;
    final List<UseRecord> records;

    CustomUseRecordUploadHandler(CustomListActivity activity, List<UseRecord> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A body that cannot be parsed throws before the flag update.
        String result = new String(responseBody);
        Gson gson = new Gson();
        UserMsg model = gson.fromJson(result, UserMsg.class);
        // Any other retCode leaves the sent records as they were.
        if (model.getRetCode() == 1) {
            UseRecord.markUploaded(records);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure whose body is exactly "1" calls uploadUseRecords on the activity; a null body
        // or any other body does nothing, leaving the records unflagged.
        if (responseBody != null) {
            String result = new String(responseBody);
            if ("1".equals(result)) {
                activity.uploadUseRecords();
            } else if ("-100".equals(result)) {
            }
        }
    }
}
