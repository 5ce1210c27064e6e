/*
 * Starts an audit list search from the given text field. The field's text is always stored as the
 * activity's keyword. A non-empty keyword triggers loadAuditList, while an empty one only shows a
 * short prompt toast.
 */
package com.galledex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galledex.hackbuteer.R;

class SearchClickListener implements View.OnClickListener {
    final AuditActivity activity;
    final EditText text;

    SearchClickListener(AuditActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        activity.keyword = text.getText().toString();
        if (!activity.keyword.equals("")) {
            activity.loadAuditList();
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.search_title), 0).show();
        }
    }
}
