/*
 * Shows a dare game for one voucher. loadContent fetches the voucher and its game turns together,
 * colors the screen from the voucher, and fills a pager of turns; the pager's adapter reports
 * button presses back through the Listener methods. onLetsGoPressed opens the camera through
 * CameraOpsManager, onActivityResult hands the camera's result to that manager, and an image
 * reaching cameraOpsListener is uploaded as a new turn and appended to the pager. openPressed
 * returns GameType.ACTIVITY_RESULT_WON and finishes. Any load or upload failure hides the pager
 * and shows errorLayout, and tapping it reruns loadContent.
 */
package com.zalrito.vouchrcommon.game.dare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;
import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsListener;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.ActivitySecurity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.game.models.GameTurn;
import com.zalrito.vouchrcommon.game.models.gametype.GameType;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.zalrito.vouchrcommon.util.rx.PairZip;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@ActivitySecurity(ActivitySecurity.Security.GUEST_AUTH)
public class DareActivity extends LoadingBaseActivity implements DareViewPagerAdapter.Listener {
    /**
     * Intent extra keys shared by IntentBuilder, which writes them, and onCreate and loadContent,
     * which read them with -1 as the fallback when absent.
     */
    private static final String ZALRITO_ID = "ZALRITO_ID";
    private static final String TURN_ID = "TURN_ID";
    /**
     * Read once in onCreate and passed to every Engine call here; it stays -1 when the intent
     * carries no ZALRITO_ID.
     */
    private long zalritoId;

    @BindView(R.id.backgroundImageView)
    protected ImageView backgroundImageView;

    @BindView(R.id.dareInfoCard)
    protected ViewGroup dareInfoCard;

    @BindView(R.id.profileImage)
    protected ProfileWebImage profileWebImage;

    @BindView(R.id.dareTextView)
    protected TextView dareTextView;

    @BindView(R.id.fromTextView)
    protected TextView fromTextView;

    @BindView(R.id.viewPager)
    protected ViewPager viewPager;

    @BindView(R.id.errorLayout)
    protected ViewGroup errorLayout;

    @BindView(R.id.pageIndicatorView)
    protected PageIndicatorView pageIndicatorView;

    /**
     * Rebuilt in loadContent's onNext. The photo path calls addTurn on it, and that path starts
     * from onLetsGoPressed, which this adapter itself reports.
     */
    private DareViewPagerAdapter viewPagerAdapter;
    private CameraOpsManager cameraOpsManager;

    /**
     * Kept so onDestroy can cancel work whose callbacks would otherwise touch views of a destroyed
     * activity.
     */
    private Subscription turnsSubscription;
    private Subscription submitSubscription;
    private Subscription scrollSubscription;

    /**
     * Builds the launch intent; values never set are left out of it, and the activity then reads
     * them as -1.
     */
    public static class IntentBuilder {
        private Long zalritoId;
        private Long turnId;

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setZalritoId(long zalritoId) {
            this.zalritoId = zalritoId;
            return this;
        }

        public IntentBuilder setTurnId(long turnId) {
            this.turnId = turnId;
            return this;
        }

        public Intent create(Context context) {
            Intent intent = new Intent(context, DareActivity.class);
            if (zalritoId != null) intent.putExtra(ZALRITO_ID, zalritoId);
            // A turn id of 0 or below is dropped, e.g. setTurnId(0) yields an intent without
            // TURN_ID, so loadContent keeps the pager on the newest turn.
            if (turnId != null && turnId > 0) intent.putExtra(TURN_ID, turnId);
            return intent;
        }

        /**
         * Use this variant when the caller needs GameType.ACTIVITY_RESULT_WON back from
         * openPressed.
         */
        public void start(Activity context, int requestCode) {
            Intent intent = create(context);
            context.startActivityForResult(intent, requestCode);
        }

        public void start(Activity context) {
            Intent intent = create(context);
            context.startActivity(intent);
        }
    }

