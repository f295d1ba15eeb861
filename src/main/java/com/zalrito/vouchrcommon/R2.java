/*
 * Maps resource names to the int IDs the platform assigns them, grouped by kind into the nested
 * classes string, integer, id and drawable, so other code writes R2.string.cancel or R2.id.cancel
 * and gets a fixed number. Nothing here runs. Every member is a static final int with a literal
 * initializer, which makes it a compile-time constant that javac copies into each class naming it,
 * so a changed value reaches those classes only when they are rebuilt. Each value uses the
 * platform's packed form: 0x7f in the top byte, a type byte next (0x07 strings, 0x0c integers,
 * 0x0f ids, 0x02 drawables) and the entry index in the low 16 bits.
 */
package com.zalrito.vouchrcommon;

import android.support.annotation.StringRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.DrawableRes;


/**
 * R2 declares no constructor, no fields of its own and no methods, so every value is reached
 * statically as R2.<kind>.<name>. Because the fields are compile-time constants, they can stand
 * where Java requires a constant, such as annotation element values and switch case labels; a
 * field read at run time could not. R2 and its nested classes are final, so no subclass can add or
 * hide names.
 */
public final class R2 {

    /**
     * Every string key here, decimal or hex, falls between 0x7f070000 and 0x7f07ffff. The smallest
     * shown, 2131165184, equals 0x7f070000, and the last line of the class,
     * zip_postal_code_invalid, is 0x7f070514. The int is only a key: Context.getString or
     * Resources.getString turns it into text. Names are listed in one order and values follow
     * another, so adding an offset to one key does not reliably give the next name.
     */
    public static final class string {
        /**
         * Converting a decimal key means subtracting the base 2131165184 (0x7f070000). Here
         * 2131165314 − 2131165184 = 130 = 0x82, so this key is 0x7f070082. It sits one above
         * com_mixpanel_android_survey_prompt_dialog_title (2131165313, 0x7f070081), which is
         * listed far below, so neighbours by value need not be neighbours by name.
         */
        @StringRes public static final int X_has_sent_you_an_Y = 2131165314;

        /**
         * From X_has_sent_you_an_Y to claimed, each line's value is one more than the line above:
         * 2131165314 to 2131165319, that is 0x7f070082 to 0x7f070087. The step of one ends at
         * claimed. The next line, Claim_Flow_Successfully_finished, jumps ahead by twenty.
         */
        @StringRes public static final int application_features = 2131165315;
        @StringRes public static final int can_you_beat_my_score_of_x = 2131165316;
        @StringRes public static final int cant_find_your_zalrito = 2131165317;
        /**
         * This string key is 2131165318 (0x7f070086). R2.id.challenge_mode_prompt has the same
         * simple name but the value 0x7f0f0149, so a view lookup must take the id constant and a
         * text lookup this one. Its low bits 0x0149 also appear in R2.string.challenge_mode_off
         * (0x7f070149). That key and the id constant differ only in the type byte, which is why
         * the two kinds never collide.
         */
        @StringRes public static final int challenge_mode_prompt = 2131165318;
        /**
         * claimed (0x7f070087) and Claim_Flow_Successfully_finished (0x7f07009b) are twenty
         * entries apart. Six of the values between them belong to names written in hex lower in
         * this class: deposit_money 0x7f070088, distance_units 0x7f070089, email_support
         * 0x7f07008a, from_sender 0x7f07008b, get_in_touch 0x7f07008c and gift_unavailable
         * 0x7f07008d.
         */
        @StringRes public static final int claimed = 2131165319;

        /**
         * Java names are case-sensitive, so this key (0x7f07009b) has nothing to do with lowercase
         * names such as claim_complete (2131165532, 0x7f07015c). From here through Xs_zalrito,
         * thirty names with capitalised starts take 2131165339 to 2131165368, rising by one per
         * line.
         */
        @StringRes public static final int Claim_Flow_Successfully_finished = 2131165339;

        @StringRes public static final int FAQ = 2131165340;

        @StringRes public static final int RBC_egift_blurb = 2131165341;

        @StringRes public static final int X_claimed_this_Surpriiise_at_Y = 2131165342;

        /**
         * The from-now keys for days, hours, minutes, months and years are 0x7f07009f, 0x7f0700a0,
         * 0x7f0700a5, 0x7f0700a6 and 0x7f0700b5. They are not evenly spaced, because days to hours
         * is one step and hours to minutes is five. Code choosing a unit must therefore name each
         * constant instead of adding an offset. x_from_now, near the end of the class, is another
         * key, 0x7f0704dc.
         */
        @StringRes public static final int X_days_from_now = 2131165343;

        @StringRes public static final int X_hours_from_now = 2131165344;

        @StringRes public static final int X_just_sent_Y_to_your_paypal_wallet = 2131165345;

        @StringRes public static final int X_just_tossed_Y_into_your_PayPal_wallet_Details_will_be_sent_to_Z = 2131165346;

        @StringRes public static final int X_left_a_Zalrito_at = 2131165347;

        /**
         * X_mins_ago (2131165348, 0x7f0700a4), _1_day_ago (2131165369, 0x7f0700b9) and x_ago
         * (0x7f0704d7) are three separate keys in three places of the value range. Choosing the
         * right one is up to the caller, and none can be reached from another by arithmetic.
         */
        @StringRes public static final int X_mins_ago = 2131165348;

        @StringRes public static final int X_minutes_from_now = 2131165349;

        @StringRes public static final int X_months_from_now = 2131165350;

        /**
         * The two X_put_Y_on_a_..._gift_card_for_you keys, which differ only by _Z_, are
         * 2131165351 (0x7f0700a7) and 2131165352 (0x7f0700a8). The two vanilla-card keys after
         * them are 0x7f0700a9 and 0x7f0700aa. Each name is its own resource, so editing one text
         * leaves the others as they are.
         */
        @StringRes public static final int X_put_Y_on_a_Z_gift_card_for_you = 2131165351;

        @StringRes public static final int X_put_Y_on_a_gift_card_for_you = 2131165352;

        @StringRes public static final int X_put_Y_on_a_vanilla_card_to_spend = 2131165353;

        @StringRes public static final int X_put_Y_on_a_vanilla_card_to_spend_at_venue = 2131165354;

        @StringRes public static final int X_put_Y_on_your_card = 2131165355;

        @StringRes public static final int X_sent_you_a_interac_etransfer_for_Y = 2131165356;

        @StringRes public static final int X_sent_you_a_interac_etransfer_for_Y_to_spend_at_Z = 2131165357;

        /**
         * Three paypal transfer keys differ only in their suffix. The bare one is 2131165358
         * (0x7f0700ae), _Y is 2131165359 (0x7f0700af) and _Y_to_spend_at_Z is 2131165360
         * (0x7f0700b0). The two interac keys just above them take 0x7f0700ac and 0x7f0700ad.
         */
        @StringRes public static final int X_sent_you_a_paypal_money_transfer_for = 2131165358;

        @StringRes public static final int X_sent_you_a_paypal_money_transfer_for_Y = 2131165359;

        @StringRes public static final int X_sent_you_a_paypal_money_transfer_for_Y_to_spend_at_Z = 2131165360;

        /**
         * The plain key is 2131165361 (0x7f0700b1) and the _twitter key on the next line is
         * 2131165362 (0x7f0700b2). They are two resources, so a caller selects one by name and
         * does not get the other from it.
         */
        @StringRes public static final int X_used_zalrito_app_to_send_me_a_gift = 2131165361;

        @StringRes public static final int X_used_zalrito_app_to_send_me_a_gift_twitter = 2131165362;

        /**
         * X_via_Y (2131165363, 0x7f0700b3) and the lowercase via near the end of this class
         * (0x7f0704ae) are unrelated keys despite the shared word.
         */
        @StringRes public static final int X_via_Y = 2131165363;

        @StringRes public static final int X_want_to_see_you_how_you_are_enjoying_your_zalrito = 2131165364;

        @StringRes public static final int X_years_from_now = 2131165365;

        /**
         * The name is spelled as written and must be referenced that way.
         * firstname_you_need_to_link_a_paypal_account_before_you_can_send_a_zalrito further down
         * is a different key, 0x7f0701ee, against this one at 2131165366 (0x7f0700b6).
         */
        @StringRes public static final int X_yuo_need_to_link_a_paypal_acct = 2131165366;

        /**
         * Xs_race (2131165367, 0x7f0700b7) and Xs_zalrito (2131165368, 0x7f0700b8) are separate
         * from firstnames_race (0x7f0701ef) and firstnames_zalrito (0x7f0701f0). Swapping one pair
         * for the other changes which resource is resolved.
         */
        @StringRes public static final int Xs_race = 2131165367;

        @StringRes public static final int Xs_zalrito = 2131165368;

        /**
         * __liked is written above _1_day_ago, yet its value is higher. __liked is 2131165375
         * (0x7f0700bf), while the six names from _1_day_ago to _3_pay_as_you_normally_would...
         * fill 2131165369 to 2131165374 (0x7f0700b9 to 0x7f0700be). _comment then continues at
         * 0x7f0700c0.
         */
        @StringRes public static final int __liked = 2131165375;

        /**
         * A Java identifier cannot begin with a digit, so each of these keys must be written with
         * its leading underscore, exactly as declared.
         */
        @StringRes public static final int _1_day_ago = 2131165369;

        @StringRes public static final int _1_hour_ago_via_facebook = 2131165370;

