/*
 * Holds data for a tutorial screen. getDescription builds new styled text from the stored
 * description on each call.
 */
package com.zalrito.vouchrcommon.game.models;

import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class Tutorial {

    @DrawableRes private int background;
    private String description;
    private String wordToHighlight;
    @ColorInt private int playColor;
    @DrawableRes private int image;
    private String profileImageUrl;
    private boolean isChallengeMode;

    public Tutorial(int background, String description, String wordToHighlight, @ColorInt int playColor,
            int image, String profileImageUrl, boolean isChallengeMode) {
        this.background = background;
        this.description = description;
        this.wordToHighlight = wordToHighlight;
        this.playColor = playColor;
        this.image = image;
        this.profileImageUrl = profileImageUrl;
        this.isChallengeMode = isChallengeMode;
    }

    public int getBackground() {
        return background;
    }

    /**
     * Each digit gets a bold span in the play color that also covers the character before it. For
     * "Tap 3 times", indices 3 to 5 (exclusive) are styled, giving " 3". In "10" the two spans
     * overlap and cover the character before the 1 through the 0. The OR with 0xff000000 forces
     * full opacity, and a null description throws.
     */
    public CharSequence getDescription() {

        SpannableStringBuilder spannableDescription = new SpannableStringBuilder();

        for(int i = 0; i < description.length(); i++) {
            spannableDescription.append(description.charAt(i));
            if(Character.isDigit(description.charAt(i))) {
                int color = 0xff000000 | playColor;
                // highlight the digit together with the character before it
                int spanStart = Math.max(0, i - 1);
                spannableDescription.setSpan(new ForegroundColorSpan(color), spanStart, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableDescription.setSpan(new StyleSpan(Typeface.BOLD), spanStart, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableDescription;
    }

    @ColorInt public int getPlayColor() {
        return playColor;
    }

    public int getImage() {
        return image;
    }

    public boolean isChallengeMode() {
        return isChallengeMode;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getWordToHighlight() {
        return wordToHighlight;
    }
}
