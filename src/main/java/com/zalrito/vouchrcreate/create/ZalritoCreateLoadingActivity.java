/*
 * Creates a voucher from a pending request while the wrapping paper gets its bow, then sends the
 * user on. The request, named by a URI extra, is executed through an ObservableCallback, and its
 * result is zipped with the bow-and-ribbon animation, so nothing happens until both have emitted.
 * A paid voucher goes straight to ConfirmActivity with a shared-element transition on the wrapping
 * paper. A free gift waits for the user to press send, is then activated, and leads to gift
 * details or YouDidItActivity. Errors show a dialog or a toast and back out, and once a next
 * screen has started, onPause finishes this activity one second later.
 */
package com.zalrito.vouchrcreate.create;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.transition.AutoTransition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfoSource;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.ZalritoCurrency;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.error.Error;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.BottomBarLayout;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.BowView;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperAnimationListener;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperView;
import com.zalrito.vouchrcommon.util.string.ObbetecDateFormat;
import com.zalrito.vouchrcreate.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;

public class ZalritoCreateLoadingActivity extends AppCompatActivity {


    // Loading View
    @BindView(R.id.happyWithZalritoTextView)
    protected TextView happyWithZalritoTextView;

    @BindView(R.id.loadingProgressBar)
    protected ProgressBar loadingBar;

    @BindView(R.id.wrappingPaperView)
    protected WrappingPaperView wrappingPaperView;

    @BindView(R.id.date_locked_text_one)
    protected TextView lockedDateOneTextView;

    @BindView(R.id.date_locked_text_two)
    protected TextView lockedDateTwoTextView;

    @BindView(R.id.nopeButton)
    BottomBarButton nopeButton;

    @BindView(R.id.sendItButton)
    BottomBarButton sendItButton;

    @BindView(R.id.bottomButtonsContainer)
    BottomBarLayout bottomButtonsContainer;


    /**
     * Loaded in onCreate. If the lookup returns null, the activity backs out before any view or Rx
     * setup runs.
     */
    protected PendingVoucher request;

    /**
     * Set once another screen has been started. onPause then schedules finish, so this loading
     * screen does not stay on the back stack.
     */
    private boolean destroyActivity = false;

    /**
     * Intent extras, later extended with the created voucher id and passed whole to
     * ConfirmActivity.
     */
    private Bundle extras;

    /**
     * The zip subscription, which onDestroy unsubscribes so a late voucher or error no longer
     * reaches this activity's views. It stays null when onCreate backs out early, hence the null
     * check.
     */
    @Nullable
    private Subscription subscription;

    /**
     * Length in milliseconds of the shared-element enter transition.
     */
    private int animationDuration = 300;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Content transitions must be requested before setContentView. The enter transition
            // stays postponed until the animation listener's animateBow starts it.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

            postponeEnterTransition();

