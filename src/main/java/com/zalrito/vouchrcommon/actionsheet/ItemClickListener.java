package com.zalrito.vouchrcommon.actionsheet;

/**
 * Items who want to listen on item click for Sheet Options should implement the interface.
 */
public interface ItemClickListener {

    /**
     * Method will be invoked when a particular item is clicked.
     * @param item the item which was clicked
     */
    void onItemClicked(ZalritoActionSheetItem item);
}
