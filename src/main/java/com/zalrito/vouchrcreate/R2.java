/*
 * Maps resource names to fixed int ids, grouped by resource kind into nested classes for strings,
 * view ids, integers, drawables, dimensions, booleans and theme attributes, so other code can name
 * a resource as R2.string.cancel or R2.id.doneButton. Every field is static final with a literal
 * initializer, which makes it a constant expression: it can appear in annotation arguments and
 * switch labels, and its value is copied into each class that reads it when that class is
 * compiled, so editing a value here reaches callers only after they are recompiled. The support
 * annotation on each field (@StringRes, @IdRes and so on) lets lint check that the id is passed
 * only where that resource kind is expected. There are no methods and no mutable state; platform
 * lookups such as Resources.getString or findViewById resolve the ints, so each value has to equal
 * the id the packaged resources give that name.
 */
package com.zalrito.vouchrcreate;

import android.support.annotation.StringRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.DimenRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;


/**
 * Holds no instance fields and no methods; the nested classes are the whole surface, reached
 * statically as R2.string.cancel, R2.id.recyclerView and so on. Inside each nested class the hex
 * literals share one upper half: 0x7f07 for string, 0x7f0f for id, 0x7f0c for integer, 0x7f02 for
 * drawable, 0x7f09 for dimen, 0x7f0b for bool and 0x7f01 for attr. The decimal literals fall into
 * the same bands once converted, which gives a quick check when a value is edited: an id field
 * whose hex form does not begin 0x7f0f sits outside the band its siblings use.
 */
public final class R2 {


    /**
     * String resource ids, resolved through calls such as Context.getString or
     * Resources.getString, which return the text the packaged resources hold under that id; a
     * value that matches no packaged string makes those calls throw Resources.NotFoundException.
     * Two literal styles appear: hex on the same line as the annotation, and, from
     * use_your_photos_to_wrap_your_zalrito onward, decimal on the line after it. Field order is
     * neither alphabetical throughout nor by value, so finding an entry means searching by name,
     * and inserting a field anywhere in the body leaves every other value unchanged.
     */
    public static final class string {
        /**
         * Opens a run of six fields, ending with claimed, that take 0x7f070082 through 0x7f070087
         * one step per field. They are written above the bt_ fields (0x7f07006e to 0x7f070072) and
         * the com_mixpanel_android_ fields (0x7f070077 to 0x7f070081) yet carry higher values, an
         * early sign that listing order and value order differ here.
         * X_has_sent_you_an_cashless_zalrito, further down at 0x7f0700a3, is a separate id, so
         * swapping one name for the other swaps the text a caller gets.
         */
        @StringRes public static final int X_has_sent_you_an_Y=0x7f070082;

        /**
         * application_features is 0x7f070083, the second step of the early run; nothing else in
         * the class shares that value, so a caller naming it always receives the text stored for
         * this one entry.
         */
        @StringRes public static final int application_features=0x7f070083;


        /**
         * can_you_beat_my_score_of_x (0x7f070084) and beat_my_score_of (0x7f070120) are unrelated
         * ids despite the shared wording, and the decimal userHasChallengedYouToBeatTheirScore
         * (2131166448, which is 0x7f0704f0) is a third. Each call site gets only the text behind
         * the one name it uses, so rewording one of them leaves the other two screens unchanged.
         */
        @StringRes public static final int can_you_beat_my_score_of_x=0x7f070084;
        @StringRes public static final int cant_find_your_zalrito=0x7f070085;
        /**
         * challenge_mode_prompt sits in the early run at 0x7f070086, while challenge_mode_off and
         * challenge_mode_on are the adjacent pair 0x7f07015b and 0x7f07015c much further down. The
         * prompt is not numerically part of that pair, so nothing can reach it from the on or off
         * id by arithmetic.
         */
        @StringRes public static final int challenge_mode_prompt=0x7f070086;
        /**
         * claimed closes the early run at 0x7f070087; the next value used in the class is
         * 0x7f07009e, held by Claim_Flow_Successfully_finished, so a new hex string field placed
         * between them would not disturb either neighbour's id.
         */
        @StringRes public static final int claimed=0x7f070087;

        /**
         * bt_default_action_label and the four bt_form_hint_ fields take 0x7f07006e through
         * 0x7f070072 in listing order: label, card number, cvv, expiration, postal code. bt_month
         * and bt_year, much further down, are at 0x7f07012f and 0x7f070130, so the bt_ prefix
         * alone does not place a field in this low band.
         */
        @StringRes public static final int bt_default_action_label=0x7f07006e;
        @StringRes public static final int bt_form_hint_card_number=0x7f07006f;
        @StringRes public static final int bt_form_hint_cvv=0x7f070070;
        @StringRes public static final int bt_form_hint_expiration=0x7f070071;
        @StringRes public static final int bt_form_hint_postal_code=0x7f070072;

        /**
         * The eleven com_mixpanel_android_ strings run from 0x7f070077 to 0x7f070081 in listing
         * order, close first and survey_prompt_dialog_title last. The drawable class also has a
         * com_mixpanel_android_close (0x7f020101); the same simple name in two nested classes
         * yields two unrelated ints, and only the qualifier R2.string or R2.drawable decides which
         * one a caller receives.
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
         * Starts the longest hex run in the class: from here (0x7f07009e) to
         * confirm_email_lowercase (0x7f070187), each field whose value is not below 0x7f070034
         * takes the next value in listing order. Worked check: the a_paypal_account_is_required_
         * field is 0x7f0700ca, the next field of the run, abc_font_family_body_1_material, is
         * 0x7f0700cb, and about, written after nine low abc_ search entries, continues at
         * 0x7f0700d7.
         */
        @StringRes public static final int Claim_Flow_Successfully_finished=0x7f07009e;
        @StringRes public static final int FAQ=0x7f07009f;
        @StringRes public static final int RBC_egift_blurb=0x7f0700a0;
        @StringRes public static final int X_claimed_this_Surpriiise_at_Y=0x7f0700a1;
        /**
         * X_days_from_now (0x7f0700a2), X_hours_from_now (0x7f0700a4), X_minutes_from_now
         * (0x7f0700a9), X_months_from_now (0x7f0700aa) and X_years_from_now (0x7f0700b9) are five
         * separate ids, and x_from_now is a sixth at 2131166511 (0x7f07052f). The values are not
         * evenly spaced, so a caller choosing by unit has to name each field; none can be reached
         * by adding an offset to another.
         */
        @StringRes public static final int X_days_from_now=0x7f0700a2;
        /**
         * X_has_sent_you_an_cashless_zalrito (0x7f0700a3) and X_has_sent_you_an_Y (0x7f070082)
         * differ only after the shared stem, yet they are unrelated resources; editing the text of
         * one has no effect on screens that name the other.
         */
        @StringRes public static final int X_has_sent_you_an_cashless_zalrito=0x7f0700a3;
        @StringRes public static final int X_hours_from_now=0x7f0700a4;
        /**
         * X_just_sent_Y_to_your_paypal_wallet (0x7f0700a5) and the longer
         * X_just_tossed_Y_into_your_PayPal_wallet_ field (0x7f0700a6) are adjacent values but
         * independent resources, each resolved only by its own name.
         */
        @StringRes public static final int X_just_sent_Y_to_your_paypal_wallet=0x7f0700a5;
        @StringRes public static final int X_just_tossed_Y_into_your_PayPal_wallet_Details_will_be_sent_to_Z=0x7f0700a6;
        @StringRes public static final int X_left_a_Zalrito_at=0x7f0700a7;
        /**
         * X_mins_ago (0x7f0700a8) falls between X_hours_from_now and X_minutes_from_now in value;
         * the other _ago names, _1_day_ago (0x7f0700bd), _1_hour_ago_via_facebook (0x7f0700be),
         * _1hr_ago_via_foursquare (0x7f0700c0) and x_ago (2131166506, that is 0x7f07052a), are
         * each their own id.
         */
        @StringRes public static final int X_mins_ago=0x7f0700a8;
        @StringRes public static final int X_minutes_from_now=0x7f0700a9;
        @StringRes public static final int X_months_from_now=0x7f0700aa;
        /**
         * The X_put_Y_on_ fields take 0x7f0700ab to 0x7f0700af: a_Z_gift_card, a_gift_card,
         * a_vanilla_card_to_spend, a_vanilla_card_to_spend_at_venue and your_card. The names
         * differ only in trailing words, so an edit aimed at one that lands on its neighbour
         * changes a different screen while the intended text stays as it was; the int is the only
         * link between a caller and its text.
         */
        @StringRes public static final int X_put_Y_on_a_Z_gift_card_for_you=0x7f0700ab;
        @StringRes public static final int X_put_Y_on_a_gift_card_for_you=0x7f0700ac;
        @StringRes public static final int X_put_Y_on_a_vanilla_card_to_spend=0x7f0700ad;
        @StringRes public static final int X_put_Y_on_a_vanilla_card_to_spend_at_venue=0x7f0700ae;
        @StringRes public static final int X_put_Y_on_your_card=0x7f0700af;
        /**
         * The five X_sent_you_a_ fields run 0x7f0700b0 to 0x7f0700b4: two interac_etransfer
         * variants, then three paypal_money_transfer variants that differ by the _Y and
         * _Y_to_spend_at_Z endings. Each ending is its own resource, so rewording one leaves the
         * other four untouched.
         */
        @StringRes public static final int X_sent_you_a_interac_etransfer_for_Y=0x7f0700b0;
        @StringRes public static final int X_sent_you_a_interac_etransfer_for_Y_to_spend_at_Z=0x7f0700b1;
        @StringRes public static final int X_sent_you_a_paypal_money_transfer_for=0x7f0700b2;
        @StringRes public static final int X_sent_you_a_paypal_money_transfer_for_Y=0x7f0700b3;
        @StringRes public static final int X_sent_you_a_paypal_money_transfer_for_Y_to_spend_at_Z=0x7f0700b4;
        /**
         * X_used_zalrito_app_to_send_me_a_gift (0x7f0700b5) and its _twitter form (0x7f0700b6) are
         * consecutive but separate; code that picks between them has to name both fields, since
         * the class offers no mapping from one to the other.
         */
        @StringRes public static final int X_used_zalrito_app_to_send_me_a_gift=0x7f0700b5;
        @StringRes public static final int X_used_zalrito_app_to_send_me_a_gift_twitter=0x7f0700b6;
        /**
         * X_via_Y is 0x7f0700b7, and the single-word via sits far away at 2131166459 (0x7f0704fb);
         * the two are distinct resources.
         */
        @StringRes public static final int X_via_Y=0x7f0700b7;
        @StringRes public static final int X_want_to_see_you_how_you_are_enjoying_your_zalrito=0x7f0700b8;
        @StringRes public static final int X_years_from_now=0x7f0700b9;
        @StringRes public static final int X_yuo_need_to_link_a_paypal_acct=0x7f0700ba;
        @StringRes public static final int Xs_race=0x7f0700bb;
        @StringRes public static final int Xs_zalrito=0x7f0700bc;
        /**
         * _1_day_ago starts six names beginning with an underscore and a digit, at 0x7f0700bd to
         * 0x7f0700c2. The numbered _1_it_s_easy_, _2_the_cash_ and _3_pay_ fields take 0x7f0700bf,
         * 0x7f0700c1 and 0x7f0700c2, with _1hr_ago_via_foursquare at 0x7f0700c0 between the first
         * two, so the numbered steps are not consecutive ints and cannot be walked by adding one.
         */
        @StringRes public static final int _1_day_ago=0x7f0700bd;
        @StringRes public static final int _1_hour_ago_via_facebook=0x7f0700be;
        @StringRes public static final int _1_it_s_easy_take_a_photo_of_you_at_the_location=0x7f0700bf;
        @StringRes public static final int _1hr_ago_via_foursquare=0x7f0700c0;
        @StringRes public static final int _2_the_cash_goes_into_your_paypal_wallet_once_you_ve_shared_your_photo_sweet=0x7f0700c1;
        @StringRes public static final int _3_pay_as_you_normally_would_you_don_t_need_to_show_the_merchant_anything_no_muss_no_fuss=0x7f0700c2;
        /**
         * __liked (0x7f0700c3), _comment (0x7f0700c4) and _like (0x7f0700c5) are distinct from the
         * plain comment at 0x7f070182; the leading underscores belong to the Java names, so
         * R2.string._comment and R2.string.comment resolve to different text.
         */
        @StringRes public static final int __liked=0x7f0700c3;
        @StringRes public static final int _comment=0x7f0700c4;
        @StringRes public static final int _like=0x7f0700c5;
        @StringRes public static final int _visa_gift_type_confirm_description=0x7f0700c6;
        /**
         * a_friend (0x7f0700c7), a_mystery_friend (0x7f0700c8), any_friend (0x7f07010a) and
         * all_zalrito_friends (0x7f070102) are four independent entries; their values are spread
         * out, so no range check over ints can group them.
         */
        @StringRes public static final int a_friend=0x7f0700c7;
        @StringRes public static final int a_mystery_friend=0x7f0700c8;
        /**
         * a_new_version_has_been_found (0x7f0700c9) is separate from the decimal update texts
         * further down, such as you_must_update_to_continue (2131166539, 0x7f07054b).
         */
        @StringRes public static final int a_new_version_has_been_found=0x7f0700c9;
        @StringRes public static final int a_paypal_account_is_required_so_funds_can_be_transferred_when_your_zalrito_is_unlocked=0x7f0700ca;
        /**
         * Begins the low abc_ strings: from here through abc_capital_on the values are 0x7f070000
         * to 0x7f070007, and abc_search_hint onward continues at 0x7f070008 up to
         * abc_toolbar_collapse_description at 0x7f070010. They are interleaved with the 0x7f0700cb
         * run of abc_font_family_ fields only by name order; where a field is written has no
         * effect on its int.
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
         * The twelve abc_font_family_ fields take 0x7f0700cb to 0x7f0700d6 and belong to the long
         * run that started at Claim_Flow_Successfully_finished, unlike the abc_ fields on either
         * side, which use 0x7f070000 to 0x7f070010. Sharing a prefix therefore says nothing about
         * a field's value band.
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
        /**
         * abc_search_hint at 0x7f070008 picks up exactly where abc_capital_on (0x7f070007)
         * stopped, even though the twelve abc_font_family_ fields are written in between; the nine
         * abc_ entries from here to abc_toolbar_collapse_description fill 0x7f070008 through
         * 0x7f070010.
         */
        @StringRes public static final int abc_search_hint=0x7f070008;
        @StringRes public static final int abc_searchview_description_clear=0x7f070009;
        @StringRes public static final int abc_searchview_description_query=0x7f07000a;
        @StringRes public static final int abc_searchview_description_search=0x7f07000b;
        @StringRes public static final int abc_searchview_description_submit=0x7f07000c;
        @StringRes public static final int abc_searchview_description_voice=0x7f07000d;
        @StringRes public static final int abc_shareactionprovider_share_with=0x7f07000e;
        @StringRes public static final int abc_shareactionprovider_share_with_application=0x7f07000f;
        @StringRes public static final int abc_toolbar_collapse_description=0x7f070010;
        /**
         * about resumes the long run at 0x7f0700d7, one above abc_font_family_title_material
         * (0x7f0700d6), and about_zalrito follows at 0x7f0700d8 as a separate text.
         */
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
        /**
         * The add_a_ fields take 0x7f0700e4 to 0x7f0700eb. Look-alike names elsewhere are separate
         * resources: add_a_message (0x7f0700e6) versus add_message (0x7f0700f2), and
         * add_a_secret_message (0x7f0700eb) versus add_secret_message (0x7f0700f9).
         */
        @StringRes public static final int add_a_challenge=0x7f0700e4;
        @StringRes public static final int add_a_fun_photo_optional=0x7f0700e5;
        @StringRes public static final int add_a_message=0x7f0700e6;
        @StringRes public static final int add_a_note=0x7f0700e7;
        @StringRes public static final int add_a_personal_message=0x7f0700e8;
        @StringRes public static final int add_a_price=0x7f0700e9;
        @StringRes public static final int add_a_recipient=0x7f0700ea;
        @StringRes public static final int add_a_secret_message=0x7f0700eb;
        /**
         * add_email (0x7f0700ec), add_email_address (0x7f0700ed), add_email_or_phone_number
         * (0x7f0700ee) and add_new_email_address (0x7f0700f3) are four ids; choosing among them is
         * done by name alone.
         */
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
        /**
         * Region names are spread through the sequence, for example alabama 0x7f0700fd, alaska
         * 0x7f0700fe, alberta 0x7f0700ff, american_samoa 0x7f070106 and arizona 0x7f070114,
         * interleaved with unrelated strings, so no contiguous range of ints holds only region
         * names; the decimal part adds more, such as utah at 2131166450 (0x7f0704f2).
         */
        @StringRes public static final int alabama=0x7f0700fd;
        @StringRes public static final int alaska=0x7f0700fe;
        @StringRes public static final int alberta=0x7f0700ff;
        /**
         * all_done (0x7f070100) and all_done_a_zalrito_has_been_added_to_your_profile (0x7f070101)
         * are adjacent but independent.
         */
        @StringRes public static final int all_done=0x7f070100;
        @StringRes public static final int all_done_a_zalrito_has_been_added_to_your_profile=0x7f070101;
        @StringRes public static final int all_zalrito_friends=0x7f070102;
        /**
         * almost_done (0x7f070103), almost_there (0x7f070104), you_re_almost_there (2131166543,
         * 0x7f07054f) and wait_a_second_almost_done (2131166463, 0x7f0704ff) are four resources
         * with overlapping wording.
         */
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
         * arbyPopMiniGame1, 2 and 3 take 0x7f070110, 0x7f070111 and 0x7f070112, consecutive in
         * digit order, with arbie just below at 0x7f07010f.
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

        /**
         * balance (0x7f07011c), balance_cad (0x7f07011d) and balance_history (0x7f07011e) are
         * string ids; the id class has balanceTextView and balanceAmountTextView as view ids in
         * another band, so the similar names never collide.
         */
        @StringRes public static final int balance=0x7f07011c;
        @StringRes public static final int balance_cad=0x7f07011d;
        @StringRes public static final int balance_history=0x7f07011e;
        @StringRes public static final int bam=0x7f07011f;
        @StringRes public static final int beat_my_score_of=0x7f070120;
        @StringRes public static final int beat_x=0x7f070121;
        /**
         * best_place_near_by (0x7f070122) and best_places_nerby (0x7f070123) are two ids whose
         * names differ by a few letters; each caller gets the text of the one it names.
         */
        @StringRes public static final int best_place_near_by=0x7f070122;
        @StringRes public static final int best_places_nerby=0x7f070123;
        @StringRes public static final int beware=0x7f070124;
        @StringRes public static final int billing_address=0x7f070125;
        @StringRes public static final int billing_generic_error=0x7f070126;
        @StringRes public static final int body=0x7f070127;
        /**
         * bonus_X_also_left_you_a_secret_msg (0x7f070128) and
         * bonus_firstName_also_left_you_a_secret_message (0x7f070129) are consecutive, separate
         * resources.
         */
        @StringRes public static final int bonus_X_also_left_you_a_secret_msg=0x7f070128;
        @StringRes public static final int bonus_firstName_also_left_you_a_secret_message=0x7f070129;
        @StringRes public static final int bottom_sheet_behavior=0x7f07012a;
        /**
         * boxy_ball (0x7f07012b) is a string id; the drawable class has challenge_boxy_ball at
         * 0x7f0200c1, a different kind and value.
         */
        @StringRes public static final int boxy_ball=0x7f07012b;
        @StringRes public static final int british_columbia=0x7f07012c;
        @StringRes public static final int browse_by_category=0x7f07012d;
        @StringRes public static final int browse_our_sounds=0x7f07012e;

