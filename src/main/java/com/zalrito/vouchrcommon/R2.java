package com.zalrito.vouchrcommon;

import android.support.annotation.StringRes;

/**
 * Every field is a static final int with a literal value, so it is a compile-time constant. Unlike
 * a non-final field, it can be used in annotation arguments and switch case labels. The compiler
 * copies the number into each class that reads it, so a changed value only reaches callers once
 * they are recompiled.
 */
public final class R2 {
    /**
     * The nested class is named in lowercase, like the string group of an Android R class, so
     * references read R2.string.name. Renaming it breaks every such reference at compile time.
     */
    public static final class string {
        @StringRes public static final int X_has_sent_you_an_Y = 2131165314;

        @StringRes public static final int application_features = 2131165315;
        @StringRes public static final int can_you_beat_my_score_of_x = 2131165316;
        @StringRes public static final int cant_find_your_zalrito = 2131165317;
        @StringRes public static final int challenge_mode_prompt = 2131165318;
        @StringRes public static final int claimed = 2131165319;

        /**
         * Fields are ordered by name, not by value. This one jumps from 2131165319 to 2131165339,
         * so the order of declaration says nothing about numeric order.
         */
        @StringRes public static final int Claim_Flow_Successfully_finished = 2131165339;

        @StringRes public static final int FAQ = 2131165340;

        @StringRes public static final int RBC_egift_blurb = 2131165341;

        @StringRes public static final int X_claimed_this_Surpriiise_at_Y = 2131165342;

        @StringRes public static final int X_days_from_now = 2131165343;

        @StringRes public static final int X_hours_from_now = 2131165344;

        @StringRes public static final int X_just_sent_Y_to_your_paypal_wallet = 2131165345;

        @StringRes public static final int X_just_tossed_Y_into_your_PayPal_wallet_Details_will_be_sent_to_Z = 2131165346;

        @StringRes public static final int X_left_a_Zalrito_at = 2131165347;

        @StringRes public static final int X_mins_ago = 2131165348;

        @StringRes public static final int X_minutes_from_now = 2131165349;

        @StringRes public static final int X_months_from_now = 2131165350;

        @StringRes public static final int X_put_Y_on_a_Z_gift_card_for_you = 2131165351;

        @StringRes public static final int X_put_Y_on_a_gift_card_for_you = 2131165352;

        @StringRes public static final int X_put_Y_on_a_vanilla_card_to_spend = 2131165353;

        @StringRes public static final int X_put_Y_on_a_vanilla_card_to_spend_at_venue = 2131165354;

        @StringRes public static final int X_put_Y_on_your_card = 2131165355;

        @StringRes public static final int X_sent_you_a_interac_etransfer_for_Y = 2131165356;

        @StringRes public static final int X_sent_you_a_interac_etransfer_for_Y_to_spend_at_Z = 2131165357;

        /**
         * This field and X_sent_you_a_paypal_money_transfer_for_Y hold different IDs. Picking one
         * never yields the other's text.
         */
        @StringRes public static final int X_sent_you_a_paypal_money_transfer_for = 2131165358;

        @StringRes public static final int X_sent_you_a_paypal_money_transfer_for_Y = 2131165359;

        @StringRes public static final int X_sent_you_a_paypal_money_transfer_for_Y_to_spend_at_Z = 2131165360;

        @StringRes public static final int X_used_zalrito_app_to_send_me_a_gift = 2131165361;

        @StringRes public static final int X_used_zalrito_app_to_send_me_a_gift_twitter = 2131165362;

        @StringRes public static final int X_via_Y = 2131165363;

        @StringRes public static final int X_want_to_see_you_how_you_are_enjoying_your_zalrito = 2131165364;

        @StringRes public static final int X_years_from_now = 2131165365;

        /**
         * The spelling of the field name is part of every reference to it. Correcting it here
         * alone breaks all callers at compile time.
         */
        @StringRes public static final int X_yuo_need_to_link_a_paypal_acct = 2131165366;

