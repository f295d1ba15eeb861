/*
 * Callback contract for reacting to a tapped voucher or a secondary action string.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import com.zalrito.vouchrcommon.engine.obj.Voucher;

public interface GiftHistoryClickListener {

    void onZalritoClick(Voucher item);

    void onSecondaryItemClicked(String action);

}
