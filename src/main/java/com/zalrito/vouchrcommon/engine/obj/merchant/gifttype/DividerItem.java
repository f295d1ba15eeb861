/*
 * A titled list entry whose type code is set at construction to the category divider constant and
 * reported back by getGiftItemType.
 */
package com.zalrito.vouchrcommon.engine.obj.merchant.gifttype;

public class DividerItem extends GiftTypeItem {
    public DividerItem(String title) {
        this.title = title;
        this.item_type = SEARCH_CATEGORY_DIVIDER_TYPE;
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
