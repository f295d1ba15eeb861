/*
 * Defines the contract an analytics backend implements, together with the fixed strings callers
 * pass to it. Event names and metadata keys are declared as interface fields, which Java makes
 * public, static and final, so any class can reference them without holding an implementation. A
 * caller picks one of these strings as the event name and sends it to track, or to the timed-event
 * pair, along with a String-to-String map whose keys come from the key constants. Lifecycle hooks
 * take an Android Context, screen tracking takes the Activity, and onLogin and shutdown take no
 * arguments.
 */
package com.zalrito.vouchrcommon.engine.interfaces;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Each field is a compile-time constant String, so javac copies its value into every class that
 * uses it. A changed value only reaches callers after they are recompiled, and anything that
 * matches on the old string stops matching.
 */
public interface AnalyticsManager {

    //Event (Category) Name Constants
    String HOME_CLICKED = "Home_clicked";
    @Deprecated
    String CREATE_OPENED = "Create_opened";
    /**
     * The area prefix in a value does not always match the constant's name. ACTIVITY_FEED sends
     * "Activity_Feed" while most feed events further down send "ActivityFeed_", so grouping the
     * feed by prefix needs both spellings.
     */
    String ACTIVITY_FEED = "Activity_Feed";
    String SETTINGS = "Settings";
    String SETTINGS_SUPPORT_CLICKED = "Settings_support_clicked";
    String SETTINGS_FAQ_CLICKED = "Settings_faq_clicked";
    String SETTINGS_LOGOUT_CLICKED = "Settings_logout_clicked";
    String RECIPIENT_PICKER = "Recipient_Picker";
    String PROMO = "Promo";
    String WALLET = "Wallet";
    String WALLET_LEFT = "Wallet_Left";
    String WALLET_GIFT_CARD_TAPPED = "Wallet_gift_card_tapped";
    String WALLET_FILTER_SEARCH = "Wallet_filter_search";
    String WALLET_SCROLLED_TO_INDEX = "Wallet_scrolled_to_index";
    String REGISTER_NEW_USER = "Register_User";
    String PROFILE_SENT_TAB = "Profile_sent_clicked";
    String PROFILE_RECEIVED_TAB = "Profile_received_clicked";
    String PROFILE_REFRESH_TAB = "Profile_refresh_pulled";
    String ZALRITO_DETAIL = "Zalrito_Detail";
    String CONVERSATION_CHAT_ACTION_TAPPED = "Conversation_chat_action_Tapped";
    String CREATE_GALLERY = "Create_Gallery";
    String CREATE_NOTE = "Create_Note";
    String CREATE_EDIT = "Create_Edit";
    String CREATE_SOUND = "Create_Sound";
    String CREATE_WRAPPING = "Create_Wrapping";
    String CREATE_GIFTTAG = "Create_GiftTag";
    String CREATE_TITLE = "Create_Title";
    String IMAGE_EDIT = "Image_Edit";
    String LOGIN_SUCCESS = "Login_Success";
    String PHOTO_CAPTURE = "Photo_Capture";
    String VIDEO_CAPTURE = "Video_Capture";
    /**
     * NEWS_CLICKED sends a Home_ value and SETTINGS_CLICKED sends a Profile_ value, so these
     * events group under those areas rather than under their own names.
     */
    String NEWS_CLICKED = "Home_News_clicked";
    String PROMOTIONS_CLICKED = "Promotions_clicked";
    String FRIENDS_CLICKED = "Friends_clicked";
    String PROFILE_CLICKED = "Profile_clicked";
    String SETTINGS_CLICKED = "Profile_Settings_clicked";
    String CREATE_SUMMARY_CANCEL_CLICKED = "Create_Summary_cancel_clicked";
    String CREATE_SUMMARY_NEXT_CLICKED = "Create_Summary_next_clicked";
    String CREATE_CREDIT_CARD_ERROR = "Create_Credit_Card_error";
    String CREATE_CREDIT_CARD_PLACE_ORDER_CLICKED = "Create_Credit_Card_place_order_clicked";
    String CREATE_CREDIT_CARD_CANCEL_CLICKED = "Create_Credit_Card_cancel_clicked";
    String CREATE_PAYPAL_LINK_ACCOUNT_CLICKED = "Create_Paypal_link_account_clicked";
    String CREATE_PAYPAL_LINK_ACCOUNT_CANCELED = "Create_Paypal_link_account_canceled";
    String CREATE_DONE_SHARE_CLICKED = "Create_Done_share_clicked";
    String CREATE_DONE_DONE_CLICKED = "Create_Done_done_clicked";
    String CREATE_DONE_SCREEN_OPENED = "Create_Done_screen_opened";
    String CREATE_CHOOSE_FRIEND = "Create_choose_friend";
    String CREATE_CHOOSE_GIFT_TYPE = "Create_choose_gift_type";
    String CREATE_GIFT_TYPE_CONFIRM_CLICKED = "Create_Gift_type_confirm_clicked";
    String CREATE_NEXT_CLICKED = "Create_next_clicked";
    String CREATE_CANCEL_CLICKED = "Create_cancel_clicked";
    String CREATE_CUSTOM_OPTION_CLICKED = "Create_custom_option_clicked";
    String EMAIL_VERIFY_UPDATE_ClICKED = "Email_Verify_Update_clicked";
    String EMAIL_VERIFY_UPDATE_SUCCESS = "Email_Verify_Update_success";
    String EMAIL_VERIFY_CONFIRM_CLICKED = "Email_Verify_confirm_clicked";
    String CONVERSATION_OPENED = "Conversation_Entered";
    String CONVERSATION_REVEAL_TAPPED = "Conversation_Reveal_Tapped";
    String CONVERSATION_GAME_TAPPED = "Conversation_Game_Tapped";
    String CONVERSATION_ADD_PHOTO_TAPPED = "Conversation_Add_Photo_Tapped";
    String CONVERSATION_IMAGE_GALLERY_TAPPED = "Conversation_image_gallery_Tapped";
    String CONVERSATION_MORE_OPTIONMENU_TAPPED = "Conversation_More_OptionMenu_Tapped";
    String CONVERSATION_MORE_OPTIONS_SELECTED = "Conversation_More_Options_Selected";
    String CONVERSATION_SEND_MESSAGE = "Conversation_Send_Message";
    String CLAIM_OPENED = "Claim_opened";
    String CLAIM_SELFIE_DRAW_CLICKED = "Claim_Selfie_draw_clicked";
    String CLAIM_SELFIE_TEXT_CLICKED = "Claim_Selfie_text_clicked";
    String CLAIM_SELFIE_CANCEL_CLICKED = "Claim_Selfie_cancel_clicked";
    /**
     * This value has no Claim_ prefix even though its constant starts with CLAIM_. The same holds
     * for the Reveal_, Game_ and Photo_ values below, and the money-transfer done event sends
     * "Claimed_". A filter on "Claim_" misses all of them.
     */
    String CLAIM_SHARE_SOCIAL_NETWORK_CLICKED = "Share_social_network_clicked";
    String CLAIM_SHARE_CANCEL_CLICKED = "Claim_Share_cancel_clicked";
    String CLAIM_UNWRAP_STARTED = "Claim_Unwrap_started";
    String CLAIM_UNWRAP_ENDED = "Claim_Unwrap_ended";
    String CLAIM_REVEAL_NEXT_CLICKED = "Reveal_next_clicked";
    String CLAIM_REVEAL_HOW_DOES_WORK_CLICKED = "Reveal_how_does_work_clicked";
    String CLAIM_REVEAL_CANCEL_CLICKED = "Reveal_cancel_clicked";
    String CLAIM_REVEAL_TELL_FRIEND_CLICKED = "Reveal_tell_friend_clicked";
    String CLAIM_GAME_CANCELED = "Claim_Game_cancelled";
    String CLAIM_GAME_STARTED = "Claim_Game_started";
    String CLAIM_GAME_WON = "Claim_Game_won";
    String CLAIM_GAME_SCORE_SHARED_CLICKED = "Game_score_shared_clicked";
    String CLAIM_GAME_BEG_FOR_MERCY = "Claim_Game_beg_for_mercy";
    String CLAIM_MONEY_TRANSFER_OPENED = "Claim_Money_Transfer_opened";
    String CLAIM_MONEY_TRANSFER_DONE_CLICKED = "Claimed_Money_Transfer_done_clicked";
    String CLAIM_PHOTO_TAKE_PHOTO_CLICKED = "Photo_take_photo_clicked";
    String CLAIM_PHOTO_CAPTURE_CLICKED = "Photo_capture_clicked";
    String CLAIM_PHOTO_CANCEL_CLICKED = "Photo_cancel_clicked";
    String CLAIM_PHOTO_DO_IT_LATER = "Claim_Photo_do_later_clicked";
    String CLAIM_PHOTO_WHY_HAVE_DO_THIS_CLICKED = "Claim_Photo_why_have_do_this_clicked";
    String CONVERSATION_HEADER_TAPPED = "Conversation_header_tapped";
    String CONVERSATION_HEADER_ACTION_BUTTON_TAPPED = "Conversation_header_primary_btn_tapped";
    String CONVERSATION_EDIT_TITLE = "Conversation_header_edit_title_tapped";
    /**
     * The literal is split over two lines only for width; adjacent literal concatenation is folded
     * at compile time into one constant.
     */
    String CONVERSATION_HEADER_COLLAPSE_BUTTON_TAPPED =
            "Conversation_header_collapse_btn_tapped";
    String CONVERSATION_HEADER_INVITE_TAPPED = "Conversation_header_invite_tapped";
    String CLAIM_FLOW_BACK_PRESSED = "Claim_Flow_back_pressed";
    /**
     * From here on, event names and metadata keys are mixed. Names ending in _KEY, and lower-camel
     * values such as "url", are keys for the map passed to track rather than event names.
     */
    String DETAILS_OPTION_KEY = "detailsOption";
    String CREDIT_CARD_ERROR_KEY = "e";
    String HEADER_BUTTON_KEY = "headerButtonText";
    String GAME_NAME_KEY = "gameName";
    String GAME_DIFFICULTY_KEY = "difficulty";
    String GAME_SCORE_KEY = "score";
    String GAME_SCORE_TO_BEAT_KEY = "scoreToBeat";
    String ZALRITO_CAMERA_SWITCH_TAPPED = "Zalrito_Camera_SwitchCamera_Tapped";
    String ZALRITO_CAMERA_TAKE_PHOTO_TAPPED = "Zalrito_Camera_TakePhoto_Tapped";
    String ZALRITO_CAMERA_CANCEL_TAPPED = "Zalrito_Camera_Cancel_Tapped";
    String SUMMARY_ZALRITO_KEY = "zalritoId";
    String SUMMARY_PAYMENT_TYPE_KEY = "paymentType";
    String SCREEN_FROM_KEY = "screenFrom";
    String URL = "url";
    String UNKNOWN_CLASS = "unknown";
    String LOGIN_GOOGLE_CLICKED = "Login_Google_clicked";
    String LOGIN_FACEBOOK_CLICKED = "Login_Facebook_clicked";
    String HOME_REFRESH_PULL = "Home_refresh_pulled";
    String DETAILS_MAP_PIN_INFO_WINDOW_CLICKED = "Details_map_pin_info_window_clicked";
    String DETAILS_MERCHANT_LIST_OPENED = "Details_merchant_list_opened";
    String DETAILS_SEARCH_THIS_AREA_CLICKED = "Details_search_this_area_clicked";

