package com.galledex.hackbuteer;

/**
 * Holds Android resource IDs in the packed form 0xPPTTEEEE: package byte, type byte, then a 16-bit
 * entry index. Every value here starts with 0x7f, the package byte the build tools give an app's
 * own resources. These values must match the compiled resource table exactly, so a hand-edited
 * number makes a lookup fail or resolve to a different resource.
 */
public final class ResourceIds {
    /**
     * Every ID in this class has type byte 0x03, so they all belong to one resource type. Entry
     * indexes rise by one per name, from 0xe1 up to 0x217, with no repeats.
     */
    public static final class Drawable2 {
        /**
         * IDs are assigned in sorted-name order, not numeric order. That is why bg1 (0xe2) is
         * followed by bg10 (0xe3), and bg2 only comes at 0xec. Inserting a name means shifting
         * every later value, not appending at the end.
         */
        public static final int hb_massage_draw_show_bg = 0x7f0300e1;

        public static final int hb_massage_draw_show_bg1 = 0x7f0300e2;

        /**
         * The lexical sort puts bg10 through bg18 between bg1 and bg2. Index arithmetic such as
         * "base + n" over these names would pick the wrong image.
         */
        public static final int hb_massage_draw_show_bg10 = 0x7f0300e3;

        public static final int hb_massage_draw_show_bg11 = 0x7f0300e4;

        public static final int hb_massage_draw_show_bg12 = 0x7f0300e5;

        public static final int hb_massage_draw_show_bg13 = 0x7f0300e6;

        public static final int hb_massage_draw_show_bg14 = 0x7f0300e7;

        public static final int hb_massage_draw_show_bg15 = 0x7f0300e8;

        public static final int hb_massage_draw_show_bg16 = 0x7f0300e9;

        public static final int hb_massage_draw_show_bg17 = 0x7f0300ea;

        public static final int hb_massage_draw_show_bg18 = 0x7f0300eb;

        public static final int hb_massage_draw_show_bg2 = 0x7f0300ec;

        public static final int hb_massage_draw_show_bg3 = 0x7f0300ed;

        public static final int hb_massage_draw_show_bg4 = 0x7f0300ee;

        public static final int hb_massage_draw_show_bg5 = 0x7f0300ef;

        public static final int hb_massage_draw_show_bg6 = 0x7f0300f0;

        public static final int hb_massage_draw_show_bg7 = 0x7f0300f1;

        public static final int hb_massage_draw_show_bg8 = 0x7f0300f2;

        public static final int hb_massage_draw_show_bg9 = 0x7f0300f3;

        /**
         * The en_bg set starts a fresh run at 0xf4, directly after bg9 at 0xf3. Its own suffixes
         * sort the same way, so en_bg10 through en_bg12 sit between en_bg1 and en_bg2.
         */
        public static final int hb_massage_draw_show_en_bg = 0x7f0300f4;

        public static final int hb_massage_draw_show_en_bg1 = 0x7f0300f5;

        public static final int hb_massage_draw_show_en_bg10 = 0x7f0300f6;

        public static final int hb_massage_draw_show_en_bg11 = 0x7f0300f7;

        public static final int hb_massage_draw_show_en_bg12 = 0x7f0300f8;

        public static final int hb_massage_draw_show_en_bg2 = 0x7f0300f9;

        public static final int hb_massage_draw_show_en_bg3 = 0x7f0300fa;

        public static final int hb_massage_draw_show_en_bg4 = 0x7f0300fb;

        public static final int hb_massage_draw_show_en_bg5 = 0x7f0300fc;

        public static final int hb_massage_draw_show_en_bg6 = 0x7f0300fd;

        public static final int hb_massage_draw_show_en_bg7 = 0x7f0300fe;

        public static final int hb_massage_draw_show_en_bg8 = 0x7f0300ff;

        public static final int hb_massage_draw_show_en_bg9 = 0x7f030100;

        public static final int hb_massage_draw_show_image = 0x7f030101;

        public static final int hb_massage_list_normal = 0x7f030102;

        public static final int hb_massage_list_select = 0x7f030103;

        public static final int hb_massage_model_list_add_bg_normal = 0x7f030104;

