/*
 * Defines int constants that act as keys for Android resources, grouped into one nested final
 * class per resource kind: strings, integers, view IDs, drawables, dimensions and attributes.
 * Nothing here runs and nothing holds state; callers pass a constant to Resources, a Context, a
 * Theme or a View to get the actual content. Every field is a public static final int set from a
 * literal, so it is a compile-time constant that can serve as an annotation value or a switch case
 * label. The support-annotation markers on each field let lint flag one kind of key passed where
 * another kind is expected, though the compiler sees only int.
 */
package com.zalrito.vouchrclaim;

import android.support.annotation.StringRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.AttrRes;


/**
 * A pure namespace: code writes R2.string.next or R2.id.toolbar and never needs an R2 instance,
 * since no field is an instance field. Because each constant's value is copied into every class
 * that reads it at compile time, changing a number here takes effect only in code that is
 * recompiled against this file.
 */
public final class R2 {


    /**
     * String resource keys. The same identifier can appear in another nested class with a
     * different value, for example message is 0x7f0702df here but 0x7f0f02c9 in id, so the nested
     * class name is what selects the resource kind. Passing R2.string.message to findViewById
     * still compiles, because both are int; only lint's resource-type check reports it.
     */
    public static final class string {

        /**
         * The hex run of this group starts here at 0x7f07027a and, except for a few entries noted
         * further down, each following field is one higher: 0x7f07027b, 0x7f07027c and so on.
         * Declaration order itself has no effect, since Java resolves every field by name.
         */
        @StringRes
        public static final int i_started_a_race_the_first_person_to_cliam_my_zalrito_wins_a = 0x7f07027a;

        @StringRes
        public static final int i_unlocked_persons_secret_msg = 0x7f07027b;

        @StringRes
        public static final int i_wanna_see_how_much_fun_you_apos_re_having_send_me_a_selfie = 0x7f07027c;

        /**
         * One of a series of region-name keys spread through the alphabet, from idaho to yukon.
         * They are separate fields with no array or index tying them together, so code that needs
         * all of them must name each constant.
         */
        @StringRes
        public static final int idaho = 0x7f07027d;

        /**
         * Shares its opening words with the shorter key just below, yet the two are different
         * resources, 0x7f07027e here and 0x7f070090 below; pick by the full name, since
         * autocomplete on the common prefix offers both.
         */
        @StringRes
        public static final int if_you_received_your_zalrito_by_text_message_go_back_to_the_message_and_tap_the_link_n_nif_you_received_your_zalrito_by_email_add_the_email_address = 0x7f07027e;

        /**
         * Breaks the one-step run: 0x7f070090 is far below its neighbours 0x7f07027e and
         * 0x7f07027f. An entry's value therefore cannot be inferred from where it sits in this
         * list; always refer to the field by name.
         */
        @StringRes
        public static final int if_you_received_your_zalrito_go_back_to_the_message_and_tap_the_link = 0x7f070090;

        /**
         * ill_do_this_later (0x7f07027f) and later (0x7f070092, further down) are unrelated keys;
         * replacing one with the other changes which resource is loaded.
         */
        @StringRes
        public static final int ill_do_this_later = 0x7f07027f;

        @StringRes
        public static final int illinois = 0x7f070280;

        @StringRes
        public static final int immediately = 0x7f070281;

        @StringRes
        public static final int in_store = 0x7f070282;

        @StringRes
        public static final int in_store_and_online = 0x7f070283;

        @StringRes
        public static final int indiana = 0x7f070284;

        @StringRes
        public static final int initial_balance = 0x7f070285;

        @StringRes
        public static final int instagram = 0x7f070286;

        @StringRes
        public static final int interac_eTransfer = 0x7f070287;

        @StringRes
        public static final int interac_e_transfer = 0x7f070288;

        @StringRes
        public static final int internet_connection_is_required = 0x7f070289;

        /**
         * invalid_email (0x7f07028a) and invalid_email_addr (0x7f07028b) are two separate keys, as
         * are please_add_a_valid_email_address, please_enter_a_valid_email and
         * please_enter_a_valid_email_address further down; code that shows email validation
         * messages must choose one of them explicitly.
         */
        @StringRes
        public static final int invalid_email = 0x7f07028a;

        @StringRes
        public static final int invalid_email_addr = 0x7f07028b;

        @StringRes
        public static final int invite_email_string = 0x7f07028c;

        @StringRes
        public static final int invite_email_subject = 0x7f07028d;

        @StringRes
        public static final int invite_facebook_string = 0x7f07028e;

        @StringRes
        public static final int invite_facebook_title_string = 0x7f07028f;

        @StringRes
        public static final int invite_friends_to_join_the_race = 0x7f070290;

        @StringRes
        public static final int invite_friends_to_join_your_party = 0x7f070291;

        @StringRes
        public static final int invite_friends_to_the_race = 0x7f070292;

        @StringRes
        public static final int invite_sms_string = 0x7f070293;

        @StringRes
        public static final int invited = 0x7f070294;

        @StringRes
        public static final int invited_friends = 0x7f070295;

        @StringRes
        public static final int iowa = 0x7f070296;

        @StringRes
        public static final int is_this_email_address_current = 0x7f070297;

        @StringRes
        public static final int is_this_email_address_current_if_not_add_a_new_email_address = 0x7f070298;

        /**
         * Names containing X, x or Y do not by themselves show whether the resource text holds
         * format placeholders; check the resource before choosing between the one-argument and the
         * varargs getString overload.
         */
        @StringRes
        public static final int it_is_on_X = 0x7f070299;

        @StringRes
        public static final int it_is_revaled_when_your_friend_goes_there = 0x7f07029a;

        @StringRes
        public static final int it_may_take_a_few_minutes_to_arrive = 0x7f07029b;

        @StringRes
        public static final int it_s_safe_with_paypal_your_financial_information_is_never_shared = 0x7f07029c;

        @StringRes
        public static final int its_a_race_only_the_first_person_to_claim_my_zalrito_will_win = 0x7f07029d;

        @StringRes
        public static final int join_paypal = 0x7f07029e;

        @StringRes
        public static final int just_a_list_closer = 0x7f07029f;

        @StringRes
        public static final int just_link_to_product_online = 0x7f0702a0;

        @StringRes
        public static final int kansas = 0x7f0702a1;

        @StringRes
        public static final int keep_playing_or_claim_now = 0x7f0702a2;

        @StringRes
        public static final int kentucky = 0x7f0702a3;

        /**
         * Another entry outside the main run, at 0x7f070091, one above the key for tapping the
         * link. kilometers and km (0x7f0702a5) are different keys, so swapping one for the other
         * changes which resource is loaded.
         */
        @StringRes
        public static final int kilometers = 0x7f070091;

        @StringRes
        public static final int kit_name = 0x7f0702a4;

        @StringRes
        public static final int km = 0x7f0702a5;

        @StringRes
        public static final int last_comment = 0x7f0702a6;

        @StringRes
        public static final int last_name = 0x7f0702a7;

        @StringRes
        public static final int last_seen_in = 0x7f0702a8;

        /**
         * Outside the main run at 0x7f070092, between last_seen_in at 0x7f0702a8 and its successor
         * at 0x7f0702a9.
         */
        @StringRes
        public static final int later = 0x7f070092;

        @StringRes
        public static final int leave_money_for_you_friend_to_buy_something_cool_at_any_location = 0x7f0702a9;

        @StringRes
        public static final int less_than_one_min_ago = 0x7f0702aa;

        @StringRes
        public static final int let_friends_know_when_your_birthday_is = 0x7f0702ab;

        /**
         * lets_go (0x7f0702ac) and lets_go_lowercase (0x7f0702ad) are separate resources; the
         * suffix is part of the key, and neither constant derives from the other. The same holds
         * for lets_play and lets_play_a_game at 0x7f0702ae and 0x7f0702af.
         */
        @StringRes
        public static final int lets_go = 0x7f0702ac;

        @StringRes
        public static final int lets_go_lowercase = 0x7f0702ad;

        @StringRes
        public static final int lets_play = 0x7f0702ae;

        @StringRes
        public static final int lets_play_a_game = 0x7f0702af;

        /**
         * Eighteen keys in two parallel sets of nine with identical suffixes: this set takes
         * 0x7f0702b0 through 0x7f0702b8 and the next takes 0x7f0702b9 through 0x7f0702c1. Adding a
         * suffix to one set without the other leaves the two sets out of step.
         */
        @StringRes
        public static final int library_circularprogressbutton_author = 0x7f0702b0;

        @StringRes
        public static final int library_circularprogressbutton_authorWebsite = 0x7f0702b1;

        /**
         * Despite its name this is a string key; the resource it points to is read as text with
         * getString, not as a boolean, so any yes or no meaning must be parsed from that text.
         */
        @StringRes
        public static final int library_circularprogressbutton_isOpenSource = 0x7f0702b2;

        @StringRes
        public static final int library_circularprogressbutton_libraryDescription = 0x7f0702b3;

        @StringRes
        public static final int library_circularprogressbutton_libraryName = 0x7f0702b4;

        @StringRes
        public static final int library_circularprogressbutton_libraryVersion = 0x7f0702b5;

        @StringRes
        public static final int library_circularprogressbutton_libraryWebsite = 0x7f0702b6;

        @StringRes
        public static final int library_circularprogressbutton_licenseId = 0x7f0702b7;

        @StringRes
        public static final int library_circularprogressbutton_repositoryLink = 0x7f0702b8;

        @StringRes
        public static final int library_roundedimageview_author = 0x7f0702b9;

        @StringRes
        public static final int library_roundedimageview_authorWebsite = 0x7f0702ba;

        @StringRes
        public static final int library_roundedimageview_isOpenSource = 0x7f0702bb;

        @StringRes
        public static final int library_roundedimageview_libraryDescription = 0x7f0702bc;

        @StringRes
        public static final int library_roundedimageview_libraryName = 0x7f0702bd;

        @StringRes
        public static final int library_roundedimageview_libraryVersion = 0x7f0702be;

        @StringRes
        public static final int library_roundedimageview_libraryWebsite = 0x7f0702bf;

        @StringRes
        public static final int library_roundedimageview_licenseId = 0x7f0702c0;

        @StringRes
        public static final int library_roundedimageview_repositoryLink = 0x7f0702c1;

        @StringRes
        public static final int like = 0x7f0702c2;

        @StringRes
        public static final int liked = 0x7f0702c3;

        @StringRes
        public static final int limit_1_per_customer = 0x7f0702c4;

        @StringRes
        public static final int link_paypal = 0x7f0702c5;

        @StringRes
        public static final int lives_left = 0x7f0702c6;

        /**
         * The three trailing underscores are part of the identifier; loading___ at 0x7f0702c7 is a
         * different key from loading_resources and loading_scene just below.
         */
        @StringRes
        public static final int loading___ = 0x7f0702c7;

        /**
         * loading_resources (0x7f070093) and loading_scene (0x7f070094) also sit outside the main
         * run, continuing the low block that started with the link entry at 0x7f070090.
         */
        @StringRes
        public static final int loading_resources = 0x7f070093;

        @StringRes
        public static final int loading_scene = 0x7f070094;

        @StringRes
        public static final int location_services_off = 0x7f0702c8;

        @StringRes
        public static final int locations = 0x7f0702c9;

        @StringRes
        public static final int log_out = 0x7f0702ca;

        @StringRes
        public static final int login_canceled = 0x7f0702cb;

        @StringRes
        public static final int login_msg_gift_from_friend = 0x7f0702cc;

        @StringRes
        public static final int login_msg_gift_from_sponsor = 0x7f0702cd;

        @StringRes
        public static final int login_successful = 0x7f0702ce;

        @StringRes
        public static final int louisiana = 0x7f0702cf;

        @StringRes
        public static final int love_it = 0x7f0702d0;

        @StringRes
        public static final int lower_score_hint = 0x7f0702d1;

        @StringRes
        public static final int lower_the_score_for_firstname = 0x7f0702d2;

        @StringRes
        public static final int maine = 0x7f0702d3;

        @StringRes
        public static final int make_it_a_race_lowercase = 0x7f0702d4;

        @StringRes
        public static final int make_it_funny = 0x7f0702d5;

        @StringRes
        public static final int make_sure_they_get_your_zalrito_right_now_send_them_a_message = 0x7f0702d6;

        @StringRes
        public static final int make_the_envelope_sing_when_they_open_it = 0x7f0702d7;

        @StringRes
        public static final int manitoba = 0x7f0702d8;

        @StringRes
        public static final int maryland = 0x7f0702d9;

        @StringRes
        public static final int massachusetts = 0x7f0702da;

        @StringRes
        public static final int medium = 0x7f0702db;

        @StringRes
        public static final int medium_text = 0x7f0702dc;

        @StringRes
        public static final int merchant_info = 0x7f0702dd;

        @StringRes
        public static final int merchant_name = 0x7f0702de;

        @StringRes
        public static final int message = 0x7f0702df;

        /**
         * At 0x7f070034 this is the lowest value in the string group, far below both its
         * neighbours, message at 0x7f0702df and mi at 0x7f0702e0.
         */
        @StringRes
        public static final int messenger_send_button_text = 0x7f070034;

        @StringRes
        public static final int mi = 0x7f0702e0;

        @StringRes
        public static final int mic_access_is_needed_to_record_audio = 0x7f0702e1;

        @StringRes
        public static final int michigan = 0x7f0702e2;

        /**
         * miles is 0x7f070095, from the same low block as kilometers, while its abbreviation mi is
         * 0x7f0702e0 in the main run; as with kilometers and km, the short and long forms are
         * independent keys.
         */
        @StringRes
        public static final int miles = 0x7f070095;

        @StringRes
        public static final int minnesota = 0x7f0702e3;

        @StringRes
        public static final int mins = 0x7f0702e4;

        @StringRes
        public static final int minus_one_life = 0x7f0702e5;

        @StringRes
        public static final int missing_information = 0x7f0702e6;

        @StringRes
        public static final int mississippi = 0x7f0702e7;

        @StringRes
        public static final int missouri = 0x7f0702e8;

        /**
         * mm_yy (0x7f0702e9) and mm_yy_error (0x7f0702ea) are adjacent keys; one does not imply
         * the other, so code showing both must resolve each.
         */
        @StringRes
        public static final int mm_yy = 0x7f0702e9;

        @StringRes
        public static final int mm_yy_error = 0x7f0702ea;

        @StringRes
        public static final int mobile_phone_or_email = 0x7f0702eb;

        @StringRes
        public static final int money_transfer = 0x7f0702ec;

        @StringRes
        public static final int montana = 0x7f0702ed;

        @StringRes
        public static final int more = 0x7f0702ee;

        @StringRes
        public static final int more_details = 0x7f0702ef;

        @StringRes
        public static final int more_options = 0x7f0702f0;

        @StringRes
        public static final int mtcn = 0x7f0702f1;

        @StringRes
        public static final int multiple_locations = 0x7f0702f2;

        @StringRes
        public static final int multiple_locations_to_choose_from = 0x7f0702f3;

        @StringRes
        public static final int must_have_app_installed = 0x7f0702f4;

        @StringRes
        public static final int name = 0x7f0702f5;

        @StringRes
        public static final int name_on_card = 0x7f0702f6;

        @StringRes
        public static final int name_required = 0x7f0702f7;

        @StringRes
        public static final int name_will_receive_a_blank_gift_card_to_spend_at_name = 0x7f0702f8;

        @StringRes
        public static final int name_will_receive_a_gift_card_to_spend_at_location = 0x7f0702f9;

        @StringRes
        public static final int name_will_receive_a_gift_card_when_they_unwrap_your_zalrito = 0x7f0702fa;

        @StringRes
        public static final int name_will_receive_a_to_spend_at_location = 0x7f0702fb;

        @StringRes
        public static final int name_will_receive_a_when_they_unwrap_your_zalrito = 0x7f0702fc;

        @StringRes
        public static final int name_will_unlock_money_transfer_when_they_go_to_location = 0x7f0702fd;

        @StringRes
        public static final int name_will_unlock_money_transfer_when_they_unwrap_your_zalrito = 0x7f0702fe;

        @StringRes
        public static final int near = 0x7f0702ff;

        @StringRes
        public static final int nebraska = 0x7f070300;

        @StringRes
        public static final int nevada = 0x7f070301;

        @StringRes
        public static final int new_brunswick = 0x7f070302;

        @StringRes
        public static final int new_hampshire = 0x7f070303;

        @StringRes
        public static final int new_highscore = 0x7f070304;

        @StringRes
        public static final int new_jersey = 0x7f070305;

        @StringRes
        public static final int new_mexico = 0x7f070306;

        /**
         * Outside the main run at 0x7f070096, between new_mexico at 0x7f070306 and new_york at
         * 0x7f070307.
         */
        @StringRes
        public static final int new_string = 0x7f070096;

        @StringRes
        public static final int new_york = 0x7f070307;

        /**
         * new_york (0x7f070307) and new_york_usa (0x7f070308) are distinct keys that differ only
         * by the suffix.
         */
        @StringRes
        public static final int new_york_usa = 0x7f070308;

        @StringRes
        public static final int newfoundland_and_labrador = 0x7f070309;

        @StringRes
        public static final int news = 0x7f07030a;

