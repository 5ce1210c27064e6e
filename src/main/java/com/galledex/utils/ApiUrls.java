/*
 * Holds the request addresses of a remote HTTP API as string constants and has no run-time logic.
 * Most entries are paths without a host, in the form /api.php?m=<module>&a=<action>, and BASE_URL
 * holds only the scheme and host. The help and deal entries already include the host and are used
 * as they are. Every field is a compile-time constant, so callers get the value copied in when
 * they are compiled, and changing a value means rebuilding those callers too.
 */
package com.galledex.utils;

public class ApiUrls {
	/**
	 * The a= value is the server's action name and is sent exactly as spelled, so it must match
	 * the server, for example uploadforeplayrecode as written.
	 */
	public static final String UPLOAD_FOREPLAY_RECORD_URL = "/api.php?m=feeling&a=uploadforeplayrecode";
    public static final String UPLOAD_ORGASM_RECORD_URL = "/api.php?m=feeling&a=uploadorgasmrecode";
    public static final String SET_INDEX_MODE_URL = "/api.php?m=feeling&a=setIndexMode";
    public static final String  UPDATE_CUSTOM_URL= "/api.php?m=feeling&a=updatecustom";
    public static final String  ADD_CUSTOM_URL= "/api.php?m=feeling&a=addcustom";
    public static final String  UPLOAD_CUSTOM_URL= "/api.php?m=feeling&a=uploadcustom";
    public static final String  UPLOAD_DEVICE_URL= "/api.php?m=feeling&a=uploadDevice";
    /**
     * This holds the same string as UPLOAD_USERINFO_URL further down. The two are separate
     * constants, so changing one leaves the other as it was.
     */
    public static final String  UPLOAD_USER_INFO_URL= "/api.php?m=feeling&a=uploaduserinfo";
    public static final String  GET_USER_INFO_URL   = "/api.php?m=feeling&a=getuserinfo";
    public static final String  GET_DEVICE_URL   = "/api.php?m=feeling&a=getDevice";
    
    //日志接口
    public final static String MEMBER_REPORT_URL = "/api.php?m=feeling&a=memberReport";
    public final static String VIDEO_COUNT_URL = "/api.php?m=feeling&a=videoCount";
    public static final String UPLOAD_PLANE_USE_RECORD_URL = "/api.php?m=feeling&a=uploadPlaneUseRecord";
    public static final String TELNET_OPERATE_URL = "/api.php?m=feeling&a=telnetOperate";
    
    
    //报表接口
    public final static String GET_RECORD_BY_DAY_URL = "/api.php?m=HackStat&a=getRecordByDay";
    /**
     * Entries with m=HackStat go to a different server module than the m=feeling entries. Only the
     * m value tells them apart, since the path is /api.php in both.
     */
    public final static String GET_USER_RECORD_AVG_URL = "/api.php?m=HackStat&a=getUserRecordAvg";
    public final static String GET_RECORD_BY_TIME_SLOT_URL = "/api.php?m=HackStat&a=getRecordByTimeSlot";
    public final static String UP_MODE_CLICK_URL = "/api.php?m=HackStat&a=upModeClickNum";
    
    public final static String GET_INDEX_MODE_URL = "/api.php?m=feeling&a=getIndexMode"; 
    
    public final static String GET_CUSTOM_URL   = "/api.php?m=feeling&a=getcustom";
    public final static String FIND_PASSWORD_URL = "/api.php?m=feeling&a=findPassword";
    public final static String GET_CODE_URL = "/api.php?m=feeling&a=getCode";
    public final static String UPDATE_PASSWORD_URL = "/api.php?m=feeling&a=updatePassword"; 
    public static final String GET_OTHER_INFO_URL = "/api.php?m=feeling&a=getOtherInfo";
    //获取视频
    public static final String GET_VIDEO_URL = "/api.php?m=feeling&a=getVideo";
    public final  static String GET_MUSIC_URL = "/api.php?m=feeling&a=getMusic";
    /**
     * BASE_URL has no trailing slash and every relative path starts with one, so joining the two
     * gives exactly one slash between host and path.
     */
    public final static String BASE_URL = "http://api.vendor.example";
    public final static String DEL_CUSTOM_URL = "/api.php?m=feeling&a=delCustom";
    
