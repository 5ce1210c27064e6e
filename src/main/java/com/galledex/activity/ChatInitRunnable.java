/*
 * Runnable that opens the chat activity's link dialog, passing the app-wide remote sex value and
 * the user's own sex as a string.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.PlayMusicApplication;

class ChatInitRunnable  implements Runnable
{
    final ChatActivity chatActivity;
    
    ChatInitRunnable(ChatActivity chatActivity)
    {
        this.chatActivity = chatActivity;
    }
    
    public void run()
    {
        // Concatenating with an empty string turns the sex value into text.
        chatActivity.showLinkDialog(PlayMusicApplication.remoteSex, "" +this.chatActivity.userSession.getSex());
    }
}
