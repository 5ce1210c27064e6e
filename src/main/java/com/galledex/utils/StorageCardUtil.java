/*
 * Builds and creates two folders under the public Movies directory on external storage, one for AV
 * videos and one for message videos. Each public getter first checks that storage is mounted and
 * creates its folder if it is missing. It then returns the folder path with a trailing slash, or a
 * Uri in the case of the AV folder.
 */
package com.galledex.utils;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/*该类用来获取存储卡上的路径*/
public class StorageCardUtil {
	// 标识
	private static final String TAG = "StorageCardUtil";
	
	
	private static final String NO_STORAGE_MESSAGE = "无法读取内存";
	
	/**
	 * Evaluated once when the class loads, so the Movies path stays fixed for the process even if
	 * storage changes later.
	 */
	private static final String MOVIES_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
	
	private static final String AV_VIDEOS_DIR = MOVIES_DIR + "/CTS_AV_VIDEOS"; 
	

	public static final String MESSAGE_VIDEOS_DIR = MOVIES_DIR + "/CTS_MESSAGE_VIDEOS"; 
		
	
	
	private static boolean isStorageMounted() {
		boolean mediaMounied = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (!mediaMounied) {
			Log.i("StorageCardUtil", "mediaMounied   false.....");
		} else {			
			Log.i("StorageCardUtil", "mediaMounied   true.....");
		}
		return mediaMounied;
	}

	
	/**
	 * Returns true if the directory exists or was created, false if it could not be created.
	 */
	private static boolean ensureAvDirectory() {
		boolean is = true;
		File file = new File(AV_VIDEOS_DIR);
		if (!file.exists()) {
			Log.i("StorageCardUtil", "decideFolder......ing");
			is = file.mkdirs();
		} else {
			Log.i("StorageCardUtil", "decideFolder......ok = "
					+ Environment.DIRECTORY_DCIM);
		}
		return is;
	}
	

	
	/**
	 * Returns null when storage is not mounted or the folder cannot be created. The Uri is parsed
	 * from a bare path, so it carries no scheme.
	 */
	public static Uri getAvVideoUri() {
		Uri uri = null;
		if (isStorageMounted()) {
			// 创建目录
			if (ensureAvDirectory()) {
				uri = Uri.parse(AV_VIDEOS_DIR);
				Log.i("StorageCardUtil", "URI = " + uri);
			}
		}
		return uri;
	}
	
	/**
	 * When storage is not mounted, this returns the error text instead of a path, so a caller
	 * cannot treat every result as a directory. The result of creating the folder does not change
	 * what is returned.
	 */
	public static String getAvDirectoryPath() {
		String destPath;
		if (isStorageMounted()) {
			ensureAvDirectory();
			destPath = AV_VIDEOS_DIR + "/";
		} else
			destPath = NO_STORAGE_MESSAGE;
		return destPath;
	}
	
	
	/**
	 * Returns true only if the directory already existed.
	 */
	private static boolean ensureMessageDirectory() {
		boolean is = true;
		File file = new File(MESSAGE_VIDEOS_DIR);
		if (!file.exists()) {
			is = false;
			file.mkdirs();
		}
		return is;
	}
	
	/**
	 * Follows the same contract as getAvDirectoryPath, for the message videos folder.
	 */
	public static String getMessageDirectoryPath() {
		String destPath;
		if (isStorageMounted()) {
			ensureMessageDirectory();
			destPath = MESSAGE_VIDEOS_DIR + "/";
		} else
			destPath = NO_STORAGE_MESSAGE;
		return destPath;
	}
	
		
}
