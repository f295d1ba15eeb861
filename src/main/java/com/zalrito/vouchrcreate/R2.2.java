package com.zalrito.vouchrcreate;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Resource-constant holder with string, integer and id resource constants.
 */
public final class R2 {
    public static final class id {
        @IdRes
        public static final int ALT = 2131689633;
        @IdRes
        public static final int Angled = 2131689573;
        @IdRes
        public static final int BurbankBigCondensedBlack = 2131689523;
        @IdRes
        public static final int BurbankBigCondensedBold = 2131689524;
        @IdRes
        public static final int BurbankBigCondensedLight = 2131689525;
        @IdRes
        public static final int BurbankBigCondensedMedium = 2131689526;
        @IdRes
        public static final int BurbankBigRegularBlack = 2131689527;
        @IdRes
        public static final int BurbankBigRegularBold = 2131689528;
        @IdRes
        public static final int BurbankBigRegularLight = 2131689529;
        @IdRes
        public static final int BurbankBigRegularMedium = 2131689530;
        @IdRes
        public static final int BurbankBigWideBlack = 2131689531;
        @IdRes
        public static final int BurbankBigWideBold = 2131689532;
        @IdRes
        public static final int BurbankBigWideLight = 2131689533;
        @IdRes
        public static final int BurbankBigWideMedium = 2131689534;
        @IdRes
        public static final int BurbankSmallBlack = 2131689535;
        @IdRes
        public static final int BurbankSmallBlackItalic = 2131689536;
        @IdRes
        public static final int BurbankSmallBold = 2131689537;
        @IdRes
        public static final int BurbankSmallBoldItalic = 2131689538;
        @IdRes
        public static final int BurbankSmallLightItalic = 2131689539;
        @IdRes
        public static final int BurbankSmallMedium = 2131689540;
        @IdRes
        public static final int BurbankSmallMediumItalic = 2131689541;
        @IdRes
        public static final int CTRL = 2131689634;
        @IdRes
        public static final int FUNCTION = 2131689635;
        @IdRes
        public static final int Flat = 2131689574;
        @IdRes
        public static final int GreenBorderThick = 2131689656;
        @IdRes
        public static final int GreenBorderThin = 2131689657;
        @IdRes
        public static final int META = 2131689636;
        @IdRes
        public static final int OMGSecretVideoID = 2131690063;
        @IdRes
        public static final int Round = 2131689575;
        @IdRes
        public static final int SHIFT = 2131689637;
        @IdRes
        public static final int SYM = 2131689638;
        @IdRes
        public static final int WhiteBorderThick = 2131689658;
        @IdRes
        public static final int WhiteBorderThin = 2131689659;
        @IdRes
        public static final int _addNameTextView = 2131690130;
        @IdRes
        public static final int _boxImageView = 2131690432;
        @IdRes
        public static final int _bringUpEmailListButton = 2131690029;
        @IdRes
        public static final int _cancelBtn = 2131690024;
        @IdRes
        public static final int _create_secret_msg_comment_relativeLayout = 2131689994;
        @IdRes
        public static final int _create_secret_msg_comment_textView = 2131689843;
        @IdRes
        public static final int _currencyPicker_currencyTextPicker = 2131690143;
        @IdRes
        public static final int _currencyPicker_quantitiyPicker = 2131690144;
        @IdRes
        public static final int _currentLocationTextView = 2131689771;
        @IdRes
        public static final int _descriptionTextView = 2131690431;
        @IdRes
        public static final int _dialogTitle = 2131690026;
        @IdRes
        public static final int _doneBtn = 2131690025;
        @IdRes
        public static final int _doneButton = 2131690146;
        @IdRes
        public static final int _emailEditText = 2131690027;
        @IdRes
        public static final int _emailListView = 2131690112;
        @IdRes
        public static final int _firstNameEditText = 2131690028;
        @IdRes
        public static final int _friendListLinearLayout = 2131690128;
        @IdRes
        public static final int _helpImageView = 2131690428;
        @IdRes
        public static final int _helpTitleTextView = 2131690429;
        @IdRes
        public static final int _lastNameEditText = 2131690030;
        @IdRes
        public static final int _message_editTextField = 2131689995;
        @IdRes
        public static final int _progressBar = 2131689951;
        @IdRes
        public static final int _searchFriendEditText = 2131690111;
        @IdRes
        public static final int _secondTitleTextView = 2131690430;
        @IdRes
        public static final int _selectedFriendLayout = 2131690129;
        @IdRes
        public static final int _titleTextView = 2131690110;
        @IdRes
        public static final int acceptPictureButton = 2131689762;
        @IdRes
        public static final int action0 = 2131690524;
        @IdRes
        public static final int actionButton = 2131690188;
        @IdRes
        public static final int actionButtonExpandableLayout = 2131690650;
        @IdRes
        public static final int actionDropDownLayout = 2131690211;
        @IdRes
        public static final int actionSheetContentFrame = 2131690637;
        @IdRes
        public static final int action_bar = 2131689717;
        @IdRes
        public static final int action_bar_activity_content = 2131689472;
        @IdRes
        public static final int action_bar_container = 2131689716;
        @IdRes
        public static final int action_bar_root = 2131689712;
        @IdRes
        public static final int action_bar_spinner = 2131689473;
        @IdRes
        public static final int action_bar_subtitle = 2131689684;
        @IdRes
        public static final int action_bar_title = 2131689683;
        @IdRes
        public static final int action_checkmark = 2131690750;
        @IdRes
        public static final int action_container = 2131690521;
        @IdRes
        public static final int action_context_bar = 2131689718;
        @IdRes
        public static final int action_divider = 2131690528;
        @IdRes
        public static final int action_image = 2131690522;
        @IdRes
        public static final int action_menu_divider = 2131689474;
        @IdRes
        public static final int action_menu_presenter = 2131689475;
        @IdRes
        public static final int action_mode_bar = 2131689714;
        @IdRes
        public static final int action_mode_bar_stub = 2131689713;
        @IdRes
        public static final int action_mode_close_button = 2131689685;
        @IdRes
        public static final int action_text = 2131690523;
        @IdRes
        public static final int actions = 2131690535;
        @IdRes
        public static final int activity_chooser_view_content = 2131689686;
        @IdRes
        public static final int activity_deep_link_loading = 2131689837;
        @IdRes
        public static final int activity_gift_history = 2131689866;
        @IdRes
        public static final int activity_zalrito_create_loading = 2131689957;
        @IdRes
        public static final int activity_obbetec_game = 2131689997;
        @IdRes
        public static final int add = 2131689565;
        @IdRes
        public static final int addButton = 2131689982;
        @IdRes
        public static final int addChallengeParent = 2131689732;
        @IdRes
        public static final int addDrawing = 2131690482;
        @IdRes
        public static final int addEmailAddressButton = 2131689907;
        @IdRes
        public static final int addEmailEditText = 2131689906;
        @IdRes
        public static final int addEmailErrorTextView = 2131689909;
        @IdRes
        public static final int addFriendImageView = 2131690453;
        @IdRes
        public static final int addGifButton = 2131689887;
        @IdRes
        public static final int addMessageEditText = 2131689842;
        @IdRes
        public static final int addPhotoButton = 2131690193;
        @IdRes
        public static final int addText = 2131690480;
        @IdRes
        public static final int addTitleEditText = 2131689980;
        @IdRes
        public static final int additionalInfoTextView = 2131690463;
        @IdRes
        public static final int addressNametextView = 2131690604;
        @IdRes
        public static final int addressOne = 2131690555;
        @IdRes
        public static final int addressOneContainer = 2131690556;
        @IdRes
        public static final int addressTextView = 2131690118;
        @IdRes
        public static final int addressTwo = 2131690557;
        @IdRes
        public static final int addressTwoContainer = 2131690558;
        @IdRes
        public static final int adjust_height = 2131689628;
        @IdRes
        public static final int adjust_width = 2131689629;
        @IdRes
        public static final int alertTitle = 2131689705;
        @IdRes
        public static final int all = 2131689547;
        @IdRes
        public static final int always = 2131689639;
        @IdRes
        public static final int amexCard = 2131690541;
        @IdRes
        public static final int amountTextView = 2131690296;
        @IdRes
        public static final int amount_layout = 2131690139;
        @IdRes
        public static final int animateActionButton = 2131690213;
        @IdRes
        public static final int appbar = 2131690004;
        @IdRes
        public static final int async = 2131689622;
        @IdRes
        public static final int authorTextView = 2131690132;
        @IdRes
        public static final int auto = 2131689576;
        @IdRes
        public static final int automatic = 2131689676;
        @IdRes
        public static final int avatarImg = 2131690491;
        @IdRes
        public static final int back = 2131689582;
        @IdRes
        public static final int back_btn = 2131689737;
        @IdRes
        public static final int background = 2131689747;
        @IdRes
        public static final int backgroundAnimation = 2131690341;
        @IdRes
        public static final int backgroundBottom = 2131690730;
        @IdRes
        public static final int backgroundColorView = 2131690648;
        @IdRes
        public static final int backgroundImage = 2131689733;
        @IdRes
        public static final int backgroundImageView = 2131689829;
        @IdRes
        public static final int backgroundMiddle = 2131690729;
        @IdRes
        public static final int backgroundTop = 2131690728;
        @IdRes
        public static final int backgroundView = 2131689815;
        @IdRes
        public static final int balanceAmountTextView = 2131689849;
        @IdRes
        public static final int balanceTextTitle = 2131689848;
        @IdRes
        public static final int balanceTextView = 2131690033;
        @IdRes
        public static final int bannerImage = 2131690569;
        @IdRes
        public static final int bannerLayout = 2131690471;
        @IdRes
        public static final int bannerTextView = 2131690570;
        @IdRes
        public static final int barCodeImageView = 2131689850;
        @IdRes
        public static final int basic = 2131689548;
        @IdRes
        public static final int beginning = 2131689626;
        @IdRes
        public static final int blocking = 2131689623;
        @IdRes
        public static final int blurredDrawableID = 2131689476;
        @IdRes
        public static final int bodyText = 2131690515;
        @IdRes
        public static final int bodyTextView = 2131690015;
        @IdRes
        public static final int bottom = 2131689603;
        @IdRes
        public static final int bottomBtnLayout = 2131689880;
        @IdRes
        public static final int bottomButtonsContainer = 2131689822;
        @IdRes
        public static final int bottomTagLayout = 2131690403;
        @IdRes
        public static final int bottom_separator = 2131690720;
        @IdRes
        public static final int bouncingCoinsAnimation = 2131689871;
        @IdRes
        public static final int box_count = 2131689673;
        @IdRes
        public static final int boxeyContainer = 2131690013;
        @IdRes
        public static final int boxeyFlipAnimation = 2131690574;
        @IdRes
        public static final int bt_card_form_card_number = 2131690036;
        @IdRes
        public static final int bt_card_form_cvv = 2131690038;
        @IdRes
        public static final int bt_card_form_expiration = 2131690037;
        @IdRes
        public static final int bt_card_form_postal_code = 2131690039;
        @IdRes
        public static final int bt_expiration_date_sheet = 2131690040;
        @IdRes
        public static final int bt_expiration_month_grid_view = 2131690041;
        @IdRes
        public static final int bt_expiration_year_grid_view = 2131690042;
    }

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
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131492864;
        @IntegerRes
        public static final int google_play_services_version = 2131492874;
        @IntegerRes
        public static final int hide_password_duration = 2131492875;
        @IntegerRes
        public static final int minGiftValue = 2131492876;
        @IntegerRes
        public static final int show_password_duration = 2131492877;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131492878;
    }

    public static final class string {
        @StringRes
        public static final int use_your_photos_to_wrap_your_zalrito = 2131166447;
        @StringRes
        public static final int userHasChallengedYouToBeatTheirScore = 2131166448;
        @StringRes
        public static final int username_l = 2131166449;
        @StringRes
        public static final int utah = 2131166450;
        @StringRes
        public static final int vanilla_visa = 2131166451;
        @StringRes
        public static final int vendor_title = 2131166452;
        @StringRes
        public static final int venue_address = 2131166453;
        @StringRes
        public static final int venue_name = 2131166454;
        @StringRes
        public static final int verify_email = 2131166455;
        @StringRes
        public static final int verify_your_email = 2131166456;
        @StringRes
        public static final int vermont = 2131166457;
        @StringRes
        public static final int version = 2131166458;
        @StringRes
        public static final int via = 2131166459;
        @StringRes
        public static final int virgin_islands = 2131166460;
        @StringRes
        public static final int virginia = 2131166461;
        @StringRes
        public static final int obbetec_requires_a_network_connection = 2131166462;
        @StringRes
        public static final int wait_a_second_almost_done = 2131166463;
        @StringRes
        public static final int want_them_to_know_about_it_right_now_send_them_a_message_and_let_them_know_in_real_time = 2131166464;
        @StringRes
        public static final int want_to_make_a_gift_together = 2131166465;
        @StringRes
        public static final int warning = 2131166466;
        @StringRes
        public static final int washington = 2131166467;
        @StringRes
        public static final int we_apos_ll_never_post_without_your_permission = 2131166468;
        @StringRes
        public static final int we_apos_ll_send_zalrito_emails_to_this_address = 2131166469;
        @StringRes
        public static final int we_are_giving_away_a_bunch_of_secret_gifts = 2131166470;
        @StringRes
        public static final int we_cant_find_what_you_are_looking_for = 2131166471;
        @StringRes
        public static final int we_cant_find_your_gift = 2131166472;
        @StringRes
        public static final int we_could_not_complete_your_request = 2131166473;
        @StringRes
        public static final int we_limit_the_number_of_gifts = 2131166474;
        @StringRes
        public static final int we_ve_sent_an_email_to = 2131166475;
        @StringRes
        public static final int we_will_notifiy_you_when_they_open_your_zalrito = 2131166476;
        @StringRes
        public static final int we_will_send_confirmation_to = 2131166477;
        @StringRes
        public static final int website_btn_text = 2131166478;
        @StringRes
        public static final int welcome_to_zalrito_set_programtically = 2131166479;
        @StringRes
        public static final int well_notify_you_when_your_zalrito_is_opened = 2131166480;
        @StringRes
        public static final int were_collecting_the_goodies_for_your_zalrito = 2131166481;
        @StringRes
        public static final int were_still_processing_the_payment_for_your_gift = 2131166482;
        @StringRes
        public static final int west_virginia = 2131166483;
        @StringRes
        public static final int what_is_a_zalrito = 2131166484;
        @StringRes
        public static final int what_is_zalrito = 2131166485;
        @StringRes
        public static final int what_should_they_get = 2131166486;
        @StringRes
        public static final int what_you_re_sending = 2131166487;
        @StringRes
        public static final int whats_app = 2131166488;
        @StringRes
        public static final int whats_inside_your_zalrito = 2131166489;
        @StringRes
        public static final int whats_the_occasion = 2131166490;
        @StringRes
        public static final int when_picking_up_cash_you_ll_need = 2131166491;
        @StringRes
        public static final int when_youre_ready_tap_the_card = 2131166492;
        @StringRes
        public static final int who_can_join_the_race = 2131166493;
        @StringRes
        public static final int who_can_see_your_zalrito = 2131166494;
        @StringRes
        public static final int why_do_i_have_to_take_a_photo = 2131166495;
        @StringRes
        public static final int why_take_a_photo = 2131166496;
        @StringRes
        public static final int winner = 2131166497;
        @StringRes
        public static final int wisconsin = 2131166498;
        @StringRes
        public static final int wrap_your_gift = 2131166499;
        @StringRes
        public static final int wrap_your_zalrito = 2131166500;
        @StringRes
        public static final int wrapping_hint_tip_message = 2131166501;
        @StringRes
        public static final int wrapping_how_does_this_work_message = 2131166502;
        @StringRes
        public static final int wrong_person = 2131166503;
        @StringRes
        public static final int wyoming = 2131166504;
        @StringRes
        public static final int xForYatZ = 2131166505;
        @StringRes
        public static final int x_ago = 2131166506;
        @StringRes
        public static final int x_and_zalrito_friends_can_see_your_photo = 2131166507;
        @StringRes
        public static final int x_bang = 2131166508;
        @StringRes
        public static final int x_cant_uwrap_until_y = 2131166509;
        @StringRes
        public static final int x_cant_uwrap_your_zalrito_until = 2131166510;
        @StringRes
        public static final int x_from_now = 2131166511;
        @StringRes
        public static final int x_gift_card = 2131166512;
        @StringRes
        public static final int x_won = 2131166513;
        @StringRes
        public static final int youCanClaimYourZalritoIfYouSmashMoreThanXBoxies = 2131166514;
        @StringRes
        public static final int you_already_a_free_gift_with_this_promo = 2131166515;
        @StringRes
        public static final int you_already_received_a_gift_with_this_promo = 2131166516;
        @StringRes
        public static final int you_and_your_friends_can_see_this_gift = 2131166517;
        @StringRes
        public static final int you_apos_re_about_to_send_your_friend_an_awesome_experience_at_a_great_place = 2131166518;
        @StringRes
        public static final int you_are_km_away_go_get_it = 2131166519;
        @StringRes
        public static final int you_can_ask_for_anything = 2131166520;
        @StringRes
        public static final int you_can_invite_anyone_to_join_your_race_by_sharing_the_link_with_them = 2131166521;
        @StringRes
        public static final int you_can_leave_a_zalrito_at_any_merchant_location_in_the_world = 2131166522;
        @StringRes
        public static final int you_can_send_free_gift = 2131166523;
        @StringRes
        public static final int you_cannot_open_your_zalrito = 2131166524;
        @StringRes
        public static final int you_cant_open_your_zalrito_from_X_until_Y = 2131166525;
        @StringRes
        public static final int you_cant_open_your_zalrito_until = 2131166526;
        @StringRes
        public static final int you_did_it = 2131166527;
        @StringRes
        public static final int you_don_t_have_any_friends_with_the_app = 2131166528;
        @StringRes
        public static final int you_don_t_pay_for_your_zalrito_until_your_friend_unlocks_it_at_the_location = 2131166529;
        @StringRes
        public static final int you_dont_need_to_be_there = 2131166530;
        @StringRes
        public static final int you_dont_pay_until_its_unlocked = 2131166531;
        @StringRes
        public static final int you_have_a_secret_message = 2131166532;
        @StringRes
        public static final int you_havent_added_anything_to_the_zalrito = 2131166533;
        @StringRes
        public static final int you_just_missed_it = 2131166534;
        @StringRes
        public static final int you_ll_unlock_money_and_details_about_what_your_friend_wants_you_to_spend_it_on = 2131166535;
        @StringRes
        public static final int you_made_it = 2131166536;
        @StringRes
        public static final int you_made_it_claim_your_cash = 2131166537;
        @StringRes
        public static final int you_must_score_more_than_zero = 2131166538;
        @StringRes
        public static final int you_must_update_to_continue = 2131166539;
        @StringRes
        public static final int you_need_to_update_the_latest_version = 2131166540;
        @StringRes
        public static final int you_need_to_update_to_the_latest_version = 2131166541;
        @StringRes
        public static final int you_only_pay_for_it_via_paypal_when_your_friend_goes_to_the_location_and_claims_it = 2131166542;
        @StringRes
        public static final int you_re_almost_there = 2131166543;
        @StringRes
        public static final int you_reached_your_spending_limit = 2131166544;
        @StringRes
        public static final int you_win_if_you_smash_more_than_X_boxies = 2131166545;
        @StringRes
        public static final int you_won = 2131166546;
        @StringRes
        public static final int you_won_bang = 2131166547;
        @StringRes
        public static final int your_friend_unlocks_their_surpiise_when_they_get_there = 2131166548;
        @StringRes
        public static final int your_friend_will_have_to_play = 2131166549;
        @StringRes
        public static final int your_friend_will_make_reindeer_dance = 2131166550;
        @StringRes
        public static final int your_friend_will_swipe_boxy = 2131166551;
        @StringRes
        public static final int your_friend_will_tickle_boxy = 2131166552;
        @StringRes
        public static final int your_friends_can_send_you_surpriises_at_cool_spots_in_this_city = 2131166553;
        @StringRes
        public static final int your_friends_on_zalrito = 2131166554;
        @StringRes
        public static final int your_gift_is_sent = 2131166555;
        @StringRes
        public static final int your_gift_isnt_ready_yet = 2131166556;
        @StringRes
        public static final int your_gift_will_be_delivered_immediately = 2131166557;
        @StringRes
        public static final int your_gift_will_be_delivered_immediately_they_cant_unwrap_it_until_x = 2131166558;
        @StringRes
        public static final int your_mtcn_tracking_number = 2131166559;
        @StringRes
        public static final int your_payment_information_encrypted_and_protected_by_u_radial_u = 2131166560;
        @StringRes
        public static final int your_photo_will_unlock_a_money_xfer = 2131166561;
        @StringRes
        public static final int your_photo_will_unlock_money_from_name = 2131166562;
        @StringRes
        public static final int your_score = 2131166563;
        @StringRes
        public static final int your_zalrito_cant_be_unlocked_until = 2131166564;
        @StringRes
        public static final int your_zalrito_cant_be_unwrapped_until_this_date = 2131166565;
        @StringRes
        public static final int your_zalrito_will_be_delivered_to = 2131166566;
        @StringRes
        public static final int your_zalrito_will_not_be_saved = 2131166567;
        @StringRes
        public static final int your_zalrito_will_remain_locked_until_nyou_claim_it = 2131166568;
        @StringRes
        public static final int youre_X_km_from_the_nearest_location = 2131166569;
        @StringRes
        public static final int youre_about_to_add_a_reward_from = 2131166570;
        @StringRes
        public static final int youre_sending_a_free_s_gift_card = 2131166571;
        @StringRes
        public static final int youve_already_claimed_this_gift = 2131166572;
        @StringRes
        public static final int yukon = 2131166573;
        @StringRes
        public static final int zip_postal_code = 2131166574;
        @StringRes
        public static final int zip_postal_code_invalid = 2131166575;
    }
}
