/*
 * A single-method contract for showing an image from a list of messages inside the given activity,
 * taking a position in that list and the related gift.
 */
package com.zalrito.vouchrcommon.engine.interfaces;

import android.support.v4.app.FragmentActivity;

import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoMessage;

import java.util.List;

public interface PhotoViewerDeepLinkHandler {
    public void showSelectedImage(FragmentActivity fragmentActivity, List<ZalritoMessage> sourceList, int position,
                                  Voucher gift);
}