        @StringRes
        public static final int next = 0x7f07030b;

        @StringRes
        public static final int no_activity_invite_text = 0x7f07030c;

        @StringRes
        public static final int no_internet_connection = 0x7f07030d;

        @StringRes
        public static final int no_locations_found = 0x7f07030e;

        @StringRes
        public static final int no_locations_found_adjust_map = 0x7f07030f;

        @StringRes
        public static final int no_mercy = 0x7f070310;

        @StringRes
        public static final int no_money_for_your_right_now = 0x7f070311;

        @StringRes
        public static final int no_news_to_report = 0x7f070312;

        @StringRes
        public static final int no_paypal_no_problem_the_money_is_held_until_you_create_a_paypal_account = 0x7f070313;

        @StringRes
        public static final int no_photos = 0x7f070314;

        @StringRes
        public static final int no_results = 0x7f070315;

        @StringRes
        public static final int no_results_found_modify_your_search_and_try_again = 0x7f070316;

        @StringRes
        public static final int no_thanks = 0x7f070317;

        @StringRes
        public static final int none = 0x7f070318;

        @StringRes
        public static final int north_carolina = 0x7f070319;

        @StringRes
        public static final int north_dakota = 0x7f07031a;

        @StringRes
        public static final int northern_marianas_islands = 0x7f07031b;

        @StringRes
        public static final int northwest_territories = 0x7f07031c;

        @StringRes
        public static final int not_implemented = 0x7f07031d;

        @StringRes
        public static final int not_implemented_description = 0x7f07031e;

        @StringRes
        public static final int not_so_fast = 0x7f07031f;

        @StringRes
        public static final int nova_scotia = 0x7f070320;

        @StringRes
        public static final int nunavut = 0x7f070321;

        @StringRes
        public static final int offer_description = 0x7f070322;

        @StringRes
        public static final int oh_no = 0x7f070323;

        @StringRes
        public static final int oh_no_error_making_your_zalrito = 0x7f070324;

        @StringRes
        public static final int ohio = 0x7f070325;

        @StringRes
        public static final int oklahoma = 0x7f070326;

        @StringRes
        public static final int omg = 0x7f070327;

        @StringRes
        public static final int omg_cheese_burger = 0x7f070328;

        @StringRes
        public static final int one = 0x7f070329;

        @StringRes
        public static final int one_day_from_now = 0x7f07032a;

        @StringRes
        public static final int one_friend = 0x7f07032b;

        @StringRes
        public static final int one_hour_from_now = 0x7f07032c;

        @StringRes
        public static final int one_minute_ago = 0x7f07032d;

        @StringRes
        public static final int one_minute_from_now = 0x7f07032e;

        @StringRes
        public static final int one_moment_please = 0x7f07032f;

        @StringRes
        public static final int one_month_from_now = 0x7f070330;

        @StringRes
        public static final int one_year_from_now = 0x7f070331;

        @StringRes
        public static final int online = 0x7f070332;

        @StringRes
        public static final int onlyTheClaimerAndTheirFriend = 0x7f070333;

        @StringRes
        public static final int onlyYouAndYourFriendCanViewThisMsg = 0x7f070334;

        @StringRes
        public static final int only_the_first_person_to_claim_your = 0x7f070335;

        @StringRes
        public static final int only_the_participants_in_the_race_can_see_your_photo = 0x7f070336;

        @StringRes
        public static final int only_you_an_x_can_see_this_gift = 0x7f070337;

        @StringRes
        public static final int only_you_and_the_recipient = 0x7f070338;

        @StringRes
        public static final int only_you_and_x_can_see_your_photo = 0x7f070339;

        @StringRes
        public static final int ontario = 0x7f07033a;

        @StringRes
        public static final int oops = 0x7f07033b;

        @StringRes
        public static final int open = 0x7f07033c;

        @StringRes
        public static final int open_your_zalrito = 0x7f07033d;

        @StringRes
        public static final int opening_soon = 0x7f07033e;

        @StringRes
        public static final int or = 0x7f07033f;

        @StringRes
        public static final int oregon = 0x7f070340;

        @StringRes
        public static final int other_friends = 0x7f070341;

        @StringRes
        public static final int outdoors = 0x7f070342;

        @StringRes
        public static final int password_toggle_content_description = 0x7f070343;

        @StringRes
        public static final int path_password_eye = 0x7f070344;

        @StringRes
        public static final int path_password_eye_mask_strike_through = 0x7f070345;

        @StringRes
        public static final int path_password_eye_mask_visible = 0x7f070346;

        @StringRes
        public static final int path_password_strike_through = 0x7f070347;

        @StringRes
        public static final int pay_as_your_normally_would = 0x7f070348;

        @StringRes
        public static final int payment = 0x7f070349;

        /**
         * payment_details_have_been_sent_to_X (0x7f07034a) and the longer key after it
         * (0x7f07034b) are separate resources; changing one does not change what the other
         * resolves to.
         */
        @StringRes
        public static final int payment_details_have_been_sent_to_X = 0x7f07034a;

        @StringRes
        public static final int payment_details_have_been_sent_to_lt_emailaddress_emailserver_com = 0x7f07034b;

        @StringRes
        public static final int paypal_account_options = 0x7f07034c;

        @StringRes
        public static final int paypal_currency_prompt = 0x7f07034d;

        @StringRes
        public static final int paypal_link_activity_boxy_bubble = 0x7f07034e;

        @StringRes
        public static final int paypal_money_transfer = 0x7f07034f;

        @StringRes
        public static final int paypal_money_transfer2 = 0x7f070350;

        @StringRes
        public static final int paypal_setup = 0x7f070351;

        @StringRes
        public static final int paypal_setup_complete = 0x7f070352;

        @StringRes
        public static final int pending = 0x7f070353;

        @StringRes
        public static final int pending_check_your_email_to_confirm_this_address = 0x7f070354;

        @StringRes
        public static final int pending_check_your_email_to_verify_this_naddress_then_tap_done = 0x7f070355;

        @StringRes
        public static final int pennsylvania = 0x7f070356;

        @StringRes
        public static final int personLeftASecretMsg = 0x7f070357;

        @StringRes
        public static final int personal_message = 0x7f070358;

        @StringRes
        public static final int personalize_your_photo = 0x7f070359;

        @StringRes
        public static final int phone_num_or_email = 0x7f07035a;

        @StringRes
        public static final int phone_number = 0x7f07035b;

        @StringRes
        public static final int phone_or_email = 0x7f07035c;

        @StringRes
        public static final int photo_canceled = 0x7f07035d;

        @StringRes
        public static final int pickup_cash_at_any_western_union = 0x7f07035e;

        @StringRes
        public static final int picture_taken = 0x7f07035f;

        @StringRes
        public static final int place_order = 0x7f070360;

        /**
         * Outside the main run at 0x7f070097, between place_order at 0x7f070360 and
         * play_a_game_to_set_the_score_they_ll_need_to_beat at 0x7f070361; play_again and
         * play_flying_boxy are separate keys in the main run.
         */
        @StringRes
        public static final int play = 0x7f070097;

        @StringRes
        public static final int play_a_game_to_set_the_score_they_ll_need_to_beat = 0x7f070361;

        @StringRes
        public static final int play_again = 0x7f070362;

        @StringRes
        public static final int play_flying_boxy = 0x7f070363;

        @StringRes
        public static final int play_smash_box_to_unwrap_your_surpiise = 0x7f070364;

        /**
         * please_add_a_valid_email_address is 0x7f070365, please_enter_a_valid_email 0x7f070369
         * and please_enter_a_valid_email_address 0x7f07036a; three keys whose names differ by a
         * word or a suffix.
         */
        @StringRes
        public static final int please_add_a_valid_email_address = 0x7f070365;

        @StringRes
        public static final int please_allow_location_permission_to_see_location = 0x7f070366;

        @StringRes
        public static final int please_choose_the_location_where_you_want_to_claim_your_zalrito = 0x7f070367;

        @StringRes
        public static final int please_contact_the_zalrito_sender = 0x7f070368;

        @StringRes
        public static final int please_enter_a_valid_email = 0x7f070369;

        @StringRes
        public static final int please_enter_a_valid_email_address = 0x7f07036a;

        @StringRes
        public static final int please_enter_a_valid_expiry_date = 0x7f07036b;

        @StringRes
        public static final int please_enter_first_name = 0x7f07036c;

        @StringRes
        public static final int please_enter_last_name = 0x7f07036d;

        @StringRes
        public static final int please_lower_the_score = 0x7f07036e;

        @StringRes
        public static final int please_verify_email_or_phone_num = 0x7f07036f;

        @StringRes
        public static final int plus_one_point = 0x7f070370;

        /**
         * The last entry of the low block, at 0x7f070098; the main run resumes with preview at
         * 0x7f070371, one above plus_one_point at 0x7f070370.
         */
        @StringRes
        public static final int populating_scene = 0x7f070098;

        @StringRes
        public static final int preview = 0x7f070371;

        /**
         * preview (0x7f070371), preview_of_gift (0x7f070372) and preview_of_gift_from_you
         * (0x7f070373) are three independent keys.
         */
        @StringRes
        public static final int preview_of_gift = 0x7f070372;

        @StringRes
        public static final int preview_of_gift_from_you = 0x7f070373;

        @StringRes
        public static final int primary_email = 0x7f070374;

        @StringRes
        public static final int prince_edward_island = 0x7f070375;

        @StringRes
        public static final int print_btn_text = 0x7f070376;

        @StringRes
        public static final int privacy_policy = 0x7f070377;

        @StringRes
        public static final int privatePrivacy = 0x7f070378;

        @StringRes
        public static final int profile_credit_format = 0x7f070379;

        @StringRes
        public static final int profile_liked = 0x7f07037a;

        @StringRes
        public static final int profile_nearby = 0x7f07037b;

        @StringRes
        public static final int profile_received = 0x7f07037c;

        @StringRes
        public static final int profile_recent = 0x7f07037d;

        @StringRes
        public static final int profile_sent = 0x7f07037e;

        /**
         * Seven promo_ keys with consecutive values 0x7f07037f through 0x7f070385. Being constant
         * expressions, they can be case labels in a switch over a string key, and each outcome
         * needs its own label since no two share a value.
         */
        @StringRes
        public static final int promo_all_claimed = 0x7f07037f;

        @StringRes
        public static final int promo_already_claimed = 0x7f070380;

        @StringRes
        public static final int promo_error = 0x7f070381;

        @StringRes
        public static final int promo_expired = 0x7f070382;

        @StringRes
        public static final int promo_invalid = 0x7f070383;

        @StringRes
        public static final int promo_not_started = 0x7f070384;

        @StringRes
        public static final int promo_upgrade_needed = 0x7f070385;

        @StringRes
        public static final int psst_swipe_for_filters = 0x7f070386;

        @StringRes
        public static final int puerto_rico = 0x7f070387;

        @StringRes
        public static final int pull_up_for_more_details = 0x7f070388;

        @StringRes
        public static final int quebec = 0x7f070389;

        @StringRes
        public static final int question_mark = 0x7f07038a;

        @StringRes
        public static final int race_participants = 0x7f07038b;

        @StringRes
        public static final int reaction_edit_screen_comment = 0x7f07038c;

        @StringRes
        public static final int ready = 0x7f07038d;

        @StringRes
        public static final int ready_to_try_again = 0x7f07038e;

        @StringRes
        public static final int received_on = 0x7f07038f;

        @StringRes
        public static final int recent_searches = 0x7f070390;

        @StringRes
        public static final int record_time = 0x7f070391;

        @StringRes
        public static final int recorder_settings = 0x7f070392;

        @StringRes
        public static final int redeem = 0x7f070393;

        @StringRes
        public static final int redeem_at_locations = 0x7f070394;

        @StringRes
        public static final int redeem_at_locations_or_online = 0x7f070395;

        @StringRes
        public static final int redeem_code = 0x7f070396;

        @StringRes
        public static final int redeem_online = 0x7f070397;

        @StringRes
        public static final int redemption_instruction = 0x7f070398;

        @StringRes
        public static final int redemption_instructions = 0x7f070399;

        @StringRes
        public static final int register_to_use_card = 0x7f07039a;

        @StringRes
        public static final int reminder = 0x7f07039b;

        /**
         * The reminder_email_ keys take 0x7f07039c through 0x7f0703a2; reminder at 0x7f07039b and
         * reminder_failed at 0x7f0703a3 sit on either side of them but are separate resources.
         */
        @StringRes
        public static final int reminder_email_body = 0x7f07039c;

        @StringRes
        public static final int reminder_email_bottom = 0x7f07039d;

        @StringRes
        public static final int reminder_email_p2p_body = 0x7f07039e;

        @StringRes
        public static final int reminder_email_p2p_sub = 0x7f07039f;

        @StringRes
        public static final int reminder_email_pm = 0x7f0703a0;

        @StringRes
        public static final int reminder_email_sub = 0x7f0703a1;

        @StringRes
        public static final int reminder_email_top = 0x7f0703a2;

        @StringRes
        public static final int reminder_failed = 0x7f0703a3;

        @StringRes
        public static final int remove = 0x7f0703a4;

        @StringRes
        public static final int remove_confirm_body = 0x7f0703a5;

        /**
         * The highest value of the hex run, 0x7f0703a6, which is 2131166118 in decimal.
         */
        @StringRes
        public static final int remove_zalrito_gift_failed = 0x7f0703a6;



    /**
     * String resource IDs. Resolve them with getString(int), or getString(int, Object...) for
     * entries that take arguments. The int itself is never display text. Within this group the
     * values rise by one per entry in name order. For example, upload_photo_failed is 2131166395
     * and use_one_of_to_deliver_your_zalrito is 2131166396. A new string added in between shifts
     * the later IDs, so no code may store these numbers across builds.
     */

        @StringRes
        public static final int upload_photo_failed = 2131166395;

        /**
         * 2131166396 is 0x7f0704bc in hex. This decimal run shares the 0x7f07 prefix of the hex
         * entries above and starts at 0x7f0704bb, above the hex run's highest 0x7f0703a6, so the
         * two runs use different notation but do not overlap.
         */
        @StringRes
        public static final int use_one_of_to_deliver_your_zalrito = 2131166396;

        @StringRes
        public static final int use_this_link_to_open_your_zalrito = 2131166397;

        @StringRes
        public static final int use_this_score = 2131166398;

        @StringRes
        public static final int use_your_gift_card_at_location = 2131166399;

        @StringRes
        public static final int use_your_gift_card_in_store_or_online = 2131166400;

        @StringRes
        public static final int use_your_gift_card_online = 2131166401;

        @StringRes
        public static final int use_your_photos_to_wrap_your_zalrito = 2131166402;

        @StringRes
        public static final int userHasChallengedYouToBeatTheirScore = 2131166403;

        @StringRes
        public static final int username_l = 2131166404;

        @StringRes
        public static final int utah = 2131166405;

        @StringRes
        public static final int vanilla_visa = 2131166406;

        @StringRes
        public static final int vendor_title = 2131166407;

        @StringRes
        public static final int venue_address = 2131166408;

        @StringRes
        public static final int venue_name = 2131166409;

        @StringRes
        public static final int verify_email = 2131166410;

        @StringRes
        public static final int verify_your_email = 2131166411;

        @StringRes
        public static final int vermont = 2131166412;

        @StringRes
        public static final int version = 2131166413;

        @StringRes
        public static final int via = 2131166414;

        @StringRes
        public static final int virgin_islands = 2131166415;

        @StringRes
        public static final int virginia = 2131166416;

        /**
         * Its value 2131166417 comes after virginia's 2131166416 and before
         * wait_a_second_almost_done's 2131166418, so in this run the numbers follow declaration
         * order, and this field's place in that order is not alphabetical.
         */
        @StringRes
        public static final int obbetec_requires_a_network_connection = 2131166417;

        @StringRes
        public static final int wait_a_second_almost_done = 2131166418;

        @StringRes
        public static final int want_them_to_know_about_it_right_now_send_them_a_message_and_let_them_know_in_real_time = 2131166419;

        @StringRes
        public static final int warning = 2131166420;

        @StringRes
        public static final int washington = 2131166421;

        @StringRes
        public static final int we_apos_ll_never_post_without_your_permission = 2131166422;

        @StringRes
        public static final int we_apos_ll_send_zalrito_emails_to_this_address = 2131166423;

        @StringRes
        public static final int we_are_giving_away_a_bunch_of_secret_gifts = 2131166424;

        @StringRes
        public static final int we_cant_find_what_you_are_looking_for = 2131166425;

        @StringRes
        public static final int we_cant_find_your_gift = 2131166426;

        @StringRes
        public static final int we_could_not_complete_your_request = 2131166427;

        @StringRes
        public static final int we_limit_the_number_of_gifts = 2131166428;

        @StringRes
        public static final int we_ve_sent_an_email_to = 2131166429;

        @StringRes
        public static final int we_will_notifiy_you_when_they_open_your_zalrito = 2131166430;

        @StringRes
        public static final int we_will_send_confirmation_to = 2131166431;

        @StringRes
        public static final int website_btn_text = 2131166432;

        @StringRes
        public static final int welcome_to_zalrito_set_programtically = 2131166433;

        @StringRes
        public static final int were_still_processing_the_payment_for_your_gift = 2131166434;

