/*
 * Click handler for the mine fragment that opens the exercise activity. The intent is built from
 * the fragment's host activity and carries no extras.
 */
package com.galledex.fragment;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.ExerciseActivity;

class MineExerciseClickListener implements View.OnClickListener {
    final HBMineFragment mineFragment;

    MineExerciseClickListener(HBMineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineFragment.getActivity(), ExerciseActivity.class);
        mineFragment.startActivity(intent);
    }
}
