/*
 * Click handler that opens the personal home page for the user held in the mine fragment's
 * userInfo. It passes that user's id as the "uid" intent extra.
 */
package com.galledex.fragment;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.PersonalHomePage;

class MinePersonalHomeClickListener implements View.OnClickListener {
    final HBMineFragment mineFragment;

    MinePersonalHomeClickListener(HBMineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineFragment.getActivity(), PersonalHomePage.class);
        intent.putExtra("uid", mineFragment.userInfo.getUserId());
        mineFragment.startActivity(intent);
    }
}
