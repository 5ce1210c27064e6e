/*
 * Click handler for a music-fragment dialog. It disconnects the BLE device, starts the launch
 * activity with a "from" extra of 1, and only then cancels the dialog.
 */
package com.galledex.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.galledex.activity.LaunchActivity;

class MusicLaunchFromListener implements View.OnClickListener {
    final HBMusicFragment musicFragment;
    final AlertDialog dialog;

    MusicLaunchFromListener(HBMusicFragment fragment, AlertDialog d) {
        musicFragment = fragment;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        musicFragment.bleClient.disconnectDevice();
        Intent intent = new Intent(musicFragment.getActivity(), LaunchActivity.class);
        intent.putExtra("from", 1);
        musicFragment.startActivity(intent);
        dialog.cancel();
    }
}
