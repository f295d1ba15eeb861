/*
 * Callback that receives the search term a user picked from a list.
 */
package com.zalrito.vouchrcommon.giphy;

public interface EmptySearchSelectionListener {
    void itemSelected(String term);
}
