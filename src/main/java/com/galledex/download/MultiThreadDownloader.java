/*
 * Probes a URL for its size, preallocates the target file, then lets one DownloadThread fill it
 * while the caller's thread polls for completion and reports progress. The constructor must
 * succeed before download is called, since download relies on targetFile and totalSize set there.
 */
package com.galledex.download;

import android.content.Context;

import com.galledex.utils.DownloadProgressListener;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 多线程下载
 */

public class MultiThreadDownloader {
	private static final String TAG = "FileDownloader";

	private String url;
	private int totalSize = 0;
	private int downloadedBytes = 0;
	private File targetFile;

	public MultiThreadDownloader(Context context, String url, File emPath,
			String filename) {
		try {
			this.url = url;
			URL seaver = new URL(this.url);
			if (!emPath.exists()) {
				emPath.mkdirs();
			}
			HttpURLConnection seaverCon = (HttpURLConnection) seaver
					.openConnection();
			seaverCon.setConnectTimeout(30 * 1000);
			seaverCon.setRequestMethod("GET");
			seaverCon.connect();

			// These RuntimeExceptions are caught by the handler below as well, so callers always
			// see the generic "don't connection this url" message.
			if (seaverCon.getResponseCode() != 200) {
				throw new RuntimeException("server no response ");
			}

			totalSize = seaverCon.getContentLength();

			if (totalSize <= 0) {
				throw new RuntimeException("Unkown file size ");
			}
			this.targetFile = new File(emPath, filename);
		} catch (Exception e) {
			logError(e.toString());
			throw new RuntimeException("don't connection this url");
		}
	}

	public int getTotalSize() {
		return totalSize;
	}

	protected synchronized void addDownloaded(int bytes) {
		downloadedBytes += bytes;
	}

	public int download(DownloadProgressListener progressListener)
			throws Exception {
		try {
			RandomAccessFile retFile = new RandomAccessFile(targetFile, "rwd");
			if (totalSize > 0) {
				// The file is sized to the full length up front, so it exists at its final size
				// before any bytes arrive.
				retFile.setLength(totalSize);
			}
			retFile.close();
			URL urlx = new URL(this.url);
			DownloadThread downloadThread = new DownloadThread(this, urlx,
					targetFile);
			downloadThread.start();
			boolean notFinished = true;
			while (notFinished) {// 循环判读是否下载完毕
				// Polls every 500 ms; the loop body still reports progress on the pass that finds
				// the thread finished.
				Thread.sleep(500);
				notFinished = false;
				if ((downloadThread != null) && !downloadThread.isFinished()) {
					notFinished = true;
				}
				// 通知目前已经下载完成的数据长度
				if (progressListener != null)
					progressListener.onProgress(downloadedBytes);
			}
		} catch (Exception e) {
			logError(e.toString());
			throw new Exception("file download fail");
		}
		return downloadedBytes;
	}

	private static void logError(String msg) {

	}

}