        /**
         * bt_month (0x7f07012f) and bt_year (0x7f070130) sit in the long run, not in the
         * 0x7f07006e band of the other bt_ strings.
         */
        @StringRes public static final int bt_month=0x7f07012f;
        @StringRes public static final int bt_year=0x7f070130;
        /**
         * build_version (0x7f070131) and the decimal version (2131166458, 0x7f0704fa) are separate
         * entries.
         */
        @StringRes public static final int build_version=0x7f070131;
        @StringRes public static final int by_zalrito=0x7f070132;
        @StringRes public static final int california=0x7f070133;
        @StringRes public static final int camera=0x7f070134;
        /**
         * camera_access_is_needed_to_take_pics (0x7f070135) and
         * camera_access_is_needed_to_take_pictures (0x7f070136) are separate ids; camera_error and
         * camera_failed_to_give_us_an_image follow at 0x7f070137 and 0x7f070138.
         */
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
        /**
         * At 0x7f07013c this longer can_apos_t_ field sits between its shorter sibling
         * (0x7f07013b) and can_t_find_your_zalrito (0x7f07013d).
         */
        @StringRes public static final int can_apos_t_find_your_zalrito_add_another_email_address_it_may_have_been_sent_to=0x7f07013c;
        @StringRes public static final int can_t_find_your_zalrito=0x7f07013d;

        /**
         * canada is 0x7f07013e as a string; the drawable class has icon_canada_round at
         * 0x7f020188.
         */
        @StringRes public static final int canada=0x7f07013e;
        /**
         * The cancel family takes six consecutive values: cancel 0x7f07013f, cancelQuestion
         * 0x7f070140, cancel_button 0x7f070141, cancel_lower_case 0x7f070142, canceled 0x7f070143
         * and cancelled 0x7f070144. Each has its own text, so a dialog and a button that should
         * read alike must name the same field.
         */
        @StringRes public static final int cancel=0x7f07013f;
        @StringRes public static final int cancelQuestion=0x7f070140;
        @StringRes public static final int cancel_button=0x7f070141;
        @StringRes public static final int cancel_lower_case=0x7f070142;
        @StringRes public static final int canceled=0x7f070143;
        @StringRes public static final int cancelled=0x7f070144;
        /**
         * cannot_find_camera_app (0x7f070145) and cannot_find_promotion (0x7f070146) differ from
         * the cant_ fields that follow: cant_claim_zalrito 0x7f070147, cant_claim_your_own_gift
         * 0x7f070148 and cant_complete_your_purchase 0x7f070149.
         */
        @StringRes public static final int cannot_find_camera_app=0x7f070145;
        @StringRes public static final int cannot_find_promotion=0x7f070146;
        @StringRes public static final int cant_claim_zalrito=0x7f070147;
        @StringRes public static final int cant_claim_your_own_gift=0x7f070148;
        @StringRes public static final int cant_complete_your_purchase=0x7f070149;

        @StringRes public static final int card_added=0x7f07014a;
        @StringRes public static final int card_details=0x7f07014b;
        /**
         * card_number (0x7f07014c), card_number_invalid (0x7f07014d), card_number_not_long_enough
         * (0x7f07014e) and card_number_payement_hint (0x7f07014f) are distinct from
         * bt_form_hint_card_number at 0x7f07006f.
         */
        @StringRes public static final int card_number=0x7f07014c;
        @StringRes public static final int card_number_invalid=0x7f07014d;
        @StringRes public static final int card_number_not_long_enough=0x7f07014e;
        @StringRes public static final int card_number_payement_hint=0x7f07014f;
        @StringRes public static final int card_pin=0x7f070150;
        /**
         * The eight carousel_ strings run 0x7f070151 to 0x7f070158. The drawable class has its own
         * carousel_ fields at 0x7f0200b6 to 0x7f0200bf with different values and a different set
         * of names: carousel_record exists only here, carousel_note, carousel_sound and
         * carousel_tip only there, so using one of those names with the wrong class does not
         * compile.
         */
        @StringRes public static final int carousel_gif=0x7f070151;
        @StringRes public static final int carousel_gift=0x7f070152;
        @StringRes public static final int carousel_photo=0x7f070153;
        @StringRes public static final int carousel_record=0x7f070154;
        @StringRes public static final int carousel_title=0x7f070155;
        @StringRes public static final int carousel_to=0x7f070156;
        @StringRes public static final int carousel_video=0x7f070157;
        @StringRes public static final int carousel_wrapping=0x7f070158;
        @StringRes public static final int category=0x7f070159;
        /**
         * challenge (0x7f07015a) is followed by challenge_mode_off (0x7f07015b) and
         * challenge_mode_on (0x7f07015c); the early challenge_mode_prompt at 0x7f070086 is not
         * part of this sequence.
         */
        @StringRes public static final int challenge=0x7f07015a;
        @StringRes public static final int challenge_mode_off=0x7f07015b;
        @StringRes public static final int challenge_mode_on=0x7f07015c;

        /**
         * challenge_score (0x7f07015d) and your_score (2131166563, 0x7f070563) are separate texts.
         */
        @StringRes public static final int challenge_score=0x7f07015d;
        @StringRes public static final int challenge_them_to_beat_your_score_to_unwrap_your_Zalrito=0x7f07015e;
        @StringRes public static final int challenge_your_friend_by_setting_a_score_they_have_to_beat_to_unwrap_your_zalrito=0x7f07015f;
        /**
         * change_location (0x7f070160), choose_location (0x7f07016b) and add_location (0x7f0700f0)
         * are three independent entries.
         */
        @StringRes public static final int change_location=0x7f070160;
        @StringRes public static final int character_counter_pattern=0x7f070161;
        @StringRes public static final int check_out_this_zalrito=0x7f070162;
        @StringRes public static final int choose_a_friend=0x7f070163;
        @StringRes public static final int choose_a_fun_activity_they_do_to_unwrap_your_Zalrito=0x7f070164;
        @StringRes public static final int choose_a_fun_design=0x7f070165;
        @StringRes public static final int choose_difficulty=0x7f070166;
        /**
         * choose_existing is 0x7f070167 here and 0x7f0200d2 in the drawable class; the two share a
         * name only.
         */
        @StringRes public static final int choose_existing=0x7f070167;
        @StringRes public static final int choose_friends=0x7f070168;
        @StringRes public static final int choose_gift_personalize_type=0x7f070169;
        @StringRes public static final int choose_gift_type=0x7f07016a;
        @StringRes public static final int choose_location=0x7f07016b;
        @StringRes public static final int city=0x7f07016c;
        @StringRes public static final int city_state=0x7f07016d;
        /**
         * The claim_ strings take 0x7f07016e to 0x7f070174: claim_complete, claim_failed,
         * claim_now, claim_your_cash, claim_your_zalrito, claim_your_zalrito_bang and
         * claiming_the_voucher. you_made_it_claim_your_cash is apart from them at 2131166537
         * (0x7f070549).
         */
        @StringRes public static final int claim_complete=0x7f07016e;
        @StringRes public static final int claim_failed=0x7f07016f;
        @StringRes public static final int claim_now=0x7f070170;
        @StringRes public static final int claim_your_cash=0x7f070171;
        @StringRes public static final int claim_your_zalrito=0x7f070172;
        @StringRes public static final int claim_your_zalrito_bang=0x7f070173;
        @StringRes public static final int claiming_the_voucher=0x7f070174;

        /**
         * close (0x7f070175) and closed (0x7f070176) are adjacent; the id class has closeButton at
         * 0x7f0f0500 as a view id.
         */
        @StringRes public static final int close=0x7f070175;
        @StringRes public static final int closed=0x7f070176;

        @StringRes public static final int coffee=0x7f070177;
        @StringRes public static final int colorado=0x7f070178;
        /**
         * The seventeen com_facebook_ strings from here to com_facebook_share_button_text take
         * 0x7f070011 through 0x7f070021, directly above the abc_ band. The eight smart_ fields
         * after the blank line instead continue the long run at 0x7f070179 to 0x7f070180, and
         * com_facebook_tooltip_default returns to the low band at 0x7f070022.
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
         * com_facebook_smart_device_instructions_0 to _3 take 0x7f070179 to 0x7f07017c in digit
         * order, followed by _or at 0x7f07017d and the three smart_login_confirmation_ fields at
         * 0x7f07017e to 0x7f070180.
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
         * com_facebook_tooltip_default is 0x7f070022, the last value of the low com_facebook_
         * band, although it is written after the 0x7f070180 smart_login field.
         */
        @StringRes public static final int com_facebook_tooltip_default=0x7f070022;

        /**
         * come_join_x_party_on_zalrito_download_the_free_app_now (0x7f070181) and comment
         * (0x7f070182) continue the long run past the smart_ block.
         */
        @StringRes public static final int come_join_x_party_on_zalrito_download_the_free_app_now=0x7f070181;
        @StringRes public static final int comment=0x7f070182;
        /**
         * The seventeen common_ strings, from here to common_signin_button_text_long, take
         * 0x7f070023 through 0x7f070033, one step per line, closing the low band that began with
         * the abc_ fields.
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
        /**
         * confirm (0x7f070183), confirm_capital (0x7f070184), confirm_cvv (0x7f070185),
         * confirm_email (0x7f070186) and confirm_email_lowercase (0x7f070187) end the long hex
         * run; 0x7f070187 is the highest hex value in the class.
         */
        @StringRes public static final int confirm=0x7f070183;
        @StringRes public static final int confirm_capital=0x7f070184;
        @StringRes public static final int confirm_cvv=0x7f070185;
        @StringRes public static final int confirm_email=0x7f070186;
        @StringRes public static final int confirm_email_lowercase=0x7f070187;

        /**
         * Starts the decimal part: 2131166447 is 0x7f0704ef, and the 129 fields from here to
         * zip_postal_code_invalid take one value each in listing order, ending at 2131166575
         * (0x7f07056f). Worked check: wyoming, the 58th field, is 2131166447 + 57 = 2131166504.
         * The annotation sits on its own line here, which changes nothing about how the field
         * behaves.
         */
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
        /**
         * verify_email (2131166455, 0x7f0704f7) and verify_your_email (2131166456, 0x7f0704f8) are
         * separate texts; the id class has verifyEmailTextView and verifyEmailMessageTextView for
         * the views.
         */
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
        /**
         * obbetec_requires_a_network_connection is 2131166462 (0x7f0704fe), between virginia
         * (0x7f0704fd) and wait_a_second_almost_done (0x7f0704ff) by value as well as by position,
         * so it keeps the one-per-field sequence of this part.
         */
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
        /**
         * we_apos_ll_never_post_without_your_permission (2131166468) and
         * we_apos_ll_send_zalrito_emails_to_this_address (2131166469) are consecutive independent
         * entries.
         */
        @StringRes
        public static final int we_apos_ll_never_post_without_your_permission = 2131166468;
        @StringRes
        public static final int we_apos_ll_send_zalrito_emails_to_this_address = 2131166469;
        @StringRes
        public static final int we_are_giving_away_a_bunch_of_secret_gifts = 2131166470;
        /**
         * we_cant_find_what_you_are_looking_for (2131166471, 0x7f070507) and
         * we_cant_find_your_gift (2131166472, 0x7f070508) are separate from the
         * cant_find_your_zalrito family in the hex part.
         */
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
        /**
         * we_will_notifiy_you_when_they_open_your_zalrito (2131166476, 0x7f07050c) and
         * well_notify_you_when_your_zalrito_is_opened (2131166480, 0x7f070510) carry similar
         * wording under different ids; each caller sees only the one it names.
         */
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
        /**
         * what_is_a_zalrito (2131166484) and what_is_zalrito (2131166485) are adjacent but
         * independent.
         */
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
        /**
         * why_do_i_have_to_take_a_photo (2131166495) and why_take_a_photo (2131166496) are two
         * resources with overlapping meaning; changing one does not change the other.
         */
        @StringRes
        public static final int why_do_i_have_to_take_a_photo = 2131166495;
        @StringRes
        public static final int why_take_a_photo = 2131166496;
        /**
         * winner (2131166497, 0x7f070520) is a string id; winnerFlag in the id class (0x7f0f04f1)
         * is a view id.
         */
        @StringRes
        public static final int winner = 2131166497;
        @StringRes
        public static final int wisconsin = 2131166498;
        /**
         * wrap_your_gift (2131166499) and wrap_your_zalrito (2131166500) are consecutive separate
         * texts.
         */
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
        /**
         * xForYatZ is 2131166505 (0x7f070529), in sequence between wyoming and x_ago.
         */
        @StringRes
        public static final int xForYatZ = 2131166505;
        @StringRes
        public static final int x_ago = 2131166506;
        @StringRes
        public static final int x_and_zalrito_friends_can_see_your_photo = 2131166507;
        @StringRes
        public static final int x_bang = 2131166508;
        /**
         * x_cant_uwrap_until_y (2131166509) and x_cant_uwrap_your_zalrito_until (2131166510) are
         * two resources; the you_cant_open_ fields below are three more with related wording.
         */
        @StringRes
        public static final int x_cant_uwrap_until_y = 2131166509;
        @StringRes
        public static final int x_cant_uwrap_your_zalrito_until = 2131166510;
        @StringRes
        public static final int x_from_now = 2131166511;
        @StringRes
        public static final int x_gift_card = 2131166512;
        /**
         * x_won (2131166513), you_won (2131166546) and you_won_bang (2131166547) are three
         * distinct ids.
         */
        @StringRes
        public static final int x_won = 2131166513;
        /**
         * youCanClaimYourZalritoIfYouSmashMoreThanXBoxies (2131166514, 0x7f070532) and
         * you_win_if_you_smash_more_than_X_boxies (2131166545, 0x7f070551) are separate texts
         * despite the shared theme.
         */
        @StringRes
        public static final int youCanClaimYourZalritoIfYouSmashMoreThanXBoxies = 2131166514;
        /**
         * you_already_a_free_gift_with_this_promo (2131166515) and
         * you_already_received_a_gift_with_this_promo (2131166516) are adjacent but independent.
         */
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
        /**
         * you_cannot_open_your_zalrito (2131166524), you_cant_open_your_zalrito_from_X_until_Y
         * (2131166525) and you_cant_open_your_zalrito_until (2131166526) take three consecutive
         * values; each needs its own name at the call site.
         */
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
        /**
         * you_don_t_pay_for_your_zalrito_until_ (2131166529), you_dont_need_to_be_there
         * (2131166530) and you_dont_pay_until_its_unlocked (2131166531) follow one another by
         * value but are unrelated resources.
         */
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
        /**
         * you_must_score_more_than_zero is 2131166538 (0x7f07054a).
         */
        @StringRes
        public static final int you_must_score_more_than_zero = 2131166538;
        /**
         * you_must_update_to_continue (2131166539), you_need_to_update_the_latest_version
         * (2131166540) and you_need_to_update_to_the_latest_version (2131166541) are three
         * consecutive ids whose names differ by a word or two.
         */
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
        /**
         * The your_gift_ texts take 2131166555 to 2131166558: is_sent, isnt_ready_yet,
         * will_be_delivered_immediately and its longer _they_cant_unwrap_it_until_x form.
         */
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
        /**
         * your_zalrito_cant_be_unlocked_until (2131166564) and
         * your_zalrito_cant_be_unwrapped_until_this_date (2131166565) are separate resources.
         */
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
        /**
         * zip_postal_code (2131166574) and zip_postal_code_invalid (2131166575, 0x7f07056f) end
         * the string class; the id class has zipOrPostalCode and zipOrPostalCodeLayout as view
         * ids.
         */
        @StringRes
        public static final int zip_postal_code = 2131166574;
        @StringRes
        public static final int zip_postal_code_invalid = 2131166575;
    }


