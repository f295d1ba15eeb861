/*
 * Implements the claim SDK controller hooks with mostly pass-through behaviour: startup delegates
 * to ClaimFragmentType, home navigation launches TabActivity carrying an error code, and details
 * navigation fetches a voucher asynchronously before opening it. The flow hooks never block or
 * alter the claim sequence: advancing is always allowed, onAdvance does nothing, the fragment flow
 * comes back unchanged, and going back to claim is refused.
 */
package velmevo.obbetec.engine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrclaim.claim.engine.ClaimFragmentType;
import com.zalrito.vouchrclaim.claim.engine.ZalritoOpenHelper;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.interfaces.ClaimSDKController;
import com.zalrito.vouchrcommon.engine.obj.Voucher;

import java.util.List;

import velmevo.obbetec.tabs.TabActivity;

public class EmptyClaimSDKController implements ClaimSDKController {

    @Override
    public void startUp() {
        ClaimFragmentType.startUp();
    }

    @Override
    public void goToHomeScreen(int error, Context context) {
        // The error code travels to TabActivity through its intent builder and is started from
        // whatever context the caller passes.
        TabActivity.IntentBuilder.init().setError(error).start(context);
    }

    @Override
    public void goToDetailsScreen(long zalritoId, boolean openHomeScreenFirst, final Context context) {

        ((ClaimActivity) context).showLoadingActivityOnTop();
        // context must be a ClaimActivity, or the casts throw ClassCastException. The loading
        // overlay is dismissed in onSuccess, just before the details open, and in onError.
        Engine.giftManager().getVoucher(zalritoId, new Callback<Voucher>() {
            @Override
            public void onSuccess(Voucher data) {
                ((ClaimActivity) context).dismissLoadingActivityOnTop();
                ZalritoOpenHelper.openZalritoDetails((ClaimActivity) context, data, null);
            }

            @Override
            public void onError(Throwable err) {
                // On failure only the stack trace is printed and the overlay removed, leaving the
                // user on the current screen.
                err.printStackTrace();
                ((ClaimActivity) context).dismissLoadingActivityOnTop();
            }
        });
    }

    @Override
    public boolean shouldGoBackToClaim() {
        return false;
    }

    @Override
    public boolean canAdvance(String fragmentName) {
        return true;
    }

    @Override
    public void onAdvance(Activity activity, String fragmentName, Bundle data) {
    }

    @Override
    public List<String> updateFragmentFlow(Voucher voucher, List<String> currentFragmentFlow) {

        // Returning the same list keeps the default fragment order for every voucher.
        return currentFragmentFlow;
    }
}
