/*
 * Maps a turnMap JSON object to an instance that keeps no data.
 */
package com.zalrito.vouchrcommon.engine.obj.activityfeed;

public class TurnMap {
}
