package com.zalrito.vouchrclaim;

import android.support.annotation.IdRes;

/**
 * Holds view id values as compile-time constants. Because every field is static final with a
 * literal initializer, the values can be used where Java demands constants, such as annotation
 * attributes and switch case labels.
 */
public final class R2 {

    /**
     * The nested class is named after the resource type, so references read R2.id.someName in the
     * same way as the platform's R.id.someName. Each value must equal the id the Android build
     * assigned to the same name in this app's resources. A stale or mistyped value makes view
     * lookups return a different view or null, not fail to compile.
     */
    public static final class id {

        @IdRes
        public static final int list_item = 0x7f0f00d4;

        @IdRes
        public static final int lives_left_number = 0x7f0f0315;

        @IdRes
        public static final int lives_left_text = 0x7f0f0314;

        @IdRes
        public static final int loadingLayout = 0x7f0f0138;

        @IdRes
        public static final int loadingMessage = 0x7f0f031c;

        @IdRes
        public static final int loadingResetLayout = 0x7f0f0265;

        @IdRes
        public static final int loadingSpinner = 0x7f0f0140;

        @IdRes
        public static final int loadingSpinnerEditTitle = 0x7f0f020a;

        @IdRes
        public static final int loadingView = 0x7f0f017d;

        @IdRes
        public static final int loadinganimationView = 0x7f0f031b;

        @IdRes
        public static final int locationDistance = 0x7f0f02c2;

        @IdRes
        public static final int locationListLayout = 0x7f0f0174;

        @IdRes
        public static final int locationListTitle = 0x7f0f0175;

        @IdRes
        public static final int locationListView = 0x7f0f0176;

        @IdRes
        public static final int location_cell_subtitle = 0x7f0f02c1;

        @IdRes
        public static final int location_cell_title = 0x7f0f02c0;

        @IdRes
        public static final int location_list_title = 0x7f0f0153;

        @IdRes
        public static final int location_list_view = 0x7f0f0156;

        @IdRes
        public static final int lowerScoreTextView = 0x7f0f0103;

        @IdRes
        public static final int lowest = 0x7f0f0077;

        @IdRes
        public static final int mainStrokeButton = 0x7f0f02b4;

        @IdRes
        public static final int mainViewGroup = 0x7f0f0125;

        @IdRes
        public static final int mainviewid = 0x7f0f0269;

        @IdRes
        public static final int mapAction = 0x7f0f0394;

        @IdRes
        public static final int mapContainer = 0x7f0f016f;

        @IdRes
        public static final int masked = 0x7f0f038f;

        /**
         * The max1080p, max2160p, max480p, max720p and maxQvga entries take the consecutive values
         * 0x78 to 0x7c. Nothing here relies on that adjacency, so code should not compute one id
         * from another.
         */
        @IdRes
        public static final int max1080p = 0x7f0f0078;

        @IdRes
        public static final int max2160p = 0x7f0f0079;

        @IdRes
        public static final int max480p = 0x7f0f007a;

        @IdRes
        public static final int max720p = 0x7f0f007b;

        @IdRes
        public static final int maxQvga = 0x7f0f007c;

        @IdRes
        public static final int media_actions = 0x7f0f02d0;

        @IdRes
        public static final int merchantTextView = 0x7f0f033f;

        @IdRes
        public static final int message = 0x7f0f02c9;

        @IdRes
        public static final int messenger_send_button = 0x7f0f02c3;

        @IdRes
        public static final int microText = 0x7f0f0389;

        @IdRes
        public static final int middle = 0x7f0f0095;

        @IdRes
        public static final int minView = 0x7f0f01c6;

        @IdRes
        public static final int mini = 0x7f0f008f;

        @IdRes
        public static final int mirror = 0x7f0f00b7;

        @IdRes
        public static final int missingEmailDoneButton = 0x7f0f0148;

        @IdRes
        public static final int moreOption = 0x7f0f02a0;

