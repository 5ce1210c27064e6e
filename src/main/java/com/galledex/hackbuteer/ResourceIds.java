/*
 * Gives names to the integer resource identifiers of an Android app, one nested holder class per
 * kind of resource, with no methods and no state beyond the constants themselves. Every int field
 * is a compile-time constant, so Java copies its value into each class that reads it; a caller
 * compiled against an old value keeps that value until it is rebuilt, and reading such a field
 * does not initialize the holder. The only links between members are in StyleableRes, where seven
 * int arrays repeat the numbers held in Attr and index constants name positions in those arrays.
 * Apart from those arrays, holders draw values from separate numeric ranges, except that Id and
 * Id2 share one range.
 */
package com.galledex.hackbuteer;

/**
 * Generated resource identifiers, grouped into styleable attributes, XML resources, styles
 * and string resources.
 */
public final class ResourceIds {

  /**
   * Pairs each int array below with index constants named Array_attribute; an index is the
   * position, in the array with the same prefix, of that attribute's identifier. Every index is
   * below its array's length; the largest is ProgressWheel_contourSize, 13, against fourteen
   * elements. The arrays write the Attr numbers as literals rather than naming Attr fields, so the
   * two are kept in step only by their equal values: editing a number in Attr leaves the arrays
   * unchanged. When an array is passed to the platform's obtainStyledAttributes, the returned
   * TypedArray follows array order, so these indices read from it; reordering an array without
   * renumbering its indices makes each read return another attribute's value.
   */
  public static final class StyleableRes {
    /**
     * Position 2 of CircleImageView holds 2130771970, the same number as Attr.background. The
     * three CircleImageView indices run 0 to 2 and each selects a different element, so none can
     * be read twice by mistake.
     */
    public static final int CircleImageView_background = 2;

    /**
     * Position 1 holds 2130771969, equal to Attr.border_color.
     */
    public static final int CircleImageView_border_color = 1;

    /**
     * Position 0 holds 2130771968, equal to Attr.border_width. The index follows array order, not
     * the alphabetical order of the fields, which is why border_width is 0 though it is listed
     * after background and border_color.
     */
    public static final int CircleImageView_border_width = 0;

    /**
     * PercentLayout_Layout position 1 holds 2130771972, equal to Attr.layout_heightPercent; width
     * and height take the two first positions, ahead of every margin.
     */
    public static final int PercentLayout_Layout_layout_heightPercent = 1;

    /**
     * Position 6 holds 2130771977, equal to Attr.layout_marginBottomPercent.
     */
    public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;

    /**
     * Position 8 is the last of nine and holds 2130771979, equal to Attr.layout_marginEndPercent;
     * 8 is the highest index that is valid for this group.
     */
    public static final int PercentLayout_Layout_layout_marginEndPercent = 8;

    /**
     * Position 3 holds 2130771974, equal to Attr.layout_marginLeftPercent, the first of the six
     * single-side margins that fill positions 3 to 8.
     */
    public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;

    /**
     * Position 2 holds 2130771973, equal to Attr.layout_marginPercent; this margin that applies to
     * all sides is a separate attribute from the per-side ones at positions 3 to 8, so reading one
     * does not read the others.
     */
    public static final int PercentLayout_Layout_layout_marginPercent = 2;

    /**
     * Position 5 holds 2130771976, equal to Attr.layout_marginRightPercent.
     */
    public static final int PercentLayout_Layout_layout_marginRightPercent = 5;

    /**
     * Position 7 holds 2130771978, equal to Attr.layout_marginStartPercent; start and end, at 7
     * and 8, are separate attributes from left and right at 3 and 5.
     */
    public static final int PercentLayout_Layout_layout_marginStartPercent = 7;

    /**
     * Position 4 holds 2130771975, equal to Attr.layout_marginTopPercent.
     */
    public static final int PercentLayout_Layout_layout_marginTopPercent = 4;

    /**
     * Position 0 holds 2130771971, equal to Attr.layout_widthPercent; its value is one above the
     * last CircleImageView element, 2130771970.
     */
    public static final int PercentLayout_Layout_layout_widthPercent = 0;

    /**
     * PickerView_Library position 4 is the last of five and holds 2130771984, equal to
     * Attr.pickerview_dividerColor.
     */
    public static final int PickerView_Library_pickerview_dividerColor = 4;

    /**
     * Position 0 holds 2130771980, equal to Attr.pickerview_gravity, one above the last
     * PercentLayout_Layout value 2130771979.
     */
    public static final int PickerView_Library_pickerview_gravity = 0;

    /**
     * Position 3 holds 2130771983, equal to Attr.pickerview_textColorCenter.
     */
    public static final int PickerView_Library_pickerview_textColorCenter = 3;

    /**
     * Position 2 holds 2130771982, equal to Attr.pickerview_textColorOut.
     */
    public static final int PickerView_Library_pickerview_textColorOut = 2;

    /**
     * Position 1 holds 2130771981, equal to Attr.pickerview_textSize; this is a different
     * attribute from the one ProgressWheel_textSize reads, 2130771987.
     */
    public static final int PickerView_Library_pickerview_textSize = 1;

    /**
     * ProgressWheel position 3 holds 2130771988, equal to Attr.barColor.
     */
    public static final int ProgressWheel_barColor = 3;

    /**
     * Position 11 holds 2130771996, equal to Attr.barLength.
     */
    public static final int ProgressWheel_barLength = 11;

    /**
     * Position 10 holds 2130771995, equal to Attr.barWidth.
     */
    public static final int ProgressWheel_barWidth = 10;

    /**
     * Position 8 holds 2130771993, equal to Attr.circleColor.
     */
    public static final int ProgressWheel_circleColor = 8;

    /**
     * Position 12 holds 2130771997, equal to Attr.contourColor.
     */
    public static final int ProgressWheel_contourColor = 12;

    /**
     * Position 13 is the last of fourteen and holds 2130771998, equal to Attr.contourSize; it is
     * the largest index in StyleableRes.
     */
    public static final int ProgressWheel_contourSize = 13;

    /**
     * Position 7 holds 2130771992, equal to Attr.delayMillis.
     */
    public static final int ProgressWheel_delayMillis = 7;

    /**
     * Position 9 holds 2130771994, equal to Attr.radius; it is not Attr.radius_ (2130772005),
     * which only RippleLayout_radius_ reads.
     */
    public static final int ProgressWheel_radius = 9;

    /**
     * Position 4 holds 2130771989, equal to Attr.rimColor.
     */
    public static final int ProgressWheel_rimColor = 4;

    /**
     * Position 5 holds 2130771990, equal to Attr.rimWidth.
     */
    public static final int ProgressWheel_rimWidth = 5;

    /**
     * Position 6 holds 2130771991, equal to Attr.spinSpeed.
     */
    public static final int ProgressWheel_spinSpeed = 6;

    /**
     * Position 0 holds 2130771985, equal to Attr.text, one above the last PickerView_Library value
     * 2130771984.
     */
    public static final int ProgressWheel_text = 0;

    /**
     * Position 1 holds 2130771986, equal to Attr.textColor.
     */
    public static final int ProgressWheel_textColor = 1;

    /**
     * Position 2 holds 2130771987, equal to Attr.textSize; PickerView_Library_pickerview_textSize
     * reads 2130771981 instead, so the two groups do not share a text size attribute.
     */
    public static final int ProgressWheel_textSize = 2;

    /**
     * PullToZoomView position 1 holds 2130772000, equal to Attr.contentView.
     */
    public static final int PullToZoomView_contentView = 1;

    /**
     * Position 0 holds 2130771999, equal to Attr.headerView, the only PullToZoomView element below
     * 2130772000.
     */
    public static final int PullToZoomView_headerView = 0;

    /**
     * Position 3 is the last of four and holds 2130772002, equal to Attr.isHeaderParallax.
     */
    public static final int PullToZoomView_isHeaderParallax = 3;

    /**
     * Position 2 holds 2130772001, equal to Attr.zoomView.
     */
    public static final int PullToZoomView_zoomView = 2;

    /**
     * RippleLayout position 0 holds 2130772003, equal to Attr.color, one above the last
     * PullToZoomView value.
     */
    public static final int RippleLayout_color = 0;

