/*
 * Click handler for an audit row's signature state: it flips the state between "0" and "1" on the
 * shared AuditInfo object, then has the owning adapter redraw the list.
 */
package com.galledex.adapter;

import android.view.View;

import com.galledex.beans.AuditList;

class AuditSignatureClickListener implements View.OnClickListener {
    final AuditListAdapter adapter;
    final AuditList.AuditInfo info;

    AuditSignatureClickListener(AuditListAdapter adapter, AuditList.AuditInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Only an exact "0" becomes "1"; "1" or any other value becomes "0".
        if (info.getSignature_state().equals("0")) {
            info.setSignature_state("1");
        } else {
            info.setSignature_state("0");
        }
        adapter.notifyDataSetChanged();
    }
}
