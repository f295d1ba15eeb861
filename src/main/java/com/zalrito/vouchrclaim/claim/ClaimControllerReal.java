/*
 * Runs the real claim flow on the engine's gift manager, turning each callback into an RxJava
 * Observable and chaining them with flatMap. unwrapAndClaim unwraps first, rejects a gift held by
 * another user, then calls claimGift. claimGift may upload the thank-you photo, then sends a
 * thank-you or else refetches the voucher. It claims unless the voucher already counts as claimed
 * by this caller.
 */
package com.zalrito.vouchrclaim.claim;

import android.text.TextUtils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.EngineGlobal;
import com.zalrito.vouchrcommon.engine.UserManager;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.error.Error;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClaimControllerReal implements ClaimController {
    /**
     * Taken once from Engine.userManager() at construction and used to tell whether a voucher's
     * claimer is the signed-in user.
     */
    private UserManager userManager;

    public ClaimControllerReal(){
        userManager = Engine.userManager();
    }

    @Override
    public Observable<Voucher> unwrapAndClaim(int stages, boolean hasSecretMessage, final byte[] thankPhotoByte, final long zalritoId, final String thankYouComment, final double lat, final double lon) {
        // Nothing is claimed until unwrap emits; an unwrap error ends the chain before claimGift
        // is reached, and each emitted voucher starts its own claim.
        Observable<Voucher> o = unwrapGift(zalritoId, stages, hasSecretMessage);
        return o.flatMap(new Func1<Voucher, Observable<? extends Voucher>>() {
            @Override
            public Observable<? extends Voucher> call(Voucher zalrito) {
                // A gift claimed by another user fails with error 1001. Its text names that
                // claimer and is worded by zalrito mode. A gift claimed by this user falls
                // through to claimGift.
                if(zalrito.isClaimed() && zalrito.getClaimer() != null && !userManager.isSelf(zalrito.getClaimer())){
                    if(zalrito.isZalritoMode())
                        return Observable.error(new Error(EngineGlobal.ERROR_VOUCHER_STATUS_CLAIMED, Engine.getAppContext().getString(R.string.sorry_x_won_the_race_better_luck_next_time, zalrito.getClaimer().getShortUsername()), Engine.getAppContext().getString(R.string.you_just_missed_it)));
                    else
                        return Observable.error(new Error(EngineGlobal.ERROR_VOUCHER_STATUS_CLAIMED, Engine.getAppContext().getString(R.string.this_gift_has_already_been_claimed_by_x, zalrito.getClaimer().getShortUsername()), Engine.getAppContext().getString(R.string.claimed)));
                }
                return claimGift(thankPhotoByte, zalritoId, thankYouComment, lat, lon);
            }});
    }

    @Override
    public Observable<Voucher> unwrapGift(long zalritoId, int stages, final boolean hasSecretMessage) {
        ObservableCallback<Voucher> unwrapCallback = new ObservableCallback<>();
        Engine.giftManager().unwrapZalrito(zalritoId, stages, hasSecretMessage, unwrapCallback);
        return unwrapCallback.asObservable();
    }

    @Override
    public Observable<Voucher> claimGift(final byte[] thankPhotoByte, final long zalritoId, final String thankYouComment, final double lat, final double lon) {
        // Without a photo the chain starts from a single null URL, which TextUtils.isEmpty treats
        // as empty, so only the comment decides the thank-you step.
        Observable<String> uploadImage = Observable.just(null);
        if (thankPhotoByte != null) {
            final ObservableCallback<String> uploadPhotoCallback = new ObservableCallback<>();
            // The photo is sent as a JPEG, and the String the callback emits is what thankGift
            // later receives as the image reference.
            Engine.giftManager().uploadPhoto("thanks", thankPhotoByte, ".jpg", "image/jpeg", uploadPhotoCallback);
            uploadImage = uploadPhotoCallback.asObservable();
        }

        Func1<String, Observable<Voucher>> thankGift = new Func1<String, Observable<Voucher>>() {
            @Override
            public Observable<Voucher> call(String s) {
                // Example: no photo and an empty comment send no thank-you and just refetch the
                // voucher; a comment alone or a photo alone calls thankGift.
                if (TextUtils.isEmpty(s) && TextUtils.isEmpty(thankYouComment)) {
                    return getZalrito(zalritoId);
                } else {
                    return thankGift(s, zalritoId, thankYouComment);
                }
            }
        };
        Observable<Voucher> observable = uploadImage.flatMap(thankGift);
        // Upload, thank-you and claim are all subscribed on the io scheduler, and the voucher or
        // error is observed on the Android main thread.
        return observable.flatMap(new Func1<Voucher, Observable<Voucher>>() {
            @Override
            public Observable<Voucher> call(Voucher zalrito) {
                // A guest token counts as being the claimer, so in a guest session any voucher
                // already marked claimed is returned as it is, without calling claimVoucher.
                boolean isClaimer = userManager.isSelf(zalrito.getClaimer()) || userManager.hasGuestToken();
                Observable<Voucher> observable;
                if (zalrito.isClaimed() && isClaimer) {
                    observable = Observable.just(zalrito);
                } else {
                    ObservableCallback<Voucher> observableCallback = new ObservableCallback<>();
                    // Claims with the caller's lat and lon; this runs for an unclaimed voucher,
                    // and also for one claimed by someone else while no guest token is held.
                    Engine.giftManager().claimVoucher(zalritoId, lat, lon, observableCallback);
                    observable = observableCallback.asObservable();
                    // doOnError only logs the stack trace; the error still reaches the subscriber.
                    observable = observable.doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
                }
                return observable;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<Voucher> thankGift(String s, long zalritoId, final String thankYouComment) {
        final ObservableCallback<Voucher> thankGiftCallback = new ObservableCallback<>();
        Engine.giftManager().thankGift(zalritoId, thankYouComment, s, thankGiftCallback);
        return thankGiftCallback.asObservable();
    }

    private Observable<Voucher> getZalrito(long zalritoId) {
        ObservableCallback<Voucher> observableCallback = new ObservableCallback<>();
        Engine.giftManager().getVoucher(zalritoId, observableCallback);
        return observableCallback.asObservable();
    }
}
