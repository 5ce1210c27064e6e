package com.galledex.hackbuteer;

/**
 * Resource id constants for dimensions and drawables.
 */
public final class ResourceIds {
    /**
     * Each constant is a compile-time constant, so javac copies its value into every class that
     * reads it. Changing a value here has no effect on callers until they are recompiled too.
     */
    public static final class DimenIds {
        /**
         * This is the lowest dimension id. Every dimension id is at least 2131296256 and at most
         * 2131296496, so the range never overlaps the drawable ids, which stay at or below
         * 2130837965.
         */
        public static final int activity_about_liner_item_height=2131296256;
        public static final int activity_about_liner_item_textsize=2131296257;
        public static final int activity_about_liner_marginTop=2131296258;
        public static final int activity_device_name_marginleft=2131296259;
        public static final int activity_device_name_marginright=2131296260;
        public static final int activity_edit_device_name_commit_bt_height=2131296261;
        public static final int activity_edit_device_name_commit_bt_marginTop=2131296262;
        public static final int activity_edit_device_name_commit_bt_textsize=2131296263;
        public static final int activity_edit_device_name_edit_height=2131296264;
        public static final int activity_edit_device_name_edit_marginTop=2131296265;
        public static final int activity_feedback_contact_way_edit_height=2131296266;
        public static final int activity_feedback_contact_way_edit_marginTop=2131296267;
        public static final int activity_feedback_contact_way_edit_textsize=2131296268;
        public static final int activity_feedback_contact_way_marginTop=2131296269;
        public static final int activity_feedback_contact_way_textsize=2131296270;
        public static final int activity_feedback_content_edit_height=2131296271;
        public static final int activity_feedback_content_edit_marginTop=2131296272;
        public static final int activity_feedback_content_edit_textsize=2131296273;
        public static final int activity_guide_loading_dot_contain_marginbottom=2131296274;
        public static final int activity_guide_loading_open_height=2131296275;
        public static final int activity_guide_loading_open_marginbottom=2131296276;
        public static final int activity_guide_loading_open_textsize=2131296277;
        public static final int activity_guide_loading_open_width=2131296278;
        public static final int activity_horizontal_margin=2131296279;
        public static final int activity_launch_btn_fail_height=2131296280;
        public static final int activity_launch_btn_fail_width=2131296281;
        public static final int activity_launch_btn_search_height=2131296282;
        public static final int activity_launch_btn_search_width=2131296283;
        public static final int activity_launch_connect_height=2131296284;
        public static final int activity_launch_connecting_progress_textsize=2131296285;
        public static final int activity_launch_connecting_progress_width=2131296286;
        public static final int activity_launch_plugin_between_margin=2131296287;
        public static final int activity_launch_plugin_child_between_margin=2131296288;
        public static final int activity_launch_title=2131296289;
        public static final int activity_launch_title_top_margin=2131296290;
        public static final int activity_music_retry_bt_height=2131296291;
        public static final int activity_music_retry_bt_marginTop=2131296292;
        public static final int activity_music_retry_bt_textsize=2131296293;
        public static final int activity_music_retry_bt_width=2131296294;
        public static final int activity_music_retry_image_marginTop=2131296295;
        public static final int activity_music_retry_text_marginTop=2131296296;
        public static final int activity_music_retry_textsize=2131296297;
        public static final int activity_mysetting_item_height=2131296298;
        public static final int activity_mysetting_item_marginLeft=2131296299;
        public static final int activity_mysetting_item_textsize=2131296300;
        /**
         * This value sits in the high tail of the range (2131296485 to 2131296496), along with
         * alphabet_size, the hb_fragment_workout_bottom entries, the pickerview entries and the
         * umeng_socialize pad window entries. Code must not assume that id order matches name
         * order.
         */
        public static final int activity_mysetting_item_textsize_tv=2131296487;
        public static final int activity_mysetting_pic_size=2131296301;
        public static final int activity_protect_pwd_btn_height=2131296302;
        public static final int activity_protect_pwd_btn_width=2131296303;
        public static final int activity_update_device_linerlayout_marginTop=2131296304;
        public static final int activity_update_device_myprogressbar_height=2131296305;
        public static final int activity_update_device_myprogressbar_textcolor=2131296306;
        public static final int activity_update_device_myprogressbar_textsize=2131296307;
        public static final int activity_update_device_myprogressbar_width=2131296308;
        public static final int activity_update_device_text_textsize=2131296309;
        public static final int activity_vertical_margin=2131296310;
        /**
         * alphabet_size takes 2131296488, just after activity_mysetting_item_textsize_tv at
         * 2131296487, even though the two names are far apart in the sorted list.
         */
        public static final int alphabet_size=2131296488;
        public static final int call_button_padding_left=2131296311;
        public static final int call_button_padding_right=2131296312;
        public static final int call_button_padding_vertical=2131296313;
        public static final int connect_dialog_commit_height=2131296314;
        public static final int connect_dialog_commit_marginLeft=2131296315;
        public static final int connect_dialog_commit_marginRight=2131296316;
        public static final int connect_dialog_commit_textsize=2131296317;
        public static final int connect_dialog_text_textsize=2131296318;
        public static final int connect_dialog_view_liner=2131296319;
        public static final int connect_dialog_view_marginLeft=2131296320;
        public static final int connect_dialog_view_marginRight=2131296321;
        public static final int connect_dialog_view_marginTop=2131296322;
        public static final int exit_dialog_bt_height=2131296323;
        public static final int exit_dialog_bt_marginLeft=2131296324;
        public static final int exit_dialog_bt_marginRight=2131296325;
        public static final int exit_dialog_bt_textsize=2131296326;
        public static final int exit_dialog_liner_height=2131296327;
        public static final int exit_dialog_title_textsize=2131296328;
        public static final int field_margin_right=2131296329;
        public static final int field_textsize=2131296330;
        public static final int fragmrnt_mine_commit_bt_marginLeft=2131296331;
        public static final int fragmrnt_mine_commit_bt_marginRight=2131296332;
        public static final int fragmrnt_mine_commit_bt_marginTop=2131296333;
        public static final int fragmrnt_mine_commit_bt_textsize=2131296334;
        public static final int fragmrnt_mine_headImage_height=2131296335;
        public static final int fragmrnt_mine_headImage_item_marginLeft=2131296336;
        public static final int fragmrnt_mine_headImage_item_textsize=2131296337;
        public static final int fragmrnt_mine_headImage_marginTop=2131296338;
        public static final int fragmrnt_mine_headImage_width=2131296339;
        public static final int fragmrnt_mine_headimage_layout_height=2131296340;
        public static final int hb_activity_custom_ed_btn=2131296341;
        public static final int hb_activity_main_tab_text_size=2131296342;
        public static final int hb_activity_title_bar_back_text_size=2131296343;
        public static final int hb_activity_title_bar_height=2131296344;
        public static final int hb_activity_title_bar_leftMargin=2131296345;
        public static final int hb_activity_title_bar_left_padding=2131296346;
        public static final int hb_activity_title_bar_rightMargin=2131296347;
        public static final int hb_activity_title_bar_title_text_size=2131296348;
        public static final int hb_bottom_bar_height=2131296349;
        public static final int hb_fragemt_meassge_btn=2131296350;
        public static final int hb_fragment__statistics_kilocalorie_dis=2131296351;
        public static final int hb_fragment_fell_radioButton_height=2131296352;
        public static final int hb_fragment_fell_radioButton_textsize=2131296353;
        public static final int hb_fragment_fell_radioButton_width=2131296354;
        public static final int hb_fragment_fell_radioGroup_height=2131296355;
        public static final int hb_fragment_fell_radioGroup_marginTop=2131296356;
        public static final int hb_fragment_fell_radioGroup_width=2131296357;
        public static final int hb_fragment_massage_bomb_hint_margin=2131296358;
        public static final int hb_fragment_massage_bomb_hint_size=2131296359;
        public static final int hb_fragment_massage_bomb_hint_text_size=2131296360;
        public static final int hb_fragment_massage_btn_layout=2131296361;
        public static final int hb_fragment_massage_btn_margin=2131296362;
        public static final int hb_fragment_massage_intensity_bar_height=2131296363;
        public static final int hb_fragment_massage_intensity_between=2131296364;
        public static final int hb_fragment_massage_intensity_bottom=2131296365;
        public static final int hb_fragment_massage_intensity_margin=2131296366;
        public static final int hb_fragment_mine_max_height=2131296367;
        public static final int hb_fragment_mine_min_height=2131296368;
        public static final int hb_fragment_mine_mini_height=2131296369;
        public static final int hb_fragment_music_progressBar_padding=2131296370;
        public static final int hb_fragment_music_progressBar_width_height=2131296371;
        public static final int hb_fragment_music_pusing_image_width_height=2131296372;
        public static final int hb_fragment_music_tv_title=2131296373;
        public static final int hb_fragment_titleBar_btn_margin_left=2131296374;
        public static final int hb_fragment_titleBar_height=2131296375;
        /**
         * These two entries take 2131296485 and 2131296486, the first values after the regular
         * sequence ends at 2131296484 (ysh_show_image_back_width).
         */
        public static final int hb_fragment_workout_bottom_num=2131296485;
        public static final int hb_fragment_workout_bottom_wenzi=2131296486;
        public static final int hb_fragmrnt_mine_item_marginLeft=2131296376;
        public static final int hb_fragmrnt_mine_item_textsize=2131296377;
        public static final int hb_fragmrnt_mine_name_layout_height=2131296378;
        public static final int hb_fragmrnt_orientation_bottom_liner_marginBottom=2131296379;
        public static final int hb_fragmrnt_orientation_energy_value_marginLeft=2131296380;
        public static final int hb_fragmrnt_orientation_energy_value_marginTop=2131296381;
        public static final int hb_fragmrnt_orientation_energy_value_textsize=2131296382;
        public static final int hb_fragmrnt_orientation_image_marginLeft=2131296383;
        public static final int hb_fragmrnt_orientation_image_marginRight=2131296384;
        public static final int hb_fragmrnt_orientation_image_marginTop=2131296385;
        public static final int hb_fragmrnt_orientation_probar_height=2131296386;
        public static final int hb_fragmrnt_orientation_probar_width=2131296387;
        public static final int hb_fragmrnt_statistics_item_height=2131296388;
        public static final int hb_fragmrnt_statistics_layout_time=2131296389;
        public static final int hb_fragmrnt_statistics_text_liner_height=2131296390;
        public static final int hb_fragmrnt_statistics_text_liner_textsize=2131296391;
        public static final int hb_fragmrnt_statistics_thrusting_times=2131296392;
        public static final int hb_fragmrnt_statistics_top_count_width_height=2131296393;
        public static final int hb_fragmrnt_statistics_top_time_width_height=2131296394;
        public static final int hb_fragmrnt_statistics_viewpager_layout_height=2131296395;
        public static final int hb_massage_custom_list_add_btn_margin=2131296396;
        public static final int hb_massage_custom_list_add_btn_size=2131296397;
        public static final int hb_massage_custom_list_add_hint=2131296398;
        public static final int hb_massage_custom_list_add_text=2131296399;
        public static final int hb_massage_custom_list_item_name_left_margin=2131296400;
        public static final int hb_massage_custom_list_play_icon_height=2131296401;
        public static final int hb_massage_custom_list_play_icon_width=2131296402;
        public static final int hb_massage_draw_canvas_bar_height=2131296403;
        public static final int hb_massage_draw_canvas_canvas_height=2131296404;
        public static final int hb_massage_draw_canvas_experience_bottom_margin=2131296405;
        public static final int hb_massage_draw_canvas_experience_height=2131296406;
        public static final int hb_massage_draw_canvas_experience_top_margin=2131296407;
        public static final int hb_massage_draw_canvas_layout_height=2131296408;
        public static final int hb_massage_draw_canvas_left_margin=2131296409;
        public static final int hb_massage_draw_canvas_name_btn_top_margin=2131296410;
        public static final int hb_massage_draw_canvas_name_close_size=2131296411;
        public static final int hb_massage_draw_canvas_name_hint_size=2131296412;
        public static final int hb_massage_draw_canvas_name_layout_margin=2131296413;
        public static final int hb_massage_draw_canvas_name_text_height=2131296414;
        public static final int hb_massage_draw_canvas_name_text_left_margin=2131296415;
        public static final int hb_massage_draw_canvas_name_text_padding=2131296416;
        public static final int hb_massage_draw_canvas_name_text_top_margin=2131296417;
        public static final int hb_massage_draw_hint_text_size=2131296418;
        public static final int hb_massage_draw_image_top_margin=2131296419;
        public static final int hb_massage_draw_index_layout_bottom_btn=2131296420;
        public static final int hb_massage_draw_index_layout_width=2131296421;
        public static final int hb_massage_draw_motor_text_size=2131296422;
        public static final int hb_massage_model_add_btn_image_left_margin=2131296423;
        public static final int hb_massage_model_add_btn_text_drawable_padding=2131296424;
        public static final int hb_massage_model_list_item_content_height=2131296425;
        public static final int hb_massage_model_list_item_content_left_margin=2131296426;
        public static final int hb_massage_model_list_item_menu_height=2131296427;
        public static final int hb_massage_model_list_item_menu_text=2131296428;
        public static final int hb_music_fragment_avatar_width_height=2131296429;
        public static final int hb_selector_statistics_top_text=2131296430;
        public static final int hb_selector_statistics_top_text_marginLeft=2131296431;
        public static final int hb_selector_statistics_top_text_marginRight=2131296432;
        public static final int hb_selector_statistics_top_text_right=2131296433;
        public static final int hb_statistic_chart_coordinate_arrows_height=2131296434;
        public static final int hb_statistic_chart_coordinate_arrows_width=2131296435;
        public static final int hb_statistic_chart_coordinate_canvas_bar_first_left_margin=2131296436;
        public static final int hb_statistic_chart_coordinate_canvas_bar_width=2131296437;
        public static final int hb_statistic_chart_coordinate_canvas_height=2131296438;
        public static final int hb_statistic_chart_coordinate_canvas_left_right_margin=2131296439;
        public static final int hb_statistic_chart_coordinate_scale_text_size=2131296440;
        public static final int hb_statistic_chart_coordinate_scale_top_margin=2131296441;
        public static final int hb_statistic_chart_date_layout_height=2131296442;
        public static final int hb_statistic_chart_date_layout_margin=2131296443;
        public static final int hb_statistic_chart_select_date_layout_bottom_margin=2131296444;
        public static final int hb_statistic_chart_select_date_layout_left_margin=2131296445;
        public static final int hb_statistic_chart_use_times_layout_left_margin=2131296446;
        public static final int hb_statistic_chart_use_times_layout_top_margin=2131296447;
        public static final int hb_statistic_chart_use_times_text_size=2131296448;
        public static final int height_row_weixin=2131296449;
        public static final int height_top_bar=2131296450;
        public static final int image_thumbnail_size=2131296451;
        public static final int image_thumbnail_spacing=2131296452;
        public static final int loading_dialog=2131296453;
        public static final int login_email=2131296454;
        public static final int margin_chat_activity=2131296455;
        public static final int massage_dialog_view_item_height=2131296456;
        public static final int massage_dialog_view_item_text_size=2131296457;
        public static final int massage_dialog_view_left_margin=2131296458;
        public static final int message_voice_item_height=2131296459;
        public static final int message_voice_item_text_size=2131296460;
        public static final int padding_search_bar=2131296461;
        public static final int pic_dialog_item_height=2131296462;
        public static final int pic_dialog_text_textsize=2131296463;
        /**
         * The six pickerview entries take the consecutive values 2131296489 to 2131296494, in the
         * same order as their names.
         */
        public static final int pickerview_textsize=2131296489;
        public static final int pickerview_topbar_btn_textsize=2131296490;
        public static final int pickerview_topbar_height=2131296491;
        public static final int pickerview_topbar_paddingleft=2131296492;
        public static final int pickerview_topbar_paddingright=2131296493;
        public static final int pickerview_topbar_title_textsize=2131296494;
        public static final int plugin_launch_btn_frist_see_height=2131296464;
        public static final int plugin_launch_btn_frist_see_width=2131296465;
        public static final int plugin_launch_connect_list_item_height=2131296466;
        public static final int plugin_launch_connect_list_item_image=2131296467;
        public static final int plugin_launch_connect_list_item_margin=2131296468;
        public static final int plugin_launch_connect_list_item_text_size=2131296469;
        public static final int plugin_launch_connect_list_top_margin=2131296470;
        public static final int plugin_launch_normal_hint=2131296471;
        public static final int plugin_launch_normal_question=2131296472;
        public static final int plugin_launch_normal_question_margin_right=2131296473;
        public static final int plugin_launch_normal_welcome=2131296474;
        public static final int sex_dialog_item_height=2131296475;
        public static final int sex_dialog_text_textsize=2131296476;
        public static final int sidebar_text_size=2131296477;
        public static final int size_avatar=2131296478;
        public static final int textView_version=2131296479;
        public static final int two_dimension_code_marginTop=2131296480;
        /**
         * The two umeng_socialize pad window entries take the two highest dimension values,
         * 2131296495 and 2131296496.
         */
        public static final int umeng_socialize_pad_window_height=2131296495;
        public static final int umeng_socialize_pad_window_width=2131296496;
        public static final int ysh_bottom_btn_image_size=2131296481;
        public static final int ysh_bottom_btn_jianju=2131296482;
        public static final int ysh_show_image_back_height=2131296483;
        public static final int ysh_show_image_back_width=2131296484;
    }
    /**
     * The values run without gaps from 2130837872 to 2130837965. That is 94 distinct ints for the
     * 94 constants. Unlike the dimension ids, they increase in the same order as the names.
     */
    public static final class DrawableIds {
        /**
         * This is the lowest drawable id here. Each following name adds exactly one, so the id of
         * any entry equals 2130837872 plus its index in this list. For example, unread_count_bg is
         * index 63, which gives 2130837935.
         */
        public static final int umeng_socialize_oauth_check_on=2130837872;
        public static final int umeng_socialize_pinterest=2130837873;
        public static final int umeng_socialize_pinterest_gray=2130837874;
        public static final int umeng_socialize_pocket=2130837875;
        public static final int umeng_socialize_pocket_gray=2130837876;
        public static final int umeng_socialize_pulltorefresh_arrow=2130837877;
        public static final int umeng_socialize_pv=2130837878;
        public static final int umeng_socialize_qq_off=2130837879;
        public static final int umeng_socialize_qq_on=2130837880;
        public static final int umeng_socialize_qzone_off=2130837881;
        public static final int umeng_socialize_qzone_on=2130837882;
        public static final int umeng_socialize_refersh=2130837883;
        public static final int umeng_socialize_renren_off=2130837884;
        public static final int umeng_socialize_renren_on=2130837885;
        public static final int umeng_socialize_search_icon=2130837886;
        public static final int umeng_socialize_shape_solid_black=2130837887;
        public static final int umeng_socialize_shape_solid_grey=2130837888;
        public static final int umeng_socialize_share_music=2130837889;
        public static final int umeng_socialize_share_pic=2130837890;
        public static final int umeng_socialize_share_to_button=2130837891;
        public static final int umeng_socialize_share_transparent_corner=2130837892;
        public static final int umeng_socialize_share_video=2130837893;
        public static final int umeng_socialize_shareboard_item_background=2130837894;
        public static final int umeng_socialize_sidebar_normal=2130837895;
        public static final int umeng_socialize_sidebar_selected=2130837896;
        public static final int umeng_socialize_sidebar_selector=2130837897;
        public static final int umeng_socialize_sina_off=2130837898;
        public static final int umeng_socialize_sina_on=2130837899;
        public static final int umeng_socialize_sms_off=2130837900;
        public static final int umeng_socialize_sms_on=2130837901;
        public static final int umeng_socialize_switchimage_choose=2130837902;
        public static final int umeng_socialize_switchimage_unchoose=2130837903;
        public static final int umeng_socialize_title_back_bt=2130837904;
        public static final int umeng_socialize_title_back_bt_normal=2130837905;
        public static final int umeng_socialize_title_back_bt_selected=2130837906;
        public static final int umeng_socialize_title_right_bt=2130837907;
        public static final int umeng_socialize_title_right_bt_normal=2130837908;
        public static final int umeng_socialize_title_right_bt_selected=2130837909;
        public static final int umeng_socialize_title_tab_button_left=2130837910;
        public static final int umeng_socialize_title_tab_button_right=2130837911;
        public static final int umeng_socialize_title_tab_left_normal=2130837912;
        public static final int umeng_socialize_title_tab_left_pressed=2130837913;
        public static final int umeng_socialize_title_tab_right_normal=2130837914;
        public static final int umeng_socialize_title_tab_right_pressed=2130837915;
        public static final int umeng_socialize_tumblr=2130837916;
        public static final int umeng_socialize_tumblr_gray=2130837917;
        public static final int umeng_socialize_twitter=2130837918;
        public static final int umeng_socialize_tx_off=2130837919;
        public static final int umeng_socialize_tx_on=2130837920;
        public static final int umeng_socialize_wechat=2130837921;
        public static final int umeng_socialize_wechat_gray=2130837922;
        public static final int umeng_socialize_whatsapp=2130837923;
        public static final int umeng_socialize_whatsapp_gray=2130837924;
        public static final int umeng_socialize_window_shadow_pad=2130837925;
        public static final int umeng_socialize_wxcircle=2130837926;
        public static final int umeng_socialize_wxcircle_gray=2130837927;
        public static final int umeng_socialize_x_button=2130837928;
        public static final int umeng_socialize_yixin=2130837929;
        public static final int umeng_socialize_yixin_circle=2130837930;
        public static final int umeng_socialize_yixin_circle_gray=2130837931;
        public static final int umeng_socialize_yixin_gray=2130837932;
        public static final int umeng_socialize_ynote=2130837933;
        public static final int umeng_socialize_ynote_gray=2130837934;
        /**
         * The umeng_socialize entries stop at 2130837934, and the remaining names continue the
         * same run without a gap, starting at 2130837935.
         */
        public static final int unread_count_bg=2130837935;
        public static final int unread_dot=2130837936;
        public static final int vertical_power_bar_color_bg=2130837937;
        public static final int vertical_power_bar_color_progress=2130837938;
        public static final int vertical_power_bar_color_style=2130837939;
        public static final int vide_play_selector=2130837940;
        public static final int video_bg=2130837941;
        public static final int video_download_btn_nor=2130837942;
        public static final int voice_unread=2130837943;
        public static final int ysh_bottom_normal_rbtn_corner_bg=2130837944;
        public static final int ysh_bottom_rbtn_corner_bg=2130837945;
        public static final int ysh_bottom_rbtn_corner_blue_bg=2130837946;
        public static final int ysh_bottom_rbtn_corner_blue_c_bg=2130837947;
        public static final int ysh_bottom_rbtn_corner_orange_bg=2130837948;
        public static final int ysh_bottom_rbtn_corner_orange_c_bg=2130837949;
        public static final int ysh_bottom_rbtn_corner_red_bg=2130837950;
        public static final int ysh_bottom_rbtn_corner_red_c_bg=2130837951;
        public static final int ysh_bottom_rbtn_corner_white_bg=2130837952;
        public static final int ysh_bottom_xingzhishu_rbtn_corner_bg=2130837953;
        public static final int ysh_dialog_corner_bg=2130837954;
        public static final int ysh_dialog_top_corner_bg=2130837955;
        public static final int ysh_hb_select_press=2130837956;
        public static final int ysh_layout_corner_bg=2130837957;
        public static final int ysh_left_rbtn_corner_bg=2130837958;
        public static final int ysh_left_rbtn_corner_click_bg=2130837959;
        public static final int ysh_midd_rbtn_corner_bg=2130837960;
        public static final int ysh_midd_rbtn_corner_click_bg=2130837961;
        public static final int ysh_motor_rbtn_image_zdy_bg=2130837962;
        public static final int ysh_music_seekbar_bg=2130837963;
        public static final int ysh_right_rbtn_corner_bg=2130837964;
        /**
         * This is the highest drawable id here, 2130837965. Adding a drawable after it without
         * choosing a fresh value could duplicate an id already used elsewhere.
         */
        public static final int ysh_right_rbtn_corner_click_bg=2130837965;
    }
}
