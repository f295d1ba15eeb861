package com.zalrito.vouchrcommon;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it.
 * Changing a value here has no effect on those classes until they are recompiled too.
 */
public final class R2 {
    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then
     * a 16-bit entry index. Every string here shares the package and type bytes 0x7f and 0x07.
     */
    public static final class string {
        /**
         * Worked example: 0x7f0704a8 splits into package 0x7f, type 0x07 and entry 0x04a8, which
         * is 1192. Each following name adds one, so venue_name is entry 1193.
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
        /**
         * The name is used exactly as written; its mixed casing is part of the identifier, and
         * callers must match it.
         */
        @StringRes public static final int xForYatZ = 0x7f0704d6;
        @StringRes public static final int x_ago = 0x7f0704d7;
        @StringRes public static final int x_and_zalrito_friends_can_see_your_photo = 0x7f0704d8;
        @StringRes public static final int x_bang = 0x7f0704d9;
        @StringRes public static final int x_cant_uwrap_until_y = 0x7f0704da;
        @StringRes public static final int x_cant_uwrap_your_zalrito_until = 0x7f0704db;
        @StringRes public static final int x_from_now = 0x7f0704dc;
        @StringRes public static final int x_gift_card = 0x7f0704dd;
        @StringRes public static final int x_won = 0x7f0704de;
        /**
         * Camel-case and snake_case names sit side by side in this holder. Only the spelling
         * matters to the compiler, so a rename must update every caller.
         */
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
        /**
         * This name differs from the one below only by the from_X part, and each has its own
         * value. Using one for the other yields different text with no compile error.
         */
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
         * This constant and the next differ only by to_. Both are valid, distinct ids, so a typo
         * between them still compiles.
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
         * The entries from 0x04a8 through 0x0514 run without gaps, in name order. Inserting a name
         * in the middle would shift every later value.
         */
        @StringRes public static final int zip_postal_code_invalid = 0x7f070514;
    }

    /**
     * Integer ids use type byte 0x0c, so they can never equal a string or view id above or below,
     * even when the entry index matches.
     */
    public static final class integer {
        @IntegerRes public static final int abc_config_activityDefaultDur = 0x7f0c0001;
        @IntegerRes public static final int abc_config_activityShortDur = 0x7f0c0002;
        @IntegerRes public static final int app_bar_elevation_anim_duration = 0x7f0c0003;
        @IntegerRes public static final int bottom_sheet_slide_duration = 0x7f0c0004;
        @IntegerRes public static final int bt_match_parent = 0x7f0c0005;
        @IntegerRes public static final int cancel_button_image_alpha = 0x7f0c0006;
        @IntegerRes public static final int config_tooltipAnimTime = 0x7f0c0007;
        /**
         * This entry holds index 0 although it sorts later by name, so values in this holder are
         * not in name order. Do not infer a neighbour's value from its position.
         */
        @IntegerRes public static final int design_snackbar_text_max_lines = 0x7f0c0000;
        /**
         * This is a plain resource id, not the number it refers to. Reading the actual integer
         * still needs a Resources lookup with this id.
         */
        @IntegerRes public static final int google_play_services_version = 0x7f0c0008;
        @IntegerRes public static final int hide_password_duration = 0x7f0c0009;
        @IntegerRes public static final int show_password_duration = 0x7f0c000a;
        @IntegerRes public static final int status_bar_notification_info_maxnum = 0x7f0c000b;
    }

    /**
     * View ids use type byte 0x0f. Unlike the strings above, their entry indices are scattered,
     * from 0x0000 up to 0x02a9, with no link to name order.
     */
    public static final class id {
        /**
         * Upper-case names such as ALT, CTRL and SHIFT are ordinary ids like the rest. Their case
         * follows the name they were declared with and carries no extra meaning here.
         */
        @IdRes public static final int ALT = 0x7f0f0099;
        @IdRes public static final int Angled = 0x7f0f005f;
        /**
         * Each font-style name below has its own id, running 0x002d through 0x003f in name order.
         * They are ids only and hold no typeface data.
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
         * Entry index 0 is a valid id. A check such as id != 0 on the full value still works,
         * because the package and type bytes keep the whole value non-zero.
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
        /**
         * This name ends in ID but is declared like every other view id. Its value is just another
         * entry in this holder.
         */
        @IdRes public static final int blurredDrawableID = 0x7f0f0004;
        @IdRes public static final int bodyText = 0x7f0f021b;
        @IdRes public static final int bottom = 0x7f0f007d;
        @IdRes public static final int bottom_separator = 0x7f0f0292;
        @IdRes public static final int box_count = 0x7f0f00c3;
        @IdRes public static final int boxeyFlipAnimation = 0x7f0f021d;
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
        /**
         * This is also an ordinary view id. Whatever a caller stores with it depends on the
         * calling code, not on this class.
         */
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
        @IdRes public static final int challenge_mode_prompt = 0x7f0f0149;
        @IdRes public static final int changeEmail = 0x7f0f01c0;
        /**
         * checkBox and checkbox differ only in case. Java treats them as separate fields with
         * separate values, 0x01ed and 0x00e6. Renaming one to the other's spelling would be a
         * duplicate-field compile error.
         */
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
        /**
         * Ids named after an outside library share the same package byte and index space as the
         * app's own ids. They must not be given an index already used here.
         */
        @IdRes public static final int com_facebook_body_frame = 0x7f0f0155;
        @IdRes public static final int com_facebook_button_xout = 0x7f0f0157;
        @IdRes public static final int com_facebook_device_auth_instructions = 0x7f0f014d;
        @IdRes public static final int com_facebook_fragment_container = 0x7f0f014a;
        @IdRes public static final int com_facebook_login_activity_progress_bar = 0x7f0f014f;
        @IdRes public static final int com_facebook_smart_instructions_0 = 0x7f0f0150;
        @IdRes public static final int com_facebook_smart_instructions_1 = 0x7f0f0151;
        @IdRes public static final int com_facebook_smart_instructions_2 = 0x7f0f0152;
        @IdRes public static final int com_facebook_smart_instructions_3 = 0x7f0f0153;
        @IdRes public static final int com_facebook_smart_instructions_or = 0x7f0f0154;
        @IdRes public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0f0159;
        @IdRes public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0f0158;
        @IdRes public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0f0156;
        /**
         * The com_mixpanel_android_ entries are not in value order either. For example,
         * button_exit_wrapper is 0x015b while button_exit is 0x0167.
         */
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
    }
}
