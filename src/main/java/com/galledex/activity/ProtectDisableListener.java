/*
 * Click handler that switches the protect feature off by storing isEnable = 0 in the private
 * protectDB preferences and then closes the screen.
 */
package com.galledex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ProtectDisableListener implements View.OnClickListener {
    final ProtectActivity activity;

    ProtectDisableListener(ProtectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("protectDB", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("isEnable",0);
        // commit writes synchronously, so the flag is saved before finish runs.
        editor.commit();
        activity.finish();
    }
}