    /**
     * Position 3 holds 2130772006, equal to Attr.duration.
     */
    public static final int RippleLayout_duration = 3;

    /**
     * Position 2 holds 2130772005, equal to Attr.radius_; the trailing underscore names a
     * different identifier from Attr.radius (2130771994), which ProgressWheel_radius reads.
     */
    public static final int RippleLayout_radius_ = 2;

    /**
     * Position 4 holds 2130772007, equal to Attr.rippleNums.
     */
    public static final int RippleLayout_rippleNums = 4;

    /**
     * Position 5 is the last of six and holds 2130772008, equal to Attr.scale.
     */
    public static final int RippleLayout_scale = 5;

    /**
     * Position 1 holds 2130772004, equal to Attr.strokeWidth.
     */
    public static final int RippleLayout_strokeWidth = 1;

    /**
     * RoundedImageView position 0 holds android.R.attr.scaleType, a platform attribute rather than
     * one from Attr; it is the only array element in StyleableRes not written as a number literal.
     */
    public static final int RoundedImageView_android_scaleType = 0;

    /**
     * Position 7 holds 2130772015, equal to Attr.riv_border_color.
     */
    public static final int RoundedImageView_riv_border_color = 7;

    /**
     * Position 6 holds 2130772014, equal to Attr.riv_border_width; CircleImageView_border_width
     * reads a different attribute, Attr.border_width 2130771968.
     */
    public static final int RoundedImageView_riv_border_width = 6;

    /**
     * Position 1 holds 2130772009, equal to Attr.riv_corner_radius, the first app-defined element
     * after the platform entry at 0.
     */
    public static final int RoundedImageView_riv_corner_radius = 1;

    /**
     * Position 4 holds 2130772012, equal to Attr.riv_corner_radius_bottom_left.
     */
    public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;

    /**
     * Position 5 holds 2130772013, equal to Attr.riv_corner_radius_bottom_right.
     */
    public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;

    /**
     * Position 2 holds 2130772010, equal to Attr.riv_corner_radius_top_left.
     */
    public static final int RoundedImageView_riv_corner_radius_top_left = 2;

    /**
     * Position 3 holds 2130772011, equal to Attr.riv_corner_radius_top_right; the four corner
     * indices run 2 to 5 in the order top-left, top-right, bottom-left, bottom-right, after the
     * all-corners radius at 1.
     */
    public static final int RoundedImageView_riv_corner_radius_top_right = 3;

    /**
     * Position 8 holds 2130772016, equal to Attr.riv_mutate_background.
     */
    public static final int RoundedImageView_riv_mutate_background = 8;

    /**
     * Position 9 holds 2130772017, equal to Attr.riv_oval.
     */
    public static final int RoundedImageView_riv_oval = 9;

    /**
     * Position 10 holds 2130772018, equal to Attr.riv_tile_mode.
     */
    public static final int RoundedImageView_riv_tile_mode = 10;

    /**
     * Position 11 holds 2130772019, equal to Attr.riv_tile_mode_x.
     */
    public static final int RoundedImageView_riv_tile_mode_x = 11;

    /**
     * Position 12 is the last of thirteen and holds 2130772020, equal to Attr.riv_tile_mode_y and
     * the highest value in Attr.
     */
    public static final int RoundedImageView_riv_tile_mode_y = 12;

    /**
     * Three values, each one above the last, so the elements are Attr.border_width,
     * Attr.border_color and Attr.background in that order, matching indices 0, 1 and 2. Unlike the
     * int constants, the arrays are created when StyleableRes is initialized and are read through
     * their fields at run time.
     */
    public static final int[] CircleImageView = {
      2130771968, 2130771969, 2130771970
    };

    /**
     * Nine consecutive values from 2130771971 to 2130771979, starting directly after
     * CircleImageView's last value: positions 0 and 1 are width and height, 2 the margin for all
     * sides, 3 to 8 the single-side margins left, top, right, bottom, start and end.
     */
    public static final int[] PercentLayout_Layout = {
      2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979
    };

    /**
     * Five consecutive values from 2130771980 to 2130771984, in the order gravity, textSize,
     * textColorOut, textColorCenter, dividerColor.
     */
    public static final int[] PickerView_Library = {
      2130771980, 2130771981, 2130771982, 2130771983, 2130771984
    };

    /**
     * Fourteen consecutive values from 2130771985 to 2130771998, the largest group; each
     * ProgressWheel index from 0 to 13 is used once, so there is no spare position.
     */
    public static final int[] ProgressWheel = {
      2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998
    };

    /**
     * Four consecutive values from 2130771999 to 2130772002. Across all seven arrays, the
     * app-defined values run without a gap from 2130771968 to 2130772020, one element for each of
     * the 53 Attr fields.
     */
    public static final int[] PullToZoomView = {
      2130771999, 2130772000, 2130772001, 2130772002
    };

    /**
     * Six consecutive values from 2130772003 to 2130772008, in the order color, strokeWidth,
     * radius_, duration, rippleNums, scale.
     */
    public static final int[] RippleLayout = {
      2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008
    };

    /**
     * Thirteen elements: the platform's scaleType attribute first, then 2130772009 to 2130772020
     * in steps of one. The platform entry at position 0 shifts every riv_ index up by one, so
     * riv_corner_radius is 1 and riv_tile_mode_y is 12; adding or removing the platform entry
     * would require renumbering all twelve riv_ indices.
     */
    public static final int[] RoundedImageView = {
      android.R.attr.scaleType, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020
    };
  }


  /**
   * A single identifier; 2131099648 lies above every Anim value and below DimenIds2's 0x7f070000
   * (2131165184), so it shares no number with either.
   */
  public static final class XmlRes {
    public static final int play_music_widget_provider = 2131099648;
  }


  /**
   * Fifty-four style identifiers filling 2131427328 to 2131427381 with one field per value. Fields
   * are listed with capitalised names first and lowercase ones after, which is not value order:
   * FullBleedTheme, in the middle of the capitalised run, holds the lowest value.
   */
  public static final class StyleRes {
    /**
     * AppBaseTheme, AppTheme and AppThemes are three different values, 2131427329 to 2131427331;
     * their names differ only by a prefix or a final letter, so choosing the wrong one still
     * compiles and applies another style.
     */
    public static final int AppBaseTheme = 2131427329;

    public static final int AppTheme = 2131427330;

    public static final int AppThemes = 2131427331;

    public static final int DiaglogNOtitle = 2131427332;

    /**
     * Dialog_FS (2131427333) and Dialog_Fullscreen (2131427334) are separate styles despite
     * similar names, and Notitle_Fullscreen (2131427336) is a third.
     */
    public static final int Dialog_FS = 2131427333;

    public static final int Dialog_Fullscreen = 2131427334;

    /**
     * Holds 2131427328, the lowest StyleRes value, though it is listed seventh.
     */
    public static final int FullBleedTheme = 2131427328;

    public static final int MyDialogStyle = 2131427335;

    public static final int Notitle_Fullscreen = 2131427336;

    public static final int PopupAnimation = 2131427337;

    public static final int Theme_BackgroundTranslucent = 2131427338;

    public static final int Theme_UMDefault = 2131427339;

    public static final int Theme_UMDialog = 2131427340;

    /**
     * The lowercase names begin here at 2131427341 and each adds one, ending at
     * umeng_socialize_shareboard_animation with 2131427381.
     */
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

    /**
     * notitleDialog (2131427368) and DiaglogNOtitle (2131427332) are two different values; the
     * names must be used exactly as spelled.
     */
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
   * String identifiers written first in decimal and later in hexadecimal; the two notations are
   * ordinary int literals and continue one run of values. The listing is alphabetical within each
   * stretch, and some entries carry values from a separate stretch, so a field's place in the
   * listing does not show where its value falls.
   */
  public static final class StringIds {
    /**
     * 2131361792, the lowest StringIds value, equals 0x7f0a0000, the same base the hexadecimal
     * entries further down start from.
     */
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
     * 2131362470 is far above its neighbours 2131361891 and 2131361892; it belongs to a stretch
     * from 2131362470 to 2131362555 whose entries are scattered through the alphabetical listing.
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
     * The activity_showselect_ entries mix two stretches: bala is 2131361924 while banana, fly,
     * gilly, kitty, tang, usexy and wow take 2131362480 to 2131362486 in alphabetical order.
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
     * Nineteen bdp_update_ entries take 2131362489 to 2131362507, one apart in listing order,
     * right after mute at 2131362488.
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

