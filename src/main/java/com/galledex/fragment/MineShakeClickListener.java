/*
 * Click handler for the mine fragment that starts the shake activity from the fragment's host
 * activity, with no intent extras attached.
 */
package com.galledex.fragment;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.ShakeActivity;

class MineShakeClickListener implements View.OnClickListener {
    final HBMineFragment mineFragment;

    MineShakeClickListener(HBMineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineFragment.getActivity(), ShakeActivity.class);
        mineFragment.startActivity(intent);
    }
}
