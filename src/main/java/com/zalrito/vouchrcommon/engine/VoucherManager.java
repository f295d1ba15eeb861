/*
 * Implements the gift manager by passing each operation to the service from
 * ServiceManager.obbetecService(), and consults the CacheManager only in getGift.
 * createPendingGift runs the pending voucher's media uploads before the creation call.
 */
package com.zalrito.vouchrcommon.engine;

import com.zalrito.vouchrcommon.engine.obj.MediaUpload;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfoSource;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucherTwoPointZero;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class VoucherManager implements com.zalrito.vouchrcommon.engine.publicsdk.managers.GiftManager
{
    private CacheManager cacheManager;

    public VoucherManager( CacheManager cacheManager )
    {
        this.cacheManager = cacheManager;
    }

    @Override
    public Observable<Voucher> createPendingGift( final PendingVoucherTwoPointZero pendingVoucherTwoPointZero )
    {
        // flatMap merges each upload's getMedia observable, so their media may arrive in any
        // order.
        return Observable.from( pendingVoucherTwoPointZero.getMediaUploads() )
                .flatMap( new Func1<MediaUpload, Observable<Media>>()
                {
                    @Override
                    public Observable<Media> call( MediaUpload mediaUpload )
                    {
                        return mediaUpload.getMedia();
                    }
                } )
                .toList()
                .flatMap( new Func1<List<Media>, Observable<Voucher>>()
                {
                    @Override
                    public Observable<Voucher> call( List<Media> medias)
                    {
                        // toList emits one list only after every upload observable completes, so
                        // this call waits for all uploads. With no uploads it runs at once on an
                        // empty list, and an error from any upload ends the chain before the call
                        // is made. The collected media are not passed on; the service receives the
                        // pending voucher itself.
                        return ServiceManager.obbetecService().createVoucher( pendingVoucherTwoPointZero );
                    }
                } );
    }

    @Override
    public Observable<Voucher> activateGift( long giftId, PaymentInfoSource paymentSource )
    {
        return ServiceManager.obbetecService().activateVoucher( giftId, paymentSource );
    }

    @Override
    public Observable<Voucher> getGift( long voucherId, boolean forceUpdate )
    {
        // A cached voucher is returned when one exists, unless forceUpdate is set. The
        // service result is not written back to the cache.
        Voucher voucher = (Voucher)cacheManager.get( getCacheKeyForId( voucherId ) );

        if ( voucher != null && !forceUpdate )
        {
            return Observable.just( voucher );
        }

        return ServiceManager.obbetecService().getVoucher( voucherId );
    }

    @Override
    public Observable<Voucher> unwrapGift( long voucherId )
    {
        return ServiceManager.obbetecService().unwrapGift( voucherId );
    }

    @Override
    public Observable<Voucher> claimVoucher( long voucherId )
    {
        return ServiceManager.obbetecService().claimVoucher( voucherId );
    }

    @Override
    public Observable<Voucher> claimVoucher( long voucherId, double latitude, double longitude )
    {
        // The coordinates are boxed to Double for the service call.
        return ServiceManager.obbetecService().claimVoucher( voucherId, Double.valueOf( latitude ), Double.valueOf( longitude ) );
    }


    private String getCacheKeyForId( long id )
    {
        // For example, id 17 gives the key voucher_17, and getGift looks up only this key.
        return "voucher_" + id;
    }

}