        @IdRes
        public static final int moreOptionButton = 0x7f0f01be;

        @IdRes
        public static final int mtcnTrackingNumber = 0x7f0f025f;

        @IdRes
        public static final int multiply = 0x7f0f0058;

        @IdRes
        public static final int name = 0x7f0f01c0;

        @IdRes
        public static final int nameTextView = 0x7f0f029e;

        @IdRes
        public static final int nameView = 0x7f0f0329;

        @IdRes
        public static final int navigation_header_container = 0x7f0f01df;

        @IdRes
        public static final int never = 0x7f0f00a4;

        @IdRes
        public static final int never_display = 0x7f0f00c8;

        @IdRes
        public static final int newsRefreshLayout = 0x7f0f0157;

        @IdRes
        public static final int noImagesContent = 0x7f0f013f;

        @IdRes
        public static final int noLocationsFound = 0x7f0f0155;

        @IdRes
        public static final int noNewsTextView = 0x7f0f0159;

        @IdRes
        public static final int none = 0x7f0f0048;

        @IdRes
        public static final int normal = 0x7f0f004a;

        @IdRes
        public static final int noteDetailContainer = 0x7f0f030c;

        @IdRes
        public static final int noteView = 0x7f0f0121;

        @IdRes
        public static final int noteViewContainer = 0x7f0f0120;

        @IdRes
        public static final int notification_background = 0x7f0f02d7;

        @IdRes
        public static final int notification_main_column = 0x7f0f02d3;

        @IdRes
        public static final int notification_main_column_container = 0x7f0f02d2;

        @IdRes
        public static final int off = 0x7f0f006a;

        @IdRes
        public static final int ok_Btn = 0x7f0f0386;

        @IdRes
        public static final int oldRevealView = 0x7f0f0303;

        @IdRes
        public static final int on = 0x7f0f006b;

        @IdRes
        public static final int openButton = 0x7f0f01d7;

        @IdRes
        public static final int open_graph = 0x7f0f00c0;

        @IdRes
        public static final int overLayImage = 0x7f0f0168;

        @IdRes
        public static final int overlayHelpButton = 0x7f0f02bd;

        @IdRes
        public static final int packed = 0x7f0f0043;

        @IdRes
        public static final int page = 0x7f0f00c1;

        @IdRes
        public static final int pageIndicatorView = 0x7f0f011e;

        @IdRes
        public static final int parallax = 0x7f0f0087;

        @IdRes
        public static final int parent = 0x7f0f0040;

        @IdRes
        public static final int parentPanel = 0x7f0f00d8;

        @IdRes
        public static final int parent_matrix = 0x7f0f000e;

        @IdRes
        public static final int participantImages = 0x7f0f0387;

        @IdRes
        public static final int participantsView = 0x7f0f032c;

        @IdRes
        public static final int paymentProcessorLogo = 0x7f0f0249;

        @IdRes
        public static final int paypalCoinsContainer = 0x7f0f0247;

        @IdRes
        public static final int paypalText1 = 0x7f0f024e;

        @IdRes
        public static final int paypalText2 = 0x7f0f024f;

        @IdRes
        public static final int photo = 0x7f0f013b;

        @IdRes
        public static final int physics_corner_anchor_id = 0x7f0f000f;

        @IdRes
        public static final int physics_layout_body_bottom = 0x7f0f0010;

        @IdRes
        public static final int physics_layout_body_left = 0x7f0f0011;

        @IdRes
        public static final int physics_layout_body_right = 0x7f0f0012;

        @IdRes
        public static final int physics_layout_body_tag = 0x7f0f0013;

        @IdRes
        public static final int physics_layout_bound_top = 0x7f0f0014;

        @IdRes
        public static final int physics_layout_config_tag = 0x7f0f0015;

        @IdRes
        public static final int picture = 0x7f0f0074;

        @IdRes
        public static final int pin = 0x7f0f0088;

