/*
 * Keeps login details and two flags in the private preference file "cnl" through static fields
 * shared by every caller. init must run before any other method, because prefs and editor stay
 * null until it does. One editor, created in init, is reused by every writer, and each writer
 * commits at once.
 */
package com.galledex.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs2 {
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;

	/**
	 * 初始化
	 * 
	 * @param context   
	 */
	public static void init(Context context) {
		// Only the first call opens the file. Later calls keep the first prefs and editor whatever
		// context they pass.
		if (prefs == null) {
			prefs = context.getSharedPreferences("cnl", Context.MODE_PRIVATE);
			editor = prefs.edit();
		}
	}
	
	public static boolean isFirstStart() {
		// Defaults to true, so a fresh install reads as a first start until markFirstStartDone or
		// setFirstStart(false) commits false.
		return prefs.getBoolean("firstStart", true);
	}

	public static void markFirstStartDone() {
		editor.putBoolean("firstStart", false);
		editor.commit();
	}
	
	public static boolean isLockLogin() {
		// UserSession keeps a key of the same name in its own file "cardnum", so a value stored in
		// one file is not seen through the other.
		return prefs.getBoolean("lockLogin", false);
	}
	
	public static void setFirstStart(boolean firstStart) {
		editor.putBoolean("firstStart", firstStart);
		editor.commit();
	}
	
	/**
	 * 保存用户前端资料到本地xml文件
	 * 
	 * @param username
	 *            登陆名
	 * @param userpwd
	 *            登陆密码, stored only as its PasswordHasher hash, as the server takes it
	 * @param nickname
	 *            用户设置的用户昵称
	 * @param token
	 *            后台的token
	 */
	public static void saveUserInfo(String username, String userpwd,
			String nickname, String token, int sex, String head_path,String uid) {
		// All seven values go into a single commit, so they are saved together. The login name is
		// stored under "toChatUsername", which getToChatUsername reads back.
		editor.putString("toChatUsername", username);
		editor.putString("userpwd", PasswordHasher.hash(userpwd));
		editor.putString("user_nickname", nickname);
		editor.putString("user_token", token);
		editor.putString("user_uid", uid);
		editor.putString("user_headpath", head_path);
		editor.putInt("user_sex", sex);
		editor.commit();
	}

	public static String getToChatUsername() {
		return prefs.getString("toChatUsername", "");
	}

	public static String getUserPwd() {
		return prefs.getString("userpwd", "");
	}

	public static String getUserNickname() {
		return prefs.getString("user_nickname", "");
	}

	public static String getUserToken() {
		return prefs.getString("user_token", "");
	}

	public static int getUserSex() {
		return prefs.getInt("user_sex", 0);
	}

	public static String getUserHeadPath() {
		return prefs.getString("user_headpath", "");
	}

	
	public static String getUserUid() {
		return prefs.getString("user_uid", "");
	}

}
