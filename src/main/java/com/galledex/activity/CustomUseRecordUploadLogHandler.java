/*
 * Handles the reply to a use-record upload from CustomListActivity: success replies are parsed,
 * their code and message logged, and the sent records flagged on retCode 1, while a failure whose
 * body is exactly "1" calls uploadUseRecords.
 */
package com.galledex.activity;

import android.util.Log;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

class CustomUseRecordUploadLogHandler extends HttpResponseHandler {
    final CustomListActivity activity;
    final List<UseRecord> records;

    CustomUseRecordUploadLogHandler(CustomListActivity activity, List<UseRecord> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        Gson gson = new Gson();
        // fromJson throws on malformed JSON, so a bad body stops before both the log line and the
        // flag update.
        UserMsg model = gson.fromJson(result, UserMsg.class);
        Log.e("自定义模式使用记录上传成功", "===============" + model.getRetCode() + "==" + model.getRetMessage());
        // Only the rows this upload sent are marked, and only when the server took them (retCode 1).
        if (model.getRetCode() == 1) {
            UseRecord.markUploaded(records);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A null body, or any body other than "1", leaves everything unchanged.
        if (responseBody != null) {
            String result = new String(responseBody);
            if ("1".equals(result)) {
                activity.uploadUseRecords();
            } else if ("-100".equals(result)) {
            }
        }
    }
}