        @StringRes public static final int _1_it_s_easy_take_a_photo_of_you_at_the_location = 2131165371;

        @StringRes public static final int _1hr_ago_via_foursquare = 2131165372;

        @StringRes public static final int _2_the_cash_goes_into_your_paypal_wallet_once_you_ve_shared_your_photo_sweet = 2131165373;

        @StringRes public static final int _3_pay_as_you_normally_would_you_don_t_need_to_show_the_merchant_anything_no_muss_no_fuss = 2131165374;

        /**
         * _comment (2131165376, 0x7f0700c0) and comment (2131165552, 0x7f070170) are distinct
         * keys, and so are _like and the com_facebook_like_button_ keys. The leading underscore is
         * part of the name.
         */
        @StringRes public static final int _comment = 2131165376;

        @StringRes public static final int _like = 2131165377;

        /**
         * This key is 2131165378 (0x7f0700c2), apart from gift_type_confirm_description
         * (0x7f07022d) and giftType_confirm_activity_description (0x7f070215), although the names
         * overlap.
         */
        @StringRes public static final int _visa_gift_type_confirm_description = 2131165378;

        @StringRes public static final int a_friend = 2131165379;

        @StringRes public static final int a_mystery_friend = 2131165380;

        @StringRes public static final int a_new_version_has_been_found = 2131165381;

        /**
         * a_friend through this key run 2131165379 to 2131165382 (0x7f0700c3 to 0x7f0700c6). The
         * abc_ names listed next drop back to entry 0, and only abc_font_family_ resumes this
         * count, at 0x7f0700c7.
         */
        @StringRes public static final int a_paypal_account_is_required_so_funds_can_be_transferred_when_your_zalrito_is_unlocked = 2131165382;

        /**
         * The first eight abc_ names take 2131165184 to 2131165191, entries 0x0000 to 0x0007.
         * After the twelve abc_font_family_ names, abc_search_hint resumes at 2131165192
         * (0x7f070008), and the step of one continues to abc_toolbar_collapse_description at
         * 2131165200 (0x7f070010). Listing order suggests one block, but the values split into
         * 0x00–0x10 and 0xc7–0xd2.
         */
        @StringRes public static final int abc_action_bar_home_description = 2131165184;

        @StringRes public static final int abc_action_bar_up_description = 2131165185;

        @StringRes public static final int abc_action_menu_overflow_description = 2131165186;

        @StringRes public static final int abc_action_mode_done = 2131165187;

        @StringRes public static final int abc_activity_chooser_view_see_all = 2131165188;

        @StringRes public static final int abc_activitychooserview_choose_application = 2131165189;

        @StringRes public static final int abc_capital_off = 2131165190;

        @StringRes public static final int abc_capital_on = 2131165191;

        /**
         * The twelve font-family keys run from 2131165383 to 2131165394 (0x7f0700c7 to
         * 0x7f0700d2), one per line, continuing from a_paypal_account_is_required... at
         * 0x7f0700c6. about then takes 2131165395 (0x7f0700d3).
         */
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

        /**
         * From about (2131165395) down to boxy_ball (2131165474), each line's value is the
         * previous line's plus one. That makes 80 constants, entries 0xd3 to 0x122. For example,
         * app_name, 51 lines of constants below about, is 2131165395 + 51 = 2131165446.
         */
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

        /**
         * Reading R2.string.app_name yields 2131165446 (0x7f070106), not the label itself. The
         * text appears only when the ID is resolved through the platform at run time.
         */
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
         * The five bt_ label and form-hint keys drop back to 2131165294–2131165298
         * (0x7f07006e–0x7f070072). By value, dgts__terms_text (0x7f070073) comes right after
         * bt_form_hint_postal_code, though it is written far below.
         */
        @StringRes public static final int bt_default_action_label = 2131165294;

        @StringRes public static final int bt_form_hint_card_number = 2131165295;

        @StringRes public static final int bt_form_hint_cvv = 2131165296;

        @StringRes public static final int bt_form_hint_expiration = 2131165297;

        @StringRes public static final int bt_form_hint_postal_code = 2131165298;

        /**
         * bt_month and bt_year are 2131165478 and 2131165479 (0x7f070126, 0x7f070127). These are
         * higher than british_columbia, browse_by_category and browse_our_sounds, which are listed
         * after them and hold 2131165475–2131165477. build_version then resumes at 2131165480.
         */
        @StringRes public static final int bt_month = 2131165478;

        @StringRes public static final int bt_year = 2131165479;

        @StringRes public static final int british_columbia = 2131165475;

        @StringRes public static final int browse_by_category = 2131165476;

        @StringRes public static final int browse_our_sounds = 2131165477;

        /**
         * From build_version (2131165480) to colorado (2131165542), including the commented
         * can_apos_t_ and can_t_ names, each line rises by one: 63 constants in all. The
         * com_facebook_ names that follow break the step.
         */
        @StringRes public static final int build_version = 2131165480;

        @StringRes public static final int by_zalrito = 2131165481;

        @StringRes public static final int california = 2131165482;

        @StringRes public static final int camera = 2131165483;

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

        /**
         * challenge_mode_off is 2131165513 (0x7f070149) and challenge_mode_on is 2131165514
         * (0x7f07014a). Both are far from challenge_mode_prompt at 0x7f070086 near the top of the
         * class.
         */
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
         * Seventeen com_facebook_ keys from here to com_facebook_share_button_text, plus
         * com_facebook_tooltip_default, use 2131165201–2131165218 (0x7f070011–0x7f070022),
         * directly after abc_toolbar_collapse_description. The smart_device and smart_login keys
         * between them instead continue the main run from colorado, at 2131165543–2131165550.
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
         * The eleven com_mixpanel_android_ keys are 2131165303–2131165313 (0x7f070077–0x7f070081).
         * With bt_ at 0x6e–0x72, dgts__terms_ at 0x73–0x76 and X_has_sent_you_an_Y at 0x82, the
         * keys from 0x6e to 0x82 are all accounted for among the names shown.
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
         * The seventeen common_ keys, from common_google_play_services_enable_button to
         * common_signin_button_text_long, take 2131165219–2131165235 (0x7f070023–0x7f070033). They
         * follow com_facebook_tooltip_default (0x7f070022) by value.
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
         * confirm is 2131165553, which is 0x7f070171, and confirm_capital below is 0x7f070172, so
         * the decimal run hands straight on to the hex run. The brace that closes string comes
         * only after zip_postal_code_invalid. Every constant down to there is therefore reached as
         * R2.string.<name>, however it is indented.
         */
        @StringRes public static final int confirm = 2131165553;


    @StringRes
    public static final int confirm_capital = 0x7f070172;

    @StringRes
    public static final int confirm_email = 0x7f070173;

    @StringRes
    public static final int confirm_email_lowercase = 0x7f070174;

    @StringRes
    public static final int congrats_challenge_score_reached = 0x7f070175;

    @StringRes
    public static final int congrats_gift_unlocked = 0x7f070176;

    @StringRes
    public static final int connecticut = 0x7f070177;

    @StringRes
    public static final int copy_btn_text = 0x7f070178;

    @StringRes
    public static final int create_a_free_5_gift_card_at_merchant_name_goes_here_for_a_friend = 0x7f070179;

    @StringRes
    public static final int create_a_free_surprise = 0x7f07017a;

    @StringRes
    public static final int create_a_zalrito = 0x7f07017b;

    @StringRes
    public static final int create_free_gift = 0x7f07017c;

    @StringRes
    public static final int create_gameTypeSelectionDifficulty = 0x7f07017d;

    @StringRes
    public static final int create_gameTypeSelectionWelcomeDialogBody = 0x7f07017e;

    @StringRes
    public static final int create_gift_type = 0x7f07017f;

    @StringRes
    public static final int create_help_first_second_title = 0x7f070180;

    @StringRes
    public static final int create_help_first_title = 0x7f070181;

    @StringRes
    public static final int create_help_last_second_title = 0x7f070182;

    @StringRes
    public static final int create_help_last_title = 0x7f070183;

    /**
     * The eight create_help_page_*_description keys take 0x7f070184 to 0x7f07018b in the order
     * five, four, one, seven, six, three, two, zero. Page n is therefore not
     * create_help_page_zero_description plus n: zero is 0x18b and one is 0x186. Code that picks a
     * page's text must map each page to its constant.
     */
    @StringRes
    public static final int create_help_page_five_description = 0x7f070184;

    @StringRes
    public static final int create_help_page_four_description = 0x7f070185;

    @StringRes
    public static final int create_help_page_one_description = 0x7f070186;

    @StringRes
    public static final int create_help_page_seven_description = 0x7f070187;

    @StringRes
    public static final int create_help_page_six_description = 0x7f070188;

    @StringRes
    public static final int create_help_page_three_description = 0x7f070189;

    @StringRes
    public static final int create_help_page_two_description = 0x7f07018a;

    @StringRes
    public static final int create_help_page_zero_description = 0x7f07018b;

    @StringRes
    public static final int create_image_search_hint = 0x7f07018c;

    @StringRes
    public static final int create_secret_msg_comment = 0x7f07018d;

    @StringRes
    public static final int credits = 0x7f07018e;

    @StringRes
    public static final int credits_promo_code = 0x7f07018f;

    @StringRes
    public static final int credits_u0026_licensing = 0x7f070190;

    @StringRes
    public static final int crop = 0x7f070191;

    @StringRes
    public static final int current_location = 0x7f070192;

    @StringRes
    public static final int cvv = 0x7f070193;

