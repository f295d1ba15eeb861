package com.zalrito.vouchrcreate;

import android.support.annotation.StringRes;

/**
 * Every field is a static final int with a constant initializer, so each is a compile-time
 * constant. It can therefore appear in annotation arguments and switch case labels. Java copies
 * such constants into the classes that use them, so changing a value here has no effect on a
 * caller until that caller is recompiled too.
 */
public final class R2 {

    /**
     * The nested class is named string in lower case so that a reference reads R2.string.name.
     * Code outside looks up these ids by field name; the order of the fields carries no meaning,
     * and the values are not sorted.
     */
    public static final class string {
        /**
         * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte,
         * then a 16-bit entry index. For 0x7f070082 that gives package 0x7f, type 0x07 and entry
         * 0x0082, which is 130. Every field in this class shares the 0x7f07 prefix, so only the
         * last four hex digits tell entries apart.
         */
        @StringRes public static final int X_has_sent_you_an_Y=0x7f070082;

        @StringRes public static final int application_features=0x7f070083;


        @StringRes public static final int can_you_beat_my_score_of_x=0x7f070084;
        @StringRes public static final int cant_find_your_zalrito=0x7f070085;
        @StringRes public static final int challenge_mode_prompt=0x7f070086;
        @StringRes public static final int claimed=0x7f070087;

        /**
         * No two fields in this class share a value. A new entry must take an entry index that is
         * not already used, or two names would resolve to the same string. The bt_ group is split:
         * bt_month and bt_year sit further down at 0x7f07012f and 0x7f070130, and nothing but the
         * name links them.
         */
        @StringRes public static final int bt_default_action_label=0x7f07006e;
        @StringRes public static final int bt_form_hint_card_number=0x7f07006f;
        @StringRes public static final int bt_form_hint_cvv=0x7f070070;
        @StringRes public static final int bt_form_hint_expiration=0x7f070071;
        @StringRes public static final int bt_form_hint_postal_code=0x7f070072;

