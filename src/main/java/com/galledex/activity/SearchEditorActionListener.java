/*
 * Starts a friend search from the AddContactActivity's text field. When the text is not empty, it
 * is stored as keyword and a searching message is shown. A JSON object with the trimmed keyword
 * and the session token is then passed to searchFriend.
 */
package com.galledex.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galledex.hackbuteer.R;
import com.galledex.utils.UserSession;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final AddContactActivity activity;

    SearchEditorActionListener(AddContactActivity addContactActivity) {
        activity = addContactActivity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only action id 4, or a key event with key code 66, goes on. A null event paired with any
        // other action returns at once.
        if ((actionId != 4) && ((event == null) ||
                (event.getKeyCode() != 66))) {
            return false;
        }
        String str = activity.noteEditText.getText().toString();
        // Empty text does nothing. Text made only of spaces passes this check and is trimmed to an
        // empty keyword below.
        if (!"".equals(str)) {
            activity.searchingText.setText(activity.getResources().getString(R.string.search_running));
            activity.searchingText.setVisibility(View.VISIBLE);
            activity.keyword = str;
            Map map = new HashMap();
            map.put("keyword", this.activity.keyword.trim());
            map.put("token", UserSession.getInstance(this.activity).getToken());
            Gson gson = new Gson();
            activity.searchFriend(gson.toJson(map).toString());
        }
        // false is returned in every case, so the action is never reported as consumed and the
        // editor's default handling still runs.
        return false;
    }
}
