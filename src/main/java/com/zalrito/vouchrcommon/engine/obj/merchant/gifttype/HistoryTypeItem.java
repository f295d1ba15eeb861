/*
 * A titled list entry whose type code is set at construction to the search-history constant; the
 * title can be replaced later without changing the type.
 */
package com.zalrito.vouchrcommon.engine.obj.merchant.gifttype;

public class HistoryTypeItem extends GiftTypeItem {
    public HistoryTypeItem(String title) {
        this.title = title;
        this.item_type = SEARCH_HISTORY_TYPE;
    }

    @Override
    public int getGiftItemType() {
        return this.item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;
}
