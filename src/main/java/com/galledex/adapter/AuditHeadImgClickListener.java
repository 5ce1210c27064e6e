/*
 * Click handler for an audit row's head-image state: it flips the state between "0" and "1" on the
 * shared AuditInfo object, then has the owning adapter redraw the list.
 */
package com.galledex.adapter;

import android.view.View;

import com.galledex.beans.AuditList;

class AuditHeadImgClickListener implements View.OnClickListener {
    final AuditListAdapter adapter;
    final AuditList.AuditInfo info;

    AuditHeadImgClickListener(AuditListAdapter adapter, AuditList.AuditInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Only an exact "0" becomes "1"; "1" or any other value becomes "0".
        if (info.getHead_img_state().equals("0")) {
            info.setHead_img_state("1");
        } else {
            info.setHead_img_state("0");
        }
        adapter.notifyDataSetChanged();
    }
}
