package com.zalrito.vouchrcommon;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds resource identifiers as static final int fields set from literals. Java treats these as
 * constant variables, so any class that reads one gets the number copied into its own bytecode at
 * compile time. Changing a value here has no effect on callers that were already compiled until
 * they are rebuilt too. Because they are compile-time constants, they can also be used in
 * annotation attributes and as switch case labels, which a value read at run time could not.
 */
public final class R2 {

    /**
     * View identifiers. Every value here starts with 0x7f0f, while every drawable below starts
     * with 0x7f02, so an id and a drawable in this class never hold the same number. The top byte
     * of every value is 0x7f, so none of them is 0 or negative as a Java int. A caller that uses 0
     * or a negative number to mean "no resource" cannot mistake one of these for that.
     */
    public static final class id {
        @IdRes
        public static final int selectedFriendHorizontal=0x7f0f0256;
        @IdRes
        public static final int selectedOverlay=0x7f0f01d2;
        @IdRes
        public static final int sendButtonText=0x7f0f0141;
        @IdRes
        public static final int sendInviteButton=0x7f0f0258;
        @IdRes
        public static final int sendInviteLoadingLayout=0x7f0f0257;
        @IdRes
        public static final int senderDetails=0x7f0f0217;
        @IdRes
        public static final int sheetCancelButton=0x7f0f0252;
        @IdRes
        public static final int sheetOptionListView=0x7f0f0251;
        @IdRes
        public static final int sheetOptions=0x7f0f024f;
        @IdRes
        public static final int sheetTitleTextView=0x7f0f0250;
        @IdRes
        public static final int shortcut=0x7f0f00e7;
        @IdRes
        public static final int showCustom=0x7f0f004e;
        @IdRes
        public static final int showHome=0x7f0f004f;
        @IdRes
        public static final int showTitle=0x7f0f0050;
        @IdRes
        public static final int slide=0x7f0f00a9;
        @IdRes
        public static final int small=0x7f0f00ca;
        /**
         * The entries are sorted by name, not by value, and neighbouring names are not
         * neighbouring numbers. For example, smallLabel is 0x7f0f0179 and snackbar_action is
         * 0x7f0f0180. Never work out one id by adding an offset to another.
         */
        @IdRes
        public static final int smallLabel=0x7f0f0179;
        /**
         * snackbar_action (0x7f0f0180) is one above snackbar_text (0x7f0f017f), even though it
         * sorts first by name. The order in this list says nothing about the order of the values.
         */
        @IdRes
        public static final int snackbar_action=0x7f0f0180;
        @IdRes
        public static final int snackbar_text=0x7f0f017f;
        @IdRes
        public static final int snap=0x7f0f0056;
        @IdRes
        public static final int spacer=0x7f0f00d7;
        @IdRes
        public static final int split_action_bar=0x7f0f001d;
        @IdRes
        public static final int spread=0x7f0f0041;
        @IdRes
        public static final int spread_inside=0x7f0f0044;
        @IdRes
        public static final int src_atop=0x7f0f005a;
        @IdRes
        public static final int src_in=0x7f0f005b;
        @IdRes
        public static final int src_over=0x7f0f005c;
        @IdRes
        public static final int standard=0x7f0f00ba;
        @IdRes
        public static final int start=0x7f0f0085;
        @IdRes
        public static final int statik=0x7f0f00b1;
        @IdRes
        public static final int status_bar_latest_event_content=0x7f0f020a;
        @IdRes
        public static final int strut=0x7f0f018a;
        @IdRes
        public static final int suactivityindicator=0x7f0f0249;
        @IdRes
        public static final int submenuarrow=0x7f0f00e9;
        @IdRes
        public static final int submit_area=0x7f0f00fa;
        @IdRes
        public static final int summary=0x7f0f0219;
        @IdRes
        public static final int surfaceHolder=0x7f0f01c4;
        @IdRes
        public static final int surface_view=0x7f0f024d;
        @IdRes
        public static final int surface_view_root=0x7f0f024c;
        /**
         * The zalrito entries are spread across the range, from zalritoTag at 0x7f0f001e to
         * zalritoTitleTextView at 0x7f0f025a. Do not assume that ids with a shared prefix form a
         * block.
         */
        @IdRes
        public static final int zalritoBackgroundImage=0x7f0f0259;
        @IdRes
        public static final int zalritoFriendList=0x7f0f011e;
        @IdRes
        public static final int zalritoTag=0x7f0f001e;
        @IdRes
        public static final int zalritoTitleTextView=0x7f0f025a;
        @IdRes
        public static final int zalritoVideoContainer=0x7f0f0137;
        @IdRes
        public static final int zalritoVideoView=0x7f0f0138;
        @IdRes
        public static final int swap=0x7f0f00aa;
        @IdRes
        public static final int swapCamera=0x7f0f0104;
        @IdRes
        public static final int tabButtons=0x7f0f0223;
        @IdRes
        public static final int tabMode=0x7f0f004b;
        @IdRes
        public static final int tag_transition_group=0x7f0f001f;
        @IdRes
        public static final int take_picture=0x7f0f01dd;
        @IdRes
        public static final int terrain=0x7f0f0098;
        @IdRes
        public static final int text=0x7f0f0020;
        @IdRes
        public static final int text2=0x7f0f0021;
        @IdRes
        public static final int textBlock2=0x7f0f01aa;
        @IdRes
        public static final int textSpacerNoButtons=0x7f0f00dd;
        @IdRes
        public static final int textSpacerNoTitle=0x7f0f00dc;
        @IdRes
        public static final int text_input_password_toggle=0x7f0f0186;
        @IdRes
        public static final int textinput_counter=0x7f0f0022;
        @IdRes
        public static final int textinput_error=0x7f0f0023;
        @IdRes
        public static final int texture_view=0x7f0f0266;
        @IdRes
        public static final int thinWorm=0x7f0f00ab;
        @IdRes
        public static final int thumbnailContainer=0x7f0f012f;
        @IdRes
        public static final int thumbnails=0x7f0f021a;
        @IdRes
        public static final int time=0x7f0f0203;
        @IdRes
        public static final int timeLayout=0x7f0f0236;
        @IdRes
        public static final int tipDescID=0x7f0f01ca;
        @IdRes
        public static final int tipTitleID=0x7f0f01c9;
        @IdRes
        public static final int title=0x7f0f0024;
        @IdRes
        public static final int titleDividerNoCustom=0x7f0f00e4;
        @IdRes
        public static final int titleText=0x7f0f01f0;
        @IdRes
        public static final int titleTextView=0x7f0f01b5;
        @IdRes
        public static final int title_template=0x7f0f00e2;
        @IdRes
        public static final int toNameTextView=0x7f0f01d6;
        @IdRes
        public static final int toPanel=0x7f0f0230;
        @IdRes
        public static final int toProfileImage=0x7f0f01d5;
        @IdRes
        public static final int toTag=0x7f0f0025;
        @IdRes
        public static final int toTextView=0x7f0f022f;
        @IdRes
        public static final int toTitleTextView=0x7f0f01d3;
        @IdRes
        public static final int toastTextView=0x7f0f0267;
        @IdRes
        public static final int toolbar=0x7f0f01db;
        @IdRes
        public static final int top=0x7f0f0086;
        @IdRes
        public static final int topPanel=0x7f0f00e1;
        @IdRes
        public static final int torch=0x7f0f006c;
        @IdRes
        public static final int touch_outside=0x7f0f017d;
        @IdRes
        public static final int transition_current_scene=0x7f0f0026;
        @IdRes
        public static final int transition_layout_save=0x7f0f0027;
        @IdRes
        public static final int transition_position=0x7f0f0028;
        @IdRes
        public static final int transition_scene_layoutid_cache=0x7f0f0029;
        @IdRes
        public static final int transition_transform=0x7f0f002a;
        @IdRes
        public static final int trophy=0x7f0f01d4;
        @IdRes
        public static final int tutorialBackground=0x7f0f01f6;
        @IdRes
        public static final int tutorialChallenge=0x7f0f01ef;
        @IdRes
        public static final int tutorialDescription=0x7f0f01fc;
        @IdRes
        public static final int tutorialHeader=0x7f0f01fa;
        @IdRes
        public static final int tutorialImage=0x7f0f01fd;
        @IdRes
        public static final int tutorialLayout=0x7f0f01c5;
        @IdRes
        public static final int tutorialProfile=0x7f0f01fb;
        @IdRes
        public static final int tutorialView=0x7f0f013e;
        /**
         * The tw__ entries mostly fall between 0x7f0f0268 and 0x7f0f0298, but they are not in name
         * order inside that span. For example, tw__allow_btn is 0x7f0f0270 and tw__not_now_btn is
         * 0x7f0f026f.
         */
        @IdRes
        public static final int tw__allow_btn=0x7f0f0270;
        @IdRes
        public static final int tw__app_image=0x7f0f0271;
        @IdRes
        public static final int tw__app_info_layout=0x7f0f0272;
        @IdRes
        public static final int tw__app_install_button=0x7f0f0273;
        @IdRes
        public static final int tw__app_name=0x7f0f0274;
        @IdRes
        public static final int tw__app_store_name=0x7f0f0275;
        @IdRes
        public static final int tw__author_attribution=0x7f0f0293;
        @IdRes
        public static final int tw__author_avatar=0x7f0f0279;
        @IdRes
        public static final int tw__card_view=0x7f0f027d;
        @IdRes
        public static final int tw__char_count=0x7f0f0280;
        @IdRes
        public static final int tw__composer_close=0x7f0f0277;
        @IdRes
        public static final int tw__composer_header=0x7f0f0276;
        @IdRes
        public static final int tw__composer_profile_divider=0x7f0f027a;
        @IdRes
        public static final int tw__composer_scroll_view=0x7f0f027b;
        @IdRes
        public static final int tw__composer_toolbar=0x7f0f027f;
        @IdRes
        public static final int tw__composer_toolbar_divider=0x7f0f027e;
        @IdRes
        public static final int tw__composer_view=0x7f0f026b;
        @IdRes
        public static final int tw__current_time=0x7f0f0295;
        @IdRes
        public static final int tw__duration=0x7f0f0297;
        @IdRes
        public static final int tw__edit_tweet=0x7f0f027c;
        @IdRes
        public static final int tw__gif_badge=0x7f0f0283;
        @IdRes
        public static final int tw__not_now_btn=0x7f0f026f;
        @IdRes
        public static final int tw__post_tweet=0x7f0f0281;
        @IdRes
        public static final int tw__progress=0x7f0f0296;
        @IdRes
        public static final int tw__share_email_desc=0x7f0f026e;
        @IdRes
        public static final int tw__spinner=0x7f0f026d;
        @IdRes
        public static final int tw__state_control=0x7f0f0294;
        @IdRes
        public static final int tw__tweet_action_bar=0x7f0f0268;
        @IdRes
        public static final int tw__tweet_author_avatar=0x7f0f028c;
        @IdRes
        public static final int tw__tweet_author_full_name=0x7f0f028d;
        @IdRes
        public static final int tw__tweet_author_screen_name=0x7f0f028f;
        @IdRes
        public static final int tw__tweet_author_verified=0x7f0f028e;
        @IdRes
        public static final int tw__tweet_like_button=0x7f0f0269;
        @IdRes
        public static final int tw__tweet_media=0x7f0f0289;
        @IdRes
        public static final int tw__tweet_media_badge=0x7f0f028a;
        @IdRes
        public static final int tw__tweet_media_container=0x7f0f0288;
        @IdRes
        public static final int tw__tweet_retweeted_by=0x7f0f028b;
        @IdRes
        public static final int tw__tweet_share_button=0x7f0f026a;
        @IdRes
        public static final int tw__tweet_text=0x7f0f0291;
        @IdRes
        public static final int tw__tweet_timestamp=0x7f0f0290;
        @IdRes
        public static final int tw__tweet_view=0x7f0f0287;
        @IdRes
        public static final int tw__twitter_logo=0x7f0f0278;
        @IdRes
        public static final int tw__video_duration=0x7f0f0284;
        @IdRes
        public static final int tw__web_view=0x7f0f026c;
        @IdRes
        public static final int uniform=0x7f0f005d;
        @IdRes
        public static final int unknown=0x7f0f00c2;
        @IdRes
        public static final int up=0x7f0f002b;
        @IdRes
        public static final int uploadButton=0x7f0f0298;
        @IdRes
        public static final int useLogo=0x7f0f0051;
        @IdRes
        public static final int userNameTextView=0x7f0f0123;
        @IdRes
        public static final int venueNametextView=0x7f0f022a;
        @IdRes
        public static final int venuePanel=0x7f0f0235;
        @IdRes
        public static final int verifyEmailMessageTextView=0x7f0f029f;
        @IdRes
        public static final int verifyEmailTextView=0x7f0f029e;
        @IdRes
        public static final int vertical=0x7f0f00a5;
        @IdRes
        public static final int video=0x7f0f0075;
        @IdRes
        public static final int video_control_view=0x7f0f0286;
        @IdRes
        public static final int video_view=0x7f0f0285;
        @IdRes
        public static final int viewPager=0x7f0f010e;
        @IdRes
        public static final int view_offset_helper=0x7f0f002c;
        @IdRes
        public static final int visible=0x7f0f02a5;
        @IdRes
        public static final int voucherCardImage=0x7f0f0227;
        @IdRes
        public static final int webview=0x7f0f013c;
        @IdRes
        public static final int wide=0x7f0f00bb;
        @IdRes
        public static final int width=0x7f0f00cc;
        @IdRes
        public static final int winnerFlag=0x7f0f02a1;
        @IdRes
        public static final int withText=0x7f0f00a3;
        @IdRes
        public static final int worm=0x7f0f00ac;
        @IdRes
        public static final int wrap=0x7f0f0042;
        @IdRes
        public static final int wrap_content=0x7f0f005e;
        @IdRes
        public static final int wrappingPaperView=0x7f0f0263;
        @IdRes
        public static final int wrapping_paper_header_image=0x7f0f02a2;
        @IdRes
        public static final int wrapping_paper_header_text=0x7f0f02a3;
        @IdRes
        public static final int zigzag_bottom=0x7f0f0126;
        @IdRes
        public static final int zigzag_top=0x7f0f0124;
        @IdRes
        public static final int zoom=0x7f0f0067;
    }