    @StringRes
    public static final int cvv_amex_help_title = 0x7f070194;

    @StringRes
    public static final int cvv_credit_help_title = 0x7f070195;

    @StringRes
    public static final int cvv_invalid = 0x7f070196;

    @StringRes
    public static final int cvv_must_be_d_length = 0x7f070197;

    @StringRes
    public static final int dare_firstname_completed_the_dare = 0x7f070198;

    @StringRes
    public static final int dare_waiting_info = 0x7f070199;

    @StringRes
    public static final int dasher_dance_game = 0x7f07019a;

    @StringRes
    public static final int date_picker_sub_title = 0x7f07019b;

    @StringRes
    public static final int date_picker_title = 0x7f07019c;

    @StringRes
    public static final int define_circularprogressbutton = 0x7f07019d;

    @StringRes
    public static final int define_roundedimageview = 0x7f07019e;

    @StringRes
    public static final int del_email_address = 0x7f07019f;

    @StringRes
    public static final int delaware = 0x7f0701a0;

    @StringRes
    public static final int delete = 0x7f0701a1;

    @StringRes
    public static final int deliver_your_zalrito = 0x7f0701a2;

    @StringRes
    public static final int delivery_details = 0x7f0701a3;

    /**
     * deposit_money is 0x7f070088, far below delivery_details (0x7f0701a3) and detail_add_comment
     * (0x7f0701a4) around it. Those two are consecutive, so the hex run skips over values held by
     * names elsewhere instead of leaving a hole. distance_units, email_support, from_sender,
     * get_in_touch and gift_unavailable sit the same way among their neighbours.
     */
    @StringRes
    public static final int deposit_money = 0x7f070088;

    @StringRes
    public static final int detail_add_comment = 0x7f0701a4;

    /**
     * The dgts__ keys come from three value ranges. Most sit in 0x7f070037–0x7f07005b, the four
     * terms_text keys in 0x7f070073–0x7f070076, and the country spinner, create account, url, send
     * code, terms email and terms updated keys in 0x7f0701a5–0x7f0701ae. Position in the listing
     * does not tell which range a name falls in.
     */
    @StringRes
    public static final int dgts__call_me = 0x7f070037;

    @StringRes
    public static final int dgts__calling = 0x7f070038;

    @StringRes
    public static final int dgts__confirmation_code = 0x7f070039;

    @StringRes
    public static final int dgts__confirmation_edit_hint = 0x7f07003a;

    @StringRes
    public static final int dgts__confirmation_error = 0x7f07003b;

    @StringRes
    public static final int dgts__confirmation_error_alternative = 0x7f07003c;

    @StringRes
    public static final int dgts__confirmation_expired = 0x7f07003d;

    @StringRes
    public static final int dgts__continue = 0x7f07003e;

    @StringRes
    public static final int dgts__country_spinner_format = 0x7f0701a5;

    @StringRes
    public static final int dgts__create_account = 0x7f0701a6;

    @StringRes
    public static final int dgts__digits_com_settings_url = 0x7f0701a7;

    @StringRes
    public static final int dgts__digits_com_url = 0x7f0701a8;

    @StringRes
    public static final int dgts__digits_logo_desc = 0x7f07003f;

    @StringRes
    public static final int dgts__digits_logo_name_desc = 0x7f070040;

    @StringRes
    public static final int dgts__dismiss = 0x7f070041;

    @StringRes
    public static final int dgts__done = 0x7f070042;

    @StringRes
    public static final int dgts__email_request_edit_hint = 0x7f070043;

    @StringRes
    public static final int dgts__email_request_title = 0x7f070044;

    @StringRes
    public static final int dgts__find_your_friends = 0x7f070045;

    @StringRes
    public static final int dgts__image_header_description = 0x7f070046;

    @StringRes
    public static final int dgts__invalid_email = 0x7f070047;

    @StringRes
    public static final int dgts__login_digits_text = 0x7f070048;

    @StringRes
    public static final int dgts__network_error = 0x7f070049;

    @StringRes
    public static final int dgts__not_now = 0x7f07004a;

    @StringRes
    public static final int dgts__okay = 0x7f07004b;

    @StringRes
    public static final int dgts__phone_number_edit_hint = 0x7f07004c;

    @StringRes
    public static final int dgts__phone_number_text = 0x7f07004d;

    @StringRes
    public static final int dgts__pin_code_verification_title = 0x7f07004e;

    @StringRes
    public static final int dgts__resend_confirmation_button_code = 0x7f07004f;

    @StringRes
    public static final int dgts__resend_confirmation_text = 0x7f070050;

    @StringRes
    public static final int dgts__send_confirmation_code = 0x7f0701a9;

    @StringRes
    public static final int dgts__sending = 0x7f070051;

    @StringRes
    public static final int dgts__success_desc = 0x7f070052;

    @StringRes
    public static final int dgts__terms_email_request = 0x7f0701aa;

    /**
     * These four terms keys, 0x7f070073 to 0x7f070076, lie by value between
     * bt_form_hint_postal_code (0x7f070072) and com_mixpanel_android_close (0x7f070077).
     */
    @StringRes
    public static final int dgts__terms_text = 0x7f070073;

    @StringRes
    public static final int dgts__terms_text_call_me = 0x7f070074;

    @StringRes
    public static final int dgts__terms_text_create = 0x7f070075;

    @StringRes
    public static final int dgts__terms_text_sign_in = 0x7f070076;

    @StringRes
    public static final int dgts__terms_text_updated = 0x7f0701ab;

    @StringRes
    public static final int dgts__try_again = 0x7f070053;

    @StringRes
    public static final int dgts__try_again_confirmation = 0x7f070054;

    @StringRes
    public static final int dgts__try_again_email = 0x7f070055;

    @StringRes
    public static final int dgts__try_again_phone_number = 0x7f070056;

    @StringRes
    public static final int dgts__try_another_phone = 0x7f070057;

    @StringRes
    public static final int dgts__twitter_cookies_policy_url = 0x7f0701ac;

    @StringRes
    public static final int dgts__twitter_privacy_url = 0x7f0701ad;

    @StringRes
    public static final int dgts__twitter_tos_url = 0x7f0701ae;

    @StringRes
    public static final int dgts__unsupported_operator_error = 0x7f070058;

    @StringRes
    public static final int dgts__upload_contacts = 0x7f070059;

    @StringRes
    public static final int dgts__verification_code = 0x7f07005a;

    /**
     * dgts_pin_code_terms has a single underscore after dgts and is 0x7f07005b.
     * dgts__pin_code_verification_title, with two, is 0x7f07004e. The names must be typed with the
     * exact underscore count.
     */
    @StringRes
    public static final int dgts_pin_code_terms = 0x7f07005b;

    @StringRes
    public static final int did_you_know = 0x7f0701af;

    @StringRes
    public static final int directions = 0x7f0701b0;

    @StringRes
    public static final int distance_units = 0x7f070089;

    @StringRes
    public static final int district_of_columbia = 0x7f0701b1;

    @StringRes
    public static final int don_t_show_again = 0x7f0701b2;

    @StringRes
    public static final int don_t_worry_you_can_invite_them_later = 0x7f0701b3;

    @StringRes
    public static final int done = 0x7f0701b4;

    @StringRes
    public static final int dont_cancel = 0x7f0701b5;

    @StringRes
    public static final int dont_forget_I_used_zalrito_to_send_you_a_gift = 0x7f0701b6;

    @StringRes
    public static final int dont_forget_i_sent_you_a_gift_card_to_buy_something_cool = 0x7f0701b7;

    @StringRes
    public static final int dont_forget_i_sent_you_a_gift_card_to_buy_something_cool_get_the_free_zalrito_app_to_open_your_gift = 0x7f0701b8;

    @StringRes
    public static final int dont_forget_i_sent_you_a_paypal_money_transfer_to_buy_something_cool = 0x7f0701b9;

    /**
     * dont_open_until, dont_open_until_X and dont_open_until_x_at_y are 0x7f0701ba to 0x7f0701bc.
     * Each is a separate resource, so swapping the suffixed forms changes which text is shown.
     */
    @StringRes
    public static final int dont_open_until = 0x7f0701ba;

    @StringRes
    public static final int dont_open_until_X = 0x7f0701bb;

    @StringRes
    public static final int dont_open_until_x_at_y = 0x7f0701bc;

    @StringRes
    public static final int douglas_s_also_commented_on_your_voucher = 0x7f0701bd;

    @StringRes
    public static final int download_deeplink = 0x7f0701be;

    @StringRes
    public static final int drawer_closed = 0x7f0701bf;

    @StringRes
    public static final int drawer_open = 0x7f0701c0;

    @StringRes
    public static final int drinks = 0x7f0701c1;

    @StringRes
    public static final int easy = 0x7f0701c2;

    @StringRes
    public static final int edit_conversation_name = 0x7f0701c3;

    @StringRes
    public static final int edit_instructions = 0x7f0701c4;

    @StringRes
    public static final int email = 0x7f0701c5;

    @StringRes
    public static final int email_address = 0x7f0701c6;

    @StringRes
    public static final int email_list = 0x7f0701c7;

    @StringRes
    public static final int email_option_delete = 0x7f0701c8;

    @StringRes
    public static final int email_option_primary = 0x7f0701c9;

    @StringRes
    public static final int email_support = 0x7f07008a;

    @StringRes
    public static final int enter_a_city_name = 0x7f0701ca;