    /**
     * The main run resumes here: 2131361970 is one above back_chat's 2131361969, the bdp_update_
     * entries in between belonging to the other stretch.
     */
    public static final int bomb_comes = 2131361970;

    /**
     * btn_music (2131362487) and mute (2131362488) are the two values between
     * activity_showselect_wow at 2131362486 and the first bdp_update_ entry at 2131362489.
     */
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
     * Twenty-five entries with this prefix take 2131362508 to 2131362532 in listing order,
     * directly after the last bdp_update_ value.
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
     * The main run resumes: 2131362000 is one above click_input_video's 2131361999.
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

        /**
         * From here fields are indented deeper and have no blank lines between them; the values
         * carry on the main run, 2131362019 being one above course_help_title's 2131362018.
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
         * Four entries take 2131362533 to 2131362536, continuing straight on from the 25-entry
         * block that ends at 2131362532.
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
        public static final int hb_fragment__statistics_cocole = 2131362111;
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
         * 2131362471 sits between hb_fragmrnt_mine_setting_layout_text (2131362152) and
         * hb_fragmrnt_mine_shop_layout_text (2131362153), which stay consecutive around it.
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
         * 2131362472 sits between 2131362219 and 2131362220; the entries before and after it
         * remain one apart.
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
         * 2131362473, third-highest of the five entries that fill 2131362470 to 2131362474.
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
         * Four entries take 2131362537 to 2131362540, continuing from the four at 2131362533 to
         * 2131362536.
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
        /**
         * Four entries take 2131362541 to 2131362544; the three linkedin_ entries after them take
         * 2131362545 to 2131362547 and have no _no_content counterpart.
         */
        public static final int line_content = 2131362541;
        public static final int line_no_client = 2131362542;
        public static final int line_no_content = 2131362543;
        public static final int line_showword = 2131362544;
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
         * 2131362488, one above btn_music and one below the first bdp_update_ entry.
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
         * 2131362474 is the top of the five-entry group 2131362470 to 2131362474 with
         * activity_loading_more, hb_fragmrnt_mine_shake_layout_text,
         * hb_massage_model_draw_curve_list and hello_world.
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
         * Eight pickerview_ entries take 2131362548 to 2131362555, the top of the separate
         * stretch; pocket_content further down continues at 2131362556.
         */
        public static final int pickerview_cancel = 2131362548;
        public static final int pickerview_day = 2131362549;
        public static final int pickerview_hours = 2131362550;
        public static final int pickerview_minutes = 2131362551;
        public static final int pickerview_month = 2131362552;
        public static final int pickerview_seconds = 2131362553;
        public static final int pickerview_submit = 2131362554;
        public static final int pickerview_year = 2131362555;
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
        /**
         * 2131362379 is the last decimal value of the main run; the next field switches to
         * hexadecimal.
         */
        public static final int plugin_launch_search_connect_again = 2131362379;

        /**
         * 0x7f0a024c equals 2131362380, one above the previous field, so the change of notation
         * continues the same run without a gap or an overlap.
         */
        public static final int plugin_launch_search_hint=0x7f0a024c;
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
         * 0x7f0a028e skips 0x7f0a028d, which toy_activity_title takes further down, so the listing
         * leaves value order at this point.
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
         * 0x7f0a028d fills the value left free between token_timeout (0x7f0a028c) and
         * toy_activity_title2 (0x7f0a028e); the two toy_activity_ names are one apart in value but
         * not in the listing.
         */
        public static final int toy_activity_title=0x7f0a028d;
        /**
         * 0x7f0a02fc equals 2131362556, one above pickerview_year. The values 2131362470 to
         * 2131362555 in between, 86 in all, are held one per entry by the decimal entries of the
         * separate stretch plus the five title_activity_ entries below.
         */
        public static final int pocket_content=0x7f0a02fc;
        public static final int pocket_no_client=0x7f0a02fd;
        public static final int pocket_showword=0x7f0a02fe;
        public static final int pull_to_refresh_pull_label=0x7f0a02ff;
        public static final int pull_to_refresh_refreshing_label=0x7f0a0300;
        public static final int pull_to_refresh_release_label=0x7f0a0301;
        public static final int pull_to_refresh_tap_label=0x7f0a0302;
        public static final int tumblr_content=0x7f0a0303;
        public static final int tumblr_no_client=0x7f0a0304;
        public static final int tumblr_no_content=0x7f0a0305;
        public static final int tumblr_showword=0x7f0a0306;
        public static final int umeng_example_home_btn_plus=0x7f0a0307;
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
        /**
         * 0x7f0a0348 is the highest value in StringIds; ynote_ and the entries before it from
         * pocket_content rise by one in listing order.
         */
        public static final int ynote_showword=0x7f0a0348;
        /**
         * The five title_activity_ entries are listed in the order 0x2af, 0x2ad, 0x2ac, 0x2ab,
         * 0x2ae; together they fill 0x7f0a02ab to 0x7f0a02af (2131362475 to 2131362479), between
         * password_login at 2131362474 and activity_showselect_banana at 2131362480.
         */
        public static final int title_activity_workout_list=0x7f0a02af;
        public static final int title_activity_interaction_help=0x7f0a02ad;
        public static final int title_activity_course_list=0x7f0a02ac;
        public static final int title_activity_course_help=0x7f0a02ab;
        public static final int title_activity_sys_video_list_view=0x7f0a02ae;
    }


    /**
     * Two consecutive values, 0x7f070000 and 0x7f070001, below DimenIds' lowest value 2131296256,
     * so DimenIds2 and DimenIds never hand out the same number.
     */
    public static final class DimenIds2 {
        public static final int outgoing=0x7f070000;
        public static final int shake_sound=0x7f070001;
    }


    /**
     * 536 entries from 0x7f030000 to 0x7f030217, each exactly one above the previous in listing
     * order. The range starts at 2130903040, above every DrawableIds value (at most 2130837965),
     * so the two holders never share a value even where names match: groups_icon is 0x7f030067
     * here and 2130837655 in DrawableIds, so the holder a caller names decides which resource it
     * gets.
     */
    public static final class Drawable2 {
        public static final int activity_commit_bt_press=0x7f030000;
        public static final int activity_commit_bt_pressed=0x7f030001;
        public static final int activity_edit_background=0x7f030002;
        public static final int activity_feedback_image=0x7f030003;
        public static final int activity_launch_background=0x7f030004;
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
        /**
         * A name shared with StringIds.good_good (2131362092); the holder, not the name, selects
         * the resource, and the two numbers differ.
         */
        public static final int good_good=0x7f030063;
        public static final int good_hard=0x7f030064;
        public static final int good_jia=0x7f030065;
        public static final int good_un=0x7f030066;
        public static final int groups_icon=0x7f030067;
        public static final int guidpage=0x7f030068;
        public static final int hackbuteer_icon=0x7f030069;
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
        public static final int hb_massage_draw_name_text=0x7f0300e0;
        /**
         * From here each field is followed by a blank line and written with spaces around the
         * equals sign; the values keep rising by one, 0x7f0300e1 following
         * hb_massage_draw_name_text at 0x7f0300e0.
         */
        public static final int hb_massage_draw_show_bg = 0x7f0300e1;

        public static final int hb_massage_draw_show_bg1 = 0x7f0300e2;

