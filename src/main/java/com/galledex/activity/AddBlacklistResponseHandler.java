/*
 * Handles the server's reply to a blacklist request from the chat screen. The body is parsed as
 * JSON into a UserMsg, and a confirm dialog is shown only when its retCode is 1. The user's choice
 * goes to BlacklistConfirmListener. A failed request is ignored, so the user sees nothing.
 */
package com.galledex.activity;

import com.galledex.beans.UserMsg;
import com.galledex.dialog.ConfirmDialog;
import com.galledex.hackbuteer.R;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

class AddBlacklistResponseHandler extends HttpResponseHandler
{
    final ChatActivity chatActivity;
    
    AddBlacklistResponseHandler(ChatActivity chatActivity)
    {
        this.chatActivity = chatActivity;
    }
    
    @Override
    public void handleSuccess(int statusCode, Header[] heards, byte[] body)
    {
        // Decoded with the platform default charset.
        String responseResult = new String(body);
        Gson gson = new Gson();
        UserMsg userMsg = gson.fromJson(responseResult, UserMsg.class);
        // Any other retCode falls through silently and shows no dialog.
        if (userMsg.getRetCode() == 1)
        {
            ConfirmDialog confirmDialog = new ConfirmDialog(this.chatActivity, R.style.dialog, this.chatActivity
                .getResources().getString(R.string.chat_add_black), this.chatActivity.getResources().getString(
                R.string.Move_into_the_blacklist_new_seccuse), this.chatActivity.getResources().getString(
                R.string.dialog_workout_btn), this.chatActivity.getResources().getString(R.string.cancel));
            // The listener keeps this handler so it can reach chatActivity and its friend later.
            confirmDialog.setChoiceListener(new BlacklistConfirmListener(this));
            confirmDialog.show();
        }
    }
    
    
    @Override
    public void handleFailure(int statusCode, Header[] heards, byte[] body, Throwable e)
    {
        //失败就算了
    }
}