        @StringRes public static final int Xs_race = 2131165367;

        @StringRes public static final int Xs_zalrito = 2131165368;

        /**
         * This field is numerically after _3_pay_as_you_normally... (2131165374) but is declared
         * before _1_day_ago (2131165369). Do not assume neighbouring fields hold neighbouring
         * values.
         */
        @StringRes public static final int __liked = 2131165375;

        @StringRes public static final int _1_day_ago = 2131165369;

        @StringRes public static final int _1_hour_ago_via_facebook = 2131165370;

        @StringRes public static final int _1_it_s_easy_take_a_photo_of_you_at_the_location = 2131165371;

        @StringRes public static final int _1hr_ago_via_foursquare = 2131165372;

        @StringRes public static final int _2_the_cash_goes_into_your_paypal_wallet_once_you_ve_shared_your_photo_sweet = 2131165373;

        @StringRes public static final int _3_pay_as_you_normally_would_you_don_t_need_to_show_the_merchant_anything_no_muss_no_fuss = 2131165374;

        @StringRes public static final int _comment = 2131165376;

        @StringRes public static final int _like = 2131165377;

        @StringRes public static final int _visa_gift_type_confirm_description = 2131165378;

        @StringRes public static final int a_friend = 2131165379;

        @StringRes public static final int a_mystery_friend = 2131165380;

        @StringRes public static final int a_new_version_has_been_found = 2131165381;

        @StringRes public static final int a_paypal_account_is_required_so_funds_can_be_transferred_when_your_zalrito_is_unlocked = 2131165382;

        /**
         * The abc_ fields from here to abc_toolbar_collapse_description use the lowest values in
         * this class, 2131165184 through 2131165200. The abc_font_family_ fields below sit much
         * higher, at 2131165383 through 2131165394.
         */
        @StringRes public static final int abc_action_bar_home_description = 2131165184;

        @StringRes public static final int abc_action_bar_up_description = 2131165185;

        @StringRes public static final int abc_action_menu_overflow_description = 2131165186;

        @StringRes public static final int abc_action_mode_done = 2131165187;

        @StringRes public static final int abc_activity_chooser_view_see_all = 2131165188;

        @StringRes public static final int abc_activitychooserview_choose_application = 2131165189;

        @StringRes public static final int abc_capital_off = 2131165190;

        @StringRes public static final int abc_capital_on = 2131165191;

        @StringRes public static final int abc_font_family_body_1_material = 2131165383;

        @StringRes public static final int abc_font_family_body_2_material = 2131165384;

        @StringRes public static final int abc_font_family_button_material = 2131165385;

        @StringRes public static final int abc_font_family_caption_material = 2131165386;

        @StringRes public static final int abc_font_family_display_1_material = 2131165387;

        @StringRes public static final int abc_font_family_display_2_material = 2131165388;

        @StringRes public static final int abc_font_family_display_3_material = 2131165389;

        @StringRes public static final int abc_font_family_display_4_material = 2131165390;

        @StringRes public static final int abc_font_family_headline_material = 2131165391;

        @StringRes public static final int abc_font_family_menu_material = 2131165392;

        @StringRes public static final int abc_font_family_subhead_material = 2131165393;

        @StringRes public static final int abc_font_family_title_material = 2131165394;

        @StringRes public static final int abc_search_hint = 2131165192;

        @StringRes public static final int abc_searchview_description_clear = 2131165193;

        @StringRes public static final int abc_searchview_description_query = 2131165194;

        @StringRes public static final int abc_searchview_description_search = 2131165195;

        @StringRes public static final int abc_searchview_description_submit = 2131165196;

        @StringRes public static final int abc_searchview_description_voice = 2131165197;

        @StringRes public static final int abc_shareactionprovider_share_with = 2131165198;

        @StringRes public static final int abc_shareactionprovider_share_with_application = 2131165199;

