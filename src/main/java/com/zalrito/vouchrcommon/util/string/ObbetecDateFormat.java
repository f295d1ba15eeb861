/*
 * Formats dates like SimpleDateFormat, but adds an English ordinal suffix after the last 'd' in
 * the pattern. On each format call it rewrites the stored pattern and applies the result to the
 * parent, so the parent's own pattern changes on every call while this class keeps the caller's
 * pattern.
 */
package com.zalrito.vouchrcommon.util.string;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Supports ordinal date addition with 'd' implementation
 */
public class ObbetecDateFormat extends SimpleDateFormat {

    /**
     * The caller's unmodified pattern, kept because format overwrites the parent's pattern each
     * time.
     */
    private String pattern;

    public ObbetecDateFormat(String pattern) {
        super(pattern);
        this.pattern = pattern;
    }

    @Override
    public void applyPattern(String pattern) {
        // Keeps the saved pattern in step, or the next format would rewrite the old one.
        super.applyPattern(pattern);
        this.pattern = pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPos) {
        String firstPart = pattern;
        if (pattern.contains("d")) {
            // Only the last 'd' gets the suffix: "dd" on the 22nd becomes "dd'nd'", which prints
            // "22nd".
            int charIdx = pattern.lastIndexOf("d");

            StringBuilder s = new StringBuilder(pattern);
            String replacement = dayString(date);
            firstPart = s.replace(charIdx, charIdx + 1, replacement).toString();
        }
        // Calls super.applyPattern rather than this class's override, so the saved field keeps the
        // original and the next call starts from it.
        super.applyPattern(firstPart);
        return super.format(date, toAppendTo, fieldPos);
    }

    private String dayString(Date date) {
        // Uses the formatter's own time zone, so the suffix matches the day number it prints.
        Calendar cal = Calendar.getInstance(getTimeZone());
        cal.setTime(date);

        int numDay = cal.get(Calendar.DAY_OF_MONTH);
        String dayString;
        // Days 11 to 18 all take "th", which covers 11th, 12th and 13th; 21 falls to 21 % 10 = 1
        // and gives "21st".
        if ((numDay > 10) && (numDay < 19)) {
            dayString = "d'th'";
        } else {
            switch (numDay % 10) {
            case 1:
                dayString = "d'st'";
                break;
            case 2:
                dayString = "d'nd'";
                break;
            case 3:
                dayString = "d'rd'";
                break;
            default:
                dayString = "d'th'";
                break;
            }
        }
        return dayString;
    }
}
