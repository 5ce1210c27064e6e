/*
 * Holds intent action strings for the main activity and for the play and pause button clicks, plus
 * five further string constants. Fields declared in an interface are implicitly public, static and
 * final, so every value here is a constant.
 */
package com.galledex.utils;

public interface PlayerActions {

	public static String ACTION_PLAY_BUTTON_CLICK = "tarena.intent.action.PLAY_BUTTON_CLICK";
	
	public static String PLACEHOLDER_ONE = "XXXXXXXXXX";

	public static String PLACEHOLDER_TWO = "YYYYYYYYYYY";

	public static String PLACEHOLDER_THREE = "AAAAAAAAAAAA";
	
	public static String PLACEHOLDER_FOUR = "11111111111";
	
	public static String PLACEHOLDER_FIVE = "8888888888";

	//定义MainActivity的action(主活动)
	public static final String ACTION_MAIN = "android.intent.action.MAIN";
		
	//定义button点击事件的action(播放)
	public static final String ACTION_PLAYER_PLAY = "tarena.intent.action.PLAYER_PLAY";
	
	//定义button点击事件的action(暂停)
	public static final String ACTION_PLAYER_PAUSE = "tarena.intent.action.PLYAER_PAUSE";
}
