/*
 * Routes incoming view intents and in-app requests to the matching screens. launchDeepLink accepts
 * an intent only when it is ACTION_VIEW with a URI. It clears that URI from the activity's intent
 * and hands it to launchUri. launchUri sorts the URI by scheme and action and, for most actions,
 * requires a signed-in user first. It then starts a screen, links a social network, shows a share
 * sheet or requests a permission. The photo-viewer, gift-details and gift-create entry points
 * reuse the same helpers, so a finished gift creation ends up on the same FEED route a link would
 * take.
 */
package velmevo.obbetec.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import ca.obbetec.alpha.obbetec.R;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrclaim.claim.DeepLinkLoadingActivity;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrclaim.claim.gift_card.GiftCardDetailsActivity;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheet;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheetItem;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.PaymentType;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.deeplink.DeepLinkHandler;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkAction;
import com.zalrito.vouchrcommon.engine.deeplink.DeeplinkScheme;
import com.zalrito.vouchrcommon.engine.interfaces.DeepLinkManager;
import com.zalrito.vouchrcommon.engine.interfaces.PhotoViewerDeepLinkHandler;
import com.zalrito.vouchrcommon.engine.obj.LocationInfo;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.generics.IContact;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.v3.obj.DataDisplayItem;
import com.zalrito.vouchrcommon.engine.v3.obj.HomeFeed;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;
import com.zalrito.vouchrcommon.ui.PhotoViewerActivity;
import com.zalrito.vouchrcommon.util.ExternalLinkUtil;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.URIUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.share.MessengerUtils;
import com.zalrito.vouchrcommon.util.share.ShareActionData;
import com.zalrito.vouchrcommon.util.share.ZalritoShareActionSheetBuilder;
import com.zalrito.vouchrcreate.create.gifttype.GiftTypeConfirmActivity;
import com.zalrito.vouchrcreate.create.gifttype.GiftTypeSelectionActivity;
import com.zalrito.vouchrcreate.newcreate.CreateZalritoActivity;

import hugo.weaving.DebugLog;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import velmevo.obbetec.LoginWallActivity;
import velmevo.obbetec.SettingsEmailActivity;
import velmevo.obbetec.tabs.TabActivity;

/**
 * Holds no per-instance state. Every method works from its arguments and the Engine singletons, so
 * one instance can serve any activity.
 */
public class DeepLinkManagerImp extends DeepLinkHandler implements DeepLinkManager, PhotoViewerDeepLinkHandler {

    /**
     * When the optional second value passed to detailsActivityDeepLink equals this, the gift opens
     * its redeem or card view instead of the detail screen.
     */
    private static final String REDEEM_INFO = "redeemInfo";

    /**
     * Uses request code 1, the same as requestLoginStatusCheck. Unlike that method, it attaches no
     * action or URI, so the login wall receives nothing to resume.
     */
    private static void loginScreen(Activity requestingActivity) {
        Intent intent = new Intent(requestingActivity, LoginWallActivity.class);
        requestingActivity.startActivityForResult(intent, 1);
    }

    /**
     * Needs no setup; the manager keeps no state between calls.
     */
    @Override
    public void startup(Context context) {
    }

    @Override
    public void shutdown() {

    }

    /**
     * Returns true only when both conditions hold. A launcher intent with ACTION_MAIN, or a view
     * intent with no data, yields false.
     */
    @Override
    public boolean hasDeepLink(Intent intent) {
        String action = intent.getAction();
        Uri uri = intent.getData();

        // The null check comes first so a missing action short-circuits before equals is called.
        if (action != null && action.equals(Intent.ACTION_VIEW) && uri != null) {
            return true;
        }
        return false;
    }

    @Override
    public void openImageViewer(FragmentActivity activity, List<ZalritoMessage> items, int position, Voucher voucher) {
        // Leverage the code in showSelectedImage()
        showSelectedImage(activity, items, position, voucher);
    }

