package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;

/**
 * Sends a friend request off the UI thread, because the chat SDK call blocks.
 */
class AddContactThread2 extends Thread
{
    final PersonalHomePage page;
    
    AddContactThread2(PersonalHomePage page)
    {
        this.page = page;
    }
    
    public void run()
    {
        try
        {
            // The request message is the current username followed by the localized add-a-friend
            // text.
            EMContactManager.getInstance().addContact(page.uid, page.userSession.getUsername() + page.getResources().getString(R.string.Add_a_friend));
        }
        catch (EaseMobException e)
        {
            // A failed request is only logged; the user gets no feedback.
            e.printStackTrace();
        }
    }
}
