/*
 * Worker thread that opens an HTTP GET on the URL, copies the response body into the target file
 * from offset 0, and reports each chunk's byte count to the MultiThreadDownloader. The finished
 * flag is set when run ends, whether the copy worked or an exception was printed.
 */
package com.galledex.download;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The one thread of MultiThreadDownloader: fetches the whole file into the pre-sized target and
 * adds each chunk to the downloader's count.
 */
public class DownloadThread extends Thread {
	private final MultiThreadDownloader downloader;
	private final URL url;
	private final File file;
	/**
	 * Volatile, so another thread polling isFinished sees the write made at the end of run.
	 */
	private volatile boolean finished = false;

	public DownloadThread(MultiThreadDownloader downloader, URL url, File file) {
		this.downloader = downloader;
		this.url = url;
		this.file = file;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setConnectTimeout(30 * 1000);
			con.setRequestMethod("GET");
			InputStream in = con.getInputStream();
			// In rwd mode each write of file content goes through to storage synchronously;
			// writing starts at position 0 because no seek is made.
			RandomAccessFile out = new RandomAccessFile(file, "rwd");
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				// Reported per chunk of up to 8192 bytes, so the downloader's total grows as data
				// lands. For example, a 20000-byte body may arrive as 8192, 8192 and 3616.
				downloader.addDownloaded(len);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after both success and a caught exception, so isFinished alone does not tell
		// whether the file is complete.
		finished = true;
	}

	public boolean isFinished() {
		return finished;
	}
}
