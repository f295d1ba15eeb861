package com.zalrito.vouchrcommon.engine;

/**
 * Options for creating a Zalrito. Friends are shown by default.
 */
public class CreateConfig {

    /**
     * Stays true unless the one-argument constructor sets it.
     */
    private boolean showZalritoFriends = true;

    public CreateConfig() {}
    public CreateConfig(boolean showZalritoFriends) {
        this.showZalritoFriends = showZalritoFriends;
    }

    public boolean showZalritoFriends() {
        return showZalritoFriends;
    }
}
