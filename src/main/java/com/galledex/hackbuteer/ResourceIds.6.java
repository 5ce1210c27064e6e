package com.galledex.hackbuteer;

/**
 * Resource id constants; the nested Id2 class holds view id constants.
 */
public final class ResourceIds {

    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant.
     * Java copies the number into each class compiled against it. Changing a value here only takes
     * effect in callers after they are recompiled too.
     */
    public static final class Id2 {
        /**
         * Each value is only an integer key. Nothing in this file ties it to a view, so a wrong
         * number still compiles and only fails where it is looked up.
         */
        public static final int contentBtnLayout = 2131690398;
        public static final int contentEdit = 2131690406;
        public static final int contentLayout = 2131690397;
        /**
         * Fields are in name order, not value order. A new field can go anywhere, but its value
         * must not repeat one already used here.
         */
        public static final int contentPager = 2131689666;
        public static final int content_container = 2131690169;
        public static final int content_view_image = 2131690537;
        public static final int content_view_progress = 2131690539;
        public static final int content_view_text1 = 2131690538;
        public static final int cur_dot = 2131689668;
        public static final int day = 2131690236;
        public static final int delete_contact = 2131690540;
        public static final int delete_conversation = 2131690544;
        public static final int delete_message = 2131690545;
        public static final int device_image = 2131690407;
        public static final int device_img = 2131689517;
        public static final int device_item_img = 2131689818;
        public static final int device_name_text = 2131689819;
        public static final int device_tv = 2131690408;
        public static final int dialog_changeImg_btn_close = 2131689825;
        public static final int dialog_changeImg_btn_default = 2131689824;
        public static final int dialog_changeImg_btn_photo = 2131689823;
        public static final int dialog_changeImg_btn_take_photo = 2131689826;
        public static final int dialog_delet = 2131689827;
        public static final int dialog_view = 2131690149;
        public static final int dialog_workout_btn = 2131689835;
        public static final int dialog_workout_iv_praise = 2131689830;
        public static final int dialog_workout_tv_gNum = 2131689833;
        public static final int dialog_workout_tv_impactNum = 2131689834;
        public static final int dialog_workout_tv_praise = 2131689831;
        public static final int dialog_workout_tv_strengthNum = 2131689832;
        public static final int dotLayout = 2131690174;
        public static final int dot_contain = 2131689667;
        public static final int dot_layout = 2131690224;
        public static final int edit = 2131689754;
        public static final int edit_content = 2131689582;
        public static final int edit_note = 2131689497;
        public static final int edit_word_tv = 2131689583;
        public static final int edittext_layout = 2131689526;
        public static final int email = 2131689590;
        public static final int email_text = 2131689678;
        public static final int empty_cart_view = 2131689478;
        public static final int et_sendmessage = 2131689527;
        public static final int exit_dialog = 2131689836;
        public static final int exit_dialog_cancel = 2131689839;
        public static final int exit_dialog_commit = 2131689838;
        public static final int exit_dialog_title = 2131689837;
        /**
         * The spelling of this name is part of the identifier callers use. Renaming the field
         * breaks every reference to it.
         */
        public static final int firend_listview = 2131689500;
        public static final int floating_header = 2131689594;
        public static final int fragmen_chat_rbtn_friends = 2131690021;
        public static final int fragmen_chat_rbtn_message = 2131690020;
        public static final int fragmen_chat_rg = 2131690019;
        public static final int fragmen_fell_rbtn_movie = 2131690063;
        public static final int fragmen_fell_rbtn_music = 2131690064;
        public static final int fragmen_fell_rg = 2131690062;
        public static final int fragment_fell_power = 2131690061;
        public static final int fragment_music_iv_avatar = 2131689904;
        public static final int fragment_music_layout_bottom = 2131689902;
        public static final int fragment_music_layout_top = 2131689903;
        public static final int fragment_statistics_ccnum_chaoyue = 2131690043;
        public static final int fragment_statistics_ccnum_pinjia = 2131690042;
        public static final int fragment_statistics_ccnum_total = 2131690041;
        public static final int fragment_statistics_chijiuli_chaoyue = 2131690048;
        public static final int fragment_statistics_chijiuli_pinjia = 2131690047;
        public static final int fragment_statistics_chijiuli_total = 2131690046;
        public static final int fragment_statistics_chongjili_chaoyue = 2131690053;
        public static final int fragment_statistics_chongjili_pinjia = 2131690052;
        public static final int fragment_statistics_chongjili_total = 2131690051;
        public static final int fragment_statistics_g_chaoyue = 2131690058;
        public static final int fragment_statistics_g_pinjia = 2131690057;
        public static final int fragment_statistics_g_total = 2131690056;
        public static final int fragment_statistics_gcnum_avrg = 2131690135;
        public static final int fragment_statistics_gcnum_total = 2131690134;
        public static final int fragment_statistics_timenum_avrg = 2131690133;
        public static final int fragment_statistics_timenum_total = 2131690132;
        public static final int fragment_statistics_usetime_avrg = 2131690131;
        public static final int fragment_statistics_usetime_total = 2131690130;
        public static final int fragment_workout_btn_changeImg = 2131690140;
        public static final int fragment_workout_btn_course = 2131690136;
        public static final int fragment_workout_btn_time = 2131690141;
        public static final int fragment_workout_layout_bg = 2131690137;
        public static final int fragment_workout_spring_progress_view = 2131690142;
        public static final int fragment_workout_tv_addG = 2131690144;
        public static final int fragment_workout_tv_addImpact = 2131690145;
        public static final int fragment_workout_tv_addStrength = 2131690143;
        public static final int fragment_workout_tv_gNum = 2131690147;
        public static final int fragment_workout_tv_impactNum = 2131690148;
        public static final int fragment_workout_tv_strengthNum = 2131690146;
        public static final int fragment_workout_tv_timer = 2131690138;
        public static final int fragment_workout_tv_title = 2131690139;
        /**
         * The fragmrnt_ prefix is used the same way by all fields that carry it. Renaming one
         * without the others splits a group that is otherwise named alike.
         */
        public static final int fragmrnt_mine_deviceid = 2131689870;
        public static final int fragmrnt_mine_deviceid_layout = 2131689868;
        public static final int fragmrnt_mine_deviceid_layout_deviceid = 2131689869;
        public static final int fragmrnt_mine_devicename_layout = 2131689866;
        public static final int fragmrnt_mine_headImage_main = 2131689846;
        public static final int fragmrnt_mine_headimage_commit_bt = 2131689848;
        public static final int fragmrnt_mine_name_devicename = 2131689867;
        public static final int fragmrnt_mine_user_name = 2131689852;
        public static final int fragmrnt_mine_user_name_layout = 2131689851;
        public static final int friend_avatar = 2131689920;
        public static final int friend_avatar_frame = 2131689919;
        public static final int g_num_rela = 2131689811;
        public static final int g_num_tv = 2131689812;
        public static final int getcode_btn = 2131689510;
        /**
         * gridView and gridview (the next field) are separate constants with different values. A
         * change in capital letters picks the other key.
         */
        public static final int gridView = 2131690152;
        public static final int gridview = 2131689840;
        public static final int half_textview = 2131690396;
        public static final int hang_up = 2131689728;
        public static final int has_friends_ed = 2131689922;
        public static final int have_no_message = 2131689662;
        public static final int hb_activity_main_content = 2131689925;
        public static final int hb_activity_massage_custom_list_add_btn = 2131689944;
        public static final int hb_activity_massage_custom_list_add_hint = 2131689943;
        public static final int hb_activity_massage_custom_list_add_layout = 2131689941;
        public static final int hb_activity_massage_custom_list_add_text = 2131689942;
        public static final int hb_activity_massage_custom_list_back = 2131689939;
        public static final int hb_activity_massage_custom_list_edit = 2131689940;
        public static final int hb_activity_massage_custom_list_item_edit = 2131689948;
        public static final int hb_activity_massage_custom_list_item_play_icon = 2131689946;
        public static final int hb_activity_massage_custom_list_item_title = 2131689947;
        public static final int hb_activity_massage_custom_list_view = 2131689945;
        public static final int hb_activity_massage_draw_curve_back = 2131689949;
        public static final int hb_activity_massage_draw_curve_dialog_close = 2131689983;
        public static final int hb_activity_massage_draw_curve_dialog_name = 2131689980;
        public static final int hb_activity_massage_draw_curve_dialog_sure = 2131689981;
        public static final int hb_activity_massage_draw_curve_dialog_sure_hint = 2131689982;
        /**
         * The draw_btn and draw_view numbers run from 1 to 3 in name, but their values fall as the
         * number rises. For example, btn_1 is 2131689975 and btn_3 is 2131689969. Code that
         * reaches one by adding to another must not assume the values follow the name order.
         */
        public static final int hb_activity_massage_draw_curve_draw_btn_1 = 2131689975;
        public static final int hb_activity_massage_draw_curve_draw_btn_2 = 2131689972;
        public static final int hb_activity_massage_draw_curve_draw_btn_3 = 2131689969;
        public static final int hb_activity_massage_draw_curve_draw_view_1 = 2131689976;
        public static final int hb_activity_massage_draw_curve_draw_view_2 = 2131689973;
        /**
         * Each draw_view value is one above the draw_btn value with the same number. For example,
         * btn_3 is 2131689969 and view_3 is 2131689970. Nothing in the language enforces this, so
         * it holds only while both fields keep their current values.
         */
        public static final int hb_activity_massage_draw_curve_draw_view_3 = 2131689970;
        public static final int hb_activity_massage_draw_curve_list = 2131689951;
        public static final int hb_activity_massage_draw_curve_save = 2131689979;
        public static final int hb_activity_massage_draw_curve_scroll_view = 2131689952;
        public static final int hb_activity_massage_model_add_btn = 2131689986;
        public static final int hb_activity_massage_model_list_back = 2131689984;
        public static final int hb_activity_massage_model_list_content = 2131689988;
        public static final int hb_activity_massage_model_list_content_btn_change = 2131689990;
        public static final int hb_activity_massage_model_list_content_btn_select = 2131689991;
        public static final int hb_activity_massage_model_list_content_title = 2131689989;
        public static final int hb_activity_massage_model_list_menu = 2131689987;
        public static final int hb_activity_massage_model_list_menu_item_text = 2131689992;
        public static final int hb_activity_massage_orgasm_rocket_cloud = 2131689995;
        public static final int hb_activity_massage_orgasm_rocket_rocket = 2131689993;
        public static final int hb_activity_massage_orgasm_rocket_wake = 2131689994;
        public static final int hb_activity_statistic_chart_back = 2131689996;
        public static final int hb_activity_statistic_chart_cc_num2 = 2131690015;
        public static final int hb_activity_statistic_chart_gnum = 2131690011;
        public static final int hb_activity_statistic_chart_gnum2 = 2131690016;
        public static final int hb_activity_statistic_chart_select_date_btn_day = 2131689998;
        public static final int hb_activity_statistic_chart_select_date_btn_month = 2131690000;
        public static final int hb_activity_statistic_chart_select_date_btn_week = 2131689999;
        public static final int hb_activity_statistic_chart_select_date_group = 2131689997;
        public static final int hb_activity_statistic_chart_select_date_next = 2131690003;
        public static final int hb_activity_statistic_chart_select_date_previous = 2131690001;
        public static final int hb_activity_statistic_chart_select_date_text = 2131690002;
        public static final int hb_activity_statistic_chart_use_num = 2131690009;
        public static final int hb_activity_statistic_chart_use_orgasm = 2131690010;
        public static final int hb_activity_statistic_chart_use_time = 2131690007;
        public static final int hb_activity_statistic_chart_use_time1 = 2131690006;
        public static final int hb_activity_statistic_chart_use_time2 = 2131690008;
        public static final int hb_activity_statistic_chart_usetime2 = 2131690014;
        public static final int hb_activity_statistic_chart_view = 2131690004;
        public static final int hb_activity_statistic_chongjili = 2131690012;
        public static final int hb_activity_statistic_chongjili2 = 2131690017;
        public static final int hb_chat_content = 2131690023;
        public static final int hb_feel_content = 2131690065;
        public static final int hb_fragment__statistics_good_dis = 2131690129;
        public static final int hb_fragment__statistics_good_img = 2131690127;
        public static final int hb_fragment__statistics_good_text = 2131690128;
        public static final int hb_fragment__statistics_kilocalorie_about = 2131690125;
        public static final int hb_fragment__statistics_kilocalorie_dis = 2131690126;
        public static final int hb_fragment__statistics_kilocalorie_img = 2131690123;
        public static final int hb_fragment_fell_title_bar = 2131689636;
        public static final int hb_fragment_massage_grid_view = 2131690072;
        public static final int hb_fragment_massage_intensity_down = 2131690074;
        public static final int hb_fragment_massage_intensity_layout = 2131690071;
        public static final int hb_fragment_massage_intensity_seek_bar = 2131690076;
        public static final int hb_fragment_massage_intensity_up = 2131690075;
        public static final int hb_fragment_massage_item_img = 2131690087;
        public static final int hb_fragment_massage_item_text = 2131690088;
        public static final int hb_fragment_massage_play_btn_bomb = 2131690082;
        public static final int hb_fragment_massage_play_btn_bomb_hint = 2131690084;
        public static final int hb_fragment_massage_play_btn_bomb_text = 2131690083;
        public static final int hb_fragment_massage_play_btn_list = 2131690085;
        public static final int hb_fragment_massage_play_btn_list_text = 2131690086;
        public static final int hb_fragment_massage_play_btn_model = 2131690077;
        public static final int hb_fragment_massage_play_btn_model_text = 2131690078;
        public static final int hb_fragment_massage_play_btn_orgasm = 2131690079;
        public static final int hb_fragment_massage_play_btn_orgasm_anim = 2131690080;
        public static final int hb_fragment_massage_play_btn_orgasm_text = 2131690081;
        public static final int hb_fragment_massage_play_btn_s = 2131690073;
        public static final int hb_fragment_massage_power_lay = 2131690060;
        public static final int hb_fragment_massage_title_bar_layout = 2131690070;
        /**
         * This title field uses the massage_title_bar name, but its value sits among the
         * draw_curve fields rather than next to hb_fragment_massage_title_bar_layout. Keep using
         * the value it has; do not fit it to a neighbour.
         */
        public static final int hb_fragment_massage_title_bar_title = 2131689950;
        public static final int hb_fragment_music_iv_player = 2131689905;
        public static final int hb_fragment_music_pusing_image = 2131690272;
        public static final int hb_fragment_rela_top_image = 2131690028;
        public static final int hb_fragment_statistics_record = 2131690029;
        public static final int hb_fragmrnt_mine_about_layout = 2131690099;
        public static final int hb_fragmrnt_mine_audit_layout = 2131690288;
        public static final int hb_fragmrnt_mine_audit_line = 2131690290;
        public static final int hb_fragmrnt_mine_headImage = 2131690090;
        public static final int hb_fragmrnt_mine_headImage_name = 2131690091;
        public static final int hb_fragmrnt_mine_help_layout = 2131690097;
        public static final int hb_fragmrnt_mine_line_about = 2131690303;
        public static final int hb_fragmrnt_mine_line_help = 2131690302;
        public static final int hb_fragmrnt_mine_line_setting = 2131690291;
        public static final int hb_fragmrnt_mine_line_shake = 2131690294;
        public static final int hb_fragmrnt_mine_line_shop = 2131690301;
        public static final int hb_fragmrnt_mine_line_statics = 2131690287;
        public static final int hb_fragmrnt_mine_line_work_record = 2131690300;
        public static final int hb_fragmrnt_mine_name_layout = 2131690089;
        public static final int hb_fragmrnt_mine_setting_layout = 2131690101;
        public static final int hb_fragmrnt_mine_shake_layout = 2131690292;
        public static final int hb_fragmrnt_mine_shop_layout = 2131690095;
        public static final int hb_fragmrnt_mine_shop_layout_view = 2131690094;
        public static final int hb_fragmrnt_mine_statistics_layout = 2131690092;
        public static final int hb_fragmrnt_mine_work_layout = 2131690295;
        public static final int hb_fragmrnt_mine_work_record_layout = 2131690298;
        public static final int hb_fragmrnt_mine_wrokout_line = 2131690297;
        public static final int hb_fragmrnt_orientation_image = 2131690107;
        public static final int hb_fragmrnt_orientation_probar = 2131690109;
        public static final int hb_fragmrnt_orientation_text2 = 2131690108;
        public static final int hb_fragmrnt_statistics_kilocalorie = 2131690124;
        public static final int hb_fragmrnt_statistics_layout__mydata = 2131690038;
        public static final int hb_fragmrnt_statistics_layout_count = 2131690040;
        public static final int hb_fragmrnt_statistics_layout_g = 2131690055;
        public static final int hb_fragmrnt_statistics_layout_gccount = 2131690050;
        public static final int hb_fragmrnt_statistics_layout_middle = 2131690122;
        public static final int hb_fragmrnt_statistics_layout_time = 2131690045;
        public static final int hb_fragmrnt_statistics_line1 = 2131690037;
        public static final int hb_fragmrnt_statistics_text = 2131690121;
        public static final int hb_fragmrnt_statistics_text_liner = 2131690120;
        public static final int hb_fragmrnt_statistics_title_bar = 2131690027;
        public static final int hb_fragmrnt_statistics_up_image = 2131690119;
        public static final int hb_fragmrnt_statistics_viewpager = 2131690036;
        public static final int hb_fragmrnt_statistics_viewpager_date = 2131690032;
        public static final int hb_fragmrnt_statistics_viewpager_date_next = 2131690035;
        public static final int hb_fragmrnt_statistics_viewpager_date_previous = 2131690033;
        public static final int hb_fragmrnt_statistics_viewpager_date_text = 2131690034;
        public static final int hb_fragmrnt_statistics_viewpager_layout = 2131690031;
        public static final int hb_img_inter = 2131689930;
        public static final int hb_img_massage = 2131689927;
        public static final int hb_img_mine = 2131689937;
        public static final int hb_img_remote = 2131689933;
        public static final int hb_inter = 2131689929;
        public static final int hb_massage = 2131689926;
        public static final int hb_massage_draw_canvas_experience_btn = 2131689977;
        public static final int hb_massage_draw_canvas_experience_btn_suspension = 2131689978;
        public static final int hb_message_voice_content = 2131689642;
        public static final int hb_message_voice_line = 2131689641;
        public static final int hb_mine = 2131689936;
        /**
         * The orientation fields alternate by value: btn1 is 2131690110, name1 is 2131690111, btn2
         * is 2131690112, and so on up to name4 at 2131690117. So name N is always btn N plus one
         * here.
         */
        public static final int hb_orientation_btn1 = 2131690110;
        public static final int hb_orientation_btn2 = 2131690112;
        public static final int hb_orientation_btn3 = 2131690114;
        public static final int hb_orientation_btn4 = 2131690116;
        public static final int hb_orientation_name1 = 2131690111;
        public static final int hb_orientation_name2 = 2131690113;
        public static final int hb_orientation_name3 = 2131690115;
        public static final int hb_orientation_name4 = 2131690117;
        public static final int hb_remote = 2131689932;
        public static final int hb_tv_inter = 2131689931;
        public static final int hb_tv_massage = 2131689928;
        public static final int hb_tv_mine = 2131689938;
        public static final int hb_tv_remote = 2131689935;
        public static final int headImage = 2131690215;
        public static final int head_arrowImageView = 2131690199;
        public static final int head_contentLayout = 2131690198;
        public static final int head_frame = 2131690214;
        public static final int head_img = 2131690389;
        public static final int head_img_frame = 2131690388;
        public static final int head_lastUpdatedTextView = 2131690202;
        public static final int head_progressBar = 2131690200;
        public static final int head_tipsTextView = 2131690201;
        public static final int header = 2131690337;
        public static final int hour = 2131690237;
        public static final int ib_widget_next = 2131690269;
        public static final int ib_widget_play = 2131690268;
        public static final int ib_widget_previous = 2131690267;
        public static final int id_number = 2131690216;
        /**
         * The name ignore_unread is filed under i, but its value sits just below the fragmen_chat
         * fields. Sorting by value and sorting by name give different orders.
         */
        public static final int ignore_unread = 2131690018;
        public static final int image = 2131689696;
        public static final int imageView = 2131689786;
        public static final int imageView2 = 2131689688;
        public static final int image_liner = 2131689771;
        public static final int image_pic1 = 2131689874;
        public static final int image_pic1_voice = 2131689880;
        public static final int image_pic2 = 2131689877;
        public static final int image_pic3 = 2131689895;
        public static final int image_pic4 = 2131689898;
        public static final int image_pic5 = 2131689900;
        public static final int image_video_icon = 2131690067;
        public static final int image_voice_img = 2131689883;
        public static final int imageview3 = 2131689692;
        public static final int img = 2131690150;
        public static final int imgApplyLeft = 2131689757;
        public static final int imgFial = 2131690280;
        public static final int imgHeader = 2131689850;
        public static final int imgOther = 2131690346;
        public static final int imgV = 2131689698;
        public static final int img_man = 2131689677;
        public static final int img_obj = 2131689483;
        public static final int img_won = 2131689676;
        public static final int imgv_top_pic = 2131689953;
        public static final int indicator = 2131689921;
        public static final int interaction_help_text = 2131690157;
        public static final int interaction_help_webview = 2131689605;
        public static final int interaction_video_downloding = 2131690163;
        public static final int interaction_video_dwon_uri = 2131690165;
        public static final int interaction_video_help_back = 2131689604;
        public static final int interaction_video_icon = 2131690158;
        public static final int interaction_video_msg_text = 2131690161;
        public static final int interaction_video_name_text = 2131690160;
        public static final int iv_call_icon = 2131690377;
        public static final int iv_emoticons_checked = 2131689529;
        public static final int iv_emoticons_normal = 2131689528;
        public static final int iv_expression = 2131690349;
        public static final int iv_handsfree = 2131689731;
        public static final int iv_mute = 2131689729;
        public static final int iv_neterror = 2131689784;
        public static final int iv_sendPicture = 2131690368;
        public static final int iv_unread_voice = 2131690381;
        public static final int iv_userhead = 2131690356;
        public static final int iv_voice = 2131690379;
        public static final int iv_widget_image = 2131690258;
        public static final int iv_zoom = 2131690304;
        public static final int keyboard_gridview = 2131690316;
        public static final int labelTip = 2131690315;
        public static final int labelTitle = 2131690308;
        public static final int launch_rela_look = 2131689607;
        public static final int layApplyNotify = 2131689756;
        public static final int layChangePwd = 2131689862;
        public static final int layContent = 2131690378;
        public static final int layEmail = 2131689859;
        public static final int layHeader = 2131689849;
        public static final int layLocatoion = 2131689857;
        public static final int layLocatoion_image_pic = 2131689887;
        public static final int layMassage = 2131689519;
        public static final int layMore = 2131689532;
        public static final int layNickName = 2131689853;
        public static final int layNotify = 2131689890;
        public static final int layNotify_image_pic = 2131689891;
        public static final int layOther = 2131690345;
        public static final int layPlayfull = 2131690255;
        public static final int layRight = 2131689781;
        public static final int laySearch = 2131689759;
        public static final int laySearchFail = 2131689611;
        public static final int laySex = 2131689855;
        public static final int laySignature = 2131689863;
        public static final int laySmart = 2131689876;
        public static final int layVideoSys = 2131690066;
        public static final int lay_call_hang_up = 2131689726;
        public static final int left = 2131689473;
        public static final int lin_other_btns = 2131689776;
        public static final int lineLocation = 2131689889;
        public static final int lineNotify = 2131689893;
        public static final int lineSmart = 2131689879;
        public static final int line_ysh_bottom = 2131690105;
        public static final int line_ysh_top_layout = 2131690276;
        public static final int linear_1 = 2131690005;
        public static final int linear_2 = 2131690013;
        public static final int liner = 2131689695;
        public static final int ling = 2131689690;
        public static final int ling2 = 2131689693;
        /**
         * list, listView and listview are three separate keys with different values. Code that
         * treats them as interchangeable would look up a different entry.
         */
        public static final int list = 2131689503;
        /**
         * listView and listview differ only by letter case. Java names are case-sensitive, so both
         * are legal and both are kept.
         */
        public static final int listView = 2131689665;
        public static final int list_item_layout = 2131690338;
        public static final int listview = 2131689660;
        public static final int listview_interaction = 2131690069;
        public static final int listview_interaction_video = 2131689703;
        public static final int ll_bottom = 2131690334;
        public static final int ll_bottom_container = 2131689724;
        public static final int ll_btn_container = 2131689535;
        public static final int ll_btns = 2131689718;
        public static final int ll_chatcontent = 2131690364;
        public static final int ll_click_area = 2131690371;
        public static final int ll_coming_call = 2131689733;
        public static final int ll_face_container = 2131689533;
        public static final int ll_file_container = 2131690358;
        public static final int ll_group = 2131690353;
        public static final int ll_layout = 2131690365;
        public static final int ll_loading = 2131690369;
        public static final int ll_location = 2131690385;
        public static final int ll_main_content = 2131690327;
        public static final int ll_user = 2131689918;
        public static final int ll_voice_control = 2131689727;
        public static final int loPageTurningPoint = 2131690156;
        /**
         * All values here fall between 2131689473 (left) and 2131690545 (delete_message). A new
         * constant outside this span is still valid Java, but it stands apart from every other
         * entry in the class.
         */
        public static final int loading_lay = 2131690177;
    }
}