        /**
         * The com_mixpanel_android_ ids form a run from entry 0x0077 to 0x0081. The next field
         * jumps to 0x009e, so the indices do not continue in line with the fields' position in the
         * source.
         */
        @StringRes public static final int com_mixpanel_android_close=0x7f070077;
        @StringRes public static final int com_mixpanel_android_done=0x7f070078;
        @StringRes public static final int com_mixpanel_android_exit=0x7f070079;
        @StringRes public static final int com_mixpanel_android_logo=0x7f07007a;
        @StringRes public static final int com_mixpanel_android_next=0x7f07007b;
        @StringRes public static final int com_mixpanel_android_no_thanks=0x7f07007c;
        @StringRes public static final int com_mixpanel_android_notification_image=0x7f07007d;
        @StringRes public static final int com_mixpanel_android_previous=0x7f07007e;
        @StringRes public static final int com_mixpanel_android_sure=0x7f07007f;
        @StringRes public static final int com_mixpanel_android_survey_prompt_dialog_message=0x7f070080;
        @StringRes public static final int com_mixpanel_android_survey_prompt_dialog_title=0x7f070081;
        /**
         * From here the entries mostly climb by one per field in name order, but not always. The
         * abc_ and com_facebook_ blocks below break in with much lower indices, from 0x0000
         * upward.
         */
        @StringRes public static final int Claim_Flow_Successfully_finished=0x7f07009e;
        @StringRes public static final int FAQ=0x7f07009f;
        @StringRes public static final int RBC_egift_blurb=0x7f0700a0;
        @StringRes public static final int X_claimed_this_Surpriiise_at_Y=0x7f0700a1;
        @StringRes public static final int X_days_from_now=0x7f0700a2;
        @StringRes public static final int X_has_sent_you_an_cashless_zalrito=0x7f0700a3;
        @StringRes public static final int X_hours_from_now=0x7f0700a4;
        @StringRes public static final int X_just_sent_Y_to_your_paypal_wallet=0x7f0700a5;
        @StringRes public static final int X_just_tossed_Y_into_your_PayPal_wallet_Details_will_be_sent_to_Z=0x7f0700a6;
        @StringRes public static final int X_left_a_Zalrito_at=0x7f0700a7;
        @StringRes public static final int X_mins_ago=0x7f0700a8;
        @StringRes public static final int X_minutes_from_now=0x7f0700a9;
        @StringRes public static final int X_months_from_now=0x7f0700aa;
        @StringRes public static final int X_put_Y_on_a_Z_gift_card_for_you=0x7f0700ab;
        @StringRes public static final int X_put_Y_on_a_gift_card_for_you=0x7f0700ac;
        @StringRes public static final int X_put_Y_on_a_vanilla_card_to_spend=0x7f0700ad;
        @StringRes public static final int X_put_Y_on_a_vanilla_card_to_spend_at_venue=0x7f0700ae;
        @StringRes public static final int X_put_Y_on_your_card=0x7f0700af;
        @StringRes public static final int X_sent_you_a_interac_etransfer_for_Y=0x7f0700b0;
        @StringRes public static final int X_sent_you_a_interac_etransfer_for_Y_to_spend_at_Z=0x7f0700b1;
        @StringRes public static final int X_sent_you_a_paypal_money_transfer_for=0x7f0700b2;
        @StringRes public static final int X_sent_you_a_paypal_money_transfer_for_Y=0x7f0700b3;
        @StringRes public static final int X_sent_you_a_paypal_money_transfer_for_Y_to_spend_at_Z=0x7f0700b4;
        @StringRes public static final int X_used_zalrito_app_to_send_me_a_gift=0x7f0700b5;
        @StringRes public static final int X_used_zalrito_app_to_send_me_a_gift_twitter=0x7f0700b6;
        @StringRes public static final int X_via_Y=0x7f0700b7;
        @StringRes public static final int X_want_to_see_you_how_you_are_enjoying_your_zalrito=0x7f0700b8;
        @StringRes public static final int X_years_from_now=0x7f0700b9;
        @StringRes public static final int X_yuo_need_to_link_a_paypal_acct=0x7f0700ba;
        @StringRes public static final int Xs_race=0x7f0700bb;
        @StringRes public static final int Xs_zalrito=0x7f0700bc;
        @StringRes public static final int _1_day_ago=0x7f0700bd;
        @StringRes public static final int _1_hour_ago_via_facebook=0x7f0700be;
        @StringRes public static final int _1_it_s_easy_take_a_photo_of_you_at_the_location=0x7f0700bf;
        @StringRes public static final int _1hr_ago_via_foursquare=0x7f0700c0;
        @StringRes public static final int _2_the_cash_goes_into_your_paypal_wallet_once_you_ve_shared_your_photo_sweet=0x7f0700c1;
        @StringRes public static final int _3_pay_as_you_normally_would_you_don_t_need_to_show_the_merchant_anything_no_muss_no_fuss=0x7f0700c2;
        @StringRes public static final int __liked=0x7f0700c3;
        @StringRes public static final int _comment=0x7f0700c4;
        @StringRes public static final int _like=0x7f0700c5;
        @StringRes public static final int _visa_gift_type_confirm_description=0x7f0700c6;
        @StringRes public static final int a_friend=0x7f0700c7;
        @StringRes public static final int a_mystery_friend=0x7f0700c8;
        @StringRes public static final int a_new_version_has_been_found=0x7f0700c9;
        @StringRes public static final int a_paypal_account_is_required_so_funds_can_be_transferred_when_your_zalrito_is_unlocked=0x7f0700ca;
        /**
         * These abc_ ids take the lowest entries, 0x0000 to 0x0010. The abc_font_family_ ids just
         * below jump to 0x00cb through 0x00d6 instead, so a shared prefix does not mean
         * neighbouring values.
         */
        @StringRes public static final int abc_action_bar_home_description=0x7f070000;
        @StringRes public static final int abc_action_bar_up_description=0x7f070001;
        @StringRes public static final int abc_action_menu_overflow_description=0x7f070002;
        @StringRes public static final int abc_action_mode_done=0x7f070003;
        @StringRes public static final int abc_activity_chooser_view_see_all=0x7f070004;
        @StringRes public static final int abc_activitychooserview_choose_application=0x7f070005;
        @StringRes public static final int abc_capital_off=0x7f070006;
        @StringRes public static final int abc_capital_on=0x7f070007;
        /**
         * The abc_font_family_ run starts at 0x00cb. It resumes the count that stopped at
         * a_paypal_account_is_required_... (0x00ca) and goes on into about (0x00d7), so the run
         * sits between those two names in value.
         */
        @StringRes public static final int abc_font_family_body_1_material=0x7f0700cb;
        @StringRes public static final int abc_font_family_body_2_material=0x7f0700cc;
        @StringRes public static final int abc_font_family_button_material=0x7f0700cd;
        @StringRes public static final int abc_font_family_caption_material=0x7f0700ce;
        @StringRes public static final int abc_font_family_display_1_material=0x7f0700cf;
        @StringRes public static final int abc_font_family_display_2_material=0x7f0700d0;
        @StringRes public static final int abc_font_family_display_3_material=0x7f0700d1;
        @StringRes public static final int abc_font_family_display_4_material=0x7f0700d2;
        @StringRes public static final int abc_font_family_headline_material=0x7f0700d3;
        @StringRes public static final int abc_font_family_menu_material=0x7f0700d4;
        @StringRes public static final int abc_font_family_subhead_material=0x7f0700d5;
        @StringRes public static final int abc_font_family_title_material=0x7f0700d6;
        @StringRes public static final int abc_search_hint=0x7f070008;
        @StringRes public static final int abc_searchview_description_clear=0x7f070009;
        @StringRes public static final int abc_searchview_description_query=0x7f07000a;
        @StringRes public static final int abc_searchview_description_search=0x7f07000b;
        @StringRes public static final int abc_searchview_description_submit=0x7f07000c;
        @StringRes public static final int abc_searchview_description_voice=0x7f07000d;
        @StringRes public static final int abc_shareactionprovider_share_with=0x7f07000e;
        @StringRes public static final int abc_shareactionprovider_share_with_application=0x7f07000f;
        @StringRes public static final int abc_toolbar_collapse_description=0x7f070010;
        @StringRes public static final int about=0x7f0700d7;
        @StringRes public static final int about_zalrito=0x7f0700d8;
        @StringRes public static final int accept_your_offer=0x7f0700d9;
        @StringRes public static final int accepted=0x7f0700da;
        @StringRes public static final int account=0x7f0700db;
        @StringRes public static final int accounts=0x7f0700dc;
        @StringRes public static final int action=0x7f0700dd;
        @StringRes public static final int action_create=0x7f0700de;
        @StringRes public static final int action_invite=0x7f0700df;
        @StringRes public static final int action_refresh=0x7f0700e0;
        @StringRes public static final int action_settings=0x7f0700e1;
        @StringRes public static final int active=0x7f0700e2;
        @StringRes public static final int add=0x7f0700e3;
        @StringRes public static final int add_a_challenge=0x7f0700e4;
        @StringRes public static final int add_a_fun_photo_optional=0x7f0700e5;
        @StringRes public static final int add_a_message=0x7f0700e6;
        @StringRes public static final int add_a_note=0x7f0700e7;
        @StringRes public static final int add_a_personal_message=0x7f0700e8;
        @StringRes public static final int add_a_price=0x7f0700e9;
        @StringRes public static final int add_a_recipient=0x7f0700ea;
        @StringRes public static final int add_a_secret_message=0x7f0700eb;
        @StringRes public static final int add_email=0x7f0700ec;
        @StringRes public static final int add_email_address=0x7f0700ed;
        @StringRes public static final int add_email_or_phone_number=0x7f0700ee;
        @StringRes public static final int add_it=0x7f0700ef;
        @StringRes public static final int add_location=0x7f0700f0;
        @StringRes public static final int add_merchant=0x7f0700f1;
        @StringRes public static final int add_message=0x7f0700f2;
        @StringRes public static final int add_new_email_address=0x7f0700f3;
        @StringRes public static final int add_payment=0x7f0700f4;
        @StringRes public static final int add_photo=0x7f0700f5;
        @StringRes public static final int add_photo_from=0x7f0700f6;
        @StringRes public static final int add_reaction_screen_message=0x7f0700f7;
        @StringRes public static final int add_reward=0x7f0700f8;
        @StringRes public static final int add_secret_message=0x7f0700f9;
        @StringRes public static final int add_some_thoughtful_words=0x7f0700fa;
        @StringRes public static final int add_title=0x7f0700fb;
        @StringRes public static final int address=0x7f0700fc;
        @StringRes public static final int alabama=0x7f0700fd;
        @StringRes public static final int alaska=0x7f0700fe;
        @StringRes public static final int alberta=0x7f0700ff;
        @StringRes public static final int all_done=0x7f070100;
        @StringRes public static final int all_done_a_zalrito_has_been_added_to_your_profile=0x7f070101;
        @StringRes public static final int all_zalrito_friends=0x7f070102;
        @StringRes public static final int almost_done=0x7f070103;
        @StringRes public static final int almost_there=0x7f070104;
        @StringRes public static final int already_have_an_account_sign_in=0x7f070105;
        @StringRes public static final int american_samoa=0x7f070106;
        @StringRes public static final int amount=0x7f070107;
        @StringRes public static final int amount_from=0x7f070108;
        @StringRes public static final int an_error_has_occurred_please_try_again=0x7f070109;
        @StringRes public static final int any_friend=0x7f07010a;
        @StringRes public static final int any_zalrito_friend_can_see_your_photo=0x7f07010b;
        @StringRes public static final int app_name=0x7f07010c;
        @StringRes public static final int appbar_scrolling_view_behavior=0x7f07010d;
        @StringRes public static final int apt_sutie_bldg=0x7f07010e;
        /**
         * arbie and arbyPopMiniGame1 to 3 are separate ids with consecutive entries 0x010f to
         * 0x0112. The names stay as they are, since code refers to them by exact spelling.
         */
        @StringRes public static final int arbie=0x7f07010f;
        @StringRes public static final int arbyPopMiniGame1=0x7f070110;
        @StringRes public static final int arbyPopMiniGame2=0x7f070111;
        @StringRes public static final int arbyPopMiniGame3=0x7f070112;
        @StringRes public static final int are_you_sure_you_want_log_out=0x7f070113;
        @StringRes public static final int arizona=0x7f070114;
        @StringRes public static final int arkansas=0x7f070115;
        @StringRes public static final int arts=0x7f070116;
        @StringRes public static final int ask_for_a_thank_you_photo=0x7f070117;
        @StringRes public static final int ask_if_you_can_pay_with_paypal=0x7f070118;
        @StringRes public static final int at=0x7f070119;
        @StringRes public static final int automatically_set_city=0x7f07011a;
        @StringRes public static final int away=0x7f07011b;

