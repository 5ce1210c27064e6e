/*
 * Completes a UseRecord upload: once the reply parses with retCode 1 the records list handed to
 * the constructor is marked, and a failure body of "1" triggers uploadUseRecords again.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

/**
 * After upload, marks the UseRecords it sent with flag 1.
 */
class ShakeUseRecordResponseHandler extends HttpResponseHandler {
    final ShakeActivity activity;
    final List<UseRecord> records;

    ShakeUseRecordResponseHandler(ShakeActivity activity, List<UseRecord> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
        // arg2 must be non-null; it is decoded with the default charset before Gson reads retCode.
        String result = new String(arg2);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(result, UserMsg.class);
        if (msg.getRetCode() == 1) {
            UseRecord.markUploaded(records);
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
        // Null bodies and values other than "1" end without retry.
        if (arg2 != null) {
            String result = new String(arg2);
            if ("1".equals(result)) {
                activity.uploadUseRecords();
            } else if ("-100".equals(result)) {
            }
        }
    }
}
