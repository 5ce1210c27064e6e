package com.galledex.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.galledex.dialog.ConfirmDialog;
import com.galledex.hackbuteer.R;

/**
 * Handles the choice in the chat invite dialog; only choice 2 sends the request.
 */
class ChatInviteDialogListener implements ConfirmDialog.ChoiceListener{

    final ChatActivity chatActivity;
    ChatInviteDialogListener(ChatActivity chatActivity){
        this.chatActivity = chatActivity;
    }
    @Override
    public void onChoiceSelected(int which) {
        if(which == 2)
        {
            ProgressDialog progressDialog = new ProgressDialog(chatActivity);
            progressDialog.setMessage(chatActivity.getResources().getString(R.string.Is_sending_a_request));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            //用新的线程处理
            new AddContactThread(this).start();
            
            // The success toast and dismiss run right away, before the thread finishes, so they
            // show even if the request fails.
            Toast.makeText(chatActivity, chatActivity.getResources().getString(R.string.send_successful), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
            
            
            
        }
        
        
        
        
    }
    
    
}
