package com.zalrito.vouchrcommon.engine;

/**
 * Shared keys for in-app notices, cache entries and settings, plus the numeric error codes the
 * engine reports. Changing a string value breaks any sender or listener that still uses the old
 * text.
 */
public class EngineGlobal {
    /**
     * These keys are their own names in capitals, unlike the dotted "notification." keys below, so
     * the two groups cannot collide.
     */
    public static final String UPDATE_ACTIVITY_FEED_VOUCHER = "UPDATE_ACTIVITY_FEED_VOUCHER";
    public static final String TERMS_AND_CONDITIONS_FINISHED = "TERMS_AND_CONDITIONS_FINISHED";
    public static final String SHOULD_SHOW_VERIFY_EMAIL = "SHOULD_SHOW_VERIFY_EMAIL";
    public static final String SHOULD_SHOW_FORCED_UPGRADE = "SHOULD_SHOW_FORCED_UPGRADE";
    public static final String SHOULD_SHOW_MISSING_EMAIL = "SHOULD_SHOW_MISSING_EMAIL";
    public static final String FRIEND_IDS = "FRIEND_IDS";

    /**
     * Has the same text as ENGINE_USER_UPDATE, so a notice sent under either name reaches
     * listeners of both.
     */
    public static final String ENGINE_USER_PROFILE_UPDATE = "notification.update.user";
    public static final String ENGINE_INBOX_UPDATE = "notification.inbox.update";
    /**
     * Same value as ENGINE_USER_PROFILE_UPDATE; see above.
     */
    public static final String ENGINE_USER_UPDATE = "notification.update.user";
    public static final String ENGINE_VOUCHER_UPDATE = "notification.update.voucher";
    public static final String ENGINE_VOUCHER_CREATE_REQUEST_UPDATE = "notification.update.createrequestvoucher";
    public static final String ENGINE_DATA_ID = "notification.data.id";
    public static final String ENGINE_DATA_ME_GIFT = "notification.data.me_gift";
    public static final String ENGINE_DATA_NEARBY_GIFT = "notification.data.nearby_gift";
    public static final String ENGINE_DATA_LATEST_GIFT = "notification.data.latest_gift";
    public static final String ENGINE_LOADING_LATEST_GIFT = "notification.loading.latest_gift";
    public static final String ENGINE_LOADING_ME_GIFT = "notification.loading.me_gift";
    public static final String ENGINE_LOADING_NEARBY_GIFT = "notification.loading.nearby_gift";
    public static final String ENGINE_USER_REGISTER = "notification.userManager.register";
    public static final String ENGINE_DATA_LIKE = "notification.data.likes";
    public static final String ENGINE_DATA_COMMENTS = "notification.data.comments";
    public static final String ENGINE_LOCATION_UPDATE = "notification.location.update";

    public static final String ENGINE_CHANGE_NETWORK_STATUS = "notification.status.network";

    public static final String ENGINE_NOTICE_USER_INFO = "notification.i.userinfo";
    public static final String ENGINE_ZALRITO_CONVERSATION = "notification.update.surpriiseconversation";
    public static final String ENGINE_LOGOUT = "notification.logout";

    public static final String ENGINE_TOKEN_EXPIRE = "notification.token.expire";

    public static final String ENGINE_NOTICE_CREATE_TIPS_CHANGED = "notification.tips.change";

    public static final String ENGINE_APP_OPEN_URL = "notification.app.open.url";

    /**
     * Setting keys use the "settings." prefix, which keeps them apart from the notice keys in the
     * same string space.
     */
    public static final String ENGINE_SETTING_AUTO_SET_LOCATION = "settings.auto.set.location";
    public static final String ENGINE_SETTING_CREATE_TIPS = "settings.createTips";
    public static final String ENGINE_SETTING_FB_CLAIM = "settings.fb.claim";
    public static final String ENGINE_SETTING_FB_CREATE = "settings.fb.create";
    public static final String ENGINE_SETTING_FB_LIKE = "settings.fb.like";
    public static final String ENGINE_SETTING_FB_THANK = "settings.fb.thank";
    public static final String ENGINE_SETTING_FIRST_VOUCH = "settings.first.vouch";

    /**
     * Deep-link notices use their own "zalrito.deeplink." prefix rather than "notification.".
     */
    public static final String DEEPLINK_CONNECT_NOTIF_START = "zalrito.deeplink.connect.start";
    public static final String DEEPLINK_CONNECT_NOTIF_DONE = "zalrito.deeplink.connect.done";
    public static final String ZALRITO_ID = "ZALRITO_ID";

    /**
     * Error codes
     */
    public static final int ERROR_CLAIM_TOO_FAR_AWAY = 100;

    // USER ERRORS
    /** User is disabled. */
    public static final int ERROR_USER_DISABLED = 2001;

    /** User not found. */
    public static final int ERROR_USER_NOT_FOUND = 2002;

    /** User already connected to a different network account. */
    public static final int ERROR_USER_CONFLICT_NETWORK = 2003;

    /** User's email is already being used by another account. */
    public static final int ERROR_USER_CONFLICT_EMAIL = 2004;
    // END USER ERRORS

    // VOUCHER ERRORS
    /** Voucher has already been claimed. */
    public static final int ERROR_VOUCHER_STATUS_CLAIMED = 1001;

    /** Voucher has been removed. */
    public static final int ERROR_VOUCHER_STATUS_REMOVED = 1002;

    /** Voucher is frozen. */
    public static final int ERROR_VOUCHER_STATUS_FROZEN = 1003;

    /** Voucher generic error. */
    public static final int ERROR_VOUCHER_STATUS_ERROR = 1004;

    /** Cannot claim, remove, or access voucher. */
    public static final int ERROR_VOUCHER_ACCESS_DENIED = 1005;

    /** This voucher doesn't exist. */
    public static final int ERROR_VOUCHER_NOT_FOUND = 1006;

    /** You've already claimed this voucher. */
    public static final int ERROR_VOUCHER_ALREADY_CLAIMED = 1007;

    /** The claim limit has been reached. */
    public static final int ERROR_VOUCHER_LIMIT_REACHED = 1008;
    // END VOUCHER ERRORS

    // PAYPAL ERRORS
    /** Paypal conflict error. */
    public static final int ERROR_PAYAL_CONFLICT = 4001;

    /** General paypal error. */
    public static final int ERROR_PAYAL_PAYPAL = 4002;

    // BAD AUTH/PARAMS
    /** Bad id. */
    public static final int ERROR_BAD_ID = 3001;

    /** Authentication error. */
    public static final int ERROR_AUTH = 3002;

    /** Invalid parameter/s were specified. */
    public static final int ERROR_BAD_PARAM = 3003;
    // END ERROR CODES
}
