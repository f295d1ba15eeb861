/*
 * Wraps gift-manager calls that add or remove user ids on a voucher, fetches and caches share
 * URLs, and shows a two-item invite action sheet. createShareUrl either wraps a cached URL in an
 * immediate Observable or builds a service fetch that stores each emitted value in shareUrlMap, so
 * the fetch and the caching happen only once a caller subscribes. The cache belongs to the
 * controller instance, so each new controller starts empty. displayInvitePanel takes a URL string
 * the caller has already resolved, as GuestListActivity does through createShareUrl, and binds it
 * into the generic share item.
 */
package com.zalrito.vouchrcommon.invitefriends;

import android.app.Activity;
import android.content.Intent;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheet;
import com.zalrito.vouchrcommon.actionsheet.ZalritoActionSheetItem;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.GiftManager;
import com.zalrito.vouchrcommon.engine.obj.ZalritoShareUrl;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class DetailsHeaderController {
    private GiftManager giftManager;

    /**
     * Keys have the form "id-claimed-zalritoMode". An entry is stored only after a fetch emits,
     * so a failed fetch leaves nothing behind.
     */
    private Map<String, ZalritoShareUrl> shareUrlMap = new HashMap<>();

    /**
     * The gift manager is taken from Engine once, when the controller is built.
     */
    public DetailsHeaderController() {
        this.giftManager = Engine.giftManager();
    }

    /**
     * Passes the whole voucher to inviteFriends, while deleteUsers below passes only its id; both
     * return the gift manager's voucher stream unchanged.
     */
    public Observable<Voucher> addUsers(Voucher voucher, List<Long> ids) {
        return giftManager.inviteFriends(voucher, ids);
    }

    public Observable<Voucher> deleteUsers(Voucher voucher, List<Long> ids) {
        return giftManager.deleteFriends(voucher.getId(), ids);
    }

    public Observable<ZalritoShareUrl> createShareUrl(Voucher voucher) {
        // Claimed state and mode are part of the key because they decide which URL is fetched. An
        // unclaimed voucher 42 in zalrito mode gives the key "42-false-true".
        final String key = voucher.getId() + "-" + voucher.isClaimed() + "-" + voucher.isZalritoMode();
        Observable<ZalritoShareUrl> shareUrl;
        // On a hit, Observable.just emits the stored URL as soon as it is subscribed, with no
        // service call.
        if(shareUrlMap.containsKey(key)) {
            shareUrl = Observable.just(shareUrlMap.get(key));
        } else {
            // The race URL is used only while the voucher is in zalrito mode and unclaimed.
            // Every other state gets the plain share URL.
            if (voucher.isZalritoMode() && !voucher.isClaimed()) {
                shareUrl = ServiceManager.obbetecService().getRaceShareUrl(voucher.getId());
            } else {
                shareUrl = ServiceManager.obbetecService().getShareUrl(voucher.getId());
            }
            // cache the fetched url for this voucher state
            shareUrl = shareUrl
                    .doOnNext(new Action1<ZalritoShareUrl>() {
                        @Override
                        public void call(ZalritoShareUrl zalritoShareUrl) {
                            shareUrlMap.put(key, zalritoShareUrl);
                        }
                    });
        }

        return shareUrl;
    }

    /**
     * Builds two items, shows them in a titled action sheet, and uses the voucher only for its id.
     * The friends item opens InviteFriendsActivity, and the generic item hands shareUrl to the
     * system share chooser.
     */
    public void displayInvitePanel(final Activity context, final Voucher voucher, final String shareUrl) {
        List<ZalritoActionSheetItem> items = new ArrayList<>();
        ZalritoActionSheetItem zalritoFriendsItem = ZalritoActionSheetItem.builder()
                .setTitle(context.getString(R.string.zalrito_friends))
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object data) {
                        InviteFriendsActivity.IntentBuilder.init()
                                .zalritoId(voucher.getId())
                                .start(context);
                        // Finishing the calling activity after the invite screen is started takes
                        // it off the back stack, so going back from the invite screen skips it.
                        context.finish();
                    }
                })
                .setLeftImageId(R.drawable.share_zalrito_friends)
                .build();

        ZalritoActionSheetItem otherItem = ZalritoActionSheetItem.builder()
                .setTitle(context.getString(R.string.share_no_bang))
                .setOnClickListener(new ZalritoActionSheetItem.OnClickListener() {
                    @Override
                    public void onClick(Object data) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                        sendIntent.setType("text/plain");
                        // createChooser makes the system picker appear on every tap, titled with
                        // send_to, and no default app is remembered.
                        context.startActivity(Intent.createChooser(sendIntent, context.getText(R.string.send_to)));
                    }
                })
                .setLeftImageId(R.drawable.share_generic)
                .build();

        // Insertion order is display order: the friends item comes first, then the generic share.
        items.add(zalritoFriendsItem);
        items.add(otherItem);

        // The sheet's selection, failure and cancel callbacks are left empty, so all the work is
        // done by each item's own click listener.
        ZalritoActionSheet.ActionSheetListener actionSheetListener = new ZalritoActionSheet.ActionSheetListener() {

            @Override
            public void onActionSelectedForItem(ZalritoActionSheetItem actionSheetItem) {
            }

            @Override
            public void onActionFailedForItem(ZalritoActionSheetItem actionSheetItem) {

            }

            @Override
            public void onActionSheetCanceled() {
            }

            @Override
            public void getDataForZalritoActionSheetItem(ZalritoActionSheetItem actionSheetItem,
                                                           ZalritoActionSheet.MessageCalculatedCallback callback) {
                // Answers every item's data request at once with null.
                callback.done(null);
            }
        };
        ZalritoActionSheet actionSheet = ZalritoActionSheet.Builder.init()
                .setContext(context)
                .setActionSheetItems(items)
                .setTitle(context.getString(R.string.invite_friends_to_join_your_party))
                .setActionSheetListener(actionSheetListener)
                .build();

        actionSheet.show();
    }
}
