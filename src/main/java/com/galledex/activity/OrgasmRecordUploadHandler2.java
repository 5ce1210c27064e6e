package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Once an upload succeeds, every local orgasm record is flagged 1, whatever retCode the server
 * returned.
 */
class OrgasmRecordUploadHandler2 extends HttpResponseHandler {
    final CustomListActivity activity;

    OrgasmRecordUploadHandler2(CustomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        Gson gson = new Gson();
        UserMsg model = gson.fromJson(result, UserMsg.class);
        OrgasmRecord record = new OrgasmRecord();
        record.setFlag(1);
        // With no conditions, updateAll changes every row of the table.
        record.updateAll();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        if (responseBody != null) {
            String result = new String(responseBody);
            // A failure whose body is "1" makes the upload run again.
            if ("1".equals(result)) {
                activity.uploadOrgasmRecords();
            } else if ("-100".equals(result)) {
            }
        }
    }
}
