/*
 * Handles the reply to the sign-in request sent from the friend search screen, parsing it with
 * Gson into FriendsCategory only to read retCode.
 */
package com.galledex.activity;

import android.view.View;

import com.galledex.beans.FriendsCategory;
import com.galledex.hackbuteer.R;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.ShowToast;
import com.google.gson.Gson;

import org.apache.http.Header;

class SearchFriendsAddResponseHandler extends HttpResponseHandler {
    final SearchFriendsActivity activity;

    SearchFriendsAddResponseHandler(SearchFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
        // Decoded with the platform default charset; arg2 must be non-null.
        String result = new String(arg2);

        Gson gson = new Gson();
        FriendsCategory msg = gson.fromJson(result, FriendsCategory.class);
        // retCode 1 hides the sign-in header, toasts success, closes the dialog and reloads the
        // list with type 1; any other code only closes the dialog, with no message.
        if (msg.getRetCode() == 1) {
            activity.searchHeaderLayout.setVisibility(View.GONE);
            ShowToast.showToast(activity, R.string.signin_successful);
            activity.signInDialog.dismiss();
            activity.loadFriendsByType(1);
        } else {
            activity.signInDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
        // With or without a failure body, the sign-in dialog closes and the error is shown.
        activity.signInDialog.dismiss();
        ShowToast.showToast(activity, R.string.signin_error);
    }
}