    /**
     * These two lower-camel values are map keys, not event names, even though they sit among event
     * constants.
     */
    String CUSTOMIZED_RECIPIENT = "customizedRecipient";
    String CUSTOMIZED_OPEN_DATE = "customizedOpenDate";

    String ACTIVITY_FEED_PAGED = "ActivityFeed_Paged";
    String ACTIVITY_FEED_FILTER_TAPPED = "ActivityFeed_FilterTapped";
    String ACTIVITY_FEED_PROMO_TAPPED = "ActivityFeed_PromoTapped";
    String ACTIVITY_FEED_PROMO_ENTERED = "ActivityFeed_Promo_PromoEntered";
    String ACTIVITY_FEED_PROMO_SELECTED = "ActivityFeed_Promo_PromoSelected";
    String ACTIVITY_FEED_PROMO_ADDED = "ActivityFeed_Promo_PromoAdded";
    String ACTIVITY_FEED_OBBETEC_ITEM_TAPPED = "ActivityFeed_ObbetecTapped";
    /**
     * This feed event uses "Activity_Feed_", unlike its ActivityFeed_ neighbours, so it shares a
     * prefix with ACTIVITY_FEED rather than with them.
     */
    String ACTIVITY_FEED_OCASSION_TAPPED = "Activity_Feed_Ocassion_Tapped";
    String ACTIVITY_FEED_SCREEN_TIME = "ActivityFeed_ScreenTime";
    String ACTIVITY_FEED_CAROUSEL_TAPPED = "ActivityFeed_CarouselTapped";