        @IdRes
        public static final int playButton = 0x7f0f0161;

        @IdRes
        public static final int popup_login_id = 0x7f0f0016;

        @IdRes
        public static final int previewToolbar = 0x7f0f0112;

        @IdRes
        public static final int printBtn = 0x7f0f0133;

        @IdRes
        public static final int printBtnImageView = 0x7f0f0134;

        @IdRes
        public static final int printBtnTextView = 0x7f0f0135;

        @IdRes
        public static final int privacyImageView = 0x7f0f0257;

        @IdRes
        public static final int privacyItemCheckbox = 0x7f0f0341;

        @IdRes
        public static final int privacyItemDescription = 0x7f0f0344;

        @IdRes
        public static final int privacyItemImage = 0x7f0f0342;

        @IdRes
        public static final int privacyItemTitle = 0x7f0f0343;

        @IdRes
        public static final int privacyLayout = 0x7f0f0256;

        @IdRes
        public static final int privacyTextView = 0x7f0f0258;

        @IdRes
        public static final int proceedButton = 0x7f0f0162;

        @IdRes
        public static final int profileAvatar = 0x7f0f02e5;

        @IdRes
        public static final int profileDisplayImage = 0x7f0f01f7;

        @IdRes
        public static final int profileImage = 0x7f0f0119;

        @IdRes
        public static final int profileImageView = 0x7f0f01f8;

        @IdRes
        public static final int profileImagesLayout = 0x7f0f01ff;

        @IdRes
        public static final int profilePrivacyIcon = 0x7f0f02fa;

        @IdRes
        public static final int profileTableHeader = 0x7f0f02e2;

        @IdRes
        public static final int profileWebImage = 0x7f0f014a;

        @IdRes
        public static final int profileWebImage1 = 0x7f0f0248;

        @IdRes
        public static final int profileWebImage2 = 0x7f0f024a;

        @IdRes
        public static final int profileWebImageView = 0x7f0f029d;

        @IdRes
        public static final int profile_linearLayout = 0x7f0f02e4;

        @IdRes
        public static final int profilepic = 0x7f0f0017;

        @IdRes
        public static final int progressBar = 0x7f0f010b;

        @IdRes
        public static final int progressBar1 = 0x7f0f02bf;

        @IdRes
        public static final int progress_bar = 0x7f0f019f;

        @IdRes
        public static final int progress_circular = 0x7f0f0018;

        @IdRes
        public static final int progress_horizontal = 0x7f0f0019;

        @IdRes
        public static final int progressbarid = 0x7f0f0285;

        @IdRes
        public static final int promptTextView = 0x7f0f0349;

        @IdRes
        public static final int radio = 0x7f0f00e8;

        @IdRes
        public static final int rbcLaterButton = 0x7f0f0252;

        @IdRes
        public static final int reaction_bubbleView = 0x7f0f0101;

        @IdRes
        public static final int reaction_doneBtn = 0x7f0f0137;

        @IdRes
        public static final int reaction_profileImg = 0x7f0f0100;

        @IdRes
        public static final int readyContainer = 0x7f0f01cb;

        @IdRes
        public static final int readyTextView = 0x7f0f01cc;

        @IdRes
        public static final int realTitleContainer = 0x7f0f0207;

        @IdRes
        public static final int realTitleTextView = 0x7f0f0208;

        @IdRes
        public static final int receivedDateTextView = 0x7f0f0299;

        @IdRes
        public static final int recipImage = 0x7f0f02f4;

        @IdRes
        public static final int recordButton = 0x7f0f0160;

        @IdRes
        public static final int recordTime = 0x7f0f015f;

        @IdRes
        public static final int recordTitle = 0x7f0f015e;

        @IdRes
        public static final int rectangle = 0x7f0f00ae;

        @IdRes
        public static final int recyclerView = 0x7f0f0145;

        @IdRes
        public static final int recyclerViewTitle = 0x7f0f0201;