    @StringRes
    public static final int enter_email_address = 0x7f0701cb;

    @StringRes
    public static final int enter_new_email = 0x7f0701cc;

    @StringRes
    public static final int enter_promo_code = 0x7f0701cd;

    @StringRes
    public static final int error = 0x7f0701ce;

    @StringRes
    public static final int error_adding_user = 0x7f0701cf;

    @StringRes
    public static final int error_claiming_gift = 0x7f0701d0;

    @StringRes
    public static final int error_deleting_users = 0x7f0701d1;

    @StringRes
    public static final int error_finding_location = 0x7f0701d2;

    @StringRes
    public static final int error_player = 0x7f0701d3;

    @StringRes
    public static final int error_please_try_again = 0x7f0701d4;

    @StringRes
    public static final int error_zalrito_not_created = 0x7f0701d5;

    @StringRes
    public static final int error_updating_profile = 0x7f0701d6;

    @StringRes
    public static final int expiration_date_is_in_the_past = 0x7f0701d7;

    @StringRes
    public static final int expiry_date = 0x7f0701d8;

    @StringRes
    public static final int facebook = 0x7f0701d9;

    @StringRes
    public static final int facebook_login_canceled = 0x7f0701da;

    @StringRes
    public static final int facebook_messenger = 0x7f0701db;

    @StringRes
    public static final int failed_retrieving_conversation = 0x7f0701dc;

    @StringRes
    public static final int failed_to_beg_for_mercy = 0x7f0701dd;

    @StringRes
    public static final int failed_to_get_merchant_data = 0x7f0701de;

    @StringRes
    public static final int failed_to_share_score = 0x7f0701df;

    @StringRes
    public static final int fake_town = 0x7f0701e0;

    @StringRes
    public static final int fb_login_login = 0x7f0701e1;

    @StringRes
    public static final int fb_login_login_short = 0x7f0701e2;

    @StringRes
    public static final int fee = 0x7f0701e3;

    @StringRes
    public static final int fee_five_percent = 0x7f0701e4;

    @StringRes
    public static final int filter_title_detail = 0x7f0701e5;

    @StringRes
    public static final int find_a_nice_photo_for_your_zalrito = 0x7f0701e6;

    @StringRes
    public static final int find_friends_from_contacts = 0x7f0701e7;

    @StringRes
    public static final int find_friends_from_facebook = 0x7f0701e8;

    @StringRes
    public static final int find_friends_from_foursquare = 0x7f0701e9;

    @StringRes
    public static final int finding_location = 0x7f0701ea;

    @StringRes
    public static final int first_name = 0x7f0701eb;

    @StringRes
    public static final int first_select_your_home_currency = 0x7f0701ec;

    @StringRes
    public static final int firstname_lastname = 0x7f0701ed;

    @StringRes
    public static final int firstname_you_need_to_link_a_paypal_account_before_you_can_send_a_zalrito = 0x7f0701ee;

    /**
     * firstnames_race (0x7f0701ef) and firstnames_zalrito (0x7f0701f0) are consecutive here and
     * independent of the Xs_ keys at 0x7f0700b7 and 0x7f0700b8.
     */
    @StringRes
    public static final int firstnames_race = 0x7f0701ef;

    @StringRes
    public static final int firstnames_zalrito = 0x7f0701f0;

    @StringRes
    public static final int flappy_challenge_mode = 0x7f0701f1;

    @StringRes
    public static final int flappy_easy = 0x7f0701f2;

    @StringRes
    public static final int flappy_hard = 0x7f0701f3;

    @StringRes
    public static final int flappy_instructions_claimer_challenge = 0x7f0701f4;

    @StringRes
    public static final int flappy_instructions_claimer_challenge_message = 0x7f0701f5;

    @StringRes
    public static final int flappy_instructions_claimer_plural = 0x7f0701f6;

    @StringRes
    public static final int flappy_instructions_claimer_single = 0x7f0701f7;

    @StringRes
    public static final int flappy_instructions_details_friend = 0x7f0701f8;

    @StringRes
    public static final int flappy_instructions_details_user = 0x7f0701f9;

    @StringRes
    public static final int flappy_instructions_details_you = 0x7f0701fa;

    @StringRes
    public static final int flappy_medium = 0x7f0701fb;

    @StringRes
    public static final int flappy_score = 0x7f0701fc;

    @StringRes
    public static final int florida = 0x7f0701fd;

    @StringRes
    public static final int flying_boxy = 0x7f0701fe;

    @StringRes
    public static final int food = 0x7f0701ff;

    @StringRes
    public static final int for_ios_and_android = 0x7f070200;

    @StringRes
    public static final int formatted_address = 0x7f070201;

    @StringRes
    public static final int frag_msg_body_for_review = 0x7f070202;

    @StringRes
    public static final int frag_title_for_review = 0x7f070203;

    @StringRes
    public static final int free_5_gift_card = 0x7f070204;

    @StringRes
    public static final int free_X_gift = 0x7f070205;

    @StringRes
    public static final int free_zalrito = 0x7f070206;

    @StringRes
    public static final int friends = 0x7f070207;

    @StringRes
    public static final int friends_activity = 0x7f070208;

    @StringRes
    public static final int friends_with_zalrito = 0x7f070209;

    @StringRes
    public static final int from = 0x7f07020a;

    @StringRes
    public static final int from_colon = 0x7f07020b;

    @StringRes
    public static final int from_sender = 0x7f07008b;

    @StringRes
    public static final int from_x = 0x7f07020c;

    @StringRes
    public static final int game_over = 0x7f07020d;

    @StringRes
    public static final int georgia = 0x7f07020e;

    @StringRes
    public static final int get_a_free_gift_from_person = 0x7f07020f;

    @StringRes
    public static final int get_directions = 0x7f070210;

    @StringRes
    public static final int get_in_touch = 0x7f07008c;

    @StringRes
    public static final int get_ready = 0x7f070211;

    @StringRes
    public static final int get_the_free_zalrito_app_to_open_your_gift = 0x7f070212;

    @StringRes
    public static final int get_this_free_zalrito = 0x7f070213;

    @StringRes
    public static final int gift = 0x7f070214;

    @StringRes
    public static final int giftType_confirm_activity_description = 0x7f070215;

    @StringRes
    public static final int giftType_selection_activity_description = 0x7f070216;

    @StringRes
    public static final int gift_add_title = 0x7f070217;

    @StringRes
    public static final int gift_card = 0x7f070218;

    @StringRes
    public static final int gift_card_claim_code = 0x7f070219;

    @StringRes
    public static final int gift_card_detail_detail = 0x7f07021a;

    @StringRes
    public static final int gift_create_menu_next = 0x7f07021b;

    @StringRes
    public static final int gift_create_title = 0x7f07021c;

    @StringRes
    public static final int gift_description = 0x7f07021d;

    @StringRes
    public static final int gift_details = 0x7f07021e;

    @StringRes
    public static final int gift_game = 0x7f07021f;

    @StringRes
    public static final int gift_games = 0x7f070220;

    @StringRes
    public static final int gift_it = 0x7f070221;

    @StringRes
    public static final int gift_link_has_expired = 0x7f070222;

    @StringRes
    public static final int gift_not_for_you = 0x7f070223;

    @StringRes
    public static final int gift_open_date = 0x7f070224;

    @StringRes
    public static final int gift_photo = 0x7f070225;

    @StringRes
    public static final int gift_reaction = 0x7f070226;

    @StringRes
    public static final int gift_secret = 0x7f070227;

    @StringRes
    public static final int gift_this = 0x7f070228;

    @StringRes
    public static final int gift_title = 0x7f070229;

    @StringRes
    public static final int gift_title_example = 0x7f07022a;

    @StringRes
    public static final int gift_to = 0x7f07022b;

    @StringRes
    public static final int gift_type = 0x7f07022c;

    @StringRes
    public static final int gift_type_confirm_description = 0x7f07022d;

    /**
     * gift_unavail (0x7f07022e) and gift_unavailable (0x7f07008d) differ in name by four letters
     * and in value by 558 − 141 = 417 entries. They are two resources, not aliases.
     */
    @StringRes
    public static final int gift_unavail = 0x7f07022e;

    @StringRes
    public static final int gift_unavailable = 0x7f07008d;

    @StringRes
    public static final int gift_unwrap_date = 0x7f07022f;

    @StringRes
    public static final int gift_wrapping = 0x7f070230;

    @StringRes
    public static final int gifts_in = 0x7f070231;

    @StringRes
    public static final int giphy = 0x7f070232;

    @StringRes
    public static final int giphy_return_no_results = 0x7f070233;

    @StringRes
    public static final int give_gift_from_any_website = 0x7f070234;

    @StringRes
    public static final int go = 0x7f070235;

    @StringRes
    public static final int go_to_X = 0x7f070236;

    @StringRes
    public static final int go_to_your_email_to_complete_the_verification = 0x7f070237;

    @StringRes
    public static final int google = 0x7f070238;

    @StringRes
    public static final int got_it = 0x7f070239;

    @StringRes
    public static final int great_job = 0x7f07023a;

    @StringRes
    public static final int guam = 0x7f07023b;

    @StringRes
    public static final int guest = 0x7f07023c;

    @StringRes
    public static final int guest_list = 0x7f07023d;

    @StringRes
    public static final int hang_tight_just_a_list_longer = 0x7f07023e;

    @StringRes
    public static final int happy_birthday_cheese_burger = 0x7f07023f;

    @StringRes
    public static final int hard = 0x7f070240;

