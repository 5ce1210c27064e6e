package com.galledex.hackbuteer;

/**
 * Generated resource identifiers, grouped into styleable attributes, XML resources, styles
 * and string resources.
 */
public final class ResourceIds {

  /**
   * Each int constant in this class is an index into the int[] array named by its prefix. For
   * example, PickerView_Library_pickerview_textSize = 1 selects 2130771981 in PickerView_Library.
   * An index is only meaningful together with its own array.
   */
  public static final class StyleableRes {
    /**
     * The index is CircleImageView's position, not the order of declaration. Here background = 2
     * is the third entry of CircleImageView, and border_width = 0 is the first.
     */
    public static final int CircleImageView_background = 2;

    public static final int CircleImageView_border_color = 1;

    public static final int CircleImageView_border_width = 0;

    public static final int PercentLayout_Layout_layout_heightPercent = 1;

    public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;

    public static final int PercentLayout_Layout_layout_marginEndPercent = 8;

    public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;

    public static final int PercentLayout_Layout_layout_marginPercent = 2;

    public static final int PercentLayout_Layout_layout_marginRightPercent = 5;

    public static final int PercentLayout_Layout_layout_marginStartPercent = 7;

    public static final int PercentLayout_Layout_layout_marginTopPercent = 4;

    /**
     * The PercentLayout_Layout indices run from 0 to 8 and cover all nine entries of their array
     * once each. Adding or removing an attribute shifts these indices together with the array.
     */
    public static final int PercentLayout_Layout_layout_widthPercent = 0;

    public static final int PickerView_Library_pickerview_dividerColor = 4;

    public static final int PickerView_Library_pickerview_gravity = 0;

    public static final int PickerView_Library_pickerview_textColorCenter = 3;

    public static final int PickerView_Library_pickerview_textColorOut = 2;

    public static final int PickerView_Library_pickerview_textSize = 1;

    /**
     * The fourteen ProgressWheel indices run from 0 to 13, which matches the fourteen entries in
     * ProgressWheel. An index of 14 or more would fall outside the array.
     */
    public static final int ProgressWheel_barColor = 3;

    public static final int ProgressWheel_barLength = 11;

    public static final int ProgressWheel_barWidth = 10;

    public static final int ProgressWheel_circleColor = 8;

    public static final int ProgressWheel_contourColor = 12;

    public static final int ProgressWheel_contourSize = 13;

    public static final int ProgressWheel_delayMillis = 7;

    public static final int ProgressWheel_radius = 9;

    public static final int ProgressWheel_rimColor = 4;

    public static final int ProgressWheel_rimWidth = 5;

    public static final int ProgressWheel_spinSpeed = 6;

    public static final int ProgressWheel_text = 0;

    public static final int ProgressWheel_textColor = 1;

    public static final int ProgressWheel_textSize = 2;

    /**
     * headerView = 0 and contentView = 1 follow the array's order, not the order of their names.
     */
    public static final int PullToZoomView_contentView = 1;

    public static final int PullToZoomView_headerView = 0;

    public static final int PullToZoomView_isHeaderParallax = 3;

    public static final int PullToZoomView_zoomView = 2;

    public static final int RippleLayout_color = 0;

    public static final int RippleLayout_duration = 3;

    /**
     * The trailing underscore in RippleLayout_radius_ is part of the name and must be used exactly
     * as written.
     */
    public static final int RippleLayout_radius_ = 2;

    public static final int RippleLayout_rippleNums = 4;

    public static final int RippleLayout_scale = 5;

    public static final int RippleLayout_strokeWidth = 1;

    /**
     * The android_ infix marks a platform attribute. Index 0 lines up with
     * android.R.attr.scaleType, which is the first entry of RoundedImageView.
     */
    public static final int RoundedImageView_android_scaleType = 0;

    /**
     * The riv_ indices from 1 to 12 refer to the twelve app-defined entries that follow
     * android.R.attr.scaleType. This is why they are offset by one relative to those values.
     */
    public static final int RoundedImageView_riv_border_color = 7;

    public static final int RoundedImageView_riv_border_width = 6;

    public static final int RoundedImageView_riv_corner_radius = 1;

    public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;

    public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;

    public static final int RoundedImageView_riv_corner_radius_top_left = 2;

    public static final int RoundedImageView_riv_corner_radius_top_right = 3;

    public static final int RoundedImageView_riv_mutate_background = 8;

    public static final int RoundedImageView_riv_oval = 9;

