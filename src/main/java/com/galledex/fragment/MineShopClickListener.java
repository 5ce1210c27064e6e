/*
 * Click handler for the mine fragment that starts the shop activity from the fragment's host
 * activity, with no intent extras attached.
 */
package com.galledex.fragment;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.ShopActivity;

class MineShopClickListener implements View.OnClickListener {
    final HBMineFragment mineFragment;

    MineShopClickListener(HBMineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineFragment.getActivity(), ShopActivity.class);
        mineFragment.startActivity(intent);
    }
}