        @StringRes
        public static final int west_virginia = 2131166435;

        /**
         * what_is_a_zalrito (2131166436) and what_is_zalrito (2131166437) differ only by one word
         * and are separate resources.
         */
        @StringRes
        public static final int what_is_a_zalrito = 2131166436;

        @StringRes
        public static final int what_is_zalrito = 2131166437;

        @StringRes
        public static final int what_should_they_get = 2131166438;

        @StringRes
        public static final int whats_app = 2131166439;

        @StringRes
        public static final int whats_the_occasion = 2131166440;

        @StringRes
        public static final int when_picking_up_cash_you_ll_need = 2131166441;

        @StringRes
        public static final int when_youre_ready_tap_the_card = 2131166442;

        @StringRes
        public static final int who_can_join_the_race = 2131166443;

        @StringRes
        public static final int who_can_see_your_zalrito = 2131166444;

        @StringRes
        public static final int why_do_i_have_to_take_a_photo = 2131166445;

        @StringRes
        public static final int why_take_a_photo = 2131166446;

        @StringRes
        public static final int winner = 2131166447;

        @StringRes
        public static final int wisconsin = 2131166448;

        @StringRes
        public static final int wrap_your_gift = 2131166449;

        @StringRes
        public static final int wrap_your_zalrito = 2131166450;

        @StringRes
        public static final int wrapping_hint_tip_message = 2131166451;

        @StringRes
        public static final int wrapping_how_does_this_work_message = 2131166452;

        @StringRes
        public static final int wrong_person = 2131166453;

        @StringRes
        public static final int wyoming = 2131166454;

        @StringRes
        public static final int xForYatZ = 2131166455;

        @StringRes
        public static final int x_ago = 2131166456;

        @StringRes
        public static final int x_and_zalrito_friends_can_see_your_photo = 2131166457;

        @StringRes
        public static final int x_bang = 2131166458;

        /**
         * x_cant_uwrap_until_y (2131166459) and x_cant_uwrap_your_zalrito_until (2131166460) are
         * separate keys; the identifiers must be used exactly as spelled, since Java matches field
         * names character for character.
         */
        @StringRes
        public static final int x_cant_uwrap_until_y = 2131166459;

        @StringRes
        public static final int x_cant_uwrap_your_zalrito_until = 2131166460;

        @StringRes
        public static final int x_from_now = 2131166461;

        @StringRes
        public static final int x_gift_card = 2131166462;

        @StringRes
        public static final int x_won = 2131166463;

        @StringRes
        public static final int youCanClaimYourZalritoIfYouSmashMoreThanXBoxies = 2131166464;

        @StringRes
        public static final int you_already_a_free_gift_with_this_promo = 2131166465;

        @StringRes
        public static final int you_already_received_a_gift_with_this_promo = 2131166466;

        @StringRes
        public static final int you_and_your_friends_can_see_this_gift = 2131166467;

        @StringRes
        public static final int you_apos_re_about_to_send_your_friend_an_awesome_experience_at_a_great_place = 2131166468;

        @StringRes
        public static final int you_are_km_away_go_get_it = 2131166469;

        @StringRes
        public static final int you_can_ask_for_anything = 2131166470;

        @StringRes
        public static final int you_can_leave_a_zalrito_at_any_merchant_location_in_the_world = 2131166471;

        @StringRes
        public static final int you_can_send_free_gift = 2131166472;

        @StringRes
        public static final int you_cannot_open_your_zalrito = 2131166473;

        /**
         * you_cannot_open_your_zalrito (2131166473), this key (2131166474) and
         * you_cant_open_your_zalrito_until (2131166475) are three adjacent but independent
         * resources.
         */
        @StringRes
        public static final int you_cant_open_your_zalrito_from_X_until_Y = 2131166474;

        @StringRes
        public static final int you_cant_open_your_zalrito_until = 2131166475;

        @StringRes
        public static final int you_did_it = 2131166476;

        @StringRes
        public static final int you_don_t_have_any_friends_with_the_app = 2131166477;

        @StringRes
        public static final int you_don_t_pay_for_your_zalrito_until_your_friend_unlocks_it_at_the_location = 2131166478;

        @StringRes
        public static final int you_dont_need_to_be_there = 2131166479;

        @StringRes
        public static final int you_dont_pay_until_its_unlocked = 2131166480;

        @StringRes
        public static final int you_have_a_secret_message = 2131166481;

        @StringRes
        public static final int you_just_missed_it = 2131166482;

        @StringRes
        public static final int you_ll_unlock_money_and_details_about_what_your_friend_wants_you_to_spend_it_on = 2131166483;

        @StringRes
        public static final int you_made_it = 2131166484;

        @StringRes
        public static final int you_made_it_claim_your_cash = 2131166485;

        @StringRes
        public static final int you_must_score_more_than_zero = 2131166486;

        /**
         * you_must_update_to_continue (2131166487), you_need_to_update_the_latest_version
         * (2131166488) and you_need_to_update_to_the_latest_version (2131166489) differ by a word
         * or two; choose by the full name.
         */
        @StringRes
        public static final int you_must_update_to_continue = 2131166487;

        @StringRes
        public static final int you_need_to_update_the_latest_version = 2131166488;

        @StringRes
        public static final int you_need_to_update_to_the_latest_version = 2131166489;

        @StringRes
        public static final int you_only_pay_for_it_via_paypal_when_your_friend_goes_to_the_location_and_claims_it = 2131166490;

        @StringRes
        public static final int you_re_almost_there = 2131166491;

        @StringRes
        public static final int you_reached_your_spending_limit = 2131166492;

        @StringRes
        public static final int you_win_if_you_smash_more_than_X_boxies = 2131166493;

        /**
         * you_won (2131166494) and you_won_bang (2131166495) are separate keys, as are x_won
         * (2131166463) and x_bang (2131166458) earlier in the run.
         */
        @StringRes
        public static final int you_won = 2131166494;

        @StringRes
        public static final int you_won_bang = 2131166495;

        @StringRes
        public static final int your_friend_unlocks_their_surpiise_when_they_get_there = 2131166496;

        @StringRes
        public static final int your_friend_will_have_to_play = 2131166497;

        @StringRes
        public static final int your_friend_will_make_reindeer_dance = 2131166498;

        @StringRes
        public static final int your_friend_will_swipe_boxy = 2131166499;

        @StringRes
        public static final int your_friend_will_tickle_boxy = 2131166500;

        @StringRes
        public static final int your_friends_can_send_you_surpriises_at_cool_spots_in_this_city = 2131166501;

        @StringRes
        public static final int your_friends_on_zalrito = 2131166502;

        @StringRes
        public static final int your_gift_is_sent = 2131166503;

        @StringRes
        public static final int your_gift_isnt_ready_yet = 2131166504;

        @StringRes
        public static final int your_mtcn_tracking_number = 2131166505;

        @StringRes
        public static final int your_payment_information_encrypted_and_protected_by_u_radial_u = 2131166506;

        @StringRes
        public static final int your_photo_will_unlock_a_money_xfer = 2131166507;

        @StringRes
        public static final int your_photo_will_unlock_money_from_name = 2131166508;

        @StringRes
        public static final int your_score = 2131166509;

        @StringRes
        public static final int your_zalrito_cant_be_unlocked_until = 2131166510;

        @StringRes
        public static final int your_zalrito_cant_be_unwrapped_until_this_date = 2131166511;

        @StringRes
        public static final int your_zalrito_will_be_delivered_to = 2131166512;

        @StringRes
        public static final int your_zalrito_will_not_be_saved = 2131166513;

        @StringRes
        public static final int your_zalrito_will_remain_locked_until_nyou_claim_it = 2131166514;

        @StringRes
        public static final int youre_X_km_from_the_nearest_location = 2131166515;

        @StringRes
        public static final int youre_about_to_add_a_reward_from = 2131166516;

        @StringRes
        public static final int youve_already_claimed_this_gift = 2131166517;

        @StringRes
        public static final int yukon = 2131166518;

        @StringRes
        public static final int zip_postal_code = 2131166519;

        /**
         * The last string key, 2131166520, which is 0x7f070538 in hex.
         */
        @StringRes
        public static final int zip_postal_code_invalid = 2131166520;
    }



    /**
     * Keys for integer resources, not the integers themselves: the configured number comes from
     * getResources().getInteger(key). The fifteen fields take every value from 2131492864 to
     * 2131492878 exactly once.
     */
    public static final class integer {

        /**
         * Holds the key 2131492865. Code that needs the configured number must resolve it with
         * getInteger; handing this field straight to setResult, or comparing a result code against
         * it, uses 2131492865 itself.
         */
        @IntegerRes
        public static final int ClaimActivityFinishResultCode = 2131492865;

        @IntegerRes
        public static final int ClaimSecretMessageDropDownDuration = 2131492866;

        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131492867;

        @IntegerRes
        public static final int abc_config_activityShortDur = 2131492868;

        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131492869;

        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131492870;

        @IntegerRes
        public static final int bt_match_parent = 2131492871;

        @IntegerRes
        public static final int cancel_button_image_alpha = 2131492872;

        @IntegerRes
        public static final int config_tooltipAnimTime = 2131492873;

        /**
         * At 2131492864 this is the lowest integer key, although it is declared in the middle of
         * the group; every other key in the group is from 2131492865 to 2131492878.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131492864;

        @IntegerRes
        public static final int google_play_services_version = 2131492874;

        @IntegerRes
        public static final int hide_password_duration = 2131492875;

        /**
         * To enforce a minimum amount, read it with
         * getResources().getInteger(R2.integer.minGiftValue) first; comparing an amount against
         * the field directly would compare it with 2131492876.
         */
        @IntegerRes
        public static final int minGiftValue = 2131492876;

        @IntegerRes
        public static final int show_password_duration = 2131492877;

        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131492878;
    }



    /**
     * View and item IDs, as used with findViewById, setId or MenuItem.getItemId. Values are
     * written in decimal, then in hex from list_item to tutorialHeader, then in decimal again,
     * then in hex at the end; the notation changes nothing, so 2131689472 and 0x7f0f0000 are the
     * same number. findViewById returns null when the inflated layout has no view with the given
     * ID.
     */
    public static final class id {

        /**
         * ALT, CTRL, FUNCTION, META, SHIFT and SYM take consecutive values 2131689627 through
         * 2131689632. They are view IDs, not key codes or KeyEvent meta-state flags, so they must
         * not be compared with KeyEvent.getMetaState results.
         */
        @IdRes
        public static final int ALT = 2131689627;

        @IdRes
        public static final int Angled = 2131689567;

        /**
         * The nineteen IDs sharing this prefix take consecutive values 2131689517 through
         * 2131689535, in the same order as their names. As IDs they only identify something; they
         * do not load or describe a typeface.
         */
        @IdRes
        public static final int BurbankBigCondensedBlack = 2131689517;

        @IdRes
        public static final int BurbankBigCondensedBold = 2131689518;

        @IdRes
        public static final int BurbankBigCondensedLight = 2131689519;

        @IdRes
        public static final int BurbankBigCondensedMedium = 2131689520;

        @IdRes
        public static final int BurbankBigRegularBlack = 2131689521;

        @IdRes
        public static final int BurbankBigRegularBold = 2131689522;

        @IdRes
        public static final int BurbankBigRegularLight = 2131689523;

        @IdRes
        public static final int BurbankBigRegularMedium = 2131689524;

        @IdRes
        public static final int BurbankBigWideBlack = 2131689525;

        @IdRes
        public static final int BurbankBigWideBold = 2131689526;

        @IdRes
        public static final int BurbankBigWideLight = 2131689527;

        @IdRes
        public static final int BurbankBigWideMedium = 2131689528;

        @IdRes
        public static final int BurbankSmallBlack = 2131689529;

        @IdRes
        public static final int BurbankSmallBlackItalic = 2131689530;

        @IdRes
        public static final int BurbankSmallBold = 2131689531;

        @IdRes
        public static final int BurbankSmallBoldItalic = 2131689532;

        @IdRes
        public static final int BurbankSmallLightItalic = 2131689533;

        @IdRes
        public static final int BurbankSmallMedium = 2131689534;

        @IdRes
        public static final int BurbankSmallMediumItalic = 2131689535;

        @IdRes
        public static final int CTRL = 2131689628;

        @IdRes
        public static final int FUNCTION = 2131689629;

        @IdRes
        public static final int Flat = 2131689568;

        @IdRes
        public static final int GreenBorderThick = 2131689650;

        @IdRes
        public static final int GreenBorderThin = 2131689651;

        @IdRes
        public static final int META = 2131689630;

        @IdRes
        public static final int OMGSecretVideoID = 2131689877;

        @IdRes
        public static final int Round = 2131689569;

        @IdRes
        public static final int SHIFT = 2131689631;

        @IdRes
        public static final int SYM = 2131689632;

        @IdRes
        public static final int WhiteBorderThick = 2131689652;

        @IdRes
        public static final int WhiteBorderThin = 2131689653;

        @IdRes
        public static final int acceptPictureButton = 2131689741;

        @IdRes
        public static final int action0 = 2131690189;

        @IdRes
        public static final int actionButton = 2131689964;

        @IdRes
        public static final int actionButtonExpandableLayout = 2131690285;

        @IdRes
        public static final int actionDropDownLayout = 2131689987;

        @IdRes
        public static final int actionSheetContentFrame = 2131690271;

        @IdRes
        public static final int action_bar = 2131689711;

        /**
         * At 2131689472, which is 0x7f0f0000, this is the base that the hex IDs further down are
         * offsets from: for example list_item at 0x7f0f00d4 is 2131689472 + 212 = 2131689684.
         */
        @IdRes
        public static final int action_bar_activity_content = 2131689472;

        @IdRes
        public static final int action_bar_container = 2131689710;

        @IdRes
        public static final int action_bar_root = 2131689706;

        @IdRes
        public static final int action_bar_spinner = 2131689473;

        @IdRes
        public static final int action_bar_subtitle = 2131689678;

        @IdRes
        public static final int action_bar_title = 2131689677;

        @IdRes
        public static final int action_checkmark = 2131690386;

        @IdRes
        public static final int action_container = 2131690186;

        @IdRes
        public static final int action_context_bar = 2131689712;

        @IdRes
        public static final int action_divider = 2131690193;

        @IdRes
        public static final int action_image = 2131690187;

        @IdRes
        public static final int action_menu_divider = 2131689474;

        @IdRes
        public static final int action_menu_presenter = 2131689475;

        @IdRes
        public static final int action_mode_bar = 2131689708;

        @IdRes
        public static final int action_mode_bar_stub = 2131689707;

        @IdRes
        public static final int action_mode_close_button = 2131689679;

        @IdRes
        public static final int action_text = 2131690188;

        @IdRes
        public static final int actions = 2131690200;

        @IdRes
        public static final int activity_chooser_view_content = 2131689680;

        @IdRes
        public static final int activity_deep_link_loading = 2131689759;

        @IdRes
        public static final int activity_gift_history = 2131689785;

        @IdRes
        public static final int activity_obbetec_game = 2131689851;

        @IdRes
        public static final int add = 2131689559;

        @IdRes
        public static final int addButton = 2131689850;

        @IdRes
        public static final int addDrawing = 2131690171;

        @IdRes
        public static final int addEmailAddressButton = 2131689808;

        @IdRes
        public static final int addEmailEditText = 2131689807;

        @IdRes
        public static final int addEmailErrorTextView = 2131689810;

        @IdRes
        public static final int addFriendImageView = 2131690140;

        @IdRes
        public static final int addGifButton = 2131689788;

        @IdRes
        public static final int addPhotoButton = 2131689969;

        @IdRes
        public static final int addText = 2131690169;

        @IdRes
        public static final int additionalInfoTextView = 2131690151;

        @IdRes
        public static final int addressNametextView = 2131690240;

        @IdRes
        public static final int adjust_height = 2131689622;

        @IdRes
        public static final int adjust_width = 2131689623;

        @IdRes
        public static final int alertTitle = 2131689699;

        @IdRes
        public static final int all = 2131689541;

        @IdRes
        public static final int always = 2131689633;

        @IdRes
        public static final int amountTextView = 2131690061;

        @IdRes
        public static final int animateActionButton = 2131689989;

        @IdRes
        public static final int async = 2131689616;

        @IdRes
        public static final int auto = 2131689570;

        @IdRes
        public static final int automatic = 2131689670;

        @IdRes
        public static final int back = 2131689576;

        @IdRes
        public static final int background = 2131689726;

        @IdRes
        public static final int backgroundAnimation = 2131690090;

        @IdRes
        public static final int backgroundBottom = 2131690370;

        @IdRes
        public static final int backgroundColorView = 2131690282;

        @IdRes
        public static final int backgroundImageView = 2131689751;

        @IdRes
        public static final int backgroundMiddle = 2131690369;

        @IdRes
        public static final int backgroundTop = 2131690368;

        @IdRes
        public static final int balanceAmountTextView = 2131689768;

        @IdRes
        public static final int balanceTextTitle = 2131689767;

        @IdRes
        public static final int balanceTextView = 2131689861;

        @IdRes
        public static final int barCodeImageView = 2131689769;

        @IdRes
        public static final int basic = 2131689542;

