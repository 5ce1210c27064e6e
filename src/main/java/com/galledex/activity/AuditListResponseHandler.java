/*
 * Handles the reply to the audit-list request. The JSON body is parsed with Gson, and when retCode
 * is 1 the application-wide auditList is rebuilt from the reply's list and the adapter is
 * refreshed. Pull-to-refresh is stopped on a retCode 1 reply and on every failure. A failure whose
 * body is exactly "1" asks the activity to load the list again.
 */
package com.galledex.activity;

import com.galledex.beans.AuditList;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.google.gson.Gson;

import org.apache.http.Header;

class AuditListResponseHandler extends HttpResponseHandler {
    final AuditActivity activity;

    AuditListResponseHandler(AuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] response) {
        String result = new String(response);
        AppLogger.info("AuditActivity", "jorvin...loadAuditList()...获取审核列表返回;" + result);
        AuditList data = (new Gson()).fromJson(result, AuditList.class);
        int retCode = data.getRetCode();
        if (retCode == 1) {
            // The shared list is cleared only when retCode is 1, so a reply with any other code
            // leaves the earlier entries in place.
            activity.app.auditList.clear();
            if (data.getList().size() > 0) {
                for (int i1 = 0; i1 < data.getList().size(); i1++) {
                    AuditList.AuditInfo model = new AuditList.AuditInfo();
                    model.setUid(data.getList().get(i1).getUid());
                    model.setBg_img(data.getList().get(i1).getBg_img());
                    model.setHead_img(data.getList().get(i1).getHead_img());
                    model.setNickname(data.getList().get(i1).getNickname());
                    model.setSex(data.getList().get(i1).getSex());
                    model.setSignature(data.getList().get(i1).getSignature());
                    // Every per-field review state starts at "0" for each rebuilt entry, whatever
                    // the server sent.
                    model.setHead_img_state("0");
                    model.setNickname_state("0");
                    model.setSignature_state("0");
                    model.setBg_img0_state("0");
                    model.setBg_img1_state("0");
                    model.setBg_img2_state("0");
                    model.setBg_img3_state("0");
                    model.setBg_img4_state("0");
                    activity.app.auditList.add(model);
                }
                activity.adapter.notifyDataSetChanged();
            }
            activity.listView.stopRefresh();
        }
        // refreshing is set to false just before the check below, so on any successful reply the
        // loading dialog is dismissed whatever the retCode. keyword is also reset to empty, so the
        // next load is not filtered by an old search.
        activity.refreshing = false;
        activity.keyword = "";
        if (!activity.refreshing) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] response, Throwable error) {
        activity.listView.stopRefresh();
        if (response != null) {
            String text = new String(response);
            if ("1".equals(text)) {
                activity.loadAuditList();
            }
        }
        if (!activity.refreshing) {
            activity.loadingDialog.dismiss();
        }
    }
}
