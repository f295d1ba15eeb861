package com.zalrito.vouchrclaim;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds the app's resource ids as static final int literals. Being compile-time constants, they
 * can appear in annotation arguments and switch case labels. Each value must equal the id the
 * app's resource table gives the same name. A stale number makes a lookup resolve to another
 * resource or throw Resources.NotFoundException.
 */
public final class R2 {
    /**
     * Every drawable value here shares the upper 16 bits 0x7F02, and the low 16 bits count entries
     * from 0. ab_stacked_solid is 2130837504 = 0x7F020000, entry 0, and
     * abc_ab_share_pack_mtrl_alpha is 2130837505, entry 1. Arithmetic on these values is
     * meaningful only inside this class; mixing them with view ids mixes resource types.
     */
    public static final class drawable {
        @DrawableRes
        public static final int ab_stacked_solid = 2130837504;
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837505;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2130837506;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2130837507;
        @DrawableRes
        public static final int abc_btn_check_material = 2130837508;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837509;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837510;
        @DrawableRes
        public static final int abc_btn_colored_material = 2130837511;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2130837512;
        @DrawableRes
        public static final int abc_btn_radio_material = 2130837513;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837514;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837515;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837516;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837517;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2130837518;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2130837519;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2130837520;
        @DrawableRes
        public static final int abc_control_background_material = 2130837521;
        @DrawableRes
        public static final int abc_dialog_material_background = 2130837522;
        @DrawableRes
        public static final int abc_edit_text_material = 2130837523;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2130837524;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2130837525;
        @DrawableRes
        public static final int abc_ic_clear_material = 2130837526;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837527;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2130837528;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837529;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837530;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2130837531;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837532;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837533;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837534;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2130837535;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2130837536;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2130837537;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2130837538;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2130837539;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2130837540;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2130837541;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2130837542;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2130837543;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2130837544;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2130837545;
        @DrawableRes
        public static final int abc_list_focused_holo = 2130837546;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2130837547;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2130837548;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2130837549;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2130837550;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2130837551;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2130837552;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2130837553;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2130837554;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2130837555;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837556;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2130837557;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2130837558;
        @DrawableRes
        public static final int abc_ratingbar_material = 2130837559;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2130837560;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2130837561;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837562;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837563;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2130837564;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2130837565;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2130837566;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2130837567;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2130837568;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2130837569;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2130837570;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2130837571;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2130837572;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2130837573;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2130837574;
        @DrawableRes
        public static final int abc_text_cursor_material = 2130837575;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2130837576;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2130837577;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2130837578;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2130837579;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2130837580;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2130837581;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2130837582;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2130837583;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837584;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837585;
        @DrawableRes
        public static final int abc_textfield_search_material = 2130837586;
        @DrawableRes
        public static final int abc_vector_test = 2130837587;
        @DrawableRes
        public static final int accepted_stamp = 2130837588;
        @DrawableRes
        public static final int acting09_0030 = 2130837589;
        @DrawableRes
        public static final int actionbar_tab_indicator = 2130837590;
        @DrawableRes
        public static final int add_email_icon = 2130837591;
        @DrawableRes
        public static final int add_money = 2130837592;
        @DrawableRes
        public static final int add_person_circle = 2130837593;
        @DrawableRes
        public static final int add_photo = 2130837594;
        @DrawableRes
        public static final int additonal_friend_count_background = 2130837595;
        @DrawableRes
        public static final int alert_wave_bottom = 2130837596;
        @DrawableRes
        public static final int alert_wave_top = 2130837597;
        @DrawableRes
        public static final int ambilwarna_hue = 2130837598;
        @DrawableRes
        public static final int annotation_claimer = 2130837599;
        @DrawableRes
        public static final int annotation_creator = 2130837600;
        @DrawableRes
        public static final int annotation_giftbox = 2130837601;
        @DrawableRes
        public static final int arby_tutorial_background = 2130837602;
        @DrawableRes
        public static final int aud = 2130837603;
        @DrawableRes
        public static final int avd_hide_password = 2130837604;
        /**
         * The avd_hide_password_1 to _3 and avd_show_password_1 to _3 values sit far from their
         * neighbours by name. avd_hide_password is 2130837604 = 0x7F020064, entry 100, but
         * avd_hide_password_1 is 2130838129 = 0x7F020271, entry 625. Entry order therefore does
         * not follow name order, and a constant's number cannot be worked out from its
         * alphabetical neighbour.
         */
        @DrawableRes
        public static final int avd_hide_password_1 = 2130838129;
        @DrawableRes
        public static final int avd_hide_password_2 = 2130838130;
        @DrawableRes
        public static final int avd_hide_password_3 = 2130838131;
        @DrawableRes
        public static final int avd_show_password = 2130837605;
        @DrawableRes
        public static final int avd_show_password_1 = 2130838132;
        @DrawableRes
        public static final int avd_show_password_2 = 2130838133;
        @DrawableRes
        public static final int avd_show_password_3 = 2130838134;
        @DrawableRes
        public static final int bt_amex = 2130837606;
        @DrawableRes
        public static final int bt_card_highlighted = 2130837607;
        @DrawableRes
        public static final int bt_cid_highlighted = 2130837608;
        @DrawableRes
        public static final int bt_cvv_highlighted = 2130837609;
        @DrawableRes
        public static final int bt_diners = 2130837610;
        @DrawableRes
        public static final int bt_discover = 2130837611;
        @DrawableRes
        public static final int bt_jcb = 2130837612;
        @DrawableRes
        public static final int bt_maestro = 2130837613;
        @DrawableRes
        public static final int bt_mastercard = 2130837614;
        @DrawableRes
        public static final int bt_visa = 2130837615;
        @DrawableRes
        public static final int btn_addphoto = 2130837616;
        @DrawableRes
        public static final int btn_back = 2130837617;
        @DrawableRes
        public static final int btn_cancel = 2130837618;
        @DrawableRes
        public static final int btn_claim_now_background = 2130837619;
        @DrawableRes
        public static final int btn_claimsurpriise_off = 2130837620;
        @DrawableRes
        public static final int btn_claimsurpriise_on = 2130837621;
        @DrawableRes
        public static final int btn_closeblue = 2130837622;
        @DrawableRes
        public static final int btn_closegreen = 2130837623;
        @DrawableRes
        public static final int btn_createsend_on = 2130837624;
        @DrawableRes
        public static final int btn_done_on = 2130837625;
        @DrawableRes
        public static final int btn_donegreen = 2130837626;
        @DrawableRes
        public static final int btn_drawing = 2130837627;
        @DrawableRes
        public static final int btn_facebook = 2130837628;
        @DrawableRes
        public static final int btn_help = 2130837629;
        @DrawableRes
        public static final int btn_help_off = 2130837630;
        @DrawableRes
        public static final int btn_help_on = 2130837631;
        @DrawableRes
        public static final int btn_instagram = 2130837632;
        @DrawableRes
        public static final int btn_more = 2130837633;
        @DrawableRes
        public static final int btn_next_off = 2130837634;
        @DrawableRes
        public static final int btn_next_split_on = 2130837635;
        @DrawableRes
        public static final int btn_pixel = 2130837636;
        @DrawableRes
        public static final int btn_play = 2130837637;
        @DrawableRes
        public static final int btn_rounded_bt_red = 2130837638;
        @DrawableRes
        public static final int btn_rounded_zalrito_turquoise = 2130837639;
        @DrawableRes
        public static final int btn_rounded_turquoise = 2130837640;
        @DrawableRes
        public static final int btn_rounded_turquoise_transparent = 2130837641;
        @DrawableRes
        public static final int btn_rounded_white = 2130837642;
        @DrawableRes
        public static final int btn_sharecheck_off = 2130837643;
        @DrawableRes
        public static final int btn_sharecheck_on = 2130837644;
        @DrawableRes
        public static final int btn_sharescoreoff = 2130837645;
        @DrawableRes
        public static final int btn_sharescoreon = 2130837646;
        @DrawableRes
        public static final int btn_sharethisscore = 2130837647;
        @DrawableRes
        public static final int btn_sharethisscore_off = 2130837648;
        @DrawableRes
        public static final int btn_sharethisscore_on = 2130837649;
        @DrawableRes
        public static final int btn_smash_sharescore_off = 2130837650;
        @DrawableRes
        public static final int btn_smash_sharescore_on = 2130837651;
        @DrawableRes
        public static final int btn_text = 2130837652;
        @DrawableRes
        public static final int btn_tryagain = 2130837653;
        @DrawableRes
        public static final int btn_tryagain_blue_off = 2130837654;
        @DrawableRes
        public static final int btn_tryagain_off = 2130837655;
        @DrawableRes
        public static final int btn_tryagain_on = 2130837656;
        @DrawableRes
        public static final int btn_twitter = 2130837657;
        @DrawableRes
        public static final int btn_undo_o_n = 2130837658;
        @DrawableRes
        public static final int btn_usethisscore = 2130837659;
        @DrawableRes
        public static final int btn_usethisscore_off = 2130837660;
        @DrawableRes
        public static final int btn_usethisscore_on = 2130837661;
        @DrawableRes
        public static final int bubble = 2130837662;
        @DrawableRes
        public static final int button_social_media_share_disabled = 2130837663;
        @DrawableRes
        public static final int cad = 2130837664;
        @DrawableRes
        public static final int chat_background_pattern = 2130837665;
        @DrawableRes
        public static final int chat_icon = 2130837666;
        @DrawableRes
        public static final int chat_left_bottom_background = 2130837667;
        @DrawableRes
        public static final int chat_left_middle_background = 2130837668;
        @DrawableRes
        public static final int chat_left_top_background = 2130837669;
        @DrawableRes
        public static final int chat_right_bottom_background = 2130837670;
        @DrawableRes
        public static final int chat_right_middle_background = 2130837671;
        @DrawableRes
        public static final int chat_right_single_background = 2130837672;
        @DrawableRes
        public static final int chat_right_top_background = 2130837673;
        @DrawableRes
        public static final int checkbox_off = 2130837674;
        @DrawableRes
        public static final int checkbox_on = 2130837675;
        @DrawableRes
        public static final int chf = 2130837676;
        @DrawableRes
        public static final int choose_existing = 2130837677;
        @DrawableRes
        public static final int circle = 2130837678;
        @DrawableRes
        public static final int claim_zalrito = 2130837679;
        @DrawableRes
        public static final int close_x = 2130837680;
        @DrawableRes
        public static final int color_picker_border = 2130837681;
        @DrawableRes
        public static final int com_facebook_auth_dialog_background = 2130837682;
        @DrawableRes
        public static final int com_facebook_auth_dialog_cancel_background = 2130837683;
        @DrawableRes
        public static final int com_facebook_auth_dialog_header_background = 2130837684;
        @DrawableRes
        public static final int com_facebook_button_background = 2130837685;
        @DrawableRes
        public static final int com_facebook_button_icon = 2130837686;
        @DrawableRes
        public static final int com_facebook_button_icon_blue = 2130837687;
        @DrawableRes
        public static final int com_facebook_button_icon_white = 2130837688;
        @DrawableRes
        public static final int com_facebook_button_like_background = 2130837689;
        @DrawableRes
        public static final int com_facebook_button_like_icon_selected = 2130837690;
    }

