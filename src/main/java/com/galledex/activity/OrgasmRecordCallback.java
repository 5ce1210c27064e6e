/*
 * Handles the reply to uploading a batch of OrgasmRecord rows from PlayMovieActivity. A success
 * reply with retCode 1 marks that same list as uploaded; other codes leave the rows unmarked. On
 * failure, a body of exactly "1" makes the activity upload again. Other bodies, including "-100",
 * and a null body change nothing.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.db.OrgasmRecord;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

class OrgasmRecordCallback extends HttpResponseHandler
{
    final PlayMovieActivity activity;
    /**
     * These are the exact records that were sent, so only those rows get marked.
     */
    final List<OrgasmRecord> records;
    
    OrgasmRecordCallback(PlayMovieActivity activity, List<OrgasmRecord> records)
    {
        this.activity = activity;
        this.records = records;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response)
    {
        String strResult = new String(response);
        Gson gson1 = new Gson();
        UserMsg userMsg = gson1.fromJson(strResult, UserMsg.class);
        if (userMsg.getRetCode() == 1) {
            OrgasmRecord.markUploaded(records);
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
                activity.uploadOrgasmRecords();
            }
            else if ("-100".equals(strResult))
            {
                
            }
        }
    }
}
