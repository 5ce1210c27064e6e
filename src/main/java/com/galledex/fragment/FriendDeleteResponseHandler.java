/*
 * Handles the server's answer to a friend deletion for HBChatFriendsFragment. On success it
 * reloads the friend list, closes the progress dialog and starts DeleteContactThread to drop the
 * contact from the chat SDK as well. On failure it closes the dialog and shows a toast.
 */
package com.galledex.fragment;

import android.widget.Toast;

import com.galledex.db.FriendBean;
import com.galledex.hackbuteer.R;
import com.galledex.network.HttpResponseHandler;

import org.apache.http.Header;

class FriendDeleteResponseHandler extends HttpResponseHandler {
    final HBChatFriendsFragment fragment;
    final FriendBean bean;

    FriendDeleteResponseHandler(HBChatFriendsFragment fragment, FriendBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        fragment.loadFriends();
        fragment.progressDialog.dismiss();
        (new  DeleteContactThread(this)).start();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        fragment.progressDialog.dismiss();
        String s = fragment.getResources().getString(R.string.Delete_failed);
        // The server body, when present, is appended to the failure text.
        Toast.makeText(fragment.getActivity(), s + (errorResponse != null ? new String(errorResponse) : ""), Toast.LENGTH_SHORT).show();
    }
}