    public static final int RoundedImageView_riv_tile_mode = 10;

    public static final int RoundedImageView_riv_tile_mode_x = 11;

    public static final int RoundedImageView_riv_tile_mode_y = 12;

    /**
     * The entries in each array rise in numeric order, and the index constants above depend on
     * that order. Reordering an array without renumbering its indices would make every lookup read
     * the wrong attribute.
     */
    public static final int[] CircleImageView = {
      2130771968, 2130771969, 2130771970
    };

    /**
     * The values 2130771971 to 2130771979 continue directly after the last entry of
     * CircleImageView, so the styleable arrays share one ascending run of ids.
     */
    public static final int[] PercentLayout_Layout = {
      2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979
    };

    public static final int[] PickerView_Library = {
      2130771980, 2130771981, 2130771982, 2130771983, 2130771984
    };

    /**
     * This array has 14 entries, from 2130771985 to 2130771998. It is the largest of the styleable
     * arrays.
     */
    public static final int[] ProgressWheel = {
      2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998
    };

    public static final int[] PullToZoomView = {
      2130771999, 2130772000, 2130772001, 2130772002
    };

    public static final int[] RippleLayout = {
      2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008
    };

    /**
     * The one platform id is placed before the app ids. This keeps the array in ascending order,
     * and it is also why the riv_ indices start at 1.
     */
    public static final int[] RoundedImageView = {
      android.R.attr.scaleType, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020
    };
  }

  /**
   * This group holds a single XML resource.
   */
  public static final class XmlRes {
    /**
     * The identifier of the XML resource named play_music_widget_provider.
     */
    public static final int play_music_widget_provider = 2131099648;
  }

  /**
   * The style ids are mostly sequential from 2131427329 in name order. FullBleedTheme is the
   * exception: it holds the lowest value, 2131427328, even though it appears later.
   */
  public static final class StyleRes {
    public static final int AppBaseTheme = 2131427329;

    public static final int AppTheme = 2131427330;

    public static final int AppThemes = 2131427331;

    public static final int DiaglogNOtitle = 2131427332;

    public static final int Dialog_FS = 2131427333;

    public static final int Dialog_Fullscreen = 2131427334;

    /**
     * This entry is declared out of numeric order. The position of a declaration here has no
     * effect on its value.
     */
    public static final int FullBleedTheme = 2131427328;

    public static final int MyDialogStyle = 2131427335;

    public static final int Notitle_Fullscreen = 2131427336;

    public static final int PopupAnimation = 2131427337;

    public static final int Theme_BackgroundTranslucent = 2131427338;

    public static final int Theme_UMDefault = 2131427339;

    public static final int Theme_UMDialog = 2131427340;

    public static final int activity_title_bar = 2131427341;

    public static final int activity_title_bar_white = 2131427342;

    public static final int bdp_update_dialog_style = 2131427343;

    public static final int bdp_update_dialog_style_fullscreen = 2131427344;

    public static final int bdp_update_progress_download = 2131427345;

    public static final int bh_statistic_use_times_btn = 2131427346;

    public static final int chat_content_date_style = 2131427347;

    public static final int chat_text_date_style = 2131427348;

    public static final int chat_text_name_style = 2131427349;

    public static final int devide_line_eee = 2131427350;

    public static final int dialog = 2131427351;

    public static final int drawer_horizontal_small_line = 2131427352;

    public static final int hb_activity_main_radio_btn = 2131427353;

    public static final int hb_activity_title_bar_back = 2131427354;

    public static final int hb_activity_title_bar_text = 2131427355;

    public static final int hb_fragment_power = 2131427356;

    public static final int hb_loading_dialog = 2131427357;

    public static final int hb_massage_play_bomb = 2131427358;

    public static final int hb_massage_play_btn = 2131427359;

    public static final int hb_music_play_btn = 2131427360;

    public static final int hb_orientation_btn = 2131427361;

    public static final int hb_statistic_date_radio_btn = 2131427362;

    public static final int hb_title_bar_title_text = 2131427363;

    public static final int lan_DialogWindowAnim = 2131427364;

    public static final int massage_bomb_dialog_style = 2131427365;

    public static final int massage_bomb_text_style = 2131427366;

    public static final int massage_rename_dialog_style = 2131427367;

    public static final int notitleDialog = 2131427368;

    public static final int scrshot_dlg_style = 2131427369;

    public static final int snapshotDialogWindowAnim = 2131427370;

