/*
 * Maps a deep-link URI to an action. Most actions match on the URI host; ACCOUNT is built with
 * useHost false and instead matches the first value URIUtil extracts from the URI. Matching is
 * case-insensitive, and anything unmatched yields UNKNOWN.
 */
package com.zalrito.vouchrcommon.engine.deeplink;

import android.net.Uri;

import com.zalrito.vouchrcommon.util.URIUtil;

public enum DeeplinkAction {

    UNKNOWN(""),
    USER_PROFILE("profile"),
    ZALRITO_DETAILS("detail"),
    ZALRITO("zalrito"),
    CREATE("create"),
    SEND_BACK("sendBack"),
    PROMO("promo"),
    OFFER("offer"),
    OPEN_URL("openurl"),
    FEED("feed"),
    ADD_EMAIL("addemail"),
    HOME("home"),
    CONNECT("connect"),
    LINK_GIFT_CODE("linkgiftcode"),
    VERIFIED("verified"),
    FACEBOOK_PERMISSION("facebook_permission"),
    OPEN("open"),
    SHARE_PROMO("sharePromo"),
    GAME("game"),
    GIFT_REVEAL("giftReveal"),
    OPEN_HOME_FEED_SUGGESTION("HomeFeedSuggestions"),
    SERVER_UNKNOWN("zalrito.deeplinkaction.unknown"),
    THANK_YOU_PHOTO("thankyou"),
    BEG_FOR_MERCY("begformercy"),
    INVITE_FRIEND("invitefriend"),
    PRODUCT_DETAILS("merchantSelector"),
    REMINDER("sendReminder"),
    DARE("dare"),
    VOUCHER("voucher"),
    ACCOUNT("account", false);

    /**
     * Defaults to true; only the two-argument constructor sets it to false.
     */
    private boolean useHost = true;

    private final String path;

    DeeplinkAction(String action){
       this.path = action;
    }

    DeeplinkAction(String path, boolean useHost){
        this.path = path;
        this.useHost = useHost;
    }

    public String getPath(){
        return path;
    }

    public static DeeplinkAction fromUri(Uri uri){
        String host = uri.getHost();
        String firstParam = URIUtil.getFirstValue(uri);
        return fromString(host, firstParam);
    }

    /**
     * Scans constants in declaration order and returns the first match, so any host-matching
     * action wins over ACCOUNT, and an empty host hits UNKNOWN first. Example: host "DETAIL"
     * matches ZALRITO_DETAILS. A null host matches no host-based action, since
     * equalsIgnoreCase(null) is false.
     */
    private static DeeplinkAction fromString(String host, String firstParam){
        for (DeeplinkAction action : DeeplinkAction.values()){
            if (action.useHost && action.path.equalsIgnoreCase(host)){
                return action;
            }
            else if (!action.useHost && action.path.equalsIgnoreCase(firstParam)) {
                return action;
            }
        }
        return UNKNOWN;
    }

}
