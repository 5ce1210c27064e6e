/*
 * HTTP callback built with the settings activity and an index. A successful body is logged and
 * parsed into a UserInfo. A failure whose body is exactly "1" calls sendLocationState again with
 * the same index, and other failures do nothing.
 */
package com.galledex.activity;

import com.galledex.bean.UserInfo;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.google.gson.Gson;

import org.apache.http.Header;

class OnLineSearchFriendCallback extends HttpResponseHandler {

    /**
     * Passed back unchanged to sendLocationState when the request is resent.
     */
    final int index;
    final MySettingActivity activity;

    OnLineSearchFriendCallback(MySettingActivity mySettingActivity, int i) {
        this.activity=mySettingActivity;
        this.index = i;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responsebody) {
        String strInfo = new String(responsebody);
        AppLogger.info("MySettingActivity","lorin...setOnLineSearchFriend()...找好友显示自己;"+strInfo);
        Gson gson = new Gson();
        UserInfo msg = gson.fromJson(strInfo,UserInfo.class);
        if(msg.getRetCode()== 1){

        }
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers, byte responseBody[],
                          java.lang.Throwable throwable) {
        if (responseBody != null) {
            String responseString = new String(responseBody);
            // Only a body of exactly "1" triggers a resend; each such failure sends once more,
            // with no limit kept in this class.
            if ("1".equals(responseString)) {
                activity.sendLocationState(index);
            }
        }
    }
}