    @StringRes
    public static final int hawaii = 0x7f070241;

    @StringRes
    public static final int head_over_to_the_location_to_find_out_what_your_friend_gave_you = 0x7f070242;

    @StringRes
    public static final int head_to_the_location_to_claim_your_cash = 0x7f070243;

    @StringRes
    public static final int hello_world = 0x7f070244;

    @StringRes
    public static final int help = 0x7f070245;

    @StringRes
    public static final int help_help2 = 0x7f070246;

    @StringRes
    public static final int help_help3 = 0x7f070247;

    @StringRes
    public static final int help_support = 0x7f070248;

    @StringRes
    public static final int help_tip = 0x7f070249;

    @StringRes
    public static final int help_word = 0x7f07024a;

    @StringRes
    public static final int heyIAlsoLeftYourASecretMsg = 0x7f07024b;

    @StringRes
    public static final int heyXIwentToYAndUnlockedMyZalrito = 0x7f07024c;

    @StringRes
    public static final int heyXyouAskedMeToYwhileIwasAtZtoUnlockMySurprise = 0x7f07024d;

    @StringRes
    public static final int hey_X_i_sent_you_a_gift_card = 0x7f07024e;

    @StringRes
    public static final int hey_X_i_sent_you_a_paypal_money_transfer = 0x7f07024f;

    @StringRes
    public static final int hide_detauls = 0x7f070250;

    @StringRes
    public static final int home = 0x7f070251;

    @StringRes
    public static final int how_do_i_get_a_zalrito = 0x7f070252;

    /**
     * how_does_nthis_work (0x7f070253) and how_does_this_work (0x7f070254) are adjacent but
     * distinct keys, so each call site resolves only the spelling it names.
     */
    @StringRes
    public static final int how_does_nthis_work = 0x7f070253;

    @StringRes
    public static final int how_does_this_work = 0x7f070254;

    @StringRes
    public static final int how_much_will_you_give = 0x7f070255;

    @StringRes
    public static final int how_to_win = 0x7f070256;

    @StringRes
    public static final int i_dare_you = 0x7f070257;

    /**
     * The sixteen i_just_left_you_some_cash_ keys take 0x7f070258 to 0x7f070267 in text order 0,
     * 1, 10–15, 2–9, not in numeric order. _0 + 2 is 0x25a, which is _10, while _2 is 0x260.
     * Choosing the nth variant needs an explicit table of these constants.
     */
    @StringRes
    public static final int i_just_left_you_some_cash_0 = 0x7f070258;

    @StringRes
    public static final int i_just_left_you_some_cash_1 = 0x7f070259;

    @StringRes
    public static final int i_just_left_you_some_cash_10 = 0x7f07025a;

    @StringRes
    public static final int i_just_left_you_some_cash_11 = 0x7f07025b;

    @StringRes
    public static final int i_just_left_you_some_cash_12 = 0x7f07025c;

    @StringRes
    public static final int i_just_left_you_some_cash_13 = 0x7f07025d;

    @StringRes
    public static final int i_just_left_you_some_cash_14 = 0x7f07025e;

    @StringRes
    public static final int i_just_left_you_some_cash_15 = 0x7f07025f;

    @StringRes
    public static final int i_just_left_you_some_cash_2 = 0x7f070260;

    @StringRes
    public static final int i_just_left_you_some_cash_3 = 0x7f070261;

    @StringRes
    public static final int i_just_left_you_some_cash_4 = 0x7f070262;

    @StringRes
    public static final int i_just_left_you_some_cash_5 = 0x7f070263;

    @StringRes
    public static final int i_just_left_you_some_cash_6 = 0x7f070264;

    @StringRes
    public static final int i_just_left_you_some_cash_7 = 0x7f070265;

    @StringRes
    public static final int i_just_left_you_some_cash_8 = 0x7f070266;

    @StringRes
    public static final int i_just_left_you_some_cash_9 = 0x7f070267;

    /**
     * The first two names in this series are spelled zalrito and the last two surprise. Each
     * constant must be referenced by its exact spelling. The four values still run consecutively
     * from 0x7f070268 to 0x7f07026b.
     */
    @StringRes
    public static final int i_left_a_zalrito_0 = 0x7f070268;

    @StringRes
    public static final int i_left_a_zalrito_1 = 0x7f070269;

    @StringRes
    public static final int i_left_a_surprise_2 = 0x7f07026a;

    @StringRes
    public static final int i_left_a_surprise_3 = 0x7f07026b;

    @StringRes
    public static final int i_started_a_race_the_first_person_to_cliam_my_zalrito_wins_a = 0x7f07026c;

    @StringRes
    public static final int i_unlocked_persons_secret_msg = 0x7f07026d;

    @StringRes
    public static final int i_wanna_see_how_much_fun_you_apos_re_having_send_me_a_selfie = 0x7f07026e;

    @StringRes
    public static final int idaho = 0x7f07026f;


