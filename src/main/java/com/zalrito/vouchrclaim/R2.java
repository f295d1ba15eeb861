package com.zalrito.vouchrclaim;

import android.support.annotation.StringRes;

/**
 * Holds each string resource ID as a compile-time constant: a static final int with a literal
 * initializer. Java inlines such values into every class compiled against them. That inlining lets
 * them appear in annotation arguments and switch labels, where a non-constant field would not
 * compile. It also means a class compiled against an older copy keeps the older numbers. These
 * values must therefore match the resource table the app is packaged with, and dependent code must
 * be recompiled whenever they change.
 */
public final class R2 {

    /**
     * Only string resource IDs are kept here, each under its resource name. No two fields in this
     * class share a value, so code may switch on them without duplicate labels.
     */
    public static final class string {

        @StringRes
        public static final int i_started_a_race_the_first_person_to_cliam_my_zalrito_wins_a = 0x7f07027a;

        @StringRes
        public static final int i_unlocked_persons_secret_msg = 0x7f07027b;

        @StringRes
        public static final int i_wanna_see_how_much_fun_you_apos_re_having_send_me_a_selfie = 0x7f07027c;

        @StringRes
        public static final int idaho = 0x7f07027d;

        @StringRes
        public static final int if_you_received_your_zalrito_by_text_message_go_back_to_the_message_and_tap_the_link_n_nif_you_received_your_zalrito_by_email_add_the_email_address = 0x7f07027e;

        /**
         * Values do not follow name order. This entry is 0x7f070090, while its neighbours sit near
         * 0x7f07027e and 0x7f07027f. Never derive one ID from another by adding an offset, and
         * never loop over a numeric range of IDs. Refer to each resource through its own field.
         */
        @StringRes
        public static final int if_you_received_your_zalrito_go_back_to_the_message_and_tap_the_link = 0x7f070090;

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

        /**
         * This name differs from interac_eTransfer above only in spelling, yet it is a separate
         * resource with its own ID (0x7f070288 against 0x7f070287). Changing the text behind one
         * name leaves the other as it was.
         */
        @StringRes
        public static final int interac_e_transfer = 0x7f070288;

        @StringRes
        public static final int internet_connection_is_required = 0x7f070289;

        @StringRes
        public static final int invalid_email = 0x7f07028a;

        /**
         * This is a different resource from invalid_email (0x7f07028b against 0x7f07028a). If both
         * are meant to read the same, their texts have to be changed together.
         */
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
         * kilometers and km are separate resources with separate IDs (0x7f070091 and 0x7f0702a5).
         * Editing one leaves the other unchanged; the same holds for miles and mi.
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

        @StringRes
        public static final int later = 0x7f070092;

        @StringRes
        public static final int leave_money_for_you_friend_to_buy_something_cool_at_any_location = 0x7f0702a9;

        @StringRes
        public static final int less_than_one_min_ago = 0x7f0702aa;

        @StringRes
        public static final int let_friends_know_when_your_birthday_is = 0x7f0702ab;

        @StringRes
        public static final int lets_go = 0x7f0702ac;

        @StringRes
        public static final int lets_go_lowercase = 0x7f0702ad;

        @StringRes
        public static final int lets_play = 0x7f0702ae;

        @StringRes
        public static final int lets_play_a_game = 0x7f0702af;

        /**
         * The circularprogressbutton and roundedimageview entries share the same nine suffixes.
         * Each set has consecutive IDs: 0x7f0702b0 to 0x7f0702b8, and 0x7f0702b9 to 0x7f0702c1.
         */
        @StringRes
        public static final int library_circularprogressbutton_author = 0x7f0702b0;

        @StringRes
        public static final int library_circularprogressbutton_authorWebsite = 0x7f0702b1;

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
         * The three underscores are part of the resource name, so every reference must spell it
         * exactly as loading___.
         */
        @StringRes
        public static final int loading___ = 0x7f0702c7;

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
         * This is the lowest value in this class, 0x7f070034, yet it sits among IDs above
         * 0x7f0702d0. A field's position in this file says nothing about its numeric order.
         */
        @StringRes
        public static final int messenger_send_button_text = 0x7f070034;

        @StringRes
        public static final int mi = 0x7f0702e0;

        @StringRes
        public static final int mic_access_is_needed_to_record_audio = 0x7f0702e1;

        @StringRes
        public static final int michigan = 0x7f0702e2;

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

        @StringRes
        public static final int new_string = 0x7f070096;

        @StringRes
        public static final int new_york = 0x7f070307;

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

        /**
         * The trailing digit is part of the name, not an index. paypal_money_transfer2 is
         * 0x7f070350 and paypal_money_transfer is 0x7f07034f, two separate resources.
         */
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

        @StringRes
        public static final int populating_scene = 0x7f070098;

        @StringRes
        public static final int preview = 0x7f070371;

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

        /**
         * redemption_instruction and redemption_instructions are two separate IDs one apart
         * (0x7f070398 and 0x7f070399). Nothing here ties their texts together, so callers must
         * pick the intended name.
         */
        @StringRes
        public static final int redemption_instructions = 0x7f070399;

        @StringRes
        public static final int register_to_use_card = 0x7f07039a;

        @StringRes
        public static final int reminder = 0x7f07039b;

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

        @StringRes
        public static final int remove_zalrito_gift_failed = 0x7f0703a6;
    }

}
