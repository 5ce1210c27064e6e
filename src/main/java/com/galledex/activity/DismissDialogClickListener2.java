/*
 * Click handler that dismisses the dialog it was built with, whatever view it is attached to.
 */
package com.galledex.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener
{
    final PersonalHomePage page;
    final Dialog dialog;
    
    DismissDialogClickListener2(PersonalHomePage page, Dialog dialog)
    {
        this.page = page;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