        @IdRes
        public static final int beginning = 2131689620;

        @IdRes
        public static final int blocking = 2131689617;

        /**
         * Despite the name this is an ID key, 2131689476, not a drawable key; passing it to
         * setImageResource or getDrawable would not load a drawable.
         */
        @IdRes
        public static final int blurredDrawableID = 2131689476;

        @IdRes
        public static final int bodyText = 2131690180;

        @IdRes
        public static final int bottom = 2131689597;

        @IdRes
        public static final int bottomButtonsContainer = 2131690110;

        @IdRes
        public static final int bottom_separator = 2131690360;

        @IdRes
        public static final int bouncingCoinsAnimation = 2131690054;

        @IdRes
        public static final int box_count = 2131689667;

        @IdRes
        public static final int boxeyFlipAnimation = 2131690209;

        /**
         * The four card-form field IDs take 2131689864 through 2131689867 in the order card
         * number, expiration, cvv, postal code, which is not their alphabetical order; the
         * expiration sheet and its two grids follow at 2131689868 through 2131689870.
         */
        @IdRes
        public static final int bt_card_form_card_number = 2131689864;

        @IdRes
        public static final int bt_card_form_cvv = 2131689866;

        @IdRes
        public static final int bt_card_form_expiration = 2131689865;

        @IdRes
        public static final int bt_card_form_postal_code = 2131689867;

        @IdRes
        public static final int bt_expiration_date_sheet = 2131689868;

        @IdRes
        public static final int bt_expiration_month_grid_view = 2131689869;

        @IdRes
        public static final int bt_expiration_year_grid_view = 2131689870;

        @IdRes
        public static final int btnClaimNow = 2131690134;

        @IdRes
        public static final int btnCreated = 2131690217;

        @IdRes
        public static final int btnRecieved = 2131690216;

        @IdRes
        public static final int bubbleChatTextId = 2131690116;

        @IdRes
        public static final int bubbleLayout = 2131690115;

        @IdRes
        public static final int bubbleView = 2131690104;

        @IdRes
        public static final int bubbleViewTextView = 2131690105;

        @IdRes
        public static final int bulletTextView1 = 2131690060;

        @IdRes
        public static final int button = 2131689668;

        @IdRes
        public static final int buttonOne = 2131689732;

        @IdRes
        public static final int buttonPanel = 2131689686;

        @IdRes
        public static final int buttonThree = 2131689734;

        @IdRes
        public static final int buttonTwo = 2131689733;

        @IdRes
        public static final int calligraphy_tag_id = 2131689477;

        @IdRes
        public static final int camera = 2131690130;

        @IdRes
        public static final int cameraActionToolbar = 2131689738;

        @IdRes
        public static final int cameraActivityLayout = 2131689736;

        /**
         * Several distinct cancel IDs exist: cancel 2131689735, cancelButton 2131689749,
         * cancelText 2131689873, cancel_button 2131689889, cancelIngameBanner 2131690135 and
         * cancel_action 2131690190. Each matches only a view declared with that exact ID, so
         * findViewById with the wrong one returns null.
         */
        @IdRes
        public static final int cancel = 2131689735;

        @IdRes
        public static final int cancelButton = 2131689749;

        @IdRes
        public static final int cancelIngameBanner = 2131690135;

        @IdRes
        public static final int cancelText = 2131689873;

        @IdRes
        public static final int cancel_action = 2131690190;

        @IdRes
        public static final int cancel_button = 2131689889;

        @IdRes
        public static final int cantFindYourZalritoButton = 2131690208;

        @IdRes
        public static final int capture = 2131689571;

        @IdRes
        public static final int capturePicture = 2131689740;

        @IdRes
        public static final int cardAmount = 2131690298;

        @IdRes
        public static final int cardContainer = 2131690297;

        @IdRes
        public static final int cardDetailsButton = 2131690139;

        @IdRes
        public static final int cardIdTextView = 2131689771;

        @IdRes
        public static final int cardImageView = 2131690109;

        @IdRes
        public static final int cardImageViewId = 2131689766;

        @IdRes
        public static final int cardInfoHistoryList = 2131689782;

        @IdRes
        public static final int cardNumTextView = 2131689770;

        @IdRes
        public static final int cardPINTextView = 2131689772;

        @IdRes
        public static final int cardPreviewView = 2131690107;

        /**
         * cardView (2131690302) and card_view (2131690120, just below) are separate IDs; a layout
         * that declares one will not be found by a lookup using the other.
         */
        @IdRes
        public static final int cardView = 2131690302;

        @IdRes
        public static final int card_view = 2131690120;

        @IdRes
        public static final int center = 2131689598;

        @IdRes
        public static final int center_horizontal = 2131689599;

        @IdRes
        public static final int center_vertical = 2131689600;

        @IdRes
        public static final int chains = 2131689543;

        @IdRes
        public static final int challengeDescription = 2131690156;

        @IdRes
        public static final int challengeTitle = 2131690155;

        /**
         * The last ID of the first decimal run; the hex run that follows is not in value order
         * either, so neighbouring names do not imply neighbouring values.
         */
        @IdRes
        public static final int challenge_mode_prompt = 2131689874;




        /**
         * The hex run of IDs starts here. 0x7f0f00d4 is 2131689684 in decimal; to compare any
         * entry in this run with the decimal IDs, add its last four hex digits to 2131689472.
         */
        @IdRes
        public static final int list_item = 0x7f0f00d4;

        @IdRes
        public static final int lives_left_number = 0x7f0f0315;

        @IdRes
        public static final int lives_left_text = 0x7f0f0314;

        @IdRes
        public static final int loadingLayout = 0x7f0f0138;

        @IdRes
        public static final int loadingMessage = 0x7f0f031c;

        @IdRes
        public static final int loadingResetLayout = 0x7f0f0265;

        @IdRes
        public static final int loadingSpinner = 0x7f0f0140;

        @IdRes
        public static final int loadingSpinnerEditTitle = 0x7f0f020a;

        @IdRes
        public static final int loadingView = 0x7f0f017d;

        @IdRes
        public static final int loadinganimationView = 0x7f0f031b;

        @IdRes
        public static final int locationDistance = 0x7f0f02c2;

        @IdRes
        public static final int locationListLayout = 0x7f0f0174;

        @IdRes
        public static final int locationListTitle = 0x7f0f0175;

        @IdRes
        public static final int locationListView = 0x7f0f0176;

        @IdRes
        public static final int location_cell_subtitle = 0x7f0f02c1;

        @IdRes
        public static final int location_cell_title = 0x7f0f02c0;

        /**
         * location_list_title (0x7f0f0153) and locationListTitle (0x7f0f0175) are unrelated IDs,
         * as are location_list_view (0x7f0f0156) and locationListView (0x7f0f0176); the casing of
         * the name is part of the key.
         */
        @IdRes
        public static final int location_list_title = 0x7f0f0153;

        @IdRes
        public static final int location_list_view = 0x7f0f0156;

        @IdRes
        public static final int lowerScoreTextView = 0x7f0f0103;

        @IdRes
        public static final int lowest = 0x7f0f0077;

        @IdRes
        public static final int mainStrokeButton = 0x7f0f02b4;

        @IdRes
        public static final int mainViewGroup = 0x7f0f0125;

        @IdRes
        public static final int mainviewid = 0x7f0f0269;

        @IdRes
        public static final int mapAction = 0x7f0f0394;

        @IdRes
        public static final int mapContainer = 0x7f0f016f;

        @IdRes
        public static final int masked = 0x7f0f038f;

        @IdRes
        public static final int max1080p = 0x7f0f0078;

        @IdRes
        public static final int max2160p = 0x7f0f0079;

        @IdRes
        public static final int max480p = 0x7f0f007a;

        @IdRes
        public static final int max720p = 0x7f0f007b;

        @IdRes
        public static final int maxQvga = 0x7f0f007c;

        @IdRes
        public static final int media_actions = 0x7f0f02d0;

        @IdRes
        public static final int merchantTextView = 0x7f0f033f;

        /**
         * This ID shares its name with R2.string.message, but the value 0x7f0f02c9 is not the
         * string key 0x7f0702df; the nested class in the reference decides which one is meant.
         */
        @IdRes
        public static final int message = 0x7f0f02c9;

        @IdRes
        public static final int messenger_send_button = 0x7f0f02c3;

        @IdRes
        public static final int microText = 0x7f0f0389;

        @IdRes
        public static final int middle = 0x7f0f0095;

        @IdRes
        public static final int minView = 0x7f0f01c6;

        @IdRes
        public static final int mini = 0x7f0f008f;

        @IdRes
        public static final int mirror = 0x7f0f00b7;

        @IdRes
        public static final int missingEmailDoneButton = 0x7f0f0148;

        @IdRes
        public static final int moreOption = 0x7f0f02a0;

        @IdRes
        public static final int moreOptionButton = 0x7f0f01be;

        @IdRes
        public static final int mtcnTrackingNumber = 0x7f0f025f;

        @IdRes
        public static final int multiply = 0x7f0f0058;

        @IdRes
        public static final int name = 0x7f0f01c0;

        @IdRes
        public static final int nameTextView = 0x7f0f029e;

        @IdRes
        public static final int nameView = 0x7f0f0329;

        @IdRes
        public static final int navigation_header_container = 0x7f0f01df;

        @IdRes
        public static final int never = 0x7f0f00a4;

        @IdRes
        public static final int never_display = 0x7f0f00c8;

        @IdRes
        public static final int newsRefreshLayout = 0x7f0f0157;

        @IdRes
        public static final int noImagesContent = 0x7f0f013f;

        @IdRes
        public static final int noLocationsFound = 0x7f0f0155;

        @IdRes
        public static final int noNewsTextView = 0x7f0f0159;

        @IdRes
        public static final int none = 0x7f0f0048;

        @IdRes
        public static final int normal = 0x7f0f004a;

        @IdRes
        public static final int noteDetailContainer = 0x7f0f030c;

        @IdRes
        public static final int noteView = 0x7f0f0121;

        @IdRes
        public static final int noteViewContainer = 0x7f0f0120;

        @IdRes
        public static final int notification_background = 0x7f0f02d7;

        @IdRes
        public static final int notification_main_column = 0x7f0f02d3;

        @IdRes
        public static final int notification_main_column_container = 0x7f0f02d2;

        /**
         * off (0x7f0f006a) and on (0x7f0f006b) are view IDs; neither is zero or one, so they must
         * not be used as boolean flags or state values.
         */
        @IdRes
        public static final int off = 0x7f0f006a;

        @IdRes
        public static final int ok_Btn = 0x7f0f0386;

        @IdRes
        public static final int oldRevealView = 0x7f0f0303;

        @IdRes
        public static final int on = 0x7f0f006b;

        @IdRes
        public static final int openButton = 0x7f0f01d7;

        @IdRes
        public static final int open_graph = 0x7f0f00c0;

        @IdRes
        public static final int overLayImage = 0x7f0f0168;

        @IdRes
        public static final int overlayHelpButton = 0x7f0f02bd;

        @IdRes
        public static final int packed = 0x7f0f0043;

        @IdRes
        public static final int page = 0x7f0f00c1;

        @IdRes
        public static final int pageIndicatorView = 0x7f0f011e;

        @IdRes
        public static final int parallax = 0x7f0f0087;

        @IdRes
        public static final int parent = 0x7f0f0040;

        @IdRes
        public static final int parentPanel = 0x7f0f00d8;

        @IdRes
        public static final int parent_matrix = 0x7f0f000e;

        @IdRes
        public static final int participantImages = 0x7f0f0387;

        @IdRes
        public static final int participantsView = 0x7f0f032c;

        @IdRes
        public static final int paymentProcessorLogo = 0x7f0f0249;

        @IdRes
        public static final int paypalCoinsContainer = 0x7f0f0247;

        @IdRes
        public static final int paypalText1 = 0x7f0f024e;

        @IdRes
        public static final int paypalText2 = 0x7f0f024f;

        @IdRes
        public static final int photo = 0x7f0f013b;

        /**
         * The seven physics_ keys take consecutive values 0x7f0f000f through 0x7f0f0015. Names
         * ending in tag suggest use as keys for View.setTag(int, Object), which accepts only keys
         * whose top byte is at least 2; these begin with 0x7f.
         */
        @IdRes
        public static final int physics_corner_anchor_id = 0x7f0f000f;

        @IdRes
        public static final int physics_layout_body_bottom = 0x7f0f0010;

        @IdRes
        public static final int physics_layout_body_left = 0x7f0f0011;

        @IdRes
        public static final int physics_layout_body_right = 0x7f0f0012;

        @IdRes
        public static final int physics_layout_body_tag = 0x7f0f0013;

        @IdRes
        public static final int physics_layout_bound_top = 0x7f0f0014;

        @IdRes
        public static final int physics_layout_config_tag = 0x7f0f0015;

        @IdRes
        public static final int picture = 0x7f0f0074;

        @IdRes
        public static final int pin = 0x7f0f0088;

        @IdRes
        public static final int playButton = 0x7f0f0161;

        @IdRes
        public static final int popup_login_id = 0x7f0f0016;

        @IdRes
        public static final int previewToolbar = 0x7f0f0112;

        @IdRes
        public static final int printBtn = 0x7f0f0133;

        @IdRes
        public static final int printBtnImageView = 0x7f0f0134;

        @IdRes
        public static final int printBtnTextView = 0x7f0f0135;

        @IdRes
        public static final int privacyImageView = 0x7f0f0257;

        @IdRes
        public static final int privacyItemCheckbox = 0x7f0f0341;

        @IdRes
        public static final int privacyItemDescription = 0x7f0f0344;

        @IdRes
        public static final int privacyItemImage = 0x7f0f0342;

        @IdRes
        public static final int privacyItemTitle = 0x7f0f0343;

        @IdRes
        public static final int privacyLayout = 0x7f0f0256;

        @IdRes
        public static final int privacyTextView = 0x7f0f0258;

        @IdRes
        public static final int proceedButton = 0x7f0f0162;

        @IdRes
        public static final int profileAvatar = 0x7f0f02e5;

        @IdRes
        public static final int profileDisplayImage = 0x7f0f01f7;

        @IdRes
        public static final int profileImage = 0x7f0f0119;

        @IdRes
        public static final int profileImageView = 0x7f0f01f8;

        @IdRes
        public static final int profileImagesLayout = 0x7f0f01ff;

        @IdRes
        public static final int profilePrivacyIcon = 0x7f0f02fa;

        @IdRes
        public static final int profileTableHeader = 0x7f0f02e2;

        @IdRes
        public static final int profileWebImage = 0x7f0f014a;

        /**
         * profileWebImage (0x7f0f014a), profileWebImage1 (0x7f0f0248), profileWebImage2
         * (0x7f0f024a) and the snake_case user_one and user_two entries at the end of this class
         * (0x7f0f03a8 and 0x7f0f03a9) are five different IDs.
         */
        @IdRes
        public static final int profileWebImage1 = 0x7f0f0248;

        @IdRes
        public static final int profileWebImage2 = 0x7f0f024a;

        @IdRes
        public static final int profileWebImageView = 0x7f0f029d;

        @IdRes
        public static final int profile_linearLayout = 0x7f0f02e4;

        @IdRes
        public static final int profilepic = 0x7f0f0017;

        @IdRes
        public static final int progressBar = 0x7f0f010b;

        @IdRes
        public static final int progressBar1 = 0x7f0f02bf;

        @IdRes
        public static final int progress_bar = 0x7f0f019f;

        @IdRes
        public static final int progress_circular = 0x7f0f0018;

        @IdRes
        public static final int progress_horizontal = 0x7f0f0019;

        @IdRes
        public static final int progressbarid = 0x7f0f0285;

        @IdRes
        public static final int promptTextView = 0x7f0f0349;

        @IdRes
        public static final int radio = 0x7f0f00e8;

        @IdRes
        public static final int rbcLaterButton = 0x7f0f0252;

        @IdRes
        public static final int reaction_bubbleView = 0x7f0f0101;

        @IdRes
        public static final int reaction_doneBtn = 0x7f0f0137;

        @IdRes
        public static final int reaction_profileImg = 0x7f0f0100;

        @IdRes
        public static final int readyContainer = 0x7f0f01cb;

        @IdRes
        public static final int readyTextView = 0x7f0f01cc;

        @IdRes
        public static final int realTitleContainer = 0x7f0f0207;

        @IdRes
        public static final int realTitleTextView = 0x7f0f0208;

        @IdRes
        public static final int receivedDateTextView = 0x7f0f0299;

        @IdRes
        public static final int recipImage = 0x7f0f02f4;

        @IdRes
        public static final int recordButton = 0x7f0f0160;

        @IdRes
        public static final int recordTime = 0x7f0f015f;

        @IdRes
        public static final int recordTitle = 0x7f0f015e;

        @IdRes
        public static final int rectangle = 0x7f0f00ae;

        @IdRes
        public static final int recyclerView = 0x7f0f0145;

        @IdRes
        public static final int recyclerViewTitle = 0x7f0f0201;

        @IdRes
        public static final int redeem_online_button = 0x7f0f0154;

        @IdRes
        public static final int refreshConvo = 0x7f0f016c;

        @IdRes
        public static final int relativeLayout2 = 0x7f0f014d;

