/*
 * Save handler that writes two BLE commands to CHAR_FFF3_ALT_UUID under SERVICE_FFF0_ALT_UUID: a
 * level command with 3, then a max command with 255. It then disconnects, saves the default modes
 * and finishes the activity.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.ble.DirectiveCommands;
import com.galledex.utils.AppConstants;

class MySettingSaveClickListener implements View.OnClickListener {

    final MySettingActivity activity;

    MySettingSaveClickListener(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID,
                AppConstants.CHAR_FFF3_ALT_UUID,
                DirectiveCommands.getInstance().setLevelCommand(3));
        activity.bleManager.writeCharacteristic(AppConstants.SERVICE_FFF0_ALT_UUID,
                AppConstants.CHAR_FFF3_ALT_UUID,
                DirectiveCommands.getInstance().setMaxCommand(255));
        // The two writes are issued in order before the disconnect; nothing here waits for them to
        // complete.
        activity.bleManager.disconnectDevice();
        activity.saveDefaultModes();
        activity.finish();
    }
}
