package com.zalrito.vouchrcreate;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;

/**
 * Holds resource IDs as static final int fields with constant initializers, so each one is a
 * compile-time constant. That lets them appear where Java demands a constant, such as annotation
 * arguments and switch case labels. It also means other classes copy the number into their own
 * bytecode when they compile. After a value here changes, every class that reads it must be
 * recompiled or it keeps the old number.
 */
public final class R2 {

  /**
   * IDs for boolean resources. Every value in this class starts with 0x7f0b. The 0x0b byte is the
   * type slot, which keeps these IDs distinct from the attr IDs below even where the low 16 bits
   * match.
   */
  public static final class bool {

    @BoolRes
    public static final int abc_action_bar_embed_tabs = 0x7f0b0000;
    @BoolRes
    public static final int abc_allow_stacked_button_bar = 0x7f0b0001;
    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 0x7f0b0002;
    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0b0003;
    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0b0004;
  }

  /**
   * IDs for attributes, all in the 0x7f01 range. Fields are listed by name, not by value, so
   * neighbours in this list are not neighbours by ID. Never derive one attribute's ID from
   * another's by adding an offset, and never assume the values ascend. Every value must stay
   * unique: two fields with the same number could not both be case labels in one switch, because
   * that is a duplicate-label compile error.
   */
  public static final class attr {

    @AttrRes
    public static final int actionBarDivider = 0x7f01009a;
    @AttrRes
    public static final int actionBarItemBackground = 0x7f01009b;
    /**
     * This shows the ordering rule. actionBarPopupTheme is 0x7f010094, which is lower than both
     * actionBarDivider (0x7f01009a) and actionBarItemBackground (0x7f01009b), yet it is declared
     * after them.
     */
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
     * autoSizeMaxTextSize is 0x7f010083 and autoSizeMinTextSize is 0x7f010082. The five autoSize
     * fields hold entries 0x7f through 0x83 in the reverse of their listed order, so "Min" has the
     * smaller ID even though it is declared second.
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
    @AttrRes
    public static final int background_color = 0x7f0100fb;
    @AttrRes
    public static final int barLength = 0x7f010166;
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
    @AttrRes
    public static final int bounds = 0x7f0101e9;
    @AttrRes
    public static final int boundsSize = 0x7f0101ea;
    /**
     * This is entry 0x0000 of the attr type and the lowest ID in the class, yet it sits partway
     * down the list. Do not treat the first declared field as the base of the range.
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
    @AttrRes
    public static final int buttonTint = 0x7f010149;
    @AttrRes
    public static final int buttonTintMode = 0x7f01014a;
    @AttrRes
    public static final int cameraAudio = 0x7f010118;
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
    @AttrRes
    public static final int color = 0x7f010160;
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
    @AttrRes
    public static final int colorScheme = 0x7f010223;
    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f0100de;
    @AttrRes
    public static final int colors = 0x7f01015e;
    @AttrRes
    public static final int com_facebook_auxiliary_view_position = 0x7f01027c;
    @AttrRes
    public static final int com_facebook_confirm_logout = 0x7f01027e;
    @AttrRes
    public static final int com_facebook_foreground_color = 0x7f010278;
    @AttrRes
    public static final int com_facebook_horizontal_alignment = 0x7f01027d;
    /**
     * At entry 0x0283, this is the highest attr ID declared here. It sets the upper end of the
     * range described above, even though many fields follow it in the list.
     */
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
    @AttrRes
    public static final int contentDescription = 0x7f0101a7;
    @AttrRes
    public static final int contentDescriptionOff = 0x7f010257;
    @AttrRes
    public static final int contentDescriptionOn = 0x7f010256;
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
    @AttrRes
    public static final int counterEnabled = 0x7f01024b;
    @AttrRes
    public static final int counterMaxLength = 0x7f01024c;
    @AttrRes
    public static final int counterOverflowTextAppearance = 0x7f01024e;
    @AttrRes
    public static final int counterTextAppearance = 0x7f01024d;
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
    /**
     * The entry here is 0x000b, which is close to the bottom of the range. Other short, generic
     * names such as alpha (0x0145) and color (0x0160) fall far higher, so a name gives no hint of
     * its ID.
     */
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
    @AttrRes
    public static final int latLngBoundsNorthEastLatitude = 0x7f01019f;
    @AttrRes
    public static final int latLngBoundsNorthEastLongitude = 0x7f0101a0;
    @AttrRes
    public static final int latLngBoundsSouthWestLatitude = 0x7f01019d;
    @AttrRes
    public static final int latLngBoundsSouthWestLongitude = 0x7f01019e;
    @AttrRes
    public static final int layout = 0x7f010215;
    @AttrRes
    public static final int layoutManager = 0x7f0101fe;
    @AttrRes
    public static final int layout_anchor = 0x7f01014e;
  }
}
