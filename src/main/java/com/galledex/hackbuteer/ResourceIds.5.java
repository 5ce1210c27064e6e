package com.galledex.hackbuteer;

// Resource ids for layouts, integers and views.
public final class ResourceIds {
	/**
	 * Each id below has the form 0xPPTTEEEE: PP is the package byte, TT the resource type and EEEE
	 * the entry index within that type. Every constant here has PP 0x7f, which Android uses for
	 * the application's own package. The values must match the resource table shipped with the
	 * app, so they are never hand-edited.
	 */
	public static final class Layout {
		/**
		 * In this class every type byte is 0x04. Entries run 0x0000 to 0x00d7 with no gaps, in
		 * name order, which gives 216 layouts. Inserting a layout name in the middle would shift
		 * every later index by one.
		 */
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
		/**
		 * Names with a library-style prefix still carry the app's 0x7f package byte. Library
		 * layouts merged into the app are numbered together with the app's own layouts.
		 */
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
		/**
		 * This is the last layout, index 0x00d7 = 215, so 0x7f0400d8 is not assigned to any layout
		 * here.
		 */
		public static final int upadtaprogress_view=0x7f0400d7;
	}
	/**
	 * Integers use type byte 0x0d. The type byte differs from Layout and Id, so an integer id can
	 * never equal a layout or view id, even when entry indexes match.
	 */
	public static final class Integer {
		/**
		 * This is entry 0 of the integer type and the only one listed. Callers resolve it through
		 * Resources.getInteger rather than reading the hex value as a duration.
		 */
		public static final int animation_default_duration=0x7f0d0000;
	}
	/**
	 * View ids use type byte 0x0f. Names here are in alphabetical order, but the entry indexes are
	 * not, so the order of the lines says nothing about the numeric order of the ids. Uppercase
	 * names sort before lowercase and the underscore-led name, so they come first.
	 */
	public static final class Id {
		/**
		 * Hardware_root (0x00d7) has a lower index than Hardware_listview (0x00d9) although it is
		 * listed second. Compare ids only for equality, never by order.
		 */
		public static final int Hardware_listview=0x7f0f00d9;
		public static final int Hardware_root=0x7f0f00d7;
		public static final int RelativeLayout1=0x7f0f0191;
		public static final int RelativeLayout3=0x7f0f01a6;
		public static final int RelativeLayout_top_ysh=0x7f0f0278;
		/**
		 * A leading underscore is legal in a Java identifier. The name is kept as it stands so it
		 * matches the view id used in layouts.
		 */
		public static final int _pull_scroll_view=0x7f0f00c6;
		public static final int about_check_update_btn=0x7f0f0010;
		public static final int about_feedback_btn=0x7f0f0013;
		public static final int about_product_presentation_btn=0x7f0f0012;
		public static final int about_product_presentation_btn_view=0x7f0f0011;
		public static final int about_use_agreement=0x7f0f0015;
		public static final int about_use_agreement_view=0x7f0f0014;
		/**
		 * action_settings (0x0432) has the highest entry index in this listing. Indexes above it
		 * are not assigned to any view id shown here.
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
		/**
		 * The name activity_course_help also appears in Layout, as 0x7f040005. The two constants
		 * differ in type byte and entry index. Passing the Id value where a layout is expected, or
		 * the reverse, compiles but refers to a different resource.
		 */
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
		 * activity_launch_connect_ble (0x0322) is far from the other activity_launch_* ids (0x008a
		 * to 0x00b4). Views with a shared prefix do not get neighbouring ids, so never compute one
		 * id from another by offset.
		 */
		public static final int activity_launch_connect_ble=0x7f0f0322;
		public static final int activity_launch_connecting_RippleLayout=0x7f0f008e;
		public static final int activity_launch_connecting_progress=0x7f0f0090;
		public static final int activity_launch_connecting_progress_btn=0x7f0f00af;
		public static final int activity_launch_normal=0x7f0f00ab;
		public static final int activity_launch_research=0x7f0f00ad;
		public static final int activity_launch_search=0x7f0f00ac;
		public static final int activity_launch_title=0x7f0f008c;
		/**
		 * The name activity_message_voice is shared with Layout (0x7f040015). The same caution
		 * applies as for the other names defined in both classes.
		 */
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
		/**
		 * The btn* and btn_* groups are separate names with separate ids. For example, btnCancel
		 * (0x0092) and btn_cancel (0x011b) are two different views, and neither value resolves the
		 * other.
		 */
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
		 * Entry index 0x0000 makes this the lowest view id listed. It is still non-zero as a whole
		 * int because of the package and type bytes, so it cannot be mistaken for 0, which Android
		 * treats as "no id".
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
		/**
		 * ck_btn0 to ck_btn4 have consecutive indexes 0x0359 to 0x035d. Code may only step through
		 * them by adding 1 while these five stay adjacent, which holds for the values shown.
		 */
		public static final int ck_btn0=0x7f0f0359;
		public static final int ck_btn1=0x7f0f035a;
		public static final int ck_btn2=0x7f0f035b;
		public static final int ck_btn3=0x7f0f035c;
		public static final int ck_btn4=0x7f0f035d;
		/**
		 * clamp has entry index 0x0003, among the lowest listed. Low indexes sit apart from the
		 * screen-specific ids that follow from 0x0007 onward.
		 */
		public static final int clamp=0x7f0f0003;
		/**
		 * This name is kept exactly as given, because the view id it stands for is looked up by
		 * this value. Renaming the Java field alone would not change the view it refers to.
		 */
		public static final int com_facebook_login_activity_progress_bar=0x7f0f03e9;
		/**
		 * commom_back_btn is also a layout name (0x7f040038). This Id constant, 0x7f0f013f,
		 * identifies a view, not the layout file. Use Layout.commom_back_btn for inflation and
		 * this value for findViewById.
		 */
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
	}
}
