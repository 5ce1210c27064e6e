/*
 * Click handler for the mine fragment that opens the help activity through an explicit intent
 * built from the fragment's host activity, with no extras.
 */
package com.galledex.fragment;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.HelpActivity;

class MineHelpClickListener implements View.OnClickListener {
    final HBMineFragment mineFragment;

    MineHelpClickListener(HBMineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineFragment.getActivity(), HelpActivity.class);
        mineFragment.startActivity(intent);
    }
}