        public static final int hb_massage_model_list_add_bg_select = 0x7f030105;

        public static final int hb_massage_model_list_add_image = 0x7f030106;

        public static final int hb_massage_model_list_content_change = 0x7f030107;

        public static final int hb_massage_model_list_content_play_normal = 0x7f030108;

        /**
         * The play_normal variants run 0x109 through 0x10d, one apart, in suffix order. Here the
         * suffixes are single digits, so lexical and numeric order agree.
         */
        public static final int hb_massage_model_list_content_play_normal2 = 0x7f030109;

        public static final int hb_massage_model_list_content_play_normal3 = 0x7f03010a;

        public static final int hb_massage_model_list_content_play_normal4 = 0x7f03010b;

        public static final int hb_massage_model_list_content_play_normal5 = 0x7f03010c;

        public static final int hb_massage_model_list_content_play_normal6 = 0x7f03010d;

        public static final int hb_massage_model_list_content_play_select = 0x7f03010e;

        public static final int hb_massage_model_list_content_select = 0x7f03010f;

        /**
         * This name and the next one differ only in their last letters. Each keeps its own ID
         * (0x110 and 0x111), so both names refer to separate resources and neither can be dropped
         * as a duplicate.
         */
        public static final int hb_massage_model_list_item_select_lefg = 0x7f030110;

        public static final int hb_massage_model_list_item_select_left = 0x7f030111;

        public static final int hb_massage_model_list_menu_bg = 0x7f030112;

        public static final int hb_massage_model_list_menu_normal = 0x7f030113;

        public static final int hb_massage_model_list_menu_select = 0x7f030114;

        public static final int hb_massage_orgasm_normal = 0x7f030115;

        public static final int hb_massage_orgasm_select = 0x7f030116;

        public static final int hb_massage_play_bg_normal = 0x7f030117;

        public static final int hb_massage_play_bg_select = 0x7f030118;

        public static final int hb_massage_play_circle = 0x7f030119;

        public static final int hb_massage_play_circle_select = 0x7f03011a;

        public static final int hb_massage_play_intensity_bg = 0x7f03011b;

        public static final int hb_massage_play_intensity_btn = 0x7f03011c;

        public static final int hb_massage_play_intensity_down = 0x7f03011d;

        public static final int hb_massage_play_intensity_progress = 0x7f03011e;

        public static final int hb_massage_play_intensity_up = 0x7f03011f;

        public static final int hb_massage_play_one = 0x7f030120;

        public static final int hb_massage_play_orgasm_point = 0x7f030121;

        public static final int hb_massage_play_random = 0x7f030122;

        public static final int hb_seek_bar_background = 0x7f030123;

        public static final int hb_seek_bar_btn_bitmap = 0x7f030124;

        public static final int hb_seek_bar_btn_focused = 0x7f030125;

        public static final int hb_seek_bar_btn_press = 0x7f030126;

        public static final int hb_seek_bar_progress = 0x7f030127;

        public static final int hb_selector_massage_model_draw_name_close_normal = 0x7f030128;

        public static final int hb_selector_massage_model_draw_name_close_press = 0x7f030129;

        public static final int hb_selector_statistics_next_off = 0x7f03012a;

        public static final int hb_selector_statistics_next_on = 0x7f03012b;

        public static final int hb_selector_statistics_prviuos_off = 0x7f03012c;

        public static final int hb_selector_statistics_prviuos_on = 0x7f03012d;

        public static final int hb_statistic_chart_date_day_normal = 0x7f03012e;

        public static final int hb_statistic_chart_date_day_select = 0x7f03012f;

        public static final int hb_statistic_chart_date_month_normal = 0x7f030130;

        public static final int hb_statistic_chart_date_month_select = 0x7f030131;

        public static final int hb_statistic_chart_date_week_normal = 0x7f030132;

        public static final int hb_statistic_chart_date_week_select = 0x7f030133;

        public static final int hb_statistic_chart_select_date_next_normal = 0x7f030134;

        public static final int hb_statistic_chart_select_date_next_press = 0x7f030135;

        public static final int hb_statistic_chart_select_date_previous_normal = 0x7f030136;

        public static final int hb_statistic_chart_select_date_previous_press = 0x7f030137;

