/*
 * Thin routes for the custom-mode screen. Three calls name their own ApiUrls constants and go
 * straight to ApiClient.post, while the record uploads reuse ApiClient's helpers, so URL building
 * and the server setting behave exactly as in ApiClient.
 */
package com.galledex.network;

import android.content.Context;

import com.galledex.utils.ApiUrls;

/**
 * The custom-mode screen's server calls: custom modes and the record uploads, through ApiClient.
 */
public class HttpApi {

    /**
     * getCustomModes, deleteCustomMode and uploadCustomModes use actions that ApiClient has no
     * helper for.
     */
    public static void getCustomModes(Context context, String json, HttpResponseHandler handler) {
        ApiClient.post(context, ApiUrls.GET_CUSTOM_URL, json, handler);
    }

    public static void deleteCustomMode(Context context, String json, HttpResponseHandler handler) {
        ApiClient.post(context, ApiUrls.DEL_CUSTOM_URL, json, handler);
    }

    public static void uploadCustomModes(Context context, String json, HttpResponseHandler handler) {
        ApiClient.post(context, ApiUrls.UPLOAD_CUSTOM_URL, json, handler);
    }

    public static void uploadUseRecords(Context context, String json, HttpResponseHandler handler) {
        ApiClient.uploadUseRecords(context, json, handler);
    }

    public static void uploadPlaneUseRecords(Context context, String json, HttpResponseHandler handler) {
        ApiClient.uploadPlaneUseRecords(context, json, handler);
    }

    public static void uploadOrgasmRecords(Context context, String json, HttpResponseHandler handler) {
        ApiClient.uploadOrgasmRecords(context, json, handler);
    }
}