        @IdRes
        public static final int remainingBalanceTextView = 0x7f0f029a;

        @IdRes
        public static final int renameConversation = 0x7f0f0398;

        @IdRes
        public static final int repeat = 0x7f0f00b8;

        @IdRes
        public static final int report = 0x7f0f0397;

        @IdRes
        public static final int resendText = 0x7f0f0266;

        @IdRes
        public static final int resentTextDescription = 0x7f0f0267;

        @IdRes
        public static final int revealBackgroundImageView = 0x7f0f0301;

        @IdRes
        public static final int revealButton = 0x7f0f0333;

        @IdRes
        public static final int revealGiftButton = 0x7f0f0206;

        @IdRes
        public static final int revealLinearlayout = 0x7f0f0274;

        @IdRes
        public static final int revealScrollView = 0x7f0f0302;

        @IdRes
        public static final int revealTitleBannerContainer = 0x7f0f034b;

        @IdRes
        public static final int right = 0x7f0f0084;

        @IdRes
        public static final int right_icon = 0x7f0f02da;

        @IdRes
        public static final int right_side = 0x7f0f02d4;

        @IdRes
        public static final int satellite = 0x7f0f0099;

        /**
         * save_image_matrix, save_non_transition_alpha and save_scale_type take 0x7f0f001a through
         * 0x7f0f001c, among the lowest IDs in the hex run.
         */
        @IdRes
        public static final int save_image_matrix = 0x7f0f001a;

        @IdRes
        public static final int save_non_transition_alpha = 0x7f0f001b;

        @IdRes
        public static final int save_scale_type = 0x7f0f001c;

        @IdRes
        public static final int scale = 0x7f0f00a8;

        @IdRes
        public static final int scoreReachedConfettiAnimatedImageView = 0x7f0f0295;

        @IdRes
        public static final int scoreText = 0x7f0f02a6;

        @IdRes
        public static final int score_layout = 0x7f0f0311;

        @IdRes
        public static final int score_number = 0x7f0f0313;

        @IdRes
        public static final int score_text = 0x7f0f0312;

        @IdRes
        public static final int screen = 0x7f0f0059;

        @IdRes
        public static final int scroll = 0x7f0f0055;

        @IdRes
        public static final int scrollIndicatorDown = 0x7f0f00de;

        @IdRes
        public static final int scrollIndicatorUp = 0x7f0f00da;

        @IdRes
        public static final int scrollView = 0x7f0f00db;

        @IdRes
        public static final int scrollable = 0x7f0f00bf;

        @IdRes
        public static final int searchBox = 0x7f0f0143;

        @IdRes
        public static final int searchTermTextView = 0x7f0f02a1;

        @IdRes
        public static final int searchThisAreaButton = 0x7f0f0170;

        @IdRes
        public static final int searchView = 0x7f0f013d;

        @IdRes
        public static final int search_badge = 0x7f0f00f3;

        @IdRes
        public static final int search_bar = 0x7f0f00f2;

        @IdRes
        public static final int search_button = 0x7f0f00f4;

        @IdRes
        public static final int search_close_btn = 0x7f0f00f9;

        @IdRes
        public static final int search_edit_frame = 0x7f0f00f5;

        @IdRes
        public static final int search_fragment_container = 0x7f0f0144;

        @IdRes
        public static final int search_go_btn = 0x7f0f00fb;

        @IdRes
        public static final int search_mag_icon = 0x7f0f00f6;

        @IdRes
        public static final int search_plate = 0x7f0f00f7;

        @IdRes
        public static final int search_src_text = 0x7f0f00f8;

        @IdRes
        public static final int search_voice_btn = 0x7f0f00fc;

        @IdRes
        public static final int secImg = 0x7f0f02c8;

        @IdRes
        public static final int secImgHolder = 0x7f0f02c7;

        @IdRes
        public static final int secondaryActionButton = 0x7f0f0228;

        /**
         * Declared between secondaryActionButton and secondsView, out of alphabetical order; its
         * value 0x7f0f022f is unaffected, since field order in a class body has no effect on
         * lookups.
         */
        @IdRes
        public static final int textBlock2 = 0x7f0f022f;

        @IdRes
        public static final int secondsView = 0x7f0f01c7;

        @IdRes
        public static final int secretBubbleView = 0x7f0f019b;

        @IdRes
        public static final int secretChatCellProfileImg = 0x7f0f019a;

        @IdRes
        public static final int secretMessageContainer = 0x7f0f030e;

        @IdRes
        public static final int secretMessageOpenBoxTextView = 0x7f0f0196;

        @IdRes
        public static final int secretProfileImageView = 0x7f0f030f;

        @IdRes
        public static final int select_dialog_listview = 0x7f0f00fd;

        @IdRes
        public static final int selectedFriendHorizontal = 0x7f0f0336;

        @IdRes
        public static final int selectedLocationDirectionsImage = 0x7f0f0173;

        @IdRes
        public static final int selectedLocationTextView = 0x7f0f0172;

        @IdRes
        public static final int selectedLocationView = 0x7f0f0171;

        @IdRes
        public static final int selectedOverlay = 0x7f0f028a;

        @IdRes
        public static final int selfieBackButton = 0x7f0f02b6;

        @IdRes
        public static final int selfieBubbleText = 0x7f0f0102;

        @IdRes
        public static final int selfieImage = 0x7f0f0255;

        @IdRes
        public static final int selfiePreviewImage = 0x7f0f016b;

        @IdRes
        public static final int selfieShareToolbar = 0x7f0f0259;

        @IdRes
        public static final int selfieStrokeWidthSelectionView = 0x7f0f02bc;

        @IdRes
        public static final int selfieToolbar = 0x7f0f016a;

        @IdRes
        public static final int selfieWrapperView = 0x7f0f0169;

        @IdRes
        public static final int sendButtonText = 0x7f0f0187;

        @IdRes
        public static final int sendInviteButton = 0x7f0f0338;

        @IdRes
        public static final int sendInviteLoadingLayout = 0x7f0f0337;

        @IdRes
        public static final int sendToFreindBtn = 0x7f0f027c;

        @IdRes
        public static final int senderDetails = 0x7f0f02dc;

        @IdRes
        public static final int sheetCancelButton = 0x7f0f0323;

        @IdRes
        public static final int sheetOptionListView = 0x7f0f0322;

        @IdRes
        public static final int sheetOptions = 0x7f0f0320;

        @IdRes
        public static final int sheetTitleTextView = 0x7f0f0321;

        @IdRes
        public static final int shortcut = 0x7f0f00e7;

        @IdRes
        public static final int showCustom = 0x7f0f004e;

        @IdRes
        public static final int showHome = 0x7f0f004f;

        @IdRes
        public static final int showLocationsButton = 0x7f0f0260;

        @IdRes
        public static final int showTitle = 0x7f0f0050;

        @IdRes
        public static final int signInButton = 0x7f0f0253;

        @IdRes
        public static final int slide = 0x7f0f00a9;

        @IdRes
        public static final int small = 0x7f0f00ca;

        @IdRes
        public static final int smallLabel = 0x7f0f01d8;

        @IdRes
        public static final int snackbar_action = 0x7f0f01de;

        @IdRes
        public static final int snackbar_text = 0x7f0f01dd;

        @IdRes
        public static final int snap = 0x7f0f0056;

        @IdRes
        public static final int snippet = 0x7f0f0287;

        @IdRes
        public static final int socialMediaCheckMark = 0x7f0f0190;

        @IdRes
        public static final int socialMediaImage = 0x7f0f018f;

        @IdRes
        public static final int spacer = 0x7f0f00d7;

        @IdRes
        public static final int split_action_bar = 0x7f0f001d;

        @IdRes
        public static final int spread = 0x7f0f0041;

        @IdRes
        public static final int spread_inside = 0x7f0f0044;

        @IdRes
        public static final int src_atop = 0x7f0f005a;

        @IdRes
        public static final int src_in = 0x7f0f005b;

        @IdRes
        public static final int src_over = 0x7f0f005c;

        @IdRes
        public static final int standard = 0x7f0f00ba;

        @IdRes
        public static final int start = 0x7f0f0085;

        @IdRes
        public static final int statik = 0x7f0f00b1;

        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0f02cf;

        @IdRes
        public static final int strut = 0x7f0f020e;

        @IdRes
        public static final int suactivityindicator = 0x7f0f031a;

        @IdRes
        public static final int submenuarrow = 0x7f0f00e9;

        @IdRes
        public static final int submit_area = 0x7f0f00fa;

        @IdRes
        public static final int summary = 0x7f0f02de;

        @IdRes
        public static final int surfaceHolder = 0x7f0f026c;

        @IdRes
        public static final int surface_view = 0x7f0f031e;

        @IdRes
        public static final int surface_view_root = 0x7f0f031d;

        /**
         * The zalrito-prefixed IDs are declared here, between surface_view_root and swap, rather
         * than at the end of the alphabet; as with textBlock2 this placement changes nothing.
         */
        @IdRes
        public static final int zalritoBackgroundImage = 0x7f0f033b;

        @IdRes
        public static final int zalritoBubbleImage = 0x7f0f0277;

        @IdRes
        public static final int zalritoChatCell1 = 0x7f0f0325;

        @IdRes
        public static final int zalritoChatCellProfileImg = 0x7f0f0328;

        @IdRes
        public static final int zalritoFriendList = 0x7f0f0146;

        @IdRes
        public static final int zalritoItemTitleView = 0x7f0f034c;

        @IdRes
        public static final int zalritoItemsView = 0x7f0f0304;

        @IdRes
        public static final int zalritoModeLetsGoButton = 0x7f0f0306;

        @IdRes
        public static final int zalritoModeOverLay = 0x7f0f0305;

        @IdRes
        public static final int zalritoModeProfileTrophy = 0x7f0f01f9;

        @IdRes
        public static final int zalritoTag = 0x7f0f001e;

        @IdRes
        public static final int zalritoTitleTextView = 0x7f0f033c;

        @IdRes
        public static final int zalritoVideoContainer = 0x7f0f0177;

        @IdRes
        public static final int zalritoVideoView = 0x7f0f0178;

        @IdRes
        public static final int zalritoView = 0x7f0f027a;

        @IdRes
        public static final int zalrito_detail_map_fragment = 0x7f0f0244;

        @IdRes
        public static final int swap = 0x7f0f00aa;

        @IdRes
        public static final int swapCamera = 0x7f0f010e;

        @IdRes
        public static final int tabButtons = 0x7f0f02e7;

        @IdRes
        public static final int tabMode = 0x7f0f004b;

        @IdRes
        public static final int tag_transition_group = 0x7f0f001f;

        @IdRes
        public static final int take_picture = 0x7f0f0294;

        @IdRes
        public static final int tapToOpenSecretMessage = 0x7f0f0194;

        @IdRes
        public static final int terrain = 0x7f0f009a;

        @IdRes
        public static final int text = 0x7f0f0020;

        @IdRes
        public static final int text2 = 0x7f0f0021;

        @IdRes
        public static final int textSpacerNoButtons = 0x7f0f00dd;

        @IdRes
        public static final int textSpacerNoTitle = 0x7f0f00dc;

        @IdRes
        public static final int textView = 0x7f0f025e;

        @IdRes
        public static final int text_input_password_toggle = 0x7f0f01e4;

        @IdRes
        public static final int textinput_counter = 0x7f0f0022;

        @IdRes
        public static final int textinput_error = 0x7f0f0023;

        @IdRes
        public static final int texture_view = 0x7f0f034a;

        @IdRes
        public static final int thankYouDoneButton = 0x7f0f025a;

        @IdRes
        public static final int thinWorm = 0x7f0f00ab;

        @IdRes
        public static final int thumbNailImageView = 0x7f0f0346;

        @IdRes
        public static final int thumbnailContainer = 0x7f0f015b;

        @IdRes
        public static final int thumbnails = 0x7f0f02df;

        @IdRes
        public static final int time = 0x7f0f01c2;

        @IdRes
        public static final int timeLayout = 0x7f0f02f9;

        @IdRes
        public static final int timestampView = 0x7f0f0327;

        @IdRes
        public static final int tipDescID = 0x7f0f0272;

        @IdRes
        public static final int tipTitleID = 0x7f0f0271;

        /**
         * title is 0x7f0f0024, which is 2131689508 in decimal; it is a view ID, not a string key,
         * so setTitle(R2.id.title) would not set the expected text.
         */
        @IdRes
        public static final int title = 0x7f0f0024;

        @IdRes
        public static final int titleContainer = 0x7f0f0331;

        @IdRes
        public static final int titleDividerNoCustom = 0x7f0f00e4;

        @IdRes
        public static final int titleEditLoadingSpinner = 0x7f0f0332;

        @IdRes
        public static final int titleText = 0x7f0f02a5;

        @IdRes
        public static final int titleTextView = 0x7f0f023e;

        @IdRes
        public static final int title_template = 0x7f0f00e2;

        @IdRes
        public static final int toNameTextView = 0x7f0f028e;

        @IdRes
        public static final int toPanel = 0x7f0f02f3;

        @IdRes
        public static final int toProfileImage = 0x7f0f028d;

        /**
         * toTag (0x7f0f0025) and zalritoTag (0x7f0f001e) are suited to View.setTag(int, Object),
         * where each key stores its own value on the view alongside any untagged setTag(Object)
         * value.
         */
        @IdRes
        public static final int toTag = 0x7f0f0025;

        @IdRes
        public static final int toTextView = 0x7f0f02f2;

        @IdRes
        public static final int toTitleTextView = 0x7f0f028b;

        @IdRes
        public static final int toastTextView = 0x7f0f034d;

        @IdRes
        public static final int toggleActionButton = 0x7f0f032e;

        @IdRes
        public static final int toolbar = 0x7f0f0166;

        @IdRes
        public static final int toolbarBackgroundView = 0x7f0f032f;

        @IdRes
        public static final int toolbarButtonLayout = 0x7f0f02b7;

        @IdRes
        public static final int toolbarContent = 0x7f0f02b5;

        @IdRes
        public static final int top = 0x7f0f0086;

        @IdRes
        public static final int topLayout = 0x7f0f01f6;

        @IdRes
        public static final int topLevelText = 0x7f0f01c3;

        @IdRes
        public static final int topPanel = 0x7f0f00e1;

        @IdRes
        public static final int topSpacer = 0x7f0f0326;

        @IdRes
        public static final int torch = 0x7f0f006c;

        @IdRes
        public static final int touch_outside = 0x7f0f01db;

        @IdRes
        public static final int transactionTextView = 0x7f0f0184;

        @IdRes
        public static final int transferLayout = 0x7f0f025c;

        /**
         * The five transition_ IDs take consecutive values 0x7f0f0026 through 0x7f0f002a.
         */
        @IdRes
        public static final int transition_current_scene = 0x7f0f0026;

        @IdRes
        public static final int transition_layout_save = 0x7f0f0027;

        @IdRes
        public static final int transition_position = 0x7f0f0028;

        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7f0f0029;

        @IdRes
        public static final int transition_transform = 0x7f0f002a;

        @IdRes
        public static final int trophy = 0x7f0f028c;

        @IdRes
        public static final int trophyImageView = 0x7f0f0388;

        @IdRes
        public static final int tutorialBackground = 0x7f0f02a9;

        @IdRes
        public static final int tutorialChallenge = 0x7f0f02a4;

        @IdRes
        public static final int tutorialDescription = 0x7f0f02af;

        /**
         * The last ID of the hex run; decimal notation resumes with the next field.
         */
        @IdRes
        public static final int tutorialHeader = 0x7f0f02ad;



        /**
         * Decimal again: 2131690160 is 0x7f0f02b0, in the same space as the hex IDs above.
         */
        @IdRes
        public static final int tutorialImage = 2131690160;
        @IdRes
        public static final int tutorialLayout = 2131690093;
        @IdRes
        public static final int tutorialProfile = 2131690158;
        @IdRes
        public static final int tutorialView = 2131689854;
        /**
         * The tw__ IDs, whose double underscore is part of each name, fall between 2131690318 and
         * 2131690365, a range also used by other IDs such as video_view at 2131690347 and
         * bottom_separator at 2131690360, so the prefix does not mark a separate block of values.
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
        /**
         * width is a view ID, 2131689676, not a size; passing it where a pixel or dimension value
         * is expected produces a meaningless size.
         */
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
        /**
         * wrap_content here is the ID 2131689566, not ViewGroup.LayoutParams.WRAP_CONTENT, which
         * is -2; using this field in LayoutParams would request a huge width or height instead of
         * a wrapping one.
         */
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

        // Names the binding annotations of this package use that the pieces did not hold.
        @IdRes
        public static final int add_to_money_section_text_view = 0x7f0f0399;

        /**
         * This trailing hex block rises by one from add_to_money_section_text_view at 0x7f0f0399
         * to user_two_profile_web_image at 0x7f0f03a9, seventeen values for seventeen fields.
         * amount_text_view is 0x7f0f039a, which is 2131690394, not the camelCase amountTextView at
         * 2131690061.
         */
        @IdRes
        public static final int amount_text_view = 0x7f0f039a;

        @IdRes
        public static final int close_x_button = 0x7f0f039b;

        @IdRes
        public static final int coin_animation = 0x7f0f039c;

