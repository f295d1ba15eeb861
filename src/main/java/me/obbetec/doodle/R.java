package me.obbetec.doodle;

public final class R {
    public static final class attr {
        public static final int colors = 2130772351;
        public static final int orientation = 2130772350;
        public static final int selectedColorIndex = 2130772352;
        public static final int fontProviderAuthority = 2130772378;
        public static final int fontProviderPackage = 2130772379;
        public static final int fontProviderQuery = 2130772380;
        public static final int fontProviderCerts = 2130772381;
        public static final int fontProviderFetchStrategy = 2130772382;
        public static final int fontProviderFetchTimeout = 2130772383;
        public static final int font = 2130772385;
        public static final int fontWeight = 2130772386;
        public static final int fontStyle = 2130772384;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131623936;
    }
    public static final class color {
        public static final int white = 2131755269;
        public static final int almost_white = 2131755026;
        public static final int red = 2131755180;
        public static final int black = 2131755031;
        public static final int black_selfie = 2131755037;
        public static final int black_selfie_full = 2131755038;
        public static final int notification_action_color_filter = 2131755010;
        public static final int notification_icon_bg_color = 2131755164;
        public static final int notification_material_background_media_default_color = 2131755165;
        public static final int primary_text_default_material_dark = 2131755173;
        public static final int ripple_material_light = 2131755184;
        public static final int secondary_text_default_material_dark = 2131755186;
        public static final int secondary_text_default_material_light = 2131755187;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131493009;
        public static final int compat_button_inset_vertical_material = 2131493010;
        public static final int compat_button_padding_horizontal_material = 2131493011;
        public static final int compat_button_padding_vertical_material = 2131493012;
        public static final int compat_control_corner_material = 2131493013;
        public static final int notification_action_icon_size = 2131493086;
        public static final int notification_action_text_size = 2131493087;
        public static final int notification_big_circle_margin = 2131493088;
        public static final int notification_content_margin_start = 2131492902;
        public static final int notification_large_icon_height = 2131493089;
        public static final int notification_large_icon_width = 2131493090;
        public static final int notification_main_column_padding_top = 2131492903;
        public static final int notification_media_narrow_margin = 2131492904;
        public static final int notification_right_icon_size = 2131493091;
        public static final int notification_right_side_padding_top = 2131492900;
        public static final int notification_small_icon_background_padding = 2131493092;
        public static final int notification_small_icon_size_as_large = 2131493093;
        public static final int notification_subtext_size = 2131493094;
        public static final int notification_top_pad = 2131493095;
        public static final int notification_top_pad_large_text = 2131493096;
    }
    public static final class drawable {
        public static final int ambilwarna_hue = 2130837601;
        public static final int color_picker_border = 2130837762;
        public static final int notification_action_background = 2130838198;
        public static final int notification_bg = 2130838199;
        public static final int notification_bg_low = 2130838200;
        public static final int notification_bg_low_normal = 2130838201;
        public static final int notification_bg_low_pressed = 2130838202;
        public static final int notification_bg_normal = 2130838203;
        public static final int notification_bg_normal_pressed = 2130838204;
        public static final int notification_icon_background = 2130838205;
        public static final int notification_template_icon_bg = 2130838523;
        public static final int notification_template_icon_low_bg = 2130838524;
        public static final int notification_tile_bg = 2130838206;
        public static final int notify_panel_notification_icon_bg = 2130838207;
        public static final int selected_textview_border = 2130838272;
    }
    public static final class id {
        public static final int async = 2131820695;
        public static final int blocking = 2131820696;
        public static final int forever = 2131820697;
        public static final int horizontal = 2131820692;
        public static final int italic = 2131820698;
        public static final int normal = 2131820625;
        public static final int vertical = 2131820693;
        public static final int doneBtn = 2131821156;
        public static final int doodleColorPicker = 2131821217;
        public static final int doodleText = 2131821429;
        public static final int imageView = 2131821117;
        public static final int text = 2131820581;
        public static final int line1 = 2131820559;
        public static final int line3 = 2131820560;
        public static final int action0 = 2131821744;
        public static final int action_container = 2131821741;
        public static final int action_divider = 2131821748;
        public static final int action_image = 2131821742;
        public static final int action_text = 2131821743;
        public static final int actions = 2131821755;
        public static final int cancel_action = 2131821745;
        public static final int chronometer = 2131821752;
        public static final int end_padder = 2131821758;
        public static final int icon = 2131820767;
        public static final int icon_group = 2131821756;
        public static final int info = 2131821753;
        public static final int media_actions = 2131821747;
        public static final int notification_background = 2131821754;
        public static final int notification_main_column = 2131821750;
        public static final int notification_main_column_container = 2131821749;
        public static final int right_icon = 2131821757;
        public static final int right_side = 2131821751;
        public static final int status_bar_latest_event_content = 2131821746;
        public static final int tag_transition_group = 2131820580;
        public static final int text2 = 2131820582;
        public static final int time = 2131821255;
        public static final int title = 2131820585;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 2131689481;
        public static final int status_bar_notification_info_maxnum = 2131689487;
    }
    public static final class layout {
        public static final int color_picker = 2130968698;
        public static final int dialog_text = 2130968763;
        public static final int notification_action = 2130968868;
        public static final int notification_action_tombstone = 2130968869;
        public static final int notification_media_action = 2130968870;
        public static final int notification_media_cancel_action = 2130968871;
        public static final int notification_template_big_media = 2130968872;
        public static final int notification_template_big_media_custom = 2130968873;
        public static final int notification_template_big_media_narrow = 2130968874;
        public static final int notification_template_big_media_narrow_custom = 2130968875;
        public static final int notification_template_custom_big = 2130968876;
        public static final int notification_template_icon_group = 2130968877;
        public static final int notification_template_lines_media = 2130968878;
        public static final int notification_template_media = 2130968879;
        public static final int notification_template_media_custom = 2130968880;
        public static final int notification_template_part_chronometer = 2130968881;
        public static final int notification_template_part_time = 2130968882;
        public static final int overlay_view = 2130968885;
    }
    public static final class string {
        public static final int app_name = 2131297226;
        public static final int done = 2131296605;
        public static final int status_bar_notification_info_overflow = 2131296311;
    }
    public static final class style {
        public static final int Theme_Dialog = 2131558853;
        public static final int Widget_Compat_NotificationActionContainer = 2131558588;
        public static final int Widget_Compat_NotificationActionText = 2131558589;
        public static final int TextAppearance_Compat_Notification = 2131558577;
        public static final int TextAppearance_Compat_Notification_Title = 2131558583;
        public static final int TextAppearance_Compat_Notification_Info = 2131558578;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558791;
        public static final int TextAppearance_Compat_Notification_Time = 2131558581;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131558584;
        public static final int TextAppearance_Compat_Notification_Media = 2131558580;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558792;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131558579;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131558582;
    }
    public static final class styleable {
        public static final int[] DoodleColorPicker = { 2130772350, 2130772351, 2130772352 };
        public static final int DoodleColorPicker_orientation = 0;
        public static final int DoodleColorPicker_colors = 1;
        public static final int DoodleColorPicker_selectedColorIndex = 2;
        public static final int[] FontFamily = { 2130772378, 2130772379, 2130772380, 2130772381, 2130772382, 2130772383 };
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130772384, 2130772385, 2130772386 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_fontStyle = 3;
        public static final int FontFamilyFont_font = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