        @IdRes
        public static final int redeem_online_button = 0x7f0f0154;

        @IdRes
        public static final int refreshConvo = 0x7f0f016c;

        @IdRes
        public static final int relativeLayout2 = 0x7f0f014d;

        @IdRes
        public static final int remainingBalanceTextView = 0x7f0f029a;

        @IdRes
        public static final int renameConversation = 0x7f0f0398;

        @IdRes
        public static final int repeat = 0x7f0f00b8;

        @IdRes
        public static final int report = 0x7f0f0397;

        @IdRes
        public static final int resendText = 0x7f0f0266;

        @IdRes
        public static final int resentTextDescription = 0x7f0f0267;

        @IdRes
        public static final int revealBackgroundImageView = 0x7f0f0301;

        @IdRes
        public static final int revealButton = 0x7f0f0333;

        @IdRes
        public static final int revealGiftButton = 0x7f0f0206;

        @IdRes
        public static final int revealLinearlayout = 0x7f0f0274;

        @IdRes
        public static final int revealScrollView = 0x7f0f0302;

        @IdRes
        public static final int revealTitleBannerContainer = 0x7f0f034b;

        @IdRes
        public static final int right = 0x7f0f0084;

        @IdRes
        public static final int right_icon = 0x7f0f02da;

        @IdRes
        public static final int right_side = 0x7f0f02d4;

        @IdRes
        public static final int satellite = 0x7f0f0099;

        @IdRes
        public static final int save_image_matrix = 0x7f0f001a;

        @IdRes
        public static final int save_non_transition_alpha = 0x7f0f001b;

        @IdRes
        public static final int save_scale_type = 0x7f0f001c;

        @IdRes
        public static final int scale = 0x7f0f00a8;

        @IdRes
        public static final int scoreReachedConfettiAnimatedImageView = 0x7f0f0295;

        @IdRes
        public static final int scoreText = 0x7f0f02a6;

        @IdRes
        public static final int score_layout = 0x7f0f0311;

        @IdRes
        public static final int score_number = 0x7f0f0313;

        @IdRes
        public static final int score_text = 0x7f0f0312;

        @IdRes
        public static final int screen = 0x7f0f0059;

        @IdRes
        public static final int scroll = 0x7f0f0055;

        @IdRes
        public static final int scrollIndicatorDown = 0x7f0f00de;

        @IdRes
        public static final int scrollIndicatorUp = 0x7f0f00da;

        @IdRes
        public static final int scrollView = 0x7f0f00db;

        @IdRes
        public static final int scrollable = 0x7f0f00bf;

        @IdRes
        public static final int searchBox = 0x7f0f0143;

        @IdRes
        public static final int searchTermTextView = 0x7f0f02a1;

        @IdRes
        public static final int searchThisAreaButton = 0x7f0f0170;

        @IdRes
        public static final int searchView = 0x7f0f013d;

        @IdRes
        public static final int search_badge = 0x7f0f00f3;

        @IdRes
        public static final int search_bar = 0x7f0f00f2;

        @IdRes
        public static final int search_button = 0x7f0f00f4;

        @IdRes
        public static final int search_close_btn = 0x7f0f00f9;

        @IdRes
        public static final int search_edit_frame = 0x7f0f00f5;

        @IdRes
        public static final int search_fragment_container = 0x7f0f0144;

        @IdRes
        public static final int search_go_btn = 0x7f0f00fb;

        @IdRes
        public static final int search_mag_icon = 0x7f0f00f6;

        @IdRes
        public static final int search_plate = 0x7f0f00f7;

        @IdRes
        public static final int search_src_text = 0x7f0f00f8;

        @IdRes
        public static final int search_voice_btn = 0x7f0f00fc;

        @IdRes
        public static final int secImg = 0x7f0f02c8;

        @IdRes
        public static final int secImgHolder = 0x7f0f02c7;

        @IdRes
        public static final int secondaryActionButton = 0x7f0f0228;