    /**
     * Reads the message at position, so position must be a valid index into items. Each display
     * item is handled in turn: image items open the photo viewer over the whole list, and
     * gift-image items may open the claim reveal. Types with no case are ignored.
     */
    @Override
    public void showSelectedImage(FragmentActivity activity, List<ZalritoMessage> items, int position, Voucher voucher) {
        ZalritoMessage item = items.get(position);
        for(DataDisplayItem bubbleFeedItem : item.getDisplayData()) {
            switch (bubbleFeedItem.getType()) {
                case DD_TYPE_IMAGE:
                    startImageViewer(activity, items, position);
                    break;
                case DD_TYPE_ZALRITO_IMAGE:
                    // A still-wrapped, unclaimed zalrito must not be revealed
                    if (voucher.isClaimed() || !voucher.isWrapped()) {
                        startRevealPreview(activity, voucher);
                    }
            }
        }
    }

    /**
     * Reads the action and URI before the intent is changed, because setData(null) below erases
     * the URI this method still needs.
     */
    @Override
    public void launchDeepLink(Intent intent, FragmentActivity requestingActivity) {
        String action = intent.getAction();
        Uri uri = intent.getData();
        if (hasDeepLink(intent)) {
            // Storing the intent without its data means a later getIntent() on this activity fails
            // hasDeepLink. The same link is then not launched again, for example when the activity
            // is recreated.
            intent.setData(null);
            requestingActivity.setIntent(intent);

            if (action != null) {
                SULogger.i("deeplink action", action);
            }
            if (uri != null) {
                SULogger.i("deeplink data", uri.toString());
            }

            if (action != null && action.equals(Intent.ACTION_VIEW) && uri != null) {
                launchUri(uri, requestingActivity);
            }
        }
    }

    @DebugLog
    private DeeplinkScheme getScheme(Uri uri) {
        return DeeplinkScheme.fromUri(uri);
    }

    @DebugLog
    public DeeplinkAction getDeeplinkAction(Uri uri) {
        return DeeplinkAction.fromUri(uri);
    }

    /**
     * Delegates the choice of value to URIUtil; sendBack, VERIFIED and FACEBOOK_PERMISSION read
     * their parameter through it.
     */
    private String getFirstValue(Uri uri) {
        return URIUtil.getFirstValue(uri);
    }

    /**
     * Returns the URI's last path segment, or null when the path has no segments.
     */
    private String getLastValue(Uri uri) {
        return uri.getLastPathSegment();
    }

    private void showUnknownDeeplinkDialog(Context context) {
        URIUtil.showUnknownDeeplinkDialog(context, null);
    }

    /** Opens a new gift to the user whose id the link holds, once their profile is known. */
    private void sendBack(final Uri uri, final FragmentActivity requestingActivity) {
        // Long.valueOf throws NumberFormatException for null as well as for text such as "abc".
        // Both cases end in the unknown-link dialog.
        final long userId;
        try {
            userId = Long.valueOf(getFirstValue(uri));
        } catch (NumberFormatException e) {
            showUnknownDeeplinkDialog(requestingActivity);
            return;
        }
        // A cached profile opens gift creation at once. Otherwise the profile is fetched first,
        // and on failure retryDeeplinkAlert offers to retry this same URI.
        final User u = Engine.userManager().getProfile(userId);
        if (u != null) {
            final Contact contact = new Contact(u);
            CreateZalritoActivity.IntentBuilder.init()
                    .addContact(contact)
                    .start(requestingActivity);
        } else {
            Engine.userManager().requestProfile(userId, true, true, new Callback<User>() {
                @Override
                public void onSuccess(User data) {
                    final Contact contact = new Contact(data);
                    CreateZalritoActivity.IntentBuilder.init()
                            .addContact(contact)
                            .start(requestingActivity);
                }

                @Override
                public void onError(Throwable err) {
                    retryDeeplinkAlert(requestingActivity, uri);
                }
            });
        }
    }