        @IdRes
        public static final int deposit_interac_button = 0x7f0f039d;

        @IdRes
        public static final int deposit_layout = 0x7f0f039e;

        @IdRes
        public static final int done_button = 0x7f0f039f;

        @IdRes
        public static final int gift_card_image_view = 0x7f0f03a0;

        @IdRes
        public static final int lets_withdraw_text = 0x7f0f03a1;

        /**
         * payment_processor_logo (0x7f0f03a2) and paymentProcessorLogo (0x7f0f0249) are different
         * IDs; binding code finds a view only under the exact ID its layout declares.
         */
        @IdRes
        public static final int payment_processor_logo = 0x7f0f03a2;

        @IdRes
        public static final int paypal_transfer_add_money_to_your_account = 0x7f0f03a3;

        @IdRes
        public static final int paypal_transfer_coins_container = 0x7f0f03a4;

        /**
         * scroll_view (0x7f0f03a5) is distinct from scrollView (0x7f0f00db); the two are not
         * aliases.
         */
        @IdRes
        public static final int scroll_view = 0x7f0f03a5;

        @IdRes
        public static final int secondary_later_button = 0x7f0f03a6;

        /**
         * sign_in_button (0x7f0f03a7) and signInButton (0x7f0f0253) are separate IDs.
         */
        @IdRes
        public static final int sign_in_button = 0x7f0f03a7;

        @IdRes
        public static final int user_one_profile_web_image = 0x7f0f03a8;

        /**
         * The last ID of this class, 0x7f0f03a9, which is 2131690409 in decimal.
         */
        @IdRes
        public static final int user_two_profile_web_image = 0x7f0f03a9;
    }


    /**
     * Drawable keys for setImageResource, setBackgroundResource or ContextCompat.getDrawable.
     * Values start at 2130837504, which is 0x7f020000, and continue across the changes between
     * decimal and hex notation further down.
     */
    public static final class drawable {
        /**
         * The lowest drawable key, 2130837504, written in decimal; it equals 0x7f020000.
         */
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
         * The three avd_hide_password_ and three avd_show_password_ numbered keys take 2130838129
         * through 2130838134, above the last main key you_tube_icon at 2130838126, while the
         * unnumbered avd_hide_password and avd_show_password sit in the main run at 2130837604 and
         * 2130837605.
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
        /**
         * The last decimal entry before the hex block, 2130837690; the next field, at 0x7f0200bb,
         * is 2130837691, so the values continue without a gap.
         */
        @DrawableRes
        public static final int com_facebook_button_like_icon_selected = 2130837690;


    /**
     * Still a member of R2.drawable: the class body opened above has not closed, whatever the
     * indentation suggests, so code refers to this field as R2.drawable followed by its name.
     */
    @DrawableRes public static final int com_facebook_button_login_background=0x7f0200bb;
    @DrawableRes public static final int com_facebook_button_login_logo=0x7f0200bc;
    @DrawableRes public static final int com_facebook_button_login_silver_background=0x7f0200bd;
    @DrawableRes public static final int com_facebook_button_send_background=0x7f0200be;
    @DrawableRes public static final int com_facebook_button_send_icon_blue=0x7f0200bf;
    @DrawableRes public static final int com_facebook_button_send_icon_white=0x7f0200c0;
    @DrawableRes public static final int com_facebook_close=0x7f0200c1;
    @DrawableRes public static final int com_facebook_favicon_blue=0x7f0200c2;
    @DrawableRes public static final int com_facebook_profile_picture_blank_portrait=0x7f0200c3;
    @DrawableRes public static final int com_facebook_profile_picture_blank_square=0x7f0200c4;
    @DrawableRes public static final int com_facebook_send_button_icon=0x7f0200c5;
    @DrawableRes public static final int com_facebook_tooltip_black_background=0x7f0200c6;
    @DrawableRes public static final int com_facebook_tooltip_black_bottomnub=0x7f0200c7;
    @DrawableRes public static final int com_facebook_tooltip_black_topnub=0x7f0200c8;
    @DrawableRes public static final int com_facebook_tooltip_black_xout=0x7f0200c9;
    @DrawableRes public static final int com_facebook_tooltip_blue_background=0x7f0200ca;
    @DrawableRes public static final int com_facebook_tooltip_blue_bottomnub=0x7f0200cb;
    @DrawableRes public static final int com_facebook_tooltip_blue_topnub=0x7f0200cc;
    @DrawableRes public static final int com_facebook_tooltip_blue_xout=0x7f0200cd;
    @DrawableRes public static final int com_mixpanel_android_arrowleft=0x7f0200ce;
    @DrawableRes public static final int com_mixpanel_android_arrowleft_faded=0x7f0200cf;
    @DrawableRes public static final int com_mixpanel_android_arrowleft_insets=0x7f0200d0;
    @DrawableRes public static final int com_mixpanel_android_arrowleft_states=0x7f0200d1;
    @DrawableRes public static final int com_mixpanel_android_arrowright=0x7f0200d2;
    @DrawableRes public static final int com_mixpanel_android_arrowright_faded=0x7f0200d3;
    @DrawableRes public static final int com_mixpanel_android_arrowright_insets=0x7f0200d4;
    @DrawableRes public static final int com_mixpanel_android_arrowright_states=0x7f0200d5;
    @DrawableRes public static final int com_mixpanel_android_checkmark=0x7f0200d6;
    @DrawableRes public static final int com_mixpanel_android_checkmark_states=0x7f0200d7;
    @DrawableRes public static final int com_mixpanel_android_choice_first_states=0x7f0200d8;
    @DrawableRes public static final int com_mixpanel_android_choice_last_states=0x7f0200d9;
    @DrawableRes public static final int com_mixpanel_android_choice_middle_states=0x7f0200da;
    @DrawableRes public static final int com_mixpanel_android_close=0x7f0200db;
    @DrawableRes public static final int com_mixpanel_android_close_new=0x7f0200dc;
    @DrawableRes public static final int com_mixpanel_android_cta_button=0x7f0200dd;
    @DrawableRes public static final int com_mixpanel_android_cta_button_highlight=0x7f0200de;
    @DrawableRes public static final int com_mixpanel_android_ic_bell=0x7f0200df;
    @DrawableRes public static final int com_mixpanel_android_ic_clipboard_checkmark=0x7f0200e0;
    @DrawableRes public static final int com_mixpanel_android_ic_coin=0x7f0200e1;
    @DrawableRes public static final int com_mixpanel_android_ic_flag=0x7f0200e2;
    @DrawableRes public static final int com_mixpanel_android_ic_gear=0x7f0200e3;
    @DrawableRes public static final int com_mixpanel_android_ic_inbox=0x7f0200e4;
    @DrawableRes public static final int com_mixpanel_android_ic_megaphone=0x7f0200e5;
    @DrawableRes public static final int com_mixpanel_android_ic_phone=0x7f0200e6;
    @DrawableRes public static final int com_mixpanel_android_ic_rocket=0x7f0200e7;
    @DrawableRes public static final int com_mixpanel_android_ic_sale_tag=0x7f0200e8;
    @DrawableRes public static final int com_mixpanel_android_ic_sync=0x7f0200e9;
    @DrawableRes public static final int com_mixpanel_android_ic_trophy=0x7f0200ea;
    @DrawableRes public static final int com_mixpanel_android_ic_vip=0x7f0200eb;
    @DrawableRes public static final int com_mixpanel_android_ic_warning=0x7f0200ec;
    @DrawableRes public static final int com_mixpanel_android_logo=0x7f0200ed;
    @DrawableRes public static final int com_mixpanel_android_mini_inapp_rounded=0x7f0200ee;
    @DrawableRes public static final int com_mixpanel_android_nocolor_list=0x7f0200ef;
    @DrawableRes public static final int com_mixpanel_android_rounded_bottom=0x7f0200f0;
    @DrawableRes public static final int com_mixpanel_android_rounded_bottom_selected=0x7f0200f1;
    @DrawableRes public static final int com_mixpanel_android_rounded_top=0x7f0200f2;
    @DrawableRes public static final int com_mixpanel_android_rounded_top_selected=0x7f0200f3;
    @DrawableRes public static final int com_mixpanel_android_square=0x7f0200f4;
    @DrawableRes public static final int com_mixpanel_android_square_dropshadow=0x7f0200f5;
    @DrawableRes public static final int com_mixpanel_android_square_nodropshadow=0x7f0200f6;
    @DrawableRes public static final int com_mixpanel_android_square_selected=0x7f0200f7;
    @DrawableRes public static final int com_mixpanel_android_text_answer_border=0x7f0200f8;
    @DrawableRes public static final int common_full_open_on_phone=0x7f0200f9;
    @DrawableRes public static final int common_google_signin_btn_icon_dark=0x7f0200fa;
    @DrawableRes public static final int common_google_signin_btn_icon_dark_focused=0x7f0200fb;
    @DrawableRes public static final int common_google_signin_btn_icon_dark_normal=0x7f0200fc;
    @DrawableRes public static final int common_google_signin_btn_icon_dark_normal_background=0x7f0200fd;
    @DrawableRes public static final int common_google_signin_btn_icon_disabled=0x7f0200fe;
    @DrawableRes public static final int common_google_signin_btn_icon_light=0x7f0200ff;
    @DrawableRes public static final int common_google_signin_btn_icon_light_focused=0x7f020100;
    @DrawableRes public static final int common_google_signin_btn_icon_light_normal=0x7f020101;
    @DrawableRes public static final int common_google_signin_btn_icon_light_normal_background=0x7f020102;
    @DrawableRes public static final int common_google_signin_btn_text_dark=0x7f020103;
    @DrawableRes public static final int common_google_signin_btn_text_dark_focused=0x7f020104;
    @DrawableRes public static final int common_google_signin_btn_text_dark_normal=0x7f020105;
    @DrawableRes public static final int common_google_signin_btn_text_dark_normal_background=0x7f020106;
    @DrawableRes public static final int common_google_signin_btn_text_disabled=0x7f020107;
    @DrawableRes public static final int common_google_signin_btn_text_light=0x7f020108;
    @DrawableRes public static final int common_google_signin_btn_text_light_focused=0x7f020109;
    @DrawableRes public static final int common_google_signin_btn_text_light_normal=0x7f02010a;
    @DrawableRes public static final int common_google_signin_btn_text_light_normal_background=0x7f02010b;
    @DrawableRes public static final int conversation_tip=0x7f02010c;
    @DrawableRes public static final int cpb_background=0x7f02010d;
    @DrawableRes public static final int design_bottom_navigation_item_background=0x7f02010e;
    @DrawableRes public static final int design_fab_background=0x7f02010f;
    @DrawableRes public static final int design_ic_visibility=0x7f020110;
    @DrawableRes public static final int design_ic_visibility_off=0x7f020111;
    @DrawableRes public static final int design_password_eye=0x7f020112;
    @DrawableRes public static final int design_snackbar_background=0x7f020113;
    @DrawableRes public static final int dgts__addressbook_header=0x7f020114;
    @DrawableRes public static final int dgts__digits_btn=0x7f020115;
    @DrawableRes public static final int dgts__digits_btn_default=0x7f020116;
    @DrawableRes public static final int dgts__digits_btn_pressed=0x7f020117;
    @DrawableRes public static final int dgts__ic_success=0x7f020118;
    @DrawableRes public static final int dgts__login_header=0x7f020119;
    @DrawableRes public static final int dgts__logo=0x7f02011a;
    @DrawableRes public static final int dgts__logo_name=0x7f02011b;
    @DrawableRes public static final int dgts__spinner_dark=0x7f02011c;
    @DrawableRes public static final int dgts__spinner_light=0x7f02011d;
    @DrawableRes public static final int divider_wave=0x7f02011e;
    @DrawableRes public static final int dkk=0x7f02011f;
    @DrawableRes public static final int drop_down=0x7f020120;
    @DrawableRes public static final int envelopestamp_dare=0x7f020121;
    @DrawableRes public static final int error_image=0x7f020122;
    @DrawableRes public static final int eur=0x7f020123;
    @DrawableRes public static final int flappy_tap_tap=0x7f020124;
    @DrawableRes public static final int focus_marker_fill=0x7f020125;
    @DrawableRes public static final int focus_marker_outline=0x7f020126;
    @DrawableRes public static final int full_rounded_white_filled=0x7f020127;
    @DrawableRes public static final int game_icon=0x7f020128;
    @DrawableRes public static final int game_over=0x7f020129;
    @DrawableRes public static final int game_progressbar_drawable=0x7f02012a;
    @DrawableRes public static final int game_toast_background=0x7f02012b;
    @DrawableRes public static final int gbp=0x7f02012c;
    @DrawableRes public static final int gift_icon_claimed=0x7f02012d;
    @DrawableRes public static final int gift_icon_normal=0x7f02012e;
    @DrawableRes public static final int gift_reveal_icon=0x7f02012f;
    @DrawableRes public static final int giphy=0x7f020130;
    @DrawableRes public static final int google_image=0x7f020131;
    @DrawableRes public static final int googleg_disabled_color_18=0x7f020132;
    @DrawableRes public static final int googleg_standard_color_18=0x7f020133;
    @DrawableRes public static final int gradient_profile=0x7f020134;
    @DrawableRes public static final int gradient_shape=0x7f020135;
    @DrawableRes public static final int gradient_white=0x7f020136;
    @DrawableRes public static final int green_bubble=0x7f020137;
    @DrawableRes public static final int green_circle=0x7f020138;
    @DrawableRes public static final int grey_curved_outline=0x7f020139;
    @DrawableRes public static final int guest=0x7f02013a;
    @DrawableRes public static final int heart=0x7f02013b;
    @DrawableRes public static final int ic_action_add_person=0x7f02013c;
    @DrawableRes public static final int ic_action_close=0x7f02013d;
    @DrawableRes public static final int ic_action_close_white=0x7f02013e;
    @DrawableRes public static final int ic_action_list=0x7f02013f;
    @DrawableRes public static final int ic_action_tick=0x7f020140;
    @DrawableRes public static final int ic_camera_alt=0x7f020141;
    @DrawableRes public static final int ic_camera_switch=0x7f020142;
    @DrawableRes public static final int ic_expand_less=0x7f020143;
    @DrawableRes public static final int ic_filter_white_36dp=0x7f020144;
    @DrawableRes public static final int ic_help_outline=0x7f020145;
    @DrawableRes public static final int ic_icon_edit=0x7f020146;
    @DrawableRes public static final int ic_info=0x7f020147;
    @DrawableRes public static final int ic_map_action_icon=0x7f020148;
    @DrawableRes public static final int ic_more_vert=0x7f020149;
    @DrawableRes public static final int ic_plusone_medium_off_client=0x7f02014a;
    @DrawableRes public static final int ic_plusone_small_off_client=0x7f02014b;
    @DrawableRes public static final int ic_plusone_standard_off_client=0x7f02014c;
    @DrawableRes public static final int ic_plusone_tall_off_client=0x7f02014d;
    @DrawableRes public static final int icon_anyfriend=0x7f02014e;
    @DrawableRes public static final int icon_anyone2=0x7f02014f;
    @DrawableRes public static final int icon_canada_round=0x7f020150;
    @DrawableRes public static final int icon_cancel=0x7f020151;
    @DrawableRes public static final int icon_cancel_white=0x7f020152;
    @DrawableRes public static final int icon_check=0x7f020153;
    @DrawableRes public static final int icon_claimcash=0x7f020154;
    @DrawableRes public static final int icon_copied=0x7f020155;
    @DrawableRes public static final int icon_copy=0x7f020156;
    @DrawableRes public static final int icon_dareattempt=0x7f020157;
    @DrawableRes public static final int icon_directions=0x7f020158;
    @DrawableRes public static final int icon_directions_wu=0x7f020159;
    @DrawableRes public static final int icon_edit=0x7f02015a;
    @DrawableRes public static final int icon_emailinvite=0x7f02015b;
    @DrawableRes public static final int icon_error=0x7f02015c;
    @DrawableRes public static final int icon_etransfer=0x7f02015d;
    @DrawableRes public static final int icon_facebookinvitee=0x7f02015e;
    @DrawableRes public static final int icon_free=0x7f02015f;
    @DrawableRes public static final int icon_id=0x7f020160;
    @DrawableRes public static final int icon_kik=0x7f020161;
    @DrawableRes public static final int icon_lockedsecretmessage=0x7f020162;
    @DrawableRes public static final int icon_more=0x7f020163;
    @DrawableRes public static final int icon_muliplelocations=0x7f020164;
    @DrawableRes public static final int icon_newsfeed=0x7f020165;
    @DrawableRes public static final int icon_nophoto_profile=0x7f020166;
    @DrawableRes public static final int icon_open_date=0x7f020167;
    @DrawableRes public static final int icon_party_poper=0x7f020168;
    @DrawableRes public static final int icon_pause=0x7f020169;
    @DrawableRes public static final int icon_pause_proper=0x7f02016a;
    @DrawableRes public static final int icon_paypal=0x7f02016b;
    @DrawableRes public static final int icon_paypal_white=0x7f02016c;
    @DrawableRes public static final int icon_personalmessage=0x7f02016d;
    @DrawableRes public static final int icon_play=0x7f02016e;
    @DrawableRes public static final int icon_play_arrow=0x7f02016f;
    @DrawableRes public static final int icon_play_proper=0x7f020170;
    @DrawableRes public static final int icon_print=0x7f020171;
    @DrawableRes public static final int icon_refresh=0x7f020172;
    @DrawableRes public static final int icon_selected_on=0x7f020173;
    @DrawableRes public static final int icon_share_promo=0x7f020174;
    @DrawableRes public static final int icon_smsinvite=0x7f020175;
    @DrawableRes public static final int icon_stopwatch=0x7f020176;
    @DrawableRes public static final int icon_timer=0x7f020177;
    @DrawableRes public static final int icon_trophy=0x7f020178;
    @DrawableRes public static final int icon_unlockedsecretmessage=0x7f020179;
    @DrawableRes public static final int icon_usa_round=0x7f02017a;
    @DrawableRes public static final int icon_website=0x7f02017b;
    @DrawableRes public static final int icon_whatsapp=0x7f02017c;
    @DrawableRes public static final int idle_state_selector=0x7f02017d;
    @DrawableRes public static final int img_alertbkgd=0x7f02017e;
    /**
     * The six img_countdown keys take 0x7f02017f through 0x7f020184, in the order 1, 2, 3, bkgd,
     * getready, go.
     */
    @DrawableRes public static final int img_countdown1=0x7f02017f;
    @DrawableRes public static final int img_countdown2=0x7f020180;
    @DrawableRes public static final int img_countdown3=0x7f020181;
    @DrawableRes public static final int img_countdown_bkgd=0x7f020182;
    @DrawableRes public static final int img_countdown_getready=0x7f020183;
    @DrawableRes public static final int img_countdown_go=0x7f020184;
    @DrawableRes public static final int img_gameover=0x7f020185;
    @DrawableRes public static final int img_gifttag=0x7f020186;
    @DrawableRes public static final int img_greatjob=0x7f020187;
    @DrawableRes public static final int img_howdoesthiswork_interac=0x7f020188;
    @DrawableRes public static final int img_howdoesthiswork_paypal=0x7f020189;
    @DrawableRes public static final int img_menu_background=0x7f02018a;
    @DrawableRes public static final int img_menu_instructions=0x7f02018b;
    @DrawableRes public static final int img_modalbkgd=0x7f02018c;
    @DrawableRes public static final int img_surpriisebubble=0x7f02018d;
    @DrawableRes public static final int img_zigzag_bottom=0x7f02018e;
    @DrawableRes public static final int img_zigzag_top=0x7f02018f;
    @DrawableRes public static final int img_zigzag_white_bottom=0x7f020190;
    @DrawableRes public static final int img_zigzag_white_top=0x7f020191;
    @DrawableRes public static final int ingame_banner=0x7f020192;
    @DrawableRes public static final int light_turqoise_circle=0x7f020193;
    @DrawableRes public static final int map_callout=0x7f020194;
    @DrawableRes public static final int messenger_bubble_large_blue=0x7f020195;
    @DrawableRes public static final int messenger_bubble_large_white=0x7f020196;
    @DrawableRes public static final int messenger_bubble_small_blue=0x7f020197;
    @DrawableRes public static final int messenger_bubble_small_white=0x7f020198;
    @DrawableRes public static final int messenger_button_blue_bg_round=0x7f020199;
    @DrawableRes public static final int messenger_button_blue_bg_selector=0x7f02019a;
    @DrawableRes public static final int messenger_button_send_round_shadow=0x7f02019b;
    @DrawableRes public static final int messenger_button_white_bg_round=0x7f02019c;
    @DrawableRes public static final int messenger_button_white_bg_selector=0x7f02019d;
    @DrawableRes public static final int moneytransfer_wu=0x7f02019e;
    @DrawableRes public static final int navigation_empty_icon=0x7f02019f;
    @DrawableRes public static final int nok=0x7f0201a0;
    @DrawableRes public static final int notification_action_background=0x7f0201a1;
    @DrawableRes public static final int notification_bg=0x7f0201a2;
    @DrawableRes public static final int notification_bg_low=0x7f0201a3;
    @DrawableRes public static final int notification_bg_low_normal=0x7f0201a4;
    @DrawableRes public static final int notification_bg_low_pressed=0x7f0201a5;
    @DrawableRes public static final int notification_bg_normal=0x7f0201a6;
    @DrawableRes public static final int notification_bg_normal_pressed=0x7f0201a7;
    @DrawableRes public static final int notification_icon_background=0x7f0201a8;
    /**
     * 0x7f02026f is 2130838127 and the low_bg key below is 2130838128, so both lie above
     * you_tube_icon at 2130838126, outside the run that surrounds them in this list.
     */
    @DrawableRes public static final int notification_template_icon_bg=0x7f02026f;
    @DrawableRes public static final int notification_template_icon_low_bg=0x7f020270;
    @DrawableRes public static final int notification_tile_bg=0x7f0201a9;
    @DrawableRes public static final int notify_panel_notification_icon_bg=0x7f0201aa;
    @DrawableRes public static final int number_flip_background=0x7f0201ab;
    @DrawableRes public static final int nzd=0x7f0201ac;
    @DrawableRes public static final int outline=0x7f0201ad;
    @DrawableRes public static final int overlay_ribbon=0x7f0201ae;
    @DrawableRes public static final int paypal_card_border=0x7f0201af;
    @DrawableRes public static final int play_button_state_selector=0x7f0201b0;
    @DrawableRes public static final int powered_by_giphy=0x7f0201b1;
    @DrawableRes public static final int privacy_friends=0x7f0201b2;
    @DrawableRes public static final int privacy_private=0x7f0201b3;
    @DrawableRes public static final int progress_dark=0x7f0201b4;
    @DrawableRes public static final int progress_light=0x7f0201b5;
    @DrawableRes public static final int promotion_flag=0x7f0201b6;
    @DrawableRes public static final int race_flag=0x7f0201b7;
    @DrawableRes public static final int rbc_visa_dynamic_card_placeholder=0x7f0201b8;
    @DrawableRes public static final int rejected_stamp=0x7f0201b9;
    @DrawableRes public static final int repeatable_zigzag_white_bottom=0x7f0201ba;
    @DrawableRes public static final int repeatable_zigzag_white_top=0x7f0201bb;
    @DrawableRes public static final int reveal_background_pattern=0x7f0201bc;
    @DrawableRes public static final int reveal_drawable_background_texture=0x7f0201bd;
    @DrawableRes public static final int reveal_image_background=0x7f0201be;
    @DrawableRes public static final int reveal_title_banner=0x7f0201bf;
    @DrawableRes public static final int rounded_blue_with_white_border_thick=0x7f0201c0;
    @DrawableRes public static final int rounded_blue_with_white_border_thin=0x7f0201c1;
    @DrawableRes public static final int rounded_corner_blue_btn_shape=0x7f0201c2;
    @DrawableRes public static final int rounded_corner_blue_btn_shape_type_2=0x7f0201c3;
    @DrawableRes public static final int rounded_corner_grey_btn_shape=0x7f0201c4;
    @DrawableRes public static final int rounded_corner_light_grey_btn_shape=0x7f0201c5;
    @DrawableRes public static final int rounded_corner_shape=0x7f0201c6;
    @DrawableRes public static final int rounded_corner_top_very_light_grey_background_shape=0x7f0201c7;
    @DrawableRes public static final int rounded_corner_translucent_black=0x7f0201c8;
    @DrawableRes public static final int rounded_corner_white_background_shape=0x7f0201c9;
    @DrawableRes public static final int rounded_corner_white_btn=0x7f0201ca;
    @DrawableRes public static final int rounded_corners=0x7f0201cb;
    /**
     * The last hex entry, 0x7f0201cc, which is 2130837964; the next field's 2130837965 continues
     * directly from it.
     */
    @DrawableRes public static final int rounded_edittext_translucent_grey=0x7f0201cc;


