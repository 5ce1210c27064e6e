/*
 * Flips one of five background-image flags on an audit record between "0" and "1" when its view is
 * tapped. It then asks the audit list adapter to redraw so the new state shows. The stored
 * position, 0 through 4, picks which flag changes.
 */
package com.galledex.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.galledex.beans.AuditList.AuditInfo;

class BgImageToggleListener implements OnClickListener {

    final AuditListAdapter adapter;
    final AuditInfo info;
    final int position;

    BgImageToggleListener(AuditListAdapter adapter, int pos, AuditInfo info) {
        this.adapter = adapter;
        this.position = pos;
        this.info = info;
    }

    public void onClick(View v) {
        // A position outside 0 to 4 changes no flag but still triggers the redraw below.
        if (this.position == 0) {
            // Only "0" turns into "1"; "1" or any other string turns into "0". A null state throws
            // here, because equals is called on it.
            if (this.info.getBg_img0_state().equals("0")) {
                this.info.setBg_img0_state("1");
            } else {
                this.info.setBg_img0_state("0");
            }
        } else if (this.position == 1) {
            if (this.info.getBg_img1_state().equals("0")) {
                this.info.setBg_img1_state("1");
            } else {
                this.info.setBg_img1_state("0");
            }
        } else if (this.position == 2) {
            if (this.info.getBg_img2_state().equals("0")) {
                this.info.setBg_img2_state("1");
            } else {
                this.info.setBg_img2_state("0");
            }
        } else if (this.position == 3) {
            if (this.info.getBg_img3_state().equals("0")) {
                this.info.setBg_img3_state("1");
            } else {
                this.info.setBg_img3_state("0");
            }
        } else if (this.position == 4) {
            if (this.info.getBg_img4_state().equals("0")) {
                this.info.setBg_img4_state("1");
            } else {
                this.info.setBg_img4_state("0");
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
