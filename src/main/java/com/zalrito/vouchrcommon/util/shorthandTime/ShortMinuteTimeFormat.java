/*
 * Formats a PrettyTime duration as a compact minute count followed by the short_minute_m string,
 * rounding up when the leftover is at least half a minute, and decorate appends the x_ago or
 * x_from_now string with no separator added here.
 */
package com.zalrito.vouchrcommon.util.shorthandTime;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;

import org.ocpsoft.prettytime.Duration;
import org.ocpsoft.prettytime.TimeFormat;

public class ShortMinuteTimeFormat implements TimeFormat {

    @Override
    public String format(Duration duration) {

        // The absolute value is taken because past durations carry a negative quantity; decorate
        // restores the direction.
        long longValue = Math.abs(duration.getQuantity());
        long absDelta = Math.abs(duration.getDelta());
        // 30*1000 = 30,000 ms. For example, a quantity of 2 with 40 seconds left over prints 3,
        // while 2 with 10 seconds left over prints 2.
        if (absDelta >= 30 * 1000) // round up from half a minute
            longValue++;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(longValue);
        stringBuilder.append(Engine.getAppContext().getResources().getString(R.string.short_minute_m));

        return stringBuilder.toString();
    }

    @Override
    public String formatUnrounded(Duration duration) {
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
