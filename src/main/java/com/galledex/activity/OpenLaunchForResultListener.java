/*
 * Click listener that starts LaunchActivity for a result with request code 1 and a from extra of
 * 3, then cancels its alert dialog. The result comes back through the chat activity's
 * onActivityResult.
 */
package com.galledex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class OpenLaunchForResultListener implements View.OnClickListener{
    final ChatActivity activity;
    final AlertDialog dialog;

    OpenLaunchForResultListener(ChatActivity activity,AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity,LaunchActivity.class);
        intent.putExtra("from", 3);
        activity.startActivityForResult(intent, 1);
        dialog.cancel();
    }
}
