/*
 * Routes OFFER and LINK_GIFT_CODE deep links. Logged-in users go straight to the tab screen with a
 * promo code, or to the gift loading screen. Logged-out users are sent to LoginWallActivity with
 * the original link plus a picture and message, taken from the link's creator parameters for gifts
 * or from a promo validation through Engine.giftManager() for offers. The gift path hands the
 * loading screen a ProfileLauncherImp, whose callbacks open the tab screen, showing an added gift
 * or an error code, or else the login wall. Every login-wall intent here is started with request
 * code 1.
 */
package velmevo.obbetec.engine.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import ca.obbetec.alpha.obbetec.R;

import com.crashlytics.android.Crashlytics;
import com.zalrito.vouchrclaim.claim.GiftDeepLinkLoadingActivity;
import com.zalrito.vouchrclaim.claim.engine.ProfileLauncher;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.deeplink.DeepLinkHandler;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkAction;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.util.URIUtil;

import java.util.Arrays;
import java.util.List;

import velmevo.obbetec.LoginWallActivity;
import velmevo.obbetec.tabs.TabActivity;

/**
 * Handles offer (promo) and gift code deep links, sending logged-out users to the login wall first.
 */
public class OfferDeepLinkHandler extends DeepLinkHandler {

    /**
     * Both actions share this handler, and launchUri switches on the same action to choose the
     * path.
     */
    private final static List<DeeplinkAction> supportedActions = Arrays.asList(DeeplinkAction.OFFER, DeeplinkAction.LINK_GIFT_CODE);

    public void launchUri(Uri uri, FragmentActivity requestingActivity) {
        // Both branches cast requestingActivity to LoadingBaseActivity, so callers must pass one;
        // any other FragmentActivity fails with ClassCastException. Actions other than these two
        // do nothing.
        switch (DeeplinkAction.fromUri(uri)) {
            case OFFER:
                processOfferDeeplink(uri, (LoadingBaseActivity) requestingActivity);
                break;
            case LINK_GIFT_CODE:
                processGiftDeeplink(uri, (LoadingBaseActivity) requestingActivity);
                break;
            default:
                break;
        }
    }

    public boolean handlesUri(Uri uri) {
        DeeplinkAction action = DeeplinkAction.fromUri(uri);
        return supportedActions.contains(action);
    }

    private void processOfferDeeplink(Uri uri, LoadingBaseActivity requestingActivity) {
        // Without a promo parameter, the link starts nothing.
        final String promoCode = uri.getQueryParameter("promo");
        if (promoCode != null) {
            // Logged-in users get the promo right away; logged-out users wait for the promo check
            // before the login wall.
            if (Engine.userManager().isLoggedIn()) {
                TabActivity.IntentBuilder.init().promo(promoCode).start(requestingActivity);
            } else {
                loginScreenForPromo(requestingActivity, promoCode, uri);
            }
        }
    }

    private void processGiftDeeplink(Uri uri, LoadingBaseActivity requestingActivity) {
        // The code comes from URIUtil.getFirstValue, not from a named parameter. Only its presence
        // is checked here; the loading screen receives the full link string.
        final String code = URIUtil.getFirstValue(uri);
        if (code != null) {
            if (Engine.userManager().isLoggedIn()) {
                requestingActivity.startActivity(GiftDeepLinkLoadingActivity.IntentBuilder.init(
                        requestingActivity, uri.toString(),new ProfileLauncherImp()));
            } else {
                loginScreenForGift(uri, requestingActivity);   
            }
        } else {
            // A missing code starts nothing; it is only reported to Crashlytics as a non-fatal
            // exception that includes the link.
            Crashlytics.logException(new NullPointerException("Missing code in deeplink: " + uri));
        }
    }
    
    /**
     * Callbacks handed to GiftDeepLinkLoadingActivity. Both ignore a userId of 0 or below, and
     * both check login again at the time they are called.
     */
    private static class ProfileLauncherImp implements ProfileLauncher {
        
        @Override
        public void profileScreen(FragmentActivity requestingActivity, long userId, long zalritoId) {
            if (userId > 0) {
                if (Engine.userManager().isLoggedIn()) {
                    TabActivity.IntentBuilder builder = TabActivity.IntentBuilder.init();
                    // The gift-added view is requested only for a positive zalrito id.
                    if (zalritoId > 0) {
                        builder.showGiftAdded(zalritoId);
                    }
                    builder.start(requestingActivity);
                } else {
                    loginScreen(requestingActivity);
                }
            }
        }

        @Override
        public void profileActivityDeepLinkError(Activity requestingActivity, long userId,
                                                com.zalrito.vouchrcommon.engine.obj.error.Error error) {
            // Only the error's code reaches the tab screen, so error must be non-null whenever
            // userId is positive and the user is logged in.
            if (userId > 0) {
                if (Engine.userManager().isLoggedIn()) {
                    TabActivity.IntentBuilder builder = TabActivity.IntentBuilder.init();
                    builder.setError(error.getCode());
                    builder.start(requestingActivity);
                } else {
                    loginScreen(requestingActivity);
                }
            }
        }