        @StringRes public static final int abc_toolbar_collapse_description = 2131165200;

        @StringRes public static final int about = 2131165395;

        @StringRes public static final int about_zalrito = 2131165396;

        @StringRes public static final int accept_your_offer = 2131165397;

        @StringRes public static final int accepted = 2131165398;

        @StringRes public static final int account = 2131165399;

        @StringRes public static final int accounts = 2131165400;

        @StringRes public static final int action = 2131165401;

        @StringRes public static final int action_create = 2131165402;

        @StringRes public static final int action_invite = 2131165403;

        @StringRes public static final int action_refresh = 2131165404;

        @StringRes public static final int action_settings = 2131165405;

        @StringRes public static final int active = 2131165406;

        @StringRes public static final int add = 2131165407;

        @StringRes public static final int add_a_challenge = 2131165408;

        @StringRes public static final int add_a_fun_photo_optional = 2131165409;

        @StringRes public static final int add_a_message = 2131165410;

        @StringRes public static final int add_a_personal_message = 2131165411;

        @StringRes public static final int add_a_price = 2131165412;

        @StringRes public static final int add_a_recipient = 2131165413;

        @StringRes public static final int add_a_secret_message = 2131165414;

        @StringRes public static final int add_email = 2131165415;

        @StringRes public static final int add_email_address = 2131165416;

        @StringRes public static final int add_email_or_phone_number = 2131165417;

        @StringRes public static final int add_it = 2131165418;

        @StringRes public static final int add_location = 2131165419;

        @StringRes public static final int add_merchant = 2131165420;

        @StringRes public static final int add_message = 2131165421;

        @StringRes public static final int add_new_email_address = 2131165422;

        @StringRes public static final int add_payment = 2131165423;

        @StringRes public static final int add_photo = 2131165424;

        @StringRes public static final int add_photo_from = 2131165425;

        @StringRes public static final int add_reaction_screen_message = 2131165426;

        @StringRes public static final int add_reward = 2131165427;

        @StringRes public static final int add_secret_message = 2131165428;

        @StringRes public static final int add_title = 2131165429;

        @StringRes public static final int address = 2131165430;

        @StringRes public static final int alabama = 2131165431;

        @StringRes public static final int alaska = 2131165432;

        @StringRes public static final int alberta = 2131165433;

        @StringRes public static final int all_done = 2131165434;

        @StringRes public static final int all_done_a_zalrito_has_been_added_to_your_profile = 2131165435;

        @StringRes public static final int all_zalrito_friends = 2131165436;

        @StringRes public static final int almost_done = 2131165437;

        @StringRes public static final int almost_there = 2131165438;

        @StringRes public static final int already_have_an_account_sign_in = 2131165439;

        @StringRes public static final int american_samoa = 2131165440;

        @StringRes public static final int amount = 2131165441;

        @StringRes public static final int amount_from = 2131165442;

        @StringRes public static final int an_error_has_occurred_please_try_again = 2131165443;

        @StringRes public static final int any_friend = 2131165444;

        @StringRes public static final int any_zalrito_friend_can_see_your_photo = 2131165445;

        @StringRes public static final int app_name = 2131165446;

        @StringRes public static final int appbar_scrolling_view_behavior = 2131165447;

        @StringRes public static final int apt_sutie_bldg = 2131165448;

        @StringRes public static final int arbie = 2131165449;

        @StringRes public static final int arbyPopMiniGame1 = 2131165450;

        @StringRes public static final int arbyPopMiniGame2 = 2131165451;

        @StringRes public static final int arbyPopMiniGame3 = 2131165452;

        @StringRes public static final int are_you_sure_you_want_log_out = 2131165453;

        @StringRes public static final int arizona = 2131165454;

        @StringRes public static final int arkansas = 2131165455;

        @StringRes public static final int arts = 2131165456;

        @StringRes public static final int ask_for_a_thank_you_photo = 2131165457;