        /**
         * The values follow text order of the names, so hb_massage_draw_show_bg10 (0x7f0300e3) is
         * below bg2 (0x7f0300ec); adding n to hb_massage_draw_show_bg does not yield bgn.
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
         * Thirteen en_ variants from 0x7f0300f4 to 0x7f030100 cover bg and bg1 to bg12 only; there
         * is no en_ field for bg13 to bg18, so a name built for those numbers has no matching
         * field.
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

        public static final int hb_massage_model_list_content_play_normal2 = 0x7f030109;

        public static final int hb_massage_model_list_content_play_normal3 = 0x7f03010a;

        public static final int hb_massage_model_list_content_play_normal4 = 0x7f03010b;

        public static final int hb_massage_model_list_content_play_normal5 = 0x7f03010c;

        public static final int hb_massage_model_list_content_play_normal6 = 0x7f03010d;

        public static final int hb_massage_model_list_content_play_select = 0x7f03010e;

        public static final int hb_massage_model_list_content_select = 0x7f03010f;

        /**
         * hb_massage_model_list_item_select_lefg (0x7f030110) and
         * hb_massage_model_list_item_select_left (0x7f030111) are two separate fields one apart;
         * the names must be used exactly as spelled.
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

        /**
         * Fourteen kilocalorie_ drawables share names with StringIds entries but hold different
         * numbers; StringIds also has kilocalorie_dakanengliang, kilocalorie_sba_h and
         * kilocalorie_xiaohaole, which have no drawable here, while this holder adds
         * kiloclorie_zero, spelled as it stands, with no string of either spelling.
         */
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

        public static final int ysh_show_select1 = 0x7f0301f0;

        public static final int ysh_show_select10 = 0x7f0301f1;

        public static final int ysh_show_select11 = 0x7f0301f2;

        public static final int ysh_show_select12 = 0x7f0301f3;

        public static final int ysh_show_select13 = 0x7f0301f4;

        public static final int ysh_show_select14 = 0x7f0301f5;

        /**
         * ysh_show_select16 follows ysh_show_select14 directly: there is no ysh_show_select15, so
         * the numbered fields cover 1 to 18 except 15, again valued in text order of the names.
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

        public static final int ysh_vedio_play = 0x7f030217;
    }


    /**
     * Nine values from 0x7f0e0000 to 0x7f0e0008 in listing order. delete_contact and
     * delete_message also exist in Id2 as 2131690540 and 2131690545, so Id3.delete_message and
     * Id2.delete_message are different identifiers despite the shared name.
     */
    public static final class Id3 {
        public static final int context_contact_list = 0x7f0e0000;

        public static final int context_tab_contact = 0x7f0e0001;

        public static final int delete_contact = 0x7f0e0002;

        public static final int delete_message = 0x7f0e0003;

        public static final int menu_course_help = 0x7f0e0004;

        public static final int menu_course_list = 0x7f0e0005;

        public static final int menu_interaction_help = 0x7f0e0006;

        public static final int menu_workout_list = 0x7f0e0007;

        public static final int remove_from_blacklist = 0x7f0e0008;
    }