        @StringRes public static final int balance=0x7f07011c;
        @StringRes public static final int balance_cad=0x7f07011d;
        @StringRes public static final int balance_history=0x7f07011e;
        @StringRes public static final int bam=0x7f07011f;
        @StringRes public static final int beat_my_score_of=0x7f070120;
        @StringRes public static final int beat_x=0x7f070121;
        @StringRes public static final int best_place_near_by=0x7f070122;
        @StringRes public static final int best_places_nerby=0x7f070123;
        @StringRes public static final int beware=0x7f070124;
        @StringRes public static final int billing_address=0x7f070125;
        @StringRes public static final int billing_generic_error=0x7f070126;
        @StringRes public static final int body=0x7f070127;
        @StringRes public static final int bonus_X_also_left_you_a_secret_msg=0x7f070128;
        @StringRes public static final int bonus_firstName_also_left_you_a_secret_message=0x7f070129;
        @StringRes public static final int bottom_sheet_behavior=0x7f07012a;
        @StringRes public static final int boxy_ball=0x7f07012b;
        @StringRes public static final int british_columbia=0x7f07012c;
        @StringRes public static final int browse_by_category=0x7f07012d;
        @StringRes public static final int browse_our_sounds=0x7f07012e;

        @StringRes public static final int bt_month=0x7f07012f;
        @StringRes public static final int bt_year=0x7f070130;
        @StringRes public static final int build_version=0x7f070131;
        @StringRes public static final int by_zalrito=0x7f070132;
        @StringRes public static final int california=0x7f070133;
        @StringRes public static final int camera=0x7f070134;
        @StringRes public static final int camera_access_is_needed_to_take_pics=0x7f070135;
        @StringRes public static final int camera_access_is_needed_to_take_pictures=0x7f070136;
        @StringRes public static final int camera_error=0x7f070137;
        @StringRes public static final int camera_failed_to_give_us_an_image=0x7f070138;
        @StringRes public static final int camera_preview=0x7f070139;
        @StringRes public static final int camera_settings=0x7f07013a;
        /**
         * can_apos_t_find_your_zalrito, can_t_find_your_zalrito and cant_find_your_zalrito
         * (0x0085, near the top) are three distinct ids. Editing or removing one leaves the other
         * two untouched, and each caller keeps whichever id it names.
         */
        @StringRes public static final int can_apos_t_find_your_zalrito=0x7f07013b;
        @StringRes public static final int can_apos_t_find_your_zalrito_add_another_email_address_it_may_have_been_sent_to=0x7f07013c;
        @StringRes public static final int can_t_find_your_zalrito=0x7f07013d;