        /**
         * Fields are grouped by name only for readability. Their order has no effect on the
         * values, and an entry out of alphabetical place changes nothing.
         */
        @IdRes
        public static final int textBlock2 = 0x7f0f022f;

        @IdRes
        public static final int secondsView = 0x7f0f01c7;

        @IdRes
        public static final int secretBubbleView = 0x7f0f019b;

        @IdRes
        public static final int secretChatCellProfileImg = 0x7f0f019a;

        @IdRes
        public static final int secretMessageContainer = 0x7f0f030e;

        @IdRes
        public static final int secretMessageOpenBoxTextView = 0x7f0f0196;

        @IdRes
        public static final int secretProfileImageView = 0x7f0f030f;

        @IdRes
        public static final int select_dialog_listview = 0x7f0f00fd;

        @IdRes
        public static final int selectedFriendHorizontal = 0x7f0f0336;

        @IdRes
        public static final int selectedLocationDirectionsImage = 0x7f0f0173;

        @IdRes
        public static final int selectedLocationTextView = 0x7f0f0172;

        @IdRes
        public static final int selectedLocationView = 0x7f0f0171;

        @IdRes
        public static final int selectedOverlay = 0x7f0f028a;

        @IdRes
        public static final int selfieBackButton = 0x7f0f02b6;

        @IdRes
        public static final int selfieBubbleText = 0x7f0f0102;

        @IdRes
        public static final int selfieImage = 0x7f0f0255;

        @IdRes
        public static final int selfiePreviewImage = 0x7f0f016b;

        @IdRes
        public static final int selfieShareToolbar = 0x7f0f0259;

        @IdRes
        public static final int selfieStrokeWidthSelectionView = 0x7f0f02bc;

        @IdRes
        public static final int selfieToolbar = 0x7f0f016a;

        @IdRes
        public static final int selfieWrapperView = 0x7f0f0169;

        @IdRes
        public static final int sendButtonText = 0x7f0f0187;

        @IdRes
        public static final int sendInviteButton = 0x7f0f0338;

        @IdRes
        public static final int sendInviteLoadingLayout = 0x7f0f0337;

        @IdRes
        public static final int sendToFreindBtn = 0x7f0f027c;

        @IdRes
        public static final int senderDetails = 0x7f0f02dc;

        @IdRes
        public static final int sheetCancelButton = 0x7f0f0323;

        @IdRes
        public static final int sheetOptionListView = 0x7f0f0322;

        @IdRes
        public static final int sheetOptions = 0x7f0f0320;

        @IdRes
        public static final int sheetTitleTextView = 0x7f0f0321;

        @IdRes
        public static final int shortcut = 0x7f0f00e7;

        @IdRes
        public static final int showCustom = 0x7f0f004e;

        @IdRes
        public static final int showHome = 0x7f0f004f;

        @IdRes
        public static final int showLocationsButton = 0x7f0f0260;

        @IdRes
        public static final int showTitle = 0x7f0f0050;

        @IdRes
        public static final int signInButton = 0x7f0f0253;

        @IdRes
        public static final int slide = 0x7f0f00a9;

        @IdRes
        public static final int small = 0x7f0f00ca;

        @IdRes
        public static final int smallLabel = 0x7f0f01d8;

        @IdRes
        public static final int snackbar_action = 0x7f0f01de;

        @IdRes
        public static final int snackbar_text = 0x7f0f01dd;

        @IdRes
        public static final int snap = 0x7f0f0056;

        @IdRes
        public static final int snippet = 0x7f0f0287;

        @IdRes
        public static final int socialMediaCheckMark = 0x7f0f0190;

        @IdRes
        public static final int socialMediaImage = 0x7f0f018f;

        @IdRes
        public static final int spacer = 0x7f0f00d7;

        @IdRes
        public static final int split_action_bar = 0x7f0f001d;

        @IdRes
        public static final int spread = 0x7f0f0041;