    /**
     * These values start with "Surprise_", while the camera events above start with "Zalrito_".
     * A filter on one prefix will not match the other group.
     */
    String ZALRITO_VIDEO_TAP_AND_HOLD = "Surprise_Video_TapAndHold";
    String ZALRITO_VIDEO_ACCEPT_VIDEO = "Surprise_Video_AcceptVideo";
    String ZALRITO_VIDEO_RERECORD_TAPPED = "Surprise_Video_ReRecord_Tapped";
    String ZALRITO_VIDEO_SWITCH_TAPPED = "Surprise_Video_SwitchCamera_Tapped";
    String ZALRITO_VIDEO_CAPTURE_SCREEN_TIME = "Surprise_Video_Capture_ScreenTime";
    String ZALRITO_VIDEO_CANCEL_TAPPED = "Surprise_Video_Cancel_Tapped";
    String ZALRITO_PHOTO_CAPTURE_SCREEN_TIME = "Surprise_Photo_Capture_ScreenTime";

    /**
     * Both timed-event methods take the name as a plain String. Using one constant for the start
     * call and the stop call keeps the two strings identical.
     */
    String CREATE_TIMER_TAG = "Create_Timer";
    String CLAIM_TIMER_TAG = "Claim_Timer";

    String CREATE_ZALRITO_CANCEL = "Create_Zalrito_Cancel";
    String DARE_PLAY = "Dare_Play";
    String CREATE_ZALRITO = "Create_Zalrito";