        /**
         * Plain login wall with request code 1, without the picture, messages, flags or link that
         * the other two login paths add.
         */
        private static void loginScreen(Activity requestingActivity) {
            Intent intent = new Intent(requestingActivity, LoginWallActivity.class);
            requestingActivity.startActivityForResult(intent, 1);
        }
    }

    /**
     * Builds the login wall for a logged-out gift recipient from the link's creator.* query
     * parameters.
     */
    private void loginScreenForGift(Uri uri, LoadingBaseActivity requestingActivity) {
        Intent fbLoginIntent = new Intent(requestingActivity, LoginWallActivity.class);
        // The photo extra is null when creator.photoUrl is absent.
        fbLoginIntent.putExtra("ca.obbetec.obbetec.fb.key",
                               uri.getQueryParameter("creator.photoUrl"));
        fbLoginIntent.putExtra("ca.obbetec.obbetec.fb.msg1", requestingActivity.getResources()
                .getString(R.string.almost_there));

        String firstName = null;
        try {
            firstName = uri.getQueryParameter("creator.firstName");
        } catch (Exception e) {
            // ignore, firstName will be null
        }

        String lastName = "";
        try {
            // Only the first character of the last name is kept. A null value
            // (NullPointerException) or an empty value (StringIndexOutOfBoundsException) is caught
            // and leaves the empty string.
            lastName += uri.getQueryParameter("creator.lastName").charAt(0);
        } catch (Exception e) {
            // ignore, lastName will be empty
        }

        String businessName = null;
        try {
            businessName = uri.getQueryParameter("creator.businessName");
        } catch (Exception e) {
            // ignore, businessName will be null or empty
        }

        // A business name wins over a personal name, and with neither the mystery-friend text is
        // used. Example: no business name, first name X and last name Yz give "X Y"; with no last
        // name, "X " is trimmed to "X".
        String name = requestingActivity.getString(R.string.a_mystery_friend);
        if (!TextUtils.isEmpty(businessName)) {
            name = businessName;
        } else if (!TextUtils.isEmpty(firstName)) {
            name = (firstName + " " + lastName).trim();
        }

        fbLoginIntent.putExtra("ca.obbetec.obbetec.fb.msg2", String.format(
                requestingActivity.getResources().getString(R.string.login_msg_gift_from_friend),
                name));
        // The flag, the link as data and ACTION_VIEW carry the original deep link to the login
        // wall. SINGLE_TOP with CLEAR_TOP reuses an existing LoginWallActivity in the task and
        // clears the activities above it, instead of stacking another one.
        fbLoginIntent.putExtra("PROMO_FLAG", true);
        fbLoginIntent.setData(uri);
        fbLoginIntent.setAction(Intent.ACTION_VIEW);
        fbLoginIntent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        requestingActivity.startActivityForResult(fbLoginIntent, 1);
    }

    /**
     * Validates the promo code before showing the login wall, so the picture and sponsor message
     * can come from the returned Promo.
     */
    private void loginScreenForPromo(final LoadingBaseActivity requestingActivity,
            final String promoCode, final Uri uri) {
        Engine.giftManager().validatePromoWithCode(promoCode, new Callback<Promo>() {
            @Override
            public void onSuccess(Promo data) {
                Intent loginIntent = new Intent(requestingActivity, LoginWallActivity.class);
                // The promo's own photo is used unless the promo has a merchant, whose photo then
                // replaces it.
                String imageUrl = data.getPhotoUrl();
                if (data.getMerchant() != null) {
                    imageUrl = data.getMerchant().getPhotoUrl().toString();
                }
                loginIntent.putExtra("ca.obbetec.obbetec.fb.key", imageUrl);
                loginIntent.putExtra("ca.obbetec.obbetec.fb.msg1", requestingActivity
                        .getResources().getString(R.string.almost_there));
                // Without a merchant, the intent gets no second message.
                if (data.getMerchant() != null) {
                    loginIntent.putExtra("ca.obbetec.obbetec.fb.msg2", String
                            .format(requestingActivity.getResources().getString(
                                    R.string.login_msg_gift_from_sponsor), data.getMerchant()
                                    .getName()));
                }
                loginIntent.putExtra("PROMO_FLAG", true);
                loginIntent.setData(uri);
                loginIntent.setAction(Intent.ACTION_VIEW);
                loginIntent.setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                requestingActivity.startActivityForResult(loginIntent, 1);
            }

            @Override
            public void onError(Throwable err) {
                retryDeeplinkAlert(requestingActivity, uri);
            }
        });
    }

}
