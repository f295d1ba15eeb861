package com.zalrito.vouchrcreate;

import android.support.annotation.DimenRes;

/**
 * Holds only compile-time int constants, so code can read them without an instance. Each value is
 * a resource identifier and must match the entry with the same name in the app's resource table. A
 * mismatch resolves to a different resource, or fails the lookup at runtime, instead of failing
 * the build.
 */
public final class R2 {

    /**
     * Every field in this class is a dimension resource identifier. Each constant holds a distinct
     * value, so two names never resolve to the same resource. Fields are listed alphabetically by
     * name, and their values do not follow that order: one resource cannot be found from a
     * neighbour's value or its position in the list.
     */
    public static final class dimen {

        @DimenRes
        public static final int abc_switch_padding = 0x7f090022;

        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f09003f;

        /**
         * This field and disabled_alpha_material_dark below hold different values. A similar name
         * does not make them interchangeable, and changing one does not affect the other.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f090040;

        /**
         * Paired with disabled_alpha_material_light further down under a different value; the note
         * on the dark variant applies here too.
         */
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
         * The values here are lower than those of the alphabetical neighbours on each side. Code
         * that assumes rising values, or takes a range between two of these constants, would skip
         * or include the wrong resources.
         */
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f090008;

        @DimenRes
        public static final int abc_text_size_title_material = 0x7f090060;

        /**
         * Same out-of-sequence case as abc_text_size_subtitle_material_toolbar. The value sits
         * among the low entries, not next to abc_text_size_title_material.
         */
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f090009;

        @DimenRes
        public static final int activity_horizontal_margin = 0x7f090027;

        @DimenRes
        public static final int activity_vertical_margin = 0x7f090061;

        @DimenRes
        public static final int animation_utils_movement_distance = 0x7f090062;

        @DimenRes
        public static final int bottom_bar_layout_height = 0x7f090063;

        @DimenRes
        public static final int bowSize = 0x7f090064;

        @DimenRes
        public static final int bowSizeInside = 0x7f090065;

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
         * This value, and the design_snackbar and design_tab entries marked with similar low
         * numbers, fall outside the sequence of their neighbours. Look each one up by name, not by
         * position.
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

        /**
         * This field and abc_disabled_alpha_material_dark are separate constants with separate
         * values, despite the shared suffix. Replacing one with the other points at a different
         * resource.
         */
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
         * The notification_content_margin_start, notification_main_column_padding_top,
         * notification_media_narrow_margin and notification_right_side_padding_top values sit in
         * the low range, apart from the other notification entries. Sorting these constants by
         * value breaks up the group.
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

        @DimenRes
        public static final int selfie_large_button = 0x7f0900e4;

        @DimenRes
        public static final int selfie_small_button = 0x7f0900e5;

        @DimenRes
        public static final int selfie_toolbar_height = 0x7f0900e6;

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
         * These tw__login_btn entries, apart from tw__login_btn_radius, hold the lowest values in
         * the class. Only tw__login_btn_radius follows the main sequence.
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
         * The last field by name is not the highest value overall. Code that uses this constant as
         * an upper bound for the range of values in this class would be wrong.
         */
        @DimenRes
        public static final int tw__tweet_media_aspect_ratio = 0x7f090138;
    }
}
