/*
 * Downloads one URL to a file in a single pass. The constructor connects, requires a 200 response
 * and a positive content length, and picks a file name. download then copies the response stream
 * to that file in 4096-byte chunks, reporting the running byte count after each chunk. A cancel
 * flag checked before every read ends the copy early. Any constructor failure closes an opened
 * stream and surfaces as one generic RuntimeException.
 */
package com.galledex.download;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  文件下载
 */

public class UrlFileDownloader {
	private static final String TAG = "FileDownloader......";

	private static final int HTTP_OK = 200;

	private Context context;
	private int downloadedBytes = 0;
	/** 服务器文件总大小 */
	private int totalSize = 0;
	private String url;
	private boolean cancelled;
	private File targetFile;
	private InputStream input = null;
	private boolean finished = false;

	/**
	 * @param context 上下文
	 * @param url 下载请求地址url
	 * @param emPath 存储的绝对路径
	 */
	public UrlFileDownloader(Context context, String url, File emPath, int threadNum) {
		try {
			this.context = context;
			this.url = url;
			URL seaver = new URL(this.url);
			
			if (!emPath.exists()) {
				emPath.mkdirs();
			}
			HttpURLConnection seaverCon = (HttpURLConnection) 
					seaver.openConnection();

			seaverCon.setRequestProperty("Connection", "close");
			seaverCon.connect();
			// The stream is opened here, then consumed and closed by download, so each instance
			// serves a single download call.
			input = seaverCon.getInputStream();
			
			if (seaverCon.getResponseCode() != HTTP_OK) {
				logInfo("服务器响应错误:" + seaverCon.getResponseCode() + seaverCon.getResponseMessage());
				throw new RuntimeException("server response error ");
			}

			totalSize = seaverCon.getContentLength();

			if (totalSize <= 0) {
				throw new RuntimeException("Unkown file size ");
			}
			
			String filename = resolveFileName(seaverCon);
			
			this.targetFile = new File(emPath, filename);
			
		} catch (Exception e) {
			logInfo(e.toString());
			if (input != null) {
				try {
					input.close();
				} catch (Exception ignored) {
				}
			}
			throw new RuntimeException("Can't connection this url");
		}
	}
	
	public boolean isFinished() {
		return finished;
	}

	/** 停止下载 */
	public void cancel() {
		this.cancelled = true;
	}
	
	/** 主要用于停止线程下载 */
	public boolean isCancelled() {
		return cancelled;
	}
	
	/** 服务器返回客户链接的文件总长度 */
	public int getTotalSize() {
		return totalSize;
	}

	protected synchronized void addDownloaded(int bytes) {
		downloadedBytes += bytes;
	}

	private String resolveFileName(HttpURLConnection httpURLConnection) {
		String filename = baseName(url.substring(url.lastIndexOf('/') + 1));
		if (filename == null) {
			// getHeaderField returns null past the last header, which ends the scan.
			for (int i = 0;; i++) {
				String mine = httpURLConnection.getHeaderField(i);
				if (mine == null)
					break;
				String k = httpURLConnection.getHeaderFieldKey(i);
				if (k != null && "content-disposition".equals(k.toLowerCase())) {
					// The header value is lowercased, and everything after "filename=" is taken,
					// quotes included.
					Matcher m = Pattern.compile(".*filename=(.*)").matcher(
							mine.toLowerCase());
					if (m.find()) {
						String name = baseName(m.group(1));
						if (name != null)
							return name;
						// A Content-Disposition whose name is rejected stops the scan and falls
						// through to a random "<uuid>.tmp" name.
						break;
					}
				}
			}
			filename = UUID.randomUUID() + ".tmp";
		}
		return filename;
	}

	/** 取路径中的最后一段作为文件名，空名或 "."、".." 返回 null */
	private static String baseName(String name) {
		// Splits on either separator: dir\a.txt gives "a.txt". With no separator the max is -1, so
		// the whole name is kept.
		String n = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
		String t = n.trim();
		// Only the emptiness test uses the trimmed value; a valid name is returned untrimmed.
		if (t.length() == 0 || ".".equals(t) || "..".equals(t)) {
			return null;
		}
		return n;
	}

	/** 开始下载 */
	public int download(final ProgressCallback pc)
			throws Exception {
		// 1024 << 2 is 4096 bytes per read.
		byte[] buf = new byte[1024 << 2];
		OutputStream output = null;
		int count;
		try {
			output = new FileOutputStream(targetFile);
			
			while (!isCancelled() && (count = input.read(buf, 0, buf.length)) != -1) {
				output.write(buf, 0, count);
				addDownloaded(count);
				if (null != pc) {
					pc.onProgress(downloadedBytes);
				}
			}
			output.flush();
			// A cancelled copy leaves a partial file and returns 0; a complete one returns 1.
			finished = !isCancelled();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (output != null) {
					output.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				input.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return finished ? 1 : 0;
	}
	
	/**
	 * 计算某一个目录下的内部文件占用存空间
	 * @param dir 需要计算文件目录（路径）
	 */
	private long directorySize(File dir) throws Exception {
		long dirSize = 0;
		File[] files = dir.listFiles();
		for (int i = 0; i < files.length; i++) {

			if (files[i].isDirectory()) {
				
				dirSize += directorySize(files[i]);
				
			} else {
				
				dirSize += files[i].length();
			}
		}
		return dirSize;
		
	}
		
	private static void logInfo(String msg) {
		Log.i(TAG, msg);
	}

}
