/*
 * Removes the picture at index from the page's bgImages and closes the dialog, then calls
 * uploadUserInfo with hasNewHeadImage set to true.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.view.View;

// 删除图片点击监听
class PhotoDeleteClickListener implements View.OnClickListener
{
    final PersonalHomePage page;
    final int index;
    final Dialog dialog;
    
    PhotoDeleteClickListener(PersonalHomePage page, int index, Dialog dialog)
    {
        this.page = page;
        this.index = index;
        this.dialog = dialog;
    }
    
    public void onClick(View v)
    {
        page.bgImages.remove(index);
        dialog.dismiss();
        // Set before uploadUserInfo, because the upload runnables read this flag to choose delete
        // messages over upload ones.
        page.hasNewHeadImage = true;
        page.uploadUserInfo();
    }
}
