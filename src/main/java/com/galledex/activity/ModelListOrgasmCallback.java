package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

/**
 * Callback for the orgasm-record upload; on success it sets flag 1 on the OrgasmRecord rows it sent.
 */
class ModelListOrgasmCallback extends HttpResponseHandler {

    final ModelListActivity activity;
    final List<OrgasmRecord> records;

    ModelListOrgasmCallback(ModelListActivity activity, List<OrgasmRecord> records) {
        super();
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
            OrgasmRecord.markUploaded(records);
        }
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers,
                          byte[] responseBody, Throwable throwable) {
        if (responseBody != null) {
            String responseString = new String(responseBody);
            // The upload is retried only when the failure body is exactly "1"; other bodies are
            // ignored.
            if ("1".equals(responseString)) {
                activity.uploadOrgasmRecords();
            } else if ("-100".equals(responseString)) {
            }
        }
    }

}