    /**
     * View and item ids, matched through findViewById, View.setId or comparisons with View.getId;
     * findViewById returns null when no view in the searched hierarchy carries the id. Decimal
     * literals from ALT to bt_expiration_year_grid_view and hex literals from tw__progress onward
     * share the 0x7f0f band: ALT's 2131689633 is 0x7f0f00a1. Fields are listed by name, not value,
     * so the lowest id, action_bar_activity_content at 2131689472 (0x7f0f0000), appears well into
     * the list.
     */
    public static final class id {
        /**
         * ALT, CTRL, FUNCTION, META, SHIFT and SYM take 2131689633 to 2131689638, that is
         * 0x7f0f00a1 to 0x7f0f00a6, consecutive in alphabetical order.
         */
        @IdRes
        public static final int ALT = 2131689633;
        /**
         * Angled (2131689573, 0x7f0f0065), Flat (0x7f0f0066) and Round (0x7f0f0067) are
         * consecutive, directly above uniform (0x7f0f0063) and wrap_content (0x7f0f0064) in the
         * hex part.
         */
        @IdRes
        public static final int Angled = 2131689573;
        /**
         * The nineteen Burbank ids run from 2131689523 to 2131689541, that is 0x7f0f0033 to
         * 0x7f0f0045, one step per field in listing order; up (0x7f0f0031) and view_offset_helper
         * (0x7f0f0032) sit directly below them in value.
         */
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
        /**
         * GreenBorderThick, GreenBorderThin, WhiteBorderThick and WhiteBorderThin take 2131689656
         * to 2131689659, that is 0x7f0f00b8 to 0x7f0f00bb.
         */
        @IdRes
        public static final int GreenBorderThick = 2131689656;
        @IdRes
        public static final int GreenBorderThin = 2131689657;
        @IdRes
        public static final int META = 2131689636;
        /**
         * OMGSecretVideoID is 2131690063, which is 0x7f0f024f.
         */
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
        /**
         * _addNameTextView is 2131690130 (0x7f0f0292), one above _selectedFriendLayout
         * (0x7f0f0291) and two above _friendListLinearLayout (0x7f0f0290); the leading underscore
         * is part of the Java name.
         */
        @IdRes
        public static final int _addNameTextView = 2131690130;
        /**
         * _boxImageView (2131690432, 0x7f0f03c0) ends a five-id run that starts with
         * _helpImageView at 0x7f0f03bc, followed by _helpTitleTextView, _secondTitleTextView and
         * _descriptionTextView.
         */
        @IdRes
        public static final int _boxImageView = 2131690432;
        @IdRes
        public static final int _bringUpEmailListButton = 2131690029;
        /**
         * _cancelBtn (2131690024, 0x7f0f0228) begins seven consecutive ids: _doneBtn 0x7f0f0229,
         * _dialogTitle 0x7f0f022a, _emailEditText 0x7f0f022b, _firstNameEditText 0x7f0f022c,
         * _bringUpEmailListButton 0x7f0f022d and _lastNameEditText 0x7f0f022e.
         */
        @IdRes
        public static final int _cancelBtn = 2131690024;
        /**
         * _create_secret_msg_comment_relativeLayout is 2131689994 (0x7f0f020a), next to
         * _message_editTextField at 0x7f0f020b; _create_secret_msg_comment_textView is far off at
         * 0x7f0f0173, beside addMessageEditText at 0x7f0f0172.
         */
        @IdRes
        public static final int _create_secret_msg_comment_relativeLayout = 2131689994;
        @IdRes
        public static final int _create_secret_msg_comment_textView = 2131689843;
        /**
         * _currencyPicker_currencyTextPicker (2131690143, 0x7f0f029f) and
         * _currencyPicker_quantitiyPicker (0x7f0f02a0) sit just above amount_layout (0x7f0f029b)
         * and below _doneButton (0x7f0f02a2).
         */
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
        /**
         * _doneButton (2131690146, 0x7f0f02a2), _doneBtn (0x7f0f0229) and doneButton (0x7f0f0501)
         * are three different ids; a view found with one of them is not found with the other two.
         */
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
        /**
         * _searchFriendEditText (2131690111, 0x7f0f027f) sits between _titleTextView (0x7f0f027e)
         * and _emailListView (0x7f0f0280).
         */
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
        /**
         * action0 (2131690524, 0x7f0f041c) is in a run with action_container 0x7f0f0419,
         * action_image 0x7f0f041a and action_text 0x7f0f041b; action_divider (0x7f0f0420) and
         * actions (0x7f0f0427) are a little above.
         */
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
        /**
         * action_bar (2131689717, 0x7f0f00f5) belongs to a cluster with action_bar_root
         * 0x7f0f00f0, action_mode_bar_stub 0x7f0f00f1, action_mode_bar 0x7f0f00f2,
         * action_bar_container 0x7f0f00f4 and action_context_bar 0x7f0f00f6.
         */
        @IdRes
        public static final int action_bar = 2131689717;
        /**
         * action_bar_activity_content (2131689472) is 0x7f0f0000, the lowest value in the class;
         * action_bar_spinner, action_menu_divider, action_menu_presenter and blurredDrawableID
         * follow at 0x7f0f0001 to 0x7f0f0004.
         */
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
        /**
         * action_checkmark (2131690750, 0x7f0f04fe) is the highest value among the decimal ids;
         * the fields added at the end of the class start at 0x7f0f04ff, one above it.
         */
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
        /**
         * activity_deep_link_loading (0x7f0f016d), activity_gift_history (0x7f0f018a),
         * activity_zalrito_create_loading (0x7f0f01e5) and activity_obbetec_game (0x7f0f020d)
         * share a prefix but not a band.
         */
        @IdRes
        public static final int activity_deep_link_loading = 2131689837;
        @IdRes
        public static final int activity_gift_history = 2131689866;
        @IdRes
        public static final int activity_zalrito_create_loading = 2131689957;
        @IdRes
        public static final int activity_obbetec_game = 2131689997;
        /**
         * add (2131689565) is 0x7f0f005d; the other short lowercase ids nearby, all 0x7f0f004b,
         * basic 0x7f0f004c, auto 0x7f0f0068, back 0x7f0f006e and bottom 0x7f0f0083, are scattered
         * in value.
         */
        @IdRes
        public static final int add = 2131689565;
        /**
         * addButton (2131689982, 0x7f0f01fe) is two above addTitleEditText (0x7f0f01fc).
         */
        @IdRes
        public static final int addButton = 2131689982;
        @IdRes
        public static final int addChallengeParent = 2131689732;
        @IdRes
        public static final int addDrawing = 2131690482;
        /**
         * addEmailAddressButton (0x7f0f01b3) lies between addEmailEditText (0x7f0f01b2) and
         * addEmailErrorTextView (0x7f0f01b5).
         */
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
        /**
         * addressOne, addressOneContainer, addressTwo and addressTwoContainer take 0x7f0f043b to
         * 0x7f0f043e, and the hex zipOrPostalCode and zipOrPostalCodeLayout continue at 0x7f0f043f
         * and 0x7f0f0440; this run crosses from the decimal part into the hex part without a gap.
         */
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
        /**
         * amexCard is 2131690541 (0x7f0f042d), two above visaCard at 0x7f0f042b in the hex part.
         */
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
        /**
         * backgroundTop, backgroundMiddle and backgroundBottom are 0x7f0f04e8, 0x7f0f04e9 and
         * 0x7f0f04ea, consecutive from top to bottom even though listing order puts Bottom first.
         */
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
        /**
         * balanceTextTitle (0x7f0f0178), balanceAmountTextView (0x7f0f0179) and barCodeImageView
         * (0x7f0f017a) are consecutive; balanceTextView is apart at 0x7f0f0231.
         */
        @IdRes
        public static final int balanceAmountTextView = 2131689849;
        @IdRes
        public static final int balanceTextTitle = 2131689848;
        @IdRes
        public static final int balanceTextView = 2131690033;
        /**
         * bannerImage (0x7f0f0449) and bannerTextView (0x7f0f044a) pair up, while bannerLayout is
         * at 0x7f0f03e7 and yellowBanner at 0x7f0f0359.
         */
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
        /**
         * blurredDrawableID is 2131689476, that is 0x7f0f0004, among the lowest ids in the class
         * despite its place in the list.
         */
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
        /**
         * The four bt_card_form_ ids are 0x7f0f0234 (card_number), 0x7f0f0235 (expiration),
         * 0x7f0f0236 (cvv) and 0x7f0f0237 (postal_code), so value order differs from listing
         * order; bt_expiration_date_sheet and its two grid views follow at 0x7f0f0238 to
         * 0x7f0f023a.
         */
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


        /**
         * Starts the hex part of the id class. The tw__ ids fall between 0x7f0f04b6
         * (tw__tweet_action_bar) and 0x7f0f04e4 (tw__progress), and video_duration, video_view and
         * video_control_view share that band at 0x7f0f04d2 to 0x7f0f04d4.
         */
        @IdRes public static final int tw__progress = 0x7f0f04e4;
        @IdRes public static final int tw__share_email_desc = 0x7f0f04bc;
        @IdRes public static final int tw__spinner = 0x7f0f04bb;
        @IdRes public static final int tw__state_control = 0x7f0f04e2;
        @IdRes public static final int tw__tweet_action_bar = 0x7f0f04b6;
        @IdRes public static final int tw__tweet_author_avatar = 0x7f0f04da;
        @IdRes public static final int tw__tweet_author_full_name = 0x7f0f04db;
        @IdRes public static final int tw__tweet_author_screen_name = 0x7f0f04dd;
        @IdRes public static final int tw__tweet_author_verified = 0x7f0f04dc;
        @IdRes public static final int tw__tweet_like_button = 0x7f0f04b7;
        @IdRes public static final int tw__tweet_media = 0x7f0f04d7;
        @IdRes public static final int tw__tweet_media_badge = 0x7f0f04d8;
        @IdRes public static final int tw__tweet_media_container = 0x7f0f04d6;
        @IdRes public static final int tw__tweet_retweeted_by = 0x7f0f04d9;
        @IdRes public static final int tw__tweet_share_button = 0x7f0f04b8;
        @IdRes public static final int tw__tweet_text = 0x7f0f04df;
        @IdRes public static final int tw__tweet_timestamp = 0x7f0f04de;
        @IdRes public static final int tw__tweet_view = 0x7f0f04d5;
        @IdRes public static final int tw__twitter_logo = 0x7f0f04c6;
        @IdRes public static final int tw__video_duration = 0x7f0f04d2;
        @IdRes public static final int tw__web_view = 0x7f0f04ba;
        /**
         * typeIconImageView is 0x7f0f03b0, far below the tw__ band listed just above it.
         */
        @IdRes public static final int typeIconImageView = 0x7f0f03b0;
        @IdRes public static final int uniform = 0x7f0f0063;
        @IdRes public static final int unknown = 0x7f0f00c8;
        /**
         * up (0x7f0f0031) and view_offset_helper (0x7f0f0032) sit directly below the decimal
         * Burbank ids, which start at 0x7f0f0033.
         */
        @IdRes public static final int up = 0x7f0f0031;
        @IdRes public static final int uploadButton = 0x7f0f04e6;
        @IdRes public static final int useLogo = 0x7f0f0057;
        /**
         * userNameTextView (0x7f0f01ae) sits just under zigzag_top (0x7f0f01af), with
         * zigzag_bottom at 0x7f0f01b1.
         */
        @IdRes public static final int userNameTextView = 0x7f0f01ae;
        @IdRes public static final int venueNametextView = 0x7f0f01c9;
        @IdRes public static final int venuePanel = 0x7f0f0464;
        /**
         * verifyEmailMessageTextView (0x7f0f04ec) is one above verifyEmailTextView (0x7f0f04eb),
         * the reverse of their listing order.
         */
        @IdRes public static final int verifyEmailMessageTextView = 0x7f0f04ec;
        @IdRes public static final int verifyEmailTextView = 0x7f0f04eb;
        @IdRes public static final int vertical = 0x7f0f0094;
        @IdRes public static final int video = 0x7f0f007b;
        @IdRes public static final int video_control_view = 0x7f0f04d4;
        @IdRes public static final int video_view = 0x7f0f04d3;
        @IdRes public static final int view1 = 0x7f0f013f;
        @IdRes public static final int viewPager = 0x7f0f016a;
        @IdRes public static final int view_offset_helper = 0x7f0f0032;
        @IdRes public static final int visaCard = 0x7f0f042b;
        /**
         * visible (0x7f0f04f8) is the highest hex value before the block appended at the end of
         * the class.
         */
        @IdRes public static final int visible = 0x7f0f04f8;
        @IdRes public static final int volumeWarningTextView = 0x7f0f0475;
        @IdRes public static final int voucherCardImage = 0x7f0f0458;
        /**
         * websiteBtn, websiteBtnImageView and websiteBtnTextView take 0x7f0f0181 to 0x7f0f0183,
         * consecutive, while the string website_btn_text is a string id in another band.
         */
        @IdRes public static final int websiteBtn = 0x7f0f0181;
        @IdRes public static final int websiteBtnImageView = 0x7f0f0182;
        @IdRes public static final int websiteBtnTextView = 0x7f0f0183;
        @IdRes public static final int webview = 0x7f0f020e;
        /**
         * whatsAppShareButton is 0x7f0f0221; youtubePlayerContainer, youTubePlayerView and
         * youtubeDescription are nearby at 0x7f0f0224 to 0x7f0f0226.
         */
        @IdRes public static final int whatsAppShareButton = 0x7f0f0221;
        @IdRes public static final int wide = 0x7f0f00c1;
        @IdRes public static final int width = 0x7f0f00d2;
        @IdRes public static final int winnerFlag = 0x7f0f04f1;
        @IdRes public static final int withText = 0x7f0f00ab;
        @IdRes public static final int worm = 0x7f0f00b2;
        @IdRes public static final int wrap = 0x7f0f0048;
        @IdRes public static final int wrap_content = 0x7f0f0064;
        /**
         * wrappingImageViewBtn (0x7f0f038e), wrappingPaperView (0x7f0f015a), wrapping_paper_view
         * (0x7f0f0203) and wrapping_image_view (0x7f0f0135) are four distinct ids; names that
         * differ only in underscores or capitals still refer to different views.
         */
        @IdRes public static final int wrappingImageViewBtn = 0x7f0f038e;
        @IdRes public static final int wrappingPaperAboveView = 0x7f0f015c;
        @IdRes public static final int wrappingPaperView = 0x7f0f015a;
        @IdRes public static final int wrappingPaperViewContainer = 0x7f0f0473;
        /**
         * wrapping_cell_imageview (0x7f0f04f2), wrapping_cell_textview (0x7f0f04f3) and
         * wrapping_cell_checkmark (0x7f0f04f4) are consecutive, with wrapping_paper_header_image
         * and wrapping_paper_header_text right after at 0x7f0f04f5 and 0x7f0f04f6.
         */
        @IdRes public static final int wrapping_cell_checkmark = 0x7f0f04f4;
        @IdRes public static final int wrapping_cell_imageview = 0x7f0f04f2;
        @IdRes public static final int wrapping_cell_textview = 0x7f0f04f3;
        @IdRes public static final int wrapping_image_view = 0x7f0f0135;
        @IdRes public static final int wrapping_paper_header_image = 0x7f0f04f5;
        @IdRes public static final int wrapping_paper_header_text = 0x7f0f04f6;
        @IdRes public static final int wrapping_paper_inner_view = 0x7f0f0474;
        @IdRes public static final int wrapping_paper_view = 0x7f0f0203;
        @IdRes public static final int yellowBanner = 0x7f0f0359;
        @IdRes public static final int youTubePlayerView = 0x7f0f0225;
        @IdRes public static final int youtubeDescription = 0x7f0f0226;
        @IdRes public static final int youtubePlayerContainer = 0x7f0f0224;
        /**
         * zigzagImageId (0x7f0f01c6) is a view id, separate from the drawables img_zigzag_top and
         * img_zigzag_bottom.
         */
        @IdRes public static final int zigzagImageId = 0x7f0f01c6;
        @IdRes public static final int zigzag_bottom = 0x7f0f01b1;
        @IdRes public static final int zigzag_top = 0x7f0f01af;
        @IdRes public static final int zipOrPostalCode = 0x7f0f043f;
        @IdRes public static final int zipOrPostalCodeLayout = 0x7f0f0440;
        /**
         * zoom is 0x7f0f006d, one below back (0x7f0f006e) in the decimal part.
         */
        @IdRes public static final int zoom = 0x7f0f006d;

        // Names the binding annotations of this package use that the pieces did not hold.
        @IdRes
        public static final int cashMerchantsViewpager = 0x7f0f04ff;

        /**
         * closeButton is 0x7f0f0500, the second of nine consecutive ids from 0x7f0f04ff
         * (cashMerchantsViewpager) to 0x7f0f0507 (recyclerView); none of them equals another value
         * in the class.
         */
        @IdRes
        public static final int closeButton = 0x7f0f0500;

        /**
         * doneButton (0x7f0f0501) is not _doneBtn (0x7f0f0229) or _doneButton (0x7f0f02a2); views
         * bound through this name must carry this exact id.
         */
        @IdRes
        public static final int doneButton = 0x7f0f0501;

        /**
         * editViewTitle is 0x7f0f0502, distinct from _dialogTitle (0x7f0f022a) and _titleTextView
         * (0x7f0f027e).
         */
        @IdRes
        public static final int editViewTitle = 0x7f0f0502;

        /**
         * featuredMerchantsRecyclerView (0x7f0f0503) and recyclerView (0x7f0f0507) are separate
         * ids, so a layout holding both lists can tell them apart.
         */
        @IdRes
        public static final int featuredMerchantsRecyclerView = 0x7f0f0503;

        @IdRes
        public static final int loadingPreviewLayout = 0x7f0f0504;

        /**
         * messageBanner is 0x7f0f0505; bannerLayout (0x7f0f03e7) and yellowBanner (0x7f0f0359) are
         * unrelated ids.
         */
        @IdRes
        public static final int messageBanner = 0x7f0f0505;

        @IdRes
        public static final int previewButton = 0x7f0f0506;

        /**
         * recyclerView at 0x7f0f0507 is the highest value in the id class.
         */
        @IdRes
        public static final int recyclerView = 0x7f0f0507;
    }


