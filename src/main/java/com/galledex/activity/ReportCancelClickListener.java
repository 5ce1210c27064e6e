/*
 * Cancel button of the report dialog: it clears the app-wide report reason, sets the report state
 * to 1, enables the report button again and closes the dialog.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.hackbuteer.PlayMusicApplication;

class ReportCancelClickListener implements View.OnClickListener
{
    final ChatActivity chatActivity;
    
    ReportCancelClickListener(ChatActivity chatActivity)
    {
        this.chatActivity = chatActivity;
    }
    
    @Override
    public void onClick(View v)
    {
        PlayMusicApplication.reportReason = "";
        PlayMusicApplication.reportState = 1;
        this.chatActivity.reportButton.setEnabled(true);
        this.chatActivity.reportDialog.dismiss();
    }
}