        @StringRes public static final int ask_if_you_can_pay_with_paypal = 2131165458;

        @StringRes public static final int automatically_set_city = 2131165459;

        @StringRes public static final int balance = 2131165460;

        @StringRes public static final int balance_cad = 2131165461;

        @StringRes public static final int balance_history = 2131165462;

        @StringRes public static final int bam = 2131165463;

        @StringRes public static final int beat_my_score_of = 2131165464;

        @StringRes public static final int best_place_near_by = 2131165465;

        @StringRes public static final int best_places_nerby = 2131165466;

        @StringRes public static final int beware = 2131165467;

        @StringRes public static final int billing_address = 2131165468;

        @StringRes public static final int billing_generic_error = 2131165469;

        @StringRes public static final int body = 2131165470;

        @StringRes public static final int bonus_X_also_left_you_a_secret_msg = 2131165471;

        @StringRes public static final int bonus_firstName_also_left_you_a_secret_message = 2131165472;

        @StringRes public static final int bottom_sheet_behavior = 2131165473;

        @StringRes public static final int boxy_ball = 2131165474;

        /**
         * The bt_form_hint_ fields take 2131165294 to 2131165298. bt_month and bt_year sit far
         * apart from them, at 2131165478 and 2131165479.
         */
        @StringRes public static final int bt_default_action_label = 2131165294;

        @StringRes public static final int bt_form_hint_card_number = 2131165295;

        @StringRes public static final int bt_form_hint_cvv = 2131165296;

        @StringRes public static final int bt_form_hint_expiration = 2131165297;

        @StringRes public static final int bt_form_hint_postal_code = 2131165298;

        @StringRes public static final int bt_month = 2131165478;

        @StringRes public static final int bt_year = 2131165479;

        @StringRes public static final int british_columbia = 2131165475;

        @StringRes public static final int browse_by_category = 2131165476;

        @StringRes public static final int browse_our_sounds = 2131165477;

        @StringRes public static final int build_version = 2131165480;

        @StringRes public static final int by_zalrito = 2131165481;

        @StringRes public static final int california = 2131165482;

        @StringRes public static final int camera = 2131165483;

        /**
         * This and camera_access_is_needed_to_take_pictures are separate IDs. Changing the text
         * behind one leaves the other unchanged.
         */
        @StringRes public static final int camera_access_is_needed_to_take_pics = 2131165484;

        @StringRes public static final int camera_access_is_needed_to_take_pictures = 2131165485;

        @StringRes public static final int camera_error = 2131165486;

        @StringRes public static final int camera_failed_to_give_us_an_image = 2131165487;

        @StringRes public static final int camera_preview = 2131165488;

        @StringRes public static final int camera_settings = 2131165489;

        /**
         * can_apos_t_find_your_zalrito, can_t_find_your_zalrito and cant_find_your_zalrito
         * are three distinct IDs (2131165490, 2131165492, 2131165317). Each caller gets only the
         * one it names.
         */
        @StringRes public static final int can_apos_t_find_your_zalrito = 2131165490;

        @StringRes public static final int can_apos_t_find_your_zalrito_add_another_email_address_it_may_have_been_sent_to = 2131165491;

        @StringRes public static final int can_t_find_your_zalrito = 2131165492;

        /**
         * cancel, cancel_button and cancel_lower_case each have their own value. So do canceled
         * and cancelled further down. Swapping one for another changes which text is shown.
         */
        @StringRes public static final int cancel = 2131165493;

        @StringRes public static final int cancelQuestion = 2131165494;

        @StringRes public static final int cancel_button = 2131165495;

        @StringRes public static final int cancel_lower_case = 2131165496;

        @StringRes public static final int canceled = 2131165497;

        @StringRes public static final int cancelled = 2131165498;

        @StringRes public static final int cannot_find_camera_app = 2131165499;

        @StringRes public static final int cannot_find_promotion = 2131165500;

        @StringRes public static final int cant_claim_zalrito = 2131165501;

