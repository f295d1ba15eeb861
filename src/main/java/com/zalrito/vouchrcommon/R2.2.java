package com.zalrito.vouchrcommon;
import android.support.annotation.StringRes;

/**
 * Every field here is a static final int initialised with a literal, so it is a compile-time
 * constant. Java copies such constants into each class that reads them. Changing a value here does
 * not reach already-built callers until they are compiled again.
 */
public final class R2 {
  /**
   * The nested class is named string, in lower case, so that references read as R2.string.name,
   * the same shape as Android's own R.string.name. Renaming the class breaks every such reference.
   */
  public static final class string {
    /**
     * StringRes lets lint check that only string resource IDs go where one is expected. At runtime
     * the value is still a plain int and has to be resolved, for example through
     * Resources.getString, to get any text.
     */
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
     * This value is 0x7f070088, far below the surrounding 0x7f0701a3 and 0x7f0701a4. Entry order
     * in the table does not follow this listing, so nothing may compute one ID from another.
     */
    @StringRes
    public static final int deposit_money = 0x7f070088;

    @StringRes
    public static final int detail_add_comment = 0x7f0701a4;

    /**
     * The dgts__ entries mostly take values from 0x7f070037 upward, a separate run from the main
     * sequence. Some dgts__ names, such as dgts__country_spinner_format, still fall in the
     * 0x7f0701xx run. One name prefix does not mean one block of values.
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

    /**
     * Here the main sequence resumes at 0x7f0701a5, continuing from detail_add_comment at
     * 0x7f0701a4, while the dgts__ entries around it keep their lower values.
     */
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
     * These four dgts__terms_text entries take 0x7f070073 to 0x7f070076, another run apart from
     * both the other dgts__ values and the main sequence.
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

    @StringRes
    public static final int dgts_pin_code_terms = 0x7f07005b;

    @StringRes
    public static final int did_you_know = 0x7f0701af;

    @StringRes
    public static final int directions = 0x7f0701b0;

    /**
     * Like deposit_money, this entry's value 0x7f070089 lies outside the main run. It neighbours
     * 0x7f070088 in value even though the two are far apart in this listing.
     */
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

    /**
     * email_support at 0x7f07008a continues the low run that holds deposit_money and
     * distance_units. It sits between entries numbered 0x7f0701c9 and 0x7f0701ca.
     */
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

    /**
     * from_sender is 0x7f07008b, in the same low run, while from_colon and from_x on either side
     * are in the main sequence.
     */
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

    /**
     * get_in_touch is 0x7f07008c, in the low run as well. It breaks the rising values between
     * get_directions and get_ready.
     */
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

    @StringRes
    public static final int gift_unavail = 0x7f07022e;

    /**
     * gift_unavailable is 0x7f07008d, in the low run, while gift_unavail just above is 0x7f07022e.
     * Despite the similar names, the two are separate constants with different values.
     */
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

    @StringRes
    public static final int how_does_nthis_work = 0x7f070253;

    /**
     * how_does_nthis_work and how_does_this_work are distinct fields with adjacent values
     * 0x7f070253 and 0x7f070254. Referencing one does not reach the other.
     */
    @StringRes
    public static final int how_does_this_work = 0x7f070254;

    @StringRes
    public static final int how_much_will_you_give = 0x7f070255;

    @StringRes
    public static final int how_to_win = 0x7f070256;

    @StringRes
    public static final int i_dare_you = 0x7f070257;

    /**
     * The numbered entries are sorted as text, so _10 to _15 come before _2. Their values rise in
     * that text order, not by the number at the end. For example, _10 is 0x7f07025a while _2 is
     * 0x7f070260. Code that picks one by its number must map names to constants, not add the
     * number to a base ID.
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
  }
}
