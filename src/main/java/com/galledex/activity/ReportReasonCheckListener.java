/*
 * Turns a radio choice in the report dialog into the app-wide report reason, then submits the
 * report at once through reportAndDismiss. The five buttons ck_btn0 to ck_btn4 map in order to the
 * strings report_user_btn1 to report_user_btn5.
 */
package com.galledex.activity;

import android.widget.RadioGroup;

import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;

class ReportReasonCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final ChatActivity chatActivity;
    
    ReportReasonCheckListener(ChatActivity chatActivity)
    {
        this.chatActivity = chatActivity;
    }
    
    public void onCheckedChanged(RadioGroup group, int checkId)
    {
        // The ifs are separate, but the ids are distinct, so at most one matches; an unknown id
        // keeps the earlier reason.
        if (checkId == R.id.ck_btn0)
        {
            PlayMusicApplication.reportReason = this.chatActivity.getResources().getString(R.string.report_user_btn1).toString();
        }
        if (checkId == R.id.ck_btn1)
        {
            PlayMusicApplication.reportReason = this.chatActivity.getResources().getString(R.string.report_user_btn2).toString();
        }
        if (checkId == R.id.ck_btn2)
        {
            PlayMusicApplication.reportReason = this.chatActivity.getResources().getString(R.string.report_user_btn3).toString();
        }
        if (checkId == R.id.ck_btn3)
        {
            PlayMusicApplication.reportReason = this.chatActivity.getResources().getString(R.string.report_user_btn4).toString();
        }
        if (checkId == R.id.ck_btn4)
        {
            PlayMusicApplication.reportReason = this.chatActivity.getResources().getString(R.string.report_user_btn5).toString();
        }
        // Called on every check change, even when no branch above set a reason.
        this.chatActivity.reportAndDismiss();
    }
}
