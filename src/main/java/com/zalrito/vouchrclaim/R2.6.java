package com.zalrito.vouchrclaim;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Every field below is a static final int with a literal initializer, so it is a compile-time
 * constant. That lets these ids appear in annotation arguments and switch case labels, where a
 * computed or non-final id would not compile. javac copies such constants into each class that
 * reads them, so a changed value reaches a caller only after that caller is recompiled.
 */
public final class R2 {
	/**
	 * The ids here are not in name order: abc_action_bar_default_height_material is 2131296262,
	 * while the entries on either side of it hold 2131296276 and 2131296277. Look a value up by
	 * its name, never by its position in this list.
	 */
	public static final class dimen {
		@DimenRes
		public static final int abc_action_bar_content_inset_material=2131296276;
		@DimenRes
		public static final int abc_action_bar_content_inset_with_nav=2131296277;
		@DimenRes
		public static final int abc_action_bar_default_height_material=2131296262;
		@DimenRes
		public static final int abc_action_bar_default_padding_end_material=2131296278;
		@DimenRes
		public static final int abc_action_bar_default_padding_start_material=2131296279;
		@DimenRes
		public static final int abc_action_bar_elevation_material=2131296296;
		@DimenRes
		public static final int abc_action_bar_icon_vertical_padding_material=2131296297;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_end_material=2131296298;
		@DimenRes
		public static final int abc_action_bar_overflow_padding_start_material=2131296299;
		@DimenRes
		public static final int abc_action_bar_progress_bar_size=2131296263;
		@DimenRes
		public static final int abc_action_bar_stacked_max_height=2131296300;
		@DimenRes
		public static final int abc_action_bar_stacked_tab_max_width=2131296301;
		@DimenRes
		public static final int abc_action_bar_subtitle_bottom_margin_material=2131296302;
		@DimenRes
		public static final int abc_action_bar_subtitle_top_margin_material=2131296303;
		@DimenRes
		public static final int abc_action_button_min_height_material=2131296304;
		@DimenRes
		public static final int abc_action_button_min_width_material=2131296305;
		@DimenRes
		public static final int abc_action_button_min_width_overflow_material=2131296306;
		/**
		 * This is the lowest value in this class, 2131296256. The shown dimen ids run from here up
		 * to 2131296368, and each value appears once. A duplicate would put two equal case labels
		 * in one switch, which does not compile.
		 */
		@DimenRes
		public static final int abc_alert_dialog_button_bar_height=2131296256;
		@DimenRes
		public static final int abc_button_inset_horizontal_material=2131296307;
		@DimenRes
		public static final int abc_button_inset_vertical_material=2131296308;
		@DimenRes
		public static final int abc_button_padding_horizontal_material=2131296309;
		@DimenRes
		public static final int abc_button_padding_vertical_material=2131296310;
		@DimenRes
		public static final int abc_cascading_menus_min_smallest_width=2131296311;
		@DimenRes
		public static final int abc_config_prefDialogWidth=2131296269;
		@DimenRes
		public static final int abc_control_corner_material=2131296312;
		@DimenRes
		public static final int abc_control_inset_material=2131296313;
		@DimenRes
		public static final int abc_control_padding_material=2131296314;
		@DimenRes
		public static final int abc_dialog_fixed_height_major=2131296270;
		@DimenRes
		public static final int abc_dialog_fixed_height_minor=2131296271;
		@DimenRes
		public static final int abc_dialog_fixed_width_major=2131296272;
		@DimenRes
		public static final int abc_dialog_fixed_width_minor=2131296273;
		@DimenRes
		public static final int abc_dialog_list_padding_bottom_no_buttons=2131296315;
		@DimenRes
		public static final int abc_dialog_list_padding_top_no_title=2131296316;
		@DimenRes
		public static final int abc_dialog_min_width_major=2131296274;
		@DimenRes
		public static final int abc_dialog_min_width_minor=2131296275;
		@DimenRes
		public static final int abc_dialog_padding_material=2131296317;
		@DimenRes
		public static final int abc_dialog_padding_top_material=2131296318;
		@DimenRes
		public static final int abc_dialog_title_divider_material=2131296319;
		@DimenRes
		public static final int abc_disabled_alpha_material_dark=2131296320;
		@DimenRes
		public static final int abc_disabled_alpha_material_light=2131296321;
		@DimenRes
		public static final int abc_dropdownitem_icon_width=2131296322;
		@DimenRes
		public static final int abc_dropdownitem_text_padding_left=2131296323;
		@DimenRes
		public static final int abc_dropdownitem_text_padding_right=2131296324;
		@DimenRes
		public static final int abc_edit_text_inset_bottom_material=2131296325;
		@DimenRes
		public static final int abc_edit_text_inset_horizontal_material=2131296326;
		@DimenRes
		public static final int abc_edit_text_inset_top_material=2131296327;
		@DimenRes
		public static final int abc_floating_window_z=2131296328;
		@DimenRes
		public static final int abc_list_item_padding_horizontal_material=2131296329;
		@DimenRes
		public static final int abc_panel_menu_list_width=2131296330;
		@DimenRes
		public static final int abc_progress_bar_height_material=2131296331;
		@DimenRes
		public static final int abc_search_view_preferred_height=2131296332;
		@DimenRes
		public static final int abc_search_view_preferred_width=2131296333;
		@DimenRes
		public static final int abc_seekbar_track_background_height_material=2131296334;
		@DimenRes
		public static final int abc_seekbar_track_progress_height_material=2131296335;
		@DimenRes
		public static final int abc_select_dialog_padding_start_material=2131296336;
		@DimenRes
		public static final int abc_switch_padding=2131296290;
		@DimenRes
		public static final int abc_text_size_body_1_material=2131296337;
		@DimenRes
		public static final int abc_text_size_body_2_material=2131296338;
		@DimenRes
		public static final int abc_text_size_button_material=2131296339;
		@DimenRes
		public static final int abc_text_size_caption_material=2131296340;
		@DimenRes
		public static final int abc_text_size_display_1_material=2131296341;
		@DimenRes
		public static final int abc_text_size_display_2_material=2131296342;
		@DimenRes
		public static final int abc_text_size_display_3_material=2131296343;
		@DimenRes
		public static final int abc_text_size_display_4_material=2131296344;
		@DimenRes
		public static final int abc_text_size_headline_material=2131296345;
		@DimenRes
		public static final int abc_text_size_large_material=2131296346;
		@DimenRes
		public static final int abc_text_size_medium_material=2131296347;
		@DimenRes
		public static final int abc_text_size_menu_header_material=2131296348;
		@DimenRes
		public static final int abc_text_size_menu_material=2131296349;
		@DimenRes
		public static final int abc_text_size_small_material=2131296350;
		@DimenRes
		public static final int abc_text_size_subhead_material=2131296351;
		/**
		 * The two toolbar text sizes hold 2131296264 and 2131296265, far from the other text sizes
		 * at 2131296337 to 2131296352. Name order and id order differ even within one group.
		 */
		@DimenRes
		public static final int abc_text_size_subtitle_material_toolbar=2131296264;
		@DimenRes
		public static final int abc_text_size_title_material=2131296352;
		@DimenRes
		public static final int abc_text_size_title_material_toolbar=2131296265;
		@DimenRes
		public static final int activity_horizontal_margin=2131296295;
		@DimenRes
		public static final int activity_vertical_margin=2131296353;
		@DimenRes
		public static final int animation_utils_movement_distance=2131296354;
		@DimenRes
		public static final int bottom_bar_layout_height=2131296355;
		@DimenRes
		public static final int bowSize=2131296356;
		@DimenRes
		public static final int bowSizeInside=2131296357;
		@DimenRes
		public static final int bt_expiration_date_item_selected_background_radius=2131296358;
		@DimenRes
		public static final int bt_expiration_date_sheet_height=2131296266;
		@DimenRes
		public static final int bt_expiration_date_sheet_label_padding_bottom=2131296359;
		@DimenRes
		public static final int bt_expiration_date_sheet_label_padding_top=2131296267;
		@DimenRes
		public static final int bt_expiration_date_sheet_left_right_margin=2131296360;
		@DimenRes
		public static final int bt_expiration_date_sheet_top_bottom_margin=2131296268;
		@DimenRes
		public static final int bt_floating_edit_text_horizontal_offset=2131296361;
		@DimenRes
		public static final int bt_full_width=2131296294;
		@DimenRes
		public static final int bt_input_text_size=2131296362;
		@DimenRes
		public static final int bt_landscape_max_width=2131296363;
		@DimenRes
		public static final int cardview_compat_inset_shadow=2131296364;
		@DimenRes
		public static final int cardview_default_elevation=2131296365;
		@DimenRes
		public static final int cardview_default_radius=2131296366;
		@DimenRes
		public static final int cash_gift_pager_height=2131296367;
		@DimenRes
		public static final int chat_bubble_link_text_size=2131296368;
	}
    /**
     * Unlike dimen, each entry here is exactly one above the previous one in name order. The run
     * goes from 2130837965 to 2130838126, which is 162 ids with no gap. That contiguity holds only
     * for this listing, so code should still refer to each constant by name.
     */
    public static final class drawable {
        /**
         * Same check as the dimen annotation: lint flags this id if it reaches a parameter that
         * expects a dimension or another resource type.
         */
        @DrawableRes
        public static final int rounded_transparent_blue_white_border=2130837965;
        @DrawableRes
        public static final int rounded_transparent_grey_border=2130837966;
        @DrawableRes
        public static final int rounded_transparent_white_border=2130837967;
        @DrawableRes
        public static final int rounded_white_filled=2130837968;
        @DrawableRes
        public static final int sek=2130837969;
        @DrawableRes
        public static final int selected_textview_border=2130837970;
        @DrawableRes
        public static final int selfie_button_border=2130837971;
        @DrawableRes
        public static final int selfie_overlay=2130837972;
        @DrawableRes
        public static final int selfie_stroke_width=2130837973;
        @DrawableRes
        public static final int selfie_stroke_width_selected=2130837974;
        @DrawableRes
        public static final int share_generic=2130837975;
        @DrawableRes
        public static final int share_zalrito_friends=2130837976;
        @DrawableRes
        public static final int smash_btn_help=2130837977;
        @DrawableRes
        public static final int smash_btn_share=2130837978;
        @DrawableRes
        public static final int smash_claim_zalrito=2130837979;
        @DrawableRes
        public static final int smash_tryagain_blue=2130837980;
        @DrawableRes
        public static final int social_media_share_background=2130837981;
        @DrawableRes
        public static final int square=2130837982;
        @DrawableRes
        public static final int success_check_mark=2130837983;
        @DrawableRes
        public static final int zalrito_box=2130837984;
        @DrawableRes
        public static final int tag_blue_pattern=2130837985;
        @DrawableRes
        public static final int tag_white_pattern=2130837986;
        @DrawableRes
        public static final int take_photo=2130837987;
        @DrawableRes
        public static final int thumb_arbie=2130837988;
        @DrawableRes
        public static final int thumb_boxyball=2130837989;
        @DrawableRes
        public static final int thumb_flyingboxy=2130837990;
        @DrawableRes
        public static final int thumb_none=2130837991;
        @DrawableRes
        public static final int thumb_smashbox=2130837992;
        @DrawableRes
        public static final int thumb_tickleme=2130837993;
        @DrawableRes
        public static final int thumb_unwrapme=2130837994;
        @DrawableRes
        public static final int thumbs_down_red=2130837995;
        @DrawableRes
        public static final int thumbs_up_green=2130837996;
        @DrawableRes
        public static final int tickleme_game_tut_pic=2130837997;
        @DrawableRes
        public static final int tile_alert_wavy_btm=2130837998;
        @DrawableRes
        public static final int tile_alert_wavy_top=2130837999;
        @DrawableRes
        public static final int tooltip_frame_dark=2130838000;
        @DrawableRes
        public static final int tooltip_frame_light=2130838001;
        @DrawableRes
        public static final int trophy=2130838002;
        @DrawableRes
        public static final int trophyround=2130838003;
        @DrawableRes
        public static final int tw__action_heart_off_default=2130838004;
        @DrawableRes
        public static final int tw__action_heart_on_default=2130838005;
        @DrawableRes
        public static final int tw__app_info_layout_border=2130838006;
        @DrawableRes
        public static final int tw__bg_media_badge=2130838007;
        @DrawableRes
        public static final int tw__btn_composer_tweet=2130838008;
        @DrawableRes
        public static final int tw__composer_close=2130838009;
        @DrawableRes
        public static final int tw__composer_logo_blue=2130838010;
        @DrawableRes
        public static final int tw__composer_logo_white=2130838011;
        @DrawableRes
        public static final int tw__gif_badge=2130838012;
        /**
         * The 60 frames 00000 to 00059 hold consecutive ids 2130838013 to 2130838072, so frame n
         * is 2130838013 + n. For example, frame 00010 is 2130838023. Arithmetic like this is
         * correct only while the frames stay contiguous and in order; listing each frame constant
         * by name does not depend on it.
         */
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00000=2130838013;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00001=2130838014;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00002=2130838015;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00003=2130838016;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00004=2130838017;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00005=2130838018;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00006=2130838019;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00007=2130838020;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00008=2130838021;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00009=2130838022;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00010=2130838023;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00011=2130838024;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00012=2130838025;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00013=2130838026;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00014=2130838027;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00015=2130838028;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00016=2130838029;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00017=2130838030;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00018=2130838031;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00019=2130838032;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00020=2130838033;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00021=2130838034;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00022=2130838035;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00023=2130838036;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00024=2130838037;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00025=2130838038;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00026=2130838039;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00027=2130838040;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00028=2130838041;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00029=2130838042;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00030=2130838043;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00031=2130838044;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00032=2130838045;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00033=2130838046;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00034=2130838047;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00035=2130838048;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00036=2130838049;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00037=2130838050;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00038=2130838051;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00039=2130838052;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00040=2130838053;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00041=2130838054;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00042=2130838055;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00043=2130838056;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00044=2130838057;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00045=2130838058;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00046=2130838059;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00047=2130838060;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00048=2130838061;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00049=2130838062;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00050=2130838063;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00051=2130838064;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00052=2130838065;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00053=2130838066;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00054=2130838067;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00055=2130838068;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00056=2130838069;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00057=2130838070;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00058=2130838071;
        @DrawableRes
        public static final int tw__heart_animation_detail_60fps_00059=2130838072;
        @DrawableRes
        public static final int tw__ic_gif_badge=2130838073;
        @DrawableRes
        public static final int tw__ic_inline_share=2130838074;
        @DrawableRes
        public static final int tw__ic_logo_blue=2130838075;
        @DrawableRes
        public static final int tw__ic_logo_default=2130838076;
        @DrawableRes
        public static final int tw__ic_logo_white=2130838077;
        @DrawableRes
        public static final int tw__ic_play_default=2130838078;
        @DrawableRes
        public static final int tw__ic_play_pressed=2130838079;
        @DrawableRes
        public static final int tw__ic_retweet_dark=2130838080;
        @DrawableRes
        public static final int tw__ic_retweet_light=2130838081;
        @DrawableRes
        public static final int tw__ic_seekbar_bg=2130838082;
        @DrawableRes
        public static final int tw__ic_seekbar_progress_bg=2130838083;
        @DrawableRes
        public static final int tw__ic_seekbar_secondary_bg=2130838084;
        @DrawableRes
        public static final int tw__ic_tweet_photo_error_dark=2130838085;
        @DrawableRes
        public static final int tw__ic_tweet_photo_error_light=2130838086;
        @DrawableRes
        public static final int tw__ic_tweet_verified=2130838087;
        @DrawableRes
        public static final int tw__ic_video_pause=2130838088;
        @DrawableRes
        public static final int tw__ic_video_pause_pressed=2130838089;
        @DrawableRes
        public static final int tw__ic_video_play=2130838090;
        @DrawableRes
        public static final int tw__ic_video_play_pressed=2130838091;
        @DrawableRes
        public static final int tw__ic_video_replay=2130838092;
        @DrawableRes
        public static final int tw__ic_video_replay_pressed=2130838093;
        @DrawableRes
        public static final int tw__install_button_border=2130838094;
        @DrawableRes
        public static final int tw__like_action=2130838095;
        @DrawableRes
        public static final int tw__login_btn=2130838096;
        @DrawableRes
        public static final int tw__login_btn_default=2130838097;
        @DrawableRes
        public static final int tw__login_btn_default_light=2130838098;
        @DrawableRes
        public static final int tw__login_btn_disabled=2130838099;
        @DrawableRes
        public static final int tw__login_btn_light=2130838100;
        @DrawableRes
        public static final int tw__login_btn_pressed=2130838101;
        @DrawableRes
        public static final int tw__login_btn_pressed_light=2130838102;
        @DrawableRes
        public static final int tw__login_btn_text_color_light=2130838103;
        @DrawableRes
        public static final int tw__player_overlay=2130838104;
        @DrawableRes
        public static final int tw__seekbar_thumb=2130838105;
        @DrawableRes
        public static final int tw__share_action=2130838106;
        @DrawableRes
        public static final int tw__share_email_header=2130838107;
        @DrawableRes
        public static final int tw__transparent=2130838108;
        @DrawableRes
        public static final int tw__video_pause_btn=2130838109;
        @DrawableRes
        public static final int tw__video_play_btn=2130838110;
        @DrawableRes
        public static final int tw__video_replay_btn=2130838111;
        @DrawableRes
        public static final int tw__video_seekbar=2130838112;
        @DrawableRes
        public static final int unknown_icon=2130838113;
        @DrawableRes
        public static final int unwrap_tutorial_background=2130838114;
        @DrawableRes
        public static final int usd=2130838115;
        @DrawableRes
        public static final int use_this_score=2130838116;
        @DrawableRes
        public static final int white_bubble=2130838117;
        @DrawableRes
        public static final int white_circle=2130838118;
        @DrawableRes
        public static final int winner=2130838119;
        @DrawableRes
        public static final int winner_flag=2130838120;
        @DrawableRes
        public static final int wrapper04=2130838121;
        @DrawableRes
        public static final int wrapper06=2130838122;
        @DrawableRes
        public static final int wrapper07=2130838123;
        @DrawableRes
        public static final int yellow_bubble=2130838124;
        @DrawableRes
        public static final int you_tube_background_frame=2130838125;
        @DrawableRes
        public static final int you_tube_icon=2130838126;
    }
}