	/**
	 * 216 entries from 0x7f040000 to 0x7f0400d7, each one above the previous in listing order, so
	 * alphabetical and value order agree throughout.
	 */
	public static final class Layout {
		public static final int about_activity_layout=0x7f040000;
		public static final int activity_add_contact=0x7f040001;
		public static final int activity_audit=0x7f040002;
		public static final int activity_change_psw=0x7f040003;
		public static final int activity_chat=0x7f040004;
		public static final int activity_course_help=0x7f040005;
		public static final int activity_course_list=0x7f040006;
		public static final int activity_course_list_item=0x7f040007;
		public static final int activity_edit_device_name_layout=0x7f040008;
		public static final int activity_edit_name_layout=0x7f040009;
		public static final int activity_edit_signature_layout=0x7f04000a;
		public static final int activity_feedback_layout=0x7f04000b;
		public static final int activity_findpsw=0x7f04000c;
		public static final int activity_group_pick_contacts=0x7f04000d;
		public static final int activity_guide_loading_layout=0x7f04000e;
		public static final int activity_guide_page=0x7f04000f;
		public static final int activity_help_layout=0x7f040010;
		public static final int activity_interaction_help=0x7f040011;
		public static final int activity_launch=0x7f040012;
		public static final int activity_login=0x7f040013;
		public static final int activity_mall_web=0x7f040014;
		public static final int activity_message_voice=0x7f040015;
		public static final int activity_minilaunch=0x7f040016;
		public static final int activity_music_list_layout=0x7f040017;
		public static final int activity_music_retry_layout=0x7f040018;
		public static final int activity_new_friends_msg=0x7f040019;
		public static final int activity_product_list=0x7f04001a;
		public static final int activity_product_presentation_layout=0x7f04001b;
		public static final int activity_pull_to_zoom_scroll_view=0x7f04001c;
		public static final int activity_register=0x7f04001d;
		public static final int activity_search_friends=0x7f04001e;
		public static final int activity_shop_layout=0x7f04001f;
		public static final int activity_show_big_image=0x7f040020;
		public static final int activity_show_image=0x7f040021;
		public static final int activity_swipeback=0x7f040022;
		public static final int activity_sys_video_list_view=0x7f040023;
		public static final int activity_toy=0x7f040024;
		public static final int activity_update_device_layout=0x7f040025;
		public static final int activity_use_agreement_layout=0x7f040026;
		public static final int activity_video_call=0x7f040027;
		public static final int activity_voice_call=0x7f040028;
		public static final int activity_web=0x7f040029;
		public static final int activity_workout_list=0x7f04002a;
		public static final int activity_workout_list_item=0x7f04002b;
		public static final int agreementweb=0x7f04002c;
		public static final int alert_dialog=0x7f04002d;
		public static final int apply_notify_bar=0x7f04002e;
		public static final int audit_head=0x7f04002f;
		public static final int audit_item_image=0x7f040030;
		public static final int audit_list_item=0x7f040031;
		public static final int bdp_update_activity_confirm_dialog=0x7f040032;
		public static final int chat_firend_item=0x7f040033;
		public static final int chat_friend_head=0x7f040034;
		public static final int chat_message_head=0x7f040035;
		public static final int chat_neterror_item=0x7f040036;
		public static final int choose_griditem=0x7f040037;
		public static final int commom_back_btn=0x7f040038;
		public static final int connect_hackbuteer_horizontal_diaolg=0x7f040039;
		public static final int connect_hackbuteer_vertical_diaolg=0x7f04003a;
		public static final int context_menu_for_image=0x7f04003b;
		public static final int context_menu_for_text=0x7f04003c;
		public static final int context_menu_for_video=0x7f04003d;
		public static final int context_menu_for_voice=0x7f04003e;
		public static final int cub_recorddetail_fragment_layout=0x7f04003f;
		public static final int demo_seek_power_bar=0x7f040040;
		public static final int device_img_item=0x7f040041;
		public static final int device_item=0x7f040042;
		public static final int dialog_alert=0x7f040043;
		public static final int dialog_change_img=0x7f040044;
		public static final int dialog_person_change_img=0x7f040045;
		public static final int dialog_select_sex=0x7f040046;
		public static final int dialog_workout=0x7f040047;
		public static final int exit_dialog=0x7f040048;
		public static final int expression_gridview=0x7f040049;
		public static final int fragment_message_voice=0x7f04004a;
		public static final int fragment_mine_headimage_layout=0x7f04004b;
		public static final int fragment_mine_setting_layout=0x7f04004c;
		public static final int fragment_music=0x7f04004d;
		public static final int friend_item=0x7f04004e;
		public static final int friends_category_item=0x7f04004f;
		public static final int group_list=0x7f040050;
		public static final int have_no_message_voice_dialog=0x7f040051;
		public static final int hb_activity_main=0x7f040052;
		public static final int hb_activity_massage_custom_list=0x7f040053;
		public static final int hb_activity_massage_custom_list_item=0x7f040054;
		public static final int hb_activity_massage_draw_curve=0x7f040055;
		public static final int hb_activity_massage_draw_curve_dialog=0x7f040056;
		public static final int hb_activity_massage_model_list=0x7f040057;
		public static final int hb_activity_massage_model_list_content_item=0x7f040058;
		public static final int hb_activity_massage_model_list_menu_item=0x7f040059;
		public static final int hb_activity_massage_orgasm_rocket=0x7f04005a;
		public static final int hb_activity_statistic_chart_layout=0x7f04005b;
		public static final int hb_fragment_chat=0x7f04005c;
		public static final int hb_fragment_chat_friend=0x7f04005d;
		public static final int hb_fragment_cub_statistics=0x7f04005e;
		public static final int hb_fragment_feel=0x7f04005f;
		public static final int hb_fragment_interaction=0x7f040060;
		public static final int hb_fragment_massage=0x7f040061;
		public static final int hb_fragment_massage_item=0x7f040062;
		public static final int hb_fragment_mine=0x7f040063;
		public static final int hb_fragment_orientation=0x7f040064;
		public static final int hb_fragment_socialcontact=0x7f040065;
		public static final int hb_fragment_statistics=0x7f040066;
		public static final int hb_fragment_workout=0x7f040067;
		public static final int hb_loading_dialog=0x7f040068;
		public static final int image_grid_fragment=0x7f040069;
		public static final int include_pickerview_topbar=0x7f04006a;
		public static final int include_viewpager=0x7f04006b;
		public static final int interaction_help_item=0x7f04006c;
		public static final int interaction_listview_item_layout=0x7f04006d;
		public static final int item_picture=0x7f04006e;
		public static final int layout_basepickerview=0x7f04006f;
		public static final int layout_dialog_pic=0x7f040070;
		public static final int layout_slideshow=0x7f040071;
		public static final int link_userdiaolg=0x7f040072;
		public static final int loading_layout=0x7f040073;
		public static final int loadmore=0x7f040074;
		public static final int mall_item=0x7f040075;
		public static final int massage_bomb_dialog_view=0x7f040076;
		public static final int massage_bomb_dialog_view_item=0x7f040077;
		public static final int message_tip_dialog=0x7f040078;
		public static final int message_voice_item=0x7f040079;
		public static final int message_voice_shake_diaog=0x7f04007a;
		public static final int message_voice_tip_dialog=0x7f04007b;
		public static final int message_void_listview_head=0x7f04007c;
		public static final int movie_list_item=0x7f04007d;
		public static final int music=0x7f04007e;
		public static final int music_layout=0x7f04007f;
		public static final int music_list_item=0x7f040080;
		public static final int person_content_view=0x7f040081;
		public static final int person_zoom_view=0x7f040082;
		public static final int personal_home_page_activty=0x7f040083;
		public static final int pickerview_options=0x7f040084;
		public static final int pickerview_time=0x7f040085;
		public static final int play_movie_layout=0x7f040086;
		public static final int play_music_widget=0x7f040087;
		public static final int play_view=0x7f040088;
		public static final int plugin_launch_connect=0x7f040089;
		public static final int plugin_launch_normal=0x7f04008a;
		public static final int plugin_launch_research=0x7f04008b;
		public static final int plugin_launch_search=0x7f04008c;
		public static final int plugin_launch_search_list_item=0x7f04008d;
		public static final int profile_content_view=0x7f04008e;
		public static final int profile_zoom_view=0x7f04008f;
		public static final int protect_activity_layout=0x7f040090;
		public static final int protect_itemview_del_layout=0x7f040091;
		public static final int protect_itemview_layout=0x7f040092;
		public static final int recorddetail_fragment_layout=0x7f040093;
		public static final int report_dialog=0x7f040094;
		public static final int row_add_group=0x7f040095;
		public static final int row_chat_history=0x7f040096;
		public static final int row_contact=0x7f040097;
		public static final int row_contact_with_checkbox=0x7f040098;
		public static final int row_expression=0x7f040099;
		public static final int row_group=0x7f04009a;
		public static final int row_invite_msg=0x7f04009b;
		public static final int row_received_file=0x7f04009c;
		public static final int row_received_location=0x7f04009d;
		public static final int row_received_menu=0x7f04009e;
		public static final int row_received_message=0x7f04009f;
		public static final int row_received_picture=0x7f0400a0;
		public static final int row_received_video=0x7f0400a1;
		public static final int row_received_video_call=0x7f0400a2;
		public static final int row_received_voice=0x7f0400a3;
		public static final int row_received_voice_call=0x7f0400a4;
		public static final int row_robots=0x7f0400a5;
		public static final int row_sent_file=0x7f0400a6;
		public static final int row_sent_location=0x7f0400a7;
		public static final int row_sent_message=0x7f0400a8;
		public static final int row_sent_picture=0x7f0400a9;
		public static final int row_sent_video=0x7f0400aa;
		public static final int row_sent_video_call=0x7f0400ab;
		public static final int row_sent_voice=0x7f0400ac;
		public static final int row_sent_voice_call=0x7f0400ad;
		public static final int search_bar=0x7f0400ae;
		public static final int search_friend_head=0x7f0400af;
		public static final int search_friend_list_item=0x7f0400b0;
		public static final int shake_message_voice_dialog=0x7f0400b1;
		public static final int shake_umeng_socialize_scrshot_snapshot=0x7f0400b2;
		public static final int shake_umeng_socialize_share_dlg=0x7f0400b3;
		public static final int toy_item=0x7f0400b4;
		public static final int umeng_bak_at_list=0x7f0400b5;
		public static final int umeng_bak_at_list_item=0x7f0400b6;
		public static final int umeng_bak_platform_item_simple=0x7f0400b7;
		public static final int umeng_bak_platform_selector_dialog=0x7f0400b8;
		public static final int umeng_socialize_actionbar=0x7f0400b9;
		public static final int umeng_socialize_at_item=0x7f0400ba;
		public static final int umeng_socialize_at_overlay=0x7f0400bb;
		public static final int umeng_socialize_at_view=0x7f0400bc;
		public static final int umeng_socialize_base_alert_dialog=0x7f0400bd;
		public static final int umeng_socialize_base_alert_dialog_button=0x7f0400be;
		public static final int umeng_socialize_bind_select_dialog=0x7f0400bf;
		public static final int umeng_socialize_comment_content=0x7f0400c0;
		public static final int umeng_socialize_comment_detail=0x7f0400c1;
		public static final int umeng_socialize_comment_detail_nomap=0x7f0400c2;
		public static final int umeng_socialize_comment_item=0x7f0400c3;
		public static final int umeng_socialize_comment_more=0x7f0400c4;
		public static final int umeng_socialize_comment_view=0x7f0400c5;
		public static final int umeng_socialize_composer_header=0x7f0400c6;
		public static final int umeng_socialize_facebook_login_activity_layout=0x7f0400c7;
		public static final int umeng_socialize_failed_load_page=0x7f0400c8;
		public static final int umeng_socialize_full_alert_dialog=0x7f0400c9;
		public static final int umeng_socialize_full_alert_dialog_item=0x7f0400ca;
		public static final int umeng_socialize_full_curtain=0x7f0400cb;
		public static final int umeng_socialize_oauth_dialog=0x7f0400cc;
		public static final int umeng_socialize_post_comment=0x7f0400cd;
		public static final int umeng_socialize_post_comment_platform=0x7f0400ce;
		public static final int umeng_socialize_post_share=0x7f0400cf;
		public static final int umeng_socialize_pull_to_refresh_header=0x7f0400d0;
		public static final int umeng_socialize_shareboard_item=0x7f0400d1;
		public static final int umeng_socialize_simple_spinner_item=0x7f0400d2;
		public static final int umeng_socialize_titile_bar=0x7f0400d3;
		public static final int umeng_socialize_titile_bar_comment=0x7f0400d4;
		public static final int umeng_socialize_ucenter=0x7f0400d5;
		public static final int umeng_socialize_ucenter_platform_item=0x7f0400d6;
		public static final int upadtaprogress_view=0x7f0400d7;
    }

	/**
	 * One value, 0x7f0d0000. Inside ResourceIds and its nested classes the simple name Integer
	 * refers to this holder and shadows java.lang.Integer, so code there that needs the library
	 * class must write java.lang.Integer.
	 */
	public static final class Integer {
		public static final int animation_default_duration=0x7f0d0000;
    }