        public static final int hb_statistic_chart_use_times_normal = 0x7f030138;

        public static final int hb_statistic_chart_use_times_select = 0x7f030139;

        public static final int hb_title_bar_change_normal = 0x7f03013a;

        public static final int hb_title_bar_change_select = 0x7f03013b;

        /**
         * The names switch from the hb_ prefix to unprefixed ones here, yet numbering continues
         * without a break (0x13b, then 0x13c). Ordering is by the full name across the whole type,
         * not per prefix.
         */
        public static final int help = 0x7f03013c;

        public static final int ic_launcher = 0x7f03013d;

        public static final int icon_account = 0x7f03013e;

        public static final int icon_marka = 0x7f03013f;

        public static final int icon_pwd = 0x7f030140;

        public static final int icon_yc_n = 0x7f030141;

        public static final int icon_yc_s = 0x7f030142;

        public static final int img_appwidget91_playmode_repeat_all = 0x7f030143;

        public static final int img_appwidget91_playmode_repeat_current = 0x7f030144;

        public static final int img_appwidget91_playmode_shuffle = 0x7f030145;

        public static final int interaction_arrow = 0x7f030146;

        public static final int interaction_download = 0x7f030147;

        public static final int interaction_downloading = 0x7f030148;

        public static final int interaction_suspend = 0x7f030149;

        public static final int interaction_videosystem = 0x7f03014a;

        public static final int kilocalorie_ap = 0x7f03014b;

        public static final int kilocalorie_ba = 0x7f03014c;

        public static final int kilocalorie_bao = 0x7f03014d;

        public static final int kilocalorie_coclec = 0x7f03014e;

        public static final int kilocalorie_drik = 0x7f03014f;

        public static final int kilocalorie_egg = 0x7f030150;

        public static final int kilocalorie_gua = 0x7f030151;

        public static final int kilocalorie_hackb = 0x7f030152;

        public static final int kilocalorie_man = 0x7f030153;

        public static final int kilocalorie_mil = 0x7f030154;

        public static final int kilocalorie_rcod = 0x7f030155;

        public static final int kilocalorie_sba = 0x7f030156;

        public static final int kilocalorie_xbi = 0x7f030157;

        public static final int kilocalorie_xi = 0x7f030158;

        /**
         * This name sorts after every kilocalorie_ entry because "kiloc" + "l" follows
         * "kilocalorie". That is why it gets 0x159, after kilocalorie_xi at 0x158.
         */
        public static final int kiloclorie_zero = 0x7f030159;

        public static final int launch1 = 0x7f03015a;

        public static final int launch2 = 0x7f03015b;

        public static final int launch3 = 0x7f03015c;

        public static final int launch4 = 0x7f03015d;

        public static final int link_on = 0x7f03015e;

        public static final int loading_pic = 0x7f03015f;

        public static final int locatoion_image_pic = 0x7f030160;

        public static final int login_back_image = 0x7f030161;

        public static final int login_bg = 0x7f030162;

        public static final int login_error_icon = 0x7f030163;

        public static final int login_qq = 0x7f030164;

        public static final int login_wechat = 0x7f030165;

        public static final int login_weibo = 0x7f030166;

        public static final int logo = 0x7f030167;

        public static final int main_screen_pause = 0x7f030168;

        public static final int main_screen_play = 0x7f030169;

        public static final int meaage_tip = 0x7f03016a;

        public static final int message_tip_img = 0x7f03016b;

        public static final int message_voice_click = 0x7f03016c;

        public static final int message_voice_tip = 0x7f03016d;

        public static final int message_voice_unclick = 0x7f03016e;

        public static final int mm_title_back = 0x7f03016f;

        public static final int mm_title_remove = 0x7f030170;

        public static final int msg_state_fail_resend = 0x7f030171;

        public static final int my_rainging_setting = 0x7f030172;

        public static final int my_raining_records = 0x7f030173;

        public static final int my_raining_shake = 0x7f030174;

        public static final int my_raining_work = 0x7f030175;

        public static final int my_training_records = 0x7f030176;

        public static final int mysetting_audit = 0x7f030177;

        public static final int new_friends_icon = 0x7f030178;