        @StringRes public static final int canada=0x7f07013e;
        @StringRes public static final int cancel=0x7f07013f;
        @StringRes public static final int cancelQuestion=0x7f070140;
        @StringRes public static final int cancel_button=0x7f070141;
        @StringRes public static final int cancel_lower_case=0x7f070142;
        /**
         * canceled and cancelled are two different ids, 0x0143 and 0x0144. Callers are bound to
         * the exact spelling they use, and the same goes for cancel, cancel_button and
         * cancel_lower_case.
         */
        @StringRes public static final int canceled=0x7f070143;
        @StringRes public static final int cancelled=0x7f070144;
        @StringRes public static final int cannot_find_camera_app=0x7f070145;
        @StringRes public static final int cannot_find_promotion=0x7f070146;
        @StringRes public static final int cant_claim_zalrito=0x7f070147;
        @StringRes public static final int cant_claim_your_own_gift=0x7f070148;
        @StringRes public static final int cant_complete_your_purchase=0x7f070149;

        @StringRes public static final int card_added=0x7f07014a;
        @StringRes public static final int card_details=0x7f07014b;
        @StringRes public static final int card_number=0x7f07014c;
        @StringRes public static final int card_number_invalid=0x7f07014d;
        @StringRes public static final int card_number_not_long_enough=0x7f07014e;
        @StringRes public static final int card_number_payement_hint=0x7f07014f;
        @StringRes public static final int card_pin=0x7f070150;
        @StringRes public static final int carousel_gif=0x7f070151;
        @StringRes public static final int carousel_gift=0x7f070152;
        @StringRes public static final int carousel_photo=0x7f070153;
        @StringRes public static final int carousel_record=0x7f070154;
        @StringRes public static final int carousel_title=0x7f070155;
        @StringRes public static final int carousel_to=0x7f070156;
        @StringRes public static final int carousel_video=0x7f070157;
        @StringRes public static final int carousel_wrapping=0x7f070158;
        @StringRes public static final int category=0x7f070159;
        @StringRes public static final int challenge=0x7f07015a;
        @StringRes public static final int challenge_mode_off=0x7f07015b;
        @StringRes public static final int challenge_mode_on=0x7f07015c;

