package com.galledex.hackbuteer;

// Resource id constants for colors, attributes, arrays and animations.
public final class ResourceIds {

    /**
     * Each constant is a 32-bit Android resource id: package in the top byte, resource type in the
     * next byte and entry index in the low 16 bits. Every animation id here shares the upper half
     * 0x7F05. For example, 2131034112 is 0x7F050000, entry 0, and the last, 2131034138, is
     * 0x7F05001A, entry 26. The values must match the packaged resource table; an id that drifts
     * from it resolves to a different animation or fails lookup at runtime.
     */
    public static final class Anim {
        /**
         * Anim entries run contiguously in alphabetical order with no gaps. Inserting a name here
         * without renumbering every later entry would make two names collide or shift meaning.
         */
        public static final int base_slide_remain = 2131034112;
        public static final int base_slide_right_in = 2131034113;
        public static final int base_slide_right_out = 2131034114;
        public static final int hb_fragment_in_from_left = 2131034115;
        public static final int hb_fragment_in_from_right = 2131034116;
        public static final int hb_fragment_music_animation = 2131034117;
        public static final int hb_fragment_out_from_left = 2131034118;
        public static final int hb_fragment_out_from_right = 2131034119;
        public static final int hb_loading_dialog_animation = 2131034120;
        public static final int push_bottom_in = 2131034121;
        public static final int push_bottom_out = 2131034122;
        public static final int shake_umeng_socialize_cycle_5 = 2131034123;
        public static final int shake_umeng_socialize_dlg_alpha = 2131034124;
        public static final int shake_umeng_socialize_dlg_scale = 2131034125;
        public static final int shake_umeng_socialize_edit_anim = 2131034126;
        public static final int shake_umeng_socialize_imageview_rotate = 2131034127;
        public static final int shake_umeng_socialize_scrshot_dlg = 2131034128;
        public static final int slide_in_bottom = 2131034129;
        public static final int slide_out_bottom = 2131034130;
        public static final int umeng_socialize_fade_in = 2131034131;
        public static final int umeng_socialize_fade_out = 2131034132;
        public static final int umeng_socialize_shareboard_animation_in = 2131034133;
        public static final int umeng_socialize_shareboard_animation_out = 2131034134;
        public static final int umeng_socialize_slide_in_from_bottom = 2131034135;
        public static final int umeng_socialize_slide_out_from_bottom = 2131034136;
        public static final int voice_from_icon = 2131034137;
        public static final int voice_to_icon = 2131034138;
    }