        /**
         * From venue_address (0x7f0704a8) to zip_postal_code_invalid (0x7f070514), the value rises
         * by exactly one per line: 109 constants. For example, xForYatZ, 46 lines below
         * venue_address, is 0x7f0704a8 + 46 = 0x7f0704d6. obbetec_requires_a_network_connection,
         * placed out of letter order, still takes the next number, 0x7f0704b1.
         */
        @StringRes public static final int venue_address = 0x7f0704a8;
        @StringRes public static final int venue_name = 0x7f0704a9;
        @StringRes public static final int verify_email = 0x7f0704aa;
        @StringRes public static final int verify_your_email = 0x7f0704ab;
        @StringRes public static final int vermont = 0x7f0704ac;
        @StringRes public static final int version = 0x7f0704ad;
        @StringRes public static final int via = 0x7f0704ae;
        @StringRes public static final int virgin_islands = 0x7f0704af;
        @StringRes public static final int virginia = 0x7f0704b0;
        @StringRes public static final int obbetec_requires_a_network_connection = 0x7f0704b1;
        @StringRes public static final int wait_a_second_almost_done = 0x7f0704b2;
        @StringRes public static final int want_them_to_know_about_it_right_now_send_them_a_message_and_let_them_know_in_real_time = 0x7f0704b3;
        @StringRes public static final int warning = 0x7f0704b4;
        @StringRes public static final int washington = 0x7f0704b5;
        @StringRes public static final int we_apos_ll_never_post_without_your_permission = 0x7f0704b6;
        @StringRes public static final int we_apos_ll_send_zalrito_emails_to_this_address = 0x7f0704b7;
        @StringRes public static final int we_are_giving_away_a_bunch_of_secret_gifts = 0x7f0704b8;
        @StringRes public static final int we_cant_find_what_you_are_looking_for = 0x7f0704b9;
        @StringRes public static final int we_cant_find_your_gift = 0x7f0704ba;
        @StringRes public static final int we_could_not_complete_your_request = 0x7f0704bb;
        @StringRes public static final int we_limit_the_number_of_gifts = 0x7f0704bc;
        @StringRes public static final int we_ve_sent_an_email_to = 0x7f0704bd;
        @StringRes public static final int we_will_notifiy_you_when_they_open_your_zalrito = 0x7f0704be;
        @StringRes public static final int we_will_send_confirmation_to = 0x7f0704bf;
        @StringRes public static final int website_btn_text = 0x7f0704c0;
        @StringRes public static final int welcome_to_zalrito_set_programtically = 0x7f0704c1;
        @StringRes public static final int were_still_processing_the_payment_for_your_gift = 0x7f0704c2;
        @StringRes public static final int west_virginia = 0x7f0704c3;
        @StringRes public static final int what_is_a_zalrito = 0x7f0704c4;
        @StringRes public static final int what_is_zalrito = 0x7f0704c5;
        @StringRes public static final int what_should_they_get = 0x7f0704c6;
        @StringRes public static final int whats_app = 0x7f0704c7;
        @StringRes public static final int whats_the_occasion = 0x7f0704c8;
        @StringRes public static final int when_youre_ready_tap_the_card = 0x7f0704c9;
        @StringRes public static final int who_can_join_the_race = 0x7f0704ca;
        @StringRes public static final int who_can_see_your_zalrito = 0x7f0704cb;
        @StringRes public static final int why_do_i_have_to_take_a_photo = 0x7f0704cc;
        @StringRes public static final int why_take_a_photo = 0x7f0704cd;
        @StringRes public static final int winner = 0x7f0704ce;
        @StringRes public static final int wisconsin = 0x7f0704cf;
        @StringRes public static final int wrap_your_gift = 0x7f0704d0;
        @StringRes public static final int wrap_your_zalrito = 0x7f0704d1;
        @StringRes public static final int wrapping_hint_tip_message = 0x7f0704d2;
        @StringRes public static final int wrapping_how_does_this_work_message = 0x7f0704d3;
        @StringRes public static final int wrong_person = 0x7f0704d4;
        @StringRes public static final int wyoming = 0x7f0704d5;
        @StringRes public static final int xForYatZ = 0x7f0704d6;
        /**
         * x_ago (0x7f0704d7) and x_from_now (0x7f0704dc) are lowercase-x keys, separate from the
         * capitalised X_mins_ago and X_days_from_now family near the top of this class.
         */
        @StringRes public static final int x_ago = 0x7f0704d7;
        @StringRes public static final int x_and_zalrito_friends_can_see_your_photo = 0x7f0704d8;
        @StringRes public static final int x_bang = 0x7f0704d9;
        @StringRes public static final int x_cant_uwrap_until_y = 0x7f0704da;
        @StringRes public static final int x_cant_uwrap_your_zalrito_until = 0x7f0704db;
        @StringRes public static final int x_from_now = 0x7f0704dc;
        @StringRes public static final int x_gift_card = 0x7f0704dd;
        @StringRes public static final int x_won = 0x7f0704de;
        @StringRes public static final int youCanClaimYourZalritoIfYouSmashMoreThanXBoxies = 0x7f0704df;
        @StringRes public static final int you_already_a_free_gift_with_this_promo = 0x7f0704e0;
        @StringRes public static final int you_already_received_a_gift_with_this_promo = 0x7f0704e1;
        @StringRes public static final int you_and_your_friends_can_see_this_gift = 0x7f0704e2;
        @StringRes public static final int you_apos_re_about_to_send_your_friend_an_awesome_experience_at_a_great_place = 0x7f0704e3;
        @StringRes public static final int you_are_km_away_go_get_it = 0x7f0704e4;
        @StringRes public static final int you_can_ask_for_anything = 0x7f0704e5;
        @StringRes public static final int you_can_leave_a_zalrito_at_any_merchant_location_in_the_world = 0x7f0704e6;
        @StringRes public static final int you_can_send_free_gift = 0x7f0704e7;
        @StringRes public static final int you_cannot_open_your_zalrito = 0x7f0704e8;
        @StringRes public static final int you_cant_open_your_zalrito_from_X_until_Y = 0x7f0704e9;
        @StringRes public static final int you_cant_open_your_zalrito_until = 0x7f0704ea;
        @StringRes public static final int you_did_it = 0x7f0704eb;
        @StringRes public static final int you_don_t_have_any_friends_with_the_app = 0x7f0704ec;
        @StringRes public static final int you_don_t_pay_for_your_zalrito_until_your_friend_unlocks_it_at_the_location = 0x7f0704ed;
        @StringRes public static final int you_dont_need_to_be_there = 0x7f0704ee;
        @StringRes public static final int you_dont_pay_until_its_unlocked = 0x7f0704ef;
        @StringRes public static final int you_have_a_secret_message = 0x7f0704f0;
        @StringRes public static final int you_just_missed_it = 0x7f0704f1;
        @StringRes public static final int you_ll_unlock_money_and_details_about_what_your_friend_wants_you_to_spend_it_on = 0x7f0704f2;
        @StringRes public static final int you_made_it = 0x7f0704f3;
        @StringRes public static final int you_must_score_more_than_zero = 0x7f0704f4;
        @StringRes public static final int you_must_update_to_continue = 0x7f0704f5;
        /**
         * you_need_to_update_the_latest_version (0x7f0704f6) and
         * you_need_to_update_to_the_latest_version (0x7f0704f7) differ by one word and are two
         * keys. you_must_update_to_continue, just above, is a third, 0x7f0704f5.
         */
        @StringRes public static final int you_need_to_update_the_latest_version = 0x7f0704f6;
        @StringRes public static final int you_need_to_update_to_the_latest_version = 0x7f0704f7;
        @StringRes public static final int you_only_pay_for_it_via_paypal_when_your_friend_goes_to_the_location_and_claims_it = 0x7f0704f8;
        @StringRes public static final int you_reached_your_spending_limit = 0x7f0704f9;
        @StringRes public static final int you_win_if_you_smash_more_than_X_boxies = 0x7f0704fa;
        @StringRes public static final int you_won = 0x7f0704fb;
        @StringRes public static final int you_won_bang = 0x7f0704fc;
        @StringRes public static final int your_friend_unlocks_their_surpiise_when_they_get_there = 0x7f0704fd;
        @StringRes public static final int your_friend_will_have_to_play = 0x7f0704fe;
        @StringRes public static final int your_friend_will_make_reindeer_dance = 0x7f0704ff;
        @StringRes public static final int your_friend_will_swipe_boxy = 0x7f070500;
        @StringRes public static final int your_friend_will_tickle_boxy = 0x7f070501;
        @StringRes public static final int your_friends_can_send_you_surpriises_at_cool_spots_in_this_city = 0x7f070502;
        @StringRes public static final int your_friends_on_zalrito = 0x7f070503;
        @StringRes public static final int your_gift_is_sent = 0x7f070504;
        @StringRes public static final int your_gift_isnt_ready_yet = 0x7f070505;
        @StringRes public static final int your_payment_information_encrypted_and_protected_by_u_radial_u = 0x7f070506;
        @StringRes public static final int your_photo_will_unlock_a_money_xfer = 0x7f070507;
        @StringRes public static final int your_photo_will_unlock_money_from_name = 0x7f070508;
        @StringRes public static final int your_score = 0x7f070509;
        @StringRes public static final int your_zalrito_cant_be_unlocked_until = 0x7f07050a;
        @StringRes public static final int your_zalrito_cant_be_unwrapped_until_this_date = 0x7f07050b;
        @StringRes public static final int your_zalrito_will_be_delivered_to = 0x7f07050c;
        @StringRes public static final int your_zalrito_will_not_be_saved = 0x7f07050d;
        @StringRes public static final int your_zalrito_will_remain_locked_until_nyou_claim_it = 0x7f07050e;
        @StringRes public static final int youre_X_km_from_the_nearest_location = 0x7f07050f;
        @StringRes public static final int youre_about_to_add_a_reward_from = 0x7f070510;
        @StringRes public static final int youve_already_claimed_this_gift = 0x7f070511;
        @StringRes public static final int yukon = 0x7f070512;
        @StringRes public static final int zip_postal_code = 0x7f070513;
        /**
         * This is the last constant of string; the brace after it closes the class that opened
         * with X_has_sent_you_an_Y.
         */
        @StringRes public static final int zip_postal_code_invalid = 0x7f070514;
    }



    /**
     * These twelve integer keys share the type byte 0x0c and cover entries 0x0000 to 0x000b, each
     * entry once. Resources.getInteger turns a key into the number the resource holds.
     */
    public static final class integer {
        @IntegerRes public static final int abc_config_activityDefaultDur = 0x7f0c0001;
        @IntegerRes public static final int abc_config_activityShortDur = 0x7f0c0002;
        @IntegerRes public static final int app_bar_elevation_anim_duration = 0x7f0c0003;
        @IntegerRes public static final int bottom_sheet_slide_duration = 0x7f0c0004;
        /**
         * The field holds the resource ID 0x7f0c0005, not the value of the integer resource. Code
         * that uses it directly as a size or count gets that ID.
         */
        @IntegerRes public static final int bt_match_parent = 0x7f0c0005;
        @IntegerRes public static final int cancel_button_image_alpha = 0x7f0c0006;
        @IntegerRes public static final int config_tooltipAnimTime = 0x7f0c0007;
        /**
         * design_snackbar_text_max_lines has entry 0x0000 although it is listed eighth. The values
         * around it climb from 0x0001 to 0x0007 and then on from 0x0008.
         */
        @IntegerRes public static final int design_snackbar_text_max_lines = 0x7f0c0000;
        /**
         * Reading this field gives 0x7f0c0008, an ID. The version number it names appears only
         * after resolving the ID through Resources.getInteger.
         */
        @IntegerRes public static final int google_play_services_version = 0x7f0c0008;
        @IntegerRes public static final int hide_password_duration = 0x7f0c0009;
        @IntegerRes public static final int show_password_duration = 0x7f0c000a;
        @IntegerRes public static final int status_bar_notification_info_maxnum = 0x7f0c000b;
    }



