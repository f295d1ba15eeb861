/*
 * Implements ClaimController for previews: all three operations ignore every argument but
 * zalritoId and only fetch the voucher, so nothing is unwrapped, uploaded, thanked or claimed.
 */
package com.zalrito.vouchrclaim.claim;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.Voucher;

import rx.Observable;

public class ClaimControllerPreview implements ClaimController {
    @Override
    public Observable<Voucher> unwrapAndClaim(int stages, boolean hasSecretMessage, final byte[] thankPhotoByte, final long zalritoId, String thankYouComment, double lat, double lon) {
        // Stages, the secret-message flag, photo, comment and location are all dropped here.
        return getZalrito(zalritoId);
    }

    @Override
    public Observable<Voucher> unwrapGift(long zalritoId, int stages, boolean hasSecretMessage) {
        return getZalrito(zalritoId);
    }

    @Override
    public Observable<Voucher> claimGift(byte[] thankPhotoByte, long zalritoId, String thankYouComment, double lat, double lon) {
        return getZalrito(zalritoId);
    }

    /**
     * This is the same lookup as ClaimControllerReal.getZalrito.
     */
    private Observable<Voucher> getZalrito(long zalritoId) {
        // getVoucher reports through the callback, and asObservable turns that into the stream
        // handed back to callers.
        ObservableCallback<Voucher> observableCallback = new ObservableCallback<>();
        Engine.giftManager().getVoucher(zalritoId, observableCallback);
        return observableCallback.asObservable();
    }
}