    public static final int umeng_socialize_action_bar_item_im = 2131427371;

    public static final int umeng_socialize_action_bar_item_tv = 2131427372;

    public static final int umeng_socialize_action_bar_itemlayout = 2131427373;

    public static final int umeng_socialize_dialog_anim_fade = 2131427374;

    public static final int umeng_socialize_dialog_animations = 2131427375;

    public static final int umeng_socialize_divider = 2131427376;

    public static final int umeng_socialize_edit_padding = 2131427377;

    public static final int umeng_socialize_list_item = 2131427378;

    public static final int umeng_socialize_popup_dialog = 2131427379;

    public static final int umeng_socialize_popup_dialog_anim = 2131427380;

    public static final int umeng_socialize_shareboard_animation = 2131427381;
  }

  /**
   * The string ids mostly rise with the alphabetical order of their names, but some do not. Names
   * such as activity_loading_more, btn_music and the bdp_update_ and com_facebook_ entries carry
   * values from 2131362470 upward, which come after the neighbouring ids. A value cannot be
   * inferred from the position of its name.
   */
  public static final class StringIds {
    public static final int Add_a_friend = 2131361792;

    public static final int Agree_with_failure = 2131361793;

    public static final int Application_and_notify = 2131361794;

    public static final int Apply_to_the_group_of = 2131361795;

    public static final int Are_agree_with = 2131361796;

    public static final int Are_connected_to_each_other = 2131361797;

    public static final int Are_refuse_with = 2131361798;

    public static final int Connection_failure = 2131361799;

    public static final int Delete_failed = 2131361800;

    public static final int Delete_the_contact = 2131361801;

    public static final int Did_not_download = 2131361802;

    public static final int Download_the_pictures = 2131361803;

    public static final int Download_the_pictures_new = 2131361804;

    public static final int Hands_free = 2131361805;

    public static final int Has_agreed_to = 2131361806;

    public static final int Has_agreed_to_your_friend_request = 2131361807;

    public static final int Has_been_cancelled = 2131361808;

    public static final int Has_refused_to = 2131361809;

    public static final int Have_downloaded = 2131361810;

    public static final int In_the_call = 2131361811;

    public static final int Intelligent_hardware = 2131361812;

    public static final int Into_the_blacklist = 2131361813;

    public static final int Is_download_voice_click_later = 2131361814;

    public static final int Is_moved_into_blacklist = 2131361815;

    public static final int Is_not_yet_connected_to_the_server = 2131361816;

    public static final int Is_sending_a_request = 2131361817;

    public static final int Is_the_registered = 2131361818;

    public static final int Move_into_blacklist_failure = 2131361819;

    public static final int Move_into_blacklist_success = 2131361820;

    public static final int Move_into_the_blacklist_new = 2131361821;

    public static final int Move_into_the_blacklist_new_seccuse = 2131361822;

    public static final int Recommend = 2131361823;

    public static final int Recording_without_permission = 2131361824;

    public static final int Refuse_with_failure = 2131361825;

    public static final int Refused = 2131361826;

    public static final int Registered_successfully = 2131361827;

    public static final int Registration_failed = 2131361828;

    public static final int Remote_request = 2131361829;

    public static final int Request_add_buddy_failure = 2131361830;

    public static final int Request_to_add_you_as_a_friend = 2131361831;

    public static final int Search_friends = 2131361832;

    public static final int Select_the_contact = 2131361833;

    public static final int Send_the_following_pictures = 2131361834;

    public static final int Send_voice_need_sdcard_support = 2131361835;

    public static final int The_other_is_hang_up = 2131361836;

    public static final int The_other_is_not_online = 2131361837;

    public static final int The_other_is_on_the_phone = 2131361838;

    public static final int The_other_is_on_the_phone_please = 2131361839;

    public static final int The_other_party_did_not_answer = 2131361840;

    public static final int The_other_party_did_not_answer_new = 2131361841;

    public static final int The_other_party_has_refused_to = 2131361842;

    public static final int The_other_party_is_not_online = 2131361843;

    public static final int The_other_party_refused_to_accept = 2131361844;

    public static final int The_recording_time_is_too_short = 2131361845;

    public static final int User_already_exists = 2131361846;

    public static final int Verification = 2131361847;

    public static final int Verification_error = 2131361848;

    public static final int Video_footage = 2131361849;

    public static final int Whether_to_empty_all_chats = 2131361850;

    public static final int about = 2131361851;

