package com.zalrito.vouchrcreate;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource IDs as static final ints, so they are compile-time constants: they can
 * be used in annotation arguments and switch case labels, and the compiler copies each value into
 * every class that reads it. Code built against an older copy of this class keeps the old numbers
 * until it is recompiled, so a value changed here without rebuilding its users points them at a
 * different drawable.
 */
public final class R2 {

  /**
   * Every field is an int resource ID of type drawable. A name maps to one resource, so two fields
   * can never share a name. Renaming a field breaks every reference to it at compile time, not at
   * run time.
   */
  public static final class drawable {
    @DrawableRes
    public static final int color_picker_border=0x7f0200d7;
    /**
     * Entries are sorted by name and numbered one apart: color_picker_border is 0x7f0200d7 and
     * this one is 0x7f0200d8. Adding a name in the middle therefore shifts every later value by
     * one. Each number must match the resource table built with the app, or a lookup returns the
     * wrong image or fails to find one.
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
     * The com_mixpanel_android_ block starts at 0x7f0200f4, right after
     * com_facebook_tooltip_blue_xout at 0x7f0200f3. The list has no gap between name groups, so
     * values can't be used to tell groups apart.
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
    /**
     * The low byte rolls over here, from 0x7f0200ff to 0x7f020100. This is ordinary hex counting
     * within the same type and does not start a new range.
     */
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
     * Names starting with common_ sort after every com_ name, because "com_" is compared before
     * "common" at the fourth character and '_' sorts after 'm' in ASCII. That is why this block
     * follows the mixpanel entries rather than coming before them.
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
    @DrawableRes
    public static final int cpb_background=0x7f020133;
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
     * The double underscore in dgts__ is part of the resource name. The field must keep it
     * exactly, since the field name and the resource name have to match.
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
    /**
     * Short names such as this one, eur and gbp follow the same rule as the rest. The value is
     * only an ID, and nothing in this class says what the image shows.
     */
    @DrawableRes
    public static final int dkk=0x7f02014c;
    @DrawableRes
    public static final int downarr=0x7f02014d;
    @DrawableRes
    public static final int drop_down=0x7f02014e;
    @DrawableRes
    public static final int envelopestamp_dare=0x7f02014f;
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
     * The four ic_plusone_ entries differ only in the size word in the middle. Each is a separate
     * resource with its own ID, so picking one by size needs an explicit mapping; no value can be
     * computed from another.
     */
    @DrawableRes
    public static final int ic_plusone_medium_off_client=0x7f02017e;
    @DrawableRes
    public static final int ic_plusone_small_off_client=0x7f02017f;
    @DrawableRes
    public static final int ic_plusone_standard_off_client=0x7f020180;
    @DrawableRes
    public static final int ic_plusone_tall_off_client=0x7f020181;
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
    @DrawableRes
    public static final int icon_open_date=0x7f0201b2;
    @DrawableRes
    public static final int icon_opendate=0x7f0201b3;
    @DrawableRes
    public static final int icon_party_poper=0x7f0201b4;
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
    /**
     * icon_searchcategory and icon_searchcategory2x are two distinct drawables with consecutive
     * IDs. The 2x suffix is just part of the name and does not select a screen density here.
     */
    @DrawableRes
    public static final int icon_searchcategory=0x7f0201c0;
    @DrawableRes
    public static final int icon_searchcategory2x=0x7f0201c1;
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
     * The countdown images have consecutive values, 0x7f0201d6 to 0x7f0201d8 for 1 to 3. Code that
     * adds an offset to img_countdown1 to reach the others depends on that order, and the order
     * changes if a name is added that sorts between them.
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
     * img_help00 to img_help07 are also consecutive, from 0x7f0201e2 to 0x7f0201e9, which is eight
     * entries. The same caution about computing IDs by offset applies.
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
     * This is the last entry, 0x7f0201fc. From 0x7f0200d7 to here that makes 0x1fc - 0xd7 + 1 =
     * 294 drawables. A new drawable that sorts after this name would take 0x7f0201fd.
     */
    @DrawableRes
    public static final int messenger_bubble_small_blue=0x7f0201fc;
  }
}
