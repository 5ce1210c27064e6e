package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * After an upload succeeds, every local use record is flagged 1, whatever the reply says.
 */
class CustomUseRecordUploadHandler extends HttpResponseHandler {
    final CustomListActivity activity;

    CustomUseRecordUploadHandler(CustomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The parsed reply is never checked, but a body that cannot be parsed would still throw
        // before the flag update.
        String result = new String(responseBody);
        Gson gson = new Gson();
        UserMsg model = gson.fromJson(result, UserMsg.class);
        UseRecord record = new UseRecord();
        record.setFlag(1);
        // Calling updateAll with no conditions changes every row of the table, not only the rows
        // that were uploaded.
        record.updateAll();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (responseBody != null) {
            String result = new String(responseBody);
            // A failure whose body is "1" makes the whole upload run again.
            if ("1".equals(result)) {
                activity.uploadUseRecords();
            } else if ("-100".equals(result)) {
            }
        }
    }
}
