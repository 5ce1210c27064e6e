/*
 * Applies a friend search reply to the search screen: it updates the sign-in header for page type
 * 1, rebuilds two lists from the returned friends, refreshes the adapter and ends the refresh and
 * loading states. searchResults and friendBeans are filled in the same order, so index i in one
 * matches index i in the other, and each FriendBean is tagged with the session's user id.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.beans.SearchFriend;
import com.galledex.db.FriendBean;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

class SearchFriendsResultResponseHandler extends HttpResponseHandler {
    final SearchFriendsActivity activity;

    SearchFriendsResultResponseHandler(SearchFriendsActivity activity, int pageType) {
        this.activity = activity;
        this.pageType = pageType;
    }

    /**
     * Page type the request was made for; only type 1 touches the sign-in header.
     */
    final int pageType;

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
        String result = new String(arg2);

        Gson gson = new Gson();
        SearchFriend msg = gson.fromJson(result, SearchFriend.class);
        // Runs before the retCode check, so the header follows isSignIn even on a failed reply: 0
        // shows it, anything else hides it.
        if (pageType == 1) {
            if (msg.getIsSignIn() == 0) {
                activity.searchHeaderLayout.setVisibility(View.VISIBLE);
            } else {
                activity.searchHeaderLayout.setVisibility(View.GONE);
            }
        }

        if (msg.getRetCode() == 1) {
            // An empty data list keeps the previous results and leaves isRefreshing unchanged.
            if (msg.getData().size() > 0) {
                activity.searchResults.clear();
                activity.friendBeans.clear();
                for (int i = 0; i < msg.getData().size(); i++) {
                    SearchFriend.SearchFriendList info = new SearchFriend.SearchFriendList();
                    info.setHead_img(msg.getData().get(i).getHead_img());
                    info.setDevice_thumb(msg.getData().get(i).getDevice_thumb());
                    info.setRelation(msg.getData().get(i).getRelation());
                    info.setSex(msg.getData().get(i).getSex());
                    info.setSignature(msg.getData().get(i).getSignature());
                    info.setUid(msg.getData().get(i).getUid());
                    info.setUsername(msg.getData().get(i).getUsername());
                    activity.searchResults.add(info);

                    FriendBean friendBean = new FriendBean();
                    friendBean.setDeviceImg(msg.getData().get(i).getDevice_thumb());
                    friendBean.setSignature(msg.getData().get(i).getSignature());
                    friendBean.setSex(msg.getData().get(i).getSex());
                    friendBean.setFid(msg.getData().get(i).getUid());
                    friendBean.setHeadImg(msg.getData().get(i).getHead_img());
                    friendBean.setUserId(activity.session.getUserId());
                    friendBean.setNickName(msg.getData().get(i).getUsername());

                    activity.friendBeans.add(friendBean);
                }
                // Cleared here before the check below, so a non-empty result always closes the
                // loading dialog.
                activity.isRefreshing = false;
                activity.friendsAdapter.notifyDataSetChanged();
            }
            // Runs for every retCode 1 reply, empty or not; other codes skip it.
            activity.friendsListView.stopRefresh();
        }
        // While isRefreshing stays true the loading dialog is left open.
        if (!activity.isRefreshing)
            activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
        // Null failure bodies are not decoded.
        if (arg2 != null) {
            String result = new String(arg2);
        }
        // Failure ends the list's refresh unconditionally but closes the dialog only when
        // isRefreshing is false.
        activity.friendsListView.stopRefresh();
        if (!activity.isRefreshing)
            activity.loadingDialog.dismiss();
    }
}
