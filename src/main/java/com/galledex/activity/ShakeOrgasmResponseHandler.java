/*
 * Handles the server reply to an upload of OrgasmRecord rows; it marks only the records list
 * passed in at construction, never a fresh query.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

/**
 * On success, marks the OrgasmRecord rows the upload sent with flag 1.
 */
class ShakeOrgasmResponseHandler extends HttpResponseHandler {
    final ShakeActivity activity;
    final List<OrgasmRecord> records;

    ShakeOrgasmResponseHandler(ShakeActivity activity, List<OrgasmRecord> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
        String result = new String(arg2);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(result, UserMsg.class);
        // Any other retCode leaves the rows unmarked.
        if (msg.getRetCode() == 1) {
            OrgasmRecord.markUploaded(records);
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
        // A failure body of "1" starts the upload again through uploadOrgasmRecords on the
        // activity; null bodies and other values trigger nothing.
        if (arg2 != null) {
            String result = new String(arg2);
            if ("1".equals(result)) {
                activity.uploadOrgasmRecords();
            } else if ("-100".equals(result)) {
            }
        }
    }
}
