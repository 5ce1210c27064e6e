/*
 * After a successful photo upload or delete, clears the pending head image path and the picture
 * list, calls loadUserInfo and closes the dialog. It then toasts which action succeeded, chosen by
 * hasNewHeadImage.
 */
package com.galledex.activity;

import com.galledex.hackbuteer.R;
import com.galledex.utils.ShowToast;

class UploadSuccessRunnable implements Runnable
{
    final PhotoUploadHandler handler;
    
    UploadSuccessRunnable(PhotoUploadHandler handler)
    {
        this.handler = handler;
    }
    
    @Override
    public void run()
    {
        handler.page.headImagePath = "";
        handler.page.bgImages.clear();
        handler.page.loadUserInfo();
        handler.page.loadingDialog.dismiss();
        if (!handler.page.hasNewHeadImage)
        {
            ShowToast.showToast(handler.page, R.string.person_upload_img_success);
        }
        else
        {
            ShowToast.showToast(handler.page, R.string.person_delet_img_success);
        }
    }
}