        @IdRes
        public static final int spread_inside = 0x7f0f0044;

        @IdRes
        public static final int src_atop = 0x7f0f005a;

        @IdRes
        public static final int src_in = 0x7f0f005b;

        @IdRes
        public static final int src_over = 0x7f0f005c;

        @IdRes
        public static final int standard = 0x7f0f00ba;

        @IdRes
        public static final int start = 0x7f0f0085;

        @IdRes
        public static final int statik = 0x7f0f00b1;

        @IdRes
        public static final int status_bar_latest_event_content = 0x7f0f02cf;

        @IdRes
        public static final int strut = 0x7f0f020e;

        @IdRes
        public static final int suactivityindicator = 0x7f0f031a;

        @IdRes
        public static final int submenuarrow = 0x7f0f00e9;

        @IdRes
        public static final int submit_area = 0x7f0f00fa;

        @IdRes
        public static final int summary = 0x7f0f02de;

        @IdRes
        public static final int surfaceHolder = 0x7f0f026c;

        @IdRes
        public static final int surface_view = 0x7f0f031e;

        @IdRes
        public static final int surface_view_root = 0x7f0f031d;

        @IdRes
        public static final int zalritoBackgroundImage = 0x7f0f033b;

        @IdRes
        public static final int zalritoBubbleImage = 0x7f0f0277;

        @IdRes
        public static final int zalritoChatCell1 = 0x7f0f0325;

        @IdRes
        public static final int zalritoChatCellProfileImg = 0x7f0f0328;

        @IdRes
        public static final int zalritoFriendList = 0x7f0f0146;

        @IdRes
        public static final int zalritoItemTitleView = 0x7f0f034c;

        @IdRes
        public static final int zalritoItemsView = 0x7f0f0304;

        @IdRes
        public static final int zalritoModeLetsGoButton = 0x7f0f0306;

        @IdRes
        public static final int zalritoModeOverLay = 0x7f0f0305;

        @IdRes
        public static final int zalritoModeProfileTrophy = 0x7f0f01f9;

        @IdRes
        public static final int zalritoTag = 0x7f0f001e;

        @IdRes
        public static final int zalritoTitleTextView = 0x7f0f033c;

        @IdRes
        public static final int zalritoVideoContainer = 0x7f0f0177;

        @IdRes
        public static final int zalritoVideoView = 0x7f0f0178;

        @IdRes
        public static final int zalritoView = 0x7f0f027a;

        @IdRes
        public static final int zalrito_detail_map_fragment = 0x7f0f0244;

        @IdRes
        public static final int swap = 0x7f0f00aa;

        @IdRes
        public static final int swapCamera = 0x7f0f010e;

        @IdRes
        public static final int tabButtons = 0x7f0f02e7;

        @IdRes
        public static final int tabMode = 0x7f0f004b;

        @IdRes
        public static final int tag_transition_group = 0x7f0f001f;

        @IdRes
        public static final int take_picture = 0x7f0f0294;

        @IdRes
        public static final int tapToOpenSecretMessage = 0x7f0f0194;

        @IdRes
        public static final int terrain = 0x7f0f009a;

        @IdRes
        public static final int text = 0x7f0f0020;

        /**
         * Names that differ only by a trailing digit, like text and text2, are separate ids with
         * unrelated values. Neither is derived from the other.
         */
        @IdRes
        public static final int text2 = 0x7f0f0021;

        @IdRes
        public static final int textSpacerNoButtons = 0x7f0f00dd;

        @IdRes
        public static final int textSpacerNoTitle = 0x7f0f00dc;

        @IdRes
        public static final int textView = 0x7f0f025e;

        @IdRes
        public static final int text_input_password_toggle = 0x7f0f01e4;

        @IdRes
        public static final int textinput_counter = 0x7f0f0022;

        @IdRes
        public static final int textinput_error = 0x7f0f0023;

        @IdRes
        public static final int texture_view = 0x7f0f034a;

