/*
 * Shows one voucher's details and its conversation, using a header and comment bar pair chosen by
 * the claim config, placed inside a details view that sits in a swipe-to-refresh container.
 * setupFromExtras reads the voucher id and placeholder header data from the launch intent. Each
 * onResume registers two broadcast observers, reloads the voucher from the gift manager and pushes
 * it into the header, body and comment bar; onPause removes the observers. Picked images, photos
 * and GIFs come back through onActivityResult and the CameraOpsManager callbacks, and are posted
 * as comments. A successful claim result sets a flag that the next onResume consumes to play the
 * secret-message dropdown; the static startClaimingProcedure chooses claim stages, and
 * IntentBuilder writes the extras that setupFromExtras reads.
 */
package com.zalrito.vouchrclaim.claim.details;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrclaim.claim.ClaimDialogBuilder;
import com.zalrito.vouchrclaim.claim.details.chat.CommonDetailsView;
import com.zalrito.vouchrclaim.claim.details.chat.DetailsView;
import com.zalrito.vouchrclaim.claim.details.chat.commentbar.CommentBar;
import com.zalrito.vouchrclaim.claim.details.chat.commentbar.CommonDetailsCommentBar;
import com.zalrito.vouchrclaim.claim.details.chat.commentbar.RenameConversationListener;
import com.zalrito.vouchrclaim.claim.details.chat.commentbar.ZalritoCommentBar;
import com.zalrito.vouchrclaim.claim.details.chat.header.CommonDetailsHeader;
import com.zalrito.vouchrclaim.claim.details.chat.header.DetailsBackListener;
import com.zalrito.vouchrclaim.claim.details.chat.header.DetailsHeader;
import com.zalrito.vouchrclaim.claim.details.chat.header.ZalritoChatHeader;
import com.zalrito.vouchrclaim.claim.secretmessage.ClaimSecretMessageChatBubbleDropdown;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsListener;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.ActivitySecurity;
import com.zalrito.vouchrcommon.engine.ClaimConfig;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.ActivityLifecycleCallback;
import com.zalrito.vouchrcommon.engine.callback.EmptyCallback;
import com.zalrito.vouchrcommon.engine.obj.ConversationItem;
import com.zalrito.vouchrcommon.engine.obj.DisplayData;
import com.zalrito.vouchrcommon.engine.obj.LocationInfo;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.engine.v3.obj.DataDisplayItem;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoConversation;
import com.zalrito.vouchrcommon.ui.BackGroundColorAnimator;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.ISUAnimationDropDown;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a voucher's details together with its conversation.
 */
