/*
 * No-op DeepLinkManager: every method returns without doing anything, and hasDeepLink reports
 * false for every intent, so it can be supplied wherever a manager is required but no routing
 * should happen.
 */
package com.zalrito.vouchrcommon.engine.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.zalrito.vouchrcommon.engine.interfaces.DeepLinkManager;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.IContact;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;

import java.util.List;

public class EmptyDeepLinkManager implements DeepLinkManager {

    @Override
    public void launchUri(Uri uri, FragmentActivity requestingActivity) {

    }

    @Override
    public void launchDeepLink(Intent intent, FragmentActivity requestingActivity) {

    }

    @Override
    public boolean hasDeepLink(Intent intent) {
        return false;
    }

    @Override
    public void startup(Context context) {

    }

    @Override
    public void shutdown() {

    }

    @Override
    public void openImageViewer(FragmentActivity activity, List<ZalritoMessage> items, int position, Voucher voucher) {

    }

    /**
     * Unlike DeeplinkManagerHandlerImp, no cast of the activity is done here, so any Activity is
     * accepted.
     */
    @Override
    public void openGiftDetails(long zalritoId, String tip, Activity requestingActivity) {

    }

    @Override
    public void finishGiftCreate(long zalritoId, FragmentActivity requestingActivity) {

    }

    /**
     * Null, empty or non-user contact lists are accepted without effect.
     */
    @Override
    public void openGiftCreate(List<IContact> contactList, Context context) {

    }

}
