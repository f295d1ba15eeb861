package com.zalrito.vouchrcommon.engine.obj.activityfeed;

import com.google.gson.annotations.Expose;

/**
 * Serialized under the key lastReadTime, taken from the field name since no SerializedName is set.
 */
public class LastReadTime {
    @Expose
    private long lastReadTime;

    /**
     * @param time the timestamp to store as the last read time.
     */
    public LastReadTime(long time) {
        this.lastReadTime = time;
    }
}
