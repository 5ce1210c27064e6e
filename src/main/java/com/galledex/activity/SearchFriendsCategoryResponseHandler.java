/*
 * Fills the search screen's category list from the server reply and shows the first category in
 * the header; a failure body of "1" triggers another loadFriends call.
 */
package com.galledex.activity;

import com.galledex.beans.FriendsCategory;
import com.galledex.hackbuteer.R;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

class SearchFriendsCategoryResponseHandler extends HttpResponseHandler {
    final SearchFriendsActivity activity;

    SearchFriendsCategoryResponseHandler(SearchFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
        String result = new String(arg2);

        Gson gson = new Gson();
        FriendsCategory msg = gson.fromJson(result, FriendsCategory.class);
        if (msg.getRetCode() == 1) {
            // Copies type, name and thumb into new entries appended to friendsCategories; the list
            // is not cleared, so a repeated success adds the same categories again.
            for (int i = 0; i < msg.getData().size(); i++) {
                FriendsCategory.FriendsCategoryList info = new FriendsCategory.FriendsCategoryList();
                info.setType(msg.getData().get(i).getType());
                info.setName(msg.getData().get(i).getName());
                info.setThumb(msg.getData().get(i).getThumb());
                activity.friendsCategories.add(info);
            }
            if (activity.friendsCategories.size() > 0) {
                activity.searchListText.setText(activity.friendsCategories.get(0).getName());
                activity.arrowImage.setBackgroundResource(R.mipmap.search_friends_arrow_right);
            }
            // The loading dialog closes only when retCode is 1; other codes leave it showing.
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
        // Null bodies and bodies other than "1" are dropped without feedback.
        if (arg2 != null) {
            String result = new String(arg2);
            if ("1".equals(result)) {
                activity.loadFriends();
            }
        }
    }
}