    String CREATE_ZALRITO_CLICKED =  "Create_Zalrito_clicked";
    String CREATE_ZALRITO_PREVIEW_TAPPED = "Create_Zalrito_PreviewTapped";
    String CREATE_ZALRITO_ENTER = "Create_Zalrito_Enter";
    String CREATE_ZALRITO_ENVELOPE_TAPPED = "Create_Zalrito_EnvelopeTapped";
    String CREATE_ZALRITO_ENVELOPE_DRAGGED = "Create_Zalrito_EnvelopeDragged";
    String CREATE_ZALRITO_PERSONALIZATION_TAPPED = "Create_Zalrito_PersonalizationTapped";
    String CREATE_ZALRITO_PERSONALIZATION_SWIPED = "Create_Zalrito_PersonalizationSwiped";
    String CREATE_ZALRITO_PERSONALIZATION_PICKED = "Create_Zalrito_PersonalizationPicked";
    String CREATE_ZALRITO_NEXT_TAPPED = "Create_Zalrito_NextTapped";
    String CREATE_ZALRITO_EDIT_TAPPED = "Create_Zalrito_EditTapped";

    String CREATE_ZALRITO_GIFTTAG_ENTER = "Create_Zalrito_GiftTag_Enter";
    String CREATE_ZALRITO_GIFTTAG_OPENDATETAPPED = "Create_Zalrito_GiftTag_OpenDateTapped";
    String CREATE_ZALRITO_GIFTTAG_OPENDATECHANGED = "Create_Zalrito_GiftTag_OpenDateChanged";
    String CREATE_ZALRITO_GIFTTAG_CHOOSEPERSON = "Create_Zalrito_GiftTag_ChoosePerson";
    String CREATE_ZALRITO_GIFTTAG_REMOVEPERSON = "Create_Zalrito_GiftTag_RemovePerson";
    String CREATE_ZALRITO_GIFTTAG_CLOSE = "Create_Zalrito_GiftTag_Close";
    String CREATE_ZALRITO_GIFTTAG_DONE = "Create_Zalrito_GiftTag_Done";
    String CREATE_ZALRITO_GIFTTAG_INFOTAPPED = "Create_Zalrito_GiftTag_InfoTapped";

