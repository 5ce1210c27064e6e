package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

/**
 * Upload callback; on success it marks the UseRecord rows it sent with flag 1.
 */
class ModelListFlagUseCallback extends HttpResponseHandler {

    final ModelListActivity activity;
    final List<UseRecord> records;

    ModelListFlagUseCallback(ModelListActivity activity, List<UseRecord> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responsebody) {
        String strInfo = new String(responsebody);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(strInfo, UserMsg.class);

        // Only the rows this upload sent are marked, and only when the server took them (retCode 1).
        if (msg.getRetCode() == 1) {
            UseRecord.markUploaded(records);
        }
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers,
                          byte[] responseBody, Throwable throwable) {
        if (responseBody != null) {
            String responseString = new String(responseBody);
            // A body of exactly "1" retries the whole upload; any other body, "-100" included,
            // does nothing.
            if ("1".equals(responseString)) {
                activity.uploadUseRecords();
            } else if ("-100".equals(responseString)) {

            }
        }
    }

}
