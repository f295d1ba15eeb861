/*
 * Receives a picked date-time and whether the choice was confirmed.
 */
package com.zalrito.vouchrcommon.util;

import java.util.Calendar;

public interface DateTimeSetListener {
    void setDateTime(Calendar setDateTime, boolean isConfirmed);
}
