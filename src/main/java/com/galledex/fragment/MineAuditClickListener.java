/*
 * Click handler for the mine fragment that starts the audit activity, with the fragment's host
 * activity as the intent's context and no extras.
 */
package com.galledex.fragment;

import android.content.Intent;
import android.view.View;

import com.galledex.activity.AuditActivity;

class MineAuditClickListener implements View.OnClickListener {
    final HBMineFragment mineFragment;

    MineAuditClickListener(HBMineFragment fragment) {
        mineFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineFragment.getActivity(), AuditActivity.class);
        mineFragment.startActivity(intent);
    }
}
