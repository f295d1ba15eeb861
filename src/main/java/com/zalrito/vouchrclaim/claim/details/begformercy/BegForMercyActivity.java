/*
 * Loads a voucher by the id in the launching intent, themes the screen by the voucher's game type
 * and offers score choices built from its score to win: half of it, 1, or unchanged. A tapped
 * choice is sent through lowerScore, and a success closes the screen. Both network calls show a
 * loading overlay first; success dismisses it, and any failure goes to showError. On finish, gift
 * details are opened unless the intent's flag says not to. IntentBuilder packs the voucher id, the
 * requesting user as JSON and that flag into the intent the activity reads back.
 */
package com.zalrito.vouchrclaim.claim.details.begformercy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.details.ZalritoDetailActivity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.IContact;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.RoundedBlueBurbankButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.AnimationUtil;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class BegForMercyActivity extends LoadingBaseActivity {

    public static final int REQUEST_CODE = 8354;

    @BindView(R.id.reaction_profileImg)
    protected ProfileWebImage reactionProfileImg;
    @BindView(R.id.selfieBubbleText)
    protected BurbankTextView selfieBubbleText;
    @BindView(R.id.lowerScoreTextView)
    protected BurbankTextView lowerScoreTextView;
    @BindView(R.id.buttonOne)
    protected RoundedBlueBurbankButton buttonOne;
    @BindView(R.id.buttonTwo)
    protected RoundedBlueBurbankButton buttonTwo;
    @BindView(R.id.buttonThree)
    protected RoundedBlueBurbankButton buttonThree;
    @BindView(R.id.cancel)
    protected Button cancelButton;
    @BindView(R.id.background)
    protected ImageView backgroundImage;
    @BindView(R.id.container)
    protected ViewGroup container;

    /**
     * Read from the intent in onCreate and reused by requestVoucher, changeScore and finish; it is
     * -1 when the extra is absent.
     */
    private long voucherId;
    private static final String VOUCHER_ID_EXTRA = "VOUCHER_ID_EXTRA";
    private static final String REQUEST_USER_INFO_JSON = "REQUEST_USER_INFO_JSON";
    /**
     * The constant's name and its key text differ. getIntent and finish both go through this
     * constant, so only the constant has to stay consistent.
     */
    private static final String SHOW_SHOW_DETAILS_AFTER = "SHOULD_SHOW_DETAILS_ON_DONE_EXTRA";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beg_for_mercy);
        ButterKnife.bind(this);

        reactionProfileImg.setBorderStyle(ProfileWebImage.BorderStyle.WhiteBorderThick);

        buttonOne.setOnTouchListener(new SpringTouchListener());
        buttonTwo.setOnTouchListener(new SpringTouchListener());
        buttonThree.setOnTouchListener(new SpringTouchListener());
        cancelButton.setOnTouchListener(new SpringTouchListener());

        voucherId = getIntent().getLongExtra(VOUCHER_ID_EXTRA, -1);
        // Views have been bound by this point, so the callback can fill them in.
        requestVoucher();
    }


    private void requestVoucher() {
        // The overlay stays up until onSuccess dismisses it or showError does.
        showLoadingActivityOnTop();
        Engine.giftManager().getVoucher(voucherId, new Callback<Voucher>() {
            @Override
            public void onSuccess(Voucher result) {
                // The result can arrive after the activity began closing. Views are then left
                // alone, and the overlay is not dismissed.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                dismissLoadingActivityOnTop();
                try {
                    String requestJson = getIntent().getStringExtra(REQUEST_USER_INFO_JSON);
                    // Read back as the User that IntentBuilder.setRequestUser wrote (its JSON has no "uri").
                    IContact requester = new User(new JSONObject(requestJson));
                    updateViewForVoucher(result, requester);
                } catch (Exception exception) {
                    showError();
                }
            }

            @Override
            public void onError(Throwable err) {
                showError();
            }
        });
    }

    @Override
    public void finish() {
        // The default is true, so an intent without the extra opens gift details. getIntent stores
        // false only when the launching context is a ZalritoDetailActivity.
        Boolean shouldShowDetails = getIntent().getBooleanExtra(SHOW_SHOW_DETAILS_AFTER, true);
        if (shouldShowDetails) {
            Engine.deepLinkManager().openGiftDetails(voucherId, null, this);
        }
        // super.finish runs after the details request, whichever path called finish: cancel or a
        // successful lowerScore.
        super.finish();
    }

    private void updateViewForVoucher(Voucher voucher, IContact requestUser) {

        // Any other game type keeps the layout's default colours and background.
        switch (voucher.getGameInfo().getGameType()) {
            case FLAPPYBOXXIE: {
                backgroundImage.setBackgroundColor(getResources().getColor(R.color.zalrito_lightBlue));
                ThemeUtil.setStatusBarColor(R.color.zalrito_lightBlue, this);
                ImageUtils.changeBackgroundColor(buttonOne, getResources().getColor(R.color.zalrito_lightBlue75));
                ImageUtils.changeBackgroundColor(buttonTwo, getResources().getColor(R.color.zalrito_lightBlue75));
                ImageUtils.changeBackgroundColor(buttonThree, getResources().getColor(R.color.zalrito_lightBlue75));
                break;
            }
            case BOXY_BALL: {
                backgroundImage.setBackgroundColor(getResources().getColor(R.color.zalrito_lightBlue));
                ThemeUtil.setStatusBarColor(R.color.zalrito_lightBlue, this);
                ImageUtils.changeBackgroundColor(buttonOne, getResources().getColor(R.color.zalrito_orange));
                ImageUtils.changeBackgroundColor(buttonTwo, getResources().getColor(R.color.zalrito_orange));
                ImageUtils.changeBackgroundColor(buttonThree, getResources().getColor(R.color.zalrito_orange));

                break;
            }
            case SMASH_BOX: {
                backgroundImage.setBackgroundResource(R.drawable.img_menu_background);
                ThemeUtil.setStatusBarColor(R.color.zalrito_red, this);
                ImageUtils.changeBackgroundColor(buttonOne, getResources().getColor(R.color.zalrito_dark_red75));
                ImageUtils.changeBackgroundColor(buttonTwo, getResources().getColor(R.color.zalrito_dark_red75));
                ImageUtils.changeBackgroundColor(buttonThree, getResources().getColor(R.color.zalrito_dark_red75));
                break;
            }
            default:
                break;
        }

        reactionProfileImg.setUrl(requestUser.getContactPhotoURL());
        selfieBubbleText.setText(getString(R.string.please_lower_the_score, voucher.getGameInfo().getScoreToWin()));
        lowerScoreTextView.setText(getString(R.string.lower_the_score_for_firstname, requestUser.getContactFirstName()));

        int originalScore = voucher.getGameInfo().getScoreToWin();
        // Integer division rounds down, with a floor of 1. For example, 7 gives 3, 1 gives 1 (0
        // raised to 1), and 0 or a negative score also gives 1.
        int halfScore = Math.max(1, originalScore / 2);

        buttonOne.setText(getString(R.string.set_score_to, halfScore));
        // The tag carries the score that buttonOneClicked reads back, so it must be an Integer.
        buttonOne.setTag(halfScore);
        // When halfScore is 1, buttonTwo is hidden and only two choices remain.
        if (halfScore != 1) {
            buttonTwo.setVisibility(View.VISIBLE);
            buttonTwo.setText(getString(R.string.set_score_to, 1));
            buttonTwo.setTag(1);

        } else {
            // Halving already gives 1, so a separate "set to 1" option would be a duplicate
            buttonTwo.setVisibility(View.GONE);
        }
        buttonThree.setText(R.string.no_mercy);
        // "No mercy" is tagged with the unchanged score. Choosing it still calls lowerScore, with
        // the original value.
        buttonThree.setTag(originalScore);

        AnimationUtil.animateViewEntrance(container);
    }


    @OnClick({R.id.buttonOne, R.id.buttonTwo, R.id.buttonThree})
    protected void buttonOneClicked(View button) {
        // This unboxes the tag set in updateViewForVoucher, so it relies on that method having run
        // for every visible button.
        int newScore = (int) button.getTag();
        changeScore(newScore);
    }

    @OnClick(R.id.cancel)
    protected void onCancel(View button) {
        finish();
    }


    private void changeScore(int score) {
        // The overlay is dismissed in onNext or by showError.
        showLoadingActivityOnTop();
        // observeOn delivers results on the main thread, where views are touched and finish is
        // called.
        Engine.giftManager().lowerScore(voucherId, score).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<Voucher>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onNext(Voucher voucher) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        dismissLoadingActivityOnTop();
                        // finish may then open gift details, depending on the intent flag.
                        finish();
                    }
                });
    }

    private void showError() {
        // Skips the alert when the activity is closing, as the other callbacks do.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dismissLoadingActivityOnTop();
        Util.alertForKey(this, "alert_unknown_error");
    }

    /**
     * A fluent builder. If setVoucherId is not called, the id stays 0; if setRequestUser is not
     * called, userJson stays null and the requester extra is null.
     */
    public static class IntentBuilder {
        private IntentBuilder() {

        }

        private String userJson;
        private long voucherId;

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setVoucherId(long voucherId) {
            this.voucherId = voucherId;
            return this;
        }

        public IntentBuilder setRequestUser(User user) {
            // The user is serialized here, and onSuccess rebuilds a User from this JSON.
            this.userJson = user.toJSON().toString();
            return this;
        }

        public void startActivity(Context context) {
            Intent intent = getIntent(context);
            context.startActivity(intent);
        }

        public void startActivityForResult(Activity activity, int requestCode) {
            Intent intent = getIntent(activity);
            activity.startActivityForResult(intent, requestCode);
        }

        @NonNull
        private Intent getIntent(Context context) {
            Intent intent = new Intent(context, BegForMercyActivity.class);
            intent.putExtra(VOUCHER_ID_EXTRA, voucherId);
            intent.putExtra(REQUEST_USER_INFO_JSON, userJson);
            // This is false only when launched from a ZalritoDetailActivity; finish reads it to
            // decide whether to open gift details.
            intent.putExtra(SHOW_SHOW_DETAILS_AFTER, !(context instanceof ZalritoDetailActivity));
            return intent;
        }
    }
}
