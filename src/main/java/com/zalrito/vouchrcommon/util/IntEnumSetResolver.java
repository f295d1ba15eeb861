package com.zalrito.vouchrcommon.util;

/**
 * Helper class for resolving a binary set of integer flags in the form of an integer.
 * e.g. int myEnum = a | b | c;
 *
 * Flags should be defined with base-2 indicies to insure uniqueness.
 */
@Deprecated
public class IntEnumSetResolver {
    private int currentValue = 0;

    /**
     *
     * @param current Pass in the intEnum representing the current set of flags
     */
    public IntEnumSetResolver(int current) {
        currentValue = current;
    }

    public int getRaw() {
        return currentValue;
    }

    /**
     * Returns true only if every bit of flag is set; a flag of 0 always counts as enabled.
     */
    public boolean isEnabled(int flag) {
        return (currentValue & flag) == flag;
    }

    public void enable(int flag) {
        currentValue |= flag;
    }

    public void disable(int flag) {
        currentValue &= ~flag;
    }

    /**
     * Flips each bit of flag independently, so a multi-bit flag may end up partly set.
     */
    public void toggle(int flag) {
        currentValue ^= flag;
    }
}