    /**
     * Receives the photo taken after onLetsGoPressed; only image URIs are acted on, and the other
     * callbacks do nothing.
     */
    private CameraOpsListener cameraOpsListener = new CameraOpsListener() {
        @Override
        public void onImageReceived(Uri uri) {
            // The loading overlay covers the screen until the upload succeeds or fails, and both
            // outcomes dismiss it.
            showLoadingActivityOnTop(0);
            // The camera manager decodes the URI to a bitmap before the upload, which emits the
            // resulting GameTurn on the main thread.
            submitSubscription = Engine.giftManager()
                    .submitDarePhoto(zalritoId, cameraOpsManager.getBitmapFromUri(uri))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GameTurn>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingActivityOnTop();
                            // A failed upload shows the same error layout as a failed load, and
                            // tapping it reruns loadContent instead of retrying the upload.
                            errorLayout.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(GameTurn gameTurn) {
                            dismissLoadingActivityOnTop();
                            // The new turn is appended, then the pager animates to the adapter's
                            // last page.
                            viewPagerAdapter.addTurn(gameTurn);
                            viewPager.setCurrentItem(viewPagerAdapter.getCount() - 1, true);
                        }
                    });
        }

        @Override
        public void onBitmapReceived(Bitmap bitmap) {

        }

        @Override
        public void onGifReceived(SimpleMedia simpleMedia) {

        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Retry handler: reloads the voucher and all turns from scratch.
     */
    @OnClick(R.id.errorLayout)
    public void errorLayoutPressed() {
        loadContent();
    }

    @Override
    public void onLaterPressed() {
        finish();
    }

    @Override
    public void onLetsGoPressed() {
        cameraOpsManager.launchImageCameraActivity(true);
    }

    @Override
    public void openPressed() {
        // The empty intent lets the caller's onActivityResult see the WON code.
        setResult(GameType.ACTIVITY_RESULT_WON, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dare);
        ButterKnife.bind(this);

        // The manager gets this activity for launching the camera, plus the window's width and
        // height.
        cameraOpsManager = new CameraOpsManager(
                this,
                ViewUtil.getWindowSize(this).x,
                ViewUtil.getWindowSize(this).y
        );
        cameraOpsManager.setCameraOpsListener(cameraOpsListener);

        // Attached again after the adapter is set in loadContent, so the indicator reflects the
        // adapter's pages.
        pageIndicatorView.setViewPager(viewPager);

        zalritoId = getIntent().getLongExtra(ZALRITO_ID, -1);

        loadContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera.
        Engine.analyticsManager().trackScreen(this, "Dare_Play");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending load, upload or delayed-scroll callbacks from reaching views
        // after the activity is gone.
        super.onDestroy();
        if (submitSubscription != null)
            submitSubscription.unsubscribe();

        if (turnsSubscription != null)
            turnsSubscription.unsubscribe();

        if (scrollSubscription != null)
            scrollSubscription.unsubscribe();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets CameraOpsManager handle the result of the camera activity it launched
        // from onLetsGoPressed.
        cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
    }

    private void loadContent() {
        // Called from onCreate and from the error retry; the error layout stays hidden while
        // loading.
        showLoadingActivityOnTop(0);
        errorLayout.setVisibility(View.GONE);
        // zip pairs the voucher with the turn list, so the screen is built only after both have
        // arrived; an error from either source goes to onError.
        turnsSubscription = Observable.zip(
                Engine.giftManager().observeVoucher(zalritoId),
                Engine.giftManager().getGameTurns(zalritoId),
                new PairZip<Voucher, List<GameTurn>>()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Pair<Voucher, List<GameTurn>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingActivityOnTop();
                        errorLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Pair<Voucher, List<GameTurn>> zalritoListPair) {
                        Voucher voucher = zalritoListPair.first;
                        List<GameTurn> turns = zalritoListPair.second;

                        errorLayout.setVisibility(View.GONE);
                        viewPager.setVisibility(View.VISIBLE);

                        dismissLoadingActivityOnTop();

                        // getThemeColorFromZalrito gives a color resource id, which getColor
                        // resolves to an ARGB value for this context.
                        int closestColorToWrappingPaper = ContextCompat.getColor(
                                DareActivity.this,
                                ImageUtils.getThemeColorFromZalrito(voucher, DareActivity.this));

                        backgroundImageView.setBackgroundColor(closestColorToWrappingPaper);

                        // Mixes in 30% black for the selected dot. For white, each channel becomes
                        // 255*0.7 = 178.5, truncated to 178.
                        pageIndicatorView.setSelectedColor(
                                ColorUtils.blendARGB(
                                        closestColorToWrappingPaper,
                                        Color.BLACK,
                                        0.3f
                                )
                        );

                        dareTextView.setText(getString(R.string.i_dare_you) + " " + voucher.getGameInfo().getDareMessage());
                        fromTextView.setText("-" + voucher.getCreator().getFullName());

                        profileWebImage.setUser(voucher.getCreator());

                        viewPagerAdapter = new DareViewPagerAdapter(voucher, turns);
                        viewPagerAdapter.setListener(DareActivity.this);
                        viewPager.setAdapter(viewPagerAdapter);
                        // Defaults to the newest turn; the TURN_ID check below may replace this
                        // position.
                        viewPager.setCurrentItem(turns.size() - 1, true);
                        pageIndicatorView.setViewPager(viewPager);

                        long turnId = getIntent().getLongExtra(TURN_ID, -1);
                        if (turnId != -1) {
                            viewPager.setCurrentItem(viewPagerAdapter.getItemPositionForId(turnId));
                            // Removing the extra makes the jump happen only once, so a retry
                            // through errorLayout does not jump back to that turn.
                            getIntent().removeExtra(TURN_ID);
                        }

                        // The adapter adds pages beyond the turns; scroll to the last one after a short delay
                        if (turns.size() != viewPagerAdapter.getCount()) {
                            // The one-shot 2000 ms timer fires on the main thread, and its
                            // subscription is kept for onDestroy.
                            scrollSubscription = Observable
                                    .timer(2000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            if (viewPager != null)
                                                viewPager.setCurrentItem(viewPagerAdapter.getCount() - 1, true);
                                        }
                                    });

                        }


                    }
                });
    }
}