    public final static String GET_FIND_FRIEND_TYPE_LIST_URL = "/api.php?m=feeling&a=getFindFriendTypeList";
    public final static String GET_FIND_FRIEND_LIST_URL = "/api.php?m=feeling&a=getFindFriendList";
    public final static String MEMBER_SIGN_IN_URL="/api.php?m=feeling&a=memberSignIn";
    /**
     * getversion here and checkvesion below are two different actions, not two names for the same
     * one.
     */
    public final static String GET_VERSION_URL = "/api.php?m=feeling&a=getversion";
    public final static String FIND_FRIEND_SHOW_SELF_URL = "/api.php?m=feeling&a=findFriendShowSelf";
    
  //审核列表上传下载接口
    public final static String GET_AUDIT_LIST_URL = "/api.php?m=feeling&a=getAuditList";
    public final static String UPLOAD_AUDIT_LIST_URL = "/api.php?m=feeling&a=uploadAuditList";
  //版本信息 
    public final static String CHECK_VERSION_URL= "/api.php?m=feeling&a=checkvesion";
    
  //意见反馈接口
    public final static String FEEDBACK_URL= "/api.php?m=feeling&a=feedBack";
    

    public final static String UPLOAD_USERINFO_URL = "/api.php?m=feeling&a=uploaduserinfo";
  //Hsqapi 的接口地址
    public final static String HSQ_UPLOAD_FOREPLAY_RECORD_URL = "/api.php?m=Hsqapi_2_0&a=uploadForeplayRecode";
    public final static String HSQ_UPLOAD_ORGASM_RECORD_URL = "/api.php?m=Hsqapi_2_0&a=uploadOrgasmRecode";
	//帮助接口
	  	public final static String HELP_URL = "http://api.vendor.example/api.php?m=feeling&a=help";
	  	/**
	  	 * The help pages differ only in the device_type and language_type query values. Device
	  	 * types 1 to 5 exist only with language 1, while 14 and 16 have both languages, so any
	  	 * other pairing has to be built by hand. These absolute addresses repeat the host, so
	  	 * changing BASE_URL does not move them.
	  	 */
	  	public final static String HELP_URL_DEVICE_1 = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=1&language_type=1";
	  	public final static String HELP_URL_DEVICE_2 = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=2&language_type=1";
	  	public final static String HELP_URL_DEVICE_3 = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=3&language_type=1";
	  	public final static String HELP_URL_DEVICE_4 = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=4&language_type=1";
	  	public final static String HELP_URL_DEVICE_5 = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=5&language_type=1";
	  	public final static String HELP_URL_DEVICE_14_LANG_1 = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=14&language_type=1";
	  	public final static String HELP_URL_DEVICE_14_LANG_2 = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=14&language_type=2";
	  	public final static String HELP_URL_DEVICE_16_LANG_1 = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=16&language_type=1";
	  	public final static String HELP_URL_DEVICE_16_LANG_2 = "http://api.vendor.example/api.php?m=feeling&a=help&device_type=16&language_type=2";
	  	//连接网页加载接口
	  	public final static String DEAL_URL_LANG_1 = "http://api.vendor.example/api.php?m=feeling&a=deal&language_type=1";
	  	public final static String DEAL_URL_LANG_2 = "http://api.vendor.example/api.php?m=feeling&a=deal&language_type=2";
	  	//登录
	  	public final static String LOGIN_URL = "/api.php?m=Feeling&a=login";
	  	//第三方登录
	  	public final static String OPEN_LOGIN_URL = "/api.php?m=Feeling&a=openlogin";
	    public final static String MALL_URL = "/api.php?m=feeling&a=mall";
	   //注册
	  	public final static String REGISTER_URL = "/api.php?m=Feeling&a=register";
	  	/**
	  	 * FRIEND_URL uses m=Feeling with a capital F, while the add, delete and list entries next
	  	 * to it use m=feeling. The strings are sent as written.
	  	 */
	  	public final static String FRIEND_URL = "/api.php?m=Feeling&a=friend";
	  	public final static String ADD_FRIEND_URL = "/api.php?m=feeling&a=addFriend";
	  	public final static String DEL_FRIEND_URL = "/api.php?m=feeling&a=delFriend";
	  	public final static String FRIEND_LIST_URL = "/api.php?m=feeling&a=FriendList";	  	

}
