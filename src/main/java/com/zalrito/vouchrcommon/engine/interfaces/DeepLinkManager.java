/*
 * Declares a manager that detects deep links in incoming intents and opens the matching screens.
 * It covers raw intents and URIs, an image viewer over a message list for a gift, gift details,
 * and starting and finishing gift creation, with startup and shutdown hooks around them.
 */
package com.zalrito.vouchrcommon.engine.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.IContact;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;

import java.util.List;

public interface DeepLinkManager {
    void startup(Context context);
    void shutdown();
    boolean hasDeepLink(Intent intent);
    void launchDeepLink(Intent intent, FragmentActivity fragmentActivity);
    void launchUri(Uri uri, FragmentActivity fragmentActivity);
    void openImageViewer(FragmentActivity fragmentActivity, List<ZalritoMessage> sourceList, int position, Voucher gift);
    void openGiftDetails(long voucherId, String giftId, Activity fragmentActivity);
    void openGiftCreate(List<IContact> voucherId, Context giftId);
    void finishGiftCreate(long voucherId, FragmentActivity fragmentActivity);
}