        public static final int new_friends_notify = 0x7f030179;

        public static final int notify_image_pic = 0x7f03017a;

        public static final int onswitch_bg_off = 0x7f03017b;

        public static final int onswitch_bg_on = 0x7f03017c;

        public static final int pic_01 = 0x7f03017d;

        public static final int pic_02 = 0x7f03017e;

        public static final int pic_03 = 0x7f03017f;

        public static final int pic_04 = 0x7f030180;

        public static final int pic_05 = 0x7f030181;

        public static final int pic_06 = 0x7f030182;

        public static final int play_btn_next = 0x7f030183;

        public static final int play_btn_next_prs = 0x7f030184;

        public static final int play_btn_prev = 0x7f030185;

        public static final int play_btn_prev_prs = 0x7f030186;

        public static final int play_left = 0x7f030187;

        public static final int play_lefted = 0x7f030188;

        public static final int play_nexted = 0x7f030189;

        public static final int play_pause = 0x7f03018a;

        public static final int play_play = 0x7f03018b;

        public static final int play_right = 0x7f03018c;

        public static final int play_righted = 0x7f03018d;

        public static final int play_vedio_bluethooh_press = 0x7f03018e;

        public static final int play_vedio_bluethooh_pressed = 0x7f03018f;

        public static final int playmovie_full = 0x7f030190;

        public static final int playmovie_min = 0x7f030191;

        public static final int playmovie_play = 0x7f030192;

        public static final int plugin_launch_connect_list_item_iv = 0x7f030193;

        public static final int plugin_launch_research_doc = 0x7f030194;

        public static final int plugin_launch_research_image = 0x7f030195;

        public static final int power = 0x7f030196;

        public static final int power_bg = 0x7f030197;

        public static final int power_bg_lay = 0x7f030198;

        /**
         * The plain and "s"-suffixed names alternate here (praise1 0x199, praise1s 0x19a). An "s"
         * variant's ID is always its base ID plus one in this block.
         */
        public static final int praise1 = 0x7f030199;

        public static final int praise1s = 0x7f03019a;

        public static final int praise2 = 0x7f03019b;

        public static final int praise2s = 0x7f03019c;

        public static final int praise3 = 0x7f03019d;

        public static final int praise3s = 0x7f03019e;

        public static final int praise4 = 0x7f03019f;

        public static final int praise4s = 0x7f0301a0;

        public static final int praise5 = 0x7f0301a1;

        public static final int praise5s = 0x7f0301a2;

        public static final int progress_bar_default = 0x7f0301a3;

        /**
         * The five animation frames are consecutive, 0x1a4 to 0x1a8. A loop over these IDs only
         * works while no name sorting between them is added.
         */
        public static final int record_animate_01 = 0x7f0301a4;

        public static final int record_animate_02 = 0x7f0301a5;

        public static final int record_animate_03 = 0x7f0301a6;

        public static final int record_animate_04 = 0x7f0301a7;

        public static final int record_animate_05 = 0x7f0301a8;

        public static final int report_other = 0x7f0301a9;

        public static final int right_null = 0x7f0301aa;

        public static final int rightarrow = 0x7f0301ab;

        public static final int seabar_input = 0x7f0301ac;

        public static final int seach_progress_bar = 0x7f0301ad;

        public static final int search_bar_icon_normal = 0x7f0301ae;

        public static final int search_clear_normal = 0x7f0301af;

        public static final int search_clear_pressed = 0x7f0301b0;

        public static final int search_friend_gril = 0x7f0301b1;

        public static final int search_friend_man = 0x7f0301b2;

        public static final int search_friend_qiandao = 0x7f0301b3;

        public static final int search_friends_arrow_right = 0x7f0301b4;

        public static final int search_friends_arrow_up = 0x7f0301b5;

        public static final int search_friends_img = 0x7f0301b6;

        public static final int seek = 0x7f0301b7;

        public static final int seek_bkg = 0x7f0301b8;

        public static final int send_message = 0x7f0301b9;

        public static final int set_message_voice = 0x7f0301ba;

        public static final int shang_cheng_pic_1_09 = 0x7f0301bb;