    /**
     * The constants say WRAPPING and SOUND_RECORD, but the values use the GWS and SR segments.
     * Searches over sent data have to use the value strings.
     */
    String CREATE_ZALRITO_WRAPPING_CHANGE_CATEGORY = "Create_Zalrito_GWS_CategoryChanged";
    String CREATE_ZALRITO_WRAPPING_SEARCH = "Create_Zalrito_GWS_Search";
    String CREATE_ZALRITO_WRAPPING_SEARCH_EMOJI = "Create_Zalrito_GWS_SearchedEmoji";
    String CREATE_ZALRITO_WRAPPING_ENTER_SCREEN = "Create_Zalrito_GWS_EnteredScreen";
    String CREATE_ZALRITO_WRAPPING_PICK_DEFAULT = "Create_Zalrito_GWS_PickedDefaultPaper";
    String CREATE_ZALRITO_WRAPPING_PICK_CUSTOM = "Create_Zalrito_GWS_PickedCustomPaper";

    String CREATE_ZALRITO_SOUND_RECORD_ENTER = "Create_Zalrito_SR_Enter";
    String CREATE_ZALRITO_SOUND_RECORD_DENY_PERMISSION = "Create_Zalrito_SR_DenyPermission";
    String CREATE_ZALRITO_SOUND_RECORD_EXIT = "Create_Zalrito_SR_Exit";
    String CREATE_ZALRITO_SOUND_RECORD_RESTART = "Create_Zalrito_SR_Restart";
    String CREATE_ZALRITO_SOUND_RECORD_RECORD_SOUND = "Create_Zalrito_SR_RecordSound";
    String CREATE_ZALRITO_SOUND_RECORD_PLAY_SOUND = "Create_Zalrito_SR_PlaySound";
    String CREATE_ZALRITO_SOUND_RECORD_SELECT_RECORDING = "Create_Zalrito_SR_SelectRecording";

    /**
     * The constants say PERSONALIZATION, but the values say "Item", as in
     * Create_Zalrito_Edit_ItemEdited.
     */
    String CREATE_ZALRITO_EDIT_EDIT_CLOSED = "Create_Zalrito_Edit_EditClosed";
    String CREATE_ZALRITO_EDIT_PERSONALIZATION_EDITED = "Create_Zalrito_Edit_ItemEdited";
    String CREATE_ZALRITO_EDIT_PERSONALIZATION_DELETED = "Create_Zalrito_Edit_ItemDeleted";

    /**
     * RevealScreen_ is a different prefix from the Reveal_ values in the claim group, so one
     * filter does not catch both sets.
     */
    String REVEAL_SCREEN_ENTERED = "RevealScreen_Entered";
    String REVEAL_SCREEN_ITEM_TAPPED = "RevealScreen_ItemTapped";
    String REVEAL_SCREEN_NEXT_TAPPED = "RevealScreen_NextTapped";

    String GIFTDETAILS_DONE_CLICKED = "GiftDetails_done_clicked";
    String GIFTDETAILS_COPY_CLICKED = "GiftDetails_copy_clicked";
    String GIFTDETAILS_REDEMPTION_CLICKED = "GiftDetails_redemption_clicked";
    String GIFTDETAILS_REDEMPTION_BOTTOM_BAR_CLICKED = "GiftDetails_redemption_bottom_bar_clicked";
    String GIFTDETAILS_TERMS_AND_CONDITIONS_CLICKED =
            "GiftDetails_terms_and_conditions_clicked";

