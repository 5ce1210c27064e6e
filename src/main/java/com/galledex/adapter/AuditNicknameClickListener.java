/*
 * Click handler for an audit row's nickname state: it flips the state between "0" and "1" on the
 * shared AuditInfo object, then has the owning adapter redraw the list.
 */
package com.galledex.adapter;

import android.view.View;

import com.galledex.beans.AuditList;

class AuditNicknameClickListener implements View.OnClickListener {
    final AuditListAdapter adapter;
    final AuditList.AuditInfo info;

    AuditNicknameClickListener(AuditListAdapter adapter, AuditList.AuditInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Only an exact "0" becomes "1"; "1" or any other value becomes "0".
        if (info.getNickname_state().equals("0")) {
            info.setNickname_state("1");
        } else {
            info.setNickname_state("0");
        }
        adapter.notifyDataSetChanged();
    }
}