        public static final int shang_cheng_pic_1_17 = 0x7f0301bc;

        public static final int start_bt = 0x7f0301bd;

        public static final int to_group_details_normal = 0x7f0301be;

        public static final int type_select_btn_nor = 0x7f0301bf;

        public static final int type_select_btn_pressed = 0x7f0301c0;

        public static final int unconnect_power = 0x7f0301c1;

        public static final int video_list_default = 0x7f0301c2;

        public static final int voice_bg = 0x7f0301c3;

        public static final int voice_default_avatar = 0x7f0301c4;

        public static final int voice_shake = 0x7f0301c5;

        public static final int ysh_bg_movie_play = 0x7f0301c6;

        public static final int ysh_forget_yanzhengma = 0x7f0301c7;

        public static final int ysh_hb_cub_pinjia_pic = 0x7f0301c8;

        public static final int ysh_hb_fragment_statistics_cub_gnum = 0x7f0301c9;

        public static final int ysh_hb_fragment_statistics_cub_mynum = 0x7f0301ca;

        public static final int ysh_hb_fragment_statistics_my_gaochao = 0x7f0301cb;

        public static final int ysh_hb_fragment_statistics_mydata = 0x7f0301cc;

        public static final int ysh_hb_fragment_statistics_mynum = 0x7f0301cd;

        public static final int ysh_hb_fragment_statistics_mytime = 0x7f0301ce;

        public static final int ysh_hb_fragment_statistics_record = 0x7f0301cf;

        public static final int ysh_hb_fragment_statistics_viewpager_background = 0x7f0301d0;

        public static final int ysh_login_mail = 0x7f0301d1;

        public static final int ysh_miusic_bg = 0x7f0301d2;

        public static final int ysh_modfity_select = 0x7f0301d3;

        public static final int ysh_modfity_select_btn = 0x7f0301d4;

        public static final int ysh_modifity_pasd = 0x7f0301d5;

        public static final int ysh_modifity_pasd_new = 0x7f0301d6;

        public static final int ysh_music_cycle = 0x7f0301d7;

        public static final int ysh_music_cycle_click = 0x7f0301d8;

        public static final int ysh_music_icon = 0x7f0301d9;

        public static final int ysh_music_list = 0x7f0301da;

        public static final int ysh_music_list_click = 0x7f0301db;

        public static final int ysh_music_minus = 0x7f0301dc;

        public static final int ysh_music_minus_click = 0x7f0301dd;

        public static final int ysh_music_moren_bg = 0x7f0301de;

        public static final int ysh_music_player = 0x7f0301df;

        public static final int ysh_music_random_click = 0x7f0301e0;

        public static final int ysh_music_seekbar_bg = 0x7f0301e1;

        public static final int ysh_music_seekbar_bg2 = 0x7f0301e2;

        public static final int ysh_music_single_click = 0x7f0301e3;

        public static final int ysh_mysetting_about_us = 0x7f0301e4;

        public static final int ysh_mysetting_canyu_gaijin = 0x7f0301e5;

        public static final int ysh_mysetting_headimage = 0x7f0301e6;

        public static final int ysh_mysetting_headimage_big = 0x7f0301e7;

        public static final int ysh_mysetting_help_use = 0x7f0301e8;

        public static final int ysh_mysetting_huifu_shezhi = 0x7f0301e9;

        public static final int ysh_mysetting_kongzhong_shengji = 0x7f0301ea;

        public static final int ysh_mysetting_shop = 0x7f0301eb;

        public static final int ysh_mysetting_statistics = 0x7f0301ec;

        public static final int ysh_mysetting_yinsi_baohu = 0x7f0301ed;

        public static final int ysh_mysetting_zhinneng_moshi = 0x7f0301ee;

        public static final int ysh_register_pwd = 0x7f0301ef;

        /**
         * Here ysh_show_select1 is 0x1f0 and ysh_show_select10 is 0x1f1, again in lexical order.
         * The numeric suffix does not give a position in the sequence.
         */
        public static final int ysh_show_select1 = 0x7f0301f0;

        public static final int ysh_show_select10 = 0x7f0301f1;

        public static final int ysh_show_select11 = 0x7f0301f2;

