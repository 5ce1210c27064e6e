package com.galledex.activity;

import android.util.Log;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Does the same as the use-record upload handler but also logs the server's return code and
 * message.
 */
class CustomUseRecordUploadLogHandler extends HttpResponseHandler {
    final CustomListActivity activity;

    CustomUseRecordUploadLogHandler(CustomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        Gson gson = new Gson();
        UserMsg model = gson.fromJson(result, UserMsg.class);
        Log.e("自定义模式使用记录上传成功", "===============" + model.getRetCode() + "==" + model.getRetMessage());
        // The success handler sets flag 1 on every UseRecord row, including rows added after this
        // upload started.
        UseRecord record = new UseRecord();
        record.setFlag(1);
        record.updateAll();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (responseBody != null) {
            String result = new String(responseBody);
            // A body of "1" on failure starts the upload again, and there is no limit on how
            // often.
            if ("1".equals(result)) {
                activity.uploadUseRecords();
            } else if ("-100".equals(result)) {
            }
        }
    }
}
