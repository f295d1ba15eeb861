/*
 * Holds one pending voucher request: the voucher id, a forceUpdate flag and a single callback,
 * which may be null. Equality and hashing use only the id, so two tasks for one voucher compare
 * equal whatever their flags or callbacks. Each triggerCallback overload passes the result or the
 * error to the callback when there is one.
 */
package com.zalrito.vouchrcommon.engine;

import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.Voucher;

public class VoucherQueueTask
{
    private long              voucherId;
    private boolean           forceUpdate;
    private Callback<Voucher> callback;

    public VoucherQueueTask( long voucherId, boolean forceUpdate, Callback<Voucher> callback )
    {
        this.voucherId = voucherId;
        this.forceUpdate = forceUpdate;
        this.callback = callback;
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( obj instanceof VoucherQueueTask )
        {
            VoucherQueueTask task = (VoucherQueueTask)obj;

            if ( task.voucherId == voucherId )
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Keeps the low 32 bits of the id, so equal ids give equal hashes.
        return (int)voucherId;
    }

    public boolean getForceUpdate()
    {
        return forceUpdate;
    }

    public long getVoucherId()
    {
        return voucherId;
    }

    public void triggerCallback( Voucher cVoucher )
    {
        if (this.callback != null)
        {
            this.callback.onSuccess(cVoucher);
        }
    }

    public void triggerCallback( Throwable error )
    {
        if (this.callback != null)
        {
            this.callback.onError( error );
        }
    }
}
