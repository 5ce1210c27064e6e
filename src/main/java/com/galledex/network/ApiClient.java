/*
 * Every public helper funnels into post, which builds the URL with url and hands a UTF-8 JSON body
 * to one shared client. The helpers differ only in which ApiUrls constant they pass, and several
 * of them share the same one. The reply reaches the caller's handler asynchronously. HttpClient2
 * and DataRequestRunnable reuse client and url, so the server setting applies to their requests
 * too.
 */
package com.galledex.network;

import android.content.Context;

import com.galledex.utils.ApiUrls;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Sends the caller's JSON string as the body of a POST to the vendor server's actions.
 * Paths are relative to ApiUrls.BASE_URL. When the system property "hackbuteer.server"
 * (e.g. http://127.0.0.1:8080) is set, every request goes to that scheme, host and port instead.
 */
public class ApiClient {
    /** Gives each request a context of its own: requests running at once mix up their connections in the shared one. */
    static final AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected RequestHandle sendRequest(DefaultHttpClient http, HttpContext shared, HttpUriRequest request,
                String contentType, ResponseHandlerInterface handler, Context context) {
            // The shared context argument is dropped and a fresh BasicHttpContext is passed on, so
            // attributes stored in one request's context are not carried to the next.
            return super.sendRequest(http, new BasicHttpContext(), request, contentType, handler, context);
        }
    };

    /** The request's URL: a path goes under BASE_URL; the setting, when set, replaces scheme, host and port. */
    public static String url(String pathOrUrl) {
        // A leading '/' marks a path, so "/login" becomes BASE_URL + "/login"; anything else is
        // taken as a full URL and kept as given.
        String url = pathOrUrl.startsWith("/") ? ApiUrls.BASE_URL + pathOrUrl : pathOrUrl;
        // The property is read on every call, so setting it at run time redirects later requests;
        // null or empty leaves the URL as built.
        String server = System.getProperty("hackbuteer.server");
        if (server == null || server.length() == 0) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("//") + 2);
        // Trailing slashes of the setting are stripped so that joining gives a single slash. A URL
        // with no path after the host maps to the setting alone.
        return server.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
    }

    /**
     * The request handle is not returned, so success and failure reach the caller only through
     * handler, and the caller cannot cancel the request.
     */
    public static void post(Context context, String path, String json, HttpResponseHandler handler) {
        // A null json sends the POST with no body; the content type is application/json either
        // way.
        client.post(context, url(path), json == null ? null : new StringEntity(json, "UTF-8"), "application/json", handler);
    }

    public static void request(Context context, String path, String json, HttpResponseHandler handler) {
        // Identical to post under another name.
        post(context, path, json, handler);
    }

    public static void login(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.LOGIN_URL, json, handler);
    }

    public static void thirdPartyLogin(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.OPEN_LOGIN_URL, json, handler);
    }

    public static void chatLogin(Context context, String json, HttpResponseHandler handler) {
        // Posts to LOGIN_URL exactly as login does; only the caller's JSON tells the two apart.
        post(context, ApiUrls.LOGIN_URL, json, handler);
    }

    public static void postJson(Context context, String json, HttpResponseHandler handler) {
        // Sends to GET_USER_INFO_URL, while getUserInfo below sends to GET_OTHER_INFO_URL.
        post(context, ApiUrls.GET_USER_INFO_URL, json, handler);
    }

    public static void getUserInfo(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.GET_OTHER_INFO_URL, json, handler);
    }

    public static void updateDeviceInfo(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.UPLOAD_DEVICE_URL, json, handler);
    }

    /** The action is not known; the device goes to uploadDevice, the one action taking a device and token. */
    public static void bindDevice(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.UPLOAD_DEVICE_URL, json, handler);
    }

    public static void getPlatformInfo(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.GET_VERSION_URL, json, handler);
    }

    public static void setLocationShow(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.FIND_FRIEND_SHOW_SELF_URL, json, handler);
    }

    public static void submitReport(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.MEMBER_REPORT_URL, json, handler);
    }

    /**
     * reportUser and submitReport reach the same action.
     */
    public static void reportUser(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.MEMBER_REPORT_URL, json, handler);
    }

    public static void postCallInfo(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.TELNET_OPERATE_URL, json, handler);
    }

    /**
     * Shares TELNET_OPERATE_URL with postCallInfo.
     */
    public static void submitVideoRecord(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.TELNET_OPERATE_URL, json, handler);
    }

    public static void uploadPlay(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.VIDEO_COUNT_URL, json, handler);
    }

    public static void postVideoList(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.GET_VIDEO_URL, json, handler);
    }

    public static void postVoiceList(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.GET_MUSIC_URL, json, handler);
    }

    public static void postModeList(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.SET_INDEX_MODE_URL, json, handler);
    }

    public static void addCustomMode(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.ADD_CUSTOM_URL, json, handler);
    }

    public static void updateCustomMode(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.UPDATE_CUSTOM_URL, json, handler);
    }

    public static void requestFriendCategories(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.GET_FIND_FRIEND_TYPE_LIST_URL, json, handler);
    }

    public static void requestFriendsByType(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.GET_FIND_FRIEND_LIST_URL, json, handler);
    }

    public static void requestSignIn(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.MEMBER_SIGN_IN_URL, json, handler);
    }

    /**
     * The three use-record helpers post to one action, and each of the next two groups of three
     * does the same with its own constant.
     */
    public static void uploadUseRecords(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.UPLOAD_FOREPLAY_RECORD_URL, json, handler);
    }

    public static void uploadUseRecord(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.UPLOAD_FOREPLAY_RECORD_URL, json, handler);
    }

    public static void postUseRecords(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.UPLOAD_FOREPLAY_RECORD_URL, json, handler);
    }

    public static void uploadPlaneUseRecords(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.UPLOAD_PLANE_USE_RECORD_URL, json, handler);
    }

    public static void uploadPlaneUseRecord(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.UPLOAD_PLANE_USE_RECORD_URL, json, handler);
    }

    public static void postPlaneUseRecords(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.UPLOAD_PLANE_USE_RECORD_URL, json, handler);
    }

    public static void uploadOrgasmRecords(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.UPLOAD_ORGASM_RECORD_URL, json, handler);
    }

    public static void uploadOrgasmRecord(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.UPLOAD_ORGASM_RECORD_URL, json, handler);
    }

    public static void postOrgasmRecords(Context context, String json, HttpResponseHandler handler) {
        post(context, ApiUrls.UPLOAD_ORGASM_RECORD_URL, json, handler);
    }
}