        public static final int ysh_show_select12 = 0x7f0301f3;

        public static final int ysh_show_select13 = 0x7f0301f4;

        public static final int ysh_show_select14 = 0x7f0301f5;

        /**
         * The value after ..._select14 (0x1f5) is 0x1f6 for ..._select16. Suffixes and indexes do
         * not stay in step, so an index cannot be derived from the suffix.
         */
        public static final int ysh_show_select16 = 0x7f0301f6;

        public static final int ysh_show_select17 = 0x7f0301f7;

        public static final int ysh_show_select18 = 0x7f0301f8;

        public static final int ysh_show_select2 = 0x7f0301f9;

        public static final int ysh_show_select3 = 0x7f0301fa;

        public static final int ysh_show_select4 = 0x7f0301fb;

        public static final int ysh_show_select5 = 0x7f0301fc;

        public static final int ysh_show_select6 = 0x7f0301fd;

        public static final int ysh_show_select7 = 0x7f0301fe;

        public static final int ysh_show_select8 = 0x7f0301ff;

        public static final int ysh_show_select9 = 0x7f030200;

        /**
         * The named selections (back, banana, bg, ...) follow all the numbered ones because
         * letters sort after digits. They carry on from 0x201 to 0x210.
         */
        public static final int ysh_show_select_back = 0x7f030201;

        public static final int ysh_show_select_banana = 0x7f030202;

        public static final int ysh_show_select_bg = 0x7f030203;

        public static final int ysh_show_select_fly = 0x7f030204;

        public static final int ysh_show_select_gilly = 0x7f030205;

        public static final int ysh_show_select_hqs = 0x7f030206;

        public static final int ysh_show_select_ihole = 0x7f030207;

        public static final int ysh_show_select_ivaima = 0x7f030208;

        public static final int ysh_show_select_ivamy = 0x7f030209;

        public static final int ysh_show_select_ivann = 0x7f03020a;

        public static final int ysh_show_select_ivivy = 0x7f03020b;

        public static final int ysh_show_select_kitty = 0x7f03020c;

        public static final int ysh_show_select_tang = 0x7f03020d;

        public static final int ysh_show_select_usexy = 0x7f03020e;

        public static final int ysh_show_select_vernuz = 0x7f03020f;

        public static final int ysh_show_select_wow = 0x7f030210;

        public static final int ysh_static_left = 0x7f030211;

        public static final int ysh_static_left_click = 0x7f030212;

        public static final int ysh_static_right = 0x7f030213;

        public static final int ysh_static_right_click = 0x7f030214;

        public static final int ysh_vedio_icon = 0x7f030215;

        public static final int ysh_vedio_pause = 0x7f030216;

        /**
         * This is the last drawable entry, at 0x217. Entry indexes are 16 bits, so the type has
         * room well beyond this.
         */
        public static final int ysh_vedio_play = 0x7f030217;
    }

    /**
     * Every ID in this class has type byte 0x0e, unlike Drawable2's 0x03. Because the type byte
     * differs, an Id3 value can never equal a Drawable2 value even when the entry index overlaps.
     * For example, 0x7f0e0000 and 0x7f030000 differ only in the type byte.
     */
    public static final class Id3 {
        /**
         * Entries in this type start at index 0 and run to 8, in sorted-name order: context_
         * names, then delete_, menu_, and remove_.
         */
        public static final int context_contact_list = 0x7f0e0000;

        public static final int context_tab_contact = 0x7f0e0001;

        public static final int delete_contact = 0x7f0e0002;

        public static final int delete_message = 0x7f0e0003;

        /**
         * The four menu_ entries are consecutive (0x0004 to 0x0007). Ordering by full name puts
         * course_ before interaction_ before workout_.
         */
        public static final int menu_course_help = 0x7f0e0004;

        public static final int menu_course_list = 0x7f0e0005;

        public static final int menu_interaction_help = 0x7f0e0006;

        public static final int menu_workout_list = 0x7f0e0007;

        /**
         * This is the last entry of the type, at index 8. Because of the sorted-name assignment, a
         * new name sorting before this one would move remove_from_blacklist to a higher index.
         */
        public static final int remove_from_blacklist = 0x7f0e0008;
    }

}
