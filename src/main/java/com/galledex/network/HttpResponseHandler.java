/*
 * Subclasses can either override the loopj callbacks directly or override the handle methods,
 * whose default bodies do nothing. A handler that ignores one outcome therefore needs no override
 * for it.
 */
package com.galledex.network;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Base of the app's reply handlers. Handlers override onSuccess/onFailure, or handleSuccess/
 * handleFailure, which these two hand on to.
 */
public abstract class HttpResponseHandler extends AsyncHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A subclass that overrides onSuccess, as ModeUploadResponseHandler does, skips
        // handleSuccess entirely unless it calls super.
        handleSuccess(statusCode, headers, responseBody);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        handleFailure(statusCode, headers, responseBody, error);
    }

    public void handleSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    }

    public void handleFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