    /**
     * Color ids all sit under 0x7F0C. For example, 2131492864 is 0x7F0C0000. Type ids are grouped
     * per class, so a color id can never equal an anim, attr or id value here; mixing classes in a
     * lookup gives a resource-not-found or type mismatch rather than a silent wrong color.
     */
    public static final class Color2 {
        /**
         * These are public static final int fields, so the Java compiler inlines their values into
         * every class that reads them. Changing a number here has no effect on already-compiled
         * callers until they are rebuilt too.
         */
        public static final int activity_about_liner_item_color = 2131492864;
        public static final int activity_back_press = 2131492865;
        public static final int activity_back_pressed = 2131492866;
        public static final int activity_background = 2131492867;
        public static final int activity_edit_headimage_item_textcolor = 2131492868;
        public static final int activity_feedback_contact_way = 2131492869;
        public static final int activity_feedback_contact_way_edit_textcolor = 2131492870;
        public static final int activity_line = 2131492871;
        public static final int activity_music_retry_textcolor = 2131492872;
        public static final int activity_mysetting_item_line = 2131492873;
        public static final int activity_mysetting_item_textcolor = 2131492874;
        public static final int activity_title_background = 2131492875;
        public static final int activity_update_device_cancel = 2131492876;
        public static final int activity_update_device_myprogressbar_textcolor = 2131492877;
        public static final int bgColor_overlay = 2131492878;
        public static final int black_deep = 2131492879;
        public static final int bottom_bar_normal_bg = 2131492880;
        public static final int bottom_text_color_normal = 2131492881;
        public static final int btn_answer_normal = 2131492882;
        public static final int btn_answer_pressed = 2131492883;
        public static final int btn_blue_normal = 2131492884;
        public static final int btn_blue_pressed = 2131492885;
        public static final int btn_gray_normal = 2131492886;
        public static final int btn_gray_pressed = 2131492887;
        public static final int btn_gray_pressed_status = 2131492888;
        public static final int btn_green_noraml = 2131492889;
        public static final int btn_green_pressed = 2131492890;
        public static final int btn_login_normal = 2131492891;
        public static final int btn_login_pressed = 2131492892;
        public static final int btn_logout_normal = 2131492893;
        public static final int btn_logout_pressed = 2131492894;
        public static final int btn_pressed_green_solid = 2131492895;
        public static final int btn_register_normal = 2131492896;
        public static final int btn_register_pressed = 2131492897;
        public static final int btn_white_normal = 2131492898;
        public static final int btn_white_pressed = 2131492899;
        public static final int changsheng_ling = 2131492900;
        public static final int code_btn = 2131492901;
        public static final int common_bg = 2131492902;
        public static final int common_bottom_bar_normal_bg = 2131492903;
        public static final int common_bottom_bar_selected_bg = 2131492904;
        public static final int common_botton_bar_blue = 2131492905;
        public static final int common_red = 2131492906;
        public static final int common_top_bar_blue = 2131492907;
        public static final int connect_dialog_text_textcolor = 2131492908;
        public static final int connect_hackbuteer_dialog_shape = 2131492909;
        public static final int default_text = 2131492910;
        public static final int divider_list = 2131492911;
        public static final int error_item_color = 2131492912;
        public static final int exit_dialog_title_textcolor = 2131492913;
        public static final int fell_title_background = 2131492914;
        public static final int fragment_workout_bottom = 2131492915;
        public static final int fragment_workout_jindutiao = 2131492916;
        public static final int gray = 2131492917;
        public static final int gray2 = 2131492918;
        public static final int gray3 = 2131492919;
        public static final int gray4 = 2131492920;
        public static final int gray5 = 2131492921;
        public static final int gray6 = 2131492922;
        public static final int gray_normal = 2131492923;
        public static final int gray_pressed = 2131492924;
        public static final int grid_state_focused = 2131492925;
        public static final int grid_state_pressed = 2131492926;
        public static final int gridview_item_tv_gray = 2131492927;
        public static final int gridview_item_tv_light = 2131492928;
        public static final int gridview_line = 2131492929;
        public static final int hb_activity_costom_title_text = 2131492930;
        public static final int hb_activity_main_tab_bg_checked_color = 2131492931;
        public static final int hb_activity_main_tab_bg_unchecked_color = 2131492932;
        public static final int hb_activity_main_tab_content_bg_color = 2131492933;
        public static final int hb_activity_main_tab_text_color_normal = 2131492934;
        public static final int hb_activity_main_tab_text_color_select = 2131492935;
        public static final int hb_activity_massage_custom_list_num = 2131492936;
        public static final int hb_activity_title_bar_bg = 2131492937;
        public static final int hb_drag_view_af = 2131492938;
        public static final int hb_drag_view_af_on = 2131492939;
        public static final int hb_drag_view_diy = 2131492940;
        public static final int hb_drag_view_diy_on = 2131492941;
        public static final int hb_drag_view_jq = 2131492942;
        public static final int hb_drag_view_jq_on = 2131492943;
        public static final int hb_drag_view_ld = 2131492944;
        public static final int hb_drag_view_ld_on = 2131492945;
        public static final int hb_drag_view_ly = 2131492946;
        public static final int hb_drag_view_ly_on = 2131492947;
        public static final int hb_drag_view_wr = 2131492948;
        public static final int hb_drag_view_wr_on = 2131492949;
        public static final int hb_fragment_massage_btn_text_gay = 2131492950;
        public static final int hb_fragment_massage_btn_text_pink = 2131492951;
        public static final int hb_fragment_massage_title_bar_color = 2131492952;
        public static final int hb_fragmrnt_mine_item_textcolor = 2131492953;
        public static final int hb_fragmrnt_statistics_item_textcolor = 2131492954;
        public static final int hb_massage_model_draw_motor_curve_1 = 2131492955;
        public static final int hb_massage_model_draw_motor_curve_2 = 2131492956;
        public static final int hb_massage_model_draw_motor_curve_3 = 2131492957;
        public static final int hb_massage_model_list_content_divider_color = 2131492958;
        public static final int hb_massage_model_list_menu_text_normal = 2131492959;
        public static final int hb_massage_model_list_menu_text_select = 2131492960;
        public static final int hb_plugin_title_bar_bg = 2131492961;
        public static final int hb_statistic_chart_bar_bg = 2131492962;
        public static final int hb_statistic_chart_coordinate_scale_text_color = 2131492963;
        public static final int hb_statistic_chart_date_text_color = 2131492964;
        public static final int line = 2131492965;
        public static final int login_background = 2131492966;
        public static final int login_name_title = 2131492967;
        public static final int login_name_write = 2131492968;
        public static final int login_text_color = 2131492969;
        public static final int login_view_color = 2131492970;
        public static final int massage_bomb_dialog_list_divider = 2131492971;
        public static final int massage_bomb_dialog_title_color = 2131492972;
        public static final int massage_bomb_dialog_view_bg = 2131492973;
        public static final int massage_draw_curve_dialog_hint = 2131492974;
        public static final int message_voice_bakground = 2131492975;
        public static final int message_voice_item_line = 2131492976;
        public static final int message_voice_item_text = 2131492977;
        public static final int message_voice_line = 2131492978;
        public static final int music_list_item_artist = 2131492979;
        public static final int music_list_item_name = 2131492980;
        public static final int orange = 2131492981;
        public static final int pic_dialog_bt_textcolor = 2131492982;
        public static final int pic_dialog_text_textcolor = 2131492983;
        public static final int pickerview_bg_topbar = 2131492984;
        public static final int pickerview_timebtn_nor = 2131492985;
        public static final int pickerview_timebtn_pre = 2131492986;
        public static final int pickerview_topbar_title = 2131492987;
        public static final int pickerview_wheelview_textcolor_center = 2131492988;
        public static final int pickerview_wheelview_textcolor_divider = 2131492989;
        public static final int pickerview_wheelview_textcolor_out = 2131492990;
        public static final int plugin_launch_connect_list_line_color = 2131492991;
        public static final int plugin_launch_normal_question = 2131492992;
        public static final int power_red = 2131492993;
        public static final int protect_item_highlight = 2131492994;
        public static final int protect_item_normal = 2131492995;
        public static final int register_bg = 2131492996;
        public static final int selector_item = 2131492997;
        public static final int set_item_highlight = 2131492998;
        public static final int set_item_normal = 2131492999;
        public static final int sex_dialog_line = 2131493000;
        public static final int sex_dialog_text_textcolor = 2131493001;
        public static final int shangcheng = 2131493002;
        public static final int shangcheng_gay = 2131493003;
        public static final int statusbar_bg = 2131493004;
        public static final int subscribe_item_selected_stroke = 2131493005;
        /**
         * This entry breaks the alphabetical run: it holds 2131493031 (0x7F0C00A7), one past
         * zdy_motor3_bg. The neighbors on either side step from ...005 to ...006 without it.
         * Renumbering the colors by position would therefore move this id and clash with another
         * entry.
         */
        public static final int subscribe_item_text_color = 2131493031;
        public static final int subscribe_item_text_color_normal = 2131493006;
        public static final int subscribe_item_text_color_pressed = 2131493007;
        public static final int system_color_transparent = 2131493008;
        public static final int system_color_white = 2131493009;
        public static final int textView_version = 2131493010;
        public static final int top_bar_normal_bg = 2131493011;
        public static final int tv_man = 2131493012;
        public static final int umeng_socialize_color_group = 2131493013;
        public static final int umeng_socialize_comments_bg = 2131493014;
        public static final int umeng_socialize_divider = 2131493015;
        public static final int umeng_socialize_edit_bg = 2131493016;
        public static final int umeng_socialize_grid_divider_line = 2131493017;
        public static final int umeng_socialize_list_item_bgcolor = 2131493018;
        public static final int umeng_socialize_list_item_textcolor = 2131493019;
        public static final int umeng_socialize_text_friends_list = 2131493020;
        public static final int umeng_socialize_text_share_content = 2131493021;
        public static final int umeng_socialize_text_time = 2131493022;
        public static final int umeng_socialize_text_title = 2131493023;
        public static final int umeng_socialize_text_ucenter = 2131493024;
        public static final int umeng_socialize_ucenter_bg = 2131493025;
        public static final int voip_interface_text_color = 2131493026;
        /**
         * The last alphabetical color ends the contiguous block at 2131493030 (0x7F0C00A6), which
         * leaves 0x7F0C00A7 to the out-of-order entry above.
         */
        public static final int ysh_music_bg_main_red = 2131493027;
        public static final int zdy_motor1_bg = 2131493028;
        public static final int zdy_motor2_bg = 2131493029;
        public static final int zdy_motor3_bg = 2131493030;
    }

