package com.galledex.hackbuteer;

// Generated resource ids, grouped by resource type.
public final class ResourceIds {

    /**
     * String ids share the type byte 0x0a, so every value here must stay inside
     * 0x7f0a0000..0x7f0affff. Each one has to equal the entry the packaged resource table assigns
     * to that name. If a value is edited by hand and no longer matches, lookups return the wrong
     * string or fail at runtime. The compiler will not catch this.
     */
    public static final class StringIds {
        /**
         * Each id reads as 0xPPTTEEEE: package byte 0x7f, type byte 0x0a, then a 16-bit entry
         * index. For example, 0x7f0a024c is entry 0x024c (588) of type 0x0a. Adding one to the
         * entry gives the next name in the run, as the following lines show.
         */
        public static final int plugin_launch_search_hint=0x7f0a024c;
        /**
         * Numbered names such as praise_language_1..5 take consecutive entries 0x024d..0x0251.
         * Code could step through them by adding an offset to the first id, but that only holds
         * while the table keeps them adjacent.
         */
        public static final int praise_language_1=0x7f0a024d;
        public static final int praise_language_2=0x7f0a024e;
        public static final int praise_language_3=0x7f0a024f;
        public static final int praise_language_4=0x7f0a0250;
        public static final int praise_language_5=0x7f0a0251;
        public static final int prompt=0x7f0a0252;
        public static final int psw=0x7f0a0253;
        public static final int psw_error=0x7f0a0254;
        public static final int qq_login=0x7f0a0255;
        public static final int receive_mode=0x7f0a0256;
        public static final int receive_mode_prompt=0x7f0a0257;
        public static final int receive_the_passthrough=0x7f0a0258;
        public static final int recoding_fail=0x7f0a0259;
        public static final int refuse_link=0x7f0a025a;
        public static final int register=0x7f0a025b;
        public static final int register_choose_sex=0x7f0a025c;
        public static final int register_faile=0x7f0a025d;
        public static final int register_same=0x7f0a025e;
        public static final int registration_failed_without_permission=0x7f0a025f;
        public static final int relay_call=0x7f0a0260;
        public static final int release_to_cancel=0x7f0a0261;
        public static final int report_user_btn1=0x7f0a0262;
        public static final int report_user_btn2=0x7f0a0263;
        public static final int report_user_btn3=0x7f0a0264;
        public static final int report_user_btn4=0x7f0a0265;
        public static final int report_user_btn5=0x7f0a0266;
        public static final int report_user_item=0x7f0a0267;
        public static final int report_user_no_ok=0x7f0a0268;
        public static final int report_user_ok=0x7f0a0269;
        public static final int resend=0x7f0a026a;
        public static final int sdcarderror=0x7f0a026b;
        public static final int search=0x7f0a026c;
        public static final int search_friend_add=0x7f0a026d;
        public static final int search_friend_liao=0x7f0a026e;
        public static final int search_friends_tv=0x7f0a026f;
        public static final int search_header=0x7f0a0270;
        public static final int search_new=0x7f0a0271;
        public static final int search_nofriend=0x7f0a0272;
        public static final int search_running=0x7f0a0273;
        public static final int search_title=0x7f0a0274;
        public static final int search_tv=0x7f0a0275;
        public static final int send_fail=0x7f0a0276;
        public static final int send_failure_please=0x7f0a0277;
        public static final int send_mode=0x7f0a0278;
        public static final int send_mode_end=0x7f0a0279;
        public static final int send_successful=0x7f0a027a;
        public static final int session=0x7f0a027b;
        public static final int sex_dialog_text=0x7f0a027c;
        public static final int signature=0x7f0a027d;
        public static final int signin_dialog=0x7f0a027e;
        public static final int signin_error=0x7f0a027f;
        public static final int signin_successful=0x7f0a0280;
        public static final int sina_login=0x7f0a0281;
        public static final int stopbutton=0x7f0a0282;
        public static final int success=0x7f0a0283;
        public static final int takePhotoBtn=0x7f0a0284;
        public static final int temporary_does_not=0x7f0a0285;
        public static final int textView_version=0x7f0a0286;
        public static final int text_ack_msg=0x7f0a0287;
        public static final int text_delivered_msg=0x7f0a0288;
        public static final int time=0x7f0a0289;
        public static final int title_name_in=0x7f0a028a;
        public static final int toast_message_show=0x7f0a028b;
        public static final int token_timeout=0x7f0a028c;
        /**
         * Declaration order does not follow id order. toy_activity_title2 is 0x028e, while
         * toy_activity_title, declared further down, is 0x028d. Nothing may depend on field order
         * matching numeric order.
         */
        public static final int toy_activity_title2=0x7f0a028e;
        public static final int turn_h5_music=0x7f0a028f;
        public static final int tv_man=0x7f0a0290;
        public static final int tv_women=0x7f0a0291;
        public static final int update_black_list=0x7f0a0292;
        public static final int update_contact_list=0x7f0a0293;
        public static final int update_groups=0x7f0a0294;
        public static final int update_remind=0x7f0a0295;
        public static final int user_card=0x7f0a0296;
        public static final int user_email=0x7f0a0297;
        public static final int user_name=0x7f0a0298;
        public static final int user_psd=0x7f0a0299;
        public static final int user_signature=0x7f0a029a;
        public static final int user_signature_tv=0x7f0a029b;
        public static final int verification_error=0x7f0a029c;
        public static final int verification_null=0x7f0a029d;
        public static final int version=0x7f0a029e;
        public static final int wait_start=0x7f0a029f;
        public static final int we_has_friend=0x7f0a02a0;
        public static final int weixin_login=0x7f0a02a1;
        public static final int yanzhengma_login_faile=0x7f0a02a2;
        public static final int yanzhengma_login_pl=0x7f0a02a3;
        public static final int yanzhengma_time=0x7f0a02a4;
        public static final int you_are_group=0x7f0a02a5;
        /**
         * This fills entry 0x028d, between token_timeout (0x028c) and toy_activity_title2
         * (0x028e). Ids within one type must stay unique, so a new field cannot reuse any of these
         * entries.
         */
        public static final int toy_activity_title=0x7f0a028d;
        /**
         * The entries jump here from 0x02a5 to 0x02fc. Entries 0x02a6..0x02fb are not declared in
         * this class, so a value in that range does not resolve to any field here.
         */
        public static final int pocket_content=0x7f0a02fc;
        public static final int pocket_no_client=0x7f0a02fd;
        public static final int pocket_showword=0x7f0a02fe;
        /**
         * Four consecutive pull-to-refresh labels take 0x02ff..0x0302. They are four separate
         * entries, and each must be looked up by its own id.
         */
        public static final int pull_to_refresh_pull_label=0x7f0a02ff;
        public static final int pull_to_refresh_refreshing_label=0x7f0a0300;
        public static final int pull_to_refresh_release_label=0x7f0a0301;
        public static final int pull_to_refresh_tap_label=0x7f0a0302;
        public static final int tumblr_content=0x7f0a0303;
        public static final int tumblr_no_client=0x7f0a0304;
        public static final int tumblr_no_content=0x7f0a0305;
        public static final int tumblr_showword=0x7f0a0306;
        public static final int umeng_example_home_btn_plus=0x7f0a0307;
        /**
         * The umeng_socialize_* run occupies 0x0308..0x0340 without gaps. Renaming one of these
         * fields breaks every reference to that name. Changing its value instead points the name
         * at a different entry.
         */
        public static final int umeng_socialize_back=0x7f0a0308;
        public static final int umeng_socialize_cancel_btn_str=0x7f0a0309;
        public static final int umeng_socialize_comment=0x7f0a030a;
        public static final int umeng_socialize_comment_detail=0x7f0a030b;
        public static final int umeng_socialize_content_hint=0x7f0a030c;
        public static final int umeng_socialize_friends=0x7f0a030d;
        public static final int umeng_socialize_img_des=0x7f0a030e;
        public static final int umeng_socialize_laiwang_default_content=0x7f0a030f;
        public static final int umeng_socialize_login=0x7f0a0310;
        public static final int umeng_socialize_login_qq=0x7f0a0311;
        public static final int umeng_socialize_msg_hor=0x7f0a0312;
        public static final int umeng_socialize_msg_min=0x7f0a0313;
        public static final int umeng_socialize_msg_sec=0x7f0a0314;
        public static final int umeng_socialize_near_At=0x7f0a0315;
        public static final int umeng_socialize_network_break_alert=0x7f0a0316;
        public static final int umeng_socialize_send=0x7f0a0317;
        public static final int umeng_socialize_send_btn_str=0x7f0a0318;
        public static final int umeng_socialize_share=0x7f0a0319;
        public static final int umeng_socialize_share_content=0x7f0a031a;
        public static final int umeng_socialize_text_add_custom_platform=0x7f0a031b;
        public static final int umeng_socialize_text_authorize=0x7f0a031c;
        public static final int umeng_socialize_text_choose_account=0x7f0a031d;
        public static final int umeng_socialize_text_comment_hint=0x7f0a031e;
        public static final int umeng_socialize_text_douban_key=0x7f0a031f;
        public static final int umeng_socialize_text_friend_list=0x7f0a0320;
        public static final int umeng_socialize_text_laiwang_dynamic_key=0x7f0a0321;
        public static final int umeng_socialize_text_laiwang_key=0x7f0a0322;
        public static final int umeng_socialize_text_loading_message=0x7f0a0323;
        public static final int umeng_socialize_text_login_fail=0x7f0a0324;
        public static final int umeng_socialize_text_qq_key=0x7f0a0325;
        public static final int umeng_socialize_text_qq_zone_key=0x7f0a0326;
        public static final int umeng_socialize_text_renren_key=0x7f0a0327;
        public static final int umeng_socialize_text_sina_key=0x7f0a0328;
        public static final int umeng_socialize_text_tencent_key=0x7f0a0329;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f0a032a;
        public static final int umeng_socialize_text_tencent_no_install=0x7f0a032b;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f0a032c;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f0a032d;
        public static final int umeng_socialize_text_ucenter=0x7f0a032e;
        public static final int umeng_socialize_text_unauthorize=0x7f0a032f;
        public static final int umeng_socialize_text_visitor=0x7f0a0330;
        public static final int umeng_socialize_text_waitting=0x7f0a0331;
        public static final int umeng_socialize_text_waitting_message=0x7f0a0332;
        public static final int umeng_socialize_text_waitting_qq=0x7f0a0333;
        public static final int umeng_socialize_text_waitting_qzone=0x7f0a0334;
        public static final int umeng_socialize_text_waitting_redirect=0x7f0a0335;
        public static final int umeng_socialize_text_waitting_share=0x7f0a0336;
        public static final int umeng_socialize_text_waitting_weixin=0x7f0a0337;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f0a0338;
        public static final int umeng_socialize_text_waitting_yixin=0x7f0a0339;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f0a033a;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f0a033b;
        public static final int umeng_socialize_text_weixin_key=0x7f0a033c;
        public static final int umeng_socialize_tip_blacklist=0x7f0a033d;
        public static final int umeng_socialize_tip_loginfailed=0x7f0a033e;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f0a033f;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f0a0340;
        public static final int whatsapp_content=0x7f0a0341;
        public static final int whatsapp_no_client=0x7f0a0342;
        public static final int whatsapp_no_content=0x7f0a0343;
        public static final int whatsapp_showword=0x7f0a0344;
        public static final int ynote_content=0x7f0a0345;
        public static final int ynote_no_client=0x7f0a0346;
        public static final int ynote_no_content=0x7f0a0347;
        public static final int ynote_showword=0x7f0a0348;
        /**
         * These title_activity_* ids fall back into the lower range, 0x02ab..0x02af. They are
         * declared last but sit numerically between you_are_group (0x02a5) and pocket_content
         * (0x02fc).
         */
        public static final int title_activity_workout_list=0x7f0a02af;
        /**
         * The declared order here is 0x02af, 0x02ad, 0x02ac, 0x02ab, 0x02ae, so it is not
         * monotonic. Each field is matched to its entry by name and value, never by position.
         */
        public static final int title_activity_interaction_help=0x7f0a02ad;
        public static final int title_activity_course_list=0x7f0a02ac;
        public static final int title_activity_course_help=0x7f0a02ab;
        public static final int title_activity_sys_video_list_view=0x7f0a02ae;
    }

