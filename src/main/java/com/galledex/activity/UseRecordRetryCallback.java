/*
 * Gives the same handling as UseRecordCallback for a UseRecord upload. A success reply with
 * retCode 1 marks the held records uploaded, and a failure body of exactly "1" calls
 * uploadUseRecords again. Other codes and bodies, including "-100" and null, leave the records as
 * they are.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.UseRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

// 使用记录
class UseRecordRetryCallback extends HttpResponseHandler
{
    final PlayMovieActivity activity;
    /**
     * These are the records carried by this request; markUploaded gets this list, not a fresh
     * query.
     */
    final List<UseRecord> records;
    
    UseRecordRetryCallback(PlayMovieActivity activity, List<UseRecord> records)
    {
        this.activity = activity;
        this.records = records;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response)
    {
        String strResult = new String(response);
        Gson gson = new Gson();
        UserMsg userMsg = gson.fromJson(strResult, UserMsg.class);
        if (userMsg.getRetCode() == 1) {
            UseRecord.markUploaded(records);
        }
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable err)
    {
        if (response != null)
        {
            String strResult = new String(response);
            if ("1".equals(strResult))
            {
                activity.uploadUseRecords();
            }
            else if ("-100".equals(strResult))
            {
                
            }
        }
    }
}