	/**
	 * View identifiers in the 0x7f0f range, listed by name, not by value: Hardware_listview
	 * 0x7f0f00d9 comes before Hardware_root 0x7f0f00d7. Capitalised names come first, then the
	 * name starting with an underscore, then lowercase ones, which is character-code order. Names
	 * run to container_voice_call and continue in Id2, whose decimal values interleave with these:
	 * Id.center is 0x7f0f0000, Id2.left 2131689473, Id2.right 2131689474 and Id.clamp 0x7f0f0003.
	 */
	public static final class Id {
		public static final int Hardware_listview=0x7f0f00d9;
		public static final int Hardware_root=0x7f0f00d7;
		public static final int RelativeLayout1=0x7f0f0191;
		public static final int RelativeLayout3=0x7f0f01a6;
		public static final int RelativeLayout_top_ysh=0x7f0f0278;
		/**
		 * The leading underscore sorts this name after the capitalised ones and before all
		 * lowercase names.
		 */
		public static final int _pull_scroll_view=0x7f0f00c6;
		/**
		 * StringIds.about_check_update_btn (2131361853) shares this name; the holder named decides
		 * whether a view or a string is meant.
		 */
		public static final int about_check_update_btn=0x7f0f0010;
		public static final int about_feedback_btn=0x7f0f0013;
		public static final int about_product_presentation_btn=0x7f0f0012;
		public static final int about_product_presentation_btn_view=0x7f0f0011;
		public static final int about_use_agreement=0x7f0f0015;
		public static final int about_use_agreement_view=0x7f0f0014;
		/**
		 * 0x7f0f0432 is among the highest view values; Id2.remove takes 0x7f0f0433 (2131690547)
		 * next to it.
		 */
		public static final int action_settings=0x7f0f0432;
		public static final int activity_about_back=0x7f0f0008;
		public static final int activity_about_line=0x7f0f0009;
		public static final int activity_about_liner=0x7f0f000f;
		public static final int activity_about_liner_line=0x7f0f000e;
		public static final int activity_about_title_bar=0x7f0f0007;
		public static final int activity_agreement_back=0x7f0f0116;
		public static final int activity_agreement_line=0x7f0f0117;
		public static final int activity_agreement_title_bar=0x7f0f0115;
		public static final int activity_back=0x7f0f006c;
		public static final int activity_change_back=0x7f0f0021;
		public static final int activity_choose_voice_line=0x7f0f019e;
		public static final int activity_course_back=0x7f0f0057;
		public static final int activity_course_help=0x7f0f0059;
		public static final int activity_course_help_back=0x7f0f0054;
		public static final int activity_course_help_webview=0x7f0f0055;
		public static final int activity_course_list_item_aims=0x7f0f0060;
		public static final int activity_course_list_item_iv=0x7f0f005c;
		public static final int activity_course_list_item_layout=0x7f0f005b;
		public static final int activity_course_list_item_method=0x7f0f005e;
		public static final int activity_course_list_item_time=0x7f0f005f;
		public static final int activity_course_list_item_title=0x7f0f005d;
		public static final int activity_course_list_lv=0x7f0f005a;
		public static final int activity_course_title=0x7f0f0058;
		public static final int activity_device_name_back=0x7f0f0062;
		public static final int activity_device_name_line=0x7f0f0063;
		public static final int activity_edit_device_name_commit_bt=0x7f0f0065;
		public static final int activity_edit_device_name_edit=0x7f0f0064;
		public static final int activity_edit_device_name_titlebar=0x7f0f0061;
		public static final int activity_edit_headimage_back=0x7f0f0177;
		public static final int activity_edit_headimage_title_bar=0x7f0f00e8;
		public static final int activity_edit_name_back=0x7f0f0067;
		public static final int activity_edit_name_commit_bt=0x7f0f006b;
		public static final int activity_edit_name_name=0x7f0f006a;
		public static final int activity_edit_name_titlebar=0x7f0f0066;
		public static final int activity_feedback_back=0x7f0f0071;
		public static final int activity_feedback_commit_bt=0x7f0f0074;
		public static final int activity_feedback_contact_way_edit=0x7f0f0072;
		public static final int activity_feedback_content_edit=0x7f0f0073;
		public static final int activity_feedback_line=0x7f0f0069;
		public static final int activity_feedback_titlebar=0x7f0f0070;
		public static final int activity_find_back=0x7f0f0075;
		public static final int activity_find_line=0x7f0f0022;
		public static final int activity_find_title_bar=0x7f0f0020;
		public static final int activity_guide_loading_contentPager=0x7f0f007b;
		public static final int activity_guide_loading_cur_dot=0x7f0f007d;
		public static final int activity_guide_loading_dot_contain=0x7f0f007c;
		public static final int activity_guide_loading_open=0x7f0f007e;
		public static final int activity_help_back=0x7f0f0080;
		public static final int activity_help_line=0x7f0f0081;
		public static final int activity_help_titlebar=0x7f0f007f;
		public static final int activity_help_webView=0x7f0f0082;
		public static final int activity_launch_btn_cancel=0x7f0f00b1;
		public static final int activity_launch_btn_fail=0x7f0f00b2;
		public static final int activity_launch_btn_fail_bt1=0x7f0f00b3;
		public static final int activity_launch_btn_fail_bt2=0x7f0f00b4;
		public static final int activity_launch_btn_first_see=0x7f0f00b0;
		public static final int activity_launch_btn_search=0x7f0f00ae;
		public static final int activity_launch_connect=0x7f0f008a;
		/**
		 * Drawable2 has a field of the same name at 0x7f03000d, a different identifier.
		 */
		public static final int activity_launch_connect_ble=0x7f0f0322;
		public static final int activity_launch_connecting_RippleLayout=0x7f0f008e;
		public static final int activity_launch_connecting_progress=0x7f0f0090;
		public static final int activity_launch_connecting_progress_btn=0x7f0f00af;
		public static final int activity_launch_normal=0x7f0f00ab;
		public static final int activity_launch_research=0x7f0f00ad;
		public static final int activity_launch_search=0x7f0f00ac;
		public static final int activity_launch_title=0x7f0f008c;
		public static final int activity_message_voice=0x7f0f00a6;
		public static final int activity_message_voice_girl=0x7f0f00a7;
		public static final int activity_message_voice_man=0x7f0f00a8;
		public static final int activity_music_list_model=0x7f0f00b9;
		public static final int activity_music_list_model_image=0x7f0f00bb;
		public static final int activity_music_list_total=0x7f0f00ba;
		public static final int activity_music_retry_bt=0x7f0f00b8;
		public static final int activity_mysetting_back=0x7f0f018f;
		public static final int activity_mysetting_title_bar=0x7f0f00b6;
		public static final int activity_protect_back=0x7f0f0341;
		public static final int activity_protect_line=0x7f0f0342;
		public static final int activity_protect_title_bar=0x7f0f0190;
		public static final int activity_register_back=0x7f0f00c8;
		public static final int activity_register_line=0x7f0f00c9;
		public static final int activity_register_title_bar=0x7f0f00c7;
		public static final int activity_search_friends_back=0x7f0f00d2;
		public static final int activity_shop_line=0x7f0f00a1;
		public static final int activity_shop_title_bar=0x7f0f009f;
		public static final int activity_shop_webview=0x7f0f00a2;
		public static final int activity_update_device_back=0x7f0f00ec;
		public static final int activity_update_device_linerlayout=0x7f0f00ed;
		public static final int activity_update_device_myprogressbar=0x7f0f00ef;
		public static final int activity_update_device_text=0x7f0f00ee;
		public static final int activity_update_device_title_bar=0x7f0f00eb;
		public static final int activity_use_agreement_back=0x7f0f00a0;
		public static final int activity_use_agreement_titlebar=0x7f0f00f2;
		public static final int activity_use_agreement_webView=0x7f0f00f3;
		public static final int activity_workout_back=0x7f0f010c;
		public static final int activity_workout_list_lv=0x7f0f010d;
		public static final int add_friend=0x7f0f0396;
		public static final int add_friend_liner=0x7f0f02f3;
		public static final int add_list_friends=0x7f0f0017;
		public static final int add_pic=0x7f0f02b7;
		public static final int agreement_check=0x7f0f00d0;
		public static final int agreement_text=0x7f0f00d1;
		public static final int agreement_webview=0x7f0f0118;
		public static final int alert_message=0x7f0f0119;
		public static final int arrayfragment_item_choucha_num=0x7f0f0353;
		public static final int arrayfragment_item_gc_num=0x7f0f0355;
		public static final int arrayfragment_item_use_time=0x7f0f034e;
		public static final int arrayfragment_item_use_time_text=0x7f0f034f;
		public static final int audit_commit=0x7f0f001e;
		public static final int avatar=0x7f0f0134;
		public static final int avatar_container=0x7f0f0363;
		public static final int avatar_frame=0x7f0f0133;
		public static final int back=0x7f0f001d;
		public static final int back_layout=0x7f0f0056;
		public static final int bar_bottom=0x7f0f0031;
		public static final int bg=0x7f0f031f;
		public static final int bg_img=0x7f0f0121;
		public static final int bg_img_delet=0x7f0f0122;
		public static final int btnAdd=0x7f0f01bb;
		public static final int btnCancel=0x7f0f0092;
		public static final int btnCircle=0x7f0f008f;
		public static final int btnFirstSee=0x7f0f0091;
		public static final int btnList=0x7f0f01bd;
		public static final int btnPlayMode=0x7f0f01ba;
		public static final int btnSearch=0x7f0f008d;
		public static final int btnSearchFail=0x7f0f0329;
		public static final int btnSearchFailResearch=0x7f0f032a;
		public static final int btnSearchFailSee=0x7f0f032b;
		public static final int btnSubmit=0x7f0f02aa;
		public static final int btnSubtract=0x7f0f01bc;
		public static final int btn_action_1=0x7f0f012f;
		public static final int btn_answer_call=0x7f0f0107;
		public static final int btn_cancel=0x7f0f011b;
		public static final int btn_decrease=0x7f0f02e0;
		public static final int btn_file=0x7f0f0042;
		public static final int btn_hangup_call=0x7f0f0104;
		public static final int btn_jubao_call=0x7f0f004a;
		public static final int btn_location=0x7f0f0040;
		public static final int btn_loop=0x7f0f02de;
		public static final int btn_more=0x7f0f003a;
		public static final int btn_next=0x7f0f01b4;
		public static final int btn_picture=0x7f0f0043;
		public static final int btn_play_pause=0x7f0f02db;
		public static final int btn_press_to_speak=0x7f0f0035;
		public static final int btn_previous=0x7f0f01b3;
		public static final int btn_refuse_call=0x7f0f0106;
		public static final int btn_send=0x7f0f003b;
		public static final int btn_set_mode_keyboard=0x7f0f0034;
		public static final int btn_set_mode_voice=0x7f0f0033;
		public static final int btn_strengthen=0x7f0f02df;
		public static final int btn_take_picture=0x7f0f0044;
		public static final int btn_video=0x7f0f0041;
		public static final int btn_video_call=0x7f0f0048;
		public static final int btn_voice_call=0x7f0f0046;
		public static final int cancelBtn=0x7f0f039f;
		public static final int cancelTv=0x7f0f01c4;
		public static final int cbLoopViewPager=0x7f0f02ab;
		/**
		 * 0x7f0f0000, the lowest value in the shared Id and Id2 range.
		 */
		public static final int center=0x7f0f0000;
		public static final int centerImage=0x7f0f00f1;
		public static final int chat_addfriend_agree=0x7f0f0052;
		public static final int chat_addfriend_colse=0x7f0f0053;
		public static final int chat_addfriend_frame=0x7f0f0050;
		public static final int chat_addfriend_ignore=0x7f0f0051;
		public static final int chat_swipe_layout=0x7f0f004c;
		public static final int chatting_click_area=0x7f0f0384;
		public static final int chatting_content_iv=0x7f0f0385;
		public static final int chatting_length_iv=0x7f0f013e;
		public static final int chatting_size_iv=0x7f0f013d;
		public static final int chatting_status_btn=0x7f0f0388;
		public static final int chatting_video_data_area=0x7f0f0386;
		public static final int checkbox=0x7f0f036c;
		public static final int chongjili_num_tv=0x7f0f0152;
		public static final int chongjili_num_tv_g=0x7f0f0150;
		public static final int chongjili_rela=0x7f0f0151;
		public static final int chongjili_rela_g=0x7f0f014f;
		public static final int choucha_num_rela=0x7f0f014d;
		public static final int choucha_num_rela_g=0x7f0f014b;
		public static final int choucha_num_tv=0x7f0f014e;
		public static final int choucha_num_tv_g=0x7f0f014c;
		public static final int chronometer=0x7f0f00fd;
		public static final int ck_btn0=0x7f0f0359;
		public static final int ck_btn1=0x7f0f035a;
		public static final int ck_btn2=0x7f0f035b;
		public static final int ck_btn3=0x7f0f035c;
		public static final int ck_btn4=0x7f0f035d;
		/**
		 * 0x7f0f0003 lies between Id2.right (2131689474, which is 0x7f0f0002) and Id2.mirror
		 * (2131689476, 0x7f0f0004), so values move between the two holders one step at a time.
		 */
		public static final int clamp=0x7f0f0003;
		public static final int com_facebook_login_activity_progress_bar=0x7f0f03e9;
		public static final int commom_back_btn=0x7f0f013f;
		public static final int confirm=0x7f0f0078;
		public static final int confirm_psw=0x7f0f002a;
		public static final int connect_dialog_cancel=0x7f0f0142;
		public static final int connect_dialog_commit=0x7f0f0143;
		public static final int connect_dialog_text=0x7f0f0140;
		public static final int connect_dialog_vertical_cancel=0x7f0f0146;
		public static final int connect_dialog_vertical_commit=0x7f0f0147;
		public static final int connect_dialog_vertical_text=0x7f0f0144;
		public static final int connect_dialog_vertical_view=0x7f0f0145;
		public static final int connect_dialog_view=0x7f0f0141;
		public static final int contact_list=0x7f0f0229;
		public static final int container_jubao_call=0x7f0f0049;
		public static final int container_status_btn=0x7f0f0387;
		public static final int container_to_group=0x7f0f0030;
		public static final int container_video_call=0x7f0f0047;
		public static final int container_voice_call=0x7f0f0045;

