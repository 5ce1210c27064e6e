/*
 * Runs when the upload reply's retCode is not 1 and shows the same toasts as UploadErrorRunnable:
 * upload failure normally, delete failure when hasNewHeadImage is true.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.galledex.utils.ShowToast;

class UploadFailRunnable implements Runnable
{
    final PhotoUploadHandler handler;
    
    UploadFailRunnable(PhotoUploadHandler handler)
    {
        this.handler = handler;
    }
    
    @Override
    public void run()
    {
        if (!handler.page.hasNewHeadImage)
        {
            ShowToast.showToast(handler.page, R.string.person_upload_img_fail);
        }
        else
        {
            ShowToast.showToast(handler.page, R.string.person_delet_img_fail);
        }
    }
}
