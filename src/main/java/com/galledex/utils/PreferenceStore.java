/*
 * Keeps a user id, a device id, name and UUID, and a play state in one private SharedPreferences
 * file behind a single process-wide instance. Each getter reads from the preferences and caches
 * the result in a field. Each setter writes through one shared editor and commits before updating
 * its field, so the file and the fields stay in step.
 */
package com.galledex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *配置首选项的存取操作类
 * 该类是一个单例类，封装了SharedPreferences的操作
 */
public class PreferenceStore {
	private static PreferenceStore instance = null;
	
	private Context context = null;
	
	private SharedPreferences preferences = null;
	
	private SharedPreferences.Editor  editor = null;

	
	private String userIdKey = "userId";
	
	private String userId = null;
	
	private String deviceIdKey = "deviceId";
	
	private String deviceNameKey = "deviceName";
	
	private String deviceUuidKey = "deviceUUID";
	
	private String deviceId = null;
	
	private String deviceName = null;
	
	private String deviceUuid = null;
	
	private String playStateKey = "playState";
	
	private String playState = null;
	
	/**
	 * The context from the first getInstance call is kept for the life of the instance; the
	 * context argument of any later call is ignored.
	 */
	private PreferenceStore(Context context){
		this.context = context;
		this.preferences = this.context.getSharedPreferences("galledex_marlow", Context.MODE_PRIVATE);
		this.editor = this.preferences.edit(); 
	}
	
	/**
	 * The outer check skips locking once the instance exists; the inner check inside the lock
	 * stops two racing threads from each building an instance.
	 */
	public static PreferenceStore getInstance(Context context){
		if(instance == null){
			synchronized(PreferenceStore.class)
			{
				if(instance == null){
					instance = new PreferenceStore(context);
				}
			}
		}
		return instance;
	}
	
	public String getPlayState(){
		// Returns "1" when no play state has been saved yet.
		this.playState = this.preferences.getString(this.playStateKey, "1");
		return this.playState;
	}
	
	public void setPlayState(String playState){
		this.editor.putString(this.playStateKey, playState);
		// commit writes synchronously on the calling thread, so a getter called right after a
		// setter returns the new value.
		this.editor.commit();
		this.playState = playState;
	}
	
	public String getUserId(){
		// A missing user id comes back as an empty string, not null; the device id, name and UUID
		// getters follow the same rule.
		this.userId = this.preferences.getString(this.userIdKey, "");
		return this.userId;
	}
	
	public void setUserId(String userId){
		this.editor.putString(this.userIdKey, userId);
		this.editor.commit();
		this.userId = userId;
	}
	
	public String getDeviceId(){
		this.deviceId =  this.preferences.getString(this.deviceIdKey,"");
		return this.deviceId;
	}
	
	public  void setDeviceId(String deviceId){
		this.editor.putString(this.deviceIdKey, deviceId);
		this.editor.commit();
		this.deviceId = deviceId;
	}
	
	
	public String getDeviceName(){
		this.deviceName =  this.preferences.getString(this.deviceNameKey,"");
		return this.deviceName;
	}
	
	public  void setDeviceName(String deviceName){
		this.editor.putString(this.deviceNameKey, deviceName);
		this.editor.commit();
		this.deviceName = deviceName;
	}
	
	public String getDeviceUuid(){
		this.deviceUuid =this.preferences.getString(this.deviceUuidKey,"");
		return this.deviceUuid;
	}
	
	public  void setDeviceUuid(String deviceUuid){
		this.editor.putString(this.deviceUuidKey, deviceUuid);
		this.editor.commit();
		this.deviceUuid = deviceUuid;
	}
}
