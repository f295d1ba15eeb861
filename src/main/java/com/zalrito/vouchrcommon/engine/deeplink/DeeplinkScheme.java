/*
 * Identifies a deep-link scheme by comparing the URI's scheme with each constant's string
 * case-insensitively; a null or unlisted scheme gives UNKNOWN.
 */
package com.zalrito.vouchrcommon.engine.deeplink;

import android.net.Uri;

public enum DeeplinkScheme {

    UNKNOWN(""),
    GIFTWRAP("giftwrap+dev"),
    GIFTWRAP_IST("giftwrap+ist"),
    ZALRITO("zalrito"),
    OBBETEC("obbetec");

    public static String ZALRITO_SCHEME_STRING = ZALRITO.toString() + "://";

    private final String uri;

    DeeplinkScheme(String uri){
        this.uri = uri;
    }

    public String getUri(){
        return uri;
    }

    public static DeeplinkScheme fromUri(Uri uri){
        return fromString(uri.getScheme());
    }

    private static DeeplinkScheme fromString(String string){
        for (DeeplinkScheme scheme : DeeplinkScheme.values()){
            if (scheme.uri.equalsIgnoreCase(string)){
                return scheme;
            }
        }
        return UNKNOWN;
    }

}
