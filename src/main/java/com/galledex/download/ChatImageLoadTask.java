/*
 * Decodes a chat image message's picture off the UI thread as a 160x160 thumbnail and shows it in
 * the given ImageView, caching it and wiring a click listener. When nothing can be decoded for a
 * failed message, it asks the chat manager to fetch it again. The execute arguments are unpacked
 * into fields during the background step and read later by the UI-thread step, so decodeImage must
 * run before showImage.
 */
package com.galledex.download;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.galledex.adapter.ChatMessageAdapter;
import com.galledex.adapter.ImageClickListener;
import com.galledex.utils.BitmapCache;
import com.galledex.utils.NetworkUtils;
import com.easemob.chat.EMMessage;
import com.easemob.util.ImageUtils;

import java.io.File;

public class ChatImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
	private ImageView imageView = null;
	EMMessage.ChatType chatType;
	String localPath = null;
	String filePath = null;
	String thumbUrl = null;
	Activity activity;
	EMMessage message = null;
	ChatMessageAdapter adapter;

	@Override
	protected Bitmap doInBackground(Object... params) {

		return decodeImage(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showImage(result);

	}

	protected Bitmap decodeImage(Object... params) {
		// Params must be, in this order: local path, file path, thumb URL, chat type, ImageView,
		// Activity, message, the chat's adapter.
		localPath = (String) params[0];
		filePath = (String) params[1];
		thumbUrl = (String) params[2];
		chatType = (EMMessage.ChatType) params[3];
		imageView = (ImageView) params[4];
		activity = (Activity) params[5];
		message = (EMMessage) params[6];
		adapter = (ChatMessageAdapter) params[7];

		// The local copy wins. Otherwise only a sent message is decoded from filePath, so a
		// received message with no local copy yields null.
		if (new File(localPath).exists()) {

			return ImageUtils.decodeScaleImage(localPath, 160, 160);

		} else {
			if (message.direct == EMMessage.Direct.SEND) {
				return ImageUtils.decodeScaleImage(filePath, 160, 160);
			} else {
				return null;
			}
		}
	}

	protected void showImage(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			// The bitmap is cached under localPath, the same key that is set as the view's tag.
			BitmapCache.getInstance().put(localPath, bitmap);

			imageView.setClickable(true);
			imageView.setTag(localPath);

			imageView.setOnClickListener(new ImageClickListener(adapter, localPath, message, localPath));



		} else {

			// A null bitmap triggers a refetch only for failed messages, and only when the device
			// is online.
			if (message.status == EMMessage.Status.FAIL) {
				if (NetworkUtils.isNetworkConnected(activity)) {
					new Thread(new MessageFetchRunnable(this)).start();

				}
			}

		}

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}

}
