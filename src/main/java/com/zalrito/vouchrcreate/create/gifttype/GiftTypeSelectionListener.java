/*
 * Callback contract for a search screen: switching its layout mode, setting a category type,
 * setting search text, hiding the keyboard and passing merchants for a map.
 */
package com.zalrito.vouchrcreate.create.gifttype;

import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcreate.create.gifttype.search.gift.SearchGiftTypeLayout;

import java.util.List;

public interface GiftTypeSelectionListener {
    void changeSearchGiftTypeLayoutMode (SearchGiftTypeLayout.LayoutMode changeMode);

    void setCategoryType(String categoryType);

    void setSearchViewText(String text);

    void hideKeyboard();

    void setMapData(List<Merchant> merchantList);
}
