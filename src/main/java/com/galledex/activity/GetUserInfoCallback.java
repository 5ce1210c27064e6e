/*
 * Receives the profile reply for PersonalHomePage. The body is logged and parsed into UserInfo,
 * and a retCode of 1 binds its info part to the page. Both success and failure dismiss the page's
 * loading dialog, so the spinner ends whatever the outcome.
 */
package com.galledex.activity;

import com.galledex.beans.UserInfo;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;
import com.google.gson.Gson;

import org.apache.http.Header;

class GetUserInfoCallback extends HttpResponseHandler
{
    final PersonalHomePage page;
    
    GetUserInfoCallback(PersonalHomePage page)
    {
        this.page = page;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response)
    {
        String strResult = new String(response);
        AppLogger.info("PersonalHomePage", "lumo....getUserInfo()....strResult=" + strResult);
        Gson gson = new Gson();
        UserInfo userInfo2 = gson.fromJson(strResult, UserInfo.class);
        if (userInfo2.getRetCode() == 1)
        {
            UserInfo.Info userInfo = userInfo2.info;
            page.bindUserInfo(userInfo);
        }
        // Sits outside the retCode check, so a rejected reply still closes the dialog.
        page.loadingDialog.dismiss();
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable err)
    {
        page.loadingDialog.dismiss();
    }
}