    /**
     * Each field is the id of an integer resource, not the integer itself; the number is read with
     * Resources.getInteger, for example getResources().getInteger(R2.integer.minGiftValue). The 15
     * values run from 2131492864 to 2131492878, that is 0x7f0c0000 to 0x7f0c000e, each used
     * exactly once, so the lowest belongs to design_snackbar_text_max_lines even though it is
     * listed tenth.
     */
    public static final class integer {
        /**
         * 2131492865 is 0x7f0c0001. Comparing an activity result code with this field compares it
         * with the resource id; the stored code is reached only through getInteger.
         */
        @IntegerRes
        public static final int ClaimActivityFinishResultCode = 2131492865;
        /**
         * ClaimSecretMessageDropDownDuration is 0x7f0c0002; the duration itself comes from
         * getInteger, so animation code gets the length from the resource, not from this int.
         */
        @IntegerRes
        public static final int ClaimSecretMessageDropDownDuration = 2131492866;
        /**
         * abc_config_activityDefaultDur (0x7f0c0003) and abc_config_activityShortDur (0x7f0c0004)
         * are consecutive but independent entries.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131492867;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131492868;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131492869;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131492870;
        /**
         * bt_match_parent is 0x7f0c0007; like every field here it is an id to pass to getInteger,
         * never a value to use directly.
         */
        @IntegerRes
        public static final int bt_match_parent = 2131492871;
        /**
         * cancel_button_image_alpha is 0x7f0c0008; the alpha number sits in the resource and is
         * read through getInteger.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131492872;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131492873;
        /**
         * design_snackbar_text_max_lines has the lowest value in the class, 2131492864
         * (0x7f0c0000), despite its position in the list.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131492864;
        /**
         * google_play_services_version is 0x7f0c000a; the version number it names is stored in the
         * resource, so comparing against 2131492874 would compare against the id.
         */
        @IntegerRes
        public static final int google_play_services_version = 2131492874;
        @IntegerRes
        public static final int hide_password_duration = 2131492875;
        /**
         * minGiftValue is 0x7f0c000c. A minimum check has to compare against
         * getInteger(R2.integer.minGiftValue); comparing against the field itself would use
         * 2131492876 as the limit.
         */
        @IntegerRes
        public static final int minGiftValue = 2131492876;
        /**
         * show_password_duration (0x7f0c000d) and hide_password_duration (0x7f0c000b) are two
         * resources; their numbers can differ even though their names pair up.
         */
        @IntegerRes
        public static final int show_password_duration = 2131492877;
        /**
         * status_bar_notification_info_maxnum is 0x7f0c000e, the highest value in the class.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131492878;
    }


    /**
     * Drawable resource ids, resolved with calls such as ContextCompat.getDrawable or
     * ImageView.setImageResource. Values start at 0x7f020000 with ab_stacked_solid and rise one
     * per field in listing order up to 0x7f0201fc at messenger_bubble_small_blue, apart from six
     * avd_*_N fields. Worked check: close_x has 220 fields before it, six of them avd_*_N, and its
     * value 0x7f0200d6 is 214.
     */
    public static final class drawable {
        /**
         * ab_stacked_solid at 0x7f020000 opens the class; the 101 fields from here to aud take
         * 0x7f020000 through 0x7f020064, one step per line.
         */
        @DrawableRes public static final int ab_stacked_solid = 0x7f020000;
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020001;
        @DrawableRes public static final int abc_action_bar_item_background_material = 0x7f020002;
        @DrawableRes public static final int abc_btn_borderless_material = 0x7f020003;
        @DrawableRes public static final int abc_btn_check_material = 0x7f020004;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020005;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020006;
        @DrawableRes public static final int abc_btn_colored_material = 0x7f020007;
        @DrawableRes public static final int abc_btn_default_mtrl_shape = 0x7f020008;
        @DrawableRes public static final int abc_btn_radio_material = 0x7f020009;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02000a;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000b;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000c;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000d;
        @DrawableRes public static final int abc_cab_background_internal_bg = 0x7f02000e;
        @DrawableRes public static final int abc_cab_background_top_material = 0x7f02000f;
        @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 0x7f020010;
        @DrawableRes public static final int abc_control_background_material = 0x7f020011;
        @DrawableRes public static final int abc_dialog_material_background = 0x7f020012;
        @DrawableRes public static final int abc_edit_text_material = 0x7f020013;
        @DrawableRes public static final int abc_ic_ab_back_material = 0x7f020014;
        @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f020015;
        @DrawableRes public static final int abc_ic_clear_material = 0x7f020016;
        @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020017;
        @DrawableRes public static final int abc_ic_go_search_api_material = 0x7f020018;
        @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020019;
        @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02001a;
        @DrawableRes public static final int abc_ic_menu_overflow_material = 0x7f02001b;
        @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001c;
        @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001d;
        @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001e;
        @DrawableRes public static final int abc_ic_search_api_material = 0x7f02001f;
        @DrawableRes public static final int abc_ic_star_black_16dp = 0x7f020020;
        @DrawableRes public static final int abc_ic_star_black_36dp = 0x7f020021;
        @DrawableRes public static final int abc_ic_star_black_48dp = 0x7f020022;
        @DrawableRes public static final int abc_ic_star_half_black_16dp = 0x7f020023;
        @DrawableRes public static final int abc_ic_star_half_black_36dp = 0x7f020024;
        @DrawableRes public static final int abc_ic_star_half_black_48dp = 0x7f020025;
        @DrawableRes public static final int abc_ic_voice_search_api_material = 0x7f020026;
        @DrawableRes public static final int abc_item_background_holo_dark = 0x7f020027;
        @DrawableRes public static final int abc_item_background_holo_light = 0x7f020028;
        @DrawableRes public static final int abc_list_divider_mtrl_alpha = 0x7f020029;
        @DrawableRes public static final int abc_list_focused_holo = 0x7f02002a;
        @DrawableRes public static final int abc_list_longpressed_holo = 0x7f02002b;
        @DrawableRes public static final int abc_list_pressed_holo_dark = 0x7f02002c;
        @DrawableRes public static final int abc_list_pressed_holo_light = 0x7f02002d;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002e;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 0x7f02002f;
        @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 0x7f020030;
        @DrawableRes public static final int abc_list_selector_disabled_holo_light = 0x7f020031;
        @DrawableRes public static final int abc_list_selector_holo_dark = 0x7f020032;
        @DrawableRes public static final int abc_list_selector_holo_light = 0x7f020033;
        @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020034;
        @DrawableRes public static final int abc_popup_background_mtrl_mult = 0x7f020035;
        @DrawableRes public static final int abc_ratingbar_indicator_material = 0x7f020036;
        @DrawableRes public static final int abc_ratingbar_material = 0x7f020037;
        @DrawableRes public static final int abc_ratingbar_small_material = 0x7f020038;
        @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020039;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003a;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003b;
        @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003c;
        @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003d;
        @DrawableRes public static final int abc_seekbar_thumb_material = 0x7f02003e;
        @DrawableRes public static final int abc_seekbar_tick_mark_material = 0x7f02003f;
        @DrawableRes public static final int abc_seekbar_track_material = 0x7f020040;
        @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 0x7f020041;
        @DrawableRes public static final int abc_spinner_textfield_background_material = 0x7f020042;
        @DrawableRes public static final int abc_switch_thumb_material = 0x7f020043;
        @DrawableRes public static final int abc_switch_track_mtrl_alpha = 0x7f020044;
        @DrawableRes public static final int abc_tab_indicator_material = 0x7f020045;
        @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 0x7f020046;
        @DrawableRes public static final int abc_text_cursor_material = 0x7f020047;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_dark = 0x7f020048;
        @DrawableRes public static final int abc_text_select_handle_left_mtrl_light = 0x7f020049;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f02004a;
        @DrawableRes public static final int abc_text_select_handle_middle_mtrl_light = 0x7f02004b;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_dark = 0x7f02004c;
        @DrawableRes public static final int abc_text_select_handle_right_mtrl_light = 0x7f02004d;
        @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 0x7f02004e;
        @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 0x7f02004f;
        @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020050;
        @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020051;
        @DrawableRes public static final int abc_textfield_search_material = 0x7f020052;
        @DrawableRes public static final int abc_vector_test = 0x7f020053;
        /**
         * accepted_stamp is 0x7f020054, the first field after the abc_ drawables, which end with
         * abc_vector_test at 0x7f020053.
         */
        @DrawableRes public static final int accepted_stamp = 0x7f020054;
        @DrawableRes public static final int acting07_0001 = 0x7f020055;
        @DrawableRes public static final int acting09_0030 = 0x7f020056;
        @DrawableRes public static final int actionbar_tab_indicator = 0x7f020057;
        @DrawableRes public static final int add_email_icon = 0x7f020058;
        @DrawableRes public static final int add_money = 0x7f020059;
        @DrawableRes public static final int add_person_circle = 0x7f02005a;
        @DrawableRes public static final int add_photo = 0x7f02005b;
        @DrawableRes public static final int additonal_friend_count_background = 0x7f02005c;
        @DrawableRes public static final int alert_wave_bottom = 0x7f02005d;
        @DrawableRes public static final int alert_wave_top = 0x7f02005e;
        @DrawableRes public static final int ambilwarna_hue = 0x7f02005f;
        /**
         * annotation_claimer, annotation_creator and annotation_giftbox are 0x7f020060 to
         * 0x7f020062.
         */
        @DrawableRes public static final int annotation_claimer = 0x7f020060;
        @DrawableRes public static final int annotation_creator = 0x7f020061;
        @DrawableRes public static final int annotation_giftbox = 0x7f020062;
        @DrawableRes public static final int arby_tutorial_background = 0x7f020063;
        @DrawableRes public static final int aud = 0x7f020064;
        /**
         * avd_hide_password (0x7f020065) follows the sequence, but avd_hide_password_1 to _3 jump
         * to 0x7f0202e9 to 0x7f0202eb and avd_show_password_1 to _3 to 0x7f0202ec to 0x7f0202ee,
         * the highest values in the class. Only these six break the one-step sequence, which is
         * why bt_amex comes out at 0x7f020067.
         */
        @DrawableRes public static final int avd_hide_password = 0x7f020065;
        @DrawableRes public static final int avd_hide_password_1 = 0x7f0202e9;
        @DrawableRes public static final int avd_hide_password_2 = 0x7f0202ea;
        @DrawableRes public static final int avd_hide_password_3 = 0x7f0202eb;
        /**
         * avd_show_password is 0x7f020066, one above avd_hide_password, with the three hide
         * suffixes written between them.
         */
        @DrawableRes public static final int avd_show_password = 0x7f020066;
        @DrawableRes public static final int avd_show_password_1 = 0x7f0202ec;
        @DrawableRes public static final int avd_show_password_2 = 0x7f0202ed;
        @DrawableRes public static final int avd_show_password_3 = 0x7f0202ee;
        /**
         * The ten bt_ drawables run 0x7f020067 to 0x7f020070. icon_amex (0x7f020182),
         * icon_discover (0x7f020198), icon_mastercard (0x7f0201ab) and icon_visa (0x7f0201cd) are
         * a separate set in another range.
         */
        @DrawableRes public static final int bt_amex = 0x7f020067;
        @DrawableRes public static final int bt_card_highlighted = 0x7f020068;
        @DrawableRes public static final int bt_cid_highlighted = 0x7f020069;
        @DrawableRes public static final int bt_cvv_highlighted = 0x7f02006a;
        @DrawableRes public static final int bt_diners = 0x7f02006b;
        @DrawableRes public static final int bt_discover = 0x7f02006c;
        @DrawableRes public static final int bt_jcb = 0x7f02006d;
        @DrawableRes public static final int bt_maestro = 0x7f02006e;
        @DrawableRes public static final int bt_mastercard = 0x7f02006f;
        @DrawableRes public static final int bt_visa = 0x7f020070;
        @DrawableRes public static final int btn_add = 0x7f020071;
        @DrawableRes public static final int btn_addmerchant_list = 0x7f020072;
        @DrawableRes public static final int btn_addmerchant_map = 0x7f020073;
        @DrawableRes public static final int btn_addphoto = 0x7f020074;
        @DrawableRes public static final int btn_back = 0x7f020075;
        @DrawableRes public static final int btn_backwhite2x = 0x7f020076;
        @DrawableRes public static final int btn_blue = 0x7f020077;
        @DrawableRes public static final int btn_cancel = 0x7f020078;
        @DrawableRes public static final int btn_cancelwhite2x = 0x7f020079;
        @DrawableRes public static final int btn_claim_now_background = 0x7f02007a;
        /**
         * btn_claimsurpriise_off (0x7f02007b) and _on (0x7f02007c) are one apart, as are the other
         * off/on pairs named alike here, such as btn_done_off and btn_done_on (0x7f020081,
         * 0x7f020082) or checkbox_off and checkbox_on (0x7f0200cf, 0x7f0200d0). A toggle still has
         * to name both fields; the class does not make the one-apart spacing a rule.
         */
        @DrawableRes public static final int btn_claimsurpriise_off = 0x7f02007b;
        @DrawableRes public static final int btn_claimsurpriise_on = 0x7f02007c;
        @DrawableRes public static final int btn_closeblue = 0x7f02007d;
        @DrawableRes public static final int btn_closegreen = 0x7f02007e;
        @DrawableRes public static final int btn_createsend_on = 0x7f02007f;
        @DrawableRes public static final int btn_done = 0x7f020080;
        @DrawableRes public static final int btn_done_off = 0x7f020081;
        @DrawableRes public static final int btn_done_on = 0x7f020082;
        @DrawableRes public static final int btn_donegreen = 0x7f020083;
        @DrawableRes public static final int btn_donewhite = 0x7f020084;
        @DrawableRes public static final int btn_drawing = 0x7f020085;
        @DrawableRes public static final int btn_dropdown = 0x7f020086;
        @DrawableRes public static final int btn_edit = 0x7f020087;
        /**
         * btn_facbeook (0x7f020088) and btn_facebook (0x7f020089) are two drawables whose names
         * differ by one letter; a caller gets the image behind the exact name it uses.
         */
        @DrawableRes public static final int btn_facbeook = 0x7f020088;
        @DrawableRes public static final int btn_facebook = 0x7f020089;
        @DrawableRes public static final int btn_gifttype_onlinegifts = 0x7f02008a;
        /**
         * btn_help (0x7f02008b), btn_help_off (0x7f02008c) and btn_help_on (0x7f02008d) are three
         * images; the plain name is a third entry, not an alias of either state.
         */
        @DrawableRes public static final int btn_help = 0x7f02008b;
        @DrawableRes public static final int btn_help_off = 0x7f02008c;
        @DrawableRes public static final int btn_help_on = 0x7f02008d;
        @DrawableRes public static final int btn_hidedetailsgray = 0x7f02008e;
        @DrawableRes public static final int btn_info = 0x7f02008f;
        @DrawableRes public static final int btn_instagram = 0x7f020090;
        @DrawableRes public static final int btn_more = 0x7f020091;
        @DrawableRes public static final int btn_moredetailsgray = 0x7f020092;
        @DrawableRes public static final int btn_next_off = 0x7f020093;
        @DrawableRes public static final int btn_next_split_on = 0x7f020094;
        @DrawableRes public static final int btn_pixel = 0x7f020095;
        @DrawableRes public static final int btn_play = 0x7f020096;
        /**
         * btn_rounded_bt_red, btn_rounded_zalrito_turquoise, btn_rounded_turquoise,
         * btn_rounded_turquoise_transparent and btn_rounded_white take 0x7f020097 to 0x7f02009b.
         */
        @DrawableRes public static final int btn_rounded_bt_red = 0x7f020097;
        @DrawableRes public static final int btn_rounded_zalrito_turquoise = 0x7f020098;
        @DrawableRes public static final int btn_rounded_turquoise = 0x7f020099;
        @DrawableRes public static final int btn_rounded_turquoise_transparent = 0x7f02009a;
        @DrawableRes public static final int btn_rounded_white = 0x7f02009b;
        @DrawableRes public static final int btn_scancard = 0x7f02009c;
        @DrawableRes public static final int btn_sharecheck_off = 0x7f02009d;
        @DrawableRes public static final int btn_sharecheck_on = 0x7f02009e;
        @DrawableRes public static final int btn_sharescoreoff = 0x7f02009f;
        @DrawableRes public static final int btn_sharescoreon = 0x7f0200a0;
        @DrawableRes public static final int btn_sharethisscore = 0x7f0200a1;
        @DrawableRes public static final int btn_sharethisscore_off = 0x7f0200a2;
        @DrawableRes public static final int btn_sharethisscore_on = 0x7f0200a3;
        @DrawableRes public static final int btn_smash_sharescore_off = 0x7f0200a4;
        @DrawableRes public static final int btn_smash_sharescore_on = 0x7f0200a5;
        @DrawableRes public static final int btn_text = 0x7f0200a6;
        /**
         * btn_tryagain (0x7f0200a7), btn_tryagain_blue_off (0x7f0200a8), btn_tryagain_off
         * (0x7f0200a9) and btn_tryagain_on (0x7f0200aa) are four images.
         */
        @DrawableRes public static final int btn_tryagain = 0x7f0200a7;
        @DrawableRes public static final int btn_tryagain_blue_off = 0x7f0200a8;
        @DrawableRes public static final int btn_tryagain_off = 0x7f0200a9;
        @DrawableRes public static final int btn_tryagain_on = 0x7f0200aa;
        @DrawableRes public static final int btn_twitter = 0x7f0200ab;
        @DrawableRes public static final int btn_undo_o_n = 0x7f0200ac;
        @DrawableRes public static final int btn_usethisscore = 0x7f0200ad;
        @DrawableRes public static final int btn_usethisscore_off = 0x7f0200ae;
        @DrawableRes public static final int btn_usethisscore_on = 0x7f0200af;
        @DrawableRes public static final int btnselectoff = 0x7f0200b0;
        @DrawableRes public static final int btnselecton = 0x7f0200b1;
        @DrawableRes public static final int bubble = 0x7f0200b2;
        @DrawableRes public static final int button_blue_action = 0x7f0200b3;
        @DrawableRes public static final int button_social_media_share_disabled = 0x7f0200b4;
        @DrawableRes public static final int cad = 0x7f0200b5;
        /**
         * The ten carousel_ drawables take 0x7f0200b6 to 0x7f0200bf; the string class has eight
         * carousel_ names with unrelated values in 0x7f070151 to 0x7f070158.
         */
        @DrawableRes public static final int carousel_gif = 0x7f0200b6;
        @DrawableRes public static final int carousel_gift = 0x7f0200b7;
        @DrawableRes public static final int carousel_note = 0x7f0200b8;
        @DrawableRes public static final int carousel_photo = 0x7f0200b9;
        @DrawableRes public static final int carousel_sound = 0x7f0200ba;
        @DrawableRes public static final int carousel_tip = 0x7f0200bb;
        @DrawableRes public static final int carousel_title = 0x7f0200bc;
        @DrawableRes public static final int carousel_to = 0x7f0200bd;
        @DrawableRes public static final int carousel_video = 0x7f0200be;
        @DrawableRes public static final int carousel_wrapping = 0x7f0200bf;
        /**
         * The six challenge_ drawables run from challenge_bkgd (0x7f0200c0) to
         * challenge_smash_boxy (0x7f0200c5).
         */
        @DrawableRes public static final int challenge_bkgd = 0x7f0200c0;
        @DrawableRes public static final int challenge_boxy_ball = 0x7f0200c1;
        @DrawableRes public static final int challenge_entry_image = 0x7f0200c2;
        @DrawableRes public static final int challenge_first = 0x7f0200c3;
        @DrawableRes public static final int challenge_flappy_boxy = 0x7f0200c4;
        @DrawableRes public static final int challenge_smash_boxy = 0x7f0200c5;
        /**
         * chat_ drawables take 0x7f0200c6 to 0x7f0200ce; the left side has bottom, middle and top
         * backgrounds, while the right side adds right_single at 0x7f0200cd.
         */
        @DrawableRes public static final int chat_background_pattern = 0x7f0200c6;
        @DrawableRes public static final int chat_icon = 0x7f0200c7;
        @DrawableRes public static final int chat_left_bottom_background = 0x7f0200c8;
        @DrawableRes public static final int chat_left_middle_background = 0x7f0200c9;
        @DrawableRes public static final int chat_left_top_background = 0x7f0200ca;
        @DrawableRes public static final int chat_right_bottom_background = 0x7f0200cb;
        @DrawableRes public static final int chat_right_middle_background = 0x7f0200cc;
        @DrawableRes public static final int chat_right_single_background = 0x7f0200cd;
        @DrawableRes public static final int chat_right_top_background = 0x7f0200ce;
        @DrawableRes public static final int checkbox_off = 0x7f0200cf;
        @DrawableRes public static final int checkbox_on = 0x7f0200d0;
        @DrawableRes public static final int chf = 0x7f0200d1;
        @DrawableRes public static final int choose_existing = 0x7f0200d2;
        @DrawableRes public static final int circle = 0x7f0200d3;
        @DrawableRes public static final int circlegreen = 0x7f0200d4;
        @DrawableRes public static final int claim_zalrito = 0x7f0200d5;
        @DrawableRes public static final int close_x = 0x7f0200d6;