        @StringRes public static final int challenge_score=0x7f07015d;
        @StringRes public static final int challenge_them_to_beat_your_score_to_unwrap_your_Zalrito=0x7f07015e;
        @StringRes public static final int challenge_your_friend_by_setting_a_score_they_have_to_beat_to_unwrap_your_zalrito=0x7f07015f;
        @StringRes public static final int change_location=0x7f070160;
        @StringRes public static final int character_counter_pattern=0x7f070161;
        @StringRes public static final int check_out_this_zalrito=0x7f070162;
        @StringRes public static final int choose_a_friend=0x7f070163;
        @StringRes public static final int choose_a_fun_activity_they_do_to_unwrap_your_Zalrito=0x7f070164;
        @StringRes public static final int choose_a_fun_design=0x7f070165;
        @StringRes public static final int choose_difficulty=0x7f070166;
        @StringRes public static final int choose_existing=0x7f070167;
        @StringRes public static final int choose_friends=0x7f070168;
        @StringRes public static final int choose_gift_personalize_type=0x7f070169;
        @StringRes public static final int choose_gift_type=0x7f07016a;
        @StringRes public static final int choose_location=0x7f07016b;
        @StringRes public static final int city=0x7f07016c;
        @StringRes public static final int city_state=0x7f07016d;
        @StringRes public static final int claim_complete=0x7f07016e;
        @StringRes public static final int claim_failed=0x7f07016f;
        @StringRes public static final int claim_now=0x7f070170;
        @StringRes public static final int claim_your_cash=0x7f070171;
        @StringRes public static final int claim_your_zalrito=0x7f070172;
        @StringRes public static final int claim_your_zalrito_bang=0x7f070173;
        @StringRes public static final int claiming_the_voucher=0x7f070174;

        @StringRes public static final int close=0x7f070175;
        @StringRes public static final int closed=0x7f070176;

