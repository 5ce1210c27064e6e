package com.galledex.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Locale;

public class ActivityUtils{

	//最后一次save的在使用的語言
	private static final String LAST_LANGUAGE_KEY = "lastLanguage";
	
	
	
	/**
	 * restart the activity if language is changed
	 * @param activity
	 * @param cls The activity need to be restart
	 * @return 是否重新启动
	 */
	public static boolean restartIfLanguageChanged(Activity activity,Class<?> cls) {
		// True only when a restart was triggered.
		boolean bool = false;
		Locale locale = Locale.getDefault();
		SharedPreferences prefs;
		String lastLanguage;
		String currentLanguage;
		if (locale != null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(activity);// get last language from preferences
			lastLanguage = prefs.getString(LAST_LANGUAGE_KEY, "");
			// get current language
			currentLanguage = getLocaleKey(locale);
			// No stored language means first run: record the current one and do not restart.
			if (TextUtils.isEmpty(lastLanguage)) {//当没有上一記錄時
				// at present have not to save language,save it.
				prefs.edit().putString(LAST_LANGUAGE_KEY, currentLanguage)
						.commit();
			} else if (!lastLanguage.equals(currentLanguage)) {//當語言記錄於現在的語言不同時
				// Committed before restarting, so the new process reads the new value and does not
				// restart again.
				prefs.edit().putString(LAST_LANGUAGE_KEY, currentLanguage)
						.commit();
				restartApp(activity,cls);
				bool = true;
			}
		}

		return bool;
	}
	
	//restart App
	public static void restartApp(Activity activity,Class<?> cls){
		 Intent intent = new Intent(activity, cls); 
	        // CLEAR_TASK with NEW_TASK starts cls as the root of a fresh task; the process is then
	        // killed so the app comes up in a new process.
	        intent.setFlags( 
	                Intent.FLAG_ACTIVITY_CLEAR_TASK |  
	                Intent.FLAG_ACTIVITY_NEW_TASK); 
	        activity.startActivity(intent); 
	        android.os.Process.killProcess(android.os.Process.myPid()); 
	        System.exit(0); 
	        
	       
	}
	
	/* get the language key */
	private static String getLocaleKey(Locale locale) {
		// The key is country then language, e.g. a Locale of en_US gives "USen", and a locale with
		// no country gives just "en".
		return (null == locale ? "" : locale.getCountry()
				+ locale.getLanguage());
	}



	
}
