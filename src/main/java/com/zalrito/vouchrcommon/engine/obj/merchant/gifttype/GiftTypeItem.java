/*
 * Base for list entries that each carry an integer type code; the shown subclasses store one of
 * these constants in item_type and return it.
 */
package com.zalrito.vouchrcommon.engine.obj.merchant.gifttype;

import java.io.Serializable;

public abstract class GiftTypeItem implements Serializable {
    public static final int SEARCH_RESULT_ITEM_TYPE = 0;
    public static final int SEARCH_CATEGORY_ITEM_TYPE = 1;
    public static final int SEARCH_CATEGORY_DIVIDER_TYPE = 2;
    public static final int SEARCH_HISTORY_TYPE = 3;

    protected int item_type;

    public abstract int getGiftItemType();
}
