/*
 * Builds the device mode list from the server reply. Each listed mode becomes a ModeTwelveType
 * tagged with the current user and device, and is named by matching its id against a list stored
 * in string resources. The modes are sorted by position index, copied into the app's shared mode
 * list, and then the massage fragment is told to refresh. Some non-success replies and failure
 * bodies send new requests through the activity.
 */
package com.galledex.activity;

import android.util.Log;

import com.galledex.bean.AllModelBean;
import com.galledex.db.ModeTwelveType;
import com.galledex.hackbuteer.R;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.JsonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;

class ModeListHandler extends HttpResponseHandler {
    final HBMainActivity activity;

    ModeListHandler(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        Gson gson = new Gson();
        AllModelBean bean = (AllModelBean)gson.fromJson(response, AllModelBean.class);
        Log.e("HBMainActivity", "ferris..." + "============" + bean.toString());
        if (bean.getRetCode() == 1) {
            List modeIndexList = bean.getMode_index_list();
            // A null or empty list leaves the previously cached modes as they are.
            if (modeIndexList != null && modeIndexList.size() > 0) {
                ArrayList modes = new ArrayList();
                String userId = this.activity.userPrefs.getUsername();
                String deviceId = this.activity.userPrefs.getDeviceAddress();
                // The list from resources is parsed once per reply and reused for every mode in
                // the loop.
                List allModes = JsonUtils.parseList(this.activity.getResources().getString(R.string.mode_list_all), ModeTwelveType.class);

                for(int i = 0; i < modeIndexList.size(); ++i) {
                    ModeTwelveType type = new ModeTwelveType();
                    type.setModeCmd(((AllModelBean.AllModelList)modeIndexList.get(i)).getMode_val());
                    type.setModeId(((AllModelBean.AllModelList)modeIndexList.get(i)).getMode_id());
                    type.setClassId(((AllModelBean.AllModelList)modeIndexList.get(i)).getMode_index());
                    type.setUserId(userId);
                    type.setDeviceId(deviceId);
                    Iterator iterator = allModes.iterator();

                    // A linear search stops at the first entry with an equal mode id. If no entry
                    // matches, the mode's name is never set.
                    while(iterator.hasNext()) {
                        ModeTwelveType knownType = (ModeTwelveType)iterator.next();
                        if (((AllModelBean.AllModelList)modeIndexList.get(i)).getMode_id().equals(knownType.getModeId())) {
                            type.setModeName(knownType.getModeName());
                            break;
                        }
                    }

                    modes.add(type);
                }

                // ModeSortComparator orders the modes by ascending posIndex. The sorted items then
                // replace the contents of the shared list, not the list object, so code that holds
                // that list sees the new contents.
                Collections.sort(modes, new ModeSortComparator(this));
                this.activity.app.modeList.clear();
                this.activity.app.modeList.addAll(modes);
                modes.clear();
                if (this.activity.massageFragment != null) {
                    this.activity.massageFragment.refreshModels();
                }
            }
        } else {
            // A retCode other than 1 sends the mode request again through loadDisplayModeList.
            this.activity.loadDisplayModeList();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure body of "1" calls uploadDeviceToken, and "-100" repeats the mode request; any
        // other body, or no body, is ignored.
        if (responseBody != null) {
            String response = new String(responseBody);
            if ("1".equals(response)) {
                this.activity.uploadDeviceToken();
            } else if ("-100".equals(response)) {
                this.activity.loadDisplayModeList();
            }
        }

    }
}