        @IdRes
        public static final int thankYouDoneButton = 0x7f0f025a;

        @IdRes
        public static final int thinWorm = 0x7f0f00ab;

        @IdRes
        public static final int thumbNailImageView = 0x7f0f0346;

        @IdRes
        public static final int thumbnailContainer = 0x7f0f015b;

        @IdRes
        public static final int thumbnails = 0x7f0f02df;

        @IdRes
        public static final int time = 0x7f0f01c2;

        @IdRes
        public static final int timeLayout = 0x7f0f02f9;

        @IdRes
        public static final int timestampView = 0x7f0f0327;

        @IdRes
        public static final int tipDescID = 0x7f0f0272;

        @IdRes
        public static final int tipTitleID = 0x7f0f0271;

        @IdRes
        public static final int title = 0x7f0f0024;

        @IdRes
        public static final int titleContainer = 0x7f0f0331;

        @IdRes
        public static final int titleDividerNoCustom = 0x7f0f00e4;

        @IdRes
        public static final int titleEditLoadingSpinner = 0x7f0f0332;

        @IdRes
        public static final int titleText = 0x7f0f02a5;

        @IdRes
        public static final int titleTextView = 0x7f0f023e;

        @IdRes
        public static final int title_template = 0x7f0f00e2;

        @IdRes
        public static final int toNameTextView = 0x7f0f028e;

        @IdRes
        public static final int toPanel = 0x7f0f02f3;

        @IdRes
        public static final int toProfileImage = 0x7f0f028d;

        @IdRes
        public static final int toTag = 0x7f0f0025;

        @IdRes
        public static final int toTextView = 0x7f0f02f2;

        @IdRes
        public static final int toTitleTextView = 0x7f0f028b;

        @IdRes
        public static final int toastTextView = 0x7f0f034d;

        @IdRes
        public static final int toggleActionButton = 0x7f0f032e;

        @IdRes
        public static final int toolbar = 0x7f0f0166;

        @IdRes
        public static final int toolbarBackgroundView = 0x7f0f032f;

        @IdRes
        public static final int toolbarButtonLayout = 0x7f0f02b7;

        @IdRes
        public static final int toolbarContent = 0x7f0f02b5;

        @IdRes
        public static final int top = 0x7f0f0086;

        @IdRes
        public static final int topLayout = 0x7f0f01f6;

        @IdRes
        public static final int topLevelText = 0x7f0f01c3;

        @IdRes
        public static final int topPanel = 0x7f0f00e1;

        @IdRes
        public static final int topSpacer = 0x7f0f0326;

        @IdRes
        public static final int torch = 0x7f0f006c;

        @IdRes
        public static final int touch_outside = 0x7f0f01db;

        @IdRes
        public static final int transactionTextView = 0x7f0f0184;

        @IdRes
        public static final int transferLayout = 0x7f0f025c;

        @IdRes
        public static final int transition_current_scene = 0x7f0f0026;

        @IdRes
        public static final int transition_layout_save = 0x7f0f0027;

        @IdRes
        public static final int transition_position = 0x7f0f0028;

        @IdRes
        public static final int transition_scene_layoutid_cache = 0x7f0f0029;

        @IdRes
        public static final int transition_transform = 0x7f0f002a;

        @IdRes
        public static final int trophy = 0x7f0f028c;

        @IdRes
        public static final int trophyImageView = 0x7f0f0388;

        @IdRes
        public static final int tutorialBackground = 0x7f0f02a9;

        @IdRes
        public static final int tutorialChallenge = 0x7f0f02a4;

        @IdRes
        public static final int tutorialDescription = 0x7f0f02af;

        /**
         * Each new field must carry the id the build assigned to that name. The number is not
         * picked by hand. Two fields holding the same value would make both names resolve to the
         * same view.
         */
        @IdRes
        public static final int tutorialHeader = 0x7f0f02ad;


    }
}
