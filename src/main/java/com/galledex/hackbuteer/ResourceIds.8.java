package com.galledex.hackbuteer;

// Resource identifier constants for view ids (Id2) and drawable ids (DrawableIds).
public final class ResourceIds {

    /**
     * Each value here must equal the id the build assigned to the drawable of that name. A changed
     * or hand-typed number silently loads a different image, or fails the lookup, instead of
     * failing at compile time.
     */
    public static final class DrawableIds {
        public static final int actionbar_camera_icon = 2130837504;
        public static final int activity_back_selector = 2130837505;
        public static final int activity_commit_bt = 2130837506;
        public static final int activity_last_vedio_selector = 2130837507;
        public static final int activity_launch_btn_fail_bt1 = 2130837508;
        public static final int activity_launch_btn_fail_bt2 = 2130837509;
        public static final int activity_launch_btn_first_see_pressed = 2130837510;
        public static final int activity_launch_btn_frist_see_color = 2130837511;
        public static final int activity_launch_btn_search_press = 2130837512;
        public static final int activity_next_vedio_selector = 2130837513;
        public static final int activity_play_vedio_bluethooh = 2130837514;
        public static final int activity_workout_linear_biankuang = 2130837515;
        public static final int activity_workout_linear_biankuang_right = 2130837516;
        public static final int activity_workout_linear_biankuang_top = 2130837517;
        public static final int activity_workout_linear_biankuang_top_right = 2130837518;
        public static final int app_panel_video_icon = 2130837519;
        public static final int around_fillet = 2130837520;
        public static final int bdp_update_bg_dialog_btn = 2130837521;
        public static final int bdp_update_bg_dialog_content = 2130837522;
        public static final int bdp_update_bg_dialog_title = 2130837523;
        public static final int bdp_update_logo = 2130837524;
        public static final int bdp_update_progress_download = 2130837525;
        public static final int bg_play_next = 2130837526;
        public static final int bg_play_pause = 2130837527;
        public static final int bg_play_previous = 2130837528;
        public static final int bt_grad_selector = 2130837529;
        public static final int btn_blue_normal_shape = 2130837530;
        public static final int btn_blue_pressed_shape = 2130837531;
        public static final int btn_blue_selector = 2130837532;
        public static final int btn_cancel_bj = 2130837533;
        public static final int btn_cancel_normal_shape = 2130837534;
        public static final int btn_cancel_pressed_shape = 2130837535;
        public static final int btn_style_alert_dialog_background = 2130837536;
        public static final int btn_style_alert_dialog_button = 2130837537;
        public static final int btn_style_alert_dialog_button_normal = 2130837538;
        public static final int btn_style_alert_dialog_button_pressed = 2130837539;
        public static final int btn_style_alert_dialog_cancel = 2130837540;
        public static final int btn_style_alert_dialog_cancel_normal = 2130837541;
        public static final int btn_style_alert_dialog_special = 2130837542;
        public static final int btn_style_alert_dialog_special_normal = 2130837543;
        public static final int btn_style_alert_dialog_special_pressed = 2130837544;
        public static final int button_bg = 2130837545;
        public static final int button_code_selector = 2130837546;
        public static final int button_login_bg = 2130837547;
        public static final int button_login_zc_bg = 2130837548;
        public static final int button_normal_shape = 2130837549;
        public static final int button_pause = 2130837550;
        public static final int button_play = 2130837551;
        public static final int button_register_bg = 2130837552;
        public static final int button_selector_shape = 2130837553;
        public static final int call_answer_bg = 2130837554;
        public static final int call_end_selector = 2130837555;
        public static final int call_hangup_bg = 2130837556;
        public static final int call_hangups_bg = 2130837557;
        public static final int call_hangups_bg_click = 2130837558;
        public static final int call_pause_selector = 2130837559;
        public static final int call_play_selector = 2130837560;
        public static final int cell_hang_up_selector = 2130837561;
        public static final int chat_error_item_bg = 2130837562;
        public static final int chat_face_selector = 2130837563;
        public static final int chat_file_selector = 2130837564;
        public static final int chat_image_selector = 2130837565;
        public static final int chat_item_file = 2130837566;
        public static final int chat_location_selector = 2130837567;
        public static final int chat_new_add_prompt_shape = 2130837568;
        public static final int chat_press_speak_btn = 2130837569;
        public static final int chat_remote_control_selector = 2130837570;
        public static final int chat_send_btn_selector = 2130837571;
        public static final int chat_takepic_selector = 2130837572;
        public static final int chat_video_call_receive = 2130837573;
        public static final int chat_video_call_selector = 2130837574;
        public static final int chat_video_call_self = 2130837575;
        public static final int chat_video_mask_to = 2130837576;
        public static final int chat_video_selector = 2130837577;
        public static final int chat_voice_call_receive = 2130837578;
        public static final int chat_voice_call_selector = 2130837579;
        public static final int chat_voice_call_self = 2130837580;
        public static final int chatfrom_bg = 2130837581;
        public static final int chatfrom_bg_focused = 2130837582;
        public static final int chatfrom_bg_normal = 2130837583;
        public static final int chatfrom_voice_playing = 2130837584;
        public static final int chatfrom_voice_playing_f1 = 2130837585;
        public static final int chatfrom_voice_playing_f2 = 2130837586;
        public static final int chatfrom_voice_playing_f3 = 2130837587;
        public static final int chatting_setmode_keyboard_btn = 2130837588;
        public static final int chatting_setmode_voice_btn = 2130837589;
        public static final int chatto_bg = 2130837590;
        public static final int chatto_bg_focused = 2130837591;
        public static final int chatto_bg_normal = 2130837592;
        public static final int chatto_voice_playing = 2130837593;
        public static final int chatto_voice_playing_f1 = 2130837594;
        public static final int chatto_voice_playing_f2 = 2130837595;
        public static final int chatto_voice_playing_f3 = 2130837596;
        public static final int checkbox_bg_selector = 2130837597;
        public static final int checkbox_style = 2130837598;
        public static final int click_false = 2130837599;
        public static final int click_true = 2130837600;
        public static final int common_tab_bg = 2130837601;
        public static final int cut_out = 2130837602;
        public static final int cut_out_click = 2130837603;
        public static final int default_image = 2130837604;
        public static final int dialog_workoout_chang_img = 2130837605;
        public static final int dialog_workout_biankuang = 2130837606;
        public static final int dialog_workout_btn_biankuang = 2130837607;
        public static final int doc_round = 2130837608;
        public static final int doc_round_w = 2130837609;
        public static final int dot_blur = 2130837610;
        public static final int dot_focus = 2130837611;
        public static final int dx_checkbox_off = 2130837612;
        public static final int dx_checkbox_on = 2130837613;
        /**
         * The ee_ ids follow text order, not number order: ee_1 is 2130837614, ee_10 is 2130837615
         * and ee_2 is 2130837625. The id for ee_n cannot be found by adding n to a base value.
         */
        public static final int ee_1 = 2130837614;
        public static final int ee_10 = 2130837615;
        public static final int ee_11 = 2130837616;
        public static final int ee_12 = 2130837617;
        public static final int ee_13 = 2130837618;
        public static final int ee_14 = 2130837619;
        public static final int ee_15 = 2130837620;
        public static final int ee_16 = 2130837621;
        public static final int ee_17 = 2130837622;
        public static final int ee_18 = 2130837623;
        public static final int ee_19 = 2130837624;
        public static final int ee_2 = 2130837625;
        public static final int ee_20 = 2130837626;
        public static final int ee_21 = 2130837627;
        public static final int ee_22 = 2130837628;
        public static final int ee_23 = 2130837629;
        public static final int ee_24 = 2130837630;
        public static final int ee_25 = 2130837631;
        public static final int ee_26 = 2130837632;
        public static final int ee_27 = 2130837633;
        public static final int ee_28 = 2130837634;
        public static final int ee_29 = 2130837635;
        public static final int ee_3 = 2130837636;
        public static final int ee_30 = 2130837637;
        public static final int ee_31 = 2130837638;
        public static final int ee_32 = 2130837639;
        public static final int ee_33 = 2130837640;
        public static final int ee_34 = 2130837641;
        public static final int ee_35 = 2130837642;
        public static final int ee_4 = 2130837643;
        public static final int ee_5 = 2130837644;
        public static final int ee_6 = 2130837645;
        public static final int ee_7 = 2130837646;
        public static final int ee_8 = 2130837647;
        public static final int ee_9 = 2130837648;
        /**
         * ee_delete follows ee_9 directly (2130837648 then 2130837649), so a range check ending at
         * ee_9 excludes it.
         */
        public static final int ee_delete = 2130837649;
        public static final int empty_photo = 2130837650;
        public static final int find_btn_n_shape = 2130837651;
        public static final int find_btn_s_shape = 2130837652;
        public static final int gridview_line = 2130837653;
        public static final int group_icon = 2130837654;
        public static final int groups_icon = 2130837655;
        public static final int guanggao_btn_selector = 2130837656;
        public static final int hb_drag_view_ld_shape = 2130837657;
        public static final int hb_massage_draw_motor2_bg_shape = 2130837658;
        public static final int hb_massage_draw_motor3_bg_shape = 2130837659;
        public static final int hb_seek_bar_bitmap_style = 2130837660;
        public static final int hb_seek_bar_btn_style = 2130837661;
        public static final int hb_seek_bar_color_style = 2130837662;
        public static final int hb_selector_activity_tab_bg = 2130837663;
        public static final int hb_selector_activity_tab_item_feel = 2130837664;
        public static final int hb_selector_activity_tab_item_interaction = 2130837665;
        public static final int hb_selector_activity_tab_item_massage = 2130837666;
        public static final int hb_selector_activity_tab_item_mine = 2130837667;
        public static final int hb_selector_activity_tab_item_statistic = 2130837668;
        public static final int hb_selector_activity_tab_text_color = 2130837669;
        public static final int hb_selector_activity_title_bar_back = 2130837670;
        public static final int hb_selector_massage_custom_list_btn = 2130837671;
        public static final int hb_selector_massage_draw_experience_btn_gb = 2130837672;
        public static final int hb_selector_massage_draw_experience_btn_gray_gb = 2130837673;
        public static final int hb_selector_massage_draw_experience_btn_text = 2130837674;
        public static final int hb_selector_massage_draw_motor_1 = 2130837675;
        public static final int hb_selector_massage_draw_motor_2 = 2130837676;
        public static final int hb_selector_massage_draw_motor_3 = 2130837677;
        public static final int hb_selector_massage_model_add = 2130837678;
        public static final int hb_selector_massage_model_draw_name_close = 2130837679;
        public static final int hb_selector_massage_play_btn_bg = 2130837680;
        public static final int hb_selector_massage_play_btn_bg_list = 2130837681;
        public static final int hb_selector_massage_play_btn_bomb = 2130837682;
        public static final int hb_selector_massage_play_btn_climax = 2130837683;
        public static final int hb_selector_massage_play_btn_list = 2130837684;
        public static final int hb_selector_massage_play_btn_orgasm = 2130837685;
        public static final int hb_selector_massage_play_btn_playmodel = 2130837686;
        public static final int hb_selector_massage_play_btn_text = 2130837687;
        public static final int hb_selector_massage_play_btn_text_color = 2130837688;
        /**
         * The double underscore in hb_selector_music__btn_incrent is part of the resource name and
         * must stay as written.
         */
        public static final int hb_selector_music__btn_incrent = 2130837689;
        public static final int hb_selector_music_btn_bg = 2130837690;
        public static final int hb_selector_music_btn_low = 2130837691;
        public static final int hb_selector_music_play_btn_text_color = 2130837692;
        public static final int hb_selector_orientation_btn_image1 = 2130837693;
        public static final int hb_selector_orientation_btn_image2 = 2130837694;
        public static final int hb_selector_orientation_btn_image3 = 2130837695;
        public static final int hb_selector_orientation_btn_image4 = 2130837696;
        public static final int hb_selector_statistic_chart_date_day_bg = 2130837697;
        public static final int hb_selector_statistic_chart_date_month_bg = 2130837698;
        public static final int hb_selector_statistic_chart_date_next_bg = 2130837699;
        public static final int hb_selector_statistic_chart_date_previous_bg = 2130837700;
        public static final int hb_selector_statistic_chart_date_text_color = 2130837701;
        public static final int hb_selector_statistic_chart_date_week_bg = 2130837702;
        public static final int hb_selector_statistic_chart_use_text_color = 2130837703;
        public static final int hb_selector_statistics_next = 2130837704;
        public static final int hb_selector_statistics_previous = 2130837705;
        public static final int hb_selector_title_bar_change_btn = 2130837706;
        public static final int hb_style_massage_intensity_seek_bar_bg = 2130837707;
        public static final int hb_style_massage_intensity_seek_bar_thumb = 2130837708;
        public static final int ic_page_indicator = 2130837709;
        public static final int ic_page_indicator_focused = 2130837710;
        public static final int icon_mute_normal = 2130837711;
        public static final int icon_mute_normal_click = 2130837712;
        public static final int icon_mute_on = 2130837713;
        public static final int icon_speaker_normal = 2130837714;
        public static final int icon_speaker_normal_click = 2130837715;
        public static final int icon_speaker_on = 2130837716;
        public static final int icon_speaker_selector = 2130837717;
        public static final int input_bar_bg_active = 2130837718;
        public static final int input_bar_bg_normal = 2130837719;
        public static final int iv_mute_seletor = 2130837720;
        public static final int kx_power_progressbar = 2130837721;
        public static final int list_img = 2130837722;
        public static final int loading_anim = 2130837723;
        public static final int location_msg = 2130837724;
        /**
         * login_btn__zhucen_shape and login_btn__zhuces_shape differ only in the character before
         * _shape. Each refers to its own drawable.
         */
        public static final int login_btn__zhucen_shape = 2130837725;
        public static final int login_btn__zhuces_shape = 2130837726;
        public static final int login_btn_n_shape = 2130837727;
        public static final int login_btn_s_shape = 2130837728;
        public static final int login_ed_shape = 2130837729;
        public static final int login_out_selector = 2130837730;
        public static final int login_user_shape = 2130837731;
        public static final int mall_item_shape = 2130837732;
        public static final int massage_bomb_dialog_bg = 2130837733;
        public static final int massage_bomb_dialog_content_bg = 2130837734;
        public static final int massage_bomb_dialog_last_item_bg = 2130837735;
        public static final int massage_bomb_dialog_title_bg = 2130837736;
        public static final int menu_msg_text_color = 2130837737;
        public static final int message_voice_dialog_top_bg = 2130837738;
        public static final int message_voice_shake_dialog_bg = 2130837739;
        public static final int mini_avatar_shadow = 2130837740;
        public static final int mm_listitem = 2130837741;
        public static final int mm_listitem_disable = 2130837742;
        public static final int mm_listitem_grey = 2130837743;
        public static final int mm_listitem_grey_normal = 2130837744;
        public static final int mm_listitem_pressed = 2130837745;
        public static final int mm_listitem_simple = 2130837746;
        public static final int msg_state_fail_resend = 2130837747;
        public static final int msg_state_fail_resend_pressed = 2130837748;
        public static final int msg_state_failed_resend = 2130837749;
        public static final int photogrid_list_selector = 2130837750;
        public static final int play = 2130837751;
        public static final int play_click = 2130837752;
        public static final int player_seekbar_style = 2130837753;
        public static final int power_bar_color_style = 2130837754;
        public static final int power_progressbar = 2130837755;
        public static final int protect_button_item_bg = 2130837756;
        public static final int recording_hint_bg = 2130837757;
        public static final int recording_text_hint_bg = 2130837758;
        public static final int register_choose_sex_m = 2130837759;
        public static final int register_choose_sex_w = 2130837760;
        public static final int report_btn_commite_color = 2130837761;
        public static final int roominfo_add_btn = 2130837762;
        public static final int roominfo_add_btn_normal = 2130837763;
        public static final int roominfo_add_btn_pressed = 2130837764;
        /**
         * The trailing underscore in search_bg_ is part of the resource name. Removing it breaks
         * the match with the drawable of that name.
         */
        public static final int search_bg_ = 2130837765;
        public static final int search_clear = 2130837766;
        public static final int search_friends_popups_bg = 2130837767;
        public static final int seekbar_horizontal = 2130837768;
        public static final int selector_music_bg = 2130837769;
        public static final int selector_music_btn = 2130837770;
        public static final int selector_orientation_bg = 2130837771;
        public static final int selector_pickerview_btn = 2130837772;
        public static final int sending_mode_shape = 2130837773;
        public static final int setting_item_bg = 2130837774;
        public static final int shadow_left = 2130837775;
        public static final int shake_umeng_socialize_close = 2130837776;
        public static final int shake_umeng_socialize_close_button_style = 2130837777;
        public static final int shake_umeng_socialize_close_pressed = 2130837778;
        public static final int shake_umeng_socialize_edittext_corner = 2130837779;
        public static final int shake_umeng_socialize_imgview_border = 2130837780;
        public static final int shake_umeng_socialize_preview_edit_corners_style = 2130837781;
        public static final int shake_umeng_socialize_shake_layout_corner = 2130837782;
        public static final int shake_umeng_socialize_share_btn_style = 2130837783;
        public static final int shang_cheng_pic_1_12 = 2130837784;
        public static final int shape_alert_dialog_bg = 2130837785;
        public static final int shape_gray_stroke = 2130837786;
        public static final int shape_gray_stroke_pre = 2130837787;
        public static final int shape_red = 2130837788;
        public static final int shape_red_pre = 2130837789;
        public static final int show_head_toast_bg = 2130837790;
        public static final int sidebar_background_pressed = 2130837791;
        public static final int signin_local_gallry = 2130837792;
        public static final int slidetab_bg_press = 2130837793;
        public static final int timestampe_bg = 2130837794;
        public static final int title_function_bg = 2130837795;
        public static final int type_select_btn = 2130837796;
        public static final int umeng_socialize_action_back = 2130837797;
        public static final int umeng_socialize_action_back_normal = 2130837798;
        public static final int umeng_socialize_action_back_selected = 2130837799;
        public static final int umeng_socialize_action_like = 2130837800;
        public static final int umeng_socialize_action_personal_icon = 2130837801;
        public static final int umeng_socialize_action_personal_normal = 2130837802;
        public static final int umeng_socialize_action_personal_selected = 2130837803;
        public static final int umeng_socialize_action_share_icon = 2130837804;
        public static final int umeng_socialize_action_share_normal = 2130837805;
        public static final int umeng_socialize_action_share_selected = 2130837806;
        public static final int umeng_socialize_action_unlike = 2130837807;
        public static final int umeng_socialize_actionbar_bg = 2130837808;
        public static final int umeng_socialize_at_button = 2130837809;
        public static final int umeng_socialize_at_normal = 2130837810;
        public static final int umeng_socialize_at_selected = 2130837811;
        public static final int umeng_socialize_bind_bg = 2130837812;
        public static final int umeng_socialize_button_blue = 2130837813;
        public static final int umeng_socialize_button_grey = 2130837814;
        public static final int umeng_socialize_button_grey_blue = 2130837815;
        public static final int umeng_socialize_button_login = 2130837816;
        public static final int umeng_socialize_button_login_normal = 2130837817;
        public static final int umeng_socialize_button_login_pressed = 2130837818;
        public static final int umeng_socialize_button_red = 2130837819;
        public static final int umeng_socialize_button_red_blue = 2130837820;
        public static final int umeng_socialize_button_white = 2130837821;
        public static final int umeng_socialize_button_white_blue = 2130837822;
        public static final int umeng_socialize_checked = 2130837823;
        public static final int umeng_socialize_comment_bg = 2130837824;
        public static final int umeng_socialize_comment_icon = 2130837825;
        public static final int umeng_socialize_comment_item_bg_shape = 2130837826;
        public static final int umeng_socialize_comment_normal = 2130837827;
        public static final int umeng_socialize_comment_selected = 2130837828;
        public static final int umeng_socialize_commnet_header_bg = 2130837829;
        public static final int umeng_socialize_default_avatar = 2130837830;
        public static final int umeng_socialize_divider_line = 2130837831;
        public static final int umeng_socialize_douban_off = 2130837832;
        public static final int umeng_socialize_douban_on = 2130837833;
        public static final int umeng_socialize_evernote = 2130837834;
        public static final int umeng_socialize_evernote_gray = 2130837835;
        public static final int umeng_socialize_facebook = 2130837836;
        public static final int umeng_socialize_facebook_close = 2130837837;
        public static final int umeng_socialize_facebook_off = 2130837838;
        public static final int umeng_socialize_fetch_image = 2130837839;
        public static final int umeng_socialize_fetch_location_disabled = 2130837840;
        public static final int umeng_socialize_flickr = 2130837841;
        public static final int umeng_socialize_flickr_gray = 2130837842;
        public static final int umeng_socialize_follow_check = 2130837843;
        public static final int umeng_socialize_follow_off = 2130837844;
        public static final int umeng_socialize_follow_on = 2130837845;
        public static final int umeng_socialize_gmail_off = 2130837846;
        public static final int umeng_socialize_gmail_on = 2130837847;
        public static final int umeng_socialize_google = 2130837848;
        public static final int umeng_socialize_instagram_off = 2130837849;
        public static final int umeng_socialize_instagram_on = 2130837850;
        public static final int umeng_socialize_kakao = 2130837851;
        public static final int umeng_socialize_kakao_gray = 2130837852;
        public static final int umeng_socialize_laiwang = 2130837853;
        public static final int umeng_socialize_laiwang_dynamic = 2130837854;
        public static final int umeng_socialize_laiwang_dynamic_gray = 2130837855;
        public static final int umeng_socialize_laiwang_gray = 2130837856;
        public static final int umeng_socialize_light_bar_bg = 2130837857;
        public static final int umeng_socialize_light_bar_bg_pad = 2130837858;
        public static final int umeng_socialize_line = 2130837859;
        public static final int umeng_socialize_line_gray = 2130837860;
        public static final int umeng_socialize_linkedin = 2130837861;
        public static final int umeng_socialize_linkedin_gray = 2130837862;
        public static final int umeng_socialize_location_grey = 2130837863;
        public static final int umeng_socialize_location_ic = 2130837864;
        public static final int umeng_socialize_location_mark = 2130837865;
        public static final int umeng_socialize_location_off = 2130837866;
        public static final int umeng_socialize_location_on = 2130837867;
        public static final int umeng_socialize_nav_bar_bg = 2130837868;
        public static final int umeng_socialize_nav_bar_bg_pad = 2130837869;
        public static final int umeng_socialize_oauth_check = 2130837870;
        public static final int umeng_socialize_oauth_check_off = 2130837871;
    }