    /**
     * From here to messenger_bubble_small_blue the fields are written at a shallower indent, yet
     * they are still members of R2.drawable, which closes at the brace after that last field. The
     * sequence continues unbroken: color_picker_border is 0x7f0200d7, one above close_x, and 293
     * fields later messenger_bubble_small_blue is 0x7f0201fc.
     */
    @DrawableRes
    public static final int color_picker_border=0x7f0200d7;
    /**
     * The com_facebook_ drawables run from 0x7f0200d8 to com_facebook_tooltip_blue_xout at
     * 0x7f0200f3.
     */
    @DrawableRes
    public static final int com_facebook_auth_dialog_background=0x7f0200d8;
    @DrawableRes
    public static final int com_facebook_auth_dialog_cancel_background=0x7f0200d9;
    @DrawableRes
    public static final int com_facebook_auth_dialog_header_background=0x7f0200da;
    @DrawableRes
    public static final int com_facebook_button_background=0x7f0200db;
    @DrawableRes
    public static final int com_facebook_button_icon=0x7f0200dc;
    @DrawableRes
    public static final int com_facebook_button_icon_blue=0x7f0200dd;
    @DrawableRes
    public static final int com_facebook_button_icon_white=0x7f0200de;
    @DrawableRes
    public static final int com_facebook_button_like_background=0x7f0200df;
    @DrawableRes
    public static final int com_facebook_button_like_icon_selected=0x7f0200e0;
    @DrawableRes
    public static final int com_facebook_button_login_background=0x7f0200e1;
    @DrawableRes
    public static final int com_facebook_button_login_logo=0x7f0200e2;
    @DrawableRes
    public static final int com_facebook_button_login_silver_background=0x7f0200e3;
    @DrawableRes
    public static final int com_facebook_button_send_background=0x7f0200e4;
    @DrawableRes
    public static final int com_facebook_button_send_icon_blue=0x7f0200e5;
    @DrawableRes
    public static final int com_facebook_button_send_icon_white=0x7f0200e6;
    @DrawableRes
    public static final int com_facebook_close=0x7f0200e7;
    @DrawableRes
    public static final int com_facebook_favicon_blue=0x7f0200e8;
    @DrawableRes
    public static final int com_facebook_profile_picture_blank_portrait=0x7f0200e9;
    @DrawableRes
    public static final int com_facebook_profile_picture_blank_square=0x7f0200ea;
    @DrawableRes
    public static final int com_facebook_send_button_icon=0x7f0200eb;
    @DrawableRes
    public static final int com_facebook_tooltip_black_background=0x7f0200ec;
    @DrawableRes
    public static final int com_facebook_tooltip_black_bottomnub=0x7f0200ed;
    @DrawableRes
    public static final int com_facebook_tooltip_black_topnub=0x7f0200ee;
    @DrawableRes
    public static final int com_facebook_tooltip_black_xout=0x7f0200ef;
    @DrawableRes
    public static final int com_facebook_tooltip_blue_background=0x7f0200f0;
    @DrawableRes
    public static final int com_facebook_tooltip_blue_bottomnub=0x7f0200f1;
    @DrawableRes
    public static final int com_facebook_tooltip_blue_topnub=0x7f0200f2;
    @DrawableRes
    public static final int com_facebook_tooltip_blue_xout=0x7f0200f3;
    /**
     * The com_mixpanel_android_ drawables span 0x7f0200f4 to 0x7f02011e;
     * com_mixpanel_android_close here (0x7f020101) and the string of the same name (0x7f070077)
     * are unrelated ints.
     */
    @DrawableRes
    public static final int com_mixpanel_android_arrowleft=0x7f0200f4;
    @DrawableRes
    public static final int com_mixpanel_android_arrowleft_faded=0x7f0200f5;
    @DrawableRes
    public static final int com_mixpanel_android_arrowleft_insets=0x7f0200f6;
    @DrawableRes
    public static final int com_mixpanel_android_arrowleft_states=0x7f0200f7;
    @DrawableRes
    public static final int com_mixpanel_android_arrowright=0x7f0200f8;
    @DrawableRes
    public static final int com_mixpanel_android_arrowright_faded=0x7f0200f9;
    @DrawableRes
    public static final int com_mixpanel_android_arrowright_insets=0x7f0200fa;
    @DrawableRes
    public static final int com_mixpanel_android_arrowright_states=0x7f0200fb;
    @DrawableRes
    public static final int com_mixpanel_android_checkmark=0x7f0200fc;
    @DrawableRes
    public static final int com_mixpanel_android_checkmark_states=0x7f0200fd;
    @DrawableRes
    public static final int com_mixpanel_android_choice_first_states=0x7f0200fe;
    @DrawableRes
    public static final int com_mixpanel_android_choice_last_states=0x7f0200ff;
    @DrawableRes
    public static final int com_mixpanel_android_choice_middle_states=0x7f020100;
    @DrawableRes
    public static final int com_mixpanel_android_close=0x7f020101;
    @DrawableRes
    public static final int com_mixpanel_android_close_new=0x7f020102;
    @DrawableRes
    public static final int com_mixpanel_android_cta_button=0x7f020103;
    @DrawableRes
    public static final int com_mixpanel_android_cta_button_highlight=0x7f020104;
    @DrawableRes
    public static final int com_mixpanel_android_ic_bell=0x7f020105;
    @DrawableRes
    public static final int com_mixpanel_android_ic_clipboard_checkmark=0x7f020106;
    @DrawableRes
    public static final int com_mixpanel_android_ic_coin=0x7f020107;
    @DrawableRes
    public static final int com_mixpanel_android_ic_flag=0x7f020108;
    @DrawableRes
    public static final int com_mixpanel_android_ic_gear=0x7f020109;
    @DrawableRes
    public static final int com_mixpanel_android_ic_inbox=0x7f02010a;
    @DrawableRes
    public static final int com_mixpanel_android_ic_megaphone=0x7f02010b;
    @DrawableRes
    public static final int com_mixpanel_android_ic_phone=0x7f02010c;
    @DrawableRes
    public static final int com_mixpanel_android_ic_rocket=0x7f02010d;
    @DrawableRes
    public static final int com_mixpanel_android_ic_sale_tag=0x7f02010e;
    @DrawableRes
    public static final int com_mixpanel_android_ic_sync=0x7f02010f;
    @DrawableRes
    public static final int com_mixpanel_android_ic_trophy=0x7f020110;
    @DrawableRes
    public static final int com_mixpanel_android_ic_vip=0x7f020111;
    @DrawableRes
    public static final int com_mixpanel_android_ic_warning=0x7f020112;
    @DrawableRes
    public static final int com_mixpanel_android_logo=0x7f020113;
    @DrawableRes
    public static final int com_mixpanel_android_mini_inapp_rounded=0x7f020114;
    @DrawableRes
    public static final int com_mixpanel_android_nocolor_list=0x7f020115;
    @DrawableRes
    public static final int com_mixpanel_android_rounded_bottom=0x7f020116;
    @DrawableRes
    public static final int com_mixpanel_android_rounded_bottom_selected=0x7f020117;
    @DrawableRes
    public static final int com_mixpanel_android_rounded_top=0x7f020118;
    @DrawableRes
    public static final int com_mixpanel_android_rounded_top_selected=0x7f020119;
    @DrawableRes
    public static final int com_mixpanel_android_square=0x7f02011a;
    @DrawableRes
    public static final int com_mixpanel_android_square_dropshadow=0x7f02011b;
    @DrawableRes
    public static final int com_mixpanel_android_square_nodropshadow=0x7f02011c;
    @DrawableRes
    public static final int com_mixpanel_android_square_selected=0x7f02011d;
    @DrawableRes
    public static final int com_mixpanel_android_text_answer_border=0x7f02011e;
    /**
     * common_full_open_on_phone is 0x7f02011f; the common_google_signin_btn_ images follow at
     * 0x7f020120 to 0x7f020131.
     */
    @DrawableRes
    public static final int common_full_open_on_phone=0x7f02011f;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark=0x7f020120;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_focused=0x7f020121;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal=0x7f020122;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal_background=0x7f020123;
    @DrawableRes
    public static final int common_google_signin_btn_icon_disabled=0x7f020124;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light=0x7f020125;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_focused=0x7f020126;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal=0x7f020127;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal_background=0x7f020128;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark=0x7f020129;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_focused=0x7f02012a;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal=0x7f02012b;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal_background=0x7f02012c;
    @DrawableRes
    public static final int common_google_signin_btn_text_disabled=0x7f02012d;
    @DrawableRes
    public static final int common_google_signin_btn_text_light=0x7f02012e;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_focused=0x7f02012f;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal=0x7f020130;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal_background=0x7f020131;
    @DrawableRes
    public static final int conversation_tip=0x7f020132;
    /**
     * cpb_background is a drawable id (0x7f020133); the cpb_ names in the attr class are attribute
     * ids in the 0x7f01 band.
     */
    @DrawableRes
    public static final int cpb_background=0x7f020133;
    /**
     * The seven create_icon_ drawables run from create_icon_games (0x7f020134) to
     * create_icon_wrapping (0x7f02013a).
     */
    @DrawableRes
    public static final int create_icon_games=0x7f020134;
    @DrawableRes
    public static final int create_icon_message=0x7f020135;
    @DrawableRes
    public static final int create_icon_occasion=0x7f020136;
    @DrawableRes
    public static final int create_icon_photo=0x7f020137;
    @DrawableRes
    public static final int create_icon_secret=0x7f020138;
    @DrawableRes
    public static final int create_icon_selfie=0x7f020139;
    @DrawableRes
    public static final int create_icon_wrapping=0x7f02013a;
    @DrawableRes
    public static final int design_bottom_navigation_item_background=0x7f02013b;
    @DrawableRes
    public static final int design_fab_background=0x7f02013c;
    @DrawableRes
    public static final int design_ic_visibility=0x7f02013d;
    @DrawableRes
    public static final int design_ic_visibility_off=0x7f02013e;
    @DrawableRes
    public static final int design_password_eye=0x7f02013f;
    @DrawableRes
    public static final int design_snackbar_background=0x7f020140;
    /**
     * The ten dgts__ drawables take 0x7f020141 to 0x7f02014a.
     */
    @DrawableRes
    public static final int dgts__addressbook_header=0x7f020141;
    @DrawableRes
    public static final int dgts__digits_btn=0x7f020142;
    @DrawableRes
    public static final int dgts__digits_btn_default=0x7f020143;
    @DrawableRes
    public static final int dgts__digits_btn_pressed=0x7f020144;
    @DrawableRes
    public static final int dgts__ic_success=0x7f020145;
    @DrawableRes
    public static final int dgts__login_header=0x7f020146;
    @DrawableRes
    public static final int dgts__logo=0x7f020147;
    @DrawableRes
    public static final int dgts__logo_name=0x7f020148;
    @DrawableRes
    public static final int dgts__spinner_dark=0x7f020149;
    @DrawableRes
    public static final int dgts__spinner_light=0x7f02014a;
    @DrawableRes
    public static final int divider_wave=0x7f02014b;
    @DrawableRes
    public static final int dkk=0x7f02014c;
    @DrawableRes
    public static final int downarr=0x7f02014d;
    @DrawableRes
    public static final int drop_down=0x7f02014e;
    @DrawableRes
    public static final int envelopestamp_dare=0x7f02014f;
    /**
     * error_image (0x7f020150) and icon_error (0x7f02019b) are separate drawables.
     */
    @DrawableRes
    public static final int error_image=0x7f020150;
    @DrawableRes
    public static final int eur=0x7f020151;
    @DrawableRes
    public static final int fill_4=0x7f020152;
    @DrawableRes
    public static final int flappy_tap_tap=0x7f020153;
    @DrawableRes
    public static final int focus_marker_fill=0x7f020154;
    @DrawableRes
    public static final int focus_marker_outline=0x7f020155;
    @DrawableRes
    public static final int full_rounded_white_filled=0x7f020156;
    @DrawableRes
    public static final int game_icon=0x7f020157;
    @DrawableRes
    public static final int game_over=0x7f020158;
    @DrawableRes
    public static final int game_progressbar_drawable=0x7f020159;
    @DrawableRes
    public static final int game_toast_background=0x7f02015a;
    @DrawableRes
    public static final int gbp=0x7f02015b;
    /**
     * gift_icon_claimed (0x7f02015c) and gift_icon_normal (0x7f02015d) are adjacent; code showing
     * one state or the other picks by name.
     */
    @DrawableRes
    public static final int gift_icon_claimed=0x7f02015c;
    @DrawableRes
    public static final int gift_icon_normal=0x7f02015d;
    @DrawableRes
    public static final int gift_reveal_icon=0x7f02015e;
    @DrawableRes
    public static final int giftcard_backing=0x7f02015f;
    @DrawableRes
    public static final int gifticon=0x7f020160;
    @DrawableRes
    public static final int giphy=0x7f020161;
    @DrawableRes
    public static final int google_image=0x7f020162;
    @DrawableRes
    public static final int googleg_disabled_color_18=0x7f020163;
    @DrawableRes
    public static final int googleg_standard_color_18=0x7f020164;
    @DrawableRes
    public static final int gradient_profile=0x7f020165;
    @DrawableRes
    public static final int gradient_shape=0x7f020166;
    @DrawableRes
    public static final int gradient_white=0x7f020167;
    @DrawableRes
    public static final int green_bubble=0x7f020168;
    @DrawableRes
    public static final int green_circle=0x7f020169;
    @DrawableRes
    public static final int grey_curved_outline=0x7f02016a;
    @DrawableRes
    public static final int guest=0x7f02016b;
    @DrawableRes
    public static final int heart=0x7f02016c;
    /**
     * The seven ic_action_ drawables take 0x7f02016d to 0x7f020173; ic_action_close (0x7f02016e)
     * and ic_action_close_white (0x7f02016f) are separate images.
     */
    @DrawableRes
    public static final int ic_action_add_person=0x7f02016d;
    @DrawableRes
    public static final int ic_action_close=0x7f02016e;
    @DrawableRes
    public static final int ic_action_close_white=0x7f02016f;
    @DrawableRes
    public static final int ic_action_list=0x7f020170;
    @DrawableRes
    public static final int ic_action_near_me=0x7f020171;
    @DrawableRes
    public static final int ic_action_search=0x7f020172;
    @DrawableRes
    public static final int ic_action_tick=0x7f020173;
    @DrawableRes
    public static final int ic_camera_alt=0x7f020174;
    @DrawableRes
    public static final int ic_camera_switch=0x7f020175;
    @DrawableRes
    public static final int ic_expand_less=0x7f020176;
    @DrawableRes
    public static final int ic_filter_white_36dp=0x7f020177;
    @DrawableRes
    public static final int ic_game_selection=0x7f020178;
    @DrawableRes
    public static final int ic_help_outline=0x7f020179;
    @DrawableRes
    public static final int ic_icon_edit=0x7f02017a;
    @DrawableRes
    public static final int ic_info=0x7f02017b;
    @DrawableRes
    public static final int ic_map_action_icon=0x7f02017c;
    @DrawableRes
    public static final int ic_more_vert=0x7f02017d;
    /**
     * The four ic_plusone_ drawables take 0x7f02017e to 0x7f020181.
     */
    @DrawableRes
    public static final int ic_plusone_medium_off_client=0x7f02017e;
    @DrawableRes
    public static final int ic_plusone_small_off_client=0x7f02017f;
    @DrawableRes
    public static final int ic_plusone_standard_off_client=0x7f020180;
    @DrawableRes
    public static final int ic_plusone_tall_off_client=0x7f020181;
    /**
     * icon_amex opens the icon_ run at 0x7f020182, which continues to icon_yellowtip at
     * 0x7f0201d0.
     */
    @DrawableRes
    public static final int icon_amex=0x7f020182;
    @DrawableRes
    public static final int icon_anyfriend=0x7f020183;
    @DrawableRes
    public static final int icon_anyone2=0x7f020184;
    @DrawableRes
    public static final int icon_arrow=0x7f020185;
    @DrawableRes
    public static final int icon_bestnearby=0x7f020186;
    @DrawableRes
    public static final int icon_bullet=0x7f020187;
    @DrawableRes
    public static final int icon_canada_round=0x7f020188;
    @DrawableRes
    public static final int icon_cancel=0x7f020189;
    @DrawableRes
    public static final int icon_cancel_white=0x7f02018a;
    @DrawableRes
    public static final int icon_check=0x7f02018b;
    @DrawableRes
    public static final int icon_checkmark=0x7f02018c;
    @DrawableRes
    public static final int icon_claimcash=0x7f02018d;
    @DrawableRes
    public static final int icon_cleartextfield=0x7f02018e;
    @DrawableRes
    public static final int icon_contacts=0x7f02018f;
    @DrawableRes
    public static final int icon_contactssm=0x7f020190;
    @DrawableRes
    public static final int icon_copied=0x7f020191;
    @DrawableRes
    public static final int icon_copy=0x7f020192;
    @DrawableRes
    public static final int icon_create=0x7f020193;
    @DrawableRes
    public static final int icon_dareattempt=0x7f020194;
    @DrawableRes
    public static final int icon_delivery=0x7f020195;
    @DrawableRes
    public static final int icon_directions=0x7f020196;
    @DrawableRes
    public static final int icon_directions_wu=0x7f020197;
    @DrawableRes
    public static final int icon_discover=0x7f020198;
    @DrawableRes
    public static final int icon_edit=0x7f020199;
    @DrawableRes
    public static final int icon_emailinvite=0x7f02019a;
    @DrawableRes
    public static final int icon_error=0x7f02019b;
    @DrawableRes
    public static final int icon_etransfer=0x7f02019c;
    @DrawableRes
    public static final int icon_facebookinvitee=0x7f02019d;
    @DrawableRes
    public static final int icon_fbsm=0x7f02019e;
    @DrawableRes
    public static final int icon_foursquare68=0x7f02019f;
    @DrawableRes
    public static final int icon_free=0x7f0201a0;
    @DrawableRes
    public static final int icon_games=0x7f0201a1;
    @DrawableRes
    public static final int icon_gift_type=0x7f0201a2;
    @DrawableRes
    public static final int icon_gps=0x7f0201a3;
    @DrawableRes
    public static final int icon_help=0x7f0201a4;
    @DrawableRes
    public static final int icon_id=0x7f0201a5;
    @DrawableRes
    public static final int icon_kik=0x7f0201a6;
    @DrawableRes
    public static final int icon_locationpin=0x7f0201a7;
    @DrawableRes
    public static final int icon_lock=0x7f0201a8;
    @DrawableRes
    public static final int icon_lockedfield=0x7f0201a9;
    @DrawableRes
    public static final int icon_lockedsecretmessage=0x7f0201aa;
    @DrawableRes
    public static final int icon_mastercard=0x7f0201ab;
    @DrawableRes
    public static final int icon_messaging=0x7f0201ac;
    @DrawableRes
    public static final int icon_messenger=0x7f0201ad;
    @DrawableRes
    public static final int icon_more=0x7f0201ae;
    @DrawableRes
    public static final int icon_muliplelocations=0x7f0201af;
    @DrawableRes
    public static final int icon_newsfeed=0x7f0201b0;
    @DrawableRes
    public static final int icon_nophoto_profile=0x7f0201b1;
    /**
     * icon_open_date (0x7f0201b2) and icon_opendate (0x7f0201b3) are two drawables whose names
     * differ only by an underscore.
     */
    @DrawableRes
    public static final int icon_open_date=0x7f0201b2;
    @DrawableRes
    public static final int icon_opendate=0x7f0201b3;
    @DrawableRes
    public static final int icon_party_poper=0x7f0201b4;
    /**
     * icon_pause (0x7f0201b5) and icon_pause_proper (0x7f0201b6) are separate, as are icon_play,
     * icon_play_arrow and icon_play_proper at 0x7f0201ba to 0x7f0201bc.
     */
    @DrawableRes
    public static final int icon_pause=0x7f0201b5;
    @DrawableRes
    public static final int icon_pause_proper=0x7f0201b6;
    @DrawableRes
    public static final int icon_paypal=0x7f0201b7;
    @DrawableRes
    public static final int icon_paypal_white=0x7f0201b8;
    @DrawableRes
    public static final int icon_personalmessage=0x7f0201b9;
    @DrawableRes
    public static final int icon_play=0x7f0201ba;
    @DrawableRes
    public static final int icon_play_arrow=0x7f0201bb;
    @DrawableRes
    public static final int icon_play_proper=0x7f0201bc;
    @DrawableRes
    public static final int icon_print=0x7f0201bd;
    @DrawableRes
    public static final int icon_refresh=0x7f0201be;
    @DrawableRes
    public static final int icon_remove=0x7f0201bf;
    @DrawableRes
    public static final int icon_searchcategory=0x7f0201c0;
    @DrawableRes
    public static final int icon_searchcategory2x=0x7f0201c1;
    /**
     * icon_selected_off (0x7f0201c2) and icon_selected_on (0x7f0201c3) are one apart.
     */
    @DrawableRes
    public static final int icon_selected_off=0x7f0201c2;
    @DrawableRes
    public static final int icon_selected_on=0x7f0201c3;
    @DrawableRes
    public static final int icon_share_promo=0x7f0201c4;
    @DrawableRes
    public static final int icon_smsinvite=0x7f0201c5;
    @DrawableRes
    public static final int icon_stopwatch=0x7f0201c6;
    @DrawableRes
    public static final int icon_timer=0x7f0201c7;
    @DrawableRes
    public static final int icon_title=0x7f0201c8;
    @DrawableRes
    public static final int icon_token_anyfriend=0x7f0201c9;
    @DrawableRes
    public static final int icon_trophy=0x7f0201ca;
    @DrawableRes
    public static final int icon_unlockedsecretmessage=0x7f0201cb;
    @DrawableRes
    public static final int icon_usa_round=0x7f0201cc;
    @DrawableRes
    public static final int icon_visa=0x7f0201cd;
    @DrawableRes
    public static final int icon_website=0x7f0201ce;
    @DrawableRes
    public static final int icon_whatsapp=0x7f0201cf;
    @DrawableRes
    public static final int icon_yellowtip=0x7f0201d0;
    @DrawableRes
    public static final int idle_state_selector=0x7f0201d1;
    @DrawableRes
    public static final int img_alertbkgd=0x7f0201d2;
    @DrawableRes
    public static final int img_backgroundgray=0x7f0201d3;
    @DrawableRes
    public static final int img_banner=0x7f0201d4;
    @DrawableRes
    public static final int img_confirmation=0x7f0201d5;
    /**
     * img_countdown1, img_countdown2 and img_countdown3 take 0x7f0201d6 to 0x7f0201d8 in digit
     * order, followed by img_countdown_bkgd, img_countdown_getready and img_countdown_go at
     * 0x7f0201d9 to 0x7f0201db.
     */
    @DrawableRes
    public static final int img_countdown1=0x7f0201d6;
    @DrawableRes
    public static final int img_countdown2=0x7f0201d7;
    @DrawableRes
    public static final int img_countdown3=0x7f0201d8;
    @DrawableRes
    public static final int img_countdown_bkgd=0x7f0201d9;
    @DrawableRes
    public static final int img_countdown_getready=0x7f0201da;
    @DrawableRes
    public static final int img_countdown_go=0x7f0201db;
    @DrawableRes
    public static final int img_cvv_amex=0x7f0201dc;
    @DrawableRes
    public static final int img_cvv_visa=0x7f0201dd;
    @DrawableRes
    public static final int img_gameover=0x7f0201de;
    @DrawableRes
    public static final int img_gifttag=0x7f0201df;
    @DrawableRes
    public static final int img_gifttype_carouselbkgd2=0x7f0201e0;
    @DrawableRes
    public static final int img_greatjob=0x7f0201e1;
    /**
     * img_help00 to img_help07 take the eight consecutive values 0x7f0201e2 to 0x7f0201e9 in digit
     * order.
     */
    @DrawableRes
    public static final int img_help00=0x7f0201e2;
    @DrawableRes
    public static final int img_help01=0x7f0201e3;
    @DrawableRes
    public static final int img_help02=0x7f0201e4;
    @DrawableRes
    public static final int img_help03=0x7f0201e5;
    @DrawableRes
    public static final int img_help04=0x7f0201e6;
    @DrawableRes
    public static final int img_help05=0x7f0201e7;
    @DrawableRes
    public static final int img_help06=0x7f0201e8;
    @DrawableRes
    public static final int img_help07=0x7f0201e9;
    @DrawableRes
    public static final int img_howdoesthiswork_interac=0x7f0201ea;
    @DrawableRes
    public static final int img_howdoesthiswork_paypal=0x7f0201eb;
    @DrawableRes
    public static final int img_menu_background=0x7f0201ec;
    @DrawableRes
    public static final int img_menu_instructions=0x7f0201ed;
    @DrawableRes
    public static final int img_modalbkgd=0x7f0201ee;
    @DrawableRes
    public static final int img_paypalbubble=0x7f0201ef;
    @DrawableRes
    public static final int img_ribbonbanner=0x7f0201f0;
    @DrawableRes
    public static final int img_surpriisebubble=0x7f0201f1;
    /**
     * img_zigzag_bottom, img_zigzag_top, img_zigzag_white_bottom and img_zigzag_white_top are
     * 0x7f0201f2 to 0x7f0201f5.
     */
    @DrawableRes
    public static final int img_zigzag_bottom=0x7f0201f2;
    @DrawableRes
    public static final int img_zigzag_top=0x7f0201f3;
    @DrawableRes
    public static final int img_zigzag_white_bottom=0x7f0201f4;
    @DrawableRes
    public static final int img_zigzag_white_top=0x7f0201f5;
    @DrawableRes
    public static final int ingame_banner=0x7f0201f6;
    @DrawableRes
    public static final int invite_friends=0x7f0201f7;
    @DrawableRes
    public static final int light_turqoise_circle=0x7f0201f8;
    @DrawableRes
    public static final int map_callout=0x7f0201f9;
    @DrawableRes
    public static final int messenger_bubble_large_blue=0x7f0201fa;
    @DrawableRes
    public static final int messenger_bubble_large_white=0x7f0201fb;
    /**
     * messenger_bubble_small_blue at 0x7f0201fc is the last field of the one-step sequence; only
     * the avd_*_N fields hold higher values in this class.
     */
    @DrawableRes
    public static final int messenger_bubble_small_blue=0x7f0201fc;
    }



