/*
 * Queries the external audio media store sorted by title key and builds an Mp3Info for each row
 * flagged as music, splitting titles of the form "artist-title". formatDuration renders
 * milliseconds as mm:ss, and toMapList flattens the infos into string maps using that format.
 */
package com.galledex.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.galledex.beans.Mp3Info;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MusicScanner {
	/**
	 * The title and artist are held in static fields shared by all calls, which overwrite them on
	 * each row.
	 */
	private static String title, artist;
	private static final Uri ALBUM_ART_URI = Uri
			.parse("content://media/external/audio/albumart");

	/**
	 * Scan the music list
	 * 
	 * @param context
	 * @return musicList
	 */
	public static List<Mp3Info> loadMusicList(Context context) {
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
				MediaStore.Audio.Media.TITLE_KEY);
		List<Mp3Info> mp3Infos = new ArrayList<Mp3Info>();
		// The cursor starts before the first row, so moveToNext at the top of each pass reaches
		// row i.
		for (int i = 0; i < cursor.getCount(); i++) {
			Mp3Info mp3Info = new Mp3Info();
			cursor.moveToNext();
			long id = cursor.getLong(cursor
					.getColumnIndex(MediaStore.Audio.Media._ID)); // 音乐id
			String rawTitle = cursor.getString((cursor
					.getColumnIndex(MediaStore.Audio.Media.TITLE))); // 音乐标题
			// Example: "Foo - Bar" gives artist "Foo" and title "Bar"; "A-B-C" gives artist "A"
			// and title "B"; "Song-" gives an empty title, because the -1 limit keeps trailing
			// empty parts.
			if (rawTitle.contains("-")) {
				String[] str = rawTitle.split("-", -1);
				artist = str[0].trim();
				title = str[1].trim();
			} else {
				title = cursor.getString((cursor
						.getColumnIndex(MediaStore.Audio.Media.TITLE)));
				artist = cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.ARTIST));
			}

			String displayName = cursor.getString((cursor
					.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)));// 音乐文件名
			long duration = cursor.getLong(cursor
					.getColumnIndex(MediaStore.Audio.Media.DURATION)); // 音乐时长
			long size = cursor.getLong(cursor
					.getColumnIndex(MediaStore.Audio.Media.SIZE)); // 音乐文件大小
			String album = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.ALBUM));
			String url = cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Media.DATA)); // 音乐文件路径
			int isMusic = cursor.getInt(cursor
					.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC)); // 是否为音乐
			long albumId = cursor.getLong(cursor
					.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)); // 专辑id
			// Rows with IS_MUSIC 0 are read but never added.
			if (isMusic != 0) {
				mp3Info.setId(id);
				mp3Info.setTitle(title);
				mp3Info.setArtist(artist);
				mp3Info.setDuration(duration);
				mp3Info.setDisplayName(displayName);
				mp3Info.setSize(size);
				mp3Info.setUrl(url);
				mp3Info.setAlbumId(albumId);
				mp3Info.setAlbum(album);
				mp3Info.setState(false);
				mp3Infos.add(mp3Info);
			}
		}
		// The cursor is closed only after every row has been copied.
		cursor.close();
		return mp3Infos;
	}

	/**
	 * @param milliSeconds
	 * @return 根据音乐的长度和音乐的位置（单位是ms，精度是1秒），返回一个 格式化的字符串 00:00 的格式 当前时间
	 */
	public static String formatDuration(long milliSeconds) {
		String minute = milliSeconds / 60000 + "";
		// The remainder is milliseconds within the minute; the branches below pad it to five
		// digits so its first two characters are whole seconds.
		String second = milliSeconds % 60000 + "";
		if (minute.length() < 2) {
			minute = "0" + milliSeconds / 60000;
		} else {
			minute = milliSeconds / 60000 + "";
		}
		// Example: 125000 ms leaves remainder 5000 (four digits), padded to "05000", giving
		// "02:05"; 59999 stays "59999", giving "00:59"; remainder 0 becomes "00000", giving "00".
		if (second.length() == 4) {
			second = "0" + milliSeconds % 60000;
		} else if (second.length() == 3) {
			second = "00" + milliSeconds % 60000;
		} else if (second.length() == 2) {
			second = "000" + milliSeconds % 60000;
		} else if (second.length() == 1) {
			second = "0000" + milliSeconds % 60000;
		}
		String formatDuration = minute + ":" + second.trim().substring(0, 2);
		return formatDuration;

	}

	/**
	 * 
	 * @param mp3Infos
	 * @return 将音乐的各种信息全部放在map里，然后放进List中并返回
	 */
	public static List<HashMap<String, String>> toMapList(
			List<Mp3Info> mp3Infos) {
		List<HashMap<String, String>> mp3list = new ArrayList<HashMap<String, String>>();
		for (Iterator<Mp3Info> iterator = mp3Infos.iterator(); iterator
				.hasNext();) {
			Mp3Info mp3Info = (Mp3Info) iterator.next();
			HashMap<String, String> map = new HashMap<String, String>();
			// Consumers must use these exact keys, including the capitalised "Artist".
			map.put("title", mp3Info.getTitle());
			map.put("Artist", mp3Info.getArtist());
			map.put("duration", formatDuration(mp3Info.getDuration()));
			map.put("size", String.valueOf(mp3Info.getSize()));
			map.put("url", mp3Info.getUrl());
			mp3list.add(map);
		}
		return mp3list;
	}
}
