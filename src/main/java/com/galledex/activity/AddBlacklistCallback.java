/*
 * Handles the server reply to a blacklist request from the personal home page. The body is parsed
 * as JSON into a UserMsg, and a retCode of 1 shows a short success toast. Other codes and request
 * failures show nothing.
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.beans.UserMsg;
import com.galledex.hackbuteer.R;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

class AddBlacklistCallback extends HttpResponseHandler
{
    final PersonalHomePage page;
    
    AddBlacklistCallback(PersonalHomePage page)
    {
        this.page = page;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response)
    {
        // The raw bytes are decoded with the platform default charset before Gson parses them.
        String strResult = new String(response);
        Gson gson = new Gson();
        UserMsg userMsg = gson.fromJson(strResult, UserMsg.class);
        if (userMsg.getRetCode() == 1)
        {
            Toast.makeText(page.getApplicationContext(), page.getResources().getString(R.string.Move_into_the_blacklist_new_seccuse), Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable err)
    {
        
    }
}