    public static final int about_check_setpassword = 2131361852;

    public static final int about_check_update_btn = 2131361853;

    public static final int about_feedback_btn = 2131361854;

    public static final int about_product_presentation_btn = 2131361855;

    public static final int about_search = 2131361856;

    public static final int about_search_faile = 2131361857;

    public static final int about_use_agreement = 2131361858;

    public static final int action_settings = 2131361859;

    public static final int activity_about = 2131361860;

    public static final int activity_about_galledex = 2131361861;

    public static final int activity_about_version_text = 2131361862;

    public static final int activity_device_name = 2131361863;

    public static final int activity_device_name_edit = 2131361864;

    public static final int activity_device_name_edit_tip = 2131361865;

    public static final int activity_edit_device_name_commit_bt = 2131361866;

    public static final int activity_edit_device_name_lenght = 2131361867;

    public static final int activity_edit_headimage_back = 2131361868;

    public static final int activity_edit_headimage_item_touxiang = 2131361869;

    public static final int activity_edit_name_back = 2131361870;

    public static final int activity_edit_name_commit_bt = 2131361871;

    public static final int activity_edit_name_edit = 2131361872;

    /**
     * This name differs from activity_edit_name_edit only by a trailing underscore. The two are
     * separate entries with values 2131361873 and 2131361872.
     */
    public static final int activity_edit_name_edit_ = 2131361873;

    public static final int activity_edit_signature_title = 2131361874;

    public static final int activity_edit_signature_word = 2131361875;

    public static final int activity_edit_signature_word_tv = 2131361876;

    public static final int activity_exit = 2131361877;

    public static final int activity_feedback_back = 2131361878;

    public static final int activity_feedback_commit_bt = 2131361879;

    public static final int activity_feedback_contact_way = 2131361880;

    public static final int activity_feedback_contact_way_edit_text = 2131361881;

    public static final int activity_feedback_content = 2131361882;

    /**
     * activity_feedback_content_ is a separate entry from activity_feedback_content, which comes
     * just before it. The trailing underscore is part of the name.
     */
    public static final int activity_feedback_content_ = 2131361883;

    public static final int activity_feedback_content_edit = 2131361884;

    public static final int activity_feedback_content_error = 2131361885;

    public static final int activity_feedback_fail = 2131361886;

    public static final int activity_feedback_success = 2131361887;

    public static final int activity_guide_loading_open = 2131361888;

    public static final int activity_help_back = 2131361889;

    public static final int activity_launch_title = 2131361890;

    public static final int activity_loading = 2131361891;

    /**
     * Its value, 2131362470, does not follow the neighbouring activity_loading entry at
     * 2131361891.
     */
    public static final int activity_loading_more = 2131362470;

    public static final int activity_message_voice_girl = 2131361892;

    public static final int activity_message_voice_man = 2131361893;

    public static final int activity_music_list_back = 2131361894;

    public static final int activity_music_list_isPlaying = 2131361895;

    public static final int activity_music_list_model = 2131361896;

    public static final int activity_music_list_model_one = 2131361897;

    public static final int activity_music_list_model_shuffle = 2131361898;

    public static final int activity_music_list_none = 2131361899;

    public static final int activity_music_list_total = 2131361900;

    public static final int activity_music_list_total_size = 2131361901;

    public static final int activity_music_retry_bt_text = 2131361902;

    public static final int activity_music_retry_text = 2131361903;

    public static final int activity_mysetting_agent = 2131361904;

    public static final int activity_mysetting_back = 2131361905;

    public static final int activity_mysetting_close_intelligence = 2131361906;

    public static final int activity_mysetting_improve = 2131361907;

    public static final int activity_mysetting_open_intelligence = 2131361908;

    public static final int activity_mysetting_protect = 2131361909;

    public static final int activity_mysetting_reset = 2131361910;

    public static final int activity_mysetting_reset_tip = 2131361911;

    public static final int activity_mysetting_reset_tip_cancel = 2131361912;

    public static final int activity_mysetting_reset_tip_commit = 2131361913;

    public static final int activity_mysetting_update_device = 2131361914;

    public static final int activity_mysetting_voice = 2131361915;

    public static final int activity_mysetting_voice_choose = 2131361916;

    public static final int activity_mysetting_voice_tv = 2131361917;

    public static final int activity_protect_back = 2131361918;

    public static final int activity_protect_labelTitle = 2131361919;

    public static final int activity_protect_labelTitle_again = 2131361920;

