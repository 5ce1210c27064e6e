/*
 * Click handler for the mine fragment that opens the about screen as a new activity, started from
 * the fragment with no intent extras.
 */
package com.galledex.fragment;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.AboutActivity;

class MineAboutClickListener implements View.OnClickListener {
    final HBMineFragment mineFragment;

    MineAboutClickListener(HBMineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineFragment.getActivity(), AboutActivity.class);
        mineFragment.startActivity(intent);
    }
}