    String CREATE_CHALLENGE_CANCEL_CLICKED = "Create_Challenge_cancel_clicked";
    String CREATE_CHALLENGE_DIFFICULTY_CLICKED = "Create_Challenge_difficulty_clicked";
    /**
     * The upper-case "CREATE_" here differs from the "Create_" used elsewhere, so a case-sensitive
     * match on "Create_" skips this event.
     */
    String CREATE_SAY_SOMETHING = "CREATE_say_something";
    String CREATE_CHALLENGE = "Create_Challenge";
    String CREATE_CHALLENGE_SKIP_CLICKED = "Create_Challenge_skip_clicked";
    String CREATE_CHALLENGE_SELECT_CLICKED = "Create_Challenge_select_clicked";
    String CREATE_CHALLENGE_SET_SCORE_CLICKED = "Create_Challenge_set_score_clicked";
    String CREATE_CHALLENGE_PREVIEW_CLICKED = "Create_Challenge_preview_clicked";

    // Category name Keys
    String PROMO_ID = "promoId";
    String PROMO_MESSAGE = "promoMessage";
    String PROMO_COUNT = "promoCount";
    String ITEM_TYPE = "itemType";
    String INDEX = "index";
    String TAP_SOURCE = "tapSource";
    String CATEGORY_TITLE = "categoryTitle";
    String FILE_SIZE = "fileSize";
    String FILTER_TYPE = "filterType";
    String MESSAGE_LENGTH = "messageLength";

    String CLOSE_METHOD = "closeMethod";
    String SEARCH_TEXT = "searchText";
    String CREATE_OPTIONS_KEY = "options";
    String CAMERA_FACING = "camera";
    /**
     * ACTION and CHAT_ACTION_KEY hold the same string "action". If a caller puts both into one
     * map, Map.put keeps only the later value: putting "send" then "close" leaves a single entry,
     * "close".
     */
    String ACTION = "action";
    String CHAT_ACTION_KEY = "action";
    String PERSONALIZATION_TYPE = "personalizationType";
    String ADDED_VIEWERS = "addedViewers";
    String DONE_SHARE_KEY = "shareType";
    String USER_EMAIL = "email";

    String GIFT_TYPE_KEY = "giftType";
    /**
     * The key string is spelled "recepientType", and readers of the data must match that exact
     * spelling.
     */
    String RECIPIENT_TYPE = "recepientType";

    String SEARCH_LENGTH = "length";
    /**
     * SEARCH_TERM ("searchTerm") and SEARCH_TEXT ("searchText") are different keys, so values sent
     * under one are not found under the other.
     */
    String SEARCH_TERM = "searchTerm";
    String MESSAGE_CONTENT = "message";
    String NAME = "name";
    String DURATION = "duration";
    String OPTION = "option";
    String EMOJI_TERM = "emojiTerm";

    /**
     * A launch is recorded under one of two separate event names rather than one event with a
     * source key, so counting all launches means adding both. The foreground and background pair
     * below works the same way.
     */
    String APP_LAUNCH_DEEPLINK = "App_Launch_Deeplink";
    String APP_LAUNCH_REGULAR = "App_Launch_Regular";

    String APP_FOREGROUND_ENTERED = "App_Foreground_Entered";
    String APP_BACKGROUND_ENTERED = "App_Background_Entered";

    /**
     * The interface itself enforces no call order among startup, the lifecycle hooks, shutdown and
     * the tracking methods. Each implementation decides what happens if track arrives before
     * startup or after shutdown.
     */
    void startup(Context context);
    void onStop(Context context);
    void onDestroy(Context context);
    void shutdown();
    /**
     * eventCategory is one of the event constants, and metaData maps key constants to String
     * values. The signature gives no way to send a numeric or nested value directly.
     */
    void track(String eventCategory, Map<String, String> metaData);
    /**
     * Start and stop are separate calls, linked only by eventName, and each call carries its own
     * metadata map.
     */
    void trackTimedEvent(String eventName, Map<String,String> metaData);
    void stopTimedEvent(String eventName, Map<String,String> metaData);
    void onLogin();
    /**
     * The method receives both the Activity and a separate class-name String, so the name it
     * reports need not be the Activity's own class.
     */
    void trackScreen(Activity activity, String className);

}