    public static final int activity_protect_labelTitle_ok = 2131361921;

    public static final int activity_protect_labelTitle_tip = 2131361922;

    public static final int activity_shop_back = 2131361923;

    public static final int activity_showselect_bala = 2131361924;

    /**
     * The showselect entries with values in the 2131362480 to 2131362486 range are mixed in with
     * lower ids. The alphabetical order here does not follow numeric order.
     */
    public static final int activity_showselect_banana = 2131362480;

    public static final int activity_showselect_fly = 2131362481;

    public static final int activity_showselect_gilly = 2131362482;

    public static final int activity_showselect_hqs = 2131361925;

    public static final int activity_showselect_ihole = 2131361926;

    public static final int activity_showselect_kitty = 2131362483;

    public static final int activity_showselect_ladi = 2131361927;

    public static final int activity_showselect_ladi_fly = 2131361928;

    public static final int activity_showselect_lagi = 2131361929;

    public static final int activity_showselect_lava = 2131361930;

    public static final int activity_showselect_levo = 2131361931;

    public static final int activity_showselect_ninio = 2131361932;

    public static final int activity_showselect_papa = 2131361933;

    public static final int activity_showselect_rhino = 2131361934;

    public static final int activity_showselect_rigee = 2131361935;

    public static final int activity_showselect_tang = 2131362484;

    public static final int activity_showselect_title = 2131361936;

    public static final int activity_showselect_usexy = 2131362485;

    public static final int activity_showselect_venuzi = 2131361937;

    public static final int activity_showselect_vernuz_aima = 2131361938;

    public static final int activity_showselect_vernuz_amy = 2131361939;

    public static final int activity_showselect_vernuz_ann = 2131361940;

    public static final int activity_showselect_vernuz_ivy = 2131361941;

    public static final int activity_showselect_viroll = 2131361942;

    public static final int activity_showselect_wow = 2131362486;

    public static final int activity_update_device_back = 2131361943;

    public static final int activity_update_device_cancel = 2131361944;

    public static final int activity_update_device_text = 2131361945;

    public static final int activity_upload_fail = 2131361946;

    public static final int activity_upload_success = 2131361947;

    public static final int activity_user = 2131361948;

    public static final int add_friend = 2131361949;

    public static final int agree = 2131361950;

    public static final int agree_ed = 2131361951;

    public static final int agree_ed_fail = 2131361952;

    public static final int agreement = 2131361953;

    public static final int agreement_false = 2131361954;

    public static final int agreement_text = 2131361955;

    public static final int agreement_text_click = 2131361956;

    public static final int aims = 2131361957;

    public static final int answer = 2131361958;

    public static final int app_name = 2131361959;

    public static final int at_most_25 = 2131361960;

    public static final int attach_file = 2131361961;

    public static final int attach_location = 2131361962;

    public static final int attach_picture = 2131361963;

    public static final int attach_smile = 2131361964;

    public static final int attach_take_pic = 2131361965;

    public static final int attach_video = 2131361966;

    public static final int attach_video_call = 2131361967;

    public static final int attach_voice_call = 2131361968;

    public static final int back_chat = 2131361969;

    /**
     * The bdp_update_ strings form one consecutive block, from 2131362489 to 2131362507.
     */
    public static final int bdp_update_action_download = 2131362489;

    public static final int bdp_update_action_install = 2131362490;

    public static final int bdp_update_as_action_cancel = 2131362491;

    public static final int bdp_update_as_action_install = 2131362492;

    public static final int bdp_update_as_download_complete = 2131362493;

    public static final int bdp_update_as_install_tip = 2131362494;

    public static final int bdp_update_as_notify_tip = 2131362495;

    public static final int bdp_update_as_notify_title = 2131362496;

    public static final int bdp_update_download_complete = 2131362497;

    public static final int bdp_update_download_main_tip = 2131362498;

    public static final int bdp_update_ignore = 2131362499;

    public static final int bdp_update_install_main_tip = 2131362500;

    public static final int bdp_update_minor_tip = 2131362501;

    public static final int bdp_update_new_download = 2131362502;

    public static final int bdp_update_not_now = 2131362503;

    public static final int bdp_update_request_net_error = 2131362504;

    public static final int bdp_update_title_as = 2131362505;

    public static final int bdp_update_title_download = 2131362506;

    public static final int bdp_update_title_install = 2131362507;

    public static final int bomb_comes = 2131361970;

    public static final int btn_music = 2131362487;

