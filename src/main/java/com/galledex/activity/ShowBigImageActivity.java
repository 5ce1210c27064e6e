/*
 * Shows one large image and picks its source in this order: a local file from the "uri" extra
 * (taken from BitmapCache if present, otherwise loaded by PhotoLoadTask at 640 by 960), a remote
 * path downloaded through EMChatManager into the image directory, or the default image.
 * ImageDownloadCallback receives the download result. progressDialog, localPath, bitmap and
 * photoView have package visibility so that this callback and the other helpers can reach them. On
 * back, RESULT_OK is set only when finishOnBack is true.
 */
package com.galledex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galledex.hackbuteer.R;
import com.galledex.download.PhotoLoadTask;
import com.galledex.utils.BitmapCache;
import com.galledex.views.PhotoView;
import com.easemob.chat.EMChatManager;
import com.easemob.util.PathUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载显示大图
 * 
 */
public class ShowBigImageActivity extends BaseFragmentActivity {
	private static final String TAG = "ShowBigImageActivity";
	ProgressDialog progressDialog;
	PhotoView photoView;
	private ProgressBar loadingBar;
	boolean finishOnBack;
	private LinearLayout container;
	int defaultImageRes = R.drawable.default_image;
	Bitmap bitmap;
	String localPath;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_big_image);
		photoView = (PhotoView) findViewById(R.id.image);
		photoView.setOnTouchListener(new ShowBigImageTouchListener(this));
		container = (LinearLayout) findViewById(R.id.liner);
		loadingBar = (ProgressBar) findViewById(R.id.pb_load_local);
		// The field's initial value is always replaced: it takes the "default_image" extra, or
		// default_avatar when that extra is absent.
		defaultImageRes = getIntent().getIntExtra("default_image", R.mipmap.default_avatar);
		Uri uri = getIntent().getParcelableExtra("uri");
		// The intent must carry extras, because getExtras() returns null when there are none.
		String remotePath = getIntent().getExtras().getString("remotepath");
		String secret = getIntent().getExtras().getString("secret");
		//本地存在即优先使用
		if (uri != null && new File(uri.getPath()).exists()) {
			DisplayMetrics metrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			bitmap = BitmapCache.getInstance().getBitmap(uri.getPath());
			if (bitmap == null) {
				PhotoLoadTask photoLoadTask = (PhotoLoadTask) new PhotoLoadTask(this, uri.getPath(), photoView, loadingBar, 640, 960);
				// Above API 10 the task runs on the thread pool executor instead of the default
				// serial executor.
				if(Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD_MR1){
					photoLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					photoLoadTask.execute();
				}
			} else {
				photoView.setImageBitmap(bitmap);
			}
		} else if (remotePath != null) {
			Map<String, String> maps = new HashMap<String, String>();
			// The share-secret header is added only when a non-empty secret was passed; otherwise
			// the headers map is empty.
			if (!TextUtils.isEmpty(secret)) {
				maps.put("share-secret", secret);
			}
			downloadImage(remotePath, maps);
		} else {
			photoView.setImageResource(defaultImageRes);
		}
	}

	/**
	 * Keeps only the text after the last "/" as the file name, so "a/b/c.jpg" maps to the image
	 * directory plus "/c.jpg". Two URLs with the same final segment map to the same local file.
	 */
	public String getLocalImagePath(String remoteUrl) {
		String path = "";
		
		if (remoteUrl.contains("/")) {
			path = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/"
					+remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1);
		} else {
			path = PathUtil.getInstance().getImagePath().getAbsolutePath() + "/"
					+remoteUrl;
		}
		return path;
	}
	
	/**
	 * 从远程服务器下载大图
	 * 
	 * @param remoteFilePath
	 * @param headers
	 */
	private void downloadImage(String remoteFilePath, Map<String, String> headers) {
		String str1 = getResources().getString(R.string.Download_the_pictures);
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage(str1);
		progressDialog.show();

		// The download target is stored in a field so that the callback can find the file when the
		// download finishes.
		localPath = getLocalImagePath(remoteFilePath);

		ImageDownloadCallback imageDownloadCallback = new ImageDownloadCallback(this);

		EMChatManager.getInstance().downloadFile(remoteFilePath, localPath,
				headers, imageDownloadCallback);

	}



	@Override
	public void onBackPressed() {
		// When finishOnBack is false no result is set, so the caller receives RESULT_CANCELED.
		if (finishOnBack) {
			setResult(RESULT_OK);
		}
		finish();
	}
}
