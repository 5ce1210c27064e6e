/*
 * Handles the reply to uploading audit results. On success, the loading dialog is closed and, when
 * retCode is 1, the audit list is reloaded from the server.
 */
package com.galledex.activity;

import com.galledex.beans.AuditList;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.apache.http.Header;

class AuditUploadResponseHandler extends HttpResponseHandler {
    final AuditActivity activity;
    /**
     * The list that was uploaded, kept so that a retry can send it again unchanged.
     */
    final ArrayList list;

    AuditUploadResponseHandler(AuditActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] response) {
        String result = new String(response);
        AppLogger.info("AuditActivity", "jorvin...loadAuditList()...上传审核列表返回;" + result);
        AuditList data = (new Gson()).fromJson(result, AuditList.class);
        activity.loadingDialog.dismiss();
        int retCode = data.getRetCode();
        if (retCode == 1) {
            activity.loadAuditList();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] response, Throwable error) {
        if (response != null) {
            String text = new String(response);
            if ("1".equals(text)) {
                // A failure whose body is exactly "1" sends the same list again, so each such
                // reply starts another upload attempt.
                activity.uploadAuditList(list);
            }
        }
        activity.loadingDialog.dismiss();
    }
}
