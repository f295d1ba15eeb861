/*
 * Mutable touch flags plus the last swipe direction, starting as untouched with no swipe.
 */
package com.zalrito.vouchrcommon.game.models;

public class GameSwipeControlStates {
    public Boolean touchedDown = false;
    public Boolean touchedDownAndUp = false;
    public Boolean touchedMoved = false;
    public EnumTouchDirectionType touchDirectionType = EnumTouchDirectionType.TOUCH_DIRECTION_TYPE_SWIPE_NONE;

    /**
     * Reset the touch trigger
     */
    public void resetTouchTrigger() {
        // Clears only the down and moved flags. touchedDownAndUp and touchDirectionType keep their
        // values.
        touchedMoved = false;
        touchedDown = false;
    }

    /**
     * The swipe direction type
     */
    public enum EnumTouchDirectionType {
        TOUCH_DIRECTION_TYPE_SWIPE_NONE,
        TOUCH_DIRECTION_TYPE_SWIPE_UP,
        TOUCH_DIRECTION_TYPE_SWIPE_DOWN,
        TOUCH_DIRECTION_TYPE_SWIPE_LEFT,
        TOUCH_DIRECTION_TYPE_SWIPE_RIGHT
    }
}
