/*
 * Cancelling the report dialog clears the shared report reason, sets reportState to 1 in
 * PlayMusicApplication and closes the dialog.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.hackbuteer.PlayMusicApplication;

class ReportCancelClickListener2 implements View.OnClickListener
{
    final PersonalHomePage page;
    
    ReportCancelClickListener2(PersonalHomePage page)
    {
        this.page = page;
    }
    
    @Override
    public void onClick(View view)
    {
        PlayMusicApplication.reportReason = "";
        PlayMusicApplication.reportState = 1;
        page.reportDialog.dismiss();
    }
}
