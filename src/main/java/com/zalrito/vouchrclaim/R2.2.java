package com.zalrito.vouchrclaim;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds the int IDs of the app's resources, grouped by resource type in nested classes. Each value
 * must equal the ID of the same name in the app's resource table. A hand-edited value points every
 * caller at a different resource, or at none, and that only shows up at runtime. The class and its
 * nested classes have no instances; only the static constants are used.
 */
public final class R2 {

    /**
     * Each constant in this class is the ID of an integer resource, not the integer itself. To get
     * the number, look the ID up with Resources.getInteger(int). Using the ID directly as a count
     * or duration gives a value in the billions.
     */
    public static final class integer {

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
         * This entry has the lowest value in the group, 2131492864, yet it comes after entries
         * with higher values. Entries are ordered by name, not by ID. Do not look up resources by
         * their position here, or treat the gap between two IDs as meaningful.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131492864;

        /**
         * This is the ID of the resource that holds the version number, not the version number.
         * Compare against getInteger(google_play_services_version), never against this constant.
         */
        @IntegerRes
        public static final int google_play_services_version = 2131492874;

        @IntegerRes
        public static final int hide_password_duration = 2131492875;

        /**
         * This is the ID of the minimum gift value, not the minimum itself. Checks against a gift
         * amount must first read the number with getInteger.
         */
        @IntegerRes
        public static final int minGiftValue = 2131492876;

        @IntegerRes
        public static final int show_password_duration = 2131492877;

        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131492878;
    }

    /**
     * View IDs for findViewById and similar lookups. A view's ID only matches when the layout
     * declares the same android:id name. The values are not contiguous: ALT is 2131689627 while
     * Angled, listed next, is 2131689567. A range check between the lowest and highest value
     * therefore says nothing about whether an int is one of these IDs.
     */
    public static final class id {

        @IdRes
        public static final int ALT = 2131689627;

        @IdRes
        public static final int Angled = 2131689567;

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
         * Names such as action_bar_activity_content are referenced by the support library's own
         * layouts as well as by app code. Renaming or removing one here does not change the ID
         * those layouts look up.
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

        @IdRes
        public static final int challenge_mode_prompt = 2131689874;
    }

    /**
     * String resource IDs. Resolve them with getString(int), or getString(int, Object...) for
     * entries that take arguments. The int itself is never display text. Within this group the
     * values rise by one per entry in name order. For example, upload_photo_failed is 2131166395
     * and use_one_of_to_deliver_your_zalrito is 2131166396. A new string added in between shifts
     * the later IDs, so no code may store these numbers across builds.
     */
    public static final class string {

        @StringRes
        public static final int upload_photo_failed = 2131166395;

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

        /**
         * Entries whose names suggest placeholders must be formatted with getString(int,
         * Object...), passing as many arguments as the string declares. Too few arguments makes
         * String.format throw MissingFormatArgumentException at runtime.
         */
        @StringRes
        public static final int xForYatZ = 2131166455;

        @StringRes
        public static final int x_ago = 2131166456;

        @StringRes
        public static final int x_and_zalrito_friends_can_see_your_photo = 2131166457;

        @StringRes
        public static final int x_bang = 2131166458;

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

        /**
         * This is the ID of the message text only. The check that a score is above zero lives
         * wherever this message is shown, not in this constant.
         */
        @StringRes
        public static final int you_must_score_more_than_zero = 2131166486;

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

        /**
         * This is a string resource ID. Any tracking number shown with it comes from elsewhere,
         * not from this value.
         */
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

        @StringRes
        public static final int zip_postal_code_invalid = 2131166520;
    }
}
