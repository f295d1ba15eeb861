/*
 * Holds one option of an action sheet: a title, an optional image given as a URL or resource id,
 * an opaque cookie and a click listener. Items are made through builder(), whose setters write
 * straight into the single item instance that build() hands back.
 */
package com.zalrito.vouchrcommon.actionsheet;

/**
 * ZalritoActionSheetItem class to pass in to user to show a list of options
 */
public class ZalritoActionSheetItem {
    private Object _cookie; // Object which can be used differently by listener
    private String _title;
    private String _leftImageUrl;
    /**
     * Stays 0 unless setLeftImageId is called.
     */
    private int _leftImageId = 0;
    private OnClickListener _clickListener;

    /**
     * ClickListern interface for {@link ZalritoActionSheetItem}
     */
    public interface OnClickListener {
        /**
         * The sheet passes the data its listener produced for the item, which is not read from
         * this item's cookie.
         */
        void onClick(Object cookie);
    }

    /**
     * Builder class to build {@link ZalritoActionSheetItem}
     */
    public static  class Builder {
        ZalritoActionSheetItem _item = new ZalritoActionSheetItem();

        private Builder() {}

        public Builder setCookie(final Object cookie) {
            _item._cookie = cookie;
            return this;
        }

        public Builder setTitle(final String title) {
            _item._title = title;
            return this;
        }

        public Builder setLeftImageUrl(final String url) {
            _item._leftImageUrl = url;
            return this;
        }

        public Builder setLeftImageId(final int imageId) {
            _item._leftImageId = imageId;
            return this;
        }

        public Builder setOnClickListener(final OnClickListener onClickListener) {
            _item._clickListener = onClickListener;
            return this;
        }

        /**
         * Returns the same instance on every call, so setters used after build still change an
         * item already handed out.
         */
        public ZalritoActionSheetItem build() {
            return _item;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public Object getCookie() {
        return _cookie;
    }

    public String getTitle() {
        return _title;
    }

    public String getLeftImageUrl() {
        return _leftImageUrl;
    }

    public int getLeftImageId() {
        return _leftImageId;
    }

    public OnClickListener getClickListener() {
        return _clickListener;
    }
}