    /**
     * Attribute ids sit under 0x7F01, starting at 2130771968 (0x7F010000, border_width). Unlike
     * the other classes, their indices follow declaration order, not name order. For example,
     * border_width is entry 0 and border_color is entry 1, while background is entry 2. Sorting
     * these by value therefore does not sort them by name.
     */
    public static final class Attr {
        /**
         * These are ids of attributes, not attribute values. Code passes them to style or
         * attribute lookups and reads the actual color, size or text from the theme or the layout.
         */
        public static final int background = 2130771970;
        public static final int barColor = 2130771988;
        public static final int barLength = 2130771996;
        public static final int barWidth = 2130771995;
        public static final int border_color = 2130771969;
        public static final int border_width = 2130771968;
        public static final int circleColor = 2130771993;
        public static final int color = 2130772003;
        public static final int contentView = 2130772000;
        public static final int contourColor = 2130771997;
        public static final int contourSize = 2130771998;
        public static final int delayMillis = 2130771992;
        public static final int duration = 2130772006;
        public static final int headerView = 2130771999;
        public static final int isHeaderParallax = 2130772002;
        public static final int layout_heightPercent = 2130771972;
        public static final int layout_marginBottomPercent = 2130771977;
        public static final int layout_marginEndPercent = 2130771979;
        public static final int layout_marginLeftPercent = 2130771974;
        public static final int layout_marginPercent = 2130771973;
        public static final int layout_marginRightPercent = 2130771976;
        public static final int layout_marginStartPercent = 2130771978;
        public static final int layout_marginTopPercent = 2130771975;
        public static final int layout_widthPercent = 2130771971;
        /**
         * The pickerview_ attributes take a contiguous block from 0x7F010010 to 0x7F010014. Code
         * that indexes a styleable array by offset from the first id depends on that order staying
         * unbroken.
         */
        public static final int pickerview_dividerColor = 2130771984;
        public static final int pickerview_gravity = 2130771980;
        public static final int pickerview_textColorCenter = 2130771983;
        public static final int pickerview_textColorOut = 2130771982;
        public static final int pickerview_textSize = 2130771981;
        /**
         * radius and radius_ are two distinct attributes with different ids (2130771994 and
         * 2130772005). Treating the trailing underscore as a typo and merging the names would
         * redirect one of them.
         */
        public static final int radius = 2130771994;
        public static final int radius_ = 2130772005;
        public static final int rimColor = 2130771989;
        public static final int rimWidth = 2130771990;
        public static final int rippleNums = 2130772007;
        /**
         * The riv_ attributes run from 0x7F010019 to 0x7F010024 without a gap, but the declaration
         * is alphabetical while the numbers are not. For example, riv_border_width (0x7F01001E)
         * sits below riv_border_color (0x7F01001F).
         */
        public static final int riv_border_color = 2130772015;
        public static final int riv_border_width = 2130772014;
        public static final int riv_corner_radius = 2130772009;
        public static final int riv_corner_radius_bottom_left = 2130772012;
        public static final int riv_corner_radius_bottom_right = 2130772013;
        public static final int riv_corner_radius_top_left = 2130772010;
        public static final int riv_corner_radius_top_right = 2130772011;
        public static final int riv_mutate_background = 2130772016;
        public static final int riv_oval = 2130772017;
        public static final int riv_tile_mode = 2130772018;
        public static final int riv_tile_mode_x = 2130772019;
        public static final int riv_tile_mode_y = 2130772020;
        public static final int scale = 2130772008;
        public static final int spinSpeed = 2130771991;
        public static final int strokeWidth = 2130772004;
        public static final int text = 2130771985;
        public static final int textColor = 2130771986;
        public static final int textSize = 2130771987;
        public static final int zoomView = 2130772001;
    }

    /**
     * View ids live under 0x7F08, starting at 2131230720 (0x7F080000) and running to 0x7F080004.
     * They identify views in inflated layouts; an id with no matching view in the current layout
     * yields no view from a lookup, so callers must handle that case.
     */
    public static final class Id {
        /**
         * These five ids are contiguous and alphabetical. Adding a view id means assigning the
         * next free entry, 0x7F080005, and not reusing an existing number.
         */
        public static final int massage_bomb_dialog_items = 2131230720;
        public static final int massage_mode_list_class = 2131230721;
        public static final int modename = 2131230722;
        public static final int statistic_chart_show_day = 2131230723;
        public static final int statistic_chart_show_week = 2131230724;
    }
}