        @StringRes public static final int cant_claim_your_own_gift = 2131165502;

        @StringRes public static final int cant_complete_your_purchase = 2131165503;

        @StringRes public static final int card_added = 2131165504;

        @StringRes public static final int card_details = 2131165505;

        @StringRes public static final int card_number = 2131165506;

        @StringRes public static final int card_number_invalid = 2131165507;

        @StringRes public static final int card_number_not_long_enough = 2131165508;

        @StringRes public static final int card_number_payement_hint = 2131165509;

        @StringRes public static final int card_pin = 2131165510;

        @StringRes public static final int category = 2131165511;

        @StringRes public static final int challenge = 2131165512;

        @StringRes public static final int challenge_mode_off = 2131165513;

        @StringRes public static final int challenge_mode_on = 2131165514;

        @StringRes public static final int challenge_score = 2131165515;

        @StringRes public static final int challenge_them_to_beat_your_score_to_unwrap_your_Zalrito = 2131165516;

        @StringRes public static final int challenge_your_friend_by_setting_a_score_they_have_to_beat_to_unwrap_your_zalrito = 2131165517;

        @StringRes public static final int change_location = 2131165518;

        @StringRes public static final int character_counter_pattern = 2131165519;

        @StringRes public static final int check_out_this_zalrito = 2131165520;

        @StringRes public static final int choose_a_friend = 2131165521;

        @StringRes public static final int choose_a_fun_activity_they_do_to_unwrap_your_Zalrito = 2131165522;

        @StringRes public static final int choose_a_fun_design = 2131165523;

        @StringRes public static final int choose_difficulty = 2131165524;

        @StringRes public static final int choose_existing = 2131165525;

        @StringRes public static final int choose_friends = 2131165526;

        @StringRes public static final int choose_gift_personalize_type = 2131165527;

        @StringRes public static final int choose_gift_type = 2131165528;

        @StringRes public static final int choose_location = 2131165529;

        @StringRes public static final int city = 2131165530;

        @StringRes public static final int city_state = 2131165531;

        @StringRes public static final int claim_complete = 2131165532;

        @StringRes public static final int claim_failed = 2131165533;

        @StringRes public static final int claim_now = 2131165534;

        @StringRes public static final int claim_your_cash = 2131165535;

        @StringRes public static final int claim_your_zalrito = 2131165536;

        @StringRes public static final int claim_your_zalrito_bang = 2131165537;

        @StringRes public static final int claiming_the_voucher = 2131165538;

        @StringRes public static final int close = 2131165539;

        @StringRes public static final int closed = 2131165540;

        @StringRes public static final int coffee = 2131165541;

        @StringRes public static final int colorado = 2131165542;

        /**
         * The com_facebook_ fields run from 2131165201 to 2131165218. The smart_device and
         * smart_login entries that follow jump to 2131165543 through 2131165550.
         */
        @StringRes public static final int com_facebook_device_auth_instructions = 2131165201;

        @StringRes public static final int com_facebook_image_download_unknown_error = 2131165202;

        @StringRes public static final int com_facebook_internet_permission_error_message = 2131165203;

        @StringRes public static final int com_facebook_internet_permission_error_title = 2131165204;

        @StringRes public static final int com_facebook_like_button_liked = 2131165205;

        @StringRes public static final int com_facebook_like_button_not_liked = 2131165206;

        @StringRes public static final int com_facebook_loading = 2131165207;

        @StringRes public static final int com_facebook_loginview_cancel_action = 2131165208;

        @StringRes public static final int com_facebook_loginview_log_in_button = 2131165209;

        @StringRes public static final int com_facebook_loginview_log_in_button_continue = 2131165210;

        @StringRes public static final int com_facebook_loginview_log_in_button_long = 2131165211;

        @StringRes public static final int com_facebook_loginview_log_out_action = 2131165212;

        @StringRes public static final int com_facebook_loginview_log_out_button = 2131165213;

