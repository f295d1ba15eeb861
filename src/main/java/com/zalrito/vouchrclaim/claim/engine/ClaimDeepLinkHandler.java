/*
 * Routes deep links to claim screens: thank-you photo links start the claim flow at the thank-you
 * stage, and profile links open a profile or resolve a gift to claim. Details links fetch the
 * voucher and open its details, gift card details or an external card URL. Voucher fetches go
 * through Engine.giftManager() callbacks. A failed fetch leads to the login screen when logged
 * out, or to a retry dialog or alert. Anything thrown while parsing the URI inside launchUri is
 * caught there and shown as a retry alert.
 */
package com.zalrito.vouchrclaim.claim.engine;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrclaim.claim.gift_card.GiftCardDetailsActivity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.PaymentType;
import com.zalrito.vouchrcommon.engine.callback.ActivityLifecycleCallback;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.deeplink.DeepLinkHandler;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkAction;
import com.zalrito.vouchrcommon.engine.obj.LocationInfo;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.util.ExternalLinkUtil;
import com.zalrito.vouchrcommon.util.URIUtil;
import com.zalrito.vouchrcommon.util.Util;

import java.util.Arrays;
import java.util.List;

/**
 * Routes thank-you photo, user profile and zalrito/details links. Login and profile screens open
 * through the injected launchers.
 */
public class ClaimDeepLinkHandler extends DeepLinkHandler {
    /**
     * ZALRITO and ZALRITO_DETAILS are accepted and handled by the same case in launchUri.
     */
    private static final List<DeeplinkAction> supportedActions = Arrays.asList(DeeplinkAction.THANK_YOU_PHOTO, DeeplinkAction.USER_PROFILE, DeeplinkAction.ZALRITO, DeeplinkAction.ZALRITO_DETAILS);
    /**
     * Second path value that makes detailsActivityDeepLink take the redeem-info branch instead of
     * the regular details screen.
     */
    private static final String REDEEM_INFO="redeemInfo";
    private LoginLauncher loginLauncher;
    private ProfileLauncher profileLauncher;

    public ClaimDeepLinkHandler(LoginLauncher loginLauncher, ProfileLauncher profileLauncher) {
        this.loginLauncher = loginLauncher;
        this.profileLauncher = profileLauncher;
    }

    @Override
    public void launchUri(Uri uri, final FragmentActivity requestingActivity) {
        try {
            DeeplinkAction openingAction = DeeplinkAction.fromUri(uri);
            long zalritoId;
            String tip;
            // A null action would make this enum switch throw NullPointerException, which the
            // catch below turns into a retry alert; an action with no case does nothing.
            switch (openingAction) {
                case THANK_YOU_PHOTO:
                    zalritoId = Long.valueOf(URIUtil.getFirstValue(uri));
                    // Passing true marks a thank-you-photo-only run; startClaimStage starts this
                    // stage for a result.
                    startClaimStage(requestingActivity, zalritoId, ClaimActivity.CLAIM_THANKYOU_STAGE, true);
                    break;
                case USER_PROFILE:
                    startUserProfile(uri, requestingActivity);
                    break;
                case ZALRITO:
                case ZALRITO_DETAILS:
                    zalritoId = Long.valueOf(URIUtil.getFirstValue(uri));
                    tip = uri.getQueryParameter("tip");
                    // The second path value, such as redeemInfo, is forwarded unchanged and may be
                    // null.
                    String secondaryValue =URIUtil.getSecondValue(uri);
                    detailsActivityDeepLink(zalritoId, tip, requestingActivity, secondaryValue);
                    break;
            }
        } catch (Exception e) {
            // Catches what is thrown synchronously, such as a NumberFormatException from a
            // non-numeric id; failures inside the asynchronous voucher callbacks are handled in
            // those callbacks instead.
            e.printStackTrace();
            retryDeeplinkAlert(requestingActivity, uri);
        }
    }

    @Override
    public boolean handlesUri(Uri uri) {
        DeeplinkAction openingAction = DeeplinkAction.fromUri(uri);

        return supportedActions.contains(openingAction);
    }

