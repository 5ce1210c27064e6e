/*
 * Handles the reply that loads the user's custom modes from the server into CustomListActivity.
 * With retCode 1 and a mode list, every stored CustomModeType row is wiped and replaced by the
 * server's entries, which also refill activity.customModes; any other outcome falls back to
 * reloadCustomModes. Each success path dismisses the loading dialog and refreshes the adapter.
 */
package com.galledex.activity;

import com.galledex.beans.CustomModleMsg;
import com.galledex.db.CustomModeType;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.UserSession;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;
import org.litepal.crud.DataSupport;

class CustomListLoadHandler extends HttpResponseHandler {
    final CustomListActivity activity;

    CustomListLoadHandler(CustomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result = new String(responseBody);
        Gson gson = new Gson();
        CustomModleMsg model = gson.fromJson(result, CustomModleMsg.class);
        int retCode = model.getRetCode();
        if (retCode == 1) {
            List<CustomModleMsg.InfoList> infoList = model.getInfoList();
            if (infoList != null) {
                // An empty but present list clears the screen list yet keeps the table, so the
                // adapter shows no modes.
                activity.customModes.clear();
                if (infoList.size() > 0) {
                    // deleteAll with no condition removes rows for every user and device, not only
                    // this one.
                    DataSupport.deleteAll(CustomModeType.class);
                    for (int i = 0; i < infoList.size(); i++) {
                        CustomModeType modeType = new CustomModeType();
                        modeType.setId_(infoList.get(i).getId());
                        modeType.setModeId(infoList.get(i).getMode_id());
                        modeType.setModeName(infoList.get(i).getMode_name());
                        modeType.setModeCmd(infoList.get(i).getMode_val());
                        modeType.setUserId(infoList.get(i).getUid());
                        // The device id comes from the current session rather than the server, and
                        // classId is 1 for every loaded mode.
                        modeType.setDeviceId(UserSession.getInstance(activity).getDeviceAddress());
                        modeType.setClassId(1);
                        modeType.save();
                        activity.customModes.add(modeType);
                    }
                }
                activity.loadingDialog.dismiss();
            } else {
                // A retCode 1 reply without a list is handled like an error and shows the locally
                // stored modes.
                activity.reloadCustomModes();
                activity.loadingDialog.dismiss();
            }
            // For retCode 1 the adapter is refreshed here. Any other code falls back to the
            // local modes below.
            activity.listAdapter.notifyDataSetChanged();
        } else {
            activity.reloadCustomModes();
            activity.loadingDialog.dismiss();
            activity.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // With no body the dialog is dismissed and local modes reload; with a body, only "-100"
        // reloads them.
        if (responseBody != null) {
            // With a body, the dialog is dismissed here.
            activity.loadingDialog.dismiss();
            String result = new String(responseBody);
            if ("1".equals(result)) {
            } else if ("-100".equals(result)) {
                activity.reloadCustomModes();
            }
        } else {
            activity.loadingDialog.dismiss();
            activity.reloadCustomModes();
        }
    }
}
