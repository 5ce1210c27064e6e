package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Same as ShakeUseRecordResponseHandler: on success every UseRecord gets flag 1.
 */
class ShakeRecordResponseHandler extends HttpResponseHandler {
    final ShakeActivity activity;

    ShakeRecordResponseHandler(ShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
        String result = new String(arg2);
        Gson gson = new Gson();
        UserMsg msg = gson.fromJson(result, UserMsg.class);
        UseRecord record = new UseRecord();
        record.setFlag(1);
        record.updateAll();
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
        if (arg2 != null) {
            String result = new String(arg2);
            if ("1".equals(result)) {
                // A failure body of "1" retries the upload; other bodies do nothing.
                activity.uploadUseRecords();
            } else if ("-100".equals(result)) {
            }
        }
    }
}