        /**
         * Decimal notation resumes here at 2130837965 and runs on to you_tube_icon at 2130838126.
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
        /**
         * Declared between success_check_mark and tag_blue_pattern, yet its value 2130837984 still
         * sits between theirs, 2130837983 and 2130837985.
         */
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
         * Sixty frame keys numbered 00000 to 00059 take consecutive values 2130838013 to
         * 2130838072, so frame n is 2130838013 + n; for example frame 00010 is 2130838023. Code
         * that computes a frame key by that arithmetic depends on this exact numbering staying
         * unbroken.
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
        /**
         * The last frame, 00059, at 2130838072 = 2130838013 + 59.
         */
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
        /**
         * use_this_score is also a string key (2131166398); this drawable key, 2130838116, must go
         * to an image setter and the string key to getString.
         */
        @DrawableRes
        public static final int use_this_score=2130838116;
        @DrawableRes
        public static final int white_bubble=2130838117;
        @DrawableRes
        public static final int white_circle=2130838118;
        /**
         * winner also exists as a string key (2131166447); winner_flag just below (2130838120) is
         * a drawable, while winnerFlag in id (2131690378) is a view ID.
         */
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


    /**
     * Dimension keys. getDimensionPixelSize rounds the resolved value to whole pixels,
     * getDimensionPixelOffset truncates, and getDimension returns a float; each converts from the
     * resource's unit for the current display, so the key itself is never a size.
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
		 * The lowest dimension key, 2131296256, which is 0x7f090000, although it is declared well
		 * after the first entries.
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
		@DimenRes
		public static final int abc_text_size_subtitle_material_toolbar=2131296264;
		@DimenRes
		public static final int abc_text_size_title_material=2131296352;
		@DimenRes
		public static final int abc_text_size_title_material_toolbar=2131296265;
		/**
		 * activity_horizontal_margin (2131296295) and activity_vertical_margin (2131296353) are
		 * not adjacent in value even though they are adjacent in the list.
		 */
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
		/**
		 * The last dimension key, 2131296368, one above cash_gift_pager_height at 2131296367.
		 */
		@DimenRes
		public static final int chat_bubble_link_text_size=2131296368;
    }



    /**
     * Attribute keys, not attribute values: an attribute is read by resolving it against a Theme
     * into a TypedValue, or through obtainStyledAttributes. When several are passed in one array,
     * keep the array in ascending numeric order, and index the returned TypedArray by position in
     * that array, not by these numbers.
     */
    public static final class attr {
    /**
     * Still inside R2.attr despite the shallower indentation of this block; the class body opened
     * above closes only after the last layout_constraint entry.
     */
    @AttrRes
    public static final int actionLayout = 0x7f01018c;

    @AttrRes
    public static final int actionMenuTextAppearance = 0x7f01008c;

    @AttrRes
    public static final int actionMenuTextColor = 0x7f01008d;

    @AttrRes
    public static final int actionModeBackground = 0x7f010090;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 0x7f01008f;

    @AttrRes
    public static final int actionModeCloseDrawable = 0x7f010092;

    @AttrRes
    public static final int actionModeCopyDrawable = 0x7f010094;

    @AttrRes
    public static final int actionModeCutDrawable = 0x7f010093;

    @AttrRes
    public static final int actionModeFindDrawable = 0x7f010098;

    @AttrRes
    public static final int actionModePasteDrawable = 0x7f010095;

    @AttrRes
    public static final int actionModePopupWindowStyle = 0x7f01009a;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 0x7f010096;

    @AttrRes
    public static final int actionModeShareDrawable = 0x7f010097;

    @AttrRes
    public static final int actionModeSplitBackground = 0x7f010091;

    @AttrRes
    public static final int actionModeStyle = 0x7f01008e;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 0x7f010099;

    @AttrRes
    public static final int actionOverflowButtonStyle = 0x7f010082;

    @AttrRes
    public static final int actionOverflowMenuStyle = 0x7f010083;

    @AttrRes
    public static final int actionProviderClass = 0x7f01018e;

    @AttrRes
    public static final int actionViewClass = 0x7f01018d;

    @AttrRes
    public static final int activityChooserViewStyle = 0x7f0100ad;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 0x7f0100d2;

    @AttrRes
    public static final int alertDialogCenterButtons = 0x7f0100d3;

    @AttrRes
    public static final int alertDialogStyle = 0x7f0100d1;

    @AttrRes
    public static final int alertDialogTheme = 0x7f0100d4;

    @AttrRes
    public static final int allowStacking = 0x7f0100f0;

    /**
     * alpha is 0x7f010134 and color is 0x7f01014f, so in a sorted attribute array alpha comes
     * first; the name order of other entries does not always match their value order.
     */
    @AttrRes
    public static final int alpha = 0x7f010134;

    @AttrRes
    public static final int alphabeticModifiers = 0x7f010189;

    @AttrRes
    public static final int ambientEnabled = 0x7f010182;

    @AttrRes
    public static final int arrowHeadLength = 0x7f010153;

    @AttrRes
    public static final int arrowShaftLength = 0x7f010154;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 0x7f0100d9;

    @AttrRes
    public static final int autoSizeMaxTextSize = 0x7f010073;

    @AttrRes
    public static final int autoSizeMinTextSize = 0x7f010072;

    @AttrRes
    public static final int autoSizePresetSizes = 0x7f010071;

    @AttrRes
    public static final int autoSizeStepGranularity = 0x7f010070;

    @AttrRes
    public static final int autoSizeTextType = 0x7f01006f;

    /**
     * This attribute key (0x7f010048) shares its name with the view ID R2.id.background
     * (2131689726); the nested class in the reference decides which one is used.
     */
    @AttrRes
    public static final int background = 0x7f010048;

    @AttrRes
    public static final int backgroundSplit = 0x7f01004a;

    @AttrRes
    public static final int backgroundStacked = 0x7f010049;

    @AttrRes
    public static final int backgroundTint = 0x7f01023a;

    @AttrRes
    public static final int backgroundTintMode = 0x7f01023b;

    @AttrRes
    public static final int background_color = 0x7f0100eb;

    @AttrRes
    public static final int barLength = 0x7f010155;

    @AttrRes
    public static final int behavior_autoHide = 0x7f010161;

    @AttrRes
    public static final int behavior_hideable = 0x7f0100ed;

    @AttrRes
    public static final int behavior_overlapTop = 0x7f0101e1;

    @AttrRes
    public static final int behavior_peekHeight = 0x7f0100ec;

    @AttrRes
    public static final int behavior_skipCollapsed = 0x7f0100ee;

    @AttrRes
    public static final int borderWidth = 0x7f01015f;

    @AttrRes
    public static final int borderlessButtonStyle = 0x7f0100aa;

    @AttrRes
    public static final int bottomSheetDialogTheme = 0x7f010149;

    @AttrRes
    public static final int bottomSheetStyle = 0x7f01014a;

    @AttrRes
    public static final int bounds = 0x7f0101b6;

    @AttrRes
    public static final int boundsSize = 0x7f0101b7;

    /**
     * The lowest attribute key, 0x7f010000; the five bt_expiration_date_ keys take 0x7f010000
     * through 0x7f010004.
     */
    @AttrRes
    public static final int bt_expiration_date_dialog_divider = 0x7f010000;

    @AttrRes
    public static final int bt_expiration_date_dialog_label = 0x7f010001;

    @AttrRes
    public static final int bt_expiration_date_scrollbar_thumb_vertical = 0x7f010002;

    @AttrRes
    public static final int bt_expiration_date_scrollbar_track_vertical = 0x7f010003;

    @AttrRes
    public static final int bt_expiration_date_sheet_background = 0x7f010004;

    @AttrRes
    public static final int burbankFontType = 0x7f010005;

    @AttrRes
    public static final int buttonBarButtonStyle = 0x7f0100a7;

    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 0x7f0100d7;

    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 0x7f0100d8;

    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 0x7f0100d6;

    @AttrRes
    public static final int buttonBarStyle = 0x7f0100a6;

    @AttrRes
    public static final int buttonGravity = 0x7f01022f;

    @AttrRes
    public static final int buttonPanelSideLayout = 0x7f01005d;

    @AttrRes
    public static final int buttonSize = 0x7f0101ef;

    @AttrRes
    public static final int buttonStyle = 0x7f0100da;

    @AttrRes
    public static final int buttonStyleSmall = 0x7f0100db;

    @AttrRes
    public static final int buttonTint = 0x7f010138;

    @AttrRes
    public static final int buttonTintMode = 0x7f010139;

    @AttrRes
    public static final int cameraAudio = 0x7f010108;

    @AttrRes
    public static final int cameraBearing = 0x7f010173;

    @AttrRes
    public static final int cameraCropOutput = 0x7f010107;

    @AttrRes
    public static final int cameraFacing = 0x7f0100ff;

    @AttrRes
    public static final int cameraFlash = 0x7f010101;

    @AttrRes
    public static final int cameraGestureLongTap = 0x7f0100fb;

    @AttrRes
    public static final int cameraGesturePinch = 0x7f0100fc;

    @AttrRes
    public static final int cameraGestureScrollHorizontal = 0x7f0100fd;

    @AttrRes
    public static final int cameraGestureScrollVertical = 0x7f0100fe;

    @AttrRes
    public static final int cameraGestureTap = 0x7f0100fa;

    @AttrRes
    public static final int cameraGrid = 0x7f010103;

    @AttrRes
    public static final int cameraHdr = 0x7f010100;

    @AttrRes
    public static final int cameraJpegQuality = 0x7f010105;

