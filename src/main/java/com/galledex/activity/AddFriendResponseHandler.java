/*
 * Response handler for the add-friend HTTP request that only logs the server's reply. Friend state
 * and the UI are left as they are, whether the request succeeds or fails.
 */
package com.galledex.activity;

import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送添加好友的响应
 */
class AddFriendResponseHandler extends HttpResponseHandler
{
    final ChatActivity chatActivity;
    
    AddFriendResponseHandler(ChatActivity chatActivity)
    {
        this.chatActivity = chatActivity;
    }
    
    @Override
    public void handleSuccess(int statusCode, Header[] heards, byte[] arg2)
    {
        String response = new String(arg2);
        try
        {
            // The log line below is reached only if the reply parses as a JSON object; otherwise
            // the stack trace is printed instead.
            JSONObject dataJson = new JSONObject(response);
            AppLogger.info("ChatActivity", "alex...添加好友成功返回:" + response);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    public void handleFailure(int statusCode, Header[] heards, byte[] arg2, Throwable arg3)
    {
        String response = new String(arg2);
        AppLogger.info("ChatActivity", "alex...添加好友失败返回:" + response);
    }
}
