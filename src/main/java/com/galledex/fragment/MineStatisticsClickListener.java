/*
 * Click handler that reads the device id from the mine fragment's userInfo on every click, not
 * once at construction. It opens one of two statistics activities depending on that id, so a
 * changed device takes effect without rebuilding the listener.
 */
package com.galledex.fragment;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.HBCubStatisticsActivity;
import com.galledex.activity.HBStatisticsActivity;

class MineStatisticsClickListener implements View.OnClickListener {
    final HBMineFragment mineFragment;

    MineStatisticsClickListener(HBMineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // For example, an id of 14 opens the cub screen, while an id of 15 falls to the general
        // screen.
        int deviceType = mineFragment.userInfo.getDeviceId();
        // Device types 16 and 14 open the cub statistics screen; every other type opens the
        // general statistics screen.
        if(deviceType == 16 || deviceType == 14) {
            Intent intent = new Intent(mineFragment.getActivity(), HBCubStatisticsActivity.class);
            mineFragment.startActivity(intent);
        } else {
            Intent intent = new Intent(mineFragment.getActivity(), HBStatisticsActivity.class);
            mineFragment.startActivity(intent);
        }
    }
}
