/*
 * Click handler for the mine fragment that opens the settings activity through an explicit intent
 * from the host activity, carrying no extras.
 */
package com.galledex.fragment;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.MySettingActivity;

class MineSettingClickListener implements View.OnClickListener {
    final HBMineFragment mineFragment;

    MineSettingClickListener(HBMineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineFragment.getActivity(), MySettingActivity.class);
        mineFragment.startActivity(intent);
    }
}
