/*
 * Handles the invite confirm dialog on the chat screen. Only choice 2 shows a progress dialog and
 * starts AddContactThread to send the friend request.
 */
package com.galledex.activity;

import android.app.ProgressDialog;

import com.galledex.dialog.ConfirmDialog;
import com.galledex.hackbuteer.R;

class ChatInviteDialogListener implements ConfirmDialog.ChoiceListener{

    final ChatActivity chatActivity;
    ChatInviteDialogListener(ChatActivity chatActivity){
        this.chatActivity = chatActivity;
    }
    @Override
    public void onChoiceSelected(int which) {
        // Any other choice sends no request and shows nothing.
        if(which == 2)
        {
            ProgressDialog progressDialog = new ProgressDialog(chatActivity);
            progressDialog.setMessage(chatActivity.getResources().getString(R.string.Is_sending_a_request));
            // Touches outside the dialog do not close it, so it stays up until the thread reports
            // back.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            //用新的线程处理; the thread closes the dialog and tells the outcome once the request ends.
            new AddContactThread(this, progressDialog).start();
            
            
            
        }
        
        
        
        
    }
    
    
}
