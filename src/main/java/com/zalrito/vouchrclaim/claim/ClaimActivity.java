/*
 * Drives the steps of claiming a voucher as a sequence of fragments shown one at a time in a
 * single container. IntentBuilder packs a voucher id, location, a bitmask of stages and option
 * flags into the launch intent, and onCreate copies them into a shared data bundle. On each
 * resume, initClaimFlow loads the voucher, builds the ordered list of fragment type keys from the
 * stages and voucher flags, and shows the first step. Fragments move forward through
 * onClaimAdvanceRequest, and back presses either pop selfie or share steps, offer a cancel dialog
 * or close the flow. Unwrap and claim calls go through a preview or real controller picked from
 * the intent, and the vouchers they return replace the held one.
 */
package com.zalrito.vouchrclaim.claim;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.details.SecretMessageView;
import com.zalrito.vouchrclaim.claim.engine.ClaimFragmentType;
import com.zalrito.vouchrclaim.claim.secretmessage.SecretMessageMovieFragment;
import com.zalrito.vouchrclaim.claim.selfie.SelfieFragment;
import com.zalrito.vouchrcommon.engine.ActivitySecurity;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.EngineGlobal;
import com.zalrito.vouchrcommon.engine.callback.ActivityLifecycleCallback;
import com.zalrito.vouchrcommon.engine.interfaces.ClaimSDKController;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.error.Error;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.util.IntEnumSetResolver;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * <h3>Claim activity</h3>
 * <p/>
 * This activity exists to drive a control flow that takes users through the steps
 * needed to claim a zalrito.  Each step in the flow is represented by a fragment.
 */
@ActivitySecurity(ActivitySecurity.Security.GUEST_AUTH)
public class ClaimActivity extends LoadingBaseActivity implements OnClaimAdvanceListener {

    private static final String TAG = ClaimActivity.class.getSimpleName();

    /**
     * Intent extra keys: onCreate reads them and IntentBuilder.create writes them, so both sides
     * must use the same constants.
     */
    private static final String ZALRITO_ID = "zalritoID";

    private static final String CLAIM_SHOULD_SHOW_DETAILS = "shouldShowDetails";

    public static final String FINISH_ACTIVITY = "FINISH_ACTIVITY";

    private static final String CLAIM_STAGES = "CLAIM_STAGES";

    /**
     * Each stage flag is a distinct single bit, so callers OR them into one int for CLAIM_STAGES.
     * For example CLAIM_STAGE_ONE | CLAIM_STAGE_TWO = 6 enables both, and getFragmentTypesAllowed
     * appends their steps in that order.
     */
    public final static int CLAIM_STAGE_ONE = 2; //0000 0010
    public final static int CLAIM_STAGE_TWO = 4; //0000 0100
    public final static int CLAIM_REVEAL_STAGE = 8;
    public final static int CLAIM_THANKYOU_STAGE = 16;
    public final static int CLAIM_DEPOSIT_NOW_STAGE = 32;

    private static final String CLAIM_LAT = "CLAIM_LAT";
    private static final String CLAIM_LON = "CLAIM_LON";
    private static final String CLAIM_ONLY_THANKYOU_PHOTO = "CLAIM_THANKYOU_PHOTO";
    private static final String CLAIM_PREVIEW_MODE = "CLAIM_PREVIEW_MODE";

    private static final String CLAIM_DARE_TURN_ID = "CLAIM_DARE_TURN_ID";

    /**
     * Keys under which onSaveInstanceState stores the data bundle and the init flag, so a
     * recreated activity resumes the flow instead of restarting it.
     */
    private static final String KEY_NEEDS_INIT_BUNDLE = "KEY_INIT_BUNDLE";
    private static final String KEY_CLAIM_DATA_BUNDLE = "KEY_CLAIM_DATA_BUNDLE";
    /**
     * Bundle keys that unwrap and unwrapAndClaim read from _claimDataBundle. When they are absent,
     * the score defaults to -1 and sharing defaults to false.
     */
    public static final String GAME_SCORE = "GAME_SCORE";
    public static final String SHOULD_SHARE_GAME_SCORE = "SHOULD_SHARE_GAME_SCORE";
    /**
     * Step currently shown or being advanced from. It stays null until initClaimFlow commits the
     * first fragment or onResume finds one in the container.
     */
    @Nullable
    private ClaimFlowFragment _currentFragment;

