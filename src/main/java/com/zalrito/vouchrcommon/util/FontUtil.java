/*
 * Loads the app's Avenir typefaces from the assets folder through Engine's application context.
 * Each getter builds a new Typeface on every call, with no caching. If loading fails for any
 * reason, the bold variants fall back to Typeface.DEFAULT_BOLD and the others to Typeface.DEFAULT,
 * so callers get a system font instead of an exception.
 */
package com.zalrito.vouchrcommon.util;

import android.graphics.Typeface;

import com.zalrito.vouchrcommon.engine.Engine;

public class FontUtil {

    public static Typeface getAvenirBlack() {
        return getBoldFont("font/avenir_black.ttf");
    }

    public static Typeface getAvenirMedium() {
        return getFont("font/avenir_medium.ttf");
    }

    public static Typeface getAvenirRegular() {
        return getFont("font/Avenir-Next.ttf");
    }

    public static Typeface getAvenirDemiBold() {
        return getBoldFont("font/avenir_next_demi_bold.ttf");
    }

    private static Typeface getBoldFont(String fontPath) {
        Typeface tf;
        try {
            tf = Typeface.createFromAsset(Engine.getAppContext().getAssets(), fontPath);

        } catch (Exception e) {
            tf = Typeface.DEFAULT_BOLD;
        }
        return tf;
    }

    private static Typeface getFont(String fontPath) {
        Typeface tf;
        try {
            tf = Typeface.createFromAsset(Engine.getAppContext().getAssets(), fontPath);

        } catch (Exception e) {
            tf = Typeface.DEFAULT;
        }
        return tf;
    }
}