        /**
         * These five close the class but take 2131230720 to 2131230724, outside the 0x7f0f range
         * the rest of Id and all of Id2 use, and no other holder uses that range; membership in Id
         * does not by itself place a value in Id's main range.
         */
        public static final int massage_bomb_dialog_items = 2131230720;
        public static final int massage_mode_list_class = 2131230721;
        public static final int modename = 2131230722;
        public static final int statistic_chart_show_day = 2131230723;
        public static final int statistic_chart_show_week = 2131230724;
    }


    /**
     * Continues Id's names from contentBtnLayout onward, written in decimal; 2131689472 equals
     * 0x7f0f0000, so these values share Id's range. Listing is by name, not by value:
     * contentBtnLayout 2131690398 precedes contentLayout 2131690397.
     */
    public static final class Id2 {
        public static final int contentBtnLayout = 2131690398;
        public static final int contentEdit = 2131690406;
        public static final int contentLayout = 2131690397;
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
        public static final int hb_activity_massage_draw_curve_draw_btn_1 = 2131689975;
        public static final int hb_activity_massage_draw_curve_draw_btn_2 = 2131689972;
        public static final int hb_activity_massage_draw_curve_draw_btn_3 = 2131689969;
        public static final int hb_activity_massage_draw_curve_draw_view_1 = 2131689976;
        public static final int hb_activity_massage_draw_curve_draw_view_2 = 2131689973;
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
        public static final int list = 2131689503;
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
        public static final int loading_lay = 2131690177;
        public static final int loading_tv=2131690178;
        public static final int local_surface=2131689723;
        public static final int location=2131690217;
        /**
         * Two fields share this line; login_froget_password (2131689626) falls between login_btn
         * (2131689624) and login_out in name order, and StringIds has a field of the same name
         * with 2131362288.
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
        public static final int text_item_pic01=2131690102;
        public static final int text_item_pic02=2131690096;
        public static final int text_item_pic03=2131690098;
        public static final int text_item_pic04=2131690100;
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
        public static final int user_refuse=2131690350;
        public static final int user_sate=2131690352;
        public static final int user_state=2131690351;
        public static final int username=2131689621;
        public static final int vPager=2131689534;
        public static final int v_dot1=2131690175;
        public static final int v_dot2=2131690176;
        public static final int verification=2131689511;
        public static final int verification_code=2131689591;
        public static final int video_data_area=2131689788;
        public static final int video_icon=2131689787;
        public static final int viewPager=2131690173;
        public static final int view_line=2131690022;
        public static final int view_line_data=2131690039;
        public static final int view_line_data2=2131690044;
        public static final int view_line_data3=2131690049;
        public static final int view_line_data4=2131690054;
        public static final int view_line_data5=2131690059;
        public static final int viewpager_line1=2131690322;
        public static final int viewpager_line2=2131690324;

        /**
         * The indentation changes for three fields; viewpager_tv1 (2131690321) is one above
         * viewpager_tv2 (2131690320), the reverse of their name order.
         */
        public static final int viewpager_root = 2131689686;
            public static final int viewpager_tv1 = 2131690321;
            public static final int viewpager_tv2 = 2131690320;

