/*
 * After the server accepts a contact deletion, starts DeleteContactThread2 to remove the same
 * username from the chat contacts and its conversation. A failed request leaves both in place.
 */
package com.galledex.activity;

import com.galledex.network.HttpResponseHandler;

import org.apache.http.Header;

class DeleteContactCallback extends HttpResponseHandler
{
    final PersonalHomePage page;
    final String username;
    
    DeleteContactCallback(PersonalHomePage page, String username)
    {
        this.page = page;
        this.username = username;
    }
    
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response)
    {
        new DeleteContactThread2(this).start();
    }
    
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable err)
    {
        
    }
}