        @StringRes public static final int coffee=0x7f070177;
        @StringRes public static final int colorado=0x7f070178;
        /**
         * The com_facebook_ ids are split into three groups. This block holds 0x0011 to 0x0021,
         * the smart_device and smart_login ids use 0x0179 to 0x0180, and
         * com_facebook_tooltip_default is 0x0022. A name's position in the source does not show
         * which range its value falls in.
         */
        @StringRes public static final int com_facebook_device_auth_instructions=0x7f070011;
        @StringRes public static final int com_facebook_image_download_unknown_error=0x7f070012;
        @StringRes public static final int com_facebook_internet_permission_error_message=0x7f070013;
        @StringRes public static final int com_facebook_internet_permission_error_title=0x7f070014;
        @StringRes public static final int com_facebook_like_button_liked=0x7f070015;
        @StringRes public static final int com_facebook_like_button_not_liked=0x7f070016;
        @StringRes public static final int com_facebook_loading=0x7f070017;
        @StringRes public static final int com_facebook_loginview_cancel_action=0x7f070018;
        @StringRes public static final int com_facebook_loginview_log_in_button=0x7f070019;
        @StringRes public static final int com_facebook_loginview_log_in_button_continue=0x7f07001a;
        @StringRes public static final int com_facebook_loginview_log_in_button_long=0x7f07001b;
        @StringRes public static final int com_facebook_loginview_log_out_action=0x7f07001c;
        @StringRes public static final int com_facebook_loginview_log_out_button=0x7f07001d;
        @StringRes public static final int com_facebook_loginview_logged_in_as=0x7f07001e;
        @StringRes public static final int com_facebook_loginview_logged_in_using_facebook=0x7f07001f;
        @StringRes public static final int com_facebook_send_button_text=0x7f070020;
        @StringRes public static final int com_facebook_share_button_text=0x7f070021;

        /**
         * The trailing _0 to _3 are part of the names, and the ids for them are consecutive
         * (0x0179 to 0x017c). A caller that picks one of them by computing an offset from _0
         * depends on that spacing.
         */
        @StringRes public static final int com_facebook_smart_device_instructions_0=0x7f070179;
        @StringRes public static final int com_facebook_smart_device_instructions_1=0x7f07017a;
        @StringRes public static final int com_facebook_smart_device_instructions_2=0x7f07017b;
        @StringRes public static final int com_facebook_smart_device_instructions_3=0x7f07017c;
        @StringRes public static final int com_facebook_smart_device_instructions_or=0x7f07017d;
        @StringRes public static final int com_facebook_smart_login_confirmation_cancel=0x7f07017e;
        @StringRes public static final int com_facebook_smart_login_confirmation_continue_as=0x7f07017f;
        @StringRes public static final int com_facebook_smart_login_confirmation_title=0x7f070180;
        /**
         * com_facebook_tooltip_default is 0x0022, directly after com_facebook_share_button_text at
         * 0x0021. It belongs with that low range, not with the 0x017x ids just above it.
         */
        @StringRes public static final int com_facebook_tooltip_default=0x7f070022;

        @StringRes public static final int come_join_x_party_on_zalrito_download_the_free_app_now=0x7f070181;
        @StringRes public static final int comment=0x7f070182;
        /**
         * The common_google_play_services_ and common_ sign-in ids fill 0x0023 to 0x0033, carrying
         * on the low range after the first com_facebook_ block. confirm then jumps to 0x0183,
         * following come_join_x_party_... and comment.
         */
        @StringRes public static final int common_google_play_services_enable_button=0x7f070023;
        @StringRes public static final int common_google_play_services_enable_text=0x7f070024;
        @StringRes public static final int common_google_play_services_enable_title=0x7f070025;
        @StringRes public static final int common_google_play_services_install_button=0x7f070026;
        @StringRes public static final int common_google_play_services_install_text=0x7f070027;
        @StringRes public static final int common_google_play_services_install_title=0x7f070028;
        @StringRes public static final int common_google_play_services_notification_ticker=0x7f070029;
        @StringRes public static final int common_google_play_services_unknown_issue=0x7f07002a;
        @StringRes public static final int common_google_play_services_unsupported_text=0x7f07002b;
        @StringRes public static final int common_google_play_services_update_button=0x7f07002c;
        @StringRes public static final int common_google_play_services_update_text=0x7f07002d;
        @StringRes public static final int common_google_play_services_update_title=0x7f07002e;
        @StringRes public static final int common_google_play_services_updating_text=0x7f07002f;
        @StringRes public static final int common_google_play_services_wear_update_text=0x7f070030;
        @StringRes public static final int common_open_on_phone=0x7f070031;
        @StringRes public static final int common_signin_button_text=0x7f070032;
        @StringRes public static final int common_signin_button_text_long=0x7f070033;
        @StringRes public static final int confirm=0x7f070183;
        @StringRes public static final int confirm_capital=0x7f070184;
        @StringRes public static final int confirm_cvv=0x7f070185;
        @StringRes public static final int confirm_email=0x7f070186;
        @StringRes public static final int confirm_email_lowercase=0x7f070187;
    }
}
