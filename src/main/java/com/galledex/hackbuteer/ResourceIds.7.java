package com.galledex.hackbuteer;

/**
 * Holder for integer view ids, grouped under the nested class. Every field is a static final int
 * initialised with a literal, so each one is a compile-time constant. Java copies such constants
 * into every class that reads them when that class is compiled. Changing a value here therefore
 * reaches callers only after they are recompiled too. A caller compiled earlier keeps the old
 * number and will look up a different view, or find none.
 */
public final class ResourceIds {
    /**
     * Fields are listed in alphabetical order of name, not in numeric order of value. A new entry
     * can go at its alphabetical place without renumbering anything. The numbers are not
     * contiguous, so no code should step from one id to the next by adding one.
     */
    public static final class Id2 {
        /**
         * A value is used as an int key, for example in a switch case or a lookup by id. Two names
         * holding the same number would be treated as the same view wherever they are compared.
         */
        public static final int loading_tv=2131690178;
        public static final int local_surface=2131689723;
        public static final int location=2131690217;
        /**
         * This line declares two constants. login_froget_password sits after login_btn on the same
         * line. Anyone searching or editing one field per line should not drop the second one.
         */
        public static final int login_btn=2131689624;            public static final int login_froget_password=2131689626;
        public static final int login_out=2131689901;
        public static final int login_qq=2131689629;
        public static final int login_register=2131689627;
        public static final int login_top_img=2131689619;
        public static final int login_wechat=2131689628;
        public static final int login_weibo=2131689630;
        public static final int lvGroup=2131689923;
        public static final int mall_item_img=2131690180;
        public static final int mall_root_layout=2131689817;
        public static final int massage_bomb_dialog_view_bg=2131690183;
        public static final int massage_bomb_dialog_view_cancel=2131690185;
        public static final int massage_bomb_dialog_view_item_text=2131690186;
        public static final int massage_bomb_dialog_view_time_list=2131690184;
        public static final int message=2131690343;
        public static final int message_tip=2131690188;
        public static final int message_title=2131690118;
        public static final int message_voice_downloding=2131690191;
        public static final int message_voice_help=2131689637;
        public static final int message_voice_item_img=2131690189;
        public static final int message_voice_item_title=2131690190;
        public static final int message_voice_listview=2131689845;
        public static final int message_voice_progress=2131690192;
        public static final int message_voice_shake_dialog_all=2131690195;
        public static final int message_voice_shake_dialog_girl=2131690193;
        public static final int message_voice_shake_dialog_man=2131690194;
        public static final int message_voice_shake_img=2131689842;
        public static final int message_voice_shake_open=2131690196;
        public static final int message_voice_shake_relat=2131689841;
        public static final int message_voice_shake_rightarrow=2131689844;
        public static final int message_voice_shake_tv=2131689843;
        public static final int message_voice_tip=2131690197;
        public static final int message_voice_tip_layout=2131690187;
        public static final int mic_image=2131689550;
        public static final int middle_relative=2131689482;
        /**
         * Short generic names such as min, month, open, right, time and title are shared by every
         * caller. Renaming one means updating every reference that uses it.
         */
        public static final int min=2131690238;
        public static final int mini_root=2131689606;
        public static final int mirror=2131689476;
        public static final int month=2131690235;
        public static final int moreButton=2131690179;
        public static final int motor_linalayout_1=2131689974;
        public static final int motor_linalayout_2=2131689971;
        public static final int motor_linalayout_3=2131689968;
        public static final int msg_state=2131690342;
        public static final int msg_status=2131690382;
        public static final int msg_text=2131690182;
        public static final int music_layout=2131689653;
        public static final int music_list_item_delect=2131690211;
        public static final int music_list_item_number=2131690209;
        public static final int music_retry_layout=2131689655;
        public static final int name=2131689765;
        public static final int name_delet=2131689766;
        public static final int name_text=2131690181;
        public static final int new_psw_ed=2131689512;
        public static final int new_text=2131689513;
        public static final int no_data=2131689742;
        public static final int no_friend=2131690026;
        public static final int not_find_video=2131689701;
        public static final int old_psw=2131689509;
        public static final int open=2131689669;
        public static final int opposite_surface=2131689717;
        /**
         * options1 to options3 sit inside optionspicker by name only. Their values 2131690230,
         * 2131690231 and 2131690232 are consecutive, but nothing in this class relies on that.
         */
        public static final int options1=2131690230;
        public static final int options2=2131690231;
        public static final int options3=2131690232;
        public static final int optionspicker=2131690229;
        public static final int outmost_container=2131690168;
        public static final int password=2131689623;
        public static final int pb_load_local=2131689697;
        public static final int pb_load_more=2131689547;
        public static final int pb_sending=2131690359;
        public static final int percentage=2131690370;
        public static final int person_page=2131690213;
        public static final int person_page_liner=2131690226;
        public static final int person_page_pull_scroll_view=2131690225;
        public static final int person_page_toy_rightarrow=2131690219;
        public static final int person_sign=2131690221;
        public static final int pickPhotoBtn=2131690171;
        /**
         * platform_btn1 to platform_btn5 hold consecutive values, 2131690400 through 2131690404.
         * Any loop that derives one from another would depend on that spacing being kept.
         */
        public static final int platform_btn1=2131690400;
        public static final int platform_btn2=2131690401;
        public static final int platform_btn3=2131690402;
        public static final int platform_btn4=2131690403;
        public static final int platform_btn5=2131690404;
        public static final int play_full=2131690256;
        public static final int play_movie_img_next=2131690254;
        public static final int play_movie_img_pause=2131690240;
        public static final int play_movie_img_pause_or_play=2131690253;
        public static final int play_movie_img_pre=2131690252;
        public static final int play_movie_lay_back=2131690242;
        public static final int play_movie_lay_bottom_bar=2131690246;
        public static final int play_movie_power_lay=2131690244;
        public static final int play_movie_seekbar_play=2131690249;
        public static final int play_movie_surface=2131690239;
        public static final int play_movie_top_bar=2131690241;
        public static final int play_movie_tv_all_time=2131690250;
        public static final int play_movie_tv_play_time=2131690248;
        public static final int play_movie_tv_title=2131690243;
        public static final int playmovie_fell_power=2131690245;
        public static final int plugin_launch_connect_list_item_choose=2131690286;
        public static final int plugin_launch_connect_list_item_iv=2131690284;
        public static final int plugin_launch_connect_list_item_name=2131690285;
        public static final int plugin_launch_connect_list_view=2131690273;
        public static final int plugin_launch_normal_welcome=2131690275;
        public static final int plugin_launch_research_hint=2131690278;
        public static final int plugin_launch_research_question=2131690279;
        public static final int plugin_launch_research_text=2131690277;
        public static final int pop_layout=2131690170;
        public static final int progress=2131690164;
        public static final int progressBar=2131689906;
        public static final int progressBar_is_top=2131690159;
        public static final int progress_bar_parent=2131690483;
        public static final int prow_bar=2131689815;
        public static final int psw_text=2131689679;
        public static final int pull_to_refresh_image=2131690508;
        public static final int pull_to_refresh_progress=2131690507;
        public static final int pull_to_refresh_text=2131690509;
        public static final int pull_to_refresh_updated_at=2131690510;
        /**
         * pwd_btn_1 to pwd_btn_4 run from 2131690310 to 2131690313, again consecutive.
         */
        public static final int pwd_btn_1=2131690310;
        public static final int pwd_btn_2=2131690311;
        public static final int pwd_btn_3=2131690312;
        public static final int pwd_btn_4=2131690313;
        public static final int radioGroup=2131689675;
        public static final int radioGroup1=2131690328;
        public static final int re_bottom=2131689625;
        public static final int recommend_listview=2131689694;
        public static final int recommend_root=2131689691;
        public static final int recording_container=2131689549;
        public static final int recording_hint=2131689551;
        /**
         * rela_id1, relativeLayout and the play_movie_* ids fall in one narrow range of values.
         * Their alphabetical positions here are far apart.
         */
        public static final int rela_id1=2131690247;
        public static final int rela_viewpager_tongji1=2131689801;
        public static final int rela_ysh_show_title=2131689663;
        public static final int relativeLayout=2131690251;
        public static final int remove=2131690547;
        public static final int repeat=2131689477;
        public static final int report_btn_cancel=2131690335;
        public static final int report_other=2131690223;
        public static final int report_yuancheng_lay=2131690024;
        public static final int right=2131689474;
        public static final int rightDownload=2131690162;
        public static final int ripple_layout=2131689712;
        public static final int rl_bottom=2131689522;
        public static final int rl_error_item=2131689783;
        public static final int rl_group=2131690336;
        public static final int rl_loading=2131689635;
        public static final int rl_picture=2131690386;
        public static final int rl_player_control=2131690266;
        public static final int rl_player_info=2131690257;
        public static final int rl_player_progress=2131690262;
        public static final int rl_title=2131690326;
        public static final int rlt_head_view=2131690153;
        public static final int root_layout=2131689515;
        public static final int root_play_view=2131690270;
        public static final int row_rec_location=2131690363;
        public static final int row_recv_pic=2131690367;
        public static final int save_btn=2131689507;
        public static final int save_tv=2131689581;
        public static final int sb_widget_progress=2131690265;
        public static final int screen_snapshot_imageview=2131690393;
        public static final int scrshot_previewImg=2131690394;
        public static final int search=2131689760;
        public static final int search_clear=2131689498;
        public static final int search_friends_arrow=2131689684;
        public static final int search_friends_liner=2131689782;
        public static final int search_friends_list=2131689685;
        public static final int search_friends_list_tv=2131689683;
        public static final int search_friends_relat=2131690387;
        public static final int search_running=2131689499;
        public static final int search_text=2131689496;
        public static final int section=2131690440;
        public static final int seekBar=2131689814;
        public static final int seekbar_time=2131689913;
        public static final int sendBtn=2131690405;
        public static final int send_message_liner=2131690228;
        public static final int setting_check_reset_btn=2131689899;
        public static final int setting_update_device=2131689897;
        public static final int sex_img=2131689769;
        public static final int sex_img_delet=2131689770;
        public static final int shake_message_voice_name=2131690392;
        public static final int shake_power_progressbar=2131690103;
        public static final int sidebar=2131689593;
        public static final int signature=2131689767;
        public static final int signature_delet=2131689768;
        public static final int slideBar=2131690442;
        public static final int swing_card=2131689737;
        public static final int switcImageImprove=2131689896;
        public static final int switchImageAgent=2131689878;
        public static final int switchImageLocation=2131689888;
        public static final int switchImageNotify=2131689892;
        public static final int switchImageProtect=2131689875;
        public static final int switchImageVoice=2131689881;
        public static final int system_video_title=2131689603;
        public static final int system_video_view_visibility=2131689702;
        public static final int sysytem_video_back=2131689699;
        public static final int takePhotoBtn=2131690172;
        public static final int textView=2131689508;
        public static final int textView2=2131689674;
        public static final int textView3=2131689864;
        public static final int textView_msg=2131689485;
        public static final int textView_version=2131689484;
        public static final int text_endtime=2131690205;
        public static final int text_item=2131690317;
        public static final int text_item_audit=2131690289;
        /**
         * The text_item_pic ids are not ordered by suffix. For example, text_item_pic01 is
         * 2131690102 while text_item_pic02 is 2131690096. Code must use each name directly rather
         * than compute the number from the suffix.
         */
        public static final int text_item_pic01=2131690102;
        public static final int text_item_pic02=2131690096;
        public static final int text_item_pic03=2131690098;
        public static final int text_item_pic04=2131690100;
        /**
         * There is no text_item_pic05 in this class. A reference to that name will not compile.
         */
        public static final int text_item_pic06=2131690299;
        public static final int text_item_pic_gcup=2131690296;
        public static final int text_item_pic_shake=2131690293;
        public static final int text_item_statistics=2131690093;
        public static final int text_starttime=2131690204;
        public static final int text_title_zdy=2131689985;
        public static final int textview_name=2131690106;
        public static final int time=2131690341;
        public static final int timepicker=2131690233;
        public static final int timestamp=2131690355;
        public static final int tipTextView=2131690151;
        public static final int title=2131689494;
        public static final int title_heng=2131690068;
        public static final int title_heng1=2131689700;
        public static final int toolbar_layout=2131690395;
        public static final int topLayout=2131689736;
        public static final int top__pwd_relative=2131690309;
        public static final int top__tip_relative=2131690314;
        public static final int top__title_relative=2131690307;
        public static final int top_bar=2131689516;
        public static final int top_text=2131689576;
        public static final int toy_gridview=2131689706;
        public static final int toy_horizon=2131690218;
        public static final int toy_img=2131689816;
        public static final int toy_liner=2131690220;
        public static final int toy_title=2131689705;
        public static final int tv1=2131689958;
        public static final int tv2=2131689962;
        public static final int tv3=2131689965;
        public static final int tvAllTime=2131689912;
        public static final int tvApplyNotifyCount=2131689758;
        public static final int tvBack=2131689664;
        public static final int tvCancel=2131689821;
        public static final int tvCurrentTime=2131689911;
        public static final int tvEmail=2131689860;
        public static final int tvEmailValue=2131689861;
        public static final int tvMsg=2131689722;
        public static final int tvNickName=2131689854;
        public static final int tvNormal=2131689608;
        public static final int tvNotifyCount=2131689934;
        public static final int tvOk=2131689822;
        public static final int tvOther=2131690347;
        public static final int tvPlay=2131689730;
        public static final int tvPrompt=2131689820;
        public static final int tvSearch=2131689609;
        public static final int tvSex=2131689856;
        public static final int tvSignature=2131689865;
        public static final int tvTime=2131690344;
        public static final int tvTitle=2131689518;
        public static final int tv_ack=2131690383;
        public static final int tv_artist=2131689910;
        public static final int tv_call_state=2131689719;
        public static final int tv_chatcontent=2131690366;
        public static final int tv_connect_errormsg=2131689785;
        public static final int tv_delivered=2131690384;
        public static final int tv_file_name=2131690360;
        public static final int tv_file_size=2131690361;
        public static final int tv_file_state=2131690362;
        public static final int tv_groupName=2131690354;
        public static final int tv_item_artist=2131690210;
        public static final int tv_item_title=2131690212;
        public static final int tv_length=2131690380;
        public static final int tv_location=2131689858;
        public static final int tv_man=2131689828;
        public static final int tv_name1=2131689620;
        public static final int tv_nick=2131689721;
        public static final int tv_picture=2131690166;
        public static final int tv_title=2131689909;
        public static final int tv_turn_music_h5=2131689661;
        public static final int tv_userid=2131690357;
        public static final int tv_widget_album=2131690260;
        public static final int tv_widget_artist=2131690261;
        public static final int tv_widget_duration=2131690264;
        public static final int tv_widget_position=2131690263;
        public static final int tv_widget_title=2131690259;
        public static final int tv_women=2131689829;
        public static final int tv_zhishu=2131689813;
        public static final int txt_action_2=2131689777;
        public static final int txt_action_3=2131689778;
        public static final int txt_main_tip=2131689773;
        public static final int txt_minor_tip=2131689774;
        public static final int txt_title=2131689772;
        public static final int uid=2131689763;
        public static final int uid_delet=2131689764;
        /**
         * The umeng_socialize_* block holds ids used by the social sharing screens. Each name is a
         * separate constant, even where two names differ only in a suffix such as _im or _tv.
         */
        public static final int umeng_socialize_action_comment_im=2131690425;
        public static final int umeng_socialize_action_comment_tv=2131690426;
        public static final int umeng_socialize_action_like_tv=2131690430;
        public static final int umeng_socialize_action_pv_im=2131690438;
        public static final int umeng_socialize_action_pv_tv=2131690439;
        public static final int umeng_socialize_action_share_im=2131690433;
        public static final int umeng_socialize_action_share_tv=2131690434;
        public static final int umeng_socialize_action_user_center_im=2131690436;
        public static final int umeng_socialize_action_user_center_tv=2131690437;
        public static final int umeng_socialize_alert_body=2131690445;
        public static final int umeng_socialize_alert_button=2131690447;
        public static final int umeng_socialize_alert_footer=2131690446;
        public static final int umeng_socialize_avatar_imv=2131690414;
        public static final int umeng_socialize_bind_cancel=2131690454;
        public static final int umeng_socialize_bind_douban=2131690452;
        public static final int umeng_socialize_bind_no_tip=2131690453;
        public static final int umeng_socialize_bind_qzone=2131690448;
        public static final int umeng_socialize_bind_renren=2131690451;
        public static final int umeng_socialize_bind_sina=2131690450;
        public static final int umeng_socialize_bind_tel=2131690449;
        public static final int umeng_socialize_comment_avatar=2131690457;
        public static final int umeng_socialize_comment_bt=2131690424;
        public static final int umeng_socialize_comment_item=2131690455;
        public static final int umeng_socialize_comment_item_content=2131690459;
        public static final int umeng_socialize_comment_item_has_location=2131690461;
        public static final int umeng_socialize_comment_item_name=2131690458;
        public static final int umeng_socialize_comment_item_profile_gp=2131690456;
        public static final int umeng_socialize_comment_item_time=2131690460;
        public static final int umeng_socialize_comment_list=2131690471;
        public static final int umeng_socialize_comment_list_progress=2131690472;
        public static final int umeng_socialize_comment_more_root=2131690465;
        public static final int umeng_socialize_comment_write=2131690470;
        public static final int umeng_socialize_content=2131690466;
        /**
         * umeng_socialize_divider and umeng_socialize_full_alert_dialog_divider are different
         * constants, 2131690536 and 2131690479.
         */
        public static final int umeng_socialize_divider=2131690536;
        public static final int umeng_socialize_first_area=2131690476;
        public static final int umeng_socialize_first_area_title=2131690475;
        public static final int umeng_socialize_follow=2131690481;
        public static final int umeng_socialize_follow_check=2131690482;
        public static final int umeng_socialize_follow_layout=2131690498;
        public static final int umeng_socialize_full_alert_dialog_divider=2131690479;
        public static final int umeng_socialize_full_alert_dialog_item_icon=2131690416;
        public static final int umeng_socialize_full_alert_dialog_item_status=2131690418;
        public static final int umeng_socialize_full_alert_dialog_item_text=2131690417;
        public static final int umeng_socialize_funcation_area=2131690423;
        public static final int umeng_socialize_ic=2131690524;
        public static final int umeng_socialize_icon=2131690533;
        public static final int umeng_socialize_info=2131690464;
        public static final int umeng_socialize_like_bt=2131690427;
        public static final int umeng_socialize_like_bt_progress=2131690431;
        public static final int umeng_socialize_like_bt_show=2131690428;
        public static final int umeng_socialize_like_icon=2131690429;
        public static final int umeng_socialize_line_edit=2131690469;
        /**
         * The spelling in names such as umeng_socialize_line_serach is part of the identifier.
         * Callers must use it exactly as written here.
         */
        public static final int umeng_socialize_line_serach=2131690441;
        public static final int umeng_socialize_list_fds=2131690411;
        public static final int umeng_socialize_list_fds_root=2131690413;
        public static final int umeng_socialize_list_progress=2131690412;
        public static final int umeng_socialize_list_recently_fds_root=2131690410;
        public static final int umeng_socialize_load_error=2131690522;
        public static final int umeng_socialize_location_ic=2131690488;
        public static final int umeng_socialize_location_progressbar=2131690489;
        public static final int umeng_socialize_loginAddr=2131690529;
        public static final int umeng_socialize_loginButton=2131690528;
        public static final int umeng_socialize_loginNm=2131690526;
        public static final int umeng_socialize_login_switch=2131690527;
        public static final int umeng_socialize_map=2131690462;
        public static final int umeng_socialize_map_invisable=2131690463;
        public static final int umeng_socialize_msg=2131690534;
        public static final int umeng_socialize_pb=2131690468;
        public static final int umeng_socialize_platforms_lv=2131690421;
        public static final int umeng_socialize_platforms_lv_second=2131690422;
        public static final int umeng_socialize_post_comment_bottom_area=2131690485;
        public static final int umeng_socialize_post_comment_edittext=2131690491;
        public static final int umeng_socialize_post_comment_fetch_img=2131690492;
        public static final int umeng_socialize_post_comment_location=2131690486;
        public static final int umeng_socialize_post_comment_previewImg=2131690487;
        public static final int umeng_socialize_post_comment_titlebar=2131690484;
        public static final int umeng_socialize_post_cws_ic=2131690493;
        public static final int umeng_socialize_post_cws_selected=2131690494;
        public static final int umeng_socialize_post_fetch_image=2131690506;
        public static final int umeng_socialize_post_ws_area=2131690490;
        public static final int umeng_socialize_progress=2131690443;
        public static final int umeng_socialize_second_area=2131690478;
        public static final int umeng_socialize_second_area_title=2131690477;
        public static final int umeng_socialize_share_area=2131690530;
        public static final int umeng_socialize_share_at=2131690500;
        public static final int umeng_socialize_share_bottom_area=2131690497;
        public static final int umeng_socialize_share_bt=2131690432;
        public static final int umeng_socialize_share_config_area=2131690532;
        public static final int umeng_socialize_share_edittext=2131690504;
        public static final int umeng_socialize_share_info=2131690420;
        public static final int umeng_socialize_share_location=2131690499;
        public static final int umeng_socialize_share_previewImg=2131690501;
        public static final int umeng_socialize_share_previewImg_progressbar=2131690503;
        public static final int umeng_socialize_share_previewImg_remove=2131690502;
        public static final int umeng_socialize_share_root=2131690495;
        public static final int umeng_socialize_share_titlebar=2131690496;
        public static final int umeng_socialize_share_tv=2131690531;
        public static final int umeng_socialize_share_word_num=2131690505;
        public static final int umeng_socialize_shareboard_image=2131690511;
        public static final int umeng_socialize_shareboard_pltform_name=2131690512;
        public static final int umeng_socialize_spinner_img=2131690513;
        public static final int umeng_socialize_spinner_txt=2131690514;
        public static final int umeng_socialize_switcher=2131690409;
        public static final int umeng_socialize_text=2131690467;
        public static final int umeng_socialize_text_view=2131690415;
        public static final int umeng_socialize_tipinfo=2131690444;
        public static final int umeng_socialize_title=2131690419;
        public static final int umeng_socialize_title_bar_leftBt=2131690515;
        public static final int umeng_socialize_title_bar_middleTv=2131690516;
        public static final int umeng_socialize_title_bar_middle_tab=2131690517;
        public static final int umeng_socialize_title_bar_rightBt=2131690520;
        public static final int umeng_socialize_title_bar_rightBt_progress=2131690521;
        public static final int umeng_socialize_title_middle_left=2131690518;
        public static final int umeng_socialize_title_middle_right=2131690519;
        public static final int umeng_socialize_title_tv=2131690525;
        public static final int umeng_socialize_titlebar=2131690480;
        public static final int umeng_socialize_toggle=2131690535;
        public static final int umeng_socialize_ucenter_info=2131690523;
        public static final int umeng_socialize_user_center_bt=2131690435;
        public static final int umeng_xp_ScrollView=2131690474;
        public static final int unread_msg_number=2131690340;
        public static final int update_blacklist=2131690542;
        public static final int update_contacts=2131690541;
        public static final int update_groups=2131690543;
        public static final int use_agreement_loading=2131689716;
        public static final int use_time_num_tv=2131689802;
        public static final int use_time_rela=2131689800;
        public static final int user_head_img=2131689720;
        public static final int user_name=2131690391;
        public static final int user_psd_text=2131689622;
        /**
         * user_sate (2131690352) and user_state (2131690351) are two distinct ids. Swapping one
         * name for the other compiles but refers to a different view.
         */
        public static final int user_refuse=2131690350;
        public static final int user_sate=2131690352;
        public static final int user_state=2131690351;
        public static final int username=2131689621;
        /**
         * vPager (2131689534) and viewPager (2131690173) are separate ids. Each one only matches
         * the view that carries that exact number.
         */
        public static final int vPager=2131689534;
        public static final int v_dot1=2131690175;
        public static final int v_dot2=2131690176;
        public static final int verification=2131689511;
        public static final int verification_code=2131689591;
        public static final int video_data_area=2131689788;
        public static final int video_icon=2131689787;
        public static final int viewPager=2131690173;
        /**
         * view_line and view_line_data through view_line_data5 are separate fields. From
         * view_line_data2 on, the values rise in steps of five: 2131690044, 2131690049,
         * 2131690054, 2131690059.
         */
        public static final int view_line=2131690022;
        public static final int view_line_data=2131690039;
        public static final int view_line_data2=2131690044;
        public static final int view_line_data3=2131690049;
        public static final int view_line_data4=2131690054;
        public static final int view_line_data5=2131690059;
        /**
         * viewpager_line1 and viewpager_line2 differ by two, 2131690322 and 2131690324. They are
         * not adjacent.
         */
        public static final int viewpager_line1=2131690322;
        public static final int viewpager_line2=2131690324;
    }

}
