/*
 * Keeps the app's user, device and preference settings in one private SharedPreferences file,
 * "cardnum", reached through a singleton created lazily. getInstance must run once before anything
 * else, because it sets the static prefs and application context that every method reads, the two
 * static ones included. Each setter writes one key and commits at once, and each getter reads that
 * key with a fixed default, so an unset value returns the default rather than failing. Several
 * setter and getter pairs carry different names for one shared key. Two readers look into other
 * preference files, "protectDB" and "agentDB", instead of this one.
 */
package com.galledex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galledex.hackbuteer.R;

public class UserSession {
    // prefs
    private static SharedPreferences prefs;

    // prefs name
    private static final String PREFS_NAME = "cardnum";

    /**
     * Created on the first getInstance call and then kept. The static prefs and appContext are set
     * at the same moment and belong to it.
     */
    private static UserSession instance = null;

    // For the settings MySettingActivity keeps in files of their own ("protectDB", "agentDB").
    private static Context appContext;

    /**
     * Only the first call uses its argument; later calls return the same instance and ignore the
     * context they pass. appContext takes the application context, so the session does not hold on
     * to an Activity passed in.
     */
    public static UserSession getInstance(Context context){
        if(instance == null){
            instance = new UserSession();
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            appContext = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * 设置第几页视图
     * @param countviewwhich
     */
    public void setCountViewWhich(int countviewwhich){
        // Each setter opens a fresh editor and calls commit, which writes synchronously on the
        // calling thread. The success flag commit returns is dropped here and in every setter
        // below.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("countviewwhich", countviewwhich);
        editor.commit();
    }
    /**
     * 获取第几页视图
     * @return
     */
    public int getCountWhich(){
        // Reads the key that setCountViewWhich writes, giving 0 until something is stored.
        return prefs.getInt("countviewwhich", 0);
    }

    /**
     * 视图计数
     * @param countview
     */
    public void setCountView(int countview){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("countview", countview);
        editor.commit();
    }
    /**
     * 获取视图计数
     * @return
     */
    public int getCountView(){
        return prefs.getInt("countview", 0);
    }

    public void setDeviceId(int id){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("device_id", id);
        editor.commit();
    }
    public int getDeviceId(){
        return prefs.getInt("device_id", 0);
    }

    public void setDeviceAddress(String address){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("device_address", address);
        editor.commit();
    }
    public String getDeviceAddress(){
        return prefs.getString("device_address", "");
    }

    public void setDeviceName(String name){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("device_name", name);
        editor.commit();
    }
    public String getDeviceName(){
        return prefs.getString("device_name", "");
    }

    public void setDeviceUuid(String uuid){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("device_uuid", uuid);
        editor.commit();
    }
    public String getDeviceUuid(){
        return prefs.getString("device_uuid", "");
    }
    /**
     * 设置马达个数
     * @param motor_num
     */
    public void setMotorNum(int motor_num){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("setMotorNum", motor_num);
        editor.commit();
    }
    /**
     * 获取马达个数
     * @return
     */
    public int getMotorNum(){
        // The motor count is stored under the key "setMotorNum" and reads 0 until set.
        return prefs.getInt("setMotorNum", 0);
    }
    /**
     * 设置设备图片路径
     * @param path
     */
    public void setDeviceThumbPath(String path){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("setDeviceThumbPath", path);
        editor.commit();
    }
    /**
     * 获取设备图片路径
     * @return
     */
    public String getDeviceThumbPath(){
        return prefs.getString("setDeviceThumbPath", "");
    }
    /**
     * 设置设备背景图片路径
     * @param path
     */
    public void setBgPicPath(String path){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("setDeviceBgPicPath", path);
        editor.commit();
    }
    /**
     * 获取设备背景图片路径
     * @return
     */
    public String getBgPicPath(){
        return prefs.getString("setDeviceBgPicPath", "");
    }

    /**
     * 设置设备图片路径（与 setDeviceThumbPath 同一个键）
     * @param path
     */
    public void setDevicePicPath(String path){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("setDeviceThumbPath", path);
        editor.commit();
    }
    /**
     * 获取图片
     * @return
     */
    public String getDeviceThumbPathAlt(){
        // Reads the same key as getDeviceThumbPath, so both return the last path stored by either
        // setDeviceThumbPath or setDevicePicPath.
        return prefs.getString("setDeviceThumbPath", "");
    }
    /**
     * 设置设备是本地
     * @param path
     */
    public void setLocal(boolean path){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("setDeviceLocal", path);
        editor.commit();
    }
    /**
     * 获取设备是本地的
     * @return
     */
    public boolean isLocal(){
        // Defaults to true, so a device counts as local until setLocal(false) is committed.
        return prefs.getBoolean("setDeviceLocal", true);
    }
    /**
     * 设置本地背景图片资源
     * @param path
     */
    public void setLocalBgImgRes(int path){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("setLoacalBgImgRes", path);
        editor.commit();
    }
    /**
     * 获取本地背景图片资源
     * @return
     */
    public int getLocalBgImgRes(){
        // The value is an int resource id. With nothing stored, the bundled mipmap
        // hb_massage_draw_show_bg1 is returned, and getLocalThumbRes falls back to the same image.
        return prefs.getInt("setLoacalBgImgRes", R.mipmap.hb_massage_draw_show_bg1);
    }
    /**
     * 设置本地缩略图资源
     * @param path
     */
    public void setLocalThumbRes(int path){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("setLocalThumbRes", path);
        editor.commit();
    }
    /**
     * 获取本地缩略图资源
     * @return
     */
    public int getLocalThumbRes(){
        return prefs.getInt("setLocalThumbRes", R.mipmap.hb_massage_draw_show_bg1);
    }

    /**
     * 设置设备型号
     * @param path
     */

    public void setModalNum(String path){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("setDeviceModalNum", path);
        editor.commit();
    }

    /**
     * 获取设备型号
     * @return
     */
    public String getDeviceModalNum(){
        // Returns what setModalNum stored under "setDeviceModalNum", or "" when unset.
        return prefs.getString("setDeviceModalNum", "");
    }


    /**
     * 设置默认时间值
     * @param num
     */

    public void setTimeNum(int num){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("timenum", num);
        editor.commit();
    }

    public int getTimeNum(){
        // Reads the "timenum" int that setTimeNum writes, 0 until set.
        return prefs.getInt("timenum", 0);
    }
    /**
     * 设置默认uid值
     * @param num
     */

    public void setUid(String num){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("uidnum", num);
        editor.commit();
    }

    public String getUserId(){
        // Returns what setUid stored under "uidnum". That is separate from the "user_uid" key
        // UserPrefs2 keeps in its own file.
        return prefs.getString("uidnum", "");
    }
    /**
     * 设置默认sex值
     * @param num
     */

    public void setSex(int num){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("sexnum", num);
        editor.commit();
    }

    public int getSex(){
        // Defaults to 1, whereas getUserSex in UserPrefs2 defaults to 0 for its own key.
        return prefs.getInt("sexnum", 1);
    }

    /**
     * 设置默认nickname值
     * @param num
     */

    public void setNickname(String num){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("nickname", num);
        editor.commit();
    }

    public String getNickname(){
        // Defaults to "0", not "". A caller that checks for emptiness will not see a missing
        // nickname. getPassword, getToken and getAvatarUrl work the same way.
        return prefs.getString("nickname", "0");
    }

    /**
     * 设置默认password值
     * @param num
     */

    public void setPassword(String num){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("paswd", num);
        editor.commit();
    }

    public String getPassword(){
        return prefs.getString("paswd", "0");
    }

    /**
     * 设置默认token值
     * @param num
     */

    public void setToken(String num){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tokennum", num);
        editor.commit();
    }

    public String getToken(){
        return prefs.getString("tokennum", "0");
    }

    /**
     * 设置默认headurl值
     * @param num
     */

    public void setHeadImg(String num){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("headurl", num);
        editor.commit();
    }

    public String getAvatarUrl(){
        return prefs.getString("headurl", "0");
    }

    /**
     * 设置默认username值
     * @param num
     */

    public void setUsername(String num){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("usernamer", num);
        editor.commit();
    }

    public String getUsername(){
        return prefs.getString("usernamer", "");
    }

    /**
     * 设置签名
     * @param num
     */
    public void setSignature(String num){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("setSignature", num);
        editor.commit();
    }

    public String getSignature(){
        return prefs.getString("setSignature", "");
    }
    /**
     * 声音个数
     * @param countvoice
     */
    public void setCountVoice(int countvoice){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("countvoice", countvoice);
        editor.commit();
    }
    /**
     * 获取声音个数
     * @return
     */
    public int getCountVoice(){
        return prefs.getInt("countvoice", 0);
    }

    /**
     * 随机
     * @param countrandom
     */
    public void setCountRandom(int countrandom){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("countrandom", countrandom);
        editor.commit();
    }
    /**
     * 获取随机值
     * @return
     */
    public int getCountRandom(){
        return prefs.getInt("countrandom", 0);
    }


    /**
     * 设置是否已经登录了
     */
    public void setLoggedIn(boolean isLoggedIn) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isLogin", isLoggedIn);
        editor.commit();
    }
    public boolean isLoggedIn() {
        // Reads false until setLoggedIn(true) has been committed.
        return prefs.getBoolean("isLogin", false);
    }

	/**
	 * 保存下载视频边播放的状态
	 *
	 * @param value
	 */
	public void setDownVideoState(String value){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("down_video_state", value);
		editor.commit();
	}
	public String getDownVideoState() {
		// Defaults to null rather than "", so a caller must check for null before using the result
		// as a string.
		return prefs.getString("down_video_state", null);
	}

	/**
	 * Although static, this reads the static prefs that only getInstance sets, so getInstance must
	 * have run in the process before this or markFirstStartDone is called. The "firstStart" key
	 * here lives in "cardnum", apart from the key of the same name in UserPrefs2.
	 */
	public static boolean isFirstStart() {
		return prefs.getBoolean("firstStart", true);
	}
	public static void markFirstStartDone() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("firstStart", false);
		editor.commit();
	}
	public boolean isLockLogin() {
		// Reads "lockLogin", which setProtectEnabled writes. isProtectEnabled reads a different
		// file and key, so it does not reflect this flag.
		return prefs.getBoolean("lockLogin", false);
	}
	public void setProtectEnabled(boolean lockLogin){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("lockLogin", lockLogin);
		editor.commit();
	}
	public void setIntelligenceState(int smartMode) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("getSmartMode", smartMode);
		editor.commit();
	}
	public int getIntelligenceState() {
		// Reads the int that setIntelligenceState stores under "getSmartMode", defaulting to 1
		// when nothing is stored.
		return prefs.getInt("getSmartMode", 1);
	}
	public void setImprove(int isImprove) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("isImprove", isImprove);
		editor.commit();
	}
	public int getImprove() {
		// Returns what setImprove stored in this file. getImproveState reads the key of the same
		// name in "agentDB", so the two values are independent.
		return prefs.getInt("isImprove", 0);
	}

	/**
	 * 视频播放方式
	 *
	 * @param videoMode
	 */
	public void setPlayMode(int videoMode) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("play_mode_state", videoMode);
		editor.commit();
	}

	public int getPlayMode(){
		// With nothing stored, the play mode reads as 3 rather than 0.
		return  prefs.getInt("play_mode_state", 3);
	}

	/**
	 * 是否开启免密码登录
	 *
	 * @param openLogin
	 */
	public void setOpenLogin(boolean openLogin) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is_open_login", openLogin);
		editor.commit();
	}

	public boolean isOpenLogin() {
		// Reads false until setOpenLogin(true) is stored, and getOpenLoginStr returns "" until a
		// name is set.
		return prefs.getBoolean("is_open_login", false);
	}

	/**
	 * 免密码登录的用户名
	 *
	 * @param openLoginStr
	 */
	public void setOpenLoginStr(String openLoginStr) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("open_login_str", openLoginStr);
		editor.commit();
	}

	public String getOpenLoginStr() {
		return prefs.getString("open_login_str", "");
	}

	/**
	 * 开启消息语音
	 *
	 * @param openMessageVoice
	 */
	public void setVoiceEnabled(boolean openMessageVoice) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is_open_message_voice", openMessageVoice);
		editor.commit();
	}

	public boolean isVoiceEnabled() {
		return prefs.getBoolean("is_open_message_voice", false);
	}

	/**
	 * 语音提示
	 *
	 * @param messageVoiceFile
	 */
	public void setMessageVoiceFile(String messageVoiceFile) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("message_voice_file_str", messageVoiceFile);
		editor.commit();
	}

	/**
	 * Returns the file string that setMessageVoiceFile stored, or "" when unset.
	 */
	public String getMusicPath() {
		return prefs.getString("message_voice_file_str", "");
	}

	/**
	 * 震动提示
	 *
	 * @param messageVoiceShake
	 */
	public void setVoiceType(String messageVoiceShake) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("message_voice_shake_str", messageVoiceShake);
		editor.commit();
	}

	/**
	 * Returns what setVoiceType stored under "message_voice_shake_str", or "" when unset.
	 */
	public String getShakeMode() {
		return prefs.getString("message_voice_shake_str", "");
	}

	/**
	 * 开启震动语音转换
	 *
	 * @param shakeMessageVoice
	 */
	public void setShakeEnabled(boolean shakeMessageVoice) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is_shake_message_voice", shakeMessageVoice);
		editor.commit();
	}

	public boolean isShakeModeEnabled() {
		return prefs.getBoolean("is_shake_message_voice", false);
	}

	/**
	 * 专门记录语音库文件json文件
	 *
	 * @param messageVoiceJson
	 */
	public void setMessageVoiceJson(String messageVoiceJson) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("message_voice_json_str", messageVoiceJson);
		editor.commit();
	}

	/**
	 * Returns the JSON text stored by setMessageVoiceJson without parsing it, "" when unset.
	 */
	public String getVoiceInfoJson() {
		return prefs.getString("message_voice_json_str", "");
	}

	/**
	 * 专门记录语音库文件name
	 *
	 * @param messageVoiceName
	 */
	public void setMessageVoiceName(String messageVoiceName) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("message_voice_name_str", messageVoiceName);
		editor.commit();
	}

	public String getLocation() {
		// Reads the "location_str" string that setLocation writes.
		return prefs.getString("location_str", "");
	}

	public void setLocation(String location) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("location_str", location);
		editor.commit();
	}

	public String getMusicTitle() {
		// Returns the name stored by setMessageVoiceName, not a separate title key.
		return prefs.getString("message_voice_name_str", "");
	}

	/**
	 * 用于记录是否有新的更新语音
	 *
	 * @param messageVoiceTip
	 */
	public void setVoiceTipEnabled(boolean messageVoiceTip) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is_message_voice_tip", messageVoiceTip);
		editor.commit();
	}

	public boolean isVoiceTipEnabled() {
		// Defaults to true. The switches from here through isOpenOnlineSearchFriend also default
		// to true, so each reads as on until it is switched off.
		return prefs.getBoolean("is_message_voice_tip", true);
	}

	/**
	 * 是否消息提示开启
	 *
	 * @param openMessageTip
	 */
	public void setMessageTipEnabled(boolean openMessageTip) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is_message_tip", openMessageTip);
		editor.commit();
	}

	public boolean isMessageTipEnabled() {
		return prefs.getBoolean("is_message_tip", true);
	}

	/**
	 * 是否开启对话框
	 *
	 * @param openDialog
	 */
	public void setOpenDialog(boolean openDialog) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is_open_dailog", openDialog);
		editor.commit();
	}

	public boolean isOpenDialog() {
		return prefs.getBoolean("is_open_dailog", true);
	}

	/**
	 * 是否开启地理位置信息
	 *
	 * @param openLocation
	 */
	public void setLocationEnabled(boolean openLocation) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is_open_location", openLocation);
		editor.commit();
	}

	public boolean isLocationEnabled() {
		return prefs.getBoolean("is_open_location", true);
	}

	/**
	 * 是否开启通知
	 *
	 * @param openNotify
	 */
	public void setNotifyEnabled(boolean openNotify) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is_open_notify", openNotify);
		editor.commit();
	}

	public boolean isNotifyEnabled() {
		return prefs.getBoolean("is_open_notify", true);
	}

	/**
	 * 是否开启线上朋友
	 *
	 * @param openOnlineSearchFriend
	 */
	public void setOpenOnlineSearchFriend(boolean openOnlineSearchFriend) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("is_open_online_search_friend", openOnlineSearchFriend);
		editor.commit();
	}

	public boolean isOpenOnlineSearchFriend() {
		return prefs.getBoolean("is_open_online_search_friend", true);
	}

	/**
	 * 更新状态
	 *
	 * @param info_state
	 */
	public void setVersionInfoState(int info_state) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("version_info_state", info_state);
		editor.commit();
	}

	public int getVersionInfoState() {
		// Reads the "version_info_state" int, 0 until setVersionInfoState stores a value.
		return prefs.getInt("version_info_state", 0);
	}

	/**
	 * 审核权限状态
	 *
	 * @param state
	 */
	public void setAdmin(int state) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("audit_permissions", state);
		editor.commit();
	}

	public int getAuditState() {
		// Returns the int that setAdmin stored under "audit_permissions", 0 when unset.
		return prefs.getInt("audit_permissions", 0);
	}


	/** The protect lock, as MySettingActivity and the protect screens keep it in "protectDB". */
	public boolean isProtectEnabled() {
		// Opens "protectDB" through the application context on every call. The lock counts as on
		// only when the int "isEnable" equals 1, so a missing value, 0 or any other number reads
		// as off.
		return appContext.getSharedPreferences("protectDB", Context.MODE_PRIVATE).getInt("isEnable", 0) == 1;
	}

	/** The improve switch, as MySettingActivity writes it to "agentDB". */
	public int getImproveState() {
		// Reads the int "isImprove" from "agentDB", giving 0 when it is missing there. setImprove
		// does not write this file.
		return appContext.getSharedPreferences("agentDB", Context.MODE_PRIVATE).getInt("isImprove", 0);
	}

	/** Whether the login screen has shown its first-use dialogs. */
	public boolean isFirstLaunch() {
		return prefs.getBoolean("first_launch", true);
	}

	public void setFirstLaunch(boolean firstLaunch) {
		// The remaining setters chain edit, put and commit in one expression, which has the same
		// effect as the editor pattern above.
		prefs.edit().putBoolean("first_launch", firstLaunch).commit();
	}

	/** Whether the account logged in through a social platform, and the platform's name. */
	public boolean isEmailBound() {
		// Returns the flag that setThirdPartyLogin stores under "third_party_login", false until
		// set.
		return prefs.getBoolean("third_party_login", false);
	}

	public void setThirdPartyLogin(boolean thirdParty) {
		prefs.edit().putBoolean("third_party_login", thirdParty).commit();
	}

	public String getEmail() {
		// Returns the string setLoginMethod stores under "login_method", or "" when unset.
		return prefs.getString("login_method", "");
	}

	public void setLoginMethod(String method) {
		prefs.edit().putString("login_method", method).commit();
	}

	public int getApprove() {
		return prefs.getInt("approve", 0);
	}

	public void setApprove(int approve) {
		prefs.edit().putInt("approve", approve).commit();
	}

	public void setRefreshToken(String refreshToken) {
		prefs.edit().putString("refresh_token", refreshToken).commit();
	}

	public void setPhone(String phone) {
		prefs.edit().putString("phone", phone).commit();
	}

	public void setDeviceEnName(String name) {
		prefs.edit().putString("device_en_name", name).commit();
	}

	public int getAge() {
		// Reads the "age" int, defaulting to 0.
		return prefs.getInt("age", 0);
	}

	/** The phone-gyroscope switch of the massage screen. */
	public boolean getsWitch() {
		// Reads the boolean "gyro_switch", which reads false when nothing is stored.
		return prefs.getBoolean("gyro_switch", false);
	}

	public int getNotifactionType() {
		return prefs.getInt("notification_type", 0);
	}

	public int getSettingValue() {
		return prefs.getInt("setting_value", 0);
	}

	/** Drops the entry kept under a video's name. */
	public void removeVideo(String name) {
		// The key removed is the given name itself, so any entry in "cardnum" with that name goes,
		// a settings key included. Removing an absent key commits without change.
		prefs.edit().remove(name).commit();
	}
}
