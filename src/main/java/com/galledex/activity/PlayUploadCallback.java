/*
 * Handles the reply after PlayMovieActivity uploads a play record. A successful reply is parsed
 * into UserMsg and its code and message are logged, with no further action for any code. On
 * failure, a body of exactly "1" calls uploadPlayRecord again. Other bodies are only logged, and a
 * null body is ignored.
 */
package com.galledex.activity;

import android.util.Log;

import com.galledex.beans.UserMsg;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

// 播放视频数据上传
class PlayUploadCallback extends HttpResponseHandler
{
    final PlayMovieActivity activity;
    
    PlayUploadCallback(PlayMovieActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response)
    {
        String strResult = new String(response);
        Gson gson1 = new Gson();
        UserMsg userMsg = gson1.fromJson(strResult, UserMsg.class);
        Log.e("视频播放数据上传成功", "==============" + userMsg.getRetCode() + userMsg.getRetMessage());
        if (userMsg.getRetCode() == 1)
        {
            
        }
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable err)
    {
        if (response != null)
        {
            String strResult = new String(response);
            Log.e("视频播放数据上传失败", "==============" + strResult);
            if ("1".equals(strResult))
            {
                activity.uploadPlayRecord();
            }
        }
    }
}
