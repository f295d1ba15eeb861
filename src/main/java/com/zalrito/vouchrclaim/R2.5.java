package com.zalrito.vouchrclaim;
import android.support.annotation.DrawableRes;

// This file is an excerpt of the R2 class. It holds the nested drawable class, which maps
// drawable resource names to their integer ids.
public final class R2 {
  /**
   * This nested class holds only constants, so callers write R2.drawable.name and nothing needs to
   * create an instance. Each field is public static final int with a constant initializer, so Java
   * treats it as a compile-time constant and copies the value into every class that reads it when
   * that class is compiled. A value changed here without recompiling those classes leaves them
   * holding the old number. Because these are constants, they may also appear as annotation
   * arguments and as switch case labels, which non-constant fields may not.
   */
  public static final class drawable {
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
    /**
     * Fields from this point switch to a different name prefix. The ids still run on directly from
     * the previous entry, 0x7f0200f8 to 0x7f0200f9, so the prefix does not mark a separate numeric
     * block.
     */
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
    /**
     * The double underscore belongs to the field name. References, and any lookup that builds a
     * name as a string, must match it exactly.
     */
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
    /**
     * Short names like this one are used exactly as spelled. Java field names are case-sensitive,
     * so a lookup by name must match both the letters and their case.
     */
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
     * These three values are adjacent: 0x7f02017f, 0x7f020180 and 0x7f020181. Code that reaches
     * the second or third by adding an offset to the first depends on that adjacency, and nothing
     * in this class enforces it.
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
     * Entries are ordered by name, not by value, and the values are not one unbroken run. This
     * field and the next sit far above their neighbours. notification_icon_background holds
     * 0x7f0201a8, this one holds 0x7f02026f, and notification_tile_bg drops back to 0x7f0201a9.
     * Code must not assume that id order follows name order, or that every id between two entries
     * belongs to this class.
     */
    @DrawableRes public static final int notification_template_icon_bg=0x7f02026f;
    @DrawableRes public static final int notification_template_icon_low_bg=0x7f020270;
    /**
     * The sequence picks up again here, one above notification_icon_background. A min/max test
     * over the first and last values, 0x7f0200bb to 0x7f0201cc, leaves out the two entries above,
     * since 0x7f02026f and 0x7f020270 are both greater than 0x7f0201cc.
     */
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
     * Last field in the class and the highest value in its unbroken run. A new entry needs no
     * change to any other field, because no value here is computed from another.
     */
    @DrawableRes public static final int rounded_edittext_translucent_grey=0x7f0201cc;
  }
}