        public static final int voice_img = 2131689885;
        public static final int voice_relat = 2131689882;
        public static final int voice_tv = 2131689884;
        public static final int vp_picture = 2131690222;
        public static final int webView = 2131689739;
        public static final int webView_title = 2131689738;
        public static final int workout_list_item_iv_praise = 2131689745;
        public static final int workout_list_item_tv_gnum = 2131689747;
        public static final int workout_list_item_tv_hardnessNum = 2131689746;
        public static final int workout_list_item_tv_impactNum = 2131689748;
        public static final int workout_list_item_tv_time = 2131689743;
        public static final int workout_list_item_tv_title = 2131689744;
        public static final int year = 2131690234;
        public static final int ysh_middle_relative = 2131690030;
        public static final int zdy_frag_01 = 2131689955;
        public static final int zdy_frag_02 = 2131689959;
        public static final int zdy_frag_03 = 2131689966;
        public static final int zdy_frag_1 = 2131689954;
        public static final int zdy_frag_3 = 2131689967;
        public static final int zdy_image_1 = 2131689957;
        public static final int zdy_image_2 = 2131689961;
        public static final int zdy_image_3 = 2131689964;
        public static final int zdy_relayout_1 = 2131689956;
        public static final int zdy_relayout_2 = 2131689960;
        /**
         * The closing brace of Id2 shares this line; zdy_relayout_3 is the last name in the
         * combined Id and Id2 listing.
         */
        public static final int zdy_relayout_3 = 2131689963;}


    /**
     * 462 entries from 2130837504 to 2130837965, each one above the previous in listing order.
     * This range ends below Drawable2's first value 0x7f030000, and names such as groups_icon and
     * msg_state_fail_resend appear in both holders with different numbers.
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
         * Values follow text order of the names, 1, 10 to 19, 2, 20 to 29, and so on, so adding n
         * minus one to ee_1 does not give ee_n: ee_2 is 2130837625, eleven above ee_1's
         * 2130837614.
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
         * 2130837649 comes right after ee_9's 2130837648, ending the numbered run of thirty-five.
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
        /**
         * From here fields lose the spaces around the equals sign; values carry on, 2130837872
         * following umeng_socialize_oauth_check_off at 2130837871.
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
        public static final int ysh_right_rbtn_corner_click_bg=2130837965;
    }

    /**
     * Dimension identifiers from 2131296256 to 2131296496. Most rise by one in listing order up to
     * two_dimension_code_marginTop at 2131296480; the values above it belong to entries placed
     * alphabetically among the rest: 2131296485 to 2131296496 spread through the listing and the
     * four ysh_ entries at the end taking 2131296481 to 2131296484.
     */
    public static final class DimenIds {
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
         * 2131296487 sits among values near 2131296300; it is a different resource from
         * activity_mysetting_item_textsize (2131296300) listed just above.
         */
        public static final int activity_mysetting_item_textsize_tv=2131296487;
        public static final int activity_mysetting_pic_size=2131296301;
        public static final int activity_protect_pwd_btn_height=2131296302;
        public static final int activity_protect_pwd_btn_width=2131296303;
        public static final int activity_update_device_linerlayout_marginTop=2131296304;
        public static final int activity_update_device_myprogressbar_height=2131296305;
        /**
         * A dimension, despite the textcolor suffix; Color2 has a field of the same name with
         * 2131492877, so the holder chosen decides the kind of resource.
         */
        public static final int activity_update_device_myprogressbar_textcolor=2131296306;
        public static final int activity_update_device_myprogressbar_textsize=2131296307;
        public static final int activity_update_device_myprogressbar_width=2131296308;
        public static final int activity_update_device_text_textsize=2131296309;
        public static final int activity_vertical_margin=2131296310;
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
         * 2131296485 and the next field's 2131296486 lie outside the surrounding run, which goes
         * on from 2131296375 to 2131296376 across them.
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
         * Six pickerview_ entries take 2131296489 to 2131296494, outside the main run.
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
        /**
         * The same name also appears in StringIds (0x7f0a0286), Id2 (2131689484) and Color2
         * (2131493010): four holders, four different numbers.
         */
        public static final int textView_version=2131296479;
        public static final int two_dimension_code_marginTop=2131296480;
        /**
         * 2131296495 and 2131296496 are the two highest DimenIds values.
         */
        public static final int umeng_socialize_pad_window_height=2131296495;
        public static final int umeng_socialize_pad_window_width=2131296496;
        /**
         * The four ysh_ entries take 2131296481 to 2131296484, directly above
         * two_dimension_code_marginTop's 2131296480.
         */
        public static final int ysh_bottom_btn_image_size=2131296481;
        public static final int ysh_bottom_btn_jianju=2131296482;
        public static final int ysh_show_image_back_height=2131296483;
        public static final int ysh_show_image_back_width=2131296484;
    }


    /**
     * 27 entries from 2131034112 to 2131034138, each one above the previous in listing order.
     */
    public static final class Anim {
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
     * 168 entries from 2131492864 to 2131493031. Listing order matches value order except for
     * subscribe_item_text_color, which holds the top value 2131493031 while listed between
     * 2131493005 and 2131493006.
     */
    public static final class Color2 {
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
        public static final int subscribe_item_text_color = 2131493031;
        public static final int subscribe_item_text_color_normal = 2131493006;
        public static final int subscribe_item_text_color_pressed = 2131493007;
        public static final int system_color_transparent = 2131493008;
        public static final int system_color_white = 2131493009;
        public static final int textView_version = 2131493010;
        public static final int top_bar_normal_bg = 2131493011;
        /**
         * StringIds and Id2 also have a field named tv_man, with 0x7f0a0290 and 2131689828.
         */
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
        public static final int ysh_music_bg_main_red = 2131493027;
        public static final int zdy_motor1_bg = 2131493028;
        public static final int zdy_motor2_bg = 2131493029;
        public static final int zdy_motor3_bg = 2131493030;
    }


    /**
     * 53 attribute identifiers from 2130771968 to 2130772020, listed by name, not by value. Each
     * value appears exactly once as an element of one StyleableRes array, at the position the
     * matching Group_name index gives; an attribute added here can be read through those indices
     * only after it is also added to an array as a literal and the indices after it are
     * renumbered.
     */
    public static final class Attr {
        /**
         * 2130771970 appears only in CircleImageView, at position 2.
         */
        public static final int background = 2130771970;
        public static final int barColor = 2130771988;
        public static final int barLength = 2130771996;
        public static final int barWidth = 2130771995;
        /**
         * border_color and border_width appear only in CircleImageView, at positions 1 and 0;
         * RoundedImageView reads its own riv_border_color and riv_border_width instead.
         */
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
        public static final int pickerview_dividerColor = 2130771984;
        public static final int pickerview_gravity = 2130771980;
        public static final int pickerview_textColorCenter = 2130771983;
        public static final int pickerview_textColorOut = 2130771982;
        public static final int pickerview_textSize = 2130771981;
        /**
         * radius (2130771994) is ProgressWheel position 9, and radius_ below (2130772005) is
         * RippleLayout position 2; they are two separate attributes.
         */
        public static final int radius = 2130771994;
        public static final int radius_ = 2130772005;
        public static final int rimColor = 2130771989;
        public static final int rimWidth = 2130771990;
        public static final int rippleNums = 2130772007;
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
        /**
         * text, textColor and textSize, 2130771985 to 2130771987, appear only in ProgressWheel at
         * positions 0 to 2.
         */
        public static final int text = 2130771985;
        public static final int textColor = 2130771986;
        public static final int textSize = 2130771987;
        /**
         * 2130772001, PullToZoomView position 2, listed last because the fields are sorted by
         * name.
         */
        public static final int zoomView = 2130772001;
    }
}