@ActivitySecurity(ActivitySecurity.Security.FULL_AUTH)
public class ZalritoDetailActivity extends LoadingBaseActivity implements ISUAnimationDropDown,
                                                                            CameraOpsListener,
                                                                            ZalritoDetailsController,
                                                                            RenameConversationListener {

    /**
     * Public extra keys: DETAILS_OPEN_MAP makes setup launch the map at once, ZALRITO_SHOW_TIP
     * carries hint text read from the launch intent and from every activity result, and
     * CLOSE_DETAILS_ON_OPEN makes the activity finish during creation.
     */
    public static final String DETAILS_OPEN_MAP = "OPEN_MAP";
    public static final String ZALRITO_SHOW_TIP = "ZALRITO_SHOW_TIP";
    public static final String CLOSE_DETAILS_ON_OPEN = "CLOSE_DETAILS_ON_OPEN";
    /**
     * Request code for the map screen; onActivityResult keeps that screen's result extras in
     * mapExtras so the next showMap can hand them back.
     */
    public static final int MAP_CAMERA_POSITION = 13242;
    /**
     * onActivityResult matches this value as a request code and decides from the result intent's
     * type whether the claim flow succeeded.
     */
    public static final int CLAIM_ACTIVITY_FINISH_RESULT_CODE = 12;
    /**
     * Passed with zalritoId to the comment bar's more-options dialog when the rename item is
     * chosen.
     */
    public static final int RENAME_CONVERSATION = 12651;

    /**
     * Key for the voucher id; a missing or non-positive value makes setupFromExtras log and
     * finish.
     */
    public static final String ZALRITO_ID = "zalritoID";

    private static final String ZALRITO_IS_OPEN_DRAWER_REQUESTED = "IS_OPEN_DRAWER_REQUESTED";
    /**
     * Keys for the placeholder header data, written by IntentBuilder.create and read by
     * setupFromExtras before the voucher itself is loaded.
     */
    private static final String ZALRITO_TITLE = "ZALRITO_TITLE";
    private static final String COLOR_HEX_STRING = "COLOR_HEX_STRING";
    private static final String PROFILE_IMAGE = "PROFILE_IMAGE";
    private static final String WRAPPING_PAPER_URL = "WRAPPING_PAPER_URL";

    // Conversation Menu Activity Result Codes.
    public static final int REMOVE_VOUCHER_REQUEST = 12647;
    /**
     * With REMOVE_VOUCHER_REQUEST above, REPORT_INAPPROPRIATE_GIFT and REQUEST_HELP are the codes
     * the more-options popup passes, along with zalritoId, to the comment bar's dialog.
     */
    public static final int REPORT_INAPPROPRIATE_GIFT = 12648;
    public static final int REQUEST_HELP = 12649;
    public static final int HELP_MENU = 12650;

    // Request codes for Activity results.
    public static final int THANK_YOU_PHOTO_FINISHED = 12646;

    private static final String TAG = ZalritoDetailActivity.class.getSimpleName();

    // View Controllers.
    // ----------------------------------------------------------------------------
    private ZalritoDetailController zalritoDetailController;
    /**
     * Created in onCreate after the views exist; it shows tip text over containerView, offset by
     * the action bar height.
     */
    private ZalritoDetailHintController zalritoDetailHintController;

    // Abstractions over the chat activity.
    // ----------------------------------------------------------------------------
    protected CommentBar commentBar;
    /**
     * Owns the header and body; the header field below is the same object that is handed to this
     * view.
     */
    protected DetailsView detailsView;
    private DetailsHeader header;
    /**
     * Set to the header in onCreate, so the header gets the first chance to consume a back press.
     */
    private DetailsBackListener backListener;

    // Data.
    // ----------------------------------------------------------------------------
    protected long zalritoId;
    /**
     * Reloaded on every setVoucher; stays null while the gift manager has no entry for zalritoId.
     */
    protected Voucher voucher;
    /**
     * Set to the current user's profile each time setVoucher finds the voucher.
     */
    protected User claimer;

    /**
     * Set in onActivityResult and read then cleared in onResume, which runs after the result is
     * delivered, so the secret message plays once per successful claim.
     */
    private boolean claimFlowSuccess;

    // Subviews.
    // ----------------------------------------------------------------------------
    private CameraOpsManager cameraOpsManager;

    /**
     * Its spinner also serves as the loading indicator for manual refreshes and voucher updates,
     * through startLoading and stopLoading.
     */
    @BindView(R.id.conversationRefresh)
    protected SwipeRefreshLayout refreshConvo;

    /**
     * Null until the map screen returns extras; the last extras are passed into every later map
     * launch.
     */
    private Bundle mapExtras;
    /**
     * Null until onCreateOptionsMenu runs, so setMapButtonVisibility does nothing before then.
     */
    private MenuItem showMapMenuItem;

    // More Options Popups.
    private PopupMenu popup;
    /**
     * Non-null once the toolbar menu has been inflated; onCreateOptionsMenu uses it to inflate
     * only once.
     */
    private Menu toolBarMenu;

    /**
     * Hosts the details view, gives the layout params for the secret-message overlay and is the
     * hint controller's parent.
     */
    @BindView(R.id.containerView)
    protected FrameLayout containerView;

    /**
     * Null until showSecretMessageAnimation adds the overlay; the animation callbacks check it
     * before touching it.
     */
    protected RelativeLayout mSecretMessageRelativeLayout;

    // Reloads the voucher when an update for it is announced.
    private BroadcastReceiver onZalritoUpdate = new BroadcastReceiver() {
        // The payload is a map under "notification.i.userinfo"; only an update whose "voucherId"
        // equals zalritoId reloads the voucher and stops the spinner, and all others are ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            Map subMap = (Map) intent.getSerializableExtra("notification.i.userinfo");
            Long vId = (Long)subMap.get("voucherId");
            if (vId != null && vId.equals(zalritoId)) {
                setVoucher(zalritoId);
                stopLoading();
            }
        }
    };

    /**
     * Redraws the conversation body, without forcing a refresh, when the broadcast's
     * "notification.data.id" matches this voucher.
     */
    private BroadcastReceiver onConversationUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Map dictionary = (Map) intent.getSerializableExtra("notification.i.userinfo");
            Long updatedId = (Long) dictionary.get("notification.data.id");
            if (updatedId.equals(zalritoId)) {
                displayConversation();
            }
        }
    };

    // Lifecycle.
    // -----------------------------------------------------------------

    public static void startClaimingProcedure(Context context, Location location, Voucher voucher) {
        // Computes the closest voucher location only when both the voucher and the user location
        // exist; otherwise it passes null, and the full overload then leaves the location check
        // failed and sends coordinates 0, 0.
        startClaimingProcedure(context, location, voucher,
                voucher == null || location == null ? null : voucher.getClosestLocation(location));
    }

    /**
     * Starts the claim flow with stages chosen from the voucher's recipient, location and wrapping.
     */
    public static void startClaimingProcedure(Context context, Location location, Voucher v, ILocation closestLoc) {
        // The claim activity is told not to show details, and the voucher id is always set; the
        // stages and coordinates depend on the branches below.
        final ClaimActivity.IntentBuilder builder = ClaimActivity.IntentBuilder.init()
                .setZalritoId(v.getId()).setShouldShowDetails(false);

        // Users the voucher isn't meant for get the preview claim screen.
        if (!v.isVoucherToUser(Engine.userManager().getMyProfile())) {
            // Preview mode gets only the reveal stage, and no coordinates are set on the builder.
            builder.previewMode().setClaimStages(ClaimActivity.CLAIM_REVEAL_STAGE);
        } else {
            // lat and lng stay 0 and checkLocation stays false unless both the current location
            // and the closest voucher location are known.
            double lat = 0, lng = 0, numRedeemMeters;
            int stages;
            boolean checkLocation = false;

            if (v.hasLocation() != LocationInfo.NO_LOCATION) { // Voucher has a location.
                if (location != null && closestLoc != null) {
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                    double locLat = closestLoc.getLocationLatitude();
                    double locLng = closestLoc.getLocationLongitude();
                    double distance = Util.distance(lat, lng, locLat, locLng);
                    // The redeem radius is a settings string parsed as a double on each call; a
                    // non-numeric value throws NumberFormatException.
                    numRedeemMeters = Double.valueOf(Engine.settings().stringForKey("num_redeem_distance"));
                    // Example: a location-locked voucher 40 units away with a radius of 50 passes,
                    // and at 60 it fails; a voucher that is not locked passes whenever both
                    // locations are known.
                    checkLocation = (v.isLocationLocked() && distance < numRedeemMeters) || !v.isLocationLocked();
                }

                if (v.isWrapped()) {
                    // A wrapped voucher gets stages one and two when the location check passes,
                    // and stage one alone otherwise. Unwrapped vouchers get stage two whatever the distance.
                    stages = checkLocation ? ClaimActivity.CLAIM_STAGE_ONE | ClaimActivity.CLAIM_STAGE_TWO : ClaimActivity.CLAIM_STAGE_ONE;
                } else {
                    stages = ClaimActivity.CLAIM_STAGE_TWO;
                }
            } else { // Claim Flow is not location locked.
                // Without a location there is no distance check: wrapped vouchers get both stages,
                // combined as bit flags, and unwrapped vouchers get stage two only.
                stages = v.isWrapped() ? ClaimActivity.CLAIM_STAGE_ONE | ClaimActivity.CLAIM_STAGE_TWO : ClaimActivity.CLAIM_STAGE_TWO;
            }

            // Sends the user's coordinates when they were read, and 0, 0 otherwise.
            builder.setLatLng(lat, lng).setClaimStages(stages);
        }

        // Start claim flow, wait for a result.
        builder.startForResult((Activity)context,
                context.getResources().getInteger(R.integer.ClaimActivityFinishResultCode));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must follow setContentView so that refreshConvo and containerView are set before
        // they are used below.
        setContentView(R.layout.activity_zalrito_detail);
        ButterKnife.bind(this);

        // Analytics Tracking.
        Engine.analyticsManager().track("Conversation_Entered", null);

        // The claim config picks the new or old header and comment bar pair; only the new comment
        // bar gets the rename listener.
        if (Engine.getClaimConfig().getDetailsVersion() == ClaimConfig.DetailsVersion.NEW) {
            commentBar = new ZalritoCommentBar(this);
            commentBar.setRenameConversationListener(this);
            header = new ZalritoChatHeader(this);
        } else {
            // The old comment bar is built with a themed context that applies CommentBarStyle.
            commentBar = new CommonDetailsCommentBar(new ContextThemeWrapper(this,
                    R.style.CommentBarStyle), null, 0);
            header = new CommonDetailsHeader(this);
        }
        backListener = header;

        // Attach up Refresh listener for Conversations.
        refreshConvo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks the engine for the conversation, redraws the body on
                // success, and on failure stops the spinner and shows a toast.
                startLoading();
                Engine.zalritoConversation().requestConversationForZalritoId(zalritoId,
                        new com.zalrito.vouchrcommon.engine.callback.Callback<ZalritoConversation>() {
                    @Override
                    public void onSuccess(ZalritoConversation data) {
                        displayConversation();
                        stopLoading();
                    }

                    @Override
                    public void onError(Throwable err) {
                        stopLoading();
                        Toast.makeText(ZalritoDetailActivity.this,
                                R.string.failed_retrieving_conversation, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // The details view wires in the comment bar and header; it is added as a View, so its
        // implementation must be a View subclass.
        detailsView = new CommonDetailsView(this);
        detailsView.setCommentBarView(commentBar);
        detailsView.setHeaderView(header);
        containerView.addView((View)detailsView);

        // Only headers that expose a toolbar become the action bar; otherwise the theme's action
        // bar, if any, gets the up button.
        if (header.getToolbar() != null) {
            setSupportActionBar(header.getToolbar());
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // This must run after detailsView exists, because the initial data is written into its
        // header and body. It must also run before the feed notice, which reads zalritoId.
        setupFromExtras();

        // The payload carries only the voucher id under "voucherId", the same key the
        // voucher-update receiver reads.
        HashMap<String, Long> data = new HashMap<>();
        data.put("voucherId", zalritoId);
        // This asks the activity feed to update its entry for this voucher. It relies on
        // zalritoId having been read from the extras.
        Util.sendNotice("UPDATE_ACTIVITY_FEED_VOUCHER", data);

        // Must come after the comment bar exists, because the bar receives the manager; this
        // activity listens for the manager's image, bitmap and GIF results.
        cameraOpsManager = new CameraOpsManager(this);
        cameraOpsManager.setCameraOpsListener(this);
        commentBar.setCameraOpsManager(cameraOpsManager);

        // Has to exist before conditionallyShowTip runs on the next line.
        zalritoDetailHintController = new ZalritoDetailHintController(this,
                ViewUtil.getActionBarHeight(this), containerView);

        conditionallyShowTip(getIntent());
    }

    /**
     * Toggles the swipe-refresh spinner; it does not block input.
     */
    private void startLoading() {
        refreshConvo.setRefreshing(true);
    }

    private void stopLoading() {
        refreshConvo.setRefreshing(false);
    }

    private void setupFromExtras() {
        // Defaults to 0 when the extra is missing, which the check below treats as invalid.
        zalritoId = getIntent().getLongExtra(ZALRITO_ID, 0);

        if (zalritoId <= 0) {
            SULogger.e(this, "No " + ZALRITO_ID + " provided");
            super.finish();
        }

        // Lets a caller open the screen and close it again at once.
        boolean closeDetails = getIntent().getBooleanExtra(CLOSE_DETAILS_ON_OPEN, false);
        if (closeDetails) {
            // Close right away.
            finish();
        }

        // Launches the map for a result straight away, with mapExtras still null at this point.
        boolean openMap = getIntent().getBooleanExtra(DETAILS_OPEN_MAP, false);
        if (openMap) {
            showMap();
        }

        // Any of these may be null when the builder's setters were not called; they are passed on
        // unchanged.
        String title = getIntent().getStringExtra(ZALRITO_TITLE);
        String wrappingPaperUrl = getIntent().getStringExtra(WRAPPING_PAPER_URL);
        String profileImageUrl = getIntent().getStringExtra(PROFILE_IMAGE);
        String color = getIntent().getStringExtra(COLOR_HEX_STRING);

        loadInitialDataForZalrito(title, profileImageUrl, wrappingPaperUrl, color);
    }

    /**
     * The body shows a loading state while the header shows the placeholder data, until setVoucher
     * supplies the real voucher.
     */
    private void loadInitialDataForZalrito(String title, String profileImageUrl, String wrappingPaperUrl, String color) {
        detailsView.getBody().showLoading();
        detailsView.getHeader().setInitialData(title, profileImageUrl, wrappingPaperUrl, color);
    }

    /**
     * Ignores a null intent and a missing or empty tip, so it can be called with any activity
     * result.
     */
    private void conditionallyShowTip(Intent intent) {
        if (intent != null) {
            String tipMessage = intent.getStringExtra(ZALRITO_SHOW_TIP);
            if (!TextUtils.isEmpty(tipMessage)) {
                zalritoDetailHintController.showHint(tipMessage);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        SULogger.v(TAG, "Got Activity Result");
        super.onActivityResult(requestCode, resultCode, data);

        // Every returning activity can trigger a hint by putting ZALRITO_SHOW_TIP in its result.
        // A null data intent is ignored.
        conditionallyShowTip(data);

        // Dispatches on the request code; codes that no case matches only get the tip check above.
        switch(requestCode) {

            // A returning thank-you photo forces a conversation refresh, unlike
            // displayConversation, which passes false.
            case THANK_YOU_PHOTO_FINISHED:
                detailsView.getBody().refreshConversation(true);
                break;
            // The gallery, camera, search, crop, GIPHY and edit results reach the manager only on
            // RESULT_OK, so cancelled picks are dropped here.
            case CameraOpsManager.REQUEST_IMAGE_GALLERY:
                if (resultCode == RESULT_OK) {
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                }
                break;
            case CameraOpsManager.REQUEST_IMAGE_CAMERA:
                if (resultCode == RESULT_OK) {
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                }
                break;
            case CameraOpsManager.REQUEST_IMAGE_SEARCH:
                if (resultCode == RESULT_OK) {
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                }
                break;
            case CameraOpsManager.REQUEST_ZALRITO_CAMERA:
                // Forwarded as request code 3, whatever the result code.
                cameraOpsManager.notifyOnActivityResult(CameraOpsManager.REQUEST_IMAGE_CAMERA, resultCode, data);
                break;
            case CameraOpsManager.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                }
                break;
            case CameraOpsManager.REQUEST_GIPHY:
                if (resultCode == RESULT_OK) {
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                }
                break;
            case CameraOpsManager.REQUEST_EDIT:
                if (resultCode == RESULT_OK) {
                    cameraOpsManager.notifyOnActivityResult(requestCode, resultCode, data);
                }
                break;
            // Success only when the result intent's type equals the
            // Claim_Flow_Successfully_finished string; a missing intent, a missing type or any
            // other type clears the flag.
            case CLAIM_ACTIVITY_FINISH_RESULT_CODE:
                if (data != null && data.getType() != null) {
                    SULogger.v(TAG, "activity result = " + requestCode +"Intent type +" + data.getType());
                    String claimSuccessType = data.getType();
                    String targetType = getResources().getString(R.string.Claim_Flow_Successfully_finished);
                    claimFlowSuccess = claimSuccessType.equals(targetType);
                } else {
                    claimFlowSuccess = false;
                }
                break;
            // A null result intent keeps the previous map extras.
            case MAP_CAMERA_POSITION:
                if (data != null) {
                    mapExtras = data.getExtras();
                }
                break;
        }
    }

    // Lifecycle on Resume.
    // --------------------------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();

        // Receive Updates from the server.
        Util.addObserver(onZalritoUpdate, "notification.update.voucher");
        // Both observers are removed again in onPause, so updates arrive only in the foreground;
        // the setVoucher call below picks up anything that changed while paused.
        Util.addObserver(onConversationUpdated, "notification.update.surpriiseconversation");

        // Must run before createOptionsPopup, because the popup's item visibility depends on the
        // loaded voucher.
        setVoucher(zalritoId);
        // The popup is built only when it is still null, so its items reflect the voucher as
        // loaded on the first resume.
        createOptionsPopup();

        // If we don't have push updates, just call conversation to keep it up to date.
        if (!Engine.getClaimConfig().getHasPushUpdates()) {
            // Without push updates, each resume asks for the conversation again; the callback
            // discards the result here.
            Engine.zalritoConversation().getConversationForZalritoId(zalritoId, true,
                    new EmptyCallback());
        }

        SULogger.v("secret", "Resuming ZalritoDetailFragment");

        // Show the secret message reveal after a successful claim.
        if (claimFlowSuccess) {
            SULogger.v("Secret", "Claim flow success detected");
            // Cleared before the animation starts, so a later resume does not replay it.
            claimFlowSuccess = false;
            showSecretMessageAnimation();
        }

        Engine.analyticsManager().trackScreen(this, "Zalrito_Detail");
    }

    /**
     * Inflates the more-options menu into the comment bar's popup, hides items by voucher and
     * config rules, and routes clicks to the comment bar's dialog with matching request codes.
     */
    private void createOptionsPopup() {
        if (popup == null) {
            popup = commentBar.getPopupMenu();
            popup.getMenuInflater().inflate(R.menu.zalrito_detail_more_options, popup.getMenu());

            final boolean deletable;

            // Deletable only when the voucher's payment merchant type is PAYPAL and the current
            // user created it; with no voucher or no merchant info, delete is hidden.
            if (voucher == null || voucher.getPaymentMerchantInfo() == null) {
                deletable = false;
            } else {
                deletable = voucher.getPaymentMerchantInfo().getType().equals(
                        PaymentMerchantInfo.Type.PAYPAL) && Engine.userManager().isSelf(
                        voucher.getCreator());
            }

            MenuItem deleteItem = popup.getMenu().findItem(R.id.delete);
            MenuItem reportItem = popup.getMenu().findItem(R.id.report);
            MenuItem helpItem = popup.getMenu().findItem(R.id.help);
            MenuItem renameConvoItem = popup.getMenu().findItem(R.id.renameConversation);

            // If this is not a deletable voucher, make the delete option go away.
            if (!deletable) {
                deleteItem.setVisible(false);
            }

            // Hide the report option for gifts we created and for the old details version.
            if (((voucher != null && Engine.userManager().isSelf(voucher.getCreator())) ||
                (Engine.getClaimConfig().getDetailsVersion() == ClaimConfig.DetailsVersion.OLD))) {
                reportItem.setVisible(false);
            }

            // Help and rename are shown only when the claim config enables them.
            if (!Engine.getClaimConfig().isHelpMenu()) {
                helpItem.setVisible(false);
            }

            if (!Engine.getClaimConfig().getCanEditConversationName()) {
                renameConvoItem.setVisible(false);
            }

            // Every click is tracked with the item title before dispatch; an unknown item returns
            // false so that other handling can run.
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int itemId = item.getItemId();

                    Map<String, String> params = new HashMap<>();
                    params.put("option", item.getTitle().toString());
                    Engine.analyticsManager().track("Conversation_More_Options_Selected", params);

                    if (itemId == R.id.delete) {
                        commentBar.showMoreOptionResultDialog(REMOVE_VOUCHER_REQUEST, zalritoId);
                    } else if (itemId == R.id.report) {
                        commentBar.showMoreOptionResultDialog(REPORT_INAPPROPRIATE_GIFT, zalritoId);
                    } else if (itemId == R.id.help) {
                        commentBar.showMoreOptionResultDialog(REQUEST_HELP, zalritoId);
                    } else if (itemId == R.id.renameConversation) {
                        commentBar.showMoreOptionResultDialog(RENAME_CONVERSATION, zalritoId);
                    } else {
                        return false;
                    }
                    return true;
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // Matches the registration in onResume, so the receivers do not fire while the activity is
        // paused.
        super.onPause();
        Util.removeObserver(onZalritoUpdate);
        Util.removeObserver(onConversationUpdated);
    }

    // ----------------------------------------------------------------------

    private void displayConversation() {
        // Passes false, so the body redraws without the forced refresh that the thank-you photo
        // result uses.
        detailsView.getBody().refreshConversation(false);
    }

    // Main Voucher Display related Operations.
    // -------------------------------------------------------------------------------------------
    protected void setVoucher(long zalritoId) {
        // Reads the voucher from the gift manager; when it is null nothing is updated and the
        // views keep their placeholder and loading state.
        SULogger.i(this, "setZalrito()");
        this.zalritoId = zalritoId;
        this.voucher = Engine.giftManager().getVoucher(this.zalritoId);

        if (voucher != null) {
            // A removed voucher shows a dialog and is still displayed after it.
            if (voucher.isRemoved()) {
                ClaimDialogBuilder.showGiftRemovedDialog(this);
            }

            setTitle(voucher.isWrapped() ? voucher.getVenue() : voucher.getTitle());

            // The new details version blanks the activity title; the old one shows the venue for
            // wrapped vouchers and the title otherwise.
            if (Engine.getClaimConfig().getDetailsVersion() == ClaimConfig.DetailsVersion.NEW) {
                setTitle("");
            } else {
                setTitle(voucher.isWrapped() ? voucher.getVenue() : voucher.getTitle());
            }

            claimer = Engine.userManager().getMyProfile();

            // One theme color derived from the voucher is shared by the header, the body and the
            // comment bar, so all three match.
            int closestColorToWrappingPaper = ImageUtils.getThemeColorFromZalrito(voucher, this);
            detailsView.getHeader().setVoucher(voucher);
            detailsView.getHeader().setZalritoMainColor(closestColorToWrappingPaper);
            detailsView.getBody().setVoucher(voucher);
            detailsView.getBody().setZalritoMainColor(closestColorToWrappingPaper);
            commentBar.setVoucher(voucher);
            commentBar.setZalritoMainColor(closestColorToWrappingPaper);

            setMapButtonVisibility();
        }
    }

    @Override
    public void onImageReceived(Uri uri) {
        // The received image is sent to the manager's editor, not posted straight away.
        cameraOpsManager.editImage(uri);
    }

    private void setMapButtonVisibility() {
        User me = Engine.userManager().getMyProfile();
        if (showMapMenuItem != null) {
            // The map button shows only for a voucher sent to the current user that has a
            // location. The item updates the toolbar by itself; invalidating the menu would rebuild
            // it through onCreateOptionsMenu, which inflates only once.
            showMapMenuItem.setVisible(me != null && voucher != null && voucher.isVoucherToUser(me)
                    && voucher.hasLocation() != LocationInfo.NO_LOCATION);
        }
    }

    @Override
    public void onGifReceived(SimpleMedia simpleMedia) {
        // The GIF's URL is wrapped as the single animation display item of a new conversation
        // item; it is posted without a callback, so no loading overlay is shown.
        ConversationItem conversationItem = new ConversationItem();
        DisplayData displayDataItem = new DisplayData(simpleMedia.getUrl(),
                DataDisplayItem.DataDisplayItemType.DD_TYPE_ANIMATION);
        List<DisplayData> displayData = new ArrayList<>();
        displayData.add(displayDataItem);
        conversationItem.setDisplayData(displayData);
        Engine.zalritoConversation().postGifComment(zalritoId, conversationItem);
    }

    @Override
    public void onBitmapReceived(Bitmap bitmap) {
        // The loading overlay stays up until the post succeeds or fails; on success the body is
        // redrawn without a forced refresh.
        showLoadingActivityOnTop();
        Engine.zalritoConversation().postImageComment(zalritoId, bitmap,
                new ActivityLifecycleCallback<ZalritoConversation>(this) {
                    @Override
                    public void onSuccessInLifecycle(ZalritoConversation data) {
                        detailsView.getBody().refreshConversation(false);
                        dismissLoadingActivityOnTop();
                    }

                    @Override
                    public void onErrorInLifecycle(Throwable err) {
                        dismissLoadingActivityOnTop();
                    }
                });
    }

    @Override
    public void onCancel() { }

    @Override
    protected void onDestroy() {
        // Gives the header a chance to release its resources when the activity is destroyed.
        super.onDestroy();
        if (header != null) {
            header.onDestroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu only on the first call, captures the map item and sets its
        // visibility then; later calls inflate nothing and return false.
        if (toolBarMenu == null) {
            getMenuInflater().inflate(R.menu.zalrito_detail, menu);
            showMapMenuItem = menu.findItem(R.id.mapAction);
            setMapButtonVisibility();
            toolBarMenu = menu;
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The header may consume the press; the default back behaviour runs only when it returns
        // false.
        if (!backListener.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The up button reuses back handling, so the header can intercept it as well.
            onBackPressed();
        } else if (id == R.id.mapAction) {
            showMap();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    private void showMap() {
        // Sends the last map extras and the voucher id; the map's result comes back under
        // MAP_CAMERA_POSITION.
        ZalritoDetailActivityLocation.IntentBuilder.init().setMapExtras(mapExtras).setZalritoId(
                zalritoId).startForResult(this, ZalritoDetailActivity.MAP_CAMERA_POSITION);
    }

    // Secret Message Code.
    // ------------------------------------------------------------------------------------------
    private void showSecretMessageAnimation() {
        // Runs only for a loaded voucher with a secret message; the overlay takes layout params
        // from containerView but is added to the fragment_zalrito_detailID view group.
        if (voucher != null && voucher.hasSecretMessage()) {
            LayoutInflater layoutInflater = getLayoutInflater();
            mSecretMessageRelativeLayout = (RelativeLayout) layoutInflater.inflate(
                    R.layout.claim_secretmessage_dropdown, containerView, false);
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.fragment_zalrito_detailID);
            if (viewGroup == null) {
                SULogger.e(TAG, "viewgroupsecret null");
            }
            viewGroup.addView(mSecretMessageRelativeLayout);
            // The bubble is looked up in the view group after the overlay is added, so the
            // inflated overlay must contain claimSecretMessageChatBubbleID.
            ClaimSecretMessageChatBubbleDropdown claimSecretMessageChatBubbleDropdown = (ClaimSecretMessageChatBubbleDropdown) viewGroup.findViewById(
                    R.id.claimSecretMessageChatBubbleID);
            // Clicks on the overlay go to the bubble, and this activity receives the bubble's
            // animation events.
            mSecretMessageRelativeLayout.setOnClickListener(claimSecretMessageChatBubbleDropdown);
            claimSecretMessageChatBubbleDropdown.setSecretDropdownListener(this);
            claimSecretMessageChatBubbleDropdown.setSecretMessage(voucher.getSecretMessage(), voucher);
            claimSecretMessageChatBubbleDropdown._profileImgView.setUser(voucher.getCreator());
            claimSecretMessageChatBubbleDropdown.startSecretMessageAnimation();
            animateSecretMessageDropdownBgDarken(mSecretMessageRelativeLayout);
        }
    }

    private void animateSecretMessageDropdownBgDarken(View bgView) {
        BackGroundColorAnimator backGroundColorAnimator = new BackGroundColorAnimator();
        int duration = getResources().getInteger(R.integer.ClaimSecretMessageDropDownDuration);
        // Fades the overlay from transparent to a partly opaque black over the configured dropdown
        // duration; the undarken method runs the same fade in reverse.
        backGroundColorAnimator.startViewBackgroundColorAnimation(bgView, "#00000000", "#bb000000",
                duration);
    }

    private void animateSecretMessageDropdownBgUndarken(View bgView) {
        BackGroundColorAnimator backGroundColorAnimator = new BackGroundColorAnimator();
        int duration = getResources().getInteger(R.integer.ClaimSecretMessageDropDownDuration);
        backGroundColorAnimator.startViewBackgroundColorAnimation(bgView, "#bb000000", "#00000000",
                duration);
    }

    @Override
    public void animationDropDownEnded() {
        // When the dropdown ends, the background fades back and the overlay stops taking clicks.
        if (mSecretMessageRelativeLayout != null) {
            animateSecretMessageDropdownBgUndarken(mSecretMessageRelativeLayout);
            mSecretMessageRelativeLayout.setClickable(false);
        }
    }

    @Override
    public void animationState(int stateID) {
        // stateID is used as an ordinal into DROPDOWN_STATE; the overlay takes clicks only in the
        // Middle state, and states other than Dropping and Middle leave it as it was.
        ClaimSecretMessageChatBubbleDropdown.DROPDOWN_STATE type = ClaimSecretMessageChatBubbleDropdown.DROPDOWN_STATE.values()[stateID];
        if (mSecretMessageRelativeLayout != null) {
            if (type == ClaimSecretMessageChatBubbleDropdown.DROPDOWN_STATE.DROPDOWN_STATE_Dropping) {
                mSecretMessageRelativeLayout.setClickable(false);
            } else if (type == ClaimSecretMessageChatBubbleDropdown.DROPDOWN_STATE.DROPDOWN_STATE_Middle) {
                mSecretMessageRelativeLayout.setClickable(true);
            }
        }
    }

    /**
     * Delegates to the voucher loaded by setVoucher.
     */
    public V3Location getClosestLocation(Location userLocation) {
        return voucher.getClosestLocation(userLocation);
    }

    protected List<V3Location> getLocations() {
        // Returns a new, empty list on every call.
        return new ArrayList<>();
    }

    @Override
    public CameraOpsManager getCameraOpsManger() {
        return cameraOpsManager;
    }

    @Override
    public long getZalritoId() {
        return zalritoId;
    }

    @Override
    public void renameConversation() {
        // Reached through the comment bar's rename listener; the header switches its title into
        // editing.
        header.editTitle();
    }

    /**
     *  Helper Method to build intents used to display this view.
     */
    public static class IntentBuilder {
        /**
         * Collects the values that create writes as intent extras; setters can be chained in any
         * order after init.
         */
        private boolean closeDetails = false;
        private String wrappingPaperUrl;
        private String title;
        private String colorHexString;
        private String profileImage;
        String _context;
        long _zalritoId = -1;
        boolean _showCamera = true;
        private String tip;
        boolean openMap;

        private IntentBuilder() { }

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder zalritoId(long zalritoId) {
            this._zalritoId = zalritoId;
            return this;
        }

        public IntentBuilder setShowCamera(boolean showCamera) {
            this._showCamera = showCamera;
            return this;
        }

        public IntentBuilder showTip(String tip) {
            this.tip = tip;
            return this;
        }

        ZalritoDetailActivityType _type = ZalritoDetailActivityType.ZALRITO_DETAIL_ACTIVITY_TYPE_LOCATION;
        /**
         * Values the builder can record through setType; the location type is the default.
         */
        public static enum ZalritoDetailActivityType {
            ZALRITO_DETAIL_ACTIVITY_TYPE_P2P,
            ZALRITO_DETAIL_ACTIVITY_TYPE_LOCATION;
        }
        public IntentBuilder setType(ZalritoDetailActivityType type) {
            _type = type;
            return this;
        }

        public IntentBuilder setContext(String context) {
            this._context = context;
            return this;
        }

        /**
         * When true, the opened screen launches the map during its setup.
         */
        public IntentBuilder openMap(boolean openMap) {
            this.openMap = openMap;
            return this;
        }

        public IntentBuilder setWrappingPaperUrl(String wrappingPaperUrl) {
            this.wrappingPaperUrl = wrappingPaperUrl;
            return this;
        }

        public IntentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IntentBuilder setColor(String color) {
            this.colorHexString = color;
            return this;
        }

        public IntentBuilder setProfileImage(String profileImage) {
            this.profileImage = profileImage;
            return this;
        }

        /**
         * When true, the opened screen finishes during its own creation.
         */
        public IntentBuilder closeDetailsOnOpen(boolean closeDetails) {
            this.closeDetails = closeDetails;
            return this;
        }

        /**
         * Builds the launch intent; zalritoId must be called first, and the other values are
         * optional.
         */
        public Intent create(Context context) {
            Class<ZalritoDetailActivity> detailsScreenClazz = ZalritoDetailActivity.class;

            Bundle bundle = new Bundle();

            // -1 is the unset marker, so create throws unless zalritoId was called. An id of 0
            // passes here but makes the activity finish at startup.
            if (_zalritoId == -1) {
                throw new IllegalStateException("Missing zalritoId!");
            }

            bundle.putLong(ZALRITO_ID, _zalritoId);

            // The voucher and profile lookups affect only the screen class, which is
            // ZalritoDetailActivity either way.
            Voucher voucher = Engine.giftManager().getVoucher(_zalritoId);
            User me = Engine.userManager().getMyProfile();

            if (voucher != null && (voucher.isCreator(me) || !voucher.isVoucherToUser(me))) {
                detailsScreenClazz = ZalritoDetailActivity.class;
            }

            // The tip extra is written only when a tip was set; the remaining keys are always
            // written, null strings included.
            if (tip != null) {
                bundle.putString(ZALRITO_SHOW_TIP, tip);
            }

            bundle.putBoolean(CLOSE_DETAILS_ON_OPEN, closeDetails);
            bundle.putBoolean(DETAILS_OPEN_MAP, openMap);
            bundle.putString(WRAPPING_PAPER_URL, wrappingPaperUrl);
            bundle.putString(ZALRITO_TITLE, title);
            bundle.putString(PROFILE_IMAGE, profileImage);
            bundle.putString(COLOR_HEX_STRING, colorHexString);

            Intent i = new Intent(context, detailsScreenClazz);
            i.putExtras(bundle);

            return i;
        }

        public void start(Context context) {
            // Builds and starts the intent in one step; create's exception propagates when no id
            // was set.
            context.startActivity(create(context));
        }

    }
}