        @StringRes public static final int com_facebook_loginview_logged_in_as = 2131165214;

        @StringRes public static final int com_facebook_loginview_logged_in_using_facebook = 2131165215;

        @StringRes public static final int com_facebook_send_button_text = 2131165216;

        @StringRes public static final int com_facebook_share_button_text = 2131165217;

        @StringRes public static final int com_facebook_smart_device_instructions_0 = 2131165543;

        @StringRes public static final int com_facebook_smart_device_instructions_1 = 2131165544;

        @StringRes public static final int com_facebook_smart_device_instructions_2 = 2131165545;

        @StringRes public static final int com_facebook_smart_device_instructions_3 = 2131165546;

        @StringRes public static final int com_facebook_smart_device_instructions_or = 2131165547;

        @StringRes public static final int com_facebook_smart_login_confirmation_cancel = 2131165548;

        @StringRes public static final int com_facebook_smart_login_confirmation_continue_as = 2131165549;

        @StringRes public static final int com_facebook_smart_login_confirmation_title = 2131165550;

        @StringRes public static final int com_facebook_tooltip_default = 2131165218;

        /**
         * The com_mixpanel_android_ fields form one contiguous block, 2131165303 through
         * 2131165313, with no other field in between.
         */
        @StringRes public static final int com_mixpanel_android_close = 2131165303;

        @StringRes public static final int com_mixpanel_android_done = 2131165304;

        @StringRes public static final int com_mixpanel_android_exit = 2131165305;

        @StringRes public static final int com_mixpanel_android_logo = 2131165306;

        @StringRes public static final int com_mixpanel_android_next = 2131165307;

        @StringRes public static final int com_mixpanel_android_no_thanks = 2131165308;

        @StringRes public static final int com_mixpanel_android_notification_image = 2131165309;

        @StringRes public static final int com_mixpanel_android_previous = 2131165310;

        @StringRes public static final int com_mixpanel_android_sure = 2131165311;

        @StringRes public static final int com_mixpanel_android_survey_prompt_dialog_message = 2131165312;

        @StringRes public static final int com_mixpanel_android_survey_prompt_dialog_title = 2131165313;

        @StringRes public static final int come_join_x_party_on_zalrito_download_the_free_app_now = 2131165551;

        @StringRes public static final int comment = 2131165552;

        /**
         * The common_google_play_services_ and common_ fields form one contiguous block,
         * 2131165219 through 2131165235.
         */
        @StringRes public static final int common_google_play_services_enable_button = 2131165219;

        @StringRes public static final int common_google_play_services_enable_text = 2131165220;

        @StringRes public static final int common_google_play_services_enable_title = 2131165221;

        @StringRes public static final int common_google_play_services_install_button = 2131165222;

        @StringRes public static final int common_google_play_services_install_text = 2131165223;

        @StringRes public static final int common_google_play_services_install_title = 2131165224;

        @StringRes public static final int common_google_play_services_notification_ticker = 2131165225;

        @StringRes public static final int common_google_play_services_unknown_issue = 2131165226;

        @StringRes public static final int common_google_play_services_unsupported_text = 2131165227;

        @StringRes public static final int common_google_play_services_update_button = 2131165228;

        @StringRes public static final int common_google_play_services_update_text = 2131165229;

        @StringRes public static final int common_google_play_services_update_title = 2131165230;

        @StringRes public static final int common_google_play_services_updating_text = 2131165231;

        @StringRes public static final int common_google_play_services_wear_update_text = 2131165232;

        @StringRes public static final int common_open_on_phone = 2131165233;

        @StringRes public static final int common_signin_button_text = 2131165234;

        @StringRes public static final int common_signin_button_text_long = 2131165235;

        /**
         * This is the highest value declared here, 2131165553. The lowest is
         * abc_action_bar_home_description at 2131165184, and no two fields in this class share a
         * value.
         */
        @StringRes public static final int confirm = 2131165553;

    }

}
