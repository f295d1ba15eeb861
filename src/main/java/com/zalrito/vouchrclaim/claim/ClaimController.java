/*
 * Declares the three claim-flow operations (unwrap, claim, and both in one chain), each delivering
 * the resulting Voucher through an RxJava Observable.
 */
package com.zalrito.vouchrclaim.claim;

import com.zalrito.vouchrcommon.engine.obj.Voucher;

import rx.Observable;

public interface ClaimController {
    Observable<Voucher> claimGift(final byte[] thankPhotoByte, final long zalritoId, final String thankYouComment, final double lat, final double lon);

    Observable<Voucher> unwrapAndClaim(int stages, boolean hasSecretMessage, byte[] thankPhotoByte, long zalritoId, String thankYouComment, double lat, double lon);

    Observable<Voucher> unwrapGift(long zalritoId, int stages, boolean hasSecretMessage);
}
