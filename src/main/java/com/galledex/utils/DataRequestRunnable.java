/*
 * run blocks the thread it runs on. It builds a multipart form from params, sends it with a
 * SyncHttpClient to a URL built by ApiClient.url, and reports the outcome only through messages to
 * handler.
 */
package com.galledex.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.galledex.bean.VersionPostBean;
import com.galledex.network.ApiClient;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import org.apache.http.Header;

import java.io.File;
import java.util.Map;

/**
 * Form POST on the calling thread: "jsonData" goes as a field, every other entry is a file path
 * sent as a file part under its key. The Handler gets what 10001 on failure, else a
 * VersionPostBean parsed from the reply in obj.
 */
public class DataRequestRunnable implements Runnable {
	/**
	 * The two what codes of the messages sent to handler.
	 */
	private static final int FAILURE = 10001;
	private static final int SUCCESS = 10000;

	private final Map<String, String> params;
	private final Context context;
	private final String url;
	private final Handler handler;
	/**
	 * Used only as the Logcat tag.
	 */
	private final String apiPath;

	public DataRequestRunnable(Map<String, String> params, Context context, String url, Handler handler, String apiPath) {
		this.params = params;
		this.context = context;
		this.url = url;
		this.handler = handler;
		this.apiPath = apiPath;
	}

	@Override
	public void run() {
		RequestParams form = new RequestParams();
		try {
			// A null params map throws here and is caught below as a failure.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if ("jsonData".equals(entry.getKey())) {
					form.put(entry.getKey(), entry.getValue());
				} else {
					// RequestParams.put with a File throws FileNotFoundException for a missing
					// path. That lands in the catch and fails the whole request before anything is
					// sent.
					form.put(entry.getKey(), new File(entry.getValue()));
				}
			}
		} catch (Exception e) {
			Log.e(apiPath, "file part: " + e.getMessage());
			handler.sendEmptyMessage(FAILURE);
			return;
		}
		new SyncHttpClient().post(context, ApiClient.url(url), form, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				VersionPostBean bean = null;
				try {
					// The body is decoded as UTF-8. An empty body leaves bean null, and malformed
					// JSON throws and is caught; both cases are reported as failure.
					bean = new Gson().fromJson(new String(responseBody, "UTF-8"), VersionPostBean.class);
				} catch (Exception e) {
					Log.e(apiPath, "reply: " + e.getMessage());
				}
				if (bean == null) {
					handler.sendEmptyMessage(FAILURE);
				} else {
					// obj carries the parsed bean to the handler's thread.
					handler.sendMessage(Message.obtain(handler, SUCCESS, bean));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				Log.e(apiPath, "failed: " + statusCode);
				handler.sendEmptyMessage(FAILURE);
			}
		});
	}
}