            TransitionSet enterTransition = new TransitionSet()
                    .addTransition(new WrappingTransition())
                    .addTransition(new AutoTransition())
                    .setDuration(animationDuration);
            getWindow().setSharedElementEnterTransition(enterTransition);

        }

        setContentView(R.layout.activity_zalrito_create_loading);

        ButterKnife.bind(this);

        extras = getIntent().getExtras();

        request = Engine.giftManager().getZalritoCreateRequest(getIntent().getExtras().getString("ZalritoCreateRequest.requestURI"));

        if (request == null) {
            onBackPressed();
            return;
        }


        //No amount set: default to zero US dollars
        if (request.getAmount() == null) {
            request.setAmount(0d);
            request.setCurrency(ZalritoCurrency.US_DOLLAR);
        }

        // A zero animation length makes this first, ribbon-less wrap appear at once, before
        // animateGiftWrapping switches to 600 ms for the bow.
        wrappingPaperView.setAnimationLength(0);
        wrappingPaperView.wrapWithoutRibbon(request.getWrappingPaper().getImageURL()).subscribe();

        if (request.getDateClaimable() != null) {
            lockedDateOneTextView.setVisibility(View.VISIBLE);

            // The first contact in the list names the claimer. With a null or empty list, a
            // generic message is used instead.
            if (request.getContactsWhoCanClaim() != null && request.getContactsWhoCanClaim().size() > 0) {
                Contact whoCanClaim = request.getContactsWhoCanClaim().get(0);
                String claimerName = whoCanClaim.getContactFirstName();

                lockedDateOneTextView.setText(getString(R.string.x_cant_uwrap_your_zalrito_until, claimerName));
            } else {
                lockedDateOneTextView.setText(getString(R.string.your_zalrito_cant_be_unlocked_until));
            }

            lockedDateTwoTextView.setVisibility(View.VISIBLE);

            // The claimable time is read as epoch milliseconds and shown as month name and day, so
            // a time on March 5 renders as "March 5".
            SimpleDateFormat dateFormat = new ObbetecDateFormat("MMMM d");
            String dateString = dateFormat.format(new Date(request.getDateClaimable()));
            lockedDateTwoTextView.setText(getString(R.string.x_bang, dateString));
        }

        ObservableCallback<Voucher> callback = new ObservableCallback<>();

        // The request is executed against the callback, and asObservable then turns the callback's
        // success or error into Observable emissions.
        request.execute(callback);

        Observable<Voucher> zalritoObservable = callback.asObservable();

        // Zip emits only after both the voucher and the bow animation have produced an item, so
        // the result never shows before wrapping finishes. The combining function discards the
        // animation's Void, and an error from either side reaches the error action.
        subscription = Observable.zip(zalritoObservable, animateGiftWrapping(), new Func2<Voucher, Void, Voucher>() {
            @Override
            public Voucher call(Voucher voucher, Void aVoid) {
                return voucher;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Voucher>() {
            @Override
            public void call(final Voucher voucher) {

                // The voucher is cached under its id string, and the id is added to extras so the
                // screens that follow can fetch it.
                String zalritoId = String.valueOf(voucher.getId());

                Engine.cacheManager().set(zalritoId, voucher);

                extras.putString("ZalritoCreateRequest.zalritoId", String.valueOf(voucher.getId()));

                // Free gifts wait for the user. The spinner is replaced by a prompt that fades in
                // and buttons that scale up from zero.
                if (voucher.isFreeGift()) {
                    loadingBar.setVisibility(View.GONE);

                    happyWithZalritoTextView.setVisibility(View.VISIBLE);
                    happyWithZalritoTextView.setAlpha(0);

                    happyWithZalritoTextView.animate().alpha(1);

                    bottomButtonsContainer.setVisibility(View.VISIBLE);
                    bottomButtonsContainer.setScaleY(0);
                    bottomButtonsContainer.setScaleX(0);

                    bottomButtonsContainer.animate().scaleX(1).scaleY(1);

                    sendItButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingBar.setVisibility(View.VISIBLE);
                            happyWithZalritoTextView.animate().alpha(0);
                            bottomButtonsContainer.animate().scaleX(0).scaleY(0);
                            // Activation reuses the payment source type already recorded on the
                            // voucher.
                            activateZalrito(voucher, new PaymentInfoSource(voucher.getPaymentInfo().getPaymentSourceInfo().getType()));
                        }
                    });
                } else {
                    loadingBar.setVisibility(View.INVISIBLE);

                    forwardToConfirm();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable err) {
                if (err instanceof Error) {
                    // This error code gets a dialog instead of a toast, and the dialog's Done
                    // button closes it and backs out. Every other code is logged, toasted and
                    // backed out of.
                    if (((Error) err).getCode() == 12000){
                        AlertDialog alert = new AlertDialog.Builder(ZalritoCreateLoadingActivity.this)
                                .setTitle(getString(R.string.you_reached_your_spending_limit))
                                .setMessage(getString(R.string.we_limit_the_number_of_gifts))
                                .setNeutralButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        onBackPressed();
                                    }
                                }).create();
                        alert.show();
                    } else {
                        err.printStackTrace();
                        Toast.makeText(Engine.getAppContext(), R.string.oh_no_error_making_your_zalrito, Toast.LENGTH_LONG).show();
                        onBackPressed();
                    }
                } else {
                    err.printStackTrace();
                    Toast.makeText(Engine.getAppContext(), R.string.oh_no_error_making_your_zalrito, Toast.LENGTH_LONG).show();
                    onBackPressed();
                }
            }
        });


        // animateBow starts the enter transition postponed in onCreate and returns a Completable
        // that completes after one second.
        wrappingPaperView.setAnimationListener(new WrappingPaperAnimationListener() {
            @Override
            public Completable animateBow(BowView bowView, boolean skipAnimation) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startPostponedEnterTransition();
                }

                return Completable.timer(1000, TimeUnit.MILLISECONDS);
            }
        });
    }

    /**
     * Activates the created voucher with the given payment source. On success the next screen
     * opens and destroyActivity is set, so onPause finishes this one; on failure a toast is shown
     * and the activity backs out.
     */
    private void activateZalrito(final Voucher voucher, PaymentInfoSource paymentInfoSource) {
        Engine.giftManager().activateVoucherWithId(voucher.getId(), paymentInfoSource, new Callback<Voucher>() {
            @Override
            public void onSuccess(Voucher activated) {

                // Goes straight to gift details only when the voucher is not in zalrito mode and
                // every recipient is already a friend. In every other case YouDidItActivity is
                // shown.
                if (!activated.isZalritoMode() && Engine.userManager().getMyFriends().containsAll(activated.getToField().getTo())) {
                    //It will take them there directly, no YouDidItActivity required
                    Engine.deepLinkManager().finishGiftCreate(activated.getId(), ZalritoCreateLoadingActivity.this);
                    Engine.deepLinkManager().openGiftDetails(activated.getId(), null, ZalritoCreateLoadingActivity.this);
                } else {
                    YouDidItActivity.startActivity(ZalritoCreateLoadingActivity.this, activated.getId());
                }

                destroyActivity = true;
            }

            @Override
            public void onError(Throwable err) {
                Toast.makeText(ZalritoCreateLoadingActivity.this, R.string.oh_no_error_making_your_zalrito, Toast.LENGTH_LONG).show();
                onBackPressed();
            }
        });
    }

    /**
     * Carries all original extras plus the voucher id to ConfirmActivity.
     */
    private void forwardToConfirm() {
        Intent in = new Intent(this, ConfirmActivity.class);
        in.putExtras(extras);

        // Set before startActivity, so the onPause brought on by the new screen schedules this
        // activity's finish.
        destroyActivity = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The wrapping paper is the shared element, paired with its own transition name.
            Pair<View, String> p1 = Pair.create((View) wrappingPaperView, wrappingPaperView.getTransitionName());

            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, p1);

            startActivity(in, options.toBundle());
        } else {
            startActivity(in);
        }
    }

    @OnClick(R.id.nopeButton)
    protected void nopePressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Finishing is delayed by one second instead of happening at once, which keeps the
        // activity alive briefly after the next screen takes over.
        if (destroyActivity) {
            Completable.timer(1000, TimeUnit.MILLISECONDS).subscribe(new Action0() {
                @Override
                public void call() {
                    ZalritoCreateLoadingActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Switches the wrapping view to 600 ms animations and adds the bow, the ribbon and the game
     * type's lock icon. share() lets the subscription here and the zip's subscription use one
     * upstream run, so the animation does not start once per subscriber, and the subscription here
     * starts it at once.
     */
    public Observable<Void> animateGiftWrapping() {
        wrappingPaperView.setAnimationLength(600);

        Observable<Void> bowAnimator = wrappingPaperView.addBowAndRibbon(request.getWrappingPaper().getImageURL(), request.getGameType().getLockIconImageUrl()).share();

        // An error action is supplied because an RxJava 1 subscribe without one throws
        // OnErrorNotImplementedException on failure.
        bowAnimator.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Reported through the zip subscriber in onCreate.
            }
        });

        return bowAnimator;
    }

}
