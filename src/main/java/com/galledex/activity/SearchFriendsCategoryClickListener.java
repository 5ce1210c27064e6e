/*
 * Applies a category picked from the search popup: it stores its type as pageType, shows its name,
 * resets the arrow and reloads friends for that type.
 */
package com.galledex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.galledex.hackbuteer.R;

class SearchFriendsCategoryClickListener implements AdapterView.OnItemClickListener {
    final SearchFriendsActivity activity;

    SearchFriendsCategoryClickListener(SearchFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // arg2 indexes friendsCategories directly, so the popup's adapter must list categories in
        // the same order.
        activity.pageType = activity.friendsCategories.get(arg2).getType();
        activity.searchListText.setText(activity.friendsCategories.get(arg2).getName());
        activity.arrowImage.setBackgroundResource(R.mipmap.search_friends_arrow_right);
        activity.loadFriendsByType(activity.pageType);

        if (activity.groupPopup != null)
            activity.groupPopup.dismiss();
    }
}