    public static final class id {
        /**
         * ALT, CTRL, FUNCTION, META, SHIFT and SYM hold the consecutive entries 0x0099 to 0x009e,
         * even though other names are listed between them. always (0x009f) and collapseActionView
         * (0x00a0) follow them by value.
         */
        @IdRes public static final int ALT = 0x7f0f0099;
        @IdRes public static final int Angled = 0x7f0f005f;
        /**
         * The nineteen Burbank ids run from 0x7f0f002d to 0x7f0f003f, one per line, starting right
         * after view_offset_helper at 0x7f0f002c.
         */
        @IdRes public static final int BurbankBigCondensedBlack = 0x7f0f002d;
        @IdRes public static final int BurbankBigCondensedBold = 0x7f0f002e;
        @IdRes public static final int BurbankBigCondensedLight = 0x7f0f002f;
        @IdRes public static final int BurbankBigCondensedMedium = 0x7f0f0030;
        @IdRes public static final int BurbankBigRegularBlack = 0x7f0f0031;
        @IdRes public static final int BurbankBigRegularBold = 0x7f0f0032;
        @IdRes public static final int BurbankBigRegularLight = 0x7f0f0033;
        @IdRes public static final int BurbankBigRegularMedium = 0x7f0f0034;
        @IdRes public static final int BurbankBigWideBlack = 0x7f0f0035;
        @IdRes public static final int BurbankBigWideBold = 0x7f0f0036;
        @IdRes public static final int BurbankBigWideLight = 0x7f0f0037;
        @IdRes public static final int BurbankBigWideMedium = 0x7f0f0038;
        @IdRes public static final int BurbankSmallBlack = 0x7f0f0039;
        @IdRes public static final int BurbankSmallBlackItalic = 0x7f0f003a;
        @IdRes public static final int BurbankSmallBold = 0x7f0f003b;
        @IdRes public static final int BurbankSmallBoldItalic = 0x7f0f003c;
        @IdRes public static final int BurbankSmallLightItalic = 0x7f0f003d;
        @IdRes public static final int BurbankSmallMedium = 0x7f0f003e;
        @IdRes public static final int BurbankSmallMediumItalic = 0x7f0f003f;
        @IdRes public static final int CTRL = 0x7f0f009a;
        @IdRes public static final int FUNCTION = 0x7f0f009b;
        @IdRes public static final int Flat = 0x7f0f0060;
        @IdRes public static final int GreenBorderThick = 0x7f0f00b2;
        @IdRes public static final int GreenBorderThin = 0x7f0f00b3;
        @IdRes public static final int META = 0x7f0f009c;
        @IdRes public static final int Round = 0x7f0f0061;
        @IdRes public static final int SHIFT = 0x7f0f009d;
        @IdRes public static final int SYM = 0x7f0f009e;
        @IdRes public static final int WhiteBorderThick = 0x7f0f00b4;
        @IdRes public static final int WhiteBorderThin = 0x7f0f00b5;
        @IdRes public static final int acceptPictureButton = 0x7f0f0103;
        @IdRes public static final int action0 = 0x7f0f0208;
        @IdRes public static final int actionSheetContentFrame = 0x7f0f024e;
        @IdRes public static final int action_bar = 0x7f0f00ef;
        /**
         * This is entry 0x0000. The entries 0x0000 to 0x0005 belong to
         * action_bar_activity_content, action_bar_spinner, action_menu_divider,
         * action_menu_presenter, blurredDrawableID and calligraphy_tag_id, which are scattered
         * through the listing.
         */
        @IdRes public static final int action_bar_activity_content = 0x7f0f0000;
        @IdRes public static final int action_bar_container = 0x7f0f00ee;
        @IdRes public static final int action_bar_root = 0x7f0f00ea;
        @IdRes public static final int action_bar_spinner = 0x7f0f0001;
        @IdRes public static final int action_bar_subtitle = 0x7f0f00ce;
        @IdRes public static final int action_bar_title = 0x7f0f00cd;
        @IdRes public static final int action_checkmark = 0x7f0f02a9;
        @IdRes public static final int action_container = 0x7f0f0205;
        @IdRes public static final int action_context_bar = 0x7f0f00f0;
        @IdRes public static final int action_divider = 0x7f0f020c;
        @IdRes public static final int action_image = 0x7f0f0206;
        @IdRes public static final int action_menu_divider = 0x7f0f0002;
        @IdRes public static final int action_menu_presenter = 0x7f0f0003;
        @IdRes public static final int action_mode_bar = 0x7f0f00ec;
        @IdRes public static final int action_mode_bar_stub = 0x7f0f00eb;
        @IdRes public static final int action_mode_close_button = 0x7f0f00cf;
        @IdRes public static final int action_text = 0x7f0f0207;
        @IdRes public static final int actions = 0x7f0f0213;
        @IdRes public static final int activity_chooser_view_content = 0x7f0f00d0;
        @IdRes public static final int activity_obbetec_game = 0x7f0f013b;
        @IdRes public static final int add = 0x7f0f0057;
        @IdRes public static final int addButton = 0x7f0f013a;
        @IdRes public static final int addEmailAddressButton = 0x7f0f0128;
        @IdRes public static final int addEmailEditText = 0x7f0f0127;
        @IdRes public static final int addEmailErrorTextView = 0x7f0f012a;
        @IdRes public static final int addFriendImageView = 0x7f0f01e6;
        @IdRes public static final int addGifButton = 0x7f0f0113;
        @IdRes public static final int additionalInfoTextView = 0x7f0f01f2;
        @IdRes public static final int addressNametextView = 0x7f0f023d;
        @IdRes public static final int adjust_height = 0x7f0f0094;
        @IdRes public static final int adjust_width = 0x7f0f0095;
        @IdRes public static final int alertTitle = 0x7f0f00e3;
        @IdRes public static final int all = 0x7f0f0045;
        @IdRes public static final int always = 0x7f0f009f;
        @IdRes public static final int amountTextView = 0x7f0f023e;
        @IdRes public static final int async = 0x7f0f008e;
        @IdRes public static final int auto = 0x7f0f0062;
        @IdRes public static final int automatic = 0x7f0f00c6;
        @IdRes public static final int back = 0x7f0f0068;
        @IdRes public static final int background = 0x7f0f01a4;
        @IdRes public static final int backgroundAnimation = 0x7f0f01c2;
        @IdRes public static final int backgroundBottom = 0x7f0f029c;
        @IdRes public static final int backgroundImageView = 0x7f0f0109;
        @IdRes public static final int backgroundMiddle = 0x7f0f029b;
        @IdRes public static final int backgroundTop = 0x7f0f029a;
        @IdRes public static final int basic = 0x7f0f0046;
        @IdRes public static final int beginning = 0x7f0f0092;
        @IdRes public static final int blocking = 0x7f0f008f;
        @IdRes public static final int blurredDrawableID = 0x7f0f0004;
        @IdRes public static final int bodyText = 0x7f0f021b;
        @IdRes public static final int bottom = 0x7f0f007d;
        @IdRes public static final int bottom_separator = 0x7f0f0292;
        @IdRes public static final int box_count = 0x7f0f00c3;
        @IdRes public static final int boxeyFlipAnimation = 0x7f0f021d;
        /**
         * By value the card form ids go card_number 0x0142, expiration 0x0143, cvv 0x0144,
         * postal_code 0x0145, then the expiration sheet and the month and year grids at
         * 0x0146–0x0148. The listing puts cvv before expiration.
         */
        @IdRes public static final int bt_card_form_card_number = 0x7f0f0142;
        @IdRes public static final int bt_card_form_cvv = 0x7f0f0144;
        @IdRes public static final int bt_card_form_expiration = 0x7f0f0143;
        @IdRes public static final int bt_card_form_postal_code = 0x7f0f0145;
        @IdRes public static final int bt_expiration_date_sheet = 0x7f0f0146;
        @IdRes public static final int bt_expiration_month_grid_view = 0x7f0f0147;
        @IdRes public static final int bt_expiration_year_grid_view = 0x7f0f0148;
        @IdRes public static final int btnClaimNow = 0x7f0f01df;
        @IdRes public static final int btnCreated = 0x7f0f0225;
        @IdRes public static final int btnRecieved = 0x7f0f0224;
        @IdRes public static final int bubbleChatTextId = 0x7f0f01cd;
        @IdRes public static final int bubbleLayout = 0x7f0f01cc;
        @IdRes public static final int button = 0x7f0f00c4;
        @IdRes public static final int buttonOne = 0x7f0f01f3;
        @IdRes public static final int buttonPanel = 0x7f0f00d6;
        @IdRes public static final int buttonTwo = 0x7f0f01f4;
        @IdRes public static final int calligraphy_tag_id = 0x7f0f0005;
        @IdRes public static final int camera = 0x7f0f01da;
        @IdRes public static final int cameraActionToolbar = 0x7f0f0100;
        @IdRes public static final int cameraActivityLayout = 0x7f0f00fe;
        @IdRes public static final int cancel = 0x7f0f011a;
        @IdRes public static final int cancelButton = 0x7f0f0107;
        @IdRes public static final int cancelIngameBanner = 0x7f0f01e0;
        @IdRes public static final int cancel_action = 0x7f0f0209;
        @IdRes public static final int cancel_button = 0x7f0f014e;
        @IdRes public static final int cantFindYourZalritoButton = 0x7f0f021c;
        @IdRes public static final int capture = 0x7f0f0063;
        @IdRes public static final int capturePicture = 0x7f0f0102;
        @IdRes public static final int cardDetailsButton = 0x7f0f01e5;
        @IdRes public static final int cardImageView = 0x7f0f01e1;
        @IdRes public static final int cardView = 0x7f0f025c;
        @IdRes public static final int card_view = 0x7f0f01d0;
        @IdRes public static final int center = 0x7f0f007e;
        @IdRes public static final int center_horizontal = 0x7f0f007f;
        @IdRes public static final int center_vertical = 0x7f0f0080;
        @IdRes public static final int chains = 0x7f0f0047;
        @IdRes public static final int challengeDescription = 0x7f0f01f9;
        @IdRes public static final int challengeTitle = 0x7f0f01f8;
        /**
         * This view ID, 0x7f0f0149, directly follows bt_expiration_year_grid_view (0x7f0f0148) by
         * value. com_facebook_fragment_container takes the next entry, 0x7f0f014a.
         */
        @IdRes public static final int challenge_mode_prompt = 0x7f0f0149;
        @IdRes public static final int changeEmail = 0x7f0f01c0;
        @IdRes public static final int checkBox = 0x7f0f01ed;
        @IdRes public static final int checkbox = 0x7f0f00e6;
        @IdRes public static final int chronometer = 0x7f0f0210;
        @IdRes public static final int circle = 0x7f0f00ad;
        @IdRes public static final int claimerNameTextView = 0x7f0f0232;
        @IdRes public static final int claimerNumberLayout = 0x7f0f0233;
        @IdRes public static final int claimerNumberTextView = 0x7f0f0234;
        @IdRes public static final int clamp = 0x7f0f00b6;
        @IdRes public static final int clearSearch = 0x7f0f02a4;
        @IdRes public static final int clip_horizontal = 0x7f0f0089;
        @IdRes public static final int clip_vertical = 0x7f0f008a;
        @IdRes public static final int closeGameButton = 0x7f0f0248;
        @IdRes public static final int closeVideo = 0x7f0f0139;
        @IdRes public static final int cloudy = 0x7f0f006d;
        @IdRes public static final int collapseActionView = 0x7f0f00a0;
        @IdRes public static final int color = 0x7f0f00a6;
        @IdRes public static final int com_facebook_body_frame = 0x7f0f0155;
        @IdRes public static final int com_facebook_button_xout = 0x7f0f0157;
        /**
         * The id com_facebook_device_auth_instructions (0x7f0f014d) and the string of the same
         * name (2131165201, 0x7f070011) live in different nested classes. The class prefix, R2.id
         * or R2.string, decides which is used.
         */
        @IdRes public static final int com_facebook_device_auth_instructions = 0x7f0f014d;
        @IdRes public static final int com_facebook_fragment_container = 0x7f0f014a;
        @IdRes public static final int com_facebook_login_activity_progress_bar = 0x7f0f014f;
        @IdRes public static final int com_facebook_smart_instructions_0 = 0x7f0f0150;
        @IdRes public static final int com_facebook_smart_instructions_1 = 0x7f0f0151;
        @IdRes public static final int com_facebook_smart_instructions_2 = 0x7f0f0152;
        @IdRes public static final int com_facebook_smart_instructions_3 = 0x7f0f0153;
        @IdRes public static final int com_facebook_smart_instructions_or = 0x7f0f0154;
        /**
         * The com_facebook_ tooltip and body ids fill 0x0155 to 0x0159: body_frame, top_pointer,
         * button_xout, text_body, bottom_pointer. com_mixpanel_android_notification_gradient
         * follows at 0x015a, and cancel_button at 0x014e sits among the earlier com_facebook_ ids.
         */
        @IdRes public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0f0159;
        @IdRes public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0f0158;
        @IdRes public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0f0156;
        @IdRes public static final int com_mixpanel_android_activity_survey_id = 0x7f0f0162;
        @IdRes public static final int com_mixpanel_android_button_exit = 0x7f0f0167;
        @IdRes public static final int com_mixpanel_android_button_exit_wrapper = 0x7f0f015b;
        @IdRes public static final int com_mixpanel_android_button_next = 0x7f0f0165;
        @IdRes public static final int com_mixpanel_android_button_previous = 0x7f0f0163;
        @IdRes public static final int com_mixpanel_android_image_close = 0x7f0f015c;
        @IdRes public static final int com_mixpanel_android_multiple_choice_answer_text = 0x7f0f0168;
        @IdRes public static final int com_mixpanel_android_notification_bottom_wrapper = 0x7f0f015d;
        @IdRes public static final int com_mixpanel_android_notification_button = 0x7f0f0160;
        @IdRes public static final int com_mixpanel_android_notification_gradient = 0x7f0f015a;
        @IdRes public static final int com_mixpanel_android_notification_image = 0x7f0f0161;