    @AttrRes
    public static final int cameraMaxZoomPreference = 0x7f010184;

    @AttrRes
    public static final int cameraMinZoomPreference = 0x7f010183;

    @AttrRes
    public static final int cameraPictureSizeAspectRatio = 0x7f0100f9;

    @AttrRes
    public static final int cameraPictureSizeBiggest = 0x7f0100f8;

    @AttrRes
    public static final int cameraPictureSizeMaxArea = 0x7f0100f6;

    @AttrRes
    public static final int cameraPictureSizeMaxHeight = 0x7f0100f4;

    @AttrRes
    public static final int cameraPictureSizeMaxWidth = 0x7f0100f2;

    @AttrRes
    public static final int cameraPictureSizeMinArea = 0x7f0100f5;

    @AttrRes
    public static final int cameraPictureSizeMinHeight = 0x7f0100f3;

    @AttrRes
    public static final int cameraPictureSizeMinWidth = 0x7f0100f1;

    @AttrRes
    public static final int cameraPictureSizeSmallest = 0x7f0100f7;

    @AttrRes
    public static final int cameraPlaySounds = 0x7f010109;

    @AttrRes
    public static final int cameraSessionType = 0x7f010104;

    @AttrRes
    public static final int cameraTargetLat = 0x7f010174;

    @AttrRes
    public static final int cameraTargetLng = 0x7f010175;

    @AttrRes
    public static final int cameraTilt = 0x7f010176;

    @AttrRes
    public static final int cameraVideoQuality = 0x7f010106;

    @AttrRes
    public static final int cameraWhiteBalance = 0x7f010102;

    @AttrRes
    public static final int cameraZoom = 0x7f010177;

    @AttrRes
    public static final int cardBackgroundColor = 0x7f01010a;

    @AttrRes
    public static final int cardCornerRadius = 0x7f01010b;

    @AttrRes
    public static final int cardElevation = 0x7f01010c;

    @AttrRes
    public static final int cardMaxElevation = 0x7f01010d;

    @AttrRes
    public static final int cardPreventCornerOverlap = 0x7f01010f;

    @AttrRes
    public static final int cardUseCompatPadding = 0x7f01010e;

    @AttrRes
    public static final int checkboxStyle = 0x7f0100dc;

    @AttrRes
    public static final int checkedTextViewStyle = 0x7f0100dd;

    @AttrRes
    public static final int circleCrop = 0x7f010171;

    @AttrRes
    public static final int closeIcon = 0x7f0101e6;

    @AttrRes
    public static final int closeItemLayout = 0x7f01005a;

    @AttrRes
    public static final int collapseContentDescription = 0x7f010231;

    @AttrRes
    public static final int collapseIcon = 0x7f010230;

    @AttrRes
    public static final int collapsedTitleGravity = 0x7f01012f;

    @AttrRes
    public static final int collapsedTitleTextAppearance = 0x7f010129;

    @AttrRes
    public static final int color = 0x7f01014f;

    @AttrRes
    public static final int colorAccent = 0x7f0100c9;

    @AttrRes
    public static final int colorBackgroundFloating = 0x7f0100d0;

    @AttrRes
    public static final int colorButtonNormal = 0x7f0100cd;

    @AttrRes
    public static final int colorControlActivated = 0x7f0100cb;

    @AttrRes
    public static final int colorControlHighlight = 0x7f0100cc;

    @AttrRes
    public static final int colorControlNormal = 0x7f0100ca;

    @AttrRes
    public static final int colorError = 0x7f0100e9;

    @AttrRes
    public static final int colorPrimary = 0x7f0100c7;

    @AttrRes
    public static final int colorPrimaryDark = 0x7f0100c8;

    @AttrRes
    public static final int colorScheme = 0x7f0101f0;

    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f0100ce;

    @AttrRes
    public static final int colors = 0x7f01014d;

    @AttrRes
    public static final int com_facebook_auxiliary_view_position = 0x7f010249;

    @AttrRes
    public static final int com_facebook_confirm_logout = 0x7f01024b;

    @AttrRes
    public static final int com_facebook_foreground_color = 0x7f010245;

    @AttrRes
    public static final int com_facebook_horizontal_alignment = 0x7f01024a;

    @AttrRes
    public static final int com_facebook_is_cropped = 0x7f010250;

    @AttrRes
    public static final int com_facebook_login_text = 0x7f01024c;

    @AttrRes
    public static final int com_facebook_logout_text = 0x7f01024d;

    @AttrRes
    public static final int com_facebook_object_id = 0x7f010246;

    @AttrRes
    public static final int com_facebook_object_type = 0x7f010247;

    @AttrRes
    public static final int com_facebook_preset_size = 0x7f01024f;

    @AttrRes
    public static final int com_facebook_style = 0x7f010248;

    @AttrRes
    public static final int com_facebook_tooltip_mode = 0x7f01024e;

    @AttrRes
    public static final int commitIcon = 0x7f0101eb;

    @AttrRes
    public static final int constraintSet = 0x7f010006;

    @AttrRes
    public static final int contentDescription = 0x7f01018f;

    @AttrRes
    public static final int contentDescriptionOff = 0x7f010224;

    @AttrRes
    public static final int contentDescriptionOn = 0x7f010223;

    @AttrRes
    public static final int contentInsetEnd = 0x7f010053;

    @AttrRes
    public static final int contentInsetEndWithActions = 0x7f010057;

    @AttrRes
    public static final int contentInsetLeft = 0x7f010054;

    @AttrRes
    public static final int contentInsetRight = 0x7f010055;

    @AttrRes
    public static final int contentInsetStart = 0x7f010052;

    @AttrRes
    public static final int contentInsetStartWithNavigation = 0x7f010056;

    @AttrRes
    public static final int contentPadding = 0x7f010110;

    @AttrRes
    public static final int contentPaddingBottom = 0x7f010114;

    @AttrRes
    public static final int contentPaddingLeft = 0x7f010111;

    @AttrRes
    public static final int contentPaddingRight = 0x7f010112;

    @AttrRes
    public static final int contentPaddingTop = 0x7f010113;

    @AttrRes
    public static final int contentScrim = 0x7f01012a;

    @AttrRes
    public static final int controlBackground = 0x7f0100cf;

    @AttrRes
    public static final int counterEnabled = 0x7f010218;

    @AttrRes
    public static final int counterMaxLength = 0x7f010219;

    @AttrRes
    public static final int counterOverflowTextAppearance = 0x7f01021b;

    @AttrRes
    public static final int counterTextAppearance = 0x7f01021a;

    /**
     * The fourteen cpb_ keys take 0x7f010115 through 0x7f010122 in a different order from their
     * names: cpb_selectorIdle is 0x7f010115 while cpb_colorIndicator is 0x7f01011d, so sort by
     * value, not by name, when building an attribute array.
     */
    @AttrRes
    public static final int cpb_colorIndicator = 0x7f01011d;

    @AttrRes
    public static final int cpb_colorIndicatorBackground = 0x7f01011e;

    @AttrRes
    public static final int cpb_colorProgress = 0x7f01011c;

    @AttrRes
    public static final int cpb_cornerRadius = 0x7f010121;

    @AttrRes
    public static final int cpb_iconComplete = 0x7f010120;

    @AttrRes
    public static final int cpb_iconError = 0x7f01011f;

    @AttrRes
    public static final int cpb_paddingProgress = 0x7f010122;

    @AttrRes
    public static final int cpb_selectorComplete = 0x7f010116;

    @AttrRes
    public static final int cpb_selectorError = 0x7f010117;

    @AttrRes
    public static final int cpb_selectorIdle = 0x7f010115;

    @AttrRes
    public static final int cpb_textComplete = 0x7f010118;

    @AttrRes
    public static final int cpb_textError = 0x7f01011a;

    @AttrRes
    public static final int cpb_textIdle = 0x7f010119;

    @AttrRes
    public static final int cpb_textProgress = 0x7f01011b;

    @AttrRes
    public static final int cropviewMaxScale = 0x7f010147;

    @AttrRes
    public static final int cropviewMinScale = 0x7f010148;

    @AttrRes
    public static final int cropviewViewportOverlayColor = 0x7f010145;

    @AttrRes
    public static final int cropviewViewportOverlayPadding = 0x7f010146;

    @AttrRes
    public static final int cropviewViewportRatio = 0x7f010144;

    @AttrRes
    public static final int ct_showCancel = 0x7f010142;

    @AttrRes
    public static final int ct_showDone = 0x7f010143;

    @AttrRes
    public static final int customNavigationLayout = 0x7f01004b;

    @AttrRes
    public static final int defaultQueryHint = 0x7f0101e5;

    @AttrRes
    public static final int dgts__StateButtonStyle = 0x7f0101f8;

    @AttrRes
    public static final int dgts__accentColor = 0x7f010007;

    @AttrRes
    public static final int dgts__logoDrawable = 0x7f010008;

    @AttrRes
    public static final int dialogPreferredPadding = 0x7f01009f;

    @AttrRes
    public static final int dialogTheme = 0x7f01009e;

    @AttrRes
    public static final int displayOptions = 0x7f010041;

    @AttrRes
    public static final int divider = 0x7f010047;

    @AttrRes
    public static final int dividerHorizontal = 0x7f0100ac;

    @AttrRes
    public static final int dividerPadding = 0x7f01016e;

    @AttrRes
    public static final int dividerVertical = 0x7f0100ab;

    @AttrRes
    public static final int drawableSize = 0x7f010151;

    @AttrRes
    public static final int drawerArrowStyle = 0x7f010009;

    @AttrRes
    public static final int dropDownListViewStyle = 0x7f0100be;

    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0x7f0100a2;

    @AttrRes
    public static final int editTextBackground = 0x7f0100b3;

    @AttrRes
    public static final int editTextColor = 0x7f0100b2;

    @AttrRes
    public static final int editTextStyle = 0x7f0100de;

    @AttrRes
    public static final int el_duration = 0x7f010157;

    @AttrRes
    public static final int el_expanded = 0x7f010158;

    @AttrRes
    public static final int el_parallax = 0x7f010159;

    @AttrRes
    public static final int el_translate_children = 0x7f01015a;

    @AttrRes
    public static final int elevation = 0x7f010058;

    @AttrRes
    public static final int errorEnabled = 0x7f010216;

    @AttrRes
    public static final int errorTextAppearance = 0x7f010217;

    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0x7f01005c;

    @AttrRes
    public static final int expanded = 0x7f010063;

    @AttrRes
    public static final int expandedTitleGravity = 0x7f010130;

    @AttrRes
    public static final int expandedTitleMargin = 0x7f010123;

    @AttrRes
    public static final int expandedTitleMarginBottom = 0x7f010127;

    @AttrRes
    public static final int expandedTitleMarginEnd = 0x7f010126;

    @AttrRes
    public static final int expandedTitleMarginStart = 0x7f010124;

    @AttrRes
    public static final int expandedTitleMarginTop = 0x7f010125;

    @AttrRes
    public static final int expandedTitleTextAppearance = 0x7f010128;

    @AttrRes
    public static final int fabSize = 0x7f01015d;

    @AttrRes
    public static final int fastScrollEnabled = 0x7f0101cf;

    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 0x7f0101d2;

    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 0x7f0101d3;

    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 0x7f0101d0;

    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 0x7f0101d1;

    @AttrRes
    public static final int finishStateText = 0x7f0101f5;

    @AttrRes
    public static final int fling = 0x7f0101b8;

    @AttrRes
    public static final int font = 0x7f010169;

    @AttrRes
    public static final int fontFamily = 0x7f010074;

    @AttrRes
    public static final int fontPath = 0x7f01000a;

    @AttrRes
    public static final int fontProviderAuthority = 0x7f010162;

    @AttrRes
    public static final int fontProviderCerts = 0x7f010165;

    @AttrRes
    public static final int fontProviderFetchStrategy = 0x7f010166;

    @AttrRes
    public static final int fontProviderFetchTimeout = 0x7f010167;

    @AttrRes
    public static final int fontProviderPackage = 0x7f010163;

    @AttrRes
    public static final int fontProviderQuery = 0x7f010164;

    @AttrRes
    public static final int fontStyle = 0x7f010168;

    @AttrRes
    public static final int fontWeight = 0x7f01016a;

    @AttrRes
    public static final int foregroundInsidePadding = 0x7f01016b;

    @AttrRes
    public static final int gapBetweenBars = 0x7f010152;

    @AttrRes
    public static final int goIcon = 0x7f0101e7;

    @AttrRes
    public static final int gravityX = 0x7f0101bc;

    @AttrRes
    public static final int gravityY = 0x7f0101bd;

    @AttrRes
    public static final int hasShadow = 0x7f0100ef;

    @AttrRes
    public static final int headerLayout = 0x7f01019a;

    @AttrRes
    public static final int height = 0x7f01000b;

    @AttrRes
    public static final int hideOnContentScroll = 0x7f010051;

    @AttrRes
    public static final int hintAnimationEnabled = 0x7f01021c;

    @AttrRes
    public static final int hintEnabled = 0x7f010215;

    @AttrRes
    public static final int hintTextAppearance = 0x7f010214;

    @AttrRes
    public static final int homeAsUpIndicator = 0x7f0100a4;

    @AttrRes
    public static final int homeLayout = 0x7f01004c;

    @AttrRes
    public static final int icon = 0x7f010045;

    @AttrRes
    public static final int iconTint = 0x7f010191;

    @AttrRes
    public static final int iconTintMode = 0x7f010192;

    @AttrRes
    public static final int iconifiedByDefault = 0x7f0101e3;

    @AttrRes
    public static final int imageAspectRatio = 0x7f010170;

    @AttrRes
    public static final int imageAspectRatioAdjust = 0x7f01016f;

    @AttrRes
    public static final int imageButtonStyle = 0x7f0100b4;

    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f01004e;

    @AttrRes
    public static final int indicatorColor = 0x7f01003f;

    @AttrRes
    public static final int indicatorName = 0x7f01003e;

    @AttrRes
    public static final int initialActivityCount = 0x7f01005b;

    @AttrRes
    public static final int insetForeground = 0x7f0101e0;

    @AttrRes
    public static final int isLightTheme = 0x7f01000c;

    @AttrRes
    public static final int itemBackground = 0x7f010198;

    @AttrRes
    public static final int itemIconTint = 0x7f010196;

    @AttrRes
    public static final int itemPadding = 0x7f010050;

    @AttrRes
    public static final int itemTextAppearance = 0x7f010199;

    @AttrRes
    public static final int itemTextColor = 0x7f010197;

    @AttrRes
    public static final int keylines = 0x7f01013a;

    /**
     * latLngBoundsSouthWestLatitude (0x7f010185) and SouthWestLongitude (0x7f010186) are below the
     * NorthEast pair (0x7f010187 and 0x7f010188), so in a sorted attribute array the south-west
     * pair comes first although its names follow in the list.
     */
    @AttrRes
    public static final int latLngBoundsNorthEastLatitude = 0x7f010187;

    @AttrRes
    public static final int latLngBoundsNorthEastLongitude = 0x7f010188;

    @AttrRes
    public static final int latLngBoundsSouthWestLatitude = 0x7f010185;

    @AttrRes
    public static final int latLngBoundsSouthWestLongitude = 0x7f010186;

    @AttrRes
    public static final int layout = 0x7f0101e2;

    @AttrRes
    public static final int layoutManager = 0x7f0101cb;

    @AttrRes
    public static final int layout_anchor = 0x7f01013d;

    @AttrRes
    public static final int layout_anchorGravity = 0x7f01013f;

    @AttrRes
    public static final int layout_aspectRatio = 0x7f0101b4;

    @AttrRes
    public static final int layout_behavior = 0x7f01013c;

    @AttrRes
    public static final int layout_bodyType = 0x7f0101c0;

    @AttrRes
    public static final int layout_circleRadius = 0x7f0101bf;

    @AttrRes
    public static final int layout_collapseMode = 0x7f010132;

    @AttrRes
    public static final int layout_collapseParallaxMultiplier = 0x7f010133;

    /**
     * The eleven layout_constraint keys take consecutive values 0x7f01000d through 0x7f010017 in
     * name order, just after isLightTheme at 0x7f01000c.
     */
    @AttrRes
    public static final int layout_constraintBaseline_creator = 0x7f01000d;

    @AttrRes
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f01000e;

    @AttrRes
    public static final int layout_constraintBottom_creator = 0x7f01000f;

    @AttrRes
    public static final int layout_constraintBottom_toBottomOf = 0x7f010010;

    @AttrRes
    public static final int layout_constraintBottom_toTopOf = 0x7f010011;

    @AttrRes
    public static final int layout_constraintDimensionRatio = 0x7f010012;

    @AttrRes
    public static final int layout_constraintEnd_toEndOf = 0x7f010013;

    @AttrRes
    public static final int layout_constraintEnd_toStartOf = 0x7f010014;

    @AttrRes
    public static final int layout_constraintGuide_begin = 0x7f010015;

    @AttrRes
    public static final int layout_constraintGuide_end = 0x7f010016;

    /**
     * The last attribute key, 0x7f010017; the closing braces below end R2.attr and then R2 itself.
     */
    @AttrRes
    public static final int layout_constraintGuide_percent = 0x7f010017;
    }

}