    /**
     * Dimension resource ids; the size is read with Resources.getDimension, getDimensionPixelSize
     * or getDimensionPixelOffset, which apply the device's density, so none of these ints is
     * itself a size. Values run from 0x7f090001 (tw__login_btn_drawable_padding) to 0x7f090138
     * (tw__tweet_media_aspect_ratio), listed by name rather than value.
     */
    public static final class dimen {

        /**
         * Listed first but valued 0x7f090022, inside a low block 0x7f090018 to 0x7f090027 whose
         * members are scattered through the class: design_navigation_max_width 0x18, six
         * design_snackbar_ sizes 0x19 to 0x1e, design_tab_scrollable_min_width 0x1f,
         * tw__padding_permission_horizontal_container 0x20, notification_right_side_padding_top
         * 0x21, this field 0x22, three notification_ fields 0x23 to 0x25, bt_full_width 0x26 and
         * activity_horizontal_margin 0x27.
         */
        @DimenRes
        public static final int abc_switch_padding = 0x7f090022;

        /**
         * From here to the end of the class, every field outside the low blocks (0x7f090001–0x05,
         * 0x7f090008–0x0c and 0x7f090018–0x27) takes the next value in listing order, starting at
         * 0x7f09003f. Worked count: 275 fields from here to the last, 25 of them in the low
         * blocks, leaves 250 values, 0x7f09003f through 0x7f090138.
         */
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f09003f;

        /**
         * abc_disabled_alpha_material_dark (0x7f090040) and abc_disabled_alpha_material_light
         * (0x7f090041) are distinct from the unprefixed disabled_alpha_material_dark and
         * disabled_alpha_material_light at 0x7f0900c1 and 0x7f0900c2.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f090040;

        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f090041;

        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f090042;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f090043;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f090044;

        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f090045;

        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f090046;

        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f090047;

        @DimenRes
        public static final int abc_floating_window_z = 0x7f090048;

        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f090049;

        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f09004a;

        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f09004b;

        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f09004c;

        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f09004d;

        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f09004e;

        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f09004f;

        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f090050;

        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f090051;

        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f090052;

        @DimenRes
        public static final int abc_text_size_button_material = 0x7f090053;

        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f090054;

        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f090055;

        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f090056;

        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f090057;

        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f090058;

        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f090059;

        @DimenRes
        public static final int abc_text_size_large_material = 0x7f09005a;

        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f09005b;

        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f09005c;

        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f09005d;

        @DimenRes
        public static final int abc_text_size_small_material = 0x7f09005e;

        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f09005f;

        /**
         * abc_text_size_subtitle_material_toolbar is 0x7f090008, in a low block, while the
         * neighbouring abc_text_size_title_material is 0x7f090060;
         * abc_text_size_title_material_toolbar is 0x7f090009.
         */
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f090008;

        @DimenRes
        public static final int abc_text_size_title_material = 0x7f090060;

        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f090009;

        /**
         * activity_horizontal_margin (0x7f090027) and activity_vertical_margin (0x7f090061) pair
         * up by name but sit in different blocks; each resolves to its own stored size.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f090027;

        @DimenRes
        public static final int activity_vertical_margin = 0x7f090061;

        @DimenRes
        public static final int animation_utils_movement_distance = 0x7f090062;

        @DimenRes
        public static final int bottom_bar_layout_height = 0x7f090063;

        /**
         * bowSize (0x7f090064) and bowSizeInside (0x7f090065) are separate dimensions; the int
         * values say nothing about which size is larger.
         */
        @DimenRes
        public static final int bowSize = 0x7f090064;

        @DimenRes
        public static final int bowSizeInside = 0x7f090065;

        /**
         * The bt_expiration_date_ dimensions alternate between blocks:
         * item_selected_background_radius 0x66, sheet_height 0x0a, label_padding_bottom 0x67,
         * label_padding_top 0x0b, left_right_margin 0x68 and top_bottom_margin 0x0c.
         */
        @DimenRes
        public static final int bt_expiration_date_item_selected_background_radius = 0x7f090066;

        @DimenRes
        public static final int bt_expiration_date_sheet_height = 0x7f09000a;

        @DimenRes
        public static final int bt_expiration_date_sheet_label_padding_bottom = 0x7f090067;

        @DimenRes
        public static final int bt_expiration_date_sheet_label_padding_top = 0x7f09000b;

        @DimenRes
        public static final int bt_expiration_date_sheet_left_right_margin = 0x7f090068;

        @DimenRes
        public static final int bt_expiration_date_sheet_top_bottom_margin = 0x7f09000c;

        @DimenRes
        public static final int bt_floating_edit_text_horizontal_offset = 0x7f090069;

        /**
         * bt_full_width is 0x7f090026, in the low block, while bt_input_text_size (0x7f09006a) and
         * bt_landscape_max_width (0x7f09006b) follow the main sequence.
         */
        @DimenRes
        public static final int bt_full_width = 0x7f090026;

        @DimenRes
        public static final int bt_input_text_size = 0x7f09006a;

        @DimenRes
        public static final int bt_landscape_max_width = 0x7f09006b;

        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f09006c;

        @DimenRes
        public static final int cardview_default_elevation = 0x7f09006d;

        @DimenRes
        public static final int cardview_default_radius = 0x7f09006e;

        @DimenRes
        public static final int cash_gift_pager_height = 0x7f09006f;

        /**
         * The six chat_ dimensions take 0x7f090070 to 0x7f090075, from chat_bubble_link_text_size
         * to chat_small_radius.
         */
        @DimenRes
        public static final int chat_bubble_link_text_size = 0x7f090070;

        @DimenRes
        public static final int chat_bubble_text_size = 0x7f090071;

        @DimenRes
        public static final int chat_card_image_height = 0x7f090072;

        @DimenRes
        public static final int chat_card_image_width = 0x7f090073;

        @DimenRes
        public static final int chat_large_radius = 0x7f090074;

        @DimenRes
        public static final int chat_small_radius = 0x7f090075;

        /**
         * The com_facebook_ dimensions run 0x7f090076 to 0x7f09008c without interruption, ending
         * with com_facebook_tooltip_horizontal_padding.
         */
        @DimenRes
        public static final int com_facebook_auth_dialog_corner_radius = 0x7f090076;

        @DimenRes
        public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f090077;

        @DimenRes
        public static final int com_facebook_button_corner_radius = 0x7f090078;

        @DimenRes
        public static final int com_facebook_button_login_corner_radius = 0x7f090079;

        @DimenRes
        public static final int com_facebook_likeboxcountview_border_radius = 0x7f09007a;

        @DimenRes
        public static final int com_facebook_likeboxcountview_border_width = 0x7f09007b;

        @DimenRes
        public static final int com_facebook_likeboxcountview_caret_height = 0x7f09007c;

        @DimenRes
        public static final int com_facebook_likeboxcountview_caret_width = 0x7f09007d;

        @DimenRes
        public static final int com_facebook_likeboxcountview_text_padding = 0x7f09007e;

        @DimenRes
        public static final int com_facebook_likeboxcountview_text_size = 0x7f09007f;

        @DimenRes
        public static final int com_facebook_likeview_edge_padding = 0x7f090080;

        @DimenRes
        public static final int com_facebook_likeview_internal_padding = 0x7f090081;

        @DimenRes
        public static final int com_facebook_likeview_text_size = 0x7f090082;

        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f090083;

        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f090084;

        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f090085;

        @DimenRes
        public static final int com_facebook_share_button_compound_drawable_padding = 0x7f090086;

        @DimenRes
        public static final int com_facebook_share_button_padding_bottom = 0x7f090087;

        @DimenRes
        public static final int com_facebook_share_button_padding_left = 0x7f090088;

        @DimenRes
        public static final int com_facebook_share_button_padding_right = 0x7f090089;

        @DimenRes
        public static final int com_facebook_share_button_padding_top = 0x7f09008a;

        @DimenRes
        public static final int com_facebook_share_button_text_size = 0x7f09008b;

        @DimenRes
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f09008c;

        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f09008d;

        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f09008e;

        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f09008f;

        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f090090;

        @DimenRes
        public static final int compat_control_corner_material = 0x7f090091;

        @DimenRes
        public static final int cpb_stroke_width = 0x7f090092;

        @DimenRes
        public static final int credit_card_shadow = 0x7f090093;

        /**
         * default_double_margin (0x7f090094), default_half_margin (0x7f090095), default_margin
         * (0x7f090096) and default_quarter_margin (0x7f090097) are ordered by name; the sizes
         * themselves come only from the resource lookup.
         */
        @DimenRes
        public static final int default_double_margin = 0x7f090094;

        @DimenRes
        public static final int default_half_margin = 0x7f090095;

        @DimenRes
        public static final int default_margin = 0x7f090096;

        @DimenRes
        public static final int default_quarter_margin = 0x7f090097;

        @DimenRes
        public static final int design_appbar_elevation = 0x7f090098;

        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f090099;

        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f09009a;

        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f09009b;

        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f09009c;

        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f09009d;

        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f09009e;

        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f09009f;

        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f0900a0;

        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f0900a1;

        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f0900a2;

        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f0900a3;

        @DimenRes
        public static final int design_fab_border_width = 0x7f0900a4;

        @DimenRes
        public static final int design_fab_elevation = 0x7f0900a5;

        @DimenRes
        public static final int design_fab_image_size = 0x7f0900a6;

        @DimenRes
        public static final int design_fab_size_mini = 0x7f0900a7;

        @DimenRes
        public static final int design_fab_size_normal = 0x7f0900a8;

        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f0900a9;

        @DimenRes
        public static final int design_navigation_elevation = 0x7f0900aa;

        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f0900ab;

        @DimenRes
        public static final int design_navigation_icon_size = 0x7f0900ac;

        /**
         * design_navigation_max_width is 0x7f090018, the lowest value of the 0x7f090018 block,
         * although its neighbours in the list are in the main sequence.
         */
        @DimenRes
        public static final int design_navigation_max_width = 0x7f090018;

        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f0900ad;

        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f0900ae;

        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f090019;

        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f09001a;

        @DimenRes
        public static final int design_snackbar_elevation = 0x7f0900af;

        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f09001b;

        @DimenRes
        public static final int design_snackbar_max_width = 0x7f09001c;

        @DimenRes
        public static final int design_snackbar_min_width = 0x7f09001d;

        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f0900b0;

        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f0900b1;

        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f09001e;

        @DimenRes
        public static final int design_snackbar_text_size = 0x7f0900b2;

        @DimenRes
        public static final int design_tab_max_width = 0x7f0900b3;

        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f09001f;

        @DimenRes
        public static final int design_tab_text_size = 0x7f0900b4;

        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f0900b5;

        /**
         * The eleven dgts__ dimensions take 0x7f0900b6 to 0x7f0900c0.
         */
        @DimenRes
        public static final int dgts__countdown_margin = 0x7f0900b6;

        @DimenRes
        public static final int dgts__country_code_margin_bottom = 0x7f0900b7;

        @DimenRes
        public static final int dgts__margin_bottom = 0x7f0900b8;

        @DimenRes
        public static final int dgts__margin_left = 0x7f0900b9;

        @DimenRes
        public static final int dgts__margin_right = 0x7f0900ba;

        @DimenRes
        public static final int dgts__padding_container = 0x7f0900bb;

        @DimenRes
        public static final int dgts__padding_title = 0x7f0900bc;

        @DimenRes
        public static final int dgts__permissions_margin_bottom = 0x7f0900bd;

        @DimenRes
        public static final int dgts__progress_bar_side_length = 0x7f0900be;

        @DimenRes
        public static final int dgts__terms_text_size = 0x7f0900bf;

        @DimenRes
        public static final int dgts__title_text_size = 0x7f0900c0;

        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f0900c1;

        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f0900c2;

        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f0900c3;

        @DimenRes
        public static final int fastscroll_margin = 0x7f0900c4;

        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f0900c5;

        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0900c6;

        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0900c7;

        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0900c8;

        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0900c9;

        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0900ca;

        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0900cb;

        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0900cc;

        /**
         * image_regular_border (0x7f0900cd), image_super_thin_border (0x7f0900ce) and
         * image_thin_border (0x7f0900cf) follow name order, not thickness order.
         */
        @DimenRes
        public static final int image_regular_border = 0x7f0900cd;

        @DimenRes
        public static final int image_super_thin_border = 0x7f0900ce;

        @DimenRes
        public static final int image_thin_border = 0x7f0900cf;

        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900d0;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0900d1;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0900d2;

        @DimenRes
        public static final int listview_content_inset = 0x7f0900d3;

        @DimenRes
        public static final int logout_time = 0x7f0900d4;

        @DimenRes
        public static final int notification_action_icon_size = 0x7f0900d5;

        @DimenRes
        public static final int notification_action_text_size = 0x7f0900d6;

        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0900d7;

        /**
         * notification_content_margin_start (0x7f090023), notification_main_column_padding_top
         * (0x7f090024) and notification_media_narrow_margin (0x7f090025) sit in the low block; the
         * other notification_ dimensions follow the main sequence.
         */
        @DimenRes
        public static final int notification_content_margin_start = 0x7f090023;

        @DimenRes
        public static final int notification_large_icon_height = 0x7f0900d8;

        @DimenRes
        public static final int notification_large_icon_width = 0x7f0900d9;

        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f090024;

        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f090025;

        @DimenRes
        public static final int notification_right_icon_size = 0x7f0900da;

        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f090021;

        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0900db;

        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0900dc;

        @DimenRes
        public static final int notification_subtext_size = 0x7f0900dd;

        @DimenRes
        public static final int notification_top_pad = 0x7f0900de;

        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0900df;

        @DimenRes
        public static final int paypal_card_image_height = 0x7f0900e0;

        @DimenRes
        public static final int physics_layout_dp_per_meter = 0x7f0900e1;

        @DimenRes
        public static final int reveal_elevation = 0x7f0900e2;

        @DimenRes
        public static final int reveal_item_margin = 0x7f0900e3;

        /**
         * selfie_large_button, selfie_small_button and selfie_toolbar_height take 0x7f0900e4 to
         * 0x7f0900e6.
         */
        @DimenRes
        public static final int selfie_large_button = 0x7f0900e4;

        @DimenRes
        public static final int selfie_small_button = 0x7f0900e5;

        @DimenRes
        public static final int selfie_toolbar_height = 0x7f0900e6;

        /**
         * The eight tooltip_ dimensions take 0x7f0900e7 to 0x7f0900ee.
         */
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f0900e7;

        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f0900e8;

        @DimenRes
        public static final int tooltip_margin = 0x7f0900e9;

        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f0900ea;

        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f0900eb;

        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f0900ec;

        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f0900ed;

        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f0900ee;

        @DimenRes
        public static final int tw__btn_bar_margin_left = 0x7f0900ef;

        @DimenRes
        public static final int tw__btn_bar_margin_right = 0x7f0900f0;

        @DimenRes
        public static final int tw__card_font_size_medium = 0x7f0900f1;

        @DimenRes
        public static final int tw__card_font_size_small = 0x7f0900f2;

        @DimenRes
        public static final int tw__card_maximum_width = 0x7f0900f3;

        @DimenRes
        public static final int tw__card_radius_medium = 0x7f0900f4;

        @DimenRes
        public static final int tw__card_radius_small = 0x7f0900f5;

        @DimenRes
        public static final int tw__card_spacing_large = 0x7f0900f6;

        @DimenRes
        public static final int tw__card_spacing_medium = 0x7f0900f7;

        @DimenRes
        public static final int tw__card_spacing_small = 0x7f0900f8;

        @DimenRes
        public static final int tw__compact_tweet_action_bar_offset_left = 0x7f0900f9;

        @DimenRes
        public static final int tw__compact_tweet_attribution_line_margin_right = 0x7f0900fa;

        @DimenRes
        public static final int tw__compact_tweet_avatar_margin_left = 0x7f0900fb;

        @DimenRes
        public static final int tw__compact_tweet_avatar_margin_right = 0x7f0900fc;

        @DimenRes
        public static final int tw__compact_tweet_avatar_margin_top = 0x7f0900fd;