    /**
     * Pulls the scheme and action from the URI and switches on them. An action with no case under
     * its scheme, or an unknown scheme, shows the unknown-link dialog.
     */
    @Override
    @DebugLog
    public void launchUri(Uri uri, FragmentActivity requestingActivity) {
        // The results are discarded; with @DebugLog these calls only record the parsed scheme and
        // action in debug logs.
        getScheme(uri);
        getDeeplinkAction(uri);
        SULogger.w(this, "WARNING -> This deeplink is still handled by the old Deeplink Manager");
        // Because of short-circuit evaluation, LINK_GIFT_CODE and OFFER skip the login check. For
        // any other action, requestLoginStatusCheck runs and, when the user is signed out, opens
        // the login wall and stops dispatch. For example, a signed-out FEED link only opens the
        // login wall, which carries the URI.
        if (getDeeplinkAction(uri) == DeeplinkAction.LINK_GIFT_CODE || getDeeplinkAction(uri) == DeeplinkAction.OFFER || requestLoginStatusCheck(uri, requestingActivity)) {
            switch (getScheme(uri)) {
                case ZALRITO:
                    switch (getDeeplinkAction(uri)) {
                        // The last path segment names the network, so a path ending in "facebook"
                        // selects FACEBOOK. An unmapped segment such as "myspace" gives null and
                        // shows the dialog. UNTAPPD, INSTAGRAM, LINKEDIN and INFLUENCERS map but
                        // have no case below, so they only send the start notice.
                        case CONNECT:
                            Util.sendNotice("zalrito.deeplink.connect.start", null);
                            String code = getLastValue(uri);
                            DeeplinkConnectType deeplinkConnectType = DeeplinkConnectType.get(code);
                            if (deeplinkConnectType == null) {
                                showUnknownDeeplinkDialog(requestingActivity);
                                break;
                            }
                            switch (deeplinkConnectType) {
                                case FACEBOOK:
                                    // Success and failure both send the done notice, so anything
                                    // waiting on the start notice always gets a matching end.
                                    Engine.userManager().linkNetworkWithName(requestingActivity, "facebook", new Callback<User>() {
                                        @Override
                                        public void onSuccess(User data) {
                                            Util.sendNotice("zalrito.deeplink.connect.done", null);
                                        }

                                        @Override
                                        public void onError(Throwable err) {
                                            Util.sendNotice("zalrito.deeplink.connect.done", null);
                                        }
                                    });
                                    break;
                                case EMAIL:
                                    // EMAIL links no network; it opens the invite share sheet
                                    // instead.
                                    MessengerUtils.createInviteShareActionSheet(requestingActivity).show();
                                    break;
                                case FOURSQUARE:
                                    Engine.userManager().linkNetworkWithName(requestingActivity, "foursquare", new Callback<User>() {
                                        @Override
                                        public void onSuccess(User data) {
                                            Util.sendNotice("zalrito.deeplink.connect.done", null);
                                        }

                                        @Override
                                        public void onError(Throwable err) {
                                            Util.sendNotice("zalrito.deeplink.connect.done", null);
                                        }
                                    });
                                    break;
                                case GPLUS:

                                    Engine.userManager().linkNetworkWithName(requestingActivity, "gplus", new Callback<User>() {
                                        @Override
                                        public void onSuccess(User data) {
                                            Util.sendNotice("zalrito.deeplink.connect.done", null);
                                        }

                                        @Override
                                        public void onError(Throwable err) {
                                            Util.sendNotice("zalrito.deeplink.connect.done", null);
                                        }
                                    });
                                    break;
                            }
                            break;
                        case VERIFIED:
                            // Only the value "email" is acted on. SINGLE_TOP with CLEAR_TOP reuses
                            // an existing settings-email screen and closes anything above it. The
                            // profile refresh then brings the new verification state from the
                            // server.
                            if (getFirstValue(uri).equals("email")) {
                                Intent emailIntent = new Intent(requestingActivity, SettingsEmailActivity.class);
                                emailIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                requestingActivity.startActivity(emailIntent);
                                Engine.userManager().updateMyProfileFromServer();
                            }
                            break;
                        case HOME:
                            // CLEAR_TOP returns to an existing tab screen and closes the screens
                            // above it, rather than stacking a new one.
                            Intent intent = TabActivity.IntentBuilder.init().create(requestingActivity);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            requestingActivity.startActivity(intent);
                            break;
                        case PROMO:
                            // The promo query parameter holds a JSON object that is parsed into a
                            // Promo.
                            String decodedString = uri.getQueryParameter("promo");
                            try {
                                JSONObject promoJson = new JSONObject(decodedString);
                                Promo promo = new Promo(promoJson);
                                // The web URL and "promo/" are joined with no separator added. For
                                // code ABC the link is the web URL followed by promo/ABC, so the
                                // base needs its own trailing slash.
                                final String link = String.format("%spromo/%s", Engine.getWebUrl(), promo.getCode());
                                String messageTemplate = requestingActivity.getString(R.string.we_are_giving_away_a_bunch_of_secret_gifts);
                                final String message = String.format(messageTemplate, link);
                                final String subject = String.format(requestingActivity.getString(R.string.get_a_free_gift_from_person),
                                        promo.getMerchant().getName());
                                // The delegate builds share content for whichever option the user
                                // picks. Email gets the subject and message as separate fields.
                                // Every other option gets one text made of the subject, a newline
                                // and the message, plus the link.
                                new ZalritoShareActionSheetBuilder(requestingActivity)
                                        .setDelegate(new ZalritoActionSheet.ActionSheetListener() {
                                            @Override
                                            public void getDataForZalritoActionSheetItem(ZalritoActionSheetItem item, ZalritoActionSheet.MessageCalculatedCallback callback) {
                                                ShareActionData data;
                                                // The item's cookie holds the ShareOptions value set
                                                // by the builder; the cast relies on that.
                                                switch ((ZalritoShareActionSheetBuilder.ShareOptions) item.getCookie()) {
                                                    case SHARE_OPTION_EMAIL:
                                                        data = ShareActionData.builder()
                                                                .setMessage(message)
                                                                .setSubject(subject)
                                                                .setLink(link)
                                                                .build();
                                                        break;
                                                    default:
                                                        data = ShareActionData.builder()
                                                                .setMessage(subject + "\n" + message)
                                                                .setLink(link)
                                                                .build();
                                                        break;
                                                }
                                                // The action sheet receives the computed content
                                                // only through this callback.
                                                callback.done(data);
                                            }

                                            // Selection, failure and cancel need no follow-up
                                            // here.
                                            @Override
                                            public void onActionSelectedForItem(ZalritoActionSheetItem item) {
                                            }

                                            @Override
                                            public void onActionFailedForItem(ZalritoActionSheetItem item) {
                                            }

                                            @Override
                                            public void onActionSheetCanceled() {
                                            }
                                        })
                                        .build()
                                        .show();
                            } catch (JSONException e) {
                                // Malformed promo JSON only prints a stack trace; the user sees no
                                // dialog.
                                e.printStackTrace();
                            }
                            break;
                        case FACEBOOK_PERMISSION:
                            // The first value selects which permission to request: user_friends,
                            // user_birthday or user_tagged_places. Any other value does nothing.
                            // After a grant, the real-time social feed is refreshed.
                            if (getFirstValue(uri).equals("user_friends")) {
                                Engine.facebook().requestUserFriendsPermission(requestingActivity, new Callback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean data) {
                                        Engine.homeFeedManager().requestRealTimeSocialFeed(new Callback<HomeFeed>() {
                                            @Override
                                            public void onSuccess(HomeFeed data) {
                                                // dismissLoading runs on every outcome of the
                                                // permission and feed requests, so the loading state
                                                // is cleared whether the calls succeed or fail.
                                                dismissLoading(requestingActivity);
                                            }

                                            @Override
                                            public void onError(Throwable err) {
                                                dismissLoading(requestingActivity);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Throwable err) {
                                        dismissLoading(requestingActivity);
                                    }
                                });
                            } else if (getFirstValue(uri).equals("user_birthday")) {
                                Engine.facebook().requestUserBirthdayPermission(requestingActivity, new Callback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean data) {
                                        Engine.homeFeedManager().requestRealTimeSocialFeed(new Callback<HomeFeed>() {
                                            @Override
                                            public void onSuccess(HomeFeed data) {
                                                dismissLoading(requestingActivity);
                                            }

                                            @Override
                                            public void onError(Throwable err) {
                                                dismissLoading(requestingActivity);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Throwable err) {
                                        dismissLoading(requestingActivity);
                                    }
                                });
                            } else if (getFirstValue(uri).equals("user_tagged_places")) {
                                Engine.facebook().requestUserTaggedPlacesPermission(requestingActivity, new Callback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean data) {
                                        Engine.homeFeedManager().requestRealTimeSocialFeed(new Callback<HomeFeed>() {
                                            @Override
                                            public void onSuccess(HomeFeed data) {
                                                dismissLoading(requestingActivity);
                                            }

                                            @Override
                                            public void onError(Throwable err) {
                                                dismissLoading(requestingActivity);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Throwable err) {
                                        dismissLoading(requestingActivity);
                                    }
                                });
                            }
                            break;
                        // OPEN dispatches nothing; it only passes the login check above.
                        case OPEN:
                            break;
                        // The last path segment is the gift id, so a path ending in 123 opens gift
                        // 123. A missing or non-numeric segment throws NumberFormatException and
                        // shows the dialog.
                        case FEED:
                            try {
                                detailsActivityDeepLink(Long.parseLong(uri.getLastPathSegment()), requestingActivity, null);
                            } catch (NumberFormatException e) {
                                showUnknownDeeplinkDialog(requestingActivity);
                            }
                            break;
                        case SEND_BACK:
                            sendBack(uri, requestingActivity);
                            break;
                        case PRODUCT_DETAILS:
                            handleDeeplinkProductDetails(uri, requestingActivity);
                            break;
                        case INVITE_FRIEND:
                            // The full URI is handed over as a string for the loading screen to
                            // resolve.
                            requestingActivity.startActivity(DeepLinkLoadingActivity.IntentBuilder.init(requestingActivity, uri.toString()));
                            break;

                        default:
                            showUnknownDeeplinkDialog(requestingActivity);
                            break;
                    }
                    break;

                // The OBBETEC scheme supports only ADD_EMAIL and SEND_BACK.
                case OBBETEC:
                    switch (getDeeplinkAction(uri)) {
                        // A signed-out user is sent to the login wall with the URI attached, so
                        // the link can be opened again after sign-in. Otherwise the settings-email
                        // screen opens directly.
                        case ADD_EMAIL:
                            if (!Engine.userManager().isLoggedIn()) {
                                Intent intent = new Intent(requestingActivity, LoginWallActivity.class);
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(uri);
                                requestingActivity.startActivityForResult(intent, 1);
                            } else {
                                Intent intent = new Intent(requestingActivity, SettingsEmailActivity.class);
                                requestingActivity.startActivity(intent);
                            }
                            break;
                        case SEND_BACK:
                            sendBack(uri, requestingActivity);
                            break;
                        default:
                            showUnknownDeeplinkDialog(requestingActivity);
                            break;
                    }
                    break;
                default:
                    showUnknownDeeplinkDialog(requestingActivity);
                    break;
            }
        }
    }

    /**
     * Claims every URI. Links this class cannot route still reach launchUri, which answers them
     * with the unknown-link dialog.
     */
    @Override
    public boolean handlesUri(Uri uri) {
        return true;
    }

    /**
     * Maps the CONNECT link's last path segment to a network.
     */
    public enum DeeplinkConnectType {
        EMAIL("email"),
        FOURSQUARE("foursquare"),
        GPLUS("gplus"),
        FACEBOOK("facebook"),
        UNTAPPD("untappd"),
        INSTAGRAM("instagram"),
        LINKEDIN("linkedin"),
        INFLUENCERS("influencers");

        private String _type;
        /**
         * Filled once, when the class is initialised, from each constant's type string. Lookups
         * are exact and case-sensitive, so "Facebook" and null both give null.
         */
        private static final Map<String, DeeplinkConnectType> _stringLookup = new HashMap<>();

        static {
            for (DeeplinkConnectType connectType : EnumSet.allOf(DeeplinkConnectType.class)) {
                _stringLookup.put(connectType.getType(), connectType);
            }
        }

        DeeplinkConnectType(String type) {
            this._type = type;
        }

        public String getType() {
            return _type;
        }

        public static DeeplinkConnectType get(String type) {
            return _stringLookup.get(type);
        }
    }

    /**
     * The merchantJson query parameter carries a Merchant serialized as JSON. A missing parameter
     * or a JsonParseException from Gson shows the unknown-link dialog instead of the confirm
     * screen.
     */
    private void handleDeeplinkProductDetails(Uri uri, FragmentActivity requestingActivity) {
        String merchantJson = uri.getQueryParameter("merchantJson");
        if (merchantJson != null) {
            Gson gson = new Gson();

            Merchant merchant;
            try {
                merchant = gson.fromJson(merchantJson, Merchant.class);
            } catch (JsonParseException e) {
                showUnknownDeeplinkDialog(requestingActivity);
                return;
            }

            Intent intent = new Intent(requestingActivity, GiftTypeConfirmActivity.class);
            intent.putExtra("GIFT_TYPE_ITEM_KEY", merchant);

            // When the link comes from the gift-type selection screen, its selected friend (as a
            // JSON string), currency data and search item are forwarded. Each is forwarded only
            // when non-null, so the confirm screen keeps that context.
            if (requestingActivity instanceof GiftTypeSelectionActivity) {
                GiftTypeSelectionActivity selectionActivity =
                        (GiftTypeSelectionActivity) requestingActivity;
                if (selectionActivity.getSelectedFriend() != null) {
                    intent.putExtra("selectedFriend",
                            selectionActivity.getSelectedFriend().toJSON().toString());
                }
                if (selectionActivity.getCurrencyData() != null) {
                    intent.putExtra("CURRENCY_KEY",
                            selectionActivity.getCurrencyData());
                }
                if (selectionActivity.getGiftTypeSearchItem() != null) {
                    intent.putExtra("SEARCH_ITEM",
                            selectionActivity.getGiftTypeSearchItem());
                }
            }

            // The selection screen's confirm request code is used, so that screen can recognise
            // the result when it is the requester.
            requestingActivity.startActivityForResult(intent, GiftTypeSelectionActivity.GIFT_TYPE_CONFIRM_ACTIVITY_RESULT_KEY);
        } else {
            showUnknownDeeplinkDialog(requestingActivity);
        }
    }

    /**
     * Opens the claim flow at stage one for this voucher. Details are hidden when the caller is
     * already a detail screen. The result comes back to the caller under the detail screen's
     * claim-finish code.
     */
    private void startRevealPreview(FragmentActivity fragmentActivity, Voucher voucher) {
        boolean shouldShowDetails = !(fragmentActivity instanceof ZalritoDetailActivity);
        ClaimActivity.IntentBuilder.init()
                .setZalritoId(voucher.getId())
                .setClaimStages(ClaimActivity.CLAIM_STAGE_ONE)
                .setShouldShowDetails(shouldShowDetails)
                .startForResult(fragmentActivity, ZalritoDetailActivity.CLAIM_ACTIVITY_FINISH_RESULT_CODE);
    }

    /**
     * Returns true when the user is signed in. Otherwise it starts the login wall with ACTION_VIEW
     * and this URI, which makes that intent a deep link of its own, and returns false so the
     * caller does not dispatch.
     */
    private boolean requestLoginStatusCheck(Uri uri, Activity requestingActivity) {
        boolean allowed = true;
        if (!Engine.userManager().isLoggedIn()) {
            Intent intent = new Intent(requestingActivity, LoginWallActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            requestingActivity.startActivityForResult(intent, 1);
            allowed = false;
        }

        return allowed;
    }

    /**
     * The tip argument is unused. The cast throws ClassCastException unless the caller is a
     * FragmentActivity.
     */
    @Override
    public void openGiftDetails(long zalritoId, String tip, Activity requestingActivity) {
        detailsActivityDeepLink(zalritoId, (FragmentActivity) requestingActivity, null);
    }

    /**
     * Builds a FEED link from the scheme string, the FEED path and the id as a final segment. Id
     * 42 appends "42", and launchUri's FEED case parses it back to 42. The activity is finished
     * only after launchUri has used it to start the next screen.
     */
    @Override
    public void finishGiftCreate(long zalritoId, FragmentActivity requestingActivity) {
        Uri uri = Uri.parse(DeeplinkScheme.ZALRITO_SCHEME_STRING + DeeplinkAction.FEED.getPath())
                .buildUpon()
                .appendPath(Long.toString(zalritoId))
                .build();
        launchUri(uri, requestingActivity);
        requestingActivity.finish();
    }

    /**
     * Starts gift creation with every contact in the list pre-added.
     */
    @Override
    public void openGiftCreate(List<IContact> contactList, Context context) {
        CreateZalritoActivity.IntentBuilder.init()
                .addContacts(contactList)
                .start(context);
    }

    /**
     * Ids of zero or below, such as 0, do nothing. A signed-out user gets the login screen without
     * the id. Otherwise the voucher is fetched asynchronously and the screen is chosen in the
     * callback.
     */
    private void detailsActivityDeepLink(final long zalritoId, final FragmentActivity requestingActivity, @Nullable final String secondValue) {
        if (zalritoId > 0) {
            if (Engine.userManager().isLoggedIn()) {
                Engine.giftManager().getVoucher(zalritoId, new Callback<Voucher>() {
                    @Override
                    public void onSuccess(Voucher voucher) {
                        if (REDEEM_INFO.equals(secondValue)) {
                            // The card URL opens externally only when payment info, redeem info, a
                            // VANILLA_VISA type and voucher info are all present. Any missing
                            // piece falls back to the gift card details screen.
                            if(!(voucher.getPaymentInfo() != null && voucher.getPaymentInfo().getRedeemInfo() != null && voucher.getPaymentInfo().getRedeemInfo().getType().equals(PaymentType.VANILLA_VISA) && voucher.getPaymentInfo().getRedeemInfo().getVoucherInfo() != null)) {
                                // Generic claim code case, not a special case like VV.
                                GiftCardDetailsActivity.IntentBuilder.init().setZalritoId(zalritoId).start(requestingActivity);
                            } else {
                                // Opens the card URL through ExternalLinkUtil, tinted with the
                                // app's blue color.
                                ExternalLinkUtil.openLink(requestingActivity, Uri.parse(voucher.getPaymentInfo().getRedeemInfo().getVoucherInfo().getCardUrl()),
                                        ContextCompat.getColor(requestingActivity, R.color.zalrito_blue));
                            }
                        } else {
                            // A voucher with any location other than NO_LOCATION opens as the
                            // location type; otherwise it opens as the P2P type. The map opens
                            // only for a location-locked gift that is not yet claimed.
                            ZalritoDetailActivity.IntentBuilder.init()
                                    .zalritoId(zalritoId)
                                    .setType(voucher.hasLocation() != LocationInfo.NO_LOCATION ? ZalritoDetailActivity.IntentBuilder.ZalritoDetailActivityType.ZALRITO_DETAIL_ACTIVITY_TYPE_LOCATION : ZalritoDetailActivity.IntentBuilder.ZalritoDetailActivityType.ZALRITO_DETAIL_ACTIVITY_TYPE_P2P)
                                    .openMap(voucher.isLocationLocked() && !voucher.isClaimed())
                                    .start(requestingActivity);
                        }
                    }

                    @Override
                    public void onError(Throwable err) {
                        // Retrying repeats the whole call with the same id, activity and second
                        // value, so every failed fetch can offer another retry.
                        retryDialog(requestingActivity, new Runnable() {
                            @Override
                            public void run() {
                                detailsActivityDeepLink(zalritoId, requestingActivity, secondValue);
                            }
                        });
                    }
                });
            } else {
                loginScreen(requestingActivity);
            }
        }
    }

    /**
     * Passes the whole message list and the start position so the viewer can page through all
     * images from the tapped one.
     */
    private void startImageViewer(Activity activity, List<ZalritoMessage> messages, int position) {
        PhotoViewerActivity.IntentBuilder.init()
                .setMessages(messages)
                .setPosition(position)
                .start(activity);
    }
}
