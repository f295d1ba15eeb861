/*
 * Formats a PrettyTime duration as a compact week count followed by the short_week_w string, and
 * decorate appends the x_ago or x_from_now string with no separator added here.
 */
package com.zalrito.vouchrcommon.util.shorthandTime;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;

import org.ocpsoft.prettytime.Duration;
import org.ocpsoft.prettytime.TimeFormat;

public class ShortWeekTimeFormat implements TimeFormat {

    @Override
    public String format(Duration duration) {

        // There is no rounding step: the quantity is used as given and only made positive, since
        // direction comes from decorate.
        long longValue = Math.abs(duration.getQuantity());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(longValue);
        stringBuilder.append(Engine.getAppContext().getResources().getString(R.string.short_week_w));

        return stringBuilder.toString();
    }

    @Override
    public String formatUnrounded(Duration duration) {
        // Delegates to format, so the rounded and unrounded forms print the same text.
        return format(duration);
    }

    @Override
    public String decorate(Duration duration, String time) {
        if (duration.isInPast())
            return time + Engine.getAppContext().getResources().getString(R.string.x_ago);
        else
            return time + Engine.getAppContext().getResources().getString(R.string.x_from_now);
    }

    @Override
    public String decorateUnrounded(Duration duration, String time) {
        return decorate(duration, time);
    }

}
