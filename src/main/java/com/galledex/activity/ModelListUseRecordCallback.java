package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Callback for the use-record upload; on success it sets flag 1 on every UseRecord row.
 */
class ModelListUseRecordCallback extends HttpResponseHandler {

    final ModelListActivity activity;

    ModelListUseRecordCallback(ModelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responsebody) {
        String strInfo = new String(responsebody);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(strInfo, UserMsg.class);

        // With no condition, updateAll changes every row, not only the rows that were just sent.
        UseRecord data = new UseRecord();
        data.setFlag(1);
        data.updateAll();
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers,
                          byte[] responseBody, Throwable throwable) {
        if (responseBody != null) {
            String responseString = new String(responseBody);
            // A failure body of exactly "1" starts the upload again; a repeating "1" loops with no
            // limit.
            if ("1".equals(responseString)) {
                activity.uploadUseRecords();

            } else if ("-100".equals(responseString)) {

            }
        }
    }

}