    /**
     * Drawable identifiers, all starting with 0x7f02. From ab_stacked_solid at 0x7f020000 through
     * btn_createsend_on at 0x7f020070, each entry is one above the previous one in name order. The
     * numbered avd_ entries are the only exception.
     */
    public static final class drawable {
        @DrawableRes
        public static final int ab_stacked_solid=0x7f020000;
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha=0x7f020001;
        @DrawableRes
        public static final int abc_action_bar_item_background_material=0x7f020002;
        @DrawableRes
        public static final int abc_btn_borderless_material=0x7f020003;
        @DrawableRes
        public static final int abc_btn_check_material=0x7f020004;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000=0x7f020005;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015=0x7f020006;
        @DrawableRes
        public static final int abc_btn_colored_material=0x7f020007;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape=0x7f020008;
        @DrawableRes
        public static final int abc_btn_radio_material=0x7f020009;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000=0x7f02000a;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015=0x7f02000b;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000c;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000d;
        @DrawableRes
        public static final int abc_cab_background_internal_bg=0x7f02000e;
        @DrawableRes
        public static final int abc_cab_background_top_material=0x7f02000f;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha=0x7f020010;
        @DrawableRes
        public static final int abc_control_background_material=0x7f020011;
        @DrawableRes
        public static final int abc_dialog_material_background=0x7f020012;
        @DrawableRes
        public static final int abc_edit_text_material=0x7f020013;
        @DrawableRes
        public static final int abc_ic_ab_back_material=0x7f020014;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp=0x7f020015;
        @DrawableRes
        public static final int abc_ic_clear_material=0x7f020016;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020017;
        @DrawableRes
        public static final int abc_ic_go_search_api_material=0x7f020018;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020019;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f02001a;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material=0x7f02001b;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001c;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001d;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001e;
        @DrawableRes
        public static final int abc_ic_search_api_material=0x7f02001f;
        @DrawableRes
        public static final int abc_ic_star_black_16dp=0x7f020020;
        @DrawableRes
        public static final int abc_ic_star_black_36dp=0x7f020021;
        @DrawableRes
        public static final int abc_ic_star_black_48dp=0x7f020022;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp=0x7f020023;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp=0x7f020024;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp=0x7f020025;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material=0x7f020026;
        @DrawableRes
        public static final int abc_item_background_holo_dark=0x7f020027;
        @DrawableRes
        public static final int abc_item_background_holo_light=0x7f020028;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha=0x7f020029;
        @DrawableRes
        public static final int abc_list_focused_holo=0x7f02002a;
        @DrawableRes
        public static final int abc_list_longpressed_holo=0x7f02002b;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark=0x7f02002c;
        @DrawableRes
        public static final int abc_list_pressed_holo_light=0x7f02002d;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark=0x7f02002e;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light=0x7f02002f;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark=0x7f020030;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light=0x7f020031;
        @DrawableRes
        public static final int abc_list_selector_holo_dark=0x7f020032;
        @DrawableRes
        public static final int abc_list_selector_holo_light=0x7f020033;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f020034;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult=0x7f020035;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material=0x7f020036;
        @DrawableRes
        public static final int abc_ratingbar_material=0x7f020037;
        @DrawableRes
        public static final int abc_ratingbar_small_material=0x7f020038;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha=0x7f020039;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f02003a;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f02003b;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha=0x7f02003c;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha=0x7f02003d;
        @DrawableRes
        public static final int abc_seekbar_thumb_material=0x7f02003e;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material=0x7f02003f;
        @DrawableRes
        public static final int abc_seekbar_track_material=0x7f020040;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha=0x7f020041;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material=0x7f020042;
        @DrawableRes
        public static final int abc_switch_thumb_material=0x7f020043;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha=0x7f020044;
        @DrawableRes
        public static final int abc_tab_indicator_material=0x7f020045;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha=0x7f020046;
        @DrawableRes
        public static final int abc_text_cursor_material=0x7f020047;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark=0x7f020048;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light=0x7f020049;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark=0x7f02004a;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light=0x7f02004b;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark=0x7f02004c;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light=0x7f02004d;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha=0x7f02004e;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha=0x7f02004f;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020050;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f020051;
        @DrawableRes
        public static final int abc_textfield_search_material=0x7f020052;
        @DrawableRes
        public static final int abc_vector_test=0x7f020053;
        @DrawableRes
        public static final int accepted_stamp=0x7f020054;
        @DrawableRes
        public static final int acting09_0030=0x7f020055;
        @DrawableRes
        public static final int actionbar_tab_indicator=0x7f020056;
        @DrawableRes
        public static final int add_email_icon=0x7f020057;
        @DrawableRes
        public static final int add_person_circle=0x7f020058;
        @DrawableRes
        public static final int alert_wave_bottom=0x7f020059;
        @DrawableRes
        public static final int alert_wave_top=0x7f02005a;
        @DrawableRes
        public static final int arby_tutorial_background=0x7f02005b;
        @DrawableRes
        public static final int aud=0x7f02005c;
        /**
         * avd_hide_password (0x7f02005d) and avd_show_password (0x7f02005e) are adjacent numbers.
         * The _1 to _3 entries listed between them by name sit far outside the sequential run.
         */
        @DrawableRes
        public static final int avd_hide_password=0x7f02005d;
        /**
         * avd_hide_password_1 is 0x7f020233, which is 0x1d6 (470) above avd_hide_password at
         * 0x7f02005d. Its value cannot be found from its base entry by any fixed offset.
         */
        @DrawableRes
        public static final int avd_hide_password_1=0x7f020233;
        @DrawableRes
        public static final int avd_hide_password_2=0x7f020234;
        @DrawableRes
        public static final int avd_hide_password_3=0x7f020235;
        @DrawableRes
        public static final int avd_show_password=0x7f02005e;
        /**
         * avd_show_password_1 to _3 follow straight on from avd_hide_password_3, at 0x7f020236 to
         * 0x7f020238. They are not next to avd_show_password at 0x7f02005e.
         */
        @DrawableRes
        public static final int avd_show_password_1=0x7f020236;
        @DrawableRes
        public static final int avd_show_password_2=0x7f020237;
        @DrawableRes
        public static final int avd_show_password_3=0x7f020238;
        /**
         * bt_amex at 0x7f02005f resumes the one-step run right after avd_show_password at
         * 0x7f02005e. The numbered avd_ entries between them in the list take no slot in that run.
         */
        @DrawableRes
        public static final int bt_amex=0x7f02005f;
        @DrawableRes
        public static final int bt_card_highlighted=0x7f020060;
        @DrawableRes
        public static final int bt_cid_highlighted=0x7f020061;
        @DrawableRes
        public static final int bt_cvv_highlighted=0x7f020062;
        @DrawableRes
        public static final int bt_diners=0x7f020063;
        @DrawableRes
        public static final int bt_discover=0x7f020064;
        @DrawableRes
        public static final int bt_jcb=0x7f020065;
        @DrawableRes
        public static final int bt_maestro=0x7f020066;
        @DrawableRes
        public static final int bt_mastercard=0x7f020067;
        @DrawableRes
        public static final int bt_visa=0x7f020068;
        @DrawableRes
        public static final int btn_back=0x7f020069;
        @DrawableRes
        public static final int btn_cancel=0x7f02006a;
        @DrawableRes
        public static final int btn_claim_now_background=0x7f02006b;
        @DrawableRes
        public static final int btn_claimsurpriise_off=0x7f02006c;
        @DrawableRes
        public static final int btn_claimsurpriise_on=0x7f02006d;
        @DrawableRes
        public static final int btn_closeblue=0x7f02006e;
        @DrawableRes
        public static final int btn_closegreen=0x7f02006f;
        @DrawableRes
        public static final int btn_createsend_on=0x7f020070;
    }
}