    /**
     * Fetches the voucher and picks a screen; a zalritoId of zero or below does nothing. With
     * secondValue "redeemInfo", a Vanilla Visa redeem that has voucher info opens its card URL
     * externally, tinted with zalrito_blue; otherwise it opens the gift card details. Without that
     * value, ZalritoOpenHelper opens the normal details with the tip.
     */
    private void detailsActivityDeepLink(final long zalritoId, final String tipToShow, final FragmentActivity requestingActivity,final String secondValue) {
        if (zalritoId > 0) {
                Engine.giftManager().getVoucher(zalritoId, new Callback<Voucher>() {
                    @Override
                    public void onSuccess(Voucher voucher) {
                        if(secondValue!=null && secondValue.equals(REDEEM_INFO)) {
                            // All four conditions must hold for the external card link; if any one
                            // fails, the gift card details screen opens instead.
                            if(voucher.getPaymentInfo()!=null
                                    && voucher.getPaymentInfo().getRedeemInfo()!=null
                                    && voucher.getPaymentInfo().getRedeemInfo().getType().equals(PaymentType.VANILLA_VISA)
                                    && voucher.getPaymentInfo().getRedeemInfo().getVoucherInfo()!=null
                                    ) {
                                String url = voucher.getPaymentInfo().getRedeemInfo().getVoucherInfo().getCardUrl();

                                ExternalLinkUtil.openLink(requestingActivity, Uri.parse(url), ContextCompat.getColor(requestingActivity,R.color.zalrito_blue));
                            }else {
                                GiftCardDetailsActivity.IntentBuilder.init()
                                        .setZalritoId(zalritoId)
                                        .start(requestingActivity);
                            }
                        }else
                            ZalritoOpenHelper.openZalritoDetails(requestingActivity, voucher, tipToShow);
                    }

                    @Override
                    public void onError(Throwable err) {
                        // A logged-out failure goes to the login screen. A logged-in failure
                        // offers a retry only while the activity is alive, and each retry re-runs
                        // this same fetch with the same arguments.
                        if (!Engine.userManager().isLoggedIn()) {
                            loginLauncher.loginScreen(null, requestingActivity);
                        } else {
                            if (!requestingActivity.isDestroyed() && !requestingActivity.isFinishing()) {
                                retryDialog(requestingActivity, new Runnable() {
                                    @Override
                                    public void run() {
                                        detailsActivityDeepLink(zalritoId, tipToShow, requestingActivity,secondValue);
                                    }
                                });
                            }
                        }
                    }
                });
        }
    }

    /**
     * The first path value is the user id. showGift sets a gift for the profile screen. claimGift
     * with forceClaimFlow=true jumps straight to claim stage two, and any other claimGift triggers
     * a voucher fetch. Example: ?showGift=7 opens the profile with newZalritoId 7; ?claimGift=42
     * fetches voucher 42.
     */
    private void startUserProfile(Uri uri, FragmentActivity requestingActivity) {
        long userId = Long.valueOf(URIUtil.getFirstValue(uri));
        // -1 means no gift to show; it is passed to the profile launcher as is.
        long newZalritoId = -1;

        if (uri.getQueryParameter("showGift") != null) {
            newZalritoId = Long.valueOf(uri.getQueryParameter("showGift"));
        }

        long newZalritoIdToClaim = -1;

        if (uri.getQueryParameter("claimGift") != null) {
            String forceClaimFlow = uri.getQueryParameter("forceClaimFlow");
            // Boolean.parseBoolean returns true only for "true" (any case), so forceClaimFlow=1
            // does not force the flow.
            if (forceClaimFlow != null && Boolean.parseBoolean(forceClaimFlow)) {
                // Returns early, so neither the voucher fetch nor the profile screen runs for a
                // forced claim.
                startClaimStage(requestingActivity, Long.valueOf(uri.getQueryParameter("claimGift")), ClaimActivity.CLAIM_STAGE_TWO, false);
                return;
            }
            newZalritoIdToClaim = Long.valueOf(uri.getQueryParameter("claimGift"));
        }

        // A claimGift value of zero or below falls through to the profile screen, like having no
        // claimGift.
        if (newZalritoIdToClaim > 0) {

            // Loading is shown before the fetch and dismissed first in both callbacks.
            showLoading(requestingActivity);

            Engine.giftManager().getVoucher(newZalritoIdToClaim, new ActivityLifecycleCallback<Voucher>(requestingActivity) {
                @Override
                public void onSuccessInLifecycle(Voucher voucher) {
                    dismissLoading(requestingActivity);
                    // Before the scheduled claim date, a dropdown explains the wait. After it, the
                    // creator or anyone viewing an already claimed voucher sees details with the
                    // link's tip. Everyone else enters the claim flow.
                    if (voucher.isPastScheduledClaimDate()) {

                        if (voucher.isCreator(Engine.userManager().getMyProfile())
                                || voucher.isClaimed()) {
                            String tip = uri.getQueryParameter("tip");
                            detailsActivityDeepLink(voucher.getId(), tip, requestingActivity);
                        } else {
                            startClaimStageForZalrito(requestingActivity, voucher);
                        }

                    } else {
                        showCantClaimYetDropdown(requestingActivity, voucher);
                    }
                }

                @Override
                public void onErrorInLifecycle(Throwable err) {
                    dismissLoading(requestingActivity);
                    // The retry alert gets the original URI so the whole link can be handled
                    // again.
                    retryDeeplinkAlert(requestingActivity, uri);
                }
            });
        } else {
            profileActivityDeepLink(userId, requestingActivity, newZalritoId);
        }
    }