    /**
     * Arguments handed to each new fragment. onClaimAdvanceRequest replaces it with the bundle the
     * advancing fragment passes, so data added in one step carries into the next.
     */
    private Bundle _claimDataBundle;

    private Long _zalritoId;

    private Voucher _voucher;

    /**
     * Kept for the life of the activity. Each onResume passes it to initClaimFlow, which restores
     * from it rather than building a new first fragment.
     */
    private Bundle _savedInstanceState;

    /**
     * True until initClaimFlow commits the first fragment. It is saved and restored so later
     * resumes and recreations do not reset the flow.
     */
    private boolean _needsInit = true;

    @BindView(R.id.fragment_container)
    ViewGroup container;

    /**
     * Holds the stage bitmask from the intent (CLAIM_STAGE_ONE when absent).
     * getFragmentTypesAllowed queries it one flag at a time.
     */
    private IntEnumSetResolver _claimStages;

    /**
     * Request code that onActivityResult handles itself. Any other request code is forwarded to
     * the current fragment.
     */
    public static int GUEST_CLAIM_DYNAMIC_CARD_RESULT = 12322;

    public static final int GAME_COMPLETE_REQUEST_CODE = 46894;

    /**
     * Ordered fragment type keys for this claim. getNextFragment and getPreviousFragment step
     * through it by the current fragment's type, and claimGiftWithoutPhoto removes entries from
     * it.
     */
    private List<String> claimFragmentsTypes;

    /**
     * Preview or real implementation, fixed in onCreate from CLAIM_PREVIEW_MODE. All unwrap and
     * claim requests go through it.
     */
    private ClaimController claimController;
    private ClaimSDKController claimSDKController;

    private String returnHintText = null;
    /**
     * Set once claimGiftWithoutPhoto runs. It lets onClaimAdvanceRequest replace the current
     * fragment even when that fragment's canAdvance() is false.
     */
    private boolean shouldSkipPhotoSteps = false;
    private boolean isPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before anything touches container, for example setBackground.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        isPreview = getIntent().getBooleanExtra(CLAIM_PREVIEW_MODE, false);

        if(isPreview){
            claimController = new ClaimControllerPreview();
        } else {
            claimController = new ClaimControllerReal();
        }

        claimSDKController = Engine.claimSDKController();

        _zalritoId = getIntent().getLongExtra(ZALRITO_ID, 0L);
        // finish() here only schedules closing; the rest of onCreate still runs with the id.
        // Because finish() is overridden, this path may also open the details screen.
        if (_zalritoId <= 0) {
            SULogger.e(this, "No zalritoID provided");
            finish();
        }
        double lat = getIntent().getDoubleExtra(CLAIM_LAT, 0.0d);
        double lon = getIntent().getDoubleExtra(CLAIM_LON, 0.0d);
        long dareTurnID = getIntent().getLongExtra(CLAIM_DARE_TURN_ID, 0);
        _claimStages = new IntEnumSetResolver(getIntent().getIntExtra(CLAIM_STAGES, CLAIM_STAGE_ONE));

        // Seeds the shared argument bundle that every step receives. initClaimFlow later adds the
        // secret message and thank-you flags to it.
        _claimDataBundle = ClaimDataBundleFactory.createClaimBundle()
                .addLong(ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_ZALRITO_ID, _zalritoId)
                .addDouble(ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_LAT, lat)
                .addDouble(ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_LON, lon)
                .addInt(ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_STAGES, _claimStages.getRaw())
                .addLong(ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_TURN_ID, dareTurnID)
                .getBundle();

        _savedInstanceState = savedInstanceState;

