package com.galledex.hackbuteer;

/**
 * Resource identifiers of the application. String resource identifiers are
 * held in {@link StringIds}.
 */
public final class ResourceIds {

    /**
     * Every field is a static final int set from a literal, so it is a compile-time constant that
     * Java copies into each class that reads it. Changing a value here has no effect on classes
     * compiled against the old value until they are recompiled. Each value must also match the
     * entry it names in the packaged resource table.
     */
    public static final class StringIds {
        /**
         * The six course_method ids run one apart, 2131362019 to 2131362024, and the six
         * course_title ids follow straight on from 2131362025. Code stepping by offset from the
         * first id works only while both runs stay contiguous like this.
         */
        public static final int course_method_1 = 2131362019;
        public static final int course_method_2 = 2131362020;
        public static final int course_method_3 = 2131362021;
        public static final int course_method_4 = 2131362022;
        public static final int course_method_5 = 2131362023;
        public static final int course_method_6 = 2131362024;
        public static final int course_title_1 = 2131362025;
        public static final int course_title_2 = 2131362026;
        public static final int course_title_3 = 2131362027;
        public static final int course_title_4 = 2131362028;
        public static final int course_title_5 = 2131362029;
        public static final int course_title_6 = 2131362030;
        /**
         * Names sort alphabetically, but values do not always rise with them. Do not read a range
         * of ids as a range of names, or the reverse.
         */
        public static final int custom = 2131362031;
        public static final int custom_mode_prompt1 = 2131362032;
        public static final int custom_mode_prompt2 = 2131362033;
        public static final int default_display_mode_list = 2131362034;
        public static final int default_mode_banana_list = 2131362035;
        public static final int default_mode_iv_list = 2131362036;
        public static final int default_mode_lava_list = 2131362037;
        public static final int default_mode_list = 2131362038;
        public static final int del_friend = 2131362039;
        public static final int delect_chat_message_tv = 2131362040;
        public static final int delete = 2131362041;
        public static final int delete_conversation = 2131362042;
        public static final int delete_conversation_messages = 2131362043;
        public static final int delete_message = 2131362044;
        public static final int delete_video = 2131362045;
        public static final int delete_voice = 2131362046;
        public static final int deleting = 2131362047;
        public static final int device_error_msg = 2131362048;
        public static final int dialog_changeImg_btn_default = 2131362049;
        public static final int dialog_changeImg_btn_photo = 2131362050;
        public static final int dialog_workout_btn = 2131362051;
        public static final int did_not_answer = 2131362052;
        public static final int direct_call = 2131362053;
        public static final int do_fail = 2131362054;
        public static final int do_suessful = 2131362055;
        public static final int earth_person = 2131362056;
        public static final int edit_location = 2131362057;
        public static final int email = 2131362058;
        public static final int email_error = 2131362059;
        public static final int email_null = 2131362060;
        public static final int ended = 2131362061;
        public static final int enter_psw = 2131362062;
        public static final int error = 2131362063;
        public static final int error_send_invalid_content = 2131362064;
        public static final int error_send_not_in_the_group = 2131362065;
        public static final int exercise_disconnect = 2131362066;
        public static final int exercise_no_data_tv = 2131362067;
        public static final int exit_dialog_cancel = 2131362068;
        public static final int exit_dialog_commit = 2131362069;
        public static final int exit_dialog_title = 2131362070;
        public static final int expandalelistview_item1 = 2131362071;
        public static final int expandalelistview_item2 = 2131362072;
        public static final int expandalelistview_item3 = 2131362073;
        public static final int expandalelistview_item4 = 2131362074;
        public static final int expandalelistview_item5 = 2131362075;
        public static final int expandalelistview_item6 = 2131362076;
        public static final int expandalelistview_item7 = 2131362077;
        public static final int expandalelistview_item8 = 2131362078;
        public static final int faile = 2131362079;
        public static final int faile_login = 2131362080;
        public static final int find_password_error_code = 2131362081;
        public static final int find_top_text = 2131362082;
        /**
         * The flickr ids, 2131362533 to 2131362536, sit far above their neighbours, which run
         * 2131362082 and 2131362083. A loop from find_top_text to fragment_upload_data_loading
         * would therefore skip them.
         */
        public static final int flickr_content = 2131362533;
        public static final int flickr_no_client = 2131362534;
        public static final int flickr_no_content = 2131362535;
        public static final int flickr_showword = 2131362536;
        public static final int fragment_upload_data_loading = 2131362083;
        public static final int fragmrnt_mine_commit_bt = 2131362084;
        public static final int fragmrnt_mine_deviceid_layout = 2131362085;
        public static final int fragmrnt_mine_devicename_layout = 2131362086;
        public static final int fragmrnt_mine_name_layout = 2131362087;
        public static final int fragmrnt_mine_sex_layout = 2131362088;
        public static final int fragmrnt_mine_user_name_layout = 2131362089;
        public static final int get_Verification = 2131362090;
        public static final int gnum = 2131362091;
        public static final int good_good = 2131362092;
        public static final int good_good_dis = 2131362093;
        public static final int good_hard = 2131362094;
        public static final int good_hard_dis = 2131362095;
        public static final int good_jia = 2131362096;
        public static final int good_jia_dis = 2131362097;
        public static final int good_un = 2131362098;
        public static final int group_chat = 2131362099;
        public static final int hang_up = 2131362100;
        public static final int hanging_up = 2131362101;
        public static final int has_friend = 2131362102;
        public static final int has_friends_ed = 2131362103;
        public static final int have_connected_with = 2131362104;
        public static final int hb_activity_main_tab_text_feel = 2131362105;
        public static final int hb_activity_main_tab_text_interaction = 2131362106;
        public static final int hb_activity_main_tab_text_massage = 2131362107;
        public static final int hb_activity_main_tab_text_mine = 2131362108;
        public static final int hb_activity_main_tab_text_statistics = 2131362109;
        public static final int hb_activity_main_tab_text_workout = 2131362110;
        /**
         * The double underscore in these names is part of the identifier. Callers must use it
         * exactly, and changing it breaks every reference.
         */
        public static final int hb_fragment__statistics_cocole = 2131362111;
        /**
         * This constant differs from the one above only by its trailing underscore. It has its own
         * value, one higher, so the two must not be mixed up.
         */
        public static final int hb_fragment__statistics_cocole_ = 2131362112;
        public static final int hb_fragment__statistics_good = 2131362113;
        public static final int hb_fragment__statistics_good_dis = 2131362114;
        public static final int hb_fragment__statistics_good_state = 2131362115;
        public static final int hb_fragment__statistics_none = 2131362116;
        public static final int hb_fragment__statistics_wait = 2131362117;
        public static final int hb_fragment_chat_friends_tv = 2131362118;
        public static final int hb_fragment_chat_message_tv = 2131362119;
        public static final int hb_fragment_chat_title_left_tv = 2131362120;
        public static final int hb_fragment_fellcontrol_move = 2131362121;
        public static final int hb_fragment_fellcontrol_music = 2131362122;
        public static final int hb_fragment_massage_play_btn_bomb = 2131362123;
        public static final int hb_fragment_massage_play_btn_list = 2131362124;
        public static final int hb_fragment_massage_play_btn_model_circle = 2131362125;
        public static final int hb_fragment_massage_play_btn_model_only = 2131362126;
        public static final int hb_fragment_massage_play_btn_model_random = 2131362127;
        public static final int hb_fragment_massage_play_btn_orgasm = 2131362128;
        public static final int hb_fragment_music_btn_more = 2131362129;
        public static final int hb_fragment_music_decrease = 2131362130;
        public static final int hb_fragment_music_disconnect = 2131362131;
        public static final int hb_fragment_music_disconnect_conn = 2131362132;
        public static final int hb_fragment_music_disconnect_csfr = 2131362133;
        public static final int hb_fragment_music_disconnect_one_high = 2131362134;
        public static final int hb_fragment_music_disconnect_psdh = 2131362135;
        public static final int hb_fragment_music_disconnect_qymm = 2131362136;
        public static final int hb_fragment_music_disconnect_random_zhadan = 2131362137;
        public static final int hb_fragment_music_disconnect_xxmm = 2131362138;
        public static final int hb_fragment_music_loop = 2131362139;
        public static final int hb_fragment_music_loop_all = 2131362140;
        public static final int hb_fragment_music_repeat = 2131362141;
        public static final int hb_fragment_music_shuffle = 2131362142;
        public static final int hb_fragment_music_strengthen = 2131362143;
        public static final int hb_fragment_music_unconnect = 2131362144;
        public static final int hb_fragment_statistics_year = 2131362145;
        public static final int hb_fragmrnt_cub_statistics_layout_mydata = 2131362146;
        public static final int hb_fragmrnt_mine_about_layout_text = 2131362147;
        public static final int hb_fragmrnt_mine_courses_layout_text = 2131362148;
        public static final int hb_fragmrnt_mine_exercise_layout_text = 2131362149;
        public static final int hb_fragmrnt_mine_headImage_text = 2131362150;
        public static final int hb_fragmrnt_mine_help_layout_text = 2131362151;
        public static final int hb_fragmrnt_mine_setting_layout_text = 2131362152;
        /**
         * This id, 2131362471, breaks the run of its neighbours, 2131362152 and 2131362153. The
         * other mine-layout ids cannot be assumed to be consecutive through it.
         */
        public static final int hb_fragmrnt_mine_shake_layout_text = 2131362471;
        public static final int hb_fragmrnt_mine_shop_layout_text = 2131362153;
        public static final int hb_fragmrnt_mine_title_bar = 2131362154;
        public static final int hb_fragmrnt_mine_workoutList_layout_text = 2131362155;
        public static final int hb_fragmrnt_orientation_bottom_liner_text1 = 2131362156;
        public static final int hb_fragmrnt_orientation_bottom_liner_text2 = 2131362157;
        public static final int hb_fragmrnt_orientation_bottom_liner_text3 = 2131362158;
        public static final int hb_fragmrnt_orientation_bottom_liner_text4 = 2131362159;
        public static final int hb_fragmrnt_orientation_energy_value = 2131362160;
        public static final int hb_fragmrnt_orientation_energy_vibration = 2131362161;
        public static final int hb_fragmrnt_statistics_kilocalorie = 2131362162;
        public static final int hb_fragmrnt_statistics_kilocalorie_state = 2131362163;
        public static final int hb_fragmrnt_statistics_layout_cc = 2131362164;
        public static final int hb_fragmrnt_statistics_layout_chaoren = 2131362165;
        public static final int hb_fragmrnt_statistics_layout_cjlidu = 2131362166;
        public static final int hb_fragmrnt_statistics_layout_cjlidu2 = 2131362167;
        public static final int hb_fragmrnt_statistics_layout_count = 2131362168;
        public static final int hb_fragmrnt_statistics_layout_count_times = 2131362169;
        public static final int hb_fragmrnt_statistics_layout_count_times_cjl = 2131362170;
        public static final int hb_fragmrnt_statistics_layout_cub_count = 2131362171;
        public static final int hb_fragmrnt_statistics_layout_cub_time = 2131362172;
        public static final int hb_fragmrnt_statistics_layout_gc = 2131362173;
        public static final int hb_fragmrnt_statistics_layout_gccount = 2131362174;
        public static final int hb_fragmrnt_statistics_layout_gcount = 2131362175;
        public static final int hb_fragmrnt_statistics_layout_mengnan = 2131362176;
        public static final int hb_fragmrnt_statistics_layout_mydata = 2131362177;
        public static final int hb_fragmrnt_statistics_layout_niulang = 2131362178;
        public static final int hb_fragmrnt_statistics_layout_sex_index = 2131362179;
        public static final int hb_fragmrnt_statistics_layout_time = 2131362180;
        public static final int hb_fragmrnt_statistics_layout_time_average = 2131362181;
        public static final int hb_fragmrnt_statistics_layout_time_chaoyue = 2131362182;
        public static final int hb_fragmrnt_statistics_layout_time_hour = 2131362183;
        public static final int hb_fragmrnt_statistics_layout_time_mill = 2131362184;
        public static final int hb_fragmrnt_statistics_layout_time_minute = 2131362185;
        public static final int hb_fragmrnt_statistics_layout_time_pingjia = 2131362186;
        public static final int hb_fragmrnt_statistics_layout_time_total = 2131362187;
        public static final int hb_fragmrnt_statistics_layout_try_it = 2131362188;
        public static final int hb_fragmrnt_statistics_layout_xiongban = 2131362189;
        public static final int hb_fragmrnt_statistics_layout_yinghan = 2131362190;
        public static final int hb_fragmrnt_statistics_loading = 2131362191;
        public static final int hb_fragmrnt_statistics_text = 2131362192;
        public static final int hb_fragmrnt_statistics_title_bar_text = 2131362193;
        public static final int hb_massage_bomb_dialog_cancel = 2131362194;
        public static final int hb_massage_bomb_dialog_no_play_toast = 2131362195;
        public static final int hb_massage_bomb_dialog_title = 2131362196;
        public static final int hb_massage_custom_list_add = 2131362197;
        public static final int hb_massage_custom_list_add_edit_success = 2131362198;
        public static final int hb_massage_custom_list_add_hint = 2131362199;
        public static final int hb_massage_custom_list_add_name_btn = 2131362200;
        public static final int hb_massage_custom_list_add_name_hint = 2131362201;
        public static final int hb_massage_custom_list_add_name_hint_btn = 2131362202;
        public static final int hb_massage_custom_list_add_name_hint_filter = 2131362203;
        public static final int hb_massage_custom_list_add_save_name_not_null = 2131362204;
        public static final int hb_massage_custom_list_add_save_success = 2131362205;
        public static final int hb_massage_custom_list_add_text = 2131362206;
        public static final int hb_massage_custom_list_delete_toast = 2131362207;
        public static final int hb_massage_custom_list_edit = 2131362208;
        public static final int hb_massage_custom_list_edit_complete = 2131362209;
        public static final int hb_massage_custom_motor1_null = 2131362210;
        public static final int hb_massage_custom_motor2_null = 2131362211;
        public static final int hb_massage_custom_motor3_null = 2131362212;
        public static final int hb_massage_draw_hint_text = 2131362213;
        public static final int hb_massage_draw_motor_1_text = 2131362214;
        public static final int hb_massage_draw_motor_2_text = 2131362215;
        public static final int hb_massage_draw_motor_3_text = 2131362216;
        public static final int hb_massage_draw_motor_no_same_size = 2131362217;
        public static final int hb_massage_model_draw_curve_experience = 2131362218;
        public static final int hb_massage_model_draw_curve_experience_stop = 2131362219;
        /**
         * At 2131362472 this id lies outside the run around it, between 2131362219 and 2131362220.
         * It is the next value after the mine shake text id.
         */
        public static final int hb_massage_model_draw_curve_list = 2131362472;
        public static final int hb_massage_model_draw_curve_save = 2131362220;
        public static final int hb_massage_model_draw_curve_text = 2131362221;
        public static final int hb_massage_model_draw_curve_title = 2131362222;
        public static final int hb_massage_model_list_title = 2131362223;
        public static final int hb_massage_model_list_title2 = 2131362224;
        public static final int hb_statistic_chart_date_abscissa_hour = 2131362225;
        public static final int hb_statistic_chart_date_abscissa_month = 2131362226;
        public static final int hb_statistic_chart_date_abscissa_week = 2131362227;
        public static final int hb_statistic_chart_date_day = 2131362228;
        public static final int hb_statistic_chart_date_month = 2131362229;
        public static final int hb_statistic_chart_date_ordinate_minute = 2131362230;
        public static final int hb_statistic_chart_date_ordinate_num = 2131362231;
        public static final int hb_statistic_chart_date_ordinate_second = 2131362232;
        public static final int hb_statistic_chart_date_week = 2131362233;
        public static final int hb_statistic_chart_date_year = 2131362234;
        public static final int hb_statistic_chart_message = 2131362235;
        public static final int hb_statistic_chart_no = 2131362236;
        public static final int hb_statistic_chart_select_day = 2131362237;
        public static final int hb_statistic_chart_select_month = 2131362238;
        public static final int hb_statistic_chart_select_week = 2131362239;
        public static final int hb_statistic_chart_select_year = 2131362240;
        public static final int hb_statistic_chart_title = 2131362241;
        public static final int hb_statistic_chart_use_number = 2131362242;
        public static final int hb_statistic_chart_use_orgasm = 2131362243;
        public static final int hb_statistic_chart_use_time = 2131362244;
        public static final int hb_statistic_chart_yes = 2131362245;
        /**
         * This id, 2131362473, continues the high run after 2131362472. It does not follow the
         * value 2131362245 just above.
         */
        public static final int hello_world = 2131362473;
        public static final int helps = 2131362246;
        public static final int ignore = 2131362247;
        public static final int ignore_ed = 2131362248;
        public static final int ignore_ed_fail = 2131362249;
        public static final int illegal_user_name = 2131362250;
        public static final int imm_register = 2131362251;
        public static final int interaction_alter_cancel = 2131362252;
        public static final int interaction_alter_message = 2131362253;
        public static final int interaction_alter_ok = 2131362254;
        public static final int interaction_alter_tile = 2131362255;
        public static final int interaction_help_title = 2131362256;
        public static final int is_receiving = 2131362257;
        public static final int joining = 2131362258;
        /**
         * Like flickr, the kakao, line and linkedin groups use the high block, 2131362537 to
         * 2131362547. They continue directly from flickr_showword, which is 2131362536.
         */
        public static final int kakao_content = 2131362537;
        public static final int kakao_no_client = 2131362538;
        public static final int kakao_no_content = 2131362539;
        public static final int kakao_showword = 2131362540;
        public static final int kilocalorie_ap = 2131362259;
        public static final int kilocalorie_ba = 2131362260;
        public static final int kilocalorie_bao = 2131362261;
        public static final int kilocalorie_coclec = 2131362262;
        public static final int kilocalorie_dakanengliang = 2131362263;
        public static final int kilocalorie_drik = 2131362264;
        public static final int kilocalorie_egg = 2131362265;
        public static final int kilocalorie_gua = 2131362266;
        public static final int kilocalorie_hackb = 2131362267;
        public static final int kilocalorie_man = 2131362268;
        public static final int kilocalorie_mil = 2131362269;
        public static final int kilocalorie_rcod = 2131362270;
        public static final int kilocalorie_sba = 2131362271;
        public static final int kilocalorie_sba_h = 2131362272;
        public static final int kilocalorie_xbi = 2131362273;
        public static final int kilocalorie_xi = 2131362274;
        public static final int kilocalorie_xiaohaole = 2131362275;
        public static final int line_content = 2131362541;
        public static final int line_no_client = 2131362542;
        public static final int line_no_content = 2131362543;
        public static final int line_showword = 2131362544;
        /**
         * linkedin has only content, no_client and showword ids, with no no_content entry. Code
         * that builds the four-part set for each service must treat this group as shorter.
         */
        public static final int linkedin_content = 2131362545;
        public static final int linkedin_no_client = 2131362546;
        public static final int linkedin_showword = 2131362547;
        public static final int loaction_open_dialog_cancel = 2131362276;
        public static final int loaction_open_dialog_msg = 2131362277;
        public static final int loaction_open_dialog_ok = 2131362278;
        public static final int loaction_open_dialog_title = 2131362279;
        public static final int login = 2131362280;
        public static final int login_auth_begin = 2131362281;
        public static final int login_auth_cancel = 2131362282;
        public static final int login_auth_error = 2131362283;
        public static final int login_auth_fail = 2131362284;
        public static final int login_auth_sucess = 2131362285;
        public static final int login_error = 2131362286;
        public static final int login_error_social = 2131362287;
        public static final int login_froget_password = 2131362288;
        public static final int login_mail = 2131362289;
        public static final int login_no_weixin = 2131362290;
        public static final int login_out = 2131362291;
        public static final int login_register_mail = 2131362292;
        public static final int login_social_tv = 2131362293;
        public static final int logning = 2131362294;
        public static final int mall_error_msg = 2131362295;
        public static final int max_impact = 2131362296;
        public static final int max_strength = 2131362297;
        public static final int meassage_iamge_tv = 2131362298;
        public static final int message_voice_shake = 2131362299;
        public static final int message_voice_shake_dialog_all = 2131362300;
        public static final int message_voice_shake_dialog_all_none = 2131362301;
        public static final int message_voice_shake_dialog_cancel = 2131362302;
        public static final int message_voice_shake_dialog_cancel_tv = 2131362303;
        public static final int message_voice_shake_dialog_girl = 2131362304;
        public static final int message_voice_shake_dialog_girl_none = 2131362305;
        public static final int message_voice_shake_dialog_have_no_voice = 2131362306;
        public static final int message_voice_shake_dialog_have_no_voice_canal = 2131362307;
        public static final int message_voice_shake_dialog_have_no_voice_ok = 2131362308;
        public static final int message_voice_shake_dialog_man = 2131362309;
        public static final int message_voice_shake_dialog_man_none = 2131362310;
        public static final int message_voice_shake_dialog_open = 2131362311;
        public static final int message_voice_shake_dialog_toast = 2131362312;
        public static final int message_voice_shake_dialog_toast_name = 2131362313;
        /**
         * Again a trailing underscore marks a separate constant, one above toast_name. Both names
         * must be kept as they are.
         */
        public static final int message_voice_shake_dialog_toast_name_ = 2131362314;
        public static final int method = 2131362315;
        public static final int mima_login_pl = 2131362316;
        public static final int mine = 2131362317;
        public static final int mode = 2131362318;
        public static final int mode_list_all = 2131362319;
        public static final int mode_msg = 2131362320;
        public static final int move_out_backlist = 2131362321;
        public static final int move_up_to_cancel = 2131362322;
        /**
         * mute, at 2131362488, is another id outside the main ascending run. Its neighbours are
         * 2131362322 and 2131362323.
         */
        public static final int mute = 2131362488;
        public static final int my_setting = 2131362323;
        public static final int myseeting_app_password = 2131362324;
        public static final int mysetting_location_tv = 2131362325;
        public static final int mysetting_notify_tv = 2131362326;
        public static final int network_anomalies = 2131362327;
        public static final int network_unavailable = 2131362328;
        public static final int new_friends_notify_tv = 2131362329;
        public static final int new_notification = 2131362330;
        public static final int new_old_psw_err = 2131362331;
        public static final int new_psw = 2131362332;
        public static final int newchat = 2131362333;
        public static final int newpsw_null = 2131362334;
        public static final int no_more_messages = 2131362335;
        public static final int not_add_myself = 2131362336;
        public static final int not_connect_to_server = 2131362337;
        public static final int not_download = 2131362338;
        public static final int notify_open_dialog_title = 2131362339;
        public static final int ok = 2131362340;
        public static final int old_psw = 2131362341;
        public static final int open_error = 2131362342;
        public static final int password = 2131362343;
        /**
         * password_login, at 2131362474, belongs to the high run with hello_world. It is not
         * adjacent to password at 2131362343.
         */
        public static final int password_login = 2131362474;
        public static final int paused = 2131362344;
        public static final int person_delet_img_fail = 2131362345;
        public static final int person_delet_img_success = 2131362346;
        public static final int person_page_add_friend = 2131362347;
        public static final int person_page_change_img = 2131362348;
        public static final int person_page_edit = 2131362349;
        public static final int person_page_id_number = 2131362350;
        public static final int person_page_location = 2131362351;
        public static final int person_page_send_message = 2131362352;
        public static final int person_page_sign = 2131362353;
        public static final int person_page_toy = 2131362354;
        public static final int person_upload_img_fail = 2131362355;
        public static final int person_upload_img_success = 2131362356;
        public static final int personal_infomation = 2131362357;
        public static final int pic_dialog_text = 2131362358;
        public static final int pickPhotoBtn = 2131362359;
        /**
         * The pickerview ids, 2131362548 to 2131362555, follow linkedin_showword, which is
         * 2131362547. They are eight consecutive values in the order cancel, day, hours, minutes,
         * month, seconds, submit and year.
         */
        public static final int pickerview_cancel = 2131362548;
        public static final int pickerview_day = 2131362549;
        public static final int pickerview_hours = 2131362550;
        public static final int pickerview_minutes = 2131362551;
        public static final int pickerview_month = 2131362552;
        public static final int pickerview_seconds = 2131362553;
        public static final int pickerview_submit = 2131362554;
        public static final int pickerview_year = 2131362555;
        /**
         * From here the ids go back to the main run at 2131362360 and rise by one per name through
         * the end of the class. The last value is 2131362379.
         */
        public static final int play_code = 2131362360;
        public static final int please_new_psw = 2131362361;
        public static final int plugin_launch_bluetooth_not_support_4 = 2131362362;
        public static final int plugin_launch_btn_cancel = 2131362363;
        public static final int plugin_launch_btn_first_see = 2131362364;
        public static final int plugin_launch_btn_search_fail = 2131362365;
        public static final int plugin_launch_btn_searching = 2131362366;
        public static final int plugin_launch_btn_welcome = 2131362367;
        public static final int plugin_launch_connect_hint = 2131362368;
        public static final int plugin_launch_connect_service_list = 2131362369;
        public static final int plugin_launch_connect_status = 2131362370;
        public static final int plugin_launch_normal_hint = 2131362371;
        public static final int plugin_launch_normal_question = 2131362372;
        public static final int plugin_launch_normal_welcome = 2131362373;
        public static final int plugin_launch_open_bluetooth_4 = 2131362374;
        public static final int plugin_launch_research_hint = 2131362375;
        public static final int plugin_launch_research_question = 2131362376;
        public static final int plugin_launch_research_question_gps = 2131362377;
        public static final int plugin_launch_research_text = 2131362378;
        public static final int plugin_launch_search_connect_again = 2131362379;
    }
}
