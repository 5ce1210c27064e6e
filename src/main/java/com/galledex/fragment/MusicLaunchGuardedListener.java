/*
 * Dialog click handler for the music fragment. Unless BluetoothService's static reconnectFailed
 * flag is set, it disconnects the BLE device and starts the launch activity with "from" set to 2.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.galledex.activity.LaunchActivity;
import com.galledex.ble.BluetoothService;

class MusicLaunchGuardedListener implements View.OnClickListener {
    final HBMusicFragment musicFragment;
    final AlertDialog dialog;

    MusicLaunchGuardedListener(HBMusicFragment fragment, AlertDialog d) {
        musicFragment = fragment;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        if(!BluetoothService.reconnectFailed) {
            musicFragment.bleClient.disconnectDevice();
            Intent intent = new Intent(musicFragment.getActivity(), LaunchActivity.class);
            intent.putExtra("from", 2);
            musicFragment.startActivity(intent);
        }
        // The dialog is cancelled in both cases, so a click after a failed reconnect simply closes
        // it.
        dialog.cancel();
    }
}
