package com.zalrito.vouchrcommon.engine.publicsdk.managers;

import com.zalrito.vouchrcommon.engine.obj.PaymentInfoSource;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucherTwoPointZero;
import com.zalrito.vouchrcommon.engine.obj.Voucher;

import rx.Observable;

/**
 * Each operation is an rx Observable that emits the resulting Voucher. The two claimVoucher
 * overloads take different ids: a voucher id versus a claim id.
 */
public interface GiftManager {

    /** Fetch gift details and return them as a Voucher */
    Observable<Voucher> getGift(long voucherId, boolean refresh);

    /** Create a pending gift with the provided details */
    Observable<Voucher> createPendingGift(PendingVoucherTwoPointZero pendingVoucher);

    /** Activate the gift with the given giftId using the given paymentInfoSource */
    Observable<Voucher> activateGift(long giftId, PaymentInfoSource paymentInfoSource);

    /** Claims the voucher */
    Observable<Voucher> claimVoucher(long voucherId);

    /** Claims the voucher at the given location */
    Observable<Voucher> claimVoucher(long claimId, double latitude, double longitude);

    Observable<Voucher> unwrapGift(long giftId);
}