    /**
     * Every view id here shares the upper 16 bits 0x7F0F. For example, up is 2131689515 =
     * 0x7F0F002B, entry 43. Values do not follow name order: tutorialImage is 2131690160, while
     * tutorialLayout, which sorts after it, is 2131690093. So neither sorting by name nor picking
     * the next free number gives a correct value.
     */
    public static final class id {
        @IdRes
        public static final int tutorialImage = 2131690160;
        @IdRes
        public static final int tutorialLayout = 2131690093;
        @IdRes
        public static final int tutorialProfile = 2131690158;
        @IdRes
        public static final int tutorialView = 2131689854;
        /**
         * A field name must match its resource name character for character, including the double
         * underscore after tw. Renaming the field without renaming the resource breaks the pairing
         * between the two.
         */
        @IdRes
        public static final int tw__allow_btn = 2131690326;
        @IdRes
        public static final int tw__app_image = 2131690327;
        @IdRes
        public static final int tw__app_info_layout = 2131690328;
        @IdRes
        public static final int tw__app_install_button = 2131690329;
        @IdRes
        public static final int tw__app_name = 2131690330;
        @IdRes
        public static final int tw__app_store_name = 2131690331;
        @IdRes
        public static final int tw__author_attribution = 2131690361;
        @IdRes
        public static final int tw__author_avatar = 2131690335;
        @IdRes
        public static final int tw__card_view = 2131690339;
        @IdRes
        public static final int tw__char_count = 2131690342;
        @IdRes
        public static final int tw__composer_close = 2131690333;
        @IdRes
        public static final int tw__composer_header = 2131690332;
        @IdRes
        public static final int tw__composer_profile_divider = 2131690336;
        @IdRes
        public static final int tw__composer_scroll_view = 2131690337;
        @IdRes
        public static final int tw__composer_toolbar = 2131690341;
        @IdRes
        public static final int tw__composer_toolbar_divider = 2131690340;
        @IdRes
        public static final int tw__composer_view = 2131690321;
        @IdRes
        public static final int tw__current_time = 2131690363;
        @IdRes
        public static final int tw__duration = 2131690365;
        @IdRes
        public static final int tw__edit_tweet = 2131690338;
        @IdRes
        public static final int tw__gif_badge = 2131690345;
        @IdRes
        public static final int tw__not_now_btn = 2131690325;
        @IdRes
        public static final int tw__post_tweet = 2131690343;
        @IdRes
        public static final int tw__progress = 2131690364;
        @IdRes
        public static final int tw__share_email_desc = 2131690324;
        @IdRes
        public static final int tw__spinner = 2131690323;
        @IdRes
        public static final int tw__state_control = 2131690362;
        @IdRes
        public static final int tw__tweet_action_bar = 2131690318;
        @IdRes
        public static final int tw__tweet_author_avatar = 2131690354;
        @IdRes
        public static final int tw__tweet_author_full_name = 2131690355;
        @IdRes
        public static final int tw__tweet_author_screen_name = 2131690357;
        @IdRes
        public static final int tw__tweet_author_verified = 2131690356;
        @IdRes
        public static final int tw__tweet_like_button = 2131690319;
        @IdRes
        public static final int tw__tweet_media = 2131690351;
        @IdRes
        public static final int tw__tweet_media_badge = 2131690352;
        @IdRes
        public static final int tw__tweet_media_container = 2131690350;
        @IdRes
        public static final int tw__tweet_retweeted_by = 2131690353;
        @IdRes
        public static final int tw__tweet_share_button = 2131690320;
        @IdRes
        public static final int tw__tweet_text = 2131690359;
        @IdRes
        public static final int tw__tweet_timestamp = 2131690358;
        @IdRes
        public static final int tw__tweet_view = 2131690349;
        @IdRes
        public static final int tw__twitter_logo = 2131690334;
        @IdRes
        public static final int tw__video_duration = 2131690346;
        @IdRes
        public static final int tw__web_view = 2131690322;
        /**
         * Within this class, no two constants may share a value. A duplicate would make a switch
         * over them fail to compile and leave findViewById unable to tell the two views apart.
         */
        @IdRes
        public static final int uniform = 2131689565;
        @IdRes
        public static final int unknown = 2131689666;
        @IdRes
        public static final int up = 2131689515;
        @IdRes
        public static final int uploadButton = 2131690366;
        @IdRes
        public static final int useLogo = 2131689553;
        @IdRes
        public static final int userNameTextView = 2131689803;
        @IdRes
        public static final int venueNametextView = 2131690222;
        @IdRes
        public static final int venuePanel = 2131690232;
        @IdRes
        public static final int verifyEmailMessageTextView = 2131690373;
        @IdRes
        public static final int verifyEmailTextView = 2131690372;
        @IdRes
        public static final int vertical = 2131689614;
        @IdRes
        public static final int video = 2131689589;
        @IdRes
        public static final int video_control_view = 2131690348;
        @IdRes
        public static final int video_view = 2131690347;
        @IdRes
        public static final int viewPager = 2131689756;
        @IdRes
        public static final int view_offset_helper = 2131689516;
        @IdRes
        public static final int visible = 2131690382;
        @IdRes
        public static final int volumeWarningTextView = 2131690250;
        @IdRes
        public static final int voucherCardImage = 2131690219;
        @IdRes
        public static final int websiteBtn = 2131689776;
        @IdRes
        public static final int websiteBtnImageView = 2131689777;
        @IdRes
        public static final int websiteBtnTextView = 2131689778;
        @IdRes
        public static final int webview = 2131689852;
        @IdRes
        public static final int wide = 2131689659;
        @IdRes
        public static final int width = 2131689676;
        @IdRes
        public static final int winnerFlag = 2131690378;
        @IdRes
        public static final int withText = 2131689637;
        @IdRes
        public static final int worm = 2131689644;
        @IdRes
        public static final int wrap = 2131689538;
        @IdRes
        public static final int wrap_content = 2131689566;
        @IdRes
        public static final int wrappingPaperAboveView = 2131690251;
        @IdRes
        public static final int wrappingPaperView = 2131690311;
        @IdRes
        public static final int wrappingPaperViewContainer = 2131690247;
        @IdRes
        public static final int wrapping_paper_header_image = 2131690379;
        @IdRes
        public static final int wrapping_paper_header_text = 2131690380;
        @IdRes
        public static final int wrapping_paper_inner_view = 2131690249;
        @IdRes
        public static final int wrapping_paper_view = 2131690248;
        @IdRes
        public static final int youTubePlayerView = 2131689857;
        @IdRes
        public static final int youtubeDescription = 2131689858;
        @IdRes
        public static final int youtubePlayerContainer = 2131689856;
        @IdRes
        public static final int zigzag_bottom = 2131689806;
        @IdRes
        public static final int zigzag_top = 2131689804;
        @IdRes
        public static final int zoom = 2131689575;
    }

}
