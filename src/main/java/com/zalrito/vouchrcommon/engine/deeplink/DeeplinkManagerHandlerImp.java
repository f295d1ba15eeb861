/*
 * Dispatches deep-link URIs to registered DeepLinkHandler instances and builds the app's own URIs
 * for the gift details, feed and send-back screens. Handlers are added through addDeepLinkHandler
 * and consulted in that order, and launchUri gives each URI to the first handler that claims it.
 * launchDeepLink reads a VIEW intent, consumes its data and forwards it to launchUri, while the
 * open and finish helpers build a URI and route it through the same path.
 */
package com.zalrito.vouchrcommon.engine.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.zalrito.vouchrcommon.engine.interfaces.DeepLinkManager;
import com.zalrito.vouchrcommon.engine.interfaces.PhotoViewerDeepLinkHandler;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.IContact;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;
import com.zalrito.vouchrcommon.util.SULogger;

import java.util.ArrayList;
import java.util.List;

public class DeeplinkManagerHandlerImp implements DeepLinkManager {

    private static final String TAG = DeeplinkManagerHandlerImp.class.getSimpleName();


    /**
     * Order of registration is order of precedence; duplicates are kept, and an earlier copy would
     * always win.
     */
    private ArrayList<DeepLinkHandler> deepLinkHandlers = new ArrayList<>();

    @Override
    public void startup(Context context) {
        // nothing
    }

    @Override
    public void shutdown() {
        // nothing
    }

    public void addDeepLinkHandler(DeepLinkHandler deeplinkHandler){
        deepLinkHandlers.add(deeplinkHandler);
    }

    @Override
    public void launchUri(Uri uri, FragmentActivity requestingActivity){
        // Only the first handler whose handlesUri returns true runs; if none does, the URI is only
        // logged as an error.
        for (DeepLinkHandler handler : deepLinkHandlers){
            if (handler.handlesUri(uri)){
                SULogger.d(TAG, handler.getClass().getSimpleName() + " handling deepLink - " + uri);
                handler.launchUri(uri, requestingActivity);
                return;
            }
        }
        SULogger.e(TAG, "No DeepLinkHandler can perform this deepLink - " + uri);
    }

    @Override
    public void launchDeepLink(Intent intent, FragmentActivity requestingActivity){
        String action = intent.getAction();
        Uri uri = intent.getData();
        if (hasDeepLink(intent)) {
            // Clears the data and stores the intent back on the activity, so a later hasDeepLink
            // check on the activity's intent returns false and the link is not launched twice.
            intent.setData(null);
            requestingActivity.setIntent(intent);
            String actionString = (action != null) ? action : "null";
            SULogger.d(TAG, "Deeplink action: " + actionString);
            String uriString = (uri != null) ? uri.toString() : "null";
            SULogger.d(TAG, "Deeplink data:" + uriString);
            if (action != null && action.equals(Intent.ACTION_VIEW)) {
                if (uri != null) {
                    launchUri(uri, requestingActivity);
                }
            }
        }
        else{
            SULogger.e(TAG, "LaunchDeeplink called with no deeplink");
        }
    }

    @Override
    public boolean hasDeepLink(Intent intent){
        String action = intent.getAction();
        Uri uri = intent.getData();
        return action != null && action.equals(Intent.ACTION_VIEW) && uri != null;
    }

    @Override
    public void openImageViewer(FragmentActivity activity, List<ZalritoMessage> items, int position, Voucher voucher) {
        // Uses only the first handler that implements PhotoViewerDeepLinkHandler; with none
        // registered, nothing happens.
        for (DeepLinkHandler handler : deepLinkHandlers){
            if (handler instanceof PhotoViewerDeepLinkHandler){
                ((PhotoViewerDeepLinkHandler)handler).showSelectedImage(activity, items, position, voucher);
                break;
            }
        }
    }

    @Override
    public void openGiftDetails(long zalritoId, String tip, Activity requestingActivity) {
        // The activity must be a FragmentActivity, or the cast throws ClassCastException.
        launchUri(detailsUri(zalritoId, tip), (FragmentActivity)requestingActivity);
    }

    @Override
    public void finishGiftCreate(long zalritoId, FragmentActivity requestingActivity) {
        Uri uri = Uri.parse(DeeplinkScheme.ZALRITO_SCHEME_STRING + DeeplinkAction.FEED.getPath()).buildUpon()
                .appendPath(Long.toString(zalritoId)).build();
        launchUri(uri, requestingActivity);
        requestingActivity.finish();
    }

    @Override
    public void openGiftCreate(List<IContact> contactList, Context context) {
        // -- Only user contacts are supported
        if(contactList == null || contactList.isEmpty() || !(contactList.get(0) instanceof User)){
            return;
        }
        // Only the first contact is used; the rest of the list is ignored.
        User u = (User)contactList.get(0);
        launchUri(obbetecBuilderUri(u), (FragmentActivity)context);
    }

    // URI BUILDERS

    protected static Uri obbetecBuilderUri(User user){
        Uri.Builder uriBuilder = new Uri.Builder()
                .scheme(DeeplinkScheme.ZALRITO.getUri())
                .authority(DeeplinkAction.SEND_BACK.getPath())
                .appendPath(String.valueOf(user.getId()));

        return uriBuilder.build();
    }

    @VisibleForTesting
    protected static Uri detailsUri(long zalritoId, String tip){
        Uri.Builder uribuilder = new Uri.Builder()
                .scheme(DeeplinkScheme.ZALRITO.getUri())
                .authority(DeeplinkAction.ZALRITO_DETAILS.getPath())
                .appendPath(String.valueOf(zalritoId));

        if (!TextUtils.isEmpty(tip)){
            uribuilder.appendQueryParameter("tip", tip);
        }
        return uribuilder.build();
    }



}