        // Restoring here sets _currentFragment and claimFragmentsTypes before onResume, which
        // restores again from the same saved state.
        if (_savedInstanceState != null) {
            resumeFromSavedInstanceState(_savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Saves the latest data bundle and init flag so that resumeFromSavedInstanceState can
        // rebuild the fragment list without reloading the voucher.
        outState.putBundle(KEY_CLAIM_DATA_BUNDLE, _claimDataBundle);
        outState.putBoolean(KEY_NEEDS_INIT_BUNDLE, _needsInit);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            back();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Three outcomes. Selfie and share steps pop to the previous step if the fragment agrees.
        // A reaction shot whose thank-you photo is optional closes the flow at once. Everything
        // else goes through back(), which may finish or ask to cancel.
        FragmentManager manager = getSupportFragmentManager();
        ClaimFlowFragment previousFragment = getPreviousFragment();

        // Only selfie and share fragments are added to the back stack in onClaimAdvanceRequest, so
        // they are the only steps popBackStack can return from.
        if ((_currentFragment instanceof SelfieFragment || _currentFragment instanceof ShareScreenFragment) && previousFragment != null) {
            if (_currentFragment.requestClaimFlowBack()){
                Map<String, String> params = new HashMap<>();
                params.put("screenFrom", _currentFragment.getClass().getSimpleName());
                Engine.analyticsManager().track("Claim_Flow_back_pressed", params);

                // Taken before the pop so that later index lookups in claimFragmentsTypes start
                // from the previous step's type.
                _currentFragment = getPreviousFragment();
                manager.popBackStack();
            }
        } else if (_currentFragment instanceof ReactionShotFragment && !_voucher.thankYouPhotoRequired()) {
            // Closing here ends the claim timer started in IntentBuilder.create, matching the
            // cancel dialog's OK button.
            Engine.analyticsManager().track("Photo_cancel_clicked", null);
            Engine.analyticsManager().stopTimedEvent("Claim_Timer", null);
            finish();
        } else {
            back();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SULogger.i(this, "onActivityResult() + " + toString());

        // The dynamic card result either continues the flow or leaves it. OK advances from the
        // current fragment with the existing bundle. On cancel, a logged-in user who cannot be
        // shown this voucher is sent home with an access denied error, and one who can simply
        // finishes.
        if (requestCode == GUEST_CLAIM_DYNAMIC_CARD_RESULT) {
            if (resultCode == RESULT_OK) {
                onClaimAdvanceRequest(_claimDataBundle, _currentFragment);
            } else if (resultCode == RESULT_CANCELED) {
                if (Engine.userManager().isLoggedIn()) {

                    if (Engine.userManager().getMyProfile() == null
                            || _voucher == null
                            || !_voucher.isVoucherToUser(Engine.userManager().getMyProfile())) {

                        Engine.claimSDKController().goToHomeScreen(EngineGlobal.ERROR_VOUCHER_ACCESS_DENIED, this);

                    } else {
                        finish();
                    }

                } else {
                    // A guest who cancels gets no finish here; a TERMS_AND_CONDITIONS_FINISHED
                    // notice carrying FINISH_ACTIVITY=true is broadcast instead.
                    HashMap<String, Boolean> params = new HashMap<>();
                    params.put(FINISH_ACTIVITY, true);
                    Util.sendNotice("TERMS_AND_CONDITIONS_FINISHED", params);
                }
            }
        } else {
            if (_currentFragment != null) {
                _currentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, and the init argument keeps it from rebuilding the flow once the
        // first fragment is shown. Afterwards the fragment already in the container is adopted if
        // none is tracked.
        initClaimFlow(_zalritoId, _savedInstanceState, _needsInit);
        if (_currentFragment == null) {
            _currentFragment = (ClaimFlowFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }

    private void initClaimFlow(@NonNull final Long zalritoId, Bundle savedInstanceState, final boolean init) {
        // Reads the voucher synchronously from the gift manager; null means it is not available
        // yet. A removed voucher shows a dialog but still proceeds through the branches below.
        _voucher = Engine.giftManager().getVoucher(zalritoId);
        if (_voucher != null && _voucher.isRemoved()) {
            ClaimDialogBuilder.showGiftRemovedDialog(this);
        }
        if (savedInstanceState != null) {
            resumeFromSavedInstanceState(savedInstanceState);
        } else if (_voucher == null && init) {
            // The callback ignores its voucher argument and calls initClaimFlow again, which
            // rereads the voucher through the synchronous getVoucher above. _needsInit is read
            // when the callback fires, not when it is registered.
            showLoadingActivityOnTop();
            // Not loaded yet (a link opened the flow): the flow starts once the voucher arrives.
            Engine.giftManager().getVoucher(zalritoId, new ActivityLifecycleCallback<Voucher>(this) {
                @Override public void onSuccessInLifecycle(Voucher voucher) { initClaimFlow(zalritoId, null, _needsInit); }
                @Override public void onErrorInLifecycle(Throwable err) {
                    dismissLoadingActivityOnTop();
                    showErrorDialog(err);
                }
            });
        } else if (init) {
            // _needsInit is cleared before the commit, so later resumes that reach this method
            // with init false leave the shown fragment alone.
            dismissLoadingActivityOnTop();
            _needsInit = false;
            // The two voucher flags go into the bundle so that resumeFromSavedInstanceState can
            // rebuild the same list without the voucher.
            _claimDataBundle = ClaimDataBundleFactory.createClaimBundle(_claimDataBundle)
                    .addBoolean(ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_HAS_SECRET_MESSAGE, _voucher.hasSecretMessage())
                    .addBoolean(ClaimDataBundleFactory.ClaimDataType.DATE_TYPE_THANKYOU_REQUIRED, _voucher.thankYouPhotoRequired())
                    .getBundle();
            claimFragmentsTypes = getFragmentTypesAllowed(_voucher.hasSecretMessage(), _voucher.thankYouPhotoRequired());
            // The list is assumed non-empty here; the first key becomes the opening step and gets
            // the shared bundle as its arguments.
            _currentFragment = ClaimFragmentType.getFragmentFromKey(claimFragmentsTypes.get(0));
            _currentFragment.setArguments(_claimDataBundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A reaction shot shown first receives the same instruction and front camera flags
            // that onClaimAdvanceRequest sets when it is reached later, plus a fade transition.
            if (_currentFragment instanceof ReactionShotFragment) {
                Bundle args = _currentFragment.getArguments();
                args.putBoolean("SHOW_INSTRUCTIONS", true);
                args.putBoolean("FRONT_CAMERA_DEFAULT", true);
                _currentFragment.setArguments(args);
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            transaction.replace(R.id.fragment_container, _currentFragment);
            transaction.commit();
        }
    }

    private void resumeFromSavedInstanceState(Bundle savedInstanceState) {
        // Takes the fragment the system restored into the container as the current step. It
        // rebuilds the type list from the saved flags rather than from _voucher.
        _currentFragment = (ClaimFlowFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        _needsInit = savedInstanceState.getBoolean(KEY_NEEDS_INIT_BUNDLE, true);
        _claimDataBundle = savedInstanceState.getBundle(KEY_CLAIM_DATA_BUNDLE);

        boolean hasSecretMessage = ClaimDataBundleFactory.getBoolean(_claimDataBundle, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_HAS_SECRET_MESSAGE);

        boolean requiredThankyouPhoto = ClaimDataBundleFactory.getBoolean(_claimDataBundle, ClaimDataBundleFactory.ClaimDataType.DATE_TYPE_THANKYOU_REQUIRED);
        claimFragmentsTypes = getFragmentTypesAllowed(hasSecretMessage, requiredThankyouPhoto);
    }

    /**
     * Builds the step order by appending each enabled stage's fragment keys in a fixed order:
     * stage one, reveal, stage two, thank-you, then deposit. For example, stages 6 with a required
     * photo and a secret message give CLAIM_GAME, REVEAL, REACTION_SHOT, SELFIE, SHARE,
     * PAYPAL_TRANSFER, SECRET_MESSAGE. Config and the SDK controller then filter this list.
     */
    private List<String> getFragmentTypesAllowed(boolean hasSecretMessage, boolean mustTakePhoto) {
        final List<String> claimGameFragments = Arrays.asList(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_CLAIM_GAME);
        final List<String> revealFragments = Arrays.asList(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_REVEAL);
        final List<String> selfieFragments = Arrays.asList(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_REACTION_SHOT, ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_SELFIE, ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_SHARE);
        final List<String> depositNowFragments = Arrays.asList(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_PAYPAL_TRANSFER);
        final List<String> secretMessageFragments = Collections.singletonList(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_SECRET_MESSAGE);

        boolean hasStageOne = _claimStages.isEnabled(ClaimActivity.CLAIM_STAGE_ONE);
        boolean hasRevealStage = _claimStages.isEnabled(ClaimActivity.CLAIM_REVEAL_STAGE);
        boolean hasStageTwo = _claimStages.isEnabled(ClaimActivity.CLAIM_STAGE_TWO);
        boolean hasThankyouStage = _claimStages.isEnabled(ClaimActivity.CLAIM_THANKYOU_STAGE);
        boolean isDepositStage = _claimStages.isEnabled(ClaimActivity.CLAIM_DEPOSIT_NOW_STAGE);

        List<String> fragmentTypesAllowed = new ArrayList<>();

        // Stages may add the same key more than once (stage one and reveal both add REVEAL). The
        // next and previous lookups use indexOf, which matches the first occurrence.
        if (hasStageOne) {
            fragmentTypesAllowed.addAll(claimGameFragments);
            fragmentTypesAllowed.addAll(revealFragments);
        }
        if (hasRevealStage) {
            fragmentTypesAllowed.addAll(revealFragments);
        }
        if (hasStageTwo) {
            if (mustTakePhoto) {
                fragmentTypesAllowed.addAll(selfieFragments);
            }
            fragmentTypesAllowed.addAll(depositNowFragments);

            if (hasSecretMessage) {
                fragmentTypesAllowed.addAll(secretMessageFragments);
            }
        }
        if (hasThankyouStage) {
            fragmentTypesAllowed.addAll(selfieFragments);
        }
        if (isDepositStage) {
            fragmentTypesAllowed.addAll(depositNowFragments);
        }

        // removeAll drops every occurrence of the three photo keys, including those added by both
        // stage two and the thank-you stage.
        if (!Engine.getClaimConfig().isSelfieEnabled()) {
            fragmentTypesAllowed.removeAll(Arrays.asList(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_REACTION_SHOT, ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_SELFIE, ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_SHARE));
        }

        // The SDK controller has the final say. It receives the voucher (possibly null when
        // rebuilt from saved state) and returns the list actually used.
        return Engine.claimSDKController().updateFragmentFlow(_voucher, fragmentTypesAllowed);
    }

    @Nullable
    ClaimFlowFragment getNextFragment() {
        ClaimFlowFragment nextFrag = null;
        String currentType = _currentFragment.getType();
        int nextFragmentTypeIndex = claimFragmentsTypes.indexOf(currentType) + 1;
        if (nextFragmentTypeIndex < claimFragmentsTypes.size()) {
            String nextType = claimFragmentsTypes.get(nextFragmentTypeIndex);
            nextFrag = ClaimFragmentType.getFragmentFromKey(nextType);
        }
        return nextFrag;
    }

    /**
     * Returns a new instance of the step before the current type. It gives null when the current
     * type is first (index -1) or missing from the list (index -2).
     */
    ClaimFlowFragment getPreviousFragment() {
        ClaimFlowFragment previousFragment = null;
        String currentType = _currentFragment.getType();
        int previousFragmentTypeIndex = claimFragmentsTypes.indexOf(currentType) - 1;
        if (previousFragmentTypeIndex < claimFragmentsTypes.size() && previousFragmentTypeIndex >= 0) {
            String nextType = claimFragmentsTypes.get(previousFragmentTypeIndex);
            previousFragment = ClaimFragmentType.getFragmentFromKey(nextType);
        }
        return previousFragment;
    }

    /**
     * Finishes when there is no profile, in preview, with no voucher, or when the user is the
     * recipient or is in the voucher's viewers map. Any other user is sent home with an access
     * denied error.
     */
    public void returnSuccessAndFinish() {
        if (Engine.userManager().getMyProfile() == null
                || isPreview
                || _voucher == null
                || _voucher.isVoucherToUser(Engine.userManager().getMyProfile())
                || _voucher.getViewersMap().containsKey(Engine.userManager().getMyUserId())) {
            finish();
        } else {
            Engine.claimSDKController().goToHomeScreen(EngineGlobal.ERROR_VOUCHER_ACCESS_DENIED, this);
        }
    }

    @Override
    public void finish() {
        // Every finish, including cancels and error dialogs, opens the details screen first unless
        // the intent's CLAIM_SHOULD_SHOW_DETAILS extra is false; it defaults to true.
        Boolean shouldShowDetails = getIntent().getBooleanExtra(CLAIM_SHOULD_SHOW_DETAILS, true);
        if (shouldShowDetails) {
            Engine.claimSDKController().goToDetailsScreen(_zalritoId, true, this);
        }
        super.finish();
    }

    /**
     * A finished last step ends with success. Otherwise the user is asked to confirm cancelling,
     * unless a share upload is running, in which case a short toast asks them to wait.
     */
    private void back() {
        boolean currentFlagCanAdvance = _currentFragment.canAdvance();
        boolean isNextFrag = getNextFragment() != null;
        if (currentFlagCanAdvance && !isNextFrag) {
            returnSuccessAndFinish();
        } else if (canCurrentlyCancel()) {
            AlertDialog alertDialog = cancelDialogBuilder().create();
            alertDialog.show();
        } else {
            Toast.makeText(this, R.string.wait_a_second_almost_done, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean canCurrentlyCancel() {
        // Cancelling is blocked only while a share screen reports an upload in progress. Every
        // other fragment type can always cancel.
        boolean isThankyouFragment = _currentFragment instanceof ShareScreenFragment;
        return !(isThankyouFragment && ((ShareScreenFragment) _currentFragment).isUploading());
    }

    private AlertDialog.Builder cancelDialogBuilder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.cancel_claim_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        // OK ends the claim timer and finishes through the overridden finish(), so it can still
        // open the details screen.
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Engine.analyticsManager().track("Reveal_cancel_clicked", null);
                        Engine.analyticsManager().stopTimedEvent("Claim_Timer", null);
                        finish();
                        dialog.cancel();
                    }
                }
        );
        builder.setNegativeButton(R.string.dont_cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }
        );

        return builder;
    }

    public void setReturnHintText(String returnHintText) {
        this.returnHintText = returnHintText;
    }

    @Override
    public boolean onClaimAdvanceRequest(final Bundle extraFragData, @NonNull final ClaimFlowFragment fragment) {
        boolean wasAdvanced = false;
        _currentFragment = fragment;
        ClaimFlowFragment nextFrag = getNextFragment();

        // When the SDK controller refuses the step type, it handles onAdvance itself and nothing
        // is replaced, so the method returns false.
        if (!Engine.claimSDKController().canAdvance(_currentFragment.getType())) {
            Engine.claimSDKController().onAdvance(this, _currentFragment.getType(), extraFragData);
        } else if (nextFrag == null) {

            final boolean isSecretMessage = (_currentFragment instanceof SecretMessageMovieFragment);

            if (isSecretMessage) {
                // The overlay is added straight onto the window's content frame, outside the
                // fragment container. Tapping it removes it and runs the success check.
                final FrameLayout rootLayout = (FrameLayout) findViewById(android.R.id.content);
                final SecretMessageView secretMessageView = new SecretMessageView(this);
                secretMessageView.setZalrito(_voucher);
                rootLayout.addView(secretMessageView);
                secretMessageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rootLayout.removeView(secretMessageView);
                        returnSuccessAndFinish();
                    }
                });
            } else {
                returnSuccessAndFinish();
            }
        } else {
            // The advancing fragment's bundle becomes the shared data even if the move below is
            // then refused.
            _claimDataBundle = extraFragData;

            if (_currentFragment != null && (_currentFragment.canAdvance() || shouldSkipPhotoSteps)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction = _currentFragment.modifyTransition(transaction);
                // Changes the shared bundle itself, so these flags stay in the arguments of every
                // later step.
                if (nextFrag instanceof ReactionShotFragment) {
                    _claimDataBundle.putBoolean("SHOW_INSTRUCTIONS", true);
                    _claimDataBundle.putBoolean("FRONT_CAMERA_DEFAULT", true);
                }
                nextFrag.setArguments(_claimDataBundle);

                transaction.replace(R.id.fragment_container, nextFrag);
                // Only selfie and share steps go on the back stack, matching the steps
                // onBackPressed can pop from.
                if (nextFrag instanceof ShareScreenFragment || nextFrag instanceof SelfieFragment) {
                    transaction.addToBackStack(nextFrag.getClass().getSimpleName());
                }
                SULogger.d(TAG, "Claim advanced from " + _currentFragment.getClass().getSimpleName() + " -> " + nextFrag.getClass().getSimpleName());
                _currentFragment = nextFrag;
                // commitAllowingStateLoss does not throw if state has already been saved, which
                // can happen when this runs from a network callback such as
                // claimGiftWithoutPhoto's.
                transaction.commitAllowingStateLoss();
                wasAdvanced = true;
            } else {
                SULogger.d(TAG, "Claim Fragment CanNotAdvance");
            }
        }
        return wasAdvanced;
    }

    public Observable<Voucher> unwrap() {

        // When no game has stored a score, -1 and no sharing are passed to the controller.
        int score = _claimDataBundle.getInt(GAME_SCORE, -1);
        boolean shouldShare = _claimDataBundle.getBoolean(SHOULD_SHARE_GAME_SCORE, false);

        // share() lets subscribeForZalrito and the caller use one upstream request and see the
        // same voucher.
        Observable<Voucher> unwrapObservable = claimController.unwrapGift(_zalritoId, score, shouldShare).share();
        subscribeForZalrito(unwrapObservable);
        return unwrapObservable;
    }

    public Observable<Voucher> claim() {
        double lat = ClaimDataBundleFactory.getDouble(_claimDataBundle, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_LAT);
        double lon = ClaimDataBundleFactory.getDouble(_claimDataBundle, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_LON);

        // share() lets subscribeForZalrito and the caller subscribe to one upstream, so both see
        // the same claim result.
        Observable<Voucher> zalritoObservable = claimController.claimGift(null,
                _zalritoId, null, lat, lon).share();

        subscribeForZalrito(zalritoObservable);
        return zalritoObservable;
    }

    public Observable<Voucher> unwrapAndClaim(){

        double lat = ClaimDataBundleFactory.getDouble(_claimDataBundle, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_LAT);
        double lon = ClaimDataBundleFactory.getDouble(_claimDataBundle, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_LON);

        int score = _claimDataBundle.getInt(GAME_SCORE, -1);
        boolean shouldShare = _claimDataBundle.getBoolean(SHOULD_SHARE_GAME_SCORE, false);

        Observable<Voucher> zalritoObservable =
                claimController.
                        unwrapAndClaim(score, shouldShare,
                                null,
                                _zalritoId, null,
                                lat, lon).share();

        subscribeForZalrito(zalritoObservable);
        return zalritoObservable;
    }

    private void subscribeForZalrito(Observable<Voucher> unwrapObservable) {
        // Each emitted voucher replaces _voucher, and a removed one shows the removed gift dialog.
        // Errors show the claim error dialog, whose buttons close the flow.
        unwrapObservable.subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Voucher>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showErrorDialog(e);
            }

            @Override
            public void onNext(Voucher voucher) {
                _voucher = voucher;
                if (_voucher.isRemoved()) {
                    ClaimDialogBuilder.showGiftRemovedDialog(ClaimActivity.this);
                }
            }
        });
    }

    private void showErrorDialog(final Throwable e) {
        // Skips the dialog once the activity is finishing or destroyed, since its window can no
        // longer show one. Both the button and a background tap finish the activity.
        if (!isFinishing() && !isDestroyed()) {
            ZalritoDialog zalritoDialog = new ZalritoDialog(this);

            View.OnClickListener dialogClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClaimActivity.this.finish();
                }
            };
            zalritoDialog
                    .setOnPrimaryButtonClickedListener(dialogClickListener)
                    .setOnBackgroundClickedListener(dialogClickListener);
            // Errors of the engine's Error type use the dialog's own error display. Anything else
            // gets a generic title, message and single Done button.
            if (e instanceof Error) {
                zalritoDialog.showError((Error) e);
            } else {
                zalritoDialog.setTitle(getString(R.string.error_claiming_gift))
                        .setDescription(getString(R.string.uh_oh_something_went_wrong))
                        .setSingleButton()
                        .setPrimaryButtonText(getString(R.string.done));
            }

            zalritoDialog.show();
        }
    }

    public void claimGiftWithoutPhoto(){
        // Set before the request so that the advance after success passes even if the current
        // photo step cannot advance by itself.
        shouldSkipPhotoSteps = true;

        double lat = ClaimDataBundleFactory.getDouble(_claimDataBundle, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_LAT);
        double lon = ClaimDataBundleFactory.getDouble(_claimDataBundle, ClaimDataBundleFactory.ClaimDataType.DATA_TYPE_CLAIM_LON);

        // Not shared and not passed to subscribeForZalrito, so _voucher is not updated from this
        // result; both callbacks dismiss the loading screen that skipPhotoAndClaim shows.
        Observable<Voucher> zalritoObservable = claimController.claimGift(null,
                _zalritoId, null, lat, lon);

        zalritoObservable.subscribe(new Subscriber<Voucher>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isFinishing() && !isDestroyed()){
                    dismissLoadingActivityOnTop();
                    AlertDialog.Builder builder = new AlertDialog.Builder(ClaimActivity.this);
                    if (e instanceof Error) {
                        builder.setMessage(e.getMessage());
                    } else {
                        builder.setMessage(Engine.getAppContext().getString(R.string.uh_oh_something_went_wrong));
                    }

                    builder.setTitle(R.string.error_claiming_gift);
                    builder.setNegativeButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }

            @Override
            public void onNext(Voucher voucher) {
                if (!isFinishing() && !isDestroyed()){
                    dismissLoadingActivityOnTop();

                    // Game, reveal and all photo steps are dropped before advancing, and
                    // remove(Object) drops only the first occurrence of each key. Example: list
                    // REACTION_SHOT, SELFIE, SHARE, PAYPAL_TRANSFER with a reaction shot current
                    // becomes PAYPAL_TRANSFER. indexOf then gives -1, and -1 + 1 = 0 selects
                    // PAYPAL_TRANSFER.
                    if (claimFragmentsTypes.contains(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_CLAIM_GAME)){
                        claimFragmentsTypes.remove(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_CLAIM_GAME);
                    }
                    if (claimFragmentsTypes.contains(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_REVEAL)){
                        claimFragmentsTypes.remove(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_REVEAL);
                    }
                    claimFragmentsTypes.remove(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_SELFIE);
                    claimFragmentsTypes.remove(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_REACTION_SHOT);
                    claimFragmentsTypes.remove(ClaimFragmentType.CLAIM_FLOW_FRAGMENT_TYPE_SHARE);

                    onClaimAdvanceRequest(_claimDataBundle, _currentFragment);
                }
            }
        });
    }

    public void skipPhotoAndClaim(){
        // The loading screen shown here is dismissed in claimGiftWithoutPhoto's success or error
        // callback.
        showLoadingActivityOnTop();
        claimGiftWithoutPhoto();
    }

    @Override
    public boolean onClaimBackRequest() {
        return true;
    }

    public boolean onlyThankyouPhoto() {
        return getIntent().getBooleanExtra(CLAIM_ONLY_THANKYOU_PHOTO, false);
    }

    /**
     * container is bound in onCreate, so this works only after onCreate has run.
     */
    public void setBackground(Drawable background) {
        container.setBackground(background);
    }

    /**
     * Collects launch options with defaults that match the fallback values onCreate reads: stage
     * one, details shown, 0.0 location, no preview.
     */
    public static class IntentBuilder {
        private long _zalritoId;
        private Boolean _shouldShowDetails = true;
        private double _lat = 0.0d;
        private double _lng = 0.0d;
        private int _claimStages = CLAIM_STAGE_ONE;
        private boolean onlyThankyouPhoto = false;
        private boolean previewMode = false;
        private long dareTurnId = 0;

        private IntentBuilder() {
        }

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setZalritoId(long zalritoId) {
            _zalritoId = zalritoId;
            return this;
        }

        public IntentBuilder setShouldShowDetails(Boolean shouldShowDetails) {
            _shouldShowDetails = shouldShowDetails;
            return this;
        }

        public IntentBuilder onlyThankyouPhoto(boolean onlyThankyouPhoto) {
            this.onlyThankyouPhoto = onlyThankyouPhoto;
            return this;
        }

        public IntentBuilder setLatLng(final double lat, final double lng) {
            _lat = lat;
            _lng = lng;
            return this;
        }

        public IntentBuilder setDareTurnId(long dareTurnId) {
            this.dareTurnId = dareTurnId;
            return this;
        }

        public IntentBuilder previewMode() {
            previewMode = true;
            return this;
        }

        public IntentBuilder setClaimStages(int claimStages) {
            _claimStages = claimStages;
            return this;
        }

        /**
         * Each call logs Claim_opened and starts the Claim_Timer timed event, so start and
         * startForResult both record one open.
         */
        public Intent create(Context context) {
            Map<String, String> params = new HashMap<>();
            params.put("screenFrom", context.getClass().getSimpleName());
            Engine.analyticsManager().track("Claim_opened", params);
            Engine.analyticsManager().trackTimedEvent("Claim_Timer", null);

            Intent intent = new Intent(context, ClaimActivity.class);
            // Only an explicit -1 is rejected here; the default id 0 passes and is then refused by
            // onCreate's <= 0 check, which finishes the activity.
            if (_zalritoId == -1) {
                throw new IllegalStateException("Missing zalritoId!");
            }
            intent.putExtra(ZALRITO_ID, _zalritoId);
            intent.putExtra(CLAIM_LAT, _lat);
            intent.putExtra(CLAIM_LON, _lng);
            intent.putExtra(CLAIM_STAGES, _claimStages);
            intent.putExtra(CLAIM_ONLY_THANKYOU_PHOTO, onlyThankyouPhoto);
            intent.putExtra(CLAIM_PREVIEW_MODE, previewMode);
            // The dare turn id is written only when positive, and onCreate reads a missing extra
            // as 0.
            if (dareTurnId > 0) {
                intent.putExtra(CLAIM_DARE_TURN_ID, dareTurnId);
            }
            intent.putExtra(CLAIM_SHOULD_SHOW_DETAILS, _shouldShowDetails);
            return intent;
        }

        public void start(Context context) {
            context.startActivity(create(context));
        }

        /**
         * The resultCode argument is passed as the request code of startActivityForResult.
         */
        public void startForResult(Activity context, int resultCode) {
            context.startActivityForResult(create(context), resultCode);
        }
    }
}
