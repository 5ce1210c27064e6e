/*
 * Response handler for the location upload request. Both outcomes only write a log line, so
 * neither a reply nor an error changes any state.
 */
package com.galledex.activity;

import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;

import org.apache.http.Header;

/**
 * Reply to the location upload (a=uploaduserinfo): the location is already stored locally, so the
 * reply is only logged.
 */
class LocationUploadHandler extends HttpResponseHandler {
    final HBMainActivity activity;

    LocationUploadHandler(HBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The reply body is decoded with the platform's default charset, only for the log.
        AppLogger.info("HBMainActivity", "dev...uploadLocation()...response=" + new String(responseBody));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Only the status code is logged; the error and body are not.
        AppLogger.info("HBMainActivity", "dev...uploadLocation()...failed statusCode=" + statusCode);
    }
}