        @IdRes
        public static final int selectedFriendHorizontal=0x7f0f0256;
        @IdRes
        public static final int selectedOverlay=0x7f0f01d2;
        @IdRes
        public static final int sendButtonText=0x7f0f0141;
        /**
         * sendInviteLoadingLayout (0x0257) comes before sendInviteButton (0x0258) by value
         * although it is listed after it. zalritoBackgroundImage (0x0259) and zalritoTitleTextView
         * (0x025a) follow directly.
         */
        @IdRes
        public static final int sendInviteButton=0x7f0f0258;
        @IdRes
        public static final int sendInviteLoadingLayout=0x7f0f0257;
        @IdRes
        public static final int senderDetails=0x7f0f0217;
        /**
         * The sheet ids go sheetOptions 0x024f, sheetTitleTextView 0x0250, sheetOptionListView
         * 0x0251, sheetCancelButton 0x0252, with actionSheetContentFrame just below at 0x024e.
         * Listing order is the reverse of part of that.
         */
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
        @IdRes
        public static final int smallLabel=0x7f0f0179;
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
        /**
         * surface_view_root (0x024c), listed second, is one below surface_view (0x024d). Ids with
         * a shared prefix do not ascend in listing order.
         */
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
        /**
         * swap (0x00aa) and swapCamera (0x0104) are unrelated entries. The zalrito ids listed just
         * above do not affect either value.
         */
        @IdRes
        public static final int swap=0x7f0f00aa;
        @IdRes
        public static final int swapCamera=0x7f0f0104;
        @IdRes
        public static final int tabButtons=0x7f0f0223;
        @IdRes
        public static final int tabMode=0x7f0f004b;
        /**
         * From split_action_bar (0x001d) to view_offset_helper (0x002c), the low entries go to
         * zalritoTag, tag_transition_group, text, text2, textinput_counter, textinput_error,
         * title, toTag and the five transition_ ids (0x0026–0x002a), with the Burbank ids taking
         * over at 0x002d.
         */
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
        /**
         * texture_view (0x0266) and toastTextView (0x0267) sit directly below tw__tweet_action_bar
         * (0x0268), the lowest tw__ id.
         */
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
         * The tw__ ids lie between 0x0268 and 0x0297. video_view (0x0285), video_control_view
         * (0x0286) and bottom_separator (0x0292) are interleaved with them, so the prefix does not
         * mark a closed block. uploadButton comes next at 0x0298.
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
        /**
         * video (0x0075), video_view (0x0285) and zalritoVideoView (0x0138) are three unrelated
         * ids. A layout lookup succeeds only with the one the layout declares.
         */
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
        /**
         * zigzag_bottom is 0x0126 and zigzag_top is 0x0124, so the bottom id is the higher of the
         * two although it is listed first.
         */
        @IdRes
        public static final int zigzag_bottom=0x7f0f0126;
        @IdRes
        public static final int zigzag_top=0x7f0f0124;
        @IdRes
        public static final int zoom=0x7f0f0067;

        // Names the binding annotations of this package use that the pieces did not hold.
        @IdRes
        public static final int button_layout = 0x7f0f02aa;

        /**
         * The seventeen ids from button_layout to surpriisebox_card run from 0x7f0f02aa to
         * 0x7f0f02ba, one per constant, starting one above action_checkmark (0x7f0f02a9).
         */
        @IdRes
        public static final int dialog_description_textview = 0x7f0f02ab;

        @IdRes
        public static final int dialog_layout_container = 0x7f0f02ac;

        @IdRes
        public static final int dialog_secondary_description_textview = 0x7f0f02ad;

        @IdRes
        public static final int dialog_title_textview = 0x7f0f02ae;

        @IdRes
        public static final int doneButton = 0x7f0f02af;

        @IdRes
        public static final int enterEmailEditText = 0x7f0f02b0;

        @IdRes
        public static final int errorTextView = 0x7f0f02b1;

        @IdRes
        public static final int extraInfoTextView = 0x7f0f02b2;

        @IdRes
        public static final int frame = 0x7f0f02b3;

        @IdRes
        public static final int how_does_this_work_description2 = 0x7f0f02b4;

        @IdRes
        public static final int playButton = 0x7f0f02b5;

        @IdRes
        public static final int primary_button = 0x7f0f02b6;

        @IdRes
        public static final int profile_image = 0x7f0f02b7;

        @IdRes
        public static final int scoreReachedConfettiAnimatedImageView = 0x7f0f02b8;

        @IdRes
        public static final int secondary_button = 0x7f0f02b9;

        @IdRes
        public static final int surpriisebox_card = 0x7f0f02ba;
    }



    /**
     * Drawable keys share the type byte 0x02. Resources.getDrawable or ContextCompat.getDrawable
     * turns one into an image, and the int alone is only its ID.
     */
    public static final class drawable {
        /**
         * ab_stacked_solid is entry 0x0000. From here to btn_createsend_on, every line is one
         * above the last (0x000 to 0x070, 113 constants), except the six avd_*_password_1 to _3
         * entries.
         */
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
        /**
         * The abc_ drawables end here at 0x7f020053. They run without a gap from
         * abc_ab_share_pack_mtrl_alpha at 0x7f020001: 83 constants.
         */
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
        @DrawableRes
        public static final int avd_hide_password=0x7f02005d;
        /**
         * avd_hide_password_1 to _3 are 0x7f020233 to 0x7f020235, and avd_show_password_1 to _3
         * are 0x7f020236 to 0x7f020238. They are far above avd_hide_password (0x7f02005d) and
         * avd_show_password (0x7f02005e), so the numbered ones cannot be reached by adding 1 to 3
         * to the base key.
         */
        @DrawableRes
        public static final int avd_hide_password_1=0x7f020233;
        @DrawableRes
        public static final int avd_hide_password_2=0x7f020234;
        @DrawableRes
        public static final int avd_hide_password_3=0x7f020235;
        @DrawableRes
        public static final int avd_show_password=0x7f02005e;
        @DrawableRes
        public static final int avd_show_password_1=0x7f020236;
        @DrawableRes
        public static final int avd_show_password_2=0x7f020237;
        @DrawableRes
        public static final int avd_show_password_3=0x7f020238;
        /**
         * The ten bt_ drawables take 0x7f02005f to 0x7f020068 in listing order. bt_amex follows
         * avd_show_password at 0x7f02005e.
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
        /**
         * The eight btn_ drawables from btn_back to btn_createsend_on take 0x7f020069 to
         * 0x7f020070, continuing straight on from bt_visa.
         */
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
        /**
         * At 0x7f020070, btn_createsend_on is the highest drawable key outside the six
         * avd_*_password_1 to _3 entries.
         */
        @DrawableRes
        public static final int btn_createsend_on=0x7f020070;
    }

}