    /**
     * Attempt to open a Profile Activity
     *
     * @param requestingActivity a Calling Activity
     * @param newZalritoId     if set > 0 then a gift will open
     * @param userId             The userId to open profile for
     */
    public void profileActivityDeepLink(long userId, FragmentActivity requestingActivity, long newZalritoId) {
        // A userId of zero or below does nothing; a logged-out user is sent to login instead of
        // the profile.
        if (userId > 0) {
            if (Engine.userManager().isLoggedIn()) {
                profileLauncher.profileScreen(requestingActivity, userId, newZalritoId);
            } else {
                loginLauncher.loginScreen(null, requestingActivity);
            }
        }
    }

    /**
     * Attempt to open ZalritoDetailsActivity
     *
     * @param requestingActivity A calling Activity
     * @param tipToShow          The name of the tip to open
     * @param zalritoId        the gift to open
     */
    public void detailsActivityDeepLink(long zalritoId, String tipToShow, FragmentActivity requestingActivity) {
        // A null secondValue always takes the regular details branch, never the redeem-info one.
        detailsActivityDeepLink(zalritoId, tipToShow, requestingActivity,null);
    }

    private void showCantClaimYetDropdown(final FragmentActivity requestingActivity, final Voucher voucher) {
        // The message is filled with the creator's short username and the claim date in readable
        // form.
        String description = requestingActivity.getString(R.string.you_cant_open_your_zalrito_from_X_until_Y, voucher.getCreator().getShortUsername(), Util.formatDatetoReadable(voucher.getClaimDate()));

        final ZalritoDialog zalritoDialog = new ZalritoDialog(requestingActivity, null)
                .setTitle(requestingActivity.getString(R.string.not_so_fast))
                .setDescription(description)
                .setSecondaryButtonText(requestingActivity.getString(R.string.cancel))
                .setPrimaryButtonText(requestingActivity.getString(R.string.gift_details));

        zalritoDialog.setOnSecondaryButtonClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoadingBaseActivity) requestingActivity).dismissLoadingActivityOnTop();
                zalritoDialog.dismiss();
            }
        }).setOnPrimaryButtonClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail type is LOCATION when the voucher has any location and P2P otherwise;
                // the map opens only for location-locked vouchers not yet claimed.
                ZalritoDetailActivity.IntentBuilder.init()
                        .zalritoId(voucher.getId())
                        .setType(voucher.hasLocation() != LocationInfo.NO_LOCATION ?
                                ZalritoDetailActivity.IntentBuilder.ZalritoDetailActivityType.ZALRITO_DETAIL_ACTIVITY_TYPE_LOCATION :
                                ZalritoDetailActivity.IntentBuilder.ZalritoDetailActivityType.ZALRITO_DETAIL_ACTIVITY_TYPE_P2P)
                        .openMap(voucher.isLocationLocked() && !voucher.isClaimed())
                        .start(requestingActivity);
            }
        });

        zalritoDialog.show();
    }

    private void startClaimStageForZalrito(FragmentActivity fragmentActivity, Voucher voucher) {
        // Unclaimed wrapped vouchers get stages one and two without a location lock and stage one
        // alone with one. All others get stage two.
        int claimStages = ClaimActivity.CLAIM_STAGE_TWO;
        if (!voucher.isClaimed() && voucher.isWrapped()) {
            if(!voucher.isLocationLocked()){
                // Stage flags are combined with bitwise OR so ClaimActivity receives both stages
                // in one value.
                claimStages = ClaimActivity.CLAIM_STAGE_ONE | ClaimActivity.CLAIM_STAGE_TWO;
            }else if(voucher.isLocationLocked()){
                claimStages = ClaimActivity.CLAIM_STAGE_ONE;
            }
        }

        // Unclaimed, unwrapped, location-locked vouchers skip the claim flow and open details, so
        // the stage value computed above is not used for them.
        if (!voucher.isClaimed() && !voucher.isWrapped() && voucher.isLocationLocked()) {
            detailsActivityDeepLink(voucher.getId(), null, fragmentActivity);
        } else {
            startClaimStage(fragmentActivity, voucher.getId(), claimStages, false);
        }
    }

    /**
     * startPoint is a single stage or a bitwise OR of stage flags, passed straight to
     * setClaimStages.
     */
    private void startClaimStage(FragmentActivity fragmentActivity, long zalritoId, int startPoint, boolean isOnlyThankYouPhoto) {
        // shouldShowDetails is true unless the caller is already a ZalritoDetailActivity.
        boolean shouldShowDetails = !(fragmentActivity instanceof ZalritoDetailActivity);

        ClaimActivity.IntentBuilder intentBuilder = ClaimActivity.IntentBuilder.init()
                .setZalritoId(zalritoId)
                .setClaimStages(startPoint)
                .onlyThankyouPhoto(isOnlyThankYouPhoto)
                .setShouldShowDetails(shouldShowDetails);

        // The thank-you photo stage reports back to the caller
        if (startPoint == ClaimActivity.CLAIM_THANKYOU_STAGE)
            intentBuilder.startForResult(fragmentActivity, ZalritoDetailActivity.THANK_YOU_PHOTO_FINISHED);
        else {
            // Every other stage value, including combined flags, starts without expecting a
            // result.
            intentBuilder.start(fragmentActivity);
        }
    }

}