        @DimenRes
        public static final int tw__compact_tweet_container_bottom_separator = 0x7f0900fe;

        @DimenRes
        public static final int tw__compact_tweet_container_padding_top = 0x7f0900ff;

        @DimenRes
        public static final int tw__compact_tweet_full_name_margin_top = 0x7f090100;

        @DimenRes
        public static final int tw__compact_tweet_logo_margin_right = 0x7f090101;

        @DimenRes
        public static final int tw__compact_tweet_logo_margin_top = 0x7f090102;

        @DimenRes
        public static final int tw__compact_tweet_media_margin_bottom = 0x7f090103;

        @DimenRes
        public static final int tw__compact_tweet_media_margin_right = 0x7f090104;

        @DimenRes
        public static final int tw__compact_tweet_media_margin_top = 0x7f090105;

        @DimenRes
        public static final int tw__compact_tweet_retweeted_by_drawable_padding = 0x7f090106;

        @DimenRes
        public static final int tw__compact_tweet_retweeted_by_margin_bottom = 0x7f090107;

        @DimenRes
        public static final int tw__compact_tweet_retweeted_by_margin_left = 0x7f090108;

        @DimenRes
        public static final int tw__compact_tweet_retweeted_by_margin_top = 0x7f090109;

        @DimenRes
        public static final int tw__compact_tweet_screen_name_layout_width = 0x7f09010a;

        @DimenRes
        public static final int tw__compact_tweet_screen_name_margin_bottom = 0x7f09010b;

        @DimenRes
        public static final int tw__compact_tweet_screen_name_margin_top = 0x7f09010c;

        @DimenRes
        public static final int tw__compact_tweet_screen_name_padding_left = 0x7f09010d;

        @DimenRes
        public static final int tw__compact_tweet_text_margin_left = 0x7f09010e;

        @DimenRes
        public static final int tw__compact_tweet_text_margin_right = 0x7f09010f;

        @DimenRes
        public static final int tw__compact_tweet_text_margin_top = 0x7f090110;

        @DimenRes
        public static final int tw__compact_tweet_timestamp_margin_top = 0x7f090111;

        @DimenRes
        public static final int tw__composer_avatar_size = 0x7f090112;

        @DimenRes
        public static final int tw__composer_char_count_height = 0x7f090113;

        @DimenRes
        public static final int tw__composer_close_size = 0x7f090114;

        @DimenRes
        public static final int tw__composer_divider_height = 0x7f090115;

        @DimenRes
        public static final int tw__composer_font_size_small = 0x7f090116;

        @DimenRes
        public static final int tw__composer_logo_height = 0x7f090117;

        @DimenRes
        public static final int tw__composer_logo_width = 0x7f090118;

        @DimenRes
        public static final int tw__composer_spacing_large = 0x7f090119;

        @DimenRes
        public static final int tw__composer_spacing_medium = 0x7f09011a;

        @DimenRes
        public static final int tw__composer_spacing_small = 0x7f09011b;

        @DimenRes
        public static final int tw__composer_tweet_btn_height = 0x7f09011c;

        @DimenRes
        public static final int tw__composer_tweet_btn_radius = 0x7f09011d;

        @DimenRes
        public static final int tw__gif_badge_padding = 0x7f09011e;

        /**
         * tw__login_btn_drawable_padding, height, left_padding, right_padding and text_size take
         * 0x7f090001 to 0x7f090005, the lowest values in the class, while tw__login_btn_radius,
         * listed among them, is 0x7f09011f in the main sequence.
         */
        @DimenRes
        public static final int tw__login_btn_drawable_padding = 0x7f090001;

        @DimenRes
        public static final int tw__login_btn_height = 0x7f090002;

        @DimenRes
        public static final int tw__login_btn_left_padding = 0x7f090003;

        @DimenRes
        public static final int tw__login_btn_radius = 0x7f09011f;

        @DimenRes
        public static final int tw__login_btn_right_padding = 0x7f090004;

        @DimenRes
        public static final int tw__login_btn_text_size = 0x7f090005;

        /**
         * tw__padding_permission_horizontal_container is 0x7f090020 in the low block; its vertical
         * counterpart tw__padding_permission_vertical_container is 0x7f090120.
         */
        @DimenRes
        public static final int tw__padding_permission_horizontal_container = 0x7f090020;

        @DimenRes
        public static final int tw__padding_permission_vertical_container = 0x7f090120;

        @DimenRes
        public static final int tw__permission_description_text_size = 0x7f090121;

        @DimenRes
        public static final int tw__permission_title_text_size = 0x7f090122;

        @DimenRes
        public static final int tw__seekbar_thumb_inner_padding = 0x7f090123;

        @DimenRes
        public static final int tw__seekbar_thumb_outer_padding = 0x7f090124;

        @DimenRes
        public static final int tw__seekbar_thumb_size = 0x7f090125;

        @DimenRes
        public static final int tw__text_size_large = 0x7f090126;

        @DimenRes
        public static final int tw__text_size_medium = 0x7f090127;

        @DimenRes
        public static final int tw__text_size_small = 0x7f090128;

        @DimenRes
        public static final int tw__tweet_action_bar_offset_bottom = 0x7f090129;

        @DimenRes
        public static final int tw__tweet_action_bar_offset_left = 0x7f09012a;

        @DimenRes
        public static final int tw__tweet_action_button_margin_top = 0x7f09012b;

        @DimenRes
        public static final int tw__tweet_action_button_spacing = 0x7f09012c;

        @DimenRes
        public static final int tw__tweet_action_heart_size = 0x7f09012d;

        @DimenRes
        public static final int tw__tweet_action_share_padding = 0x7f09012e;

        @DimenRes
        public static final int tw__tweet_avatar_margin_left = 0x7f09012f;

        @DimenRes
        public static final int tw__tweet_avatar_margin_right = 0x7f090130;

        @DimenRes
        public static final int tw__tweet_avatar_margin_top = 0x7f090131;

        @DimenRes
        public static final int tw__tweet_avatar_size = 0x7f090132;

        @DimenRes
        public static final int tw__tweet_container_bottom_separator = 0x7f090133;

        @DimenRes
        public static final int tw__tweet_container_padding_top = 0x7f090134;

        @DimenRes
        public static final int tw__tweet_full_name_margin_top = 0x7f090135;

        @DimenRes
        public static final int tw__tweet_logo_margin_right = 0x7f090136;

        @DimenRes
        public static final int tw__tweet_logo_margin_top = 0x7f090137;

        /**
         * tw__tweet_media_aspect_ratio at 0x7f090138 is both the last field and the highest value
         * in the class.
         */
        @DimenRes
        public static final int tw__tweet_media_aspect_ratio = 0x7f090138;
    }



    /**
     * Boolean resource ids, read with Resources.getBoolean, which returns the value the resources
     * give for the current configuration. The five fields take 0x7f0b0000 through 0x7f0b0004 in
     * listing order, each once; they are written at a shallower indent but still belong to
     * R2.bool, which closes after abc_config_showMenuShortcutsWhenKeyboardPresent.
     */
    public static final class bool {

    @BoolRes
    public static final int abc_action_bar_embed_tabs = 0x7f0b0000;
    @BoolRes
    public static final int abc_allow_stacked_button_bar = 0x7f0b0001;
    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 0x7f0b0002;
    /**
     * abc_config_closeDialogWhenTouchOutside is 0x7f0b0003; as with every field here, the flag
     * itself lives in the resource, and the int is only the key for getBoolean.
     */
    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0b0003;
    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0b0004;
    }



    /**
     * Theme and layout attribute ids. An attr id names an attribute rather than holding its value:
     * code reads the value through Context.obtainStyledAttributes or Theme.resolveAttribute, and
     * the result depends on the theme or layout in effect. Values range from 0x7f010000
     * (bt_expiration_date_dialog_divider) to 0x7f010283 (com_facebook_is_cropped); fields are
     * listed alphabetically, so runs of consecutive values are interleaved. The shallower indent
     * does not move them out of R2.attr, which closes at the brace before R2's own.
     */
    public static final class attr {

