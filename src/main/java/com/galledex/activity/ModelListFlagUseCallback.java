package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Upload callback; on success it marks every UseRecord row with flag 1.
 */
class ModelListFlagUseCallback extends HttpResponseHandler {

    final ModelListActivity activity;

    ModelListFlagUseCallback(ModelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responsebody) {
        String strInfo = new String(responsebody);
        Gson gson = new Gson();
        // The parsed reply is not used; any valid JSON is treated as success.
        UserMsg msg = gson.fromJson(strInfo, UserMsg.class);

        // updateAll on a new record with flag 1 and no condition sets flag to 1 on every row of
        // the table.
        UseRecord data = new UseRecord();
        data.setFlag(1);
        data.updateAll();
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
