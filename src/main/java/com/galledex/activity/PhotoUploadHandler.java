/*
 * Receives the photo upload result message for PersonalHomePage, dismisses the loading dialog and
 * posts one of three runnables. A msg.what of 10001 posts the error runnable. Otherwise msg.obj is
 * read as a VersionPostBean, and retCode 1 posts the success runnable while any other code posts
 * the fail runnable.
 */
package com.galledex.activity;

import android.os.Handler;
import android.os.Message;

import com.galledex.bean.VersionPostBean;

class PhotoUploadHandler extends Handler
{
    final PersonalHomePage page;
    
    PhotoUploadHandler(PersonalHomePage page)
    {
        this.page = page;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        page.loadingDialog.dismiss();
        if (msg.what != 10001)
        {
            VersionPostBean versionsPost = (VersionPostBean)msg.obj;
            if (1 == versionsPost.retCode)
            {
                page.runOnUiThread(new UploadSuccessRunnable(this));
            }
            else
            {
                page.loadingDialog.dismiss();
                page.runOnUiThread(new UploadFailRunnable(this));
            }
        }
        else
        {
            page.loadingDialog.dismiss();
            page.runOnUiThread(new UploadErrorRunnable(this));
        }
    }
}
