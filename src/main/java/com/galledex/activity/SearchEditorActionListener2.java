/*
 * Lets a keyboard action start the same audit search as the search button. The field's text
 * becomes the activity's keyword; a non-empty keyword reloads the audit list, and an empty one
 * shows a short prompt toast.
 */
package com.galledex.activity;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galledex.hackbuteer.R;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    final AuditActivity activity;
    final EditText text;

    SearchEditorActionListener2(AuditActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 4 || event != null && event.getKeyCode() == 66) {
            activity.keyword = text.getText().toString();
            if (!activity.keyword.equals("")) {
                activity.loadAuditList();
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.search_title), 0).show();
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the search starts.
        return false;
    }
}
