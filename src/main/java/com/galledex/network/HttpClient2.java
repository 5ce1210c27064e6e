/*
 * A process-wide singleton that wraps the shared ApiClient client for callers wanting plain string
 * callbacks instead of an HttpResponseHandler. Each post builds an anonymous handler that decodes
 * the body and forwards the result to the callback.
 */
package com.galledex.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;

/**
 * POSTs a JSON string to a full URL (through the server setting, see ApiClient.url) and answers
 * a ResponseCallback with the body as a String, or the HTTP status on failure.
 */
public class HttpClient2 {
    private static HttpClient2 instance;
    /**
     * The same client as ApiClient, so each request here also gets its own HTTP context.
     */
    private final AsyncHttpClient client = ApiClient.client;
    private final Context context;

    public interface ResponseCallback {
        void onFinish();

        void onSuccess(String response);

        void onFailure(int statusCode);
    }

    private HttpClient2(Context context) {
        // The application context is kept so that the singleton does not hold an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; the arguments of later calls are ignored.
     */
    public static synchronized HttpClient2 getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClient2(context);
        }
        return instance;
    }

    public void post(String url, String json, final ResponseCallback callback) {
        client.post(context, ApiClient.url(url), new StringEntity(json, "UTF-8"), "application/json", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                callback.onSuccess(new String(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onFailure(statusCode);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the callback's onFinish always comes after
                // whichever of the two fired.
                callback.onFinish();
            }
        });
    }
}
