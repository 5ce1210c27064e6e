/*
 * Choosing a reason in the report dialog's radio group submits the report at once. The checked
 * button's id picks one of five reason strings, which is stored in
 * PlayMusicApplication.reportReason. reportUser then runs when the network is available, and the
 * dialog closes either way.
 */
package com.galledex.activity;

import android.widget.RadioGroup;

import com.galledex.hackbuteer.PlayMusicApplication;
import com.galledex.hackbuteer.R;
import com.galledex.utils.NetworkUtils;

class ReportReasonCheckListener2 implements RadioGroup.OnCheckedChangeListener
{
    final PersonalHomePage page;
    
    ReportReasonCheckListener2(PersonalHomePage page)
    {
        this.page = page;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int index)
    {
        // The checks are separate ifs on distinct ids, so at most one matches; an unknown id
        // leaves whatever reason was stored before.
        if (index == R.id.ck_btn0)
        {
            PlayMusicApplication.reportReason = page.getResources().getString(R.string.report_user_btn1).toString();
        }
        if (index == R.id.ck_btn1)
        {
            PlayMusicApplication.reportReason = page.getResources().getString(R.string.report_user_btn2).toString();
        }
        if (index == R.id.ck_btn2)
        {
            PlayMusicApplication.reportReason = page.getResources().getString(R.string.report_user_btn3).toString();
        }
        if (index == R.id.ck_btn3)
        {
            PlayMusicApplication.reportReason = page.getResources().getString(R.string.report_user_btn4).toString();
        }
        if (index == R.id.ck_btn4)
        {
            PlayMusicApplication.reportReason = page.getResources().getString(R.string.report_user_btn5).toString();
        }
        if (NetworkUtils.isNetworkAvailable(page))
        {
            page.reportUser();
        }
        page.reportDialog.dismiss();
        
    }
}
