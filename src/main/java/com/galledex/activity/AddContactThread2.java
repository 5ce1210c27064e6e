/*
 * Runs as a worker thread built with the home page and its progress dialog. It adds page.uid as a
 * contact, with a greeting made from the session username plus a resource string. It then posts a
 * FriendRequestAnswerTask to the UI thread, carrying the string resource for success or failure.
 */
package com.galledex.activity;

import android.app.ProgressDialog;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Sends a friend request off the UI thread, because the chat SDK call blocks, then tells its
 * outcome.
 */
class AddContactThread2 extends Thread
{
    final PersonalHomePage page;
    final ProgressDialog progressDialog;
    
    AddContactThread2(PersonalHomePage page, ProgressDialog progressDialog)
    {
        this.page = page;
        this.progressDialog = progressDialog;
    }
    
    public void run()
    {
        int result = R.string.send_successful;
        try
        {
            EMContactManager.getInstance().addContact(page.uid, page.userSession.getUsername() + page.getResources().getString(R.string.Add_a_friend));
        }
        catch (EaseMobException e)
        {
            e.printStackTrace();
            result = R.string.send_failure_please;
        }
        // Posted on both outcomes, so the UI always receives an answer to the request.
        page.runOnUiThread(new FriendRequestAnswerTask(page, progressDialog, result, false));
    }
}