    /**
     * The type byte 0x07 separates these ids from the string ids (0x0a) and the drawable ids
     * (0x03). Equal entry numbers in different types are still different ids; for example,
     * 0x7f070000 and 0x7f030000 do not collide.
     */
    public static final class DimenIds2 {
        /**
         * Entry 0 of type 0x07. Being public static final int fields, these are compile-time
         * constants, so Java inlines them into the classes that use them. When a value changes,
         * every dependent class must be recompiled, or it keeps the old number.
         */
        public static final int outgoing=0x7f070000;
        public static final int shake_sound=0x7f070001;
    }

    /**
     * Drawable ids use type byte 0x03 and run densely from entry 0x0000 upward. Because they are
     * constants, they can serve as switch case labels, and each label must remain distinct.
     */
    public static final class Drawable2 {
        /**
         * Entry 0 of this type is a valid id: 0x7f030000 is nonzero because the package and type
         * bytes are set. The value 0 never appears here and cannot name any field in this class.
         */
        public static final int activity_commit_bt_press=0x7f030000;
        public static final int activity_commit_bt_pressed=0x7f030001;
        public static final int activity_edit_background=0x7f030002;
        public static final int activity_feedback_image=0x7f030003;
        public static final int activity_launch_background=0x7f030004;
        /**
         * Names ending in _press and _pressed take adjacent entries; for example, 0x7f030005 and
         * 0x7f030006. Each is a separate resource, and one cannot stand in for the other.
         */
        public static final int activity_launch_btn_fail_bt1_press=0x7f030005;
        public static final int activity_launch_btn_fail_bt1_pressed=0x7f030006;
        public static final int activity_launch_btn_fail_bt2_press=0x7f030007;
        public static final int activity_launch_btn_fail_bt2_pressed=0x7f030008;
        public static final int activity_launch_btn_frist_see_press=0x7f030009;
        public static final int activity_launch_btn_frist_see_pressed=0x7f03000a;
        public static final int activity_launch_btn_search_press=0x7f03000b;
        public static final int activity_launch_btn_search_pressed=0x7f03000c;
        public static final int activity_launch_connect_ble=0x7f03000d;
        public static final int activity_launch_connect_choose=0x7f03000e;
        public static final int activity_launch_connect_unchoose=0x7f03000f;
        public static final int activity_launch_connecting_background=0x7f030010;
        public static final int activity_mine_arrow=0x7f030011;
        public static final int activity_mine_text_background=0x7f030012;
        public static final int activity_music_retry_image=0x7f030013;
        public static final int activity_protect_password_background=0x7f030014;
        public static final int activity_protect_password_image=0x7f030015;
        public static final int activity_update_device_background=0x7f030016;
        public static final int add_friend=0x7f030017;
        public static final int add_pic=0x7f030018;
        public static final int audit_defalt=0x7f030019;
        public static final int audit_delet=0x7f03001a;
        public static final int audit_girl=0x7f03001b;
        public static final int audit_man=0x7f03001c;
        public static final int audit_search=0x7f03001d;
        public static final int back_press=0x7f03001e;
        public static final int bg=0x7f03001f;
        public static final int bg_tab_leftoff=0x7f030020;
        public static final int bg_tab_lefton=0x7f030021;
        public static final int bg_tab_rightoff=0x7f030022;
        public static final int bg_tab_righton=0x7f030023;
        public static final int call_agree=0x7f030024;
        public static final int call_end_normal=0x7f030025;
        public static final int call_end_pre=0x7f030026;
        public static final int call_handsfree_normal=0x7f030027;
        public static final int call_handsfree_pre=0x7f030028;
        public static final int call_pause_normal=0x7f030029;
        public static final int call_pause_pre=0x7f03002a;
        public static final int call_play_normal=0x7f03002b;
        public static final int call_play_pre=0x7f03002c;
        public static final int call_refresh=0x7f03002d;
        public static final int change_skin=0x7f03002e;
        public static final int chat_cancel=0x7f03002f;
        public static final int chat_face_normal=0x7f030030;
        public static final int chat_face_pressed=0x7f030031;
        public static final int chat_file_normal=0x7f030032;
        public static final int chat_file_pressed=0x7f030033;
        public static final int chat_hot_img=0x7f030034;
        public static final int chat_image_normal=0x7f030035;
        public static final int chat_image_pressed=0x7f030036;
        public static final int chat_location_normal=0x7f030037;
        public static final int chat_location_pressed=0x7f030038;
        public static final int chat_pic=0x7f030039;
        public static final int chat_report=0x7f03003a;
        public static final int chat_take_photos=0x7f03003b;
        public static final int chat_takepic_normal=0x7f03003c;
        public static final int chat_takepic_pressed=0x7f03003d;
        public static final int chat_video=0x7f03003e;
        public static final int chat_video_call_normal=0x7f03003f;
        public static final int chat_video_call_pressed=0x7f030040;
        public static final int chat_video_normal=0x7f030041;
        public static final int chat_video_pressed=0x7f030042;
        public static final int chat_voice=0x7f030043;
        public static final int chat_voice_call_normal=0x7f030044;
        public static final int chat_voice_call_pressed=0x7f030045;
        public static final int chatting_biaoqing_btn_enable=0x7f030046;
        public static final int chatting_biaoqing_btn_normal=0x7f030047;
        public static final int chatting_setmode_keyboard_btn_normal=0x7f030048;
        public static final int chatting_setmode_keyboard_btn_pressed=0x7f030049;
        public static final int chatting_setmode_voice_btn_normal=0x7f03004a;
        public static final int chatting_setmode_voice_btn_pressed=0x7f03004b;
        public static final int choose_message_voice=0x7f03004c;
        public static final int connect_diaolg_music_left=0x7f03004d;
        public static final int connect_diaolg_music_middle=0x7f03004e;
        public static final int connect_diaolg_music_middle_ble=0x7f03004f;
        public static final int connect_diaolg_right=0x7f030050;
        public static final int connect_diaolg_vertical_left=0x7f030051;
        public static final int connect_diaolg_vertical_middle=0x7f030052;
        public static final int connect_diaolg_vertical_right=0x7f030053;
        public static final int curriculum=0x7f030054;
        public static final int default_avatar=0x7f030055;
        public static final int default_dvatar_b=0x7f030056;
        public static final int default_dvatar_bg=0x7f030057;
        public static final int default_dvatar_bw=0x7f030058;
        public static final int default_dvatar_g=0x7f030059;
        public static final int default_dvatar_g_no=0x7f03005a;
        public static final int default_dvatar_w_no=0x7f03005b;
        public static final int default_girl=0x7f03005c;
        public static final int default_man=0x7f03005d;
        public static final int del=0x7f03005e;
        public static final int dot1_w=0x7f03005f;
        public static final int dot2_w=0x7f030060;
        public static final int download=0x7f030061;
        public static final int fm_btn_play=0x7f030062;
        public static final int good_good=0x7f030063;
        public static final int good_hard=0x7f030064;
        public static final int good_jia=0x7f030065;
        public static final int good_un=0x7f030066;
        public static final int groups_icon=0x7f030067;
        public static final int guidpage=0x7f030068;
        public static final int hackbuteer_icon=0x7f030069;
        /**
         * The hb_activity_main_tab_* group spans 0x006a..0x0077 and forms pairs of _normal and
         * _select states. Each state is a separate entry, so swapping a tab's look means picking
         * the other id, not deriving one from the other.
         */
        public static final int hb_activity_main_tab_content_bg=0x7f03006a;
        public static final int hb_activity_main_tab_feel_normal=0x7f03006b;
        public static final int hb_activity_main_tab_feel_select=0x7f03006c;
        public static final int hb_activity_main_tab_interaction_normal=0x7f03006d;
        public static final int hb_activity_main_tab_interaction_select=0x7f03006e;
        public static final int hb_activity_main_tab_massage_normal=0x7f03006f;
        public static final int hb_activity_main_tab_massage_select=0x7f030070;
        public static final int hb_activity_main_tab_mine_normal=0x7f030071;
        public static final int hb_activity_main_tab_mine_select=0x7f030072;
        public static final int hb_activity_main_tab_statistics_normal=0x7f030073;
        public static final int hb_activity_main_tab_statistics_normal_yc=0x7f030074;
        public static final int hb_activity_main_tab_statistics_select=0x7f030075;
        public static final int hb_activity_main_tab_statistics_selectyc=0x7f030076;
        public static final int hb_activity_main_tab_statistics_selectyc1=0x7f030077;
        public static final int hb_activity_massage_orgasm_cloud=0x7f030078;
        public static final int hb_activity_massage_orgasm_cloud_line=0x7f030079;
        public static final int hb_activity_massage_orgasm_rocket=0x7f03007a;
        public static final int hb_activity_massage_orgasm_wake=0x7f03007b;
        public static final int hb_activity_title_bar_bg=0x7f03007c;
        public static final int hb_activity_title_bar_ed=0x7f03007d;
        public static final int hb_coil_report_btn=0x7f03007e;
        public static final int hb_drag_view_item_add=0x7f03007f;
        public static final int hb_drag_view_item_aifu=0x7f030080;
        public static final int hb_drag_view_item_delete=0x7f030081;
        public static final int hb_drag_view_item_diy=0x7f030082;
        public static final int hb_drag_view_item_jiqing=0x7f030083;
        public static final int hb_drag_view_item_lvdong=0x7f030084;
        public static final int hb_drag_view_item_normal=0x7f030085;
        public static final int hb_drag_view_item_play=0x7f030086;
        public static final int hb_drag_view_item_select=0x7f030087;
        public static final int hb_drag_view_item_wenrong=0x7f030088;
        public static final int hb_drag_view_item_yongdong=0x7f030089;
        /**
         * Names containing a double underscore, such as hb_fragment__statistics_*, are spelled
         * that way in the table. References must use the exact spelling or they will not compile.
         */
        public static final int hb_fragment__statistics_acount=0x7f03008a;
        public static final int hb_fragment__statistics_arrow=0x7f03008b;
        public static final int hb_fragment__statistics_cocole=0x7f03008c;
        public static final int hb_fragment__statistics_count_background=0x7f03008d;
        public static final int hb_fragment__statistics_count_line=0x7f03008e;
        public static final int hb_fragment__statistics_gccount=0x7f03008f;
        public static final int hb_fragment__statistics_good=0x7f030090;
        public static final int hb_fragment__statistics_mydata=0x7f030091;
        public static final int hb_fragment__statistics_record=0x7f030092;
        public static final int hb_fragment__statistics_text_image=0x7f030093;
        public static final int hb_fragment__statistics_time=0x7f030094;
        public static final int hb_fragment__statistics_time_background=0x7f030095;
        public static final int hb_fragment__statistics_time_line=0x7f030096;
        public static final int hb_fragment__statistics_viewpager_background=0x7f030097;
        public static final int hb_fragment_back_press=0x7f030098;
        public static final int hb_fragment_back_pressed=0x7f030099;
        public static final int hb_fragment_background=0x7f03009a;
        public static final int hb_fragment_bg=0x7f03009b;
        public static final int hb_fragment_music_icon=0x7f03009c;
        public static final int hb_fragment_music_incrent_off=0x7f03009d;
        public static final int hb_fragment_music_incrent_on=0x7f03009e;
        public static final int hb_fragment_music_list_delect=0x7f03009f;
        public static final int hb_fragment_music_list_paly=0x7f0300a0;
        public static final int hb_fragment_music_list_puse=0x7f0300a1;
        public static final int hb_fragment_music_low_off=0x7f0300a2;
        public static final int hb_fragment_music_low_on=0x7f0300a3;
        public static final int hb_fragment_music_mode_all=0x7f0300a4;
        public static final int hb_fragment_music_mode_one=0x7f0300a5;
        public static final int hb_fragment_music_mode_shuffle=0x7f0300a6;
        public static final int hb_fragment_music_musiclist=0x7f0300a7;
        public static final int hb_fragment_music_pusing=0x7f0300a8;
        public static final int hb_fragment_music_text_background=0x7f0300a9;
        public static final int hb_fragment_orientation_image1=0x7f0300aa;
        public static final int hb_fragment_orientation_image1_on=0x7f0300ab;
        public static final int hb_fragment_orientation_image2=0x7f0300ac;
        public static final int hb_fragment_orientation_image2_on=0x7f0300ad;
        public static final int hb_fragment_orientation_image3=0x7f0300ae;
        public static final int hb_fragment_orientation_image3_on=0x7f0300af;
        public static final int hb_fragment_orientation_image4=0x7f0300b0;
        public static final int hb_fragment_orientation_image4_on=0x7f0300b1;
        public static final int hb_fragment_progressbar_background=0x7f0300b2;
        public static final int hb_fragment_statistics_all_bg=0x7f0300b3;
        public static final int hb_fragment_statistics_all_bg2=0x7f0300b4;
        /**
         * The hb_fragmrnt_* names are distinct from hb_fragment_*. Code has to use each spelling
         * as declared, because correcting it in a caller yields an unknown symbol.
         */
        public static final int hb_fragmrnt_mine_about=0x7f0300b5;
        public static final int hb_fragmrnt_mine_about_image=0x7f0300b6;
        public static final int hb_fragmrnt_mine_about_image_en=0x7f0300b7;
        public static final int hb_fragmrnt_mine_edit_headimage=0x7f0300b8;
        public static final int hb_fragmrnt_mine_edit_headimage_background=0x7f0300b9;
        public static final int hb_fragmrnt_mine_headimage=0x7f0300ba;
        public static final int hb_fragmrnt_mine_headimage_background=0x7f0300bb;
        public static final int hb_fragmrnt_mine_help=0x7f0300bc;
        public static final int hb_fragmrnt_mine_setting=0x7f0300bd;
        public static final int hb_fragmrnt_mine_shop=0x7f0300be;
        public static final int hb_fragmrnt_orientation_top_image=0x7f0300bf;
        public static final int hb_fragmrnt_statistics_up_image=0x7f0300c0;
        public static final int hb_loading_dialog_picture=0x7f0300c1;
        public static final int hb_massage_bomb_hint=0x7f0300c2;
        public static final int hb_massage_bomb_normal=0x7f0300c3;
        public static final int hb_massage_bomb_select=0x7f0300c4;
        public static final int hb_massage_custom_list_add=0x7f0300c5;
        public static final int hb_massage_custom_list_add_layout_bg=0x7f0300c6;
        public static final int hb_massage_custom_list_edit=0x7f0300c7;
        public static final int hb_massage_custom_list_edit_all=0x7f0300c8;
        public static final int hb_massage_custom_list_normal=0x7f0300c9;
        public static final int hb_massage_custom_list_press=0x7f0300ca;
        public static final int hb_massage_draw_experience_bg_normal=0x7f0300cb;
        public static final int hb_massage_draw_experience_bg_select=0x7f0300cc;
        public static final int hb_massage_draw_experience_bg_select_gray=0x7f0300cd;
        /**
         * The three motor groups repeat the same five suffixes at a stride of 5: motor_1_bg is
         * 0x00ce, motor_2_bg is 0x00d3 and motor_3_bg is 0x00d8. That stride holds only while all
         * five suffixes stay present for each motor.
         */
        public static final int hb_massage_draw_motor_1_bg=0x7f0300ce;
        public static final int hb_massage_draw_motor_1_edit_bg=0x7f0300cf;
        public static final int hb_massage_draw_motor_1_edit_btn=0x7f0300d0;
        public static final int hb_massage_draw_motor_1_index=0x7f0300d1;
        public static final int hb_massage_draw_motor_1_top_bar=0x7f0300d2;
        public static final int hb_massage_draw_motor_2_bg=0x7f0300d3;
        public static final int hb_massage_draw_motor_2_edit_bg=0x7f0300d4;
        public static final int hb_massage_draw_motor_2_edit_btn=0x7f0300d5;
        public static final int hb_massage_draw_motor_2_index=0x7f0300d6;
        public static final int hb_massage_draw_motor_2_top_bar=0x7f0300d7;
        public static final int hb_massage_draw_motor_3_bg=0x7f0300d8;
        public static final int hb_massage_draw_motor_3_edit_bg=0x7f0300d9;
        public static final int hb_massage_draw_motor_3_edit_btn=0x7f0300da;
        public static final int hb_massage_draw_motor_3_index=0x7f0300db;
        public static final int hb_massage_draw_motor_3_top_bar=0x7f0300dc;
        public static final int hb_massage_draw_motor_edit_bg=0x7f0300dd;
        public static final int hb_massage_draw_motor_index=0x7f0300de;
        public static final int hb_massage_draw_name_bg=0x7f0300df;
        /**
         * This is the last declared drawable, at 0x00e0, so this class covers 225 consecutive
         * entries, 0x0000..0x00e0. A new drawable goes after it, at 0x00e1, if the table assigns
         * it there.
         */
        public static final int hb_massage_draw_name_text=0x7f0300e0;
    }

}
