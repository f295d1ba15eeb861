/*
 * Callback for a tap on a feed voucher, passing the voucher and its list position.
 */
package velmevo.obbetec.activityfeed;

import com.zalrito.vouchrcommon.engine.obj.activityfeed.Voucher;

public interface GiftsFeedItemListener {
    void onItemClick(Voucher voucher, int position);
}