    /**
     * Unlike DrawableIds, these values are not consecutive and do not rise in name order. Each one
     * has to be kept exactly as assigned; none can be derived from its neighbours.
     */
    public static final class Id2 {
        /**
         * viewpager_root sits far below its two text views in value (2131689686 against 2131690320
         * and above). Nearness of ids says nothing about nesting in a layout.
         */
        public static final int viewpager_root = 2131689686;
            /**
             * viewpager_tv1 is 2131690321, one above viewpager_tv2 at 2131690320. Code that
             * assumes tv1 comes first by value would swap the two views.
             */
            public static final int viewpager_tv1 = 2131690321;
            public static final int viewpager_tv2 = 2131690320;

        /**
         * voice_relat, voice_tv and voice_img are 2131689882, 2131689884 and 2131689885, which
         * leaves a gap at 2131689883. A value that falls inside a visible run may still belong to
         * no constant here.
         */
        public static final int voice_img = 2131689885;
        public static final int voice_relat = 2131689882;
        public static final int voice_tv = 2131689884;
        public static final int vp_picture = 2131690222;
        /**
         * webView_title (2131689738) is one below webView (2131689739). They are still separate
         * views and must not be swapped.
         */
        public static final int webView = 2131689739;
        public static final int webView_title = 2131689738;
        /**
         * The workout_list_item ids run 2131689743 to 2131689748 in the order time, title,
         * iv_praise, tv_hardnessNum, tv_gnum, tv_impactNum. That order does not match the
         * alphabetical order of the constants.
         */
        public static final int workout_list_item_iv_praise = 2131689745;
        public static final int workout_list_item_tv_gnum = 2131689747;
        public static final int workout_list_item_tv_hardnessNum = 2131689746;
        public static final int workout_list_item_tv_impactNum = 2131689748;
        public static final int workout_list_item_tv_time = 2131689743;
        public static final int workout_list_item_tv_title = 2131689744;
        public static final int year = 2131690234;
        public static final int ysh_middle_relative = 2131690030;
        /**
         * zdy_frag_1 (2131689954) and zdy_frag_01 (2131689955) are separate ids with different
         * values. Likewise zdy_frag_3 (2131689967) and zdy_frag_03 (2131689966). Using one name in
         * place of its twin binds a different view.
         */
        public static final int zdy_frag_01 = 2131689955;
        public static final int zdy_frag_02 = 2131689959;
        public static final int zdy_frag_03 = 2131689966;
        public static final int zdy_frag_1 = 2131689954;
        public static final int zdy_frag_3 = 2131689967;
        /**
         * The zdy_image_n and zdy_relayout_n pairs sit next to each other by value: relayout_1 is
         * 2131689956 and image_1 is 2131689957. Pair 3 is reversed: relayout_3 is 2131689963 and
         * image_3 is 2131689964.
         */
        public static final int zdy_image_1 = 2131689957;
        public static final int zdy_image_2 = 2131689961;
        public static final int zdy_image_3 = 2131689964;
        public static final int zdy_relayout_1 = 2131689956;
        public static final int zdy_relayout_2 = 2131689960;
        public static final int zdy_relayout_3 = 2131689963;}

}