    public static final int btn_orientation = 2131361971;

    public static final int button_add = 2131361972;

    public static final int button_pushtotalk = 2131361973;

    public static final int button_save = 2131361974;

    public static final int button_search = 2131361975;

    public static final int button_send = 2131361976;

    public static final int call_duration = 2131361977;

    public static final int call_pause_massage = 2131361978;

    public static final int call_play_massage = 2131361979;

    public static final int cancel = 2131361980;

    public static final int cannot_add_friend_my = 2131361981;

    public static final int canont_with_meaage_my = 2131361982;

    public static final int cant_find_pictures = 2131361983;

    public static final int change_psw = 2131361984;

    public static final int change_signature = 2131361985;

    public static final int change_signature_ed_error_1 = 2131361986;

    public static final int change_signature_ed_error_2 = 2131361987;

    public static final int change_signature_ed_error_3 = 2131361988;

    public static final int chat_add_black = 2131361989;

    public static final int chat_add_friend_dialig_text = 2131361990;

    public static final int chat_friend_nofriend = 2131361991;

    public static final int chat_isfriend_dialog_cancel = 2131361992;

    public static final int chat_isfriend_dialog_commit = 2131361993;

    public static final int chat_isfriend_dialog_msg = 2131361994;

    public static final int chat_isfriend_dialog_title = 2131361995;

    public static final int cheoose_instruction = 2131361996;

    public static final int choose_location = 2131361997;

    public static final int choose_sex = 2131361998;

    public static final int click_input_video = 2131361999;

    /**
     * The com_facebook_ strings form one consecutive block, from 2131362508 to 2131362532. It
     * comes after the bdp_update_ block.
     */
    public static final int com_facebook_choose_friends = 2131362508;

    public static final int com_facebook_dialogloginactivity_ok_button = 2131362509;

    public static final int com_facebook_internet_permission_error_message = 2131362510;

    public static final int com_facebook_internet_permission_error_title = 2131362511;

    public static final int com_facebook_loading = 2131362512;

    public static final int com_facebook_loginview_cancel_action = 2131362513;

    public static final int com_facebook_loginview_log_in_button = 2131362514;

    public static final int com_facebook_loginview_log_out_action = 2131362515;

    public static final int com_facebook_loginview_log_out_button = 2131362516;

    public static final int com_facebook_loginview_logged_in_as = 2131362517;

    public static final int com_facebook_loginview_logged_in_using_facebook = 2131362518;

    public static final int com_facebook_logo_content_description = 2131362519;

    public static final int com_facebook_nearby = 2131362520;

    public static final int com_facebook_picker_done_button_text = 2131362521;

    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131362522;

    public static final int com_facebook_placepicker_subtitle_format = 2131362523;

    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131362524;

    public static final int com_facebook_requesterror_password_changed = 2131362525;

    public static final int com_facebook_requesterror_permissions = 2131362526;

    public static final int com_facebook_requesterror_reconnect = 2131362527;

    public static final int com_facebook_requesterror_relogin = 2131362528;

    public static final int com_facebook_requesterror_web_login = 2131362529;

    public static final int com_facebook_usersettingsfragment_log_in_button = 2131362530;

    public static final int com_facebook_usersettingsfragment_logged_in = 2131362531;

    public static final int com_facebook_usersettingsfragment_not_logged_in = 2131362532;

    /**
     * From confirm onward, the values go back to the lower sequence at 2131362000. That sequence
     * continues from click_input_video at 2131361999.
     */
    public static final int confirm = 2131362000;

    public static final int confirm_psw = 2131362001;

    public static final int confirm_resend = 2131362002;

    public static final int confirmpassword = 2131362003;

    public static final int connect_ble_succ = 2131362004;

    public static final int connect_conflict = 2131362005;

    public static final int connect_dialog_cancel = 2131362006;

    public static final int connect_dialog_commit = 2131362007;

    public static final int connect_dialog_text = 2131362008;

    public static final int connect_dialog_vertical_text = 2131362009;

    public static final int connect_failuer_toast = 2131362010;

    public static final int copy_message = 2131362011;

    public static final int course_aims_1 = 2131362012;

    public static final int course_aims_2 = 2131362013;

    public static final int course_aims_3 = 2131362014;

    public static final int course_aims_4 = 2131362015;

    public static final int course_aims_5 = 2131362016;

    public static final int course_aims_6 = 2131362017;

    public static final int course_help_title = 2131362018;
  }
}