    /**
     * actionBarDivider (0x7f01009a) belongs to a run from actionBarTabStyle (0x7f01008f) to
     * actionMenuTextColor (0x7f01009d), written in alphabetical rather than value order.
     */
    @AttrRes
    public static final int actionBarDivider = 0x7f01009a;
    @AttrRes
    public static final int actionBarItemBackground = 0x7f01009b;
    @AttrRes
    public static final int actionBarPopupTheme = 0x7f010094;
    @AttrRes
    public static final int actionBarSize = 0x7f010099;
    @AttrRes
    public static final int actionBarSplitStyle = 0x7f010096;
    @AttrRes
    public static final int actionBarStyle = 0x7f010095;
    @AttrRes
    public static final int actionBarTabBarStyle = 0x7f010090;
    @AttrRes
    public static final int actionBarTabStyle = 0x7f01008f;
    @AttrRes
    public static final int actionBarTabTextStyle = 0x7f010091;
    @AttrRes
    public static final int actionBarTheme = 0x7f010097;
    @AttrRes
    public static final int actionBarWidgetTheme = 0x7f010098;
    @AttrRes
    public static final int actionButtonStyle = 0x7f0100b5;
    @AttrRes
    public static final int actionDropDownStyle = 0x7f0100b1;
    @AttrRes
    public static final int actionLayout = 0x7f0101a4;
    @AttrRes
    public static final int actionMenuTextAppearance = 0x7f01009c;
    @AttrRes
    public static final int actionMenuTextColor = 0x7f01009d;
    /**
     * The actionMode attributes run from actionModeStyle (0x7f01009e) to
     * actionModePopupWindowStyle (0x7f0100aa); actionModeBackground is 0x7f0100a0, between the
     * close-button style and the split background.
     */
    @AttrRes
    public static final int actionModeBackground = 0x7f0100a0;
    @AttrRes
    public static final int actionModeCloseButtonStyle = 0x7f01009f;
    @AttrRes
    public static final int actionModeCloseDrawable = 0x7f0100a2;
    @AttrRes
    public static final int actionModeCopyDrawable = 0x7f0100a4;
    @AttrRes
    public static final int actionModeCutDrawable = 0x7f0100a3;
    @AttrRes
    public static final int actionModeFindDrawable = 0x7f0100a8;
    @AttrRes
    public static final int actionModePasteDrawable = 0x7f0100a5;
    @AttrRes
    public static final int actionModePopupWindowStyle = 0x7f0100aa;
    @AttrRes
    public static final int actionModeSelectAllDrawable = 0x7f0100a6;
    @AttrRes
    public static final int actionModeShareDrawable = 0x7f0100a7;
    @AttrRes
    public static final int actionModeSplitBackground = 0x7f0100a1;
    @AttrRes
    public static final int actionModeStyle = 0x7f01009e;
    @AttrRes
    public static final int actionModeWebSearchDrawable = 0x7f0100a9;
    @AttrRes
    public static final int actionOverflowButtonStyle = 0x7f010092;
    @AttrRes
    public static final int actionOverflowMenuStyle = 0x7f010093;
    /**
     * actionProviderClass (0x7f0101a6), actionViewClass (0x7f0101a5) and actionLayout (0x7f0101a4)
     * are consecutive, listed in a different order.
     */
    @AttrRes
    public static final int actionProviderClass = 0x7f0101a6;
    @AttrRes
    public static final int actionViewClass = 0x7f0101a5;
    @AttrRes
    public static final int activityChooserViewStyle = 0x7f0100bd;
    @AttrRes
    public static final int alertDialogButtonGroupStyle = 0x7f0100e2;
    @AttrRes
    public static final int alertDialogCenterButtons = 0x7f0100e3;
    @AttrRes
    public static final int alertDialogStyle = 0x7f0100e1;
    @AttrRes
    public static final int alertDialogTheme = 0x7f0100e4;
    @AttrRes
    public static final int allowStacking = 0x7f010100;
    @AttrRes
    public static final int alpha = 0x7f010145;
    @AttrRes
    public static final int alphabeticModifiers = 0x7f0101a1;
    @AttrRes
    public static final int ambientEnabled = 0x7f01019a;
    @AttrRes
    public static final int arrowHeadLength = 0x7f010164;
    @AttrRes
    public static final int arrowShaftLength = 0x7f010165;
    @AttrRes
    public static final int autoCompleteTextViewStyle = 0x7f0100e9;
    /**
     * autoSizeTextType (0x7f01007f), autoSizeStepGranularity, autoSizePresetSizes,
     * autoSizeMinTextSize and autoSizeMaxTextSize take 0x7f01007f to 0x7f010083, with fontFamily
     * next at 0x7f010084.
     */
    @AttrRes
    public static final int autoSizeMaxTextSize = 0x7f010083;
    @AttrRes
    public static final int autoSizeMinTextSize = 0x7f010082;
    @AttrRes
    public static final int autoSizePresetSizes = 0x7f010081;
    @AttrRes
    public static final int autoSizeStepGranularity = 0x7f010080;
    @AttrRes
    public static final int autoSizeTextType = 0x7f01007f;
    /**
     * background (0x7f010058), backgroundStacked (0x7f010059) and backgroundSplit (0x7f01005a) are
     * consecutive; backgroundTint and backgroundTintMode are far off at 0x7f01026d and 0x7f01026e.
     */
    @AttrRes
    public static final int background = 0x7f010058;
    @AttrRes
    public static final int backgroundSplit = 0x7f01005a;
    @AttrRes
    public static final int backgroundStacked = 0x7f010059;
    @AttrRes
    public static final int backgroundTint = 0x7f01026d;
    @AttrRes
    public static final int backgroundTintMode = 0x7f01026e;
    /**
     * background_color (0x7f0100fb) opens a run that goes on through behavior_peekHeight,
     * behavior_hideable, behavior_skipCollapsed, hasShadow and allowStacking (0x7f0100fc to
     * 0x7f010100) straight into the camera attributes at 0x7f010101.
     */
    @AttrRes
    public static final int background_color = 0x7f0100fb;
    @AttrRes
    public static final int barLength = 0x7f010166;
    /**
     * behavior_autoHide (0x7f010172) and behavior_overlapTop (0x7f010214) share a prefix with
     * behavior_peekHeight (0x7f0100fc) but sit in unrelated bands.
     */
    @AttrRes
    public static final int behavior_autoHide = 0x7f010172;
    @AttrRes
    public static final int behavior_hideable = 0x7f0100fd;
    @AttrRes
    public static final int behavior_overlapTop = 0x7f010214;
    @AttrRes
    public static final int behavior_peekHeight = 0x7f0100fc;
    @AttrRes
    public static final int behavior_skipCollapsed = 0x7f0100fe;
    @AttrRes
    public static final int borderWidth = 0x7f010170;
    @AttrRes
    public static final int borderlessButtonStyle = 0x7f0100ba;
    @AttrRes
    public static final int bottomSheetDialogTheme = 0x7f01015a;
    @AttrRes
    public static final int bottomSheetStyle = 0x7f01015b;
    /**
     * bounds (0x7f0101e9), boundsSize (0x7f0101ea) and fling (0x7f0101eb) are consecutive;
     * gravityX and gravityY follow at 0x7f0101ef and 0x7f0101f0.
     */
    @AttrRes
    public static final int bounds = 0x7f0101e9;
    @AttrRes
    public static final int boundsSize = 0x7f0101ea;
    /**
     * The five bt_expiration_date_ attributes take 0x7f010000 to 0x7f010004, the lowest values
     * here. The same low band continues with burbankFontType 0x05, constraintSet 0x06,
     * dgts__accentColor 0x07, dgts__logoDrawable 0x08, drawerArrowStyle 0x09, fontPath 0x0a,
     * height 0x0b and isLightTheme 0x0c.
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
    /**
     * burbankFontType is 0x7f010005, inside the low band that starts with the bt_expiration_date_
     * attributes.
     */
    @AttrRes
    public static final int burbankFontType = 0x7f010005;
    @AttrRes
    public static final int buttonBarButtonStyle = 0x7f0100b7;
    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 0x7f0100e7;
    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 0x7f0100e8;
    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 0x7f0100e6;
    @AttrRes
    public static final int buttonBarStyle = 0x7f0100b6;
    @AttrRes
    public static final int buttonGravity = 0x7f010262;
    @AttrRes
    public static final int buttonPanelSideLayout = 0x7f01006d;
    @AttrRes
    public static final int buttonSize = 0x7f010222;
    @AttrRes
    public static final int buttonStyle = 0x7f0100ea;
    @AttrRes
    public static final int buttonStyleSmall = 0x7f0100eb;
    /**
     * buttonTint (0x7f010149) and buttonTintMode (0x7f01014a) are adjacent, apart from
     * backgroundTint and backgroundTintMode.
     */
    @AttrRes
    public static final int buttonTint = 0x7f010149;
    @AttrRes
    public static final int buttonTintMode = 0x7f01014a;
    /**
     * The camera attributes from cameraPictureSizeMinWidth (0x7f010101) through cameraPlaySounds
     * (0x7f010119) form one run of 25 values; cameraAudio is 0x7f010118. Alphabetical listing
     * scatters them, so value order reads MinWidth, MaxWidth, MinHeight, MaxHeight, MinArea,
     * MaxArea, Smallest, Biggest, AspectRatio, then the gesture, facing, flash, grid and quality
     * attributes.
     */
    @AttrRes
    public static final int cameraAudio = 0x7f010118;
    /**
     * cameraBearing (0x7f01018b), cameraTargetLat, cameraTargetLng, cameraTilt and cameraZoom
     * (0x7f01018f) form a separate run, as do cameraMinZoomPreference and cameraMaxZoomPreference
     * at 0x7f01019b and 0x7f01019c; the camera prefix spans several bands.
     */
    @AttrRes
    public static final int cameraBearing = 0x7f01018b;
    @AttrRes
    public static final int cameraCropOutput = 0x7f010117;
    @AttrRes
    public static final int cameraFacing = 0x7f01010f;
    @AttrRes
    public static final int cameraFlash = 0x7f010111;
    @AttrRes
    public static final int cameraGestureLongTap = 0x7f01010b;
    @AttrRes
    public static final int cameraGesturePinch = 0x7f01010c;
    @AttrRes
    public static final int cameraGestureScrollHorizontal = 0x7f01010d;
    @AttrRes
    public static final int cameraGestureScrollVertical = 0x7f01010e;
    @AttrRes
    public static final int cameraGestureTap = 0x7f01010a;
    @AttrRes
    public static final int cameraGrid = 0x7f010113;
    @AttrRes
    public static final int cameraHdr = 0x7f010110;
    @AttrRes
    public static final int cameraJpegQuality = 0x7f010115;
    @AttrRes
    public static final int cameraMaxZoomPreference = 0x7f01019c;
    @AttrRes
    public static final int cameraMinZoomPreference = 0x7f01019b;
    @AttrRes
    public static final int cameraPictureSizeAspectRatio = 0x7f010109;
    @AttrRes
    public static final int cameraPictureSizeBiggest = 0x7f010108;
    @AttrRes
    public static final int cameraPictureSizeMaxArea = 0x7f010106;
    @AttrRes
    public static final int cameraPictureSizeMaxHeight = 0x7f010104;
    @AttrRes
    public static final int cameraPictureSizeMaxWidth = 0x7f010102;
    @AttrRes
    public static final int cameraPictureSizeMinArea = 0x7f010105;
    @AttrRes
    public static final int cameraPictureSizeMinHeight = 0x7f010103;
    @AttrRes
    public static final int cameraPictureSizeMinWidth = 0x7f010101;
    @AttrRes
    public static final int cameraPictureSizeSmallest = 0x7f010107;
    @AttrRes
    public static final int cameraPlaySounds = 0x7f010119;
    @AttrRes
    public static final int cameraSessionType = 0x7f010114;
    @AttrRes
    public static final int cameraTargetLat = 0x7f01018c;
    @AttrRes
    public static final int cameraTargetLng = 0x7f01018d;
    @AttrRes
    public static final int cameraTilt = 0x7f01018e;
    @AttrRes
    public static final int cameraVideoQuality = 0x7f010116;
    @AttrRes
    public static final int cameraWhiteBalance = 0x7f010112;
    @AttrRes
    public static final int cameraZoom = 0x7f01018f;
    /**
     * cardBackgroundColor (0x7f01011a) through cardType (0x7f010125) form one run that also covers
     * the contentPadding attributes at 0x7f010120 to 0x7f010124.
     */
    @AttrRes
    public static final int cardBackgroundColor = 0x7f01011a;
    @AttrRes
    public static final int cardCornerRadius = 0x7f01011b;
    @AttrRes
    public static final int cardElevation = 0x7f01011c;
    @AttrRes
    public static final int cardMaxElevation = 0x7f01011d;
    @AttrRes
    public static final int cardPreventCornerOverlap = 0x7f01011f;
    @AttrRes
    public static final int cardType = 0x7f010125;
    @AttrRes
    public static final int cardUseCompatPadding = 0x7f01011e;
    @AttrRes
    public static final int checkboxStyle = 0x7f0100ec;
    @AttrRes
    public static final int checkedTextViewStyle = 0x7f0100ed;
    /**
     * circleCrop (0x7f010189), imageAspectRatio (0x7f010188), imageAspectRatioAdjust (0x7f010187)
     * and dividerPadding (0x7f010186) are consecutive values.
     */
    @AttrRes
    public static final int circleCrop = 0x7f010189;
    @AttrRes
    public static final int closeIcon = 0x7f010219;
    @AttrRes
    public static final int closeItemLayout = 0x7f01006a;
    @AttrRes
    public static final int collapseContentDescription = 0x7f010264;
    @AttrRes
    public static final int collapseIcon = 0x7f010263;
    @AttrRes
    public static final int collapsedTitleGravity = 0x7f010140;
    @AttrRes
    public static final int collapsedTitleTextAppearance = 0x7f01013a;
    /**
     * color (0x7f010160), colors (0x7f01015e), drawableSize (0x7f010162), gapBetweenBars
     * (0x7f010163), arrowHeadLength (0x7f010164), arrowShaftLength (0x7f010165) and barLength
     * (0x7f010166) fall close together in value.
     */
    @AttrRes
    public static final int color = 0x7f010160;
    /**
     * The theme colour attributes run colorPrimary 0x7f0100d7, colorPrimaryDark 0xd8, colorAccent
     * 0xd9, colorControlNormal 0xda, colorControlActivated 0xdb, colorControlHighlight 0xdc,
     * colorButtonNormal 0xdd, colorSwitchThumbNormal 0xde, controlBackground 0xdf and
     * colorBackgroundFloating 0xe0; colorError is apart at 0x7f0100f9.
     */
    @AttrRes
    public static final int colorAccent = 0x7f0100d9;
    @AttrRes
    public static final int colorBackgroundFloating = 0x7f0100e0;
    @AttrRes
    public static final int colorButtonNormal = 0x7f0100dd;
    @AttrRes
    public static final int colorControlActivated = 0x7f0100db;
    @AttrRes
    public static final int colorControlHighlight = 0x7f0100dc;
    @AttrRes
    public static final int colorControlNormal = 0x7f0100da;
    @AttrRes
    public static final int colorError = 0x7f0100f9;
    @AttrRes
    public static final int colorPrimary = 0x7f0100d7;
    @AttrRes
    public static final int colorPrimaryDark = 0x7f0100d8;
    /**
     * colorScheme (0x7f010223) sits next to buttonSize (0x7f010222), not near the other color
     * attributes.
     */
    @AttrRes
    public static final int colorScheme = 0x7f010223;
    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f0100de;
    @AttrRes
    public static final int colors = 0x7f01015e;
    /**
     * The twelve com_facebook_ attributes take 0x7f010278 to 0x7f010283; com_facebook_is_cropped
     * at 0x7f010283 is the highest value here.
     */
    @AttrRes
    public static final int com_facebook_auxiliary_view_position = 0x7f01027c;
    @AttrRes
    public static final int com_facebook_confirm_logout = 0x7f01027e;
    @AttrRes
    public static final int com_facebook_foreground_color = 0x7f010278;
    @AttrRes
    public static final int com_facebook_horizontal_alignment = 0x7f01027d;
    @AttrRes
    public static final int com_facebook_is_cropped = 0x7f010283;
    @AttrRes
    public static final int com_facebook_login_text = 0x7f01027f;
    @AttrRes
    public static final int com_facebook_logout_text = 0x7f010280;
    @AttrRes
    public static final int com_facebook_object_id = 0x7f010279;
    @AttrRes
    public static final int com_facebook_object_type = 0x7f01027a;
    @AttrRes
    public static final int com_facebook_preset_size = 0x7f010282;
    @AttrRes
    public static final int com_facebook_style = 0x7f01027b;
    @AttrRes
    public static final int com_facebook_tooltip_mode = 0x7f010281;
    @AttrRes
    public static final int commitIcon = 0x7f01021e;
    @AttrRes
    public static final int constraintSet = 0x7f010006;
    /**
     * contentDescription (0x7f0101a7) is far from contentDescriptionOn (0x7f010256) and
     * contentDescriptionOff (0x7f010257).
     */
    @AttrRes
    public static final int contentDescription = 0x7f0101a7;
    @AttrRes
    public static final int contentDescriptionOff = 0x7f010257;
    @AttrRes
    public static final int contentDescriptionOn = 0x7f010256;
    /**
     * contentInsetStart, End, Left, Right, StartWithNavigation and EndWithActions take 0x7f010062
     * to 0x7f010067, with elevation following at 0x7f010068.
     */
    @AttrRes
    public static final int contentInsetEnd = 0x7f010063;
    @AttrRes
    public static final int contentInsetEndWithActions = 0x7f010067;
    @AttrRes
    public static final int contentInsetLeft = 0x7f010064;
    @AttrRes
    public static final int contentInsetRight = 0x7f010065;
    @AttrRes
    public static final int contentInsetStart = 0x7f010062;
    @AttrRes
    public static final int contentInsetStartWithNavigation = 0x7f010066;
    @AttrRes
    public static final int contentPadding = 0x7f010120;
    @AttrRes
    public static final int contentPaddingBottom = 0x7f010124;
    @AttrRes
    public static final int contentPaddingLeft = 0x7f010121;
    @AttrRes
    public static final int contentPaddingRight = 0x7f010122;
    @AttrRes
    public static final int contentPaddingTop = 0x7f010123;
    @AttrRes
    public static final int contentScrim = 0x7f01013b;
    @AttrRes
    public static final int controlBackground = 0x7f0100df;
    /**
     * counterEnabled (0x7f01024b), counterMaxLength, counterTextAppearance and
     * counterOverflowTextAppearance run to 0x7f01024e; hintTextAppearance, hintEnabled,
     * errorEnabled and errorTextAppearance sit just below at 0x7f010247 to 0x7f01024a, and
     * hintAnimationEnabled just above at 0x7f01024f.
     */
    @AttrRes
    public static final int counterEnabled = 0x7f01024b;
    @AttrRes
    public static final int counterMaxLength = 0x7f01024c;
    @AttrRes
    public static final int counterOverflowTextAppearance = 0x7f01024e;
    @AttrRes
    public static final int counterTextAppearance = 0x7f01024d;
    /**
     * The fourteen cpb_ attributes fill 0x7f010126 to 0x7f010133 without gaps, starting with
     * cpb_selectorIdle and ending with cpb_paddingProgress.
     */
    @AttrRes
    public static final int cpb_colorIndicator = 0x7f01012e;
    @AttrRes
    public static final int cpb_colorIndicatorBackground = 0x7f01012f;
    @AttrRes
    public static final int cpb_colorProgress = 0x7f01012d;
    @AttrRes
    public static final int cpb_cornerRadius = 0x7f010132;
    @AttrRes
    public static final int cpb_iconComplete = 0x7f010131;
    @AttrRes
    public static final int cpb_iconError = 0x7f010130;
    @AttrRes
    public static final int cpb_paddingProgress = 0x7f010133;
    @AttrRes
    public static final int cpb_selectorComplete = 0x7f010127;
    @AttrRes
    public static final int cpb_selectorError = 0x7f010128;
    @AttrRes
    public static final int cpb_selectorIdle = 0x7f010126;
    @AttrRes
    public static final int cpb_textComplete = 0x7f010129;
    @AttrRes
    public static final int cpb_textError = 0x7f01012b;
    @AttrRes
    public static final int cpb_textIdle = 0x7f01012a;
    @AttrRes
    public static final int cpb_textProgress = 0x7f01012c;
    /**
     * cropviewViewportRatio (0x7f010155) through cropviewMinScale (0x7f010159) are consecutive,
     * directly after ct_showCancel (0x7f010153) and ct_showDone (0x7f010154).
     */
    @AttrRes
    public static final int cropviewMaxScale = 0x7f010158;
    @AttrRes
    public static final int cropviewMinScale = 0x7f010159;
    @AttrRes
    public static final int cropviewViewportOverlayColor = 0x7f010156;
    @AttrRes
    public static final int cropviewViewportOverlayPadding = 0x7f010157;
    @AttrRes
    public static final int cropviewViewportRatio = 0x7f010155;
    @AttrRes
    public static final int ct_showCancel = 0x7f010153;
    @AttrRes
    public static final int ct_showDone = 0x7f010154;
    @AttrRes
    public static final int customNavigationLayout = 0x7f01005b;
    @AttrRes
    public static final int defaultImageSrc = 0x7f010182;
    @AttrRes
    public static final int defaultQueryHint = 0x7f010218;
    /**
     * dgts__StateButtonStyle is 0x7f01022b, far from dgts__accentColor (0x7f010007) and
     * dgts__logoDrawable (0x7f010008).
     */
    @AttrRes
    public static final int dgts__StateButtonStyle = 0x7f01022b;
    @AttrRes
    public static final int dgts__accentColor = 0x7f010007;
    @AttrRes
    public static final int dgts__logoDrawable = 0x7f010008;
    @AttrRes
    public static final int dialogPreferredPadding = 0x7f0100af;
    @AttrRes
    public static final int dialogTheme = 0x7f0100ae;
    @AttrRes
    public static final int displayOptions = 0x7f010051;
    @AttrRes
    public static final int divider = 0x7f010057;
    @AttrRes
    public static final int dividerHorizontal = 0x7f0100bc;
    @AttrRes
    public static final int dividerPadding = 0x7f010186;
    @AttrRes
    public static final int dividerVertical = 0x7f0100bb;
    @AttrRes
    public static final int drawableSize = 0x7f010162;
    @AttrRes
    public static final int drawerArrowStyle = 0x7f010009;
    @AttrRes
    public static final int dropDownListViewStyle = 0x7f0100ce;
    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0x7f0100b2;
    @AttrRes
    public static final int editTextBackground = 0x7f0100c3;
    @AttrRes
    public static final int editTextColor = 0x7f0100c2;
    @AttrRes
    public static final int editTextStyle = 0x7f0100ee;
    /**
     * el_duration, el_expanded, el_parallax and el_translate_children take 0x7f010168 to
     * 0x7f01016b.
     */
    @AttrRes
    public static final int el_duration = 0x7f010168;
    @AttrRes
    public static final int el_expanded = 0x7f010169;
    @AttrRes
    public static final int el_parallax = 0x7f01016a;
    @AttrRes
    public static final int el_translate_children = 0x7f01016b;
    @AttrRes
    public static final int elevation = 0x7f010068;
    @AttrRes
    public static final int errorEnabled = 0x7f010249;
    @AttrRes
    public static final int errorTextAppearance = 0x7f01024a;
    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0x7f01006c;
    @AttrRes
    public static final int expanded = 0x7f010073;
    /**
     * expandedTitleMargin (0x7f010134), its Start, Top, End and Bottom forms (0x135 to 0x138),
     * expandedTitleTextAppearance (0x139), collapsedTitleTextAppearance (0x13a) and contentScrim
     * (0x13b) are consecutive; the two gravity attributes are at 0x7f010140 and 0x7f010141.
     */
    @AttrRes
    public static final int expandedTitleGravity = 0x7f010141;
    @AttrRes
    public static final int expandedTitleMargin = 0x7f010134;
    @AttrRes
    public static final int expandedTitleMarginBottom = 0x7f010138;
    @AttrRes
    public static final int expandedTitleMarginEnd = 0x7f010137;
    @AttrRes
    public static final int expandedTitleMarginStart = 0x7f010135;
    @AttrRes
    public static final int expandedTitleMarginTop = 0x7f010136;
    @AttrRes
    public static final int expandedTitleTextAppearance = 0x7f010139;
    @AttrRes
    public static final int fabSize = 0x7f01016e;
    /**
     * fastScrollEnabled (0x7f010202) and the four fastScroll drawables (0x7f010203 to 0x7f010206)
     * are consecutive; layoutManager is just below at 0x7f0101fe.
     */
    @AttrRes
    public static final int fastScrollEnabled = 0x7f010202;
    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 0x7f010205;
    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 0x7f010206;
    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 0x7f010203;
    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 0x7f010204;
    @AttrRes
    public static final int finishStateText = 0x7f010228;
    @AttrRes
    public static final int fling = 0x7f0101eb;
    /**
     * The font-provider attributes run fontProviderAuthority 0x7f010177, Package, Query, Certs,
     * FetchStrategy, FetchTimeout, then fontStyle 0x7f01017d, font 0x7f01017e, fontWeight
     * 0x7f01017f and foregroundInsidePadding 0x7f010180.
     */
    @AttrRes
    public static final int font = 0x7f01017e;
    @AttrRes
    public static final int fontFamily = 0x7f010084;
    @AttrRes
    public static final int fontPath = 0x7f01000a;
    @AttrRes
    public static final int fontProviderAuthority = 0x7f010177;
    @AttrRes
    public static final int fontProviderCerts = 0x7f01017a;
    @AttrRes
    public static final int fontProviderFetchStrategy = 0x7f01017b;
    @AttrRes
    public static final int fontProviderFetchTimeout = 0x7f01017c;
    @AttrRes
    public static final int fontProviderPackage = 0x7f010178;
    @AttrRes
    public static final int fontProviderQuery = 0x7f010179;
    @AttrRes
    public static final int fontStyle = 0x7f01017d;
    @AttrRes
    public static final int fontWeight = 0x7f01017f;
    @AttrRes
    public static final int foregroundInsidePadding = 0x7f010180;
    @AttrRes
    public static final int gapBetweenBars = 0x7f010163;
    @AttrRes
    public static final int goIcon = 0x7f01021a;
    @AttrRes
    public static final int gravityX = 0x7f0101ef;
    @AttrRes
    public static final int gravityY = 0x7f0101f0;
    @AttrRes
    public static final int hasShadow = 0x7f0100ff;
    @AttrRes
    public static final int headerLayout = 0x7f0101b2;
    @AttrRes
    public static final int height = 0x7f01000b;
    @AttrRes
    public static final int hideOnContentScroll = 0x7f010061;
    @AttrRes
    public static final int hintAnimationEnabled = 0x7f01024f;
    @AttrRes
    public static final int hintEnabled = 0x7f010248;
    @AttrRes
    public static final int hintTextAppearance = 0x7f010247;
    @AttrRes
    public static final int homeAsUpIndicator = 0x7f0100b4;
    @AttrRes
    public static final int homeLayout = 0x7f01005c;
    @AttrRes
    public static final int horizontalSpacing = 0x7f010173;
    @AttrRes
    public static final int icon = 0x7f010055;
    @AttrRes
    public static final int iconTint = 0x7f0101a9;
    @AttrRes
    public static final int iconTintMode = 0x7f0101aa;
    @AttrRes
    public static final int iconifiedByDefault = 0x7f010216;
    @AttrRes
    public static final int imageAspectRatio = 0x7f010188;
    @AttrRes
    public static final int imageAspectRatioAdjust = 0x7f010187;
    @AttrRes
    public static final int imageButtonStyle = 0x7f0100c4;
    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f01005e;
    @AttrRes
    public static final int indicatorColor = 0x7f01004f;
    @AttrRes
    public static final int indicatorName = 0x7f01004e;
    @AttrRes
    public static final int initialActivityCount = 0x7f01006b;
    /**
     * innerMarginTop, Bottom, Left and Right take 0x7f01003a to 0x7f01003d, and the four
     * innerMarginIsGlobal flags follow at 0x7f01003e (Top), 0x3f (Bottom), 0x40 (Left) and 0x41
     * (Right).
     */
    @AttrRes
    public static final int innerMarginBottom = 0x7f01003b;
    @AttrRes
    public static final int innerMarginIsGlobalBottom = 0x7f01003f;
    @AttrRes
    public static final int innerMarginIsGlobalLeft = 0x7f010040;
    @AttrRes
    public static final int innerMarginIsGlobalRight = 0x7f010041;
    @AttrRes
    public static final int innerMarginIsGlobalTop = 0x7f01003e;
    @AttrRes
    public static final int innerMarginLeft = 0x7f01003c;
    @AttrRes
    public static final int innerMarginRight = 0x7f01003d;
    @AttrRes
    public static final int innerMarginTop = 0x7f01003a;
    @AttrRes
    public static final int insetForeground = 0x7f010213;
    @AttrRes
    public static final int isLightTheme = 0x7f01000c;
    /**
     * itemIconTint (0x7f0101ae), itemTextColor (0x7f0101af), itemBackground (0x7f0101b0),
     * itemTextAppearance (0x7f0101b1) and headerLayout (0x7f0101b2) are consecutive; itemPadding
     * is apart at 0x7f010060.
     */
    @AttrRes
    public static final int itemBackground = 0x7f0101b0;
    @AttrRes
    public static final int itemIconTint = 0x7f0101ae;
    @AttrRes
    public static final int itemPadding = 0x7f010060;
    @AttrRes
    public static final int itemTextAppearance = 0x7f0101b1;
    @AttrRes
    public static final int itemTextColor = 0x7f0101af;
    @AttrRes
    public static final int keylines = 0x7f01014b;
    /**
     * The latLngBounds attributes are SouthWestLatitude 0x7f01019d, SouthWestLongitude 0x19e,
     * NorthEastLatitude 0x19f and NorthEastLongitude 0x1a0; alphabetical listing puts the
     * north-east pair first.
     */
    @AttrRes
    public static final int latLngBoundsNorthEastLatitude = 0x7f01019f;
    @AttrRes
    public static final int latLngBoundsNorthEastLongitude = 0x7f0101a0;
    @AttrRes
    public static final int latLngBoundsSouthWestLatitude = 0x7f01019d;
    @AttrRes
    public static final int latLngBoundsSouthWestLongitude = 0x7f01019e;
    /**
     * layout (0x7f010215), layoutManager (0x7f0101fe) and layout_anchor (0x7f01014e) share a stem
     * but sit in unrelated bands.
     */
    @AttrRes
    public static final int layout = 0x7f010215;
    @AttrRes
    public static final int layoutManager = 0x7f0101fe;
    /**
     * layout_anchor (0x7f01014e) is the last field of R2.attr; keylines, nearby at 0x7f01014b, is
     * another attribute in the same part of the range.
     */
    @AttrRes
    public static final int layout_anchor = 0x7f01014e;
    }

}
