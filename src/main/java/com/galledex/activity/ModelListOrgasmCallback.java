package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Callback for the orgasm-record upload; on success it sets flag 1 on every OrgasmRecord row.
 */
class ModelListOrgasmCallback extends HttpResponseHandler {

    final ModelListActivity activity;

    ModelListOrgasmCallback(ModelListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responsebody) {
        String strInfo = new String(responsebody);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(strInfo, UserMsg.class);

        // updateAll with no condition marks the whole table, so records added since sending are
        // marked too.
        OrgasmRecord data = new OrgasmRecord();
        data.setFlag(1);
        data.updateAll();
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
