/*
 * Holds one display item built from text, an optional image URL, a BubbleDataItemType and an
 * optional drawable resource id used as a default image. Each constructor sets a different subset.
 * The text-only form fixes the type to TYPE_TEXT, and any field a constructor leaves out stays
 * null, or NO_DEFAULT_DRAWABLE for the drawable id.
 */
package com.zalrito.vouchrcommon.engine.obj;

public class BubbleDataItem {
    public enum BubbleDataItemType {
        TYPE_TEXT,
        TYPE_IMG,
        TYPE_SURPIISE_IMG,
        TYPE_IMG_CAPTION,
        TYPE_HIGHLIGHTED_TEXT,
        TYPE_LEFT_IMG_AND_TEXT,
        TYPE_QUOTED_TEXT
    }

    /**
     * Sentinel -1 meaning no default drawable. Only the constructor taking an int replaces it.
     */
    public final static int NO_DEFAULT_DRAWABLE = -1;
    private String text;
    private String imgURL;
    private BubbleDataItemType type;
    private int defaultImageDrawableId = NO_DEFAULT_DRAWABLE;

    public BubbleDataItem(String text) {
        this.text = text;
        this.type = BubbleDataItemType.TYPE_TEXT;
    }

    public BubbleDataItem(String text, String imgURL, BubbleDataItemType type) {
        this.text = text;
        this.imgURL = imgURL;
        this.type = type;
    }
    public BubbleDataItem(String text, BubbleDataItemType type) {
        this.text = text;
        this.type = type;
    }

    public BubbleDataItem(String text, int defaultImageDrawableId, BubbleDataItemType type) {
        this.defaultImageDrawableId = defaultImageDrawableId;
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public String getImgURL() {
        return imgURL;
    }

    public BubbleDataItemType getType() {
        return type;
    }

    public int getDefaultDrawableId() {
        return defaultImageDrawableId;
    }
}
