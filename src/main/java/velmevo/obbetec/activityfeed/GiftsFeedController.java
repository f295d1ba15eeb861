/*
 * Keeps the feed voucher and list position the user last clicked, and refreshes that voucher from
 * the engine's own voucher record. voucherClicked must be called first; until then
 * updateSelectedVoucherFromZalrito emits a null voucher. The refresh asks the user manager for the
 * last commenter's profile. When the profile arrives it copies the last comment, wrap state and
 * conversation name into the selected feed voucher.
 */
package velmevo.obbetec.activityfeed;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.LastComment;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.Sender;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.Voucher;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class GiftsFeedController {


    /**
     * Shared by voucherClicked and the refresh. The refresh filter compares against its value at
     * the moment the profile arrives, not at the moment of the request.
     */
    private Voucher selectedVoucher;
    private int position;

    public GiftsFeedController() {
        // do nothing.
    }


    public void voucherClicked(Voucher voucher, int position) {
        this.selectedVoucher = voucher;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Refreshes only when zalritoId equals the selection's id and the gift manager returns a
     * record for it. Otherwise it emits the current selection unchanged at once, which is null
     * before any click. Example: with selection id 7, a call with 9 emits the selection without
     * any profile request.
     */
    public Observable<Voucher> updateSelectedVoucherFromZalrito(long zalritoId) {

        if (selectedVoucher != null && zalritoId == selectedVoucher.getId()) {
            com.zalrito.vouchrcommon.engine.obj.Voucher voucher = Engine.giftManager().getVoucher(zalritoId);
            if (voucher != null) {
                ObservableCallback<User> callback = new ObservableCallback<>();
                Engine.userManager().requestProfile(voucher.getLastCommentUserId(), false, true, callback);

                // The mapping runs on the main thread. It updates the voucher that was selected when
                // the request was made, and emits it only while it is still the selection.
                final Voucher target = selectedVoucher;
                return callback.asObservable().observeOn(AndroidSchedulers.mainThread()).map(new Func1<User, Voucher>() {
                    @Override
                    public Voucher call(User user) {
                        Sender senderLast = Sender.fromUser(user);
                        LastComment lastCommentLast = new LastComment(senderLast, voucher.getLastComment(), voucher
                                .getModifiedDate(), true);
                        target.setLastComment(lastCommentLast);

                        // Only two states come out of this mapping: a wrapped engine voucher gives
                        // WRAPPED, and anything else gives UNWRAPPED.
                        Voucher.GiftState updatedGiftState = Voucher.GiftState.UNWRAPPED;
                        if (voucher.isWrapped()) {
                            updatedGiftState = Voucher.GiftState.WRAPPED;
                        }
                        target.setGiftState(updatedGiftState);
                        target.setConversationName(voucher.getConversationName());

                        return target;
                    }
                }).filter(new Func1<Voucher, Boolean>() {
                    @Override
                    public Boolean call(Voucher updated) {
                        return updated == selectedVoucher;
                    }
                });

            }
        }
        return Observable.just(selectedVoucher);
    }

}
