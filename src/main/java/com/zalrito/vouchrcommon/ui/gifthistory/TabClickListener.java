/*
 * Callback told which profile tab was clicked.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

public interface TabClickListener {
  void onTabClicked(GiftHistoryFragment.ProfileTab currentTab);
}
