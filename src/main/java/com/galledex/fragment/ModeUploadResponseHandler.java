/*
 * Holds the fragment it was built for, so that a failed upload can be sent again through that
 * fragment's own syncModelList.
 */
package com.galledex.fragment;

import com.galledex.beans.UserMsg;
import com.galledex.network.HttpResponseHandler;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * Handles the server reply to the mode list upload (syncModelList). Success is parsed but not
 * acted on; a failure body of "1" uploads the list again.
 */
class ModeUploadResponseHandler extends HttpResponseHandler {
    final HBMassageFragment massageFragment;

    ModeUploadResponseHandler(HBMassageFragment fragment) {
        massageFragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        UserMsg msg = new Gson().fromJson(new String(responseBody), UserMsg.class);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Only a failure body that decodes (with the platform charset) to exactly "1" resends. A
        // null body, as when no reply arrived, or any other text ends the exchange here.
        if (responseBody != null && "1".equals(new String(responseBody))) {
            massageFragment.syncModelList();
        }
    }
}
