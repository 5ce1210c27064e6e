/*
 * Click handler for the mine fragment that opens the workout list activity. It builds the intent
 * from the fragment's host activity and adds no extras.
 */
package com.galledex.fragment;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.WorkoutListActivity;

class MineWorkoutClickListener implements View.OnClickListener {
    final HBMineFragment mineFragment;

    MineWorkoutClickListener(HBMineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineFragment.getActivity(), WorkoutListActivity.class);
        mineFragment.startActivity(intent);
    }
}
