package com.zalrito.vouchrcreate;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds resource values as static final int fields set from literals, so each one is a
 * compile-time constant. That lets them appear where Java requires constants, such as annotation
 * attributes and switch case labels. The compiler copies constant values into every class that
 * reads them, so a class compiled against an older value keeps that old number until it is
 * recompiled.
 */
public final class R2 {
    /**
     * Drawable resource values. Every value here has the form 0xPPTTEEEE: PP is the package byte
     * (0x7f), TT is the type byte (0x02 for every entry in this class), and EEEE is the entry
     * index. For example, 0x7f02005a splits into package 0x7f, type 0x02 and entry 0x005a.
     */
    public static final class drawable {
        @DrawableRes public static final int ab_stacked_solid = 0x7f020000;
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020001;
        @DrawableRes public static final int abc_action_bar_item_background_material = 0x7f020002;
        @DrawableRes public static final int abc_btn_borderless_material = 0x7f020003;
        @DrawableRes public static final int abc_btn_check_material = 0x7f020004;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020005;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020006;
        @DrawableRes public static final int abc_btn_colored_material = 0x7f020007;
        @DrawableRes public static final int abc_btn_default_mtrl_shape = 0x7f020008;
        @DrawableRes public static final int abc_btn_radio_material = 0x7f020009;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02000a;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000b;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000c;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000d;
        @DrawableRes public static final int abc_cab_background_internal_bg = 0x7f02000e;
        @DrawableRes public static final int abc_cab_background_top_material = 0x7f02000f;
        @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 0x7f020010;
        @DrawableRes public static final int abc_control_background_material = 0x7f020011;
        @DrawableRes public static final int abc_dialog_material_background = 0x7f020012;
        @DrawableRes public static final int abc_edit_text_material = 0x7f020013;
        @DrawableRes public static final int abc_ic_ab_back_material = 0x7f020014;
        @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f020015;
        @DrawableRes public static final int abc_ic_clear_material = 0x7f020016;
        @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020017;
        @DrawableRes public static final int abc_ic_go_search_api_material = 0x7f020018;
        @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020019;
        @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001a;
        @DrawableRes public static final int abc_ic_menu_overflow_material = 0x7f02001b;
        @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001c;
        @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001d;
        @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001e;
        @DrawableRes public static final int abc_ic_search_api_material = 0x7f02001f;
        @DrawableRes public static final int abc_ic_star_black_16dp = 0x7f020020;
        @DrawableRes public static final int abc_ic_star_black_36dp = 0x7f020021;
        @DrawableRes public static final int abc_ic_star_black_48dp = 0x7f020022;
        @DrawableRes public static final int abc_ic_star_half_black_16dp = 0x7f020023;
        @DrawableRes public static final int abc_ic_star_half_black_36dp = 0x7f020024;
        @DrawableRes public static final int abc_ic_star_half_black_48dp = 0x7f020025;
        @DrawableRes public static final int abc_ic_voice_search_api_material = 0x7f020026;
        @DrawableRes public static final int abc_item_background_holo_dark = 0x7f020027;
        @DrawableRes public static final int abc_item_background_holo_light = 0x7f020028;
        @DrawableRes public static final int abc_list_divider_mtrl_alpha = 0x7f020029;
        @DrawableRes public static final int abc_list_focused_holo = 0x7f02002a;
        @DrawableRes public static final int abc_list_longpressed_holo = 0x7f02002b;
        @DrawableRes public static final int abc_list_pressed_holo_dark = 0x7f02002c;
        @DrawableRes public static final int abc_list_pressed_holo_light = 0x7f02002d;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002e;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 0x7f02002f;
        @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 0x7f020030;
        @DrawableRes public static final int abc_list_selector_disabled_holo_light = 0x7f020031;
        @DrawableRes public static final int abc_list_selector_holo_dark = 0x7f020032;
        @DrawableRes public static final int abc_list_selector_holo_light = 0x7f020033;
        @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020034;
        @DrawableRes public static final int abc_popup_background_mtrl_mult = 0x7f020035;
        @DrawableRes public static final int abc_ratingbar_indicator_material = 0x7f020036;
        @DrawableRes public static final int abc_ratingbar_material = 0x7f020037;
        @DrawableRes public static final int abc_ratingbar_small_material = 0x7f020038;
        @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020039;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003a;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003b;
        @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003c;
        @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003d;
        @DrawableRes public static final int abc_seekbar_thumb_material = 0x7f02003e;
        @DrawableRes public static final int abc_seekbar_tick_mark_material = 0x7f02003f;
        @DrawableRes public static final int abc_seekbar_track_material = 0x7f020040;
        @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 0x7f020041;
        @DrawableRes public static final int abc_spinner_textfield_background_material = 0x7f020042;
        @DrawableRes public static final int abc_switch_thumb_material = 0x7f020043;
        @DrawableRes public static final int abc_switch_track_mtrl_alpha = 0x7f020044;
        @DrawableRes public static final int abc_tab_indicator_material = 0x7f020045;
        @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 0x7f020046;
        @DrawableRes public static final int abc_text_cursor_material = 0x7f020047;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_dark = 0x7f020048;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_light = 0x7f020049;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f02004a;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_light = 0x7f02004b;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_dark = 0x7f02004c;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_light = 0x7f02004d;
        @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 0x7f02004e;
        @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 0x7f02004f;
        @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020050;
        @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020051;
        @DrawableRes public static final int abc_textfield_search_material = 0x7f020052;
        @DrawableRes public static final int abc_vector_test = 0x7f020053;
        @DrawableRes public static final int accepted_stamp = 0x7f020054;
        @DrawableRes public static final int acting07_0001 = 0x7f020055;
        @DrawableRes public static final int acting09_0030 = 0x7f020056;
        @DrawableRes public static final int actionbar_tab_indicator = 0x7f020057;
        @DrawableRes public static final int add_email_icon = 0x7f020058;
        @DrawableRes public static final int add_money = 0x7f020059;
        @DrawableRes public static final int add_person_circle = 0x7f02005a;
        @DrawableRes public static final int add_photo = 0x7f02005b;
        @DrawableRes public static final int additonal_friend_count_background = 0x7f02005c;
        @DrawableRes public static final int alert_wave_bottom = 0x7f02005d;
        @DrawableRes public static final int alert_wave_top = 0x7f02005e;
        @DrawableRes public static final int ambilwarna_hue = 0x7f02005f;
        @DrawableRes public static final int annotation_claimer = 0x7f020060;
        @DrawableRes public static final int annotation_creator = 0x7f020061;
        @DrawableRes public static final int annotation_giftbox = 0x7f020062;
        @DrawableRes public static final int arby_tutorial_background = 0x7f020063;
        @DrawableRes public static final int aud = 0x7f020064;
        @DrawableRes public static final int avd_hide_password = 0x7f020065;
        /**
         * The _1 to _3 entries sit at indexes 0x02e9 to 0x02ee, well past the neighbouring
         * avd_hide_password at 0x0065. Lines are ordered by name, not by value, so the value of a
         * line cannot be inferred from its position.
         */
        @DrawableRes public static final int avd_hide_password_1 = 0x7f0202e9;
        @DrawableRes public static final int avd_hide_password_2 = 0x7f0202ea;
        @DrawableRes public static final int avd_hide_password_3 = 0x7f0202eb;
        /**
         * avd_show_password takes the next index after avd_hide_password (0x0066), while its
         * numbered variants continue the high range at 0x02ec to 0x02ee.
         */
        @DrawableRes public static final int avd_show_password = 0x7f020066;
        @DrawableRes public static final int avd_show_password_1 = 0x7f0202ec;
        @DrawableRes public static final int avd_show_password_2 = 0x7f0202ed;
        @DrawableRes public static final int avd_show_password_3 = 0x7f0202ee;
        /**
         * Each name maps to its own entry index within this class. Code that looks up a drawable
         * relies on the value, so two names sharing an index would resolve to the same resource.
         */
        @DrawableRes public static final int bt_amex = 0x7f020067;
        @DrawableRes public static final int bt_card_highlighted = 0x7f020068;
        @DrawableRes public static final int bt_cid_highlighted = 0x7f020069;
        @DrawableRes public static final int bt_cvv_highlighted = 0x7f02006a;
        @DrawableRes public static final int bt_diners = 0x7f02006b;
        @DrawableRes public static final int bt_discover = 0x7f02006c;
        @DrawableRes public static final int bt_jcb = 0x7f02006d;
        @DrawableRes public static final int bt_maestro = 0x7f02006e;
        @DrawableRes public static final int bt_mastercard = 0x7f02006f;
        @DrawableRes public static final int bt_visa = 0x7f020070;
        @DrawableRes public static final int btn_add = 0x7f020071;
        @DrawableRes public static final int btn_addmerchant_list = 0x7f020072;
        @DrawableRes public static final int btn_addmerchant_map = 0x7f020073;
        @DrawableRes public static final int btn_addphoto = 0x7f020074;
        @DrawableRes public static final int btn_back = 0x7f020075;
        @DrawableRes public static final int btn_backwhite2x = 0x7f020076;
        @DrawableRes public static final int btn_blue = 0x7f020077;
        @DrawableRes public static final int btn_cancel = 0x7f020078;
        @DrawableRes public static final int btn_cancelwhite2x = 0x7f020079;
        @DrawableRes public static final int btn_claim_now_background = 0x7f02007a;
        @DrawableRes public static final int btn_claimsurpriise_off = 0x7f02007b;
        @DrawableRes public static final int btn_claimsurpriise_on = 0x7f02007c;
        @DrawableRes public static final int btn_closeblue = 0x7f02007d;
        @DrawableRes public static final int btn_closegreen = 0x7f02007e;
        @DrawableRes public static final int btn_createsend_on = 0x7f02007f;
        @DrawableRes public static final int btn_done = 0x7f020080;
        @DrawableRes public static final int btn_done_off = 0x7f020081;
        @DrawableRes public static final int btn_done_on = 0x7f020082;
        @DrawableRes public static final int btn_donegreen = 0x7f020083;
        @DrawableRes public static final int btn_donewhite = 0x7f020084;
        @DrawableRes public static final int btn_drawing = 0x7f020085;
        @DrawableRes public static final int btn_dropdown = 0x7f020086;
        @DrawableRes public static final int btn_edit = 0x7f020087;
        /**
         * btn_facbeook and btn_facebook are separate names with separate values (0x0088 and
         * 0x0089). Code that uses one of them does not get the other.
         */
        @DrawableRes public static final int btn_facbeook = 0x7f020088;
        @DrawableRes public static final int btn_facebook = 0x7f020089;
        @DrawableRes public static final int btn_gifttype_onlinegifts = 0x7f02008a;
        @DrawableRes public static final int btn_help = 0x7f02008b;
        @DrawableRes public static final int btn_help_off = 0x7f02008c;
        @DrawableRes public static final int btn_help_on = 0x7f02008d;
        @DrawableRes public static final int btn_hidedetailsgray = 0x7f02008e;
        @DrawableRes public static final int btn_info = 0x7f02008f;
        @DrawableRes public static final int btn_instagram = 0x7f020090;
        @DrawableRes public static final int btn_more = 0x7f020091;
        @DrawableRes public static final int btn_moredetailsgray = 0x7f020092;
        @DrawableRes public static final int btn_next_off = 0x7f020093;
        @DrawableRes public static final int btn_next_split_on = 0x7f020094;
        @DrawableRes public static final int btn_pixel = 0x7f020095;
        @DrawableRes public static final int btn_play = 0x7f020096;
        @DrawableRes public static final int btn_rounded_bt_red = 0x7f020097;
        @DrawableRes public static final int btn_rounded_zalrito_turquoise = 0x7f020098;
        @DrawableRes public static final int btn_rounded_turquoise = 0x7f020099;
        @DrawableRes public static final int btn_rounded_turquoise_transparent = 0x7f02009a;
        @DrawableRes public static final int btn_rounded_white = 0x7f02009b;
        @DrawableRes public static final int btn_scancard = 0x7f02009c;
        @DrawableRes public static final int btn_sharecheck_off = 0x7f02009d;
        @DrawableRes public static final int btn_sharecheck_on = 0x7f02009e;
        @DrawableRes public static final int btn_sharescoreoff = 0x7f02009f;
        @DrawableRes public static final int btn_sharescoreon = 0x7f0200a0;
        @DrawableRes public static final int btn_sharethisscore = 0x7f0200a1;
        @DrawableRes public static final int btn_sharethisscore_off = 0x7f0200a2;
        @DrawableRes public static final int btn_sharethisscore_on = 0x7f0200a3;
        @DrawableRes public static final int btn_smash_sharescore_off = 0x7f0200a4;
        @DrawableRes public static final int btn_smash_sharescore_on = 0x7f0200a5;
        @DrawableRes public static final int btn_text = 0x7f0200a6;
        @DrawableRes public static final int btn_tryagain = 0x7f0200a7;
        @DrawableRes public static final int btn_tryagain_blue_off = 0x7f0200a8;
        @DrawableRes public static final int btn_tryagain_off = 0x7f0200a9;
        @DrawableRes public static final int btn_tryagain_on = 0x7f0200aa;
        @DrawableRes public static final int btn_twitter = 0x7f0200ab;
        @DrawableRes public static final int btn_undo_o_n = 0x7f0200ac;
        @DrawableRes public static final int btn_usethisscore = 0x7f0200ad;
        @DrawableRes public static final int btn_usethisscore_off = 0x7f0200ae;
        @DrawableRes public static final int btn_usethisscore_on = 0x7f0200af;
        @DrawableRes public static final int btnselectoff = 0x7f0200b0;
        @DrawableRes public static final int btnselecton = 0x7f0200b1;
        @DrawableRes public static final int bubble = 0x7f0200b2;
        @DrawableRes public static final int button_blue_action = 0x7f0200b3;
        @DrawableRes public static final int button_social_media_share_disabled = 0x7f0200b4;
        @DrawableRes public static final int cad = 0x7f0200b5;
        @DrawableRes public static final int carousel_gif = 0x7f0200b6;
        @DrawableRes public static final int carousel_gift = 0x7f0200b7;
        @DrawableRes public static final int carousel_note = 0x7f0200b8;
        @DrawableRes public static final int carousel_photo = 0x7f0200b9;
        @DrawableRes public static final int carousel_sound = 0x7f0200ba;
        @DrawableRes public static final int carousel_tip = 0x7f0200bb;
        @DrawableRes public static final int carousel_title = 0x7f0200bc;
        @DrawableRes public static final int carousel_to = 0x7f0200bd;
        @DrawableRes public static final int carousel_video = 0x7f0200be;
        @DrawableRes public static final int carousel_wrapping = 0x7f0200bf;
        @DrawableRes public static final int challenge_bkgd = 0x7f0200c0;
        @DrawableRes public static final int challenge_boxy_ball = 0x7f0200c1;
        @DrawableRes public static final int challenge_entry_image = 0x7f0200c2;
        @DrawableRes public static final int challenge_first = 0x7f0200c3;
        @DrawableRes public static final int challenge_flappy_boxy = 0x7f0200c4;
        @DrawableRes public static final int challenge_smash_boxy = 0x7f0200c5;
        @DrawableRes public static final int chat_background_pattern = 0x7f0200c6;
        @DrawableRes public static final int chat_icon = 0x7f0200c7;
        @DrawableRes public static final int chat_left_bottom_background = 0x7f0200c8;
        @DrawableRes public static final int chat_left_middle_background = 0x7f0200c9;
        @DrawableRes public static final int chat_left_top_background = 0x7f0200ca;
        @DrawableRes public static final int chat_right_bottom_background = 0x7f0200cb;
        @DrawableRes public static final int chat_right_middle_background = 0x7f0200cc;
        @DrawableRes public static final int chat_right_single_background = 0x7f0200cd;
        @DrawableRes public static final int chat_right_top_background = 0x7f0200ce;
        @DrawableRes public static final int checkbox_off = 0x7f0200cf;
        @DrawableRes public static final int checkbox_on = 0x7f0200d0;
        @DrawableRes public static final int chf = 0x7f0200d1;
        @DrawableRes public static final int choose_existing = 0x7f0200d2;
        @DrawableRes public static final int circle = 0x7f0200d3;
        @DrawableRes public static final int circlegreen = 0x7f0200d4;
        @DrawableRes public static final int claim_zalrito = 0x7f0200d5;
        @DrawableRes public static final int close_x = 0x7f0200d6;
    }
    /**
     * View id values. The type byte here is 0x0f, not the 0x02 used in the drawable class, so an
     * id value never equals a drawable value even when the entry indexes match. For example,
     * 0x7f0f0063 and 0x7f020063 share entry 0x0063 but differ in type.
     */
    public static final class id {
        @IdRes public static final int tw__progress = 0x7f0f04e4;
        @IdRes public static final int tw__share_email_desc = 0x7f0f04bc;
        @IdRes public static final int tw__spinner = 0x7f0f04bb;
        @IdRes public static final int tw__state_control = 0x7f0f04e2;
        @IdRes public static final int tw__tweet_action_bar = 0x7f0f04b6;
        @IdRes public static final int tw__tweet_author_avatar = 0x7f0f04da;
        @IdRes public static final int tw__tweet_author_full_name = 0x7f0f04db;
        @IdRes public static final int tw__tweet_author_screen_name = 0x7f0f04dd;
        @IdRes public static final int tw__tweet_author_verified = 0x7f0f04dc;
        @IdRes public static final int tw__tweet_like_button = 0x7f0f04b7;
        @IdRes public static final int tw__tweet_media = 0x7f0f04d7;
        @IdRes public static final int tw__tweet_media_badge = 0x7f0f04d8;
        @IdRes public static final int tw__tweet_media_container = 0x7f0f04d6;
        @IdRes public static final int tw__tweet_retweeted_by = 0x7f0f04d9;
        @IdRes public static final int tw__tweet_share_button = 0x7f0f04b8;
        @IdRes public static final int tw__tweet_text = 0x7f0f04df;
        @IdRes public static final int tw__tweet_timestamp = 0x7f0f04de;
        @IdRes public static final int tw__tweet_view = 0x7f0f04d5;
        @IdRes public static final int tw__twitter_logo = 0x7f0f04c6;
        @IdRes public static final int tw__video_duration = 0x7f0f04d2;
        @IdRes public static final int tw__web_view = 0x7f0f04ba;
        /**
         * Names here are alphabetical, but values jump around: typeIconImageView is 0x03b0 while
         * the tw__ entries above it run from 0x04b6 to 0x04e4. Order of lines says nothing about
         * value order.
         */
        @IdRes public static final int typeIconImageView = 0x7f0f03b0;
        /**
         * Layout-style names such as uniform, wrap_content, vertical and width are ordinary
         * entries in this class, each with its own value.
         */
        @IdRes public static final int uniform = 0x7f0f0063;
        @IdRes public static final int unknown = 0x7f0f00c8;
        @IdRes public static final int up = 0x7f0f0031;
        @IdRes public static final int uploadButton = 0x7f0f04e6;
        @IdRes public static final int useLogo = 0x7f0f0057;
        @IdRes public static final int userNameTextView = 0x7f0f01ae;
        @IdRes public static final int venueNametextView = 0x7f0f01c9;
        @IdRes public static final int venuePanel = 0x7f0f0464;
        @IdRes public static final int verifyEmailMessageTextView = 0x7f0f04ec;
        @IdRes public static final int verifyEmailTextView = 0x7f0f04eb;
        @IdRes public static final int vertical = 0x7f0f0094;
        @IdRes public static final int video = 0x7f0f007b;
        @IdRes public static final int video_control_view = 0x7f0f04d4;
        @IdRes public static final int video_view = 0x7f0f04d3;
        /**
         * A lookup by one of these values returns whichever view in the searched hierarchy carries
         * that id, or null if none does. Changing a value here without matching the view that
         * carries it makes such lookups miss.
         */
        @IdRes public static final int view1 = 0x7f0f013f;
        @IdRes public static final int viewPager = 0x7f0f016a;
        @IdRes public static final int view_offset_helper = 0x7f0f0032;
        @IdRes public static final int visaCard = 0x7f0f042b;
        @IdRes public static final int visible = 0x7f0f04f8;
        @IdRes public static final int volumeWarningTextView = 0x7f0f0475;
        @IdRes public static final int voucherCardImage = 0x7f0f0458;
        @IdRes public static final int websiteBtn = 0x7f0f0181;
        @IdRes public static final int websiteBtnImageView = 0x7f0f0182;
        @IdRes public static final int websiteBtnTextView = 0x7f0f0183;
        @IdRes public static final int webview = 0x7f0f020e;
        @IdRes public static final int whatsAppShareButton = 0x7f0f0221;
        @IdRes public static final int wide = 0x7f0f00c1;
        @IdRes public static final int width = 0x7f0f00d2;
        @IdRes public static final int winnerFlag = 0x7f0f04f1;
        @IdRes public static final int withText = 0x7f0f00ab;
        @IdRes public static final int worm = 0x7f0f00b2;
        @IdRes public static final int wrap = 0x7f0f0048;
        @IdRes public static final int wrap_content = 0x7f0f0064;
        @IdRes public static final int wrappingImageViewBtn = 0x7f0f038e;
        @IdRes public static final int wrappingPaperAboveView = 0x7f0f015c;
        @IdRes public static final int wrappingPaperView = 0x7f0f015a;
        @IdRes public static final int wrappingPaperViewContainer = 0x7f0f0473;
        @IdRes public static final int wrapping_cell_checkmark = 0x7f0f04f4;
        @IdRes public static final int wrapping_cell_imageview = 0x7f0f04f2;
        @IdRes public static final int wrapping_cell_textview = 0x7f0f04f3;
        @IdRes public static final int wrapping_image_view = 0x7f0f0135;
        @IdRes public static final int wrapping_paper_header_image = 0x7f0f04f5;
        @IdRes public static final int wrapping_paper_header_text = 0x7f0f04f6;
        @IdRes public static final int wrapping_paper_inner_view = 0x7f0f0474;
        /**
         * wrapping_paper_view (0x0203), wrappingPaperView (0x015a) and wrapping_image_view
         * (0x0135) are distinct entries. The similar spellings do not make them interchangeable.
         */
        @IdRes public static final int wrapping_paper_view = 0x7f0f0203;
        @IdRes public static final int yellowBanner = 0x7f0f0359;
        @IdRes public static final int youTubePlayerView = 0x7f0f0225;
        @IdRes public static final int youtubeDescription = 0x7f0f0226;
        @IdRes public static final int youtubePlayerContainer = 0x7f0f0224;
        @IdRes public static final int zigzagImageId = 0x7f0f01c6;
        @IdRes public static final int zigzag_bottom = 0x7f0f01b1;
        @IdRes public static final int zigzag_top = 0x7f0f01af;
        /**
         * zipOrPostalCode (0x043f) and zipOrPostalCodeLayout (0x0440) have adjacent indexes but
         * are separate ids, so a lookup by one never returns the view carrying the other.
         */
        @IdRes public static final int zipOrPostalCode = 0x7f0f043f;
        @IdRes public static final int zipOrPostalCodeLayout = 0x7f0f0440;
        @IdRes public static final int zoom = 0x7f0f006d;
    }
}
