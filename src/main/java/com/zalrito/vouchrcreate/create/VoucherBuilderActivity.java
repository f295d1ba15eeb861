/*
 * Runs the screen where a user builds a gift voucher: recipients, gift type or merchant, amount
 * and currency, title, photo, wrapping paper, open date and messages. All state lives in the
 * PendingVoucher held in `request`. The public prepopulate, parse and set methods each update both
 * that request and the matching views. onCreate restores the request, paints the views from it,
 * then applies the intent extras. onResume listens for updates to the request and either validates
 * a promo or sets up currency and hints. The create button checks login and data, saves, plays a
 * wrapping animation and then passes the request to the confirm screen. IntentBuilder packs
 * prepopulation values into the launching intent.
 */
package com.zalrito.vouchrcreate.create;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.Tweak;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.actionsheet.ZalritoPrivacySheetItem;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsListener;
import com.zalrito.vouchrcommon.camera.cameraops.CameraOpsManager;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.FSVenue;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.ZalritoCurrency;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.generics.IContact;
import com.zalrito.vouchrcommon.engine.obj.generics.ILocation;
import com.zalrito.vouchrcommon.engine.obj.generics.IVenue;
import com.zalrito.vouchrcommon.engine.obj.generics.Location;
import com.zalrito.vouchrcommon.engine.obj.generics.Venue;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.V3Location;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.FixedProduct;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.GiftTypeSearchItem;
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.ZalritoCreatePreviewWebImage;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperView;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.CurrencyUtil;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.component.BaseOptionButton;
import com.zalrito.vouchrcreate.create.component.ContinueBtn;
import com.zalrito.vouchrcreate.create.component.FlowLayout;
import com.zalrito.vouchrcreate.create.component.GiftDateOptionButton;
import com.zalrito.vouchrcreate.create.component.GiftOptionButton;
import com.zalrito.vouchrcreate.create.gifttype.search.location.AddMerchantActivity;
import com.zalrito.vouchrcreate.create.sendto.InstructionListener;
import com.zalrito.vouchrcreate.create.sendto.ZalritoModeInstructionView;
import com.zalrito.vouchrcreate.create.obbetecBuilderHelper.VoucherBuilderActivityLauncher;
import com.zalrito.vouchrcreate.create.obbetecBuilderHelper.VoucherBuilderDataInitializer;
import com.zalrito.vouchrcreate.create.obbetecBuilderHelper.VoucherBuilderDialogLauncher;
import com.zalrito.vouchrcreate.create.obbetecBuilderHelper.VoucherBuilderPromoInitializer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import rx.Observable;
import rx.functions.Action1;

/**
 * Implements CameraOpsListener so the camera manager created in onResume can report picked, edited
 * or cancelled images back here. Also implements DialogLaunchRequester for the dialog launcher
 * built in onCreate.
 */
public class VoucherBuilderActivity extends LoadingBaseActivity implements CameraOpsListener, VoucherBuilderDialogLauncher.DialogLaunchRequester {

    private static final String TAG = VoucherBuilderActivity.class.getSimpleName();
    /**
     * Bundle key under which onSaveInstanceState stores only the request URI. onCreate hands the
     * whole bundle to the data initializer to rebuild the request.
     */
    public static final String SAVED_INSTANCE_STATE_REQUEST_URI = "SAVED_INSTANCE_STATE_REQUEST_URI";
    /**
     * Extra name parseTitle reads the edited title from.
     */
    private static final String TITLE = "title";

    /**
     * Promo code extra. onResume validates it only while the request has not yet been marked as
     * having seen a promo.
     */
    public static final String PROMO_CODE = "VoucherBuilderActivity.PROMO_CODE";
    public static final String PREPOPULATE_TITLE = "VoucherBuilderActivity.PREPOPULATE_TITLE";
    public static final String PREPOPULATE_VENUE = "VoucherBuilderActivity.PREPOPULATE_VENUE";
    /**
     * Mixpanel boolean tweak, false by default. When true, enableNextBtn slides in the
     * customization buttons even while Next is disabled.
     */
    private static Tweak<Boolean> AB_showCustomizationAtStart = MixpanelAPI.booleanTweak("Create - Show Customization At Start", false);
    public static final String PREPOPULATE_ZALRITO_MODE = "PREPOPULATE_ZALRITO_MODE";
    public static final String PREPOPULATE_AMOUNT = "VoucherBuilderActivity.PREPOPULATE_AMOUNT";
    public static final String PREPOPULATE_AMOUNT_CURRENCY_CODE = "VoucherBuilderActivity.PREPOPULATE_AMOUNT_CURRENCY_CODE";
    public static final String PREPOPULATE_PHOTO_URL= "VoucherBuilderActivity.PREPOPULATE_PHOTO_URL";
    public static final String PREPOPULATE_CONTACT = "VoucherBuilderActivity.PREPOPULATE_CONTACT";
    public static final String PREPOPULATE_DATE = "VoucherBuilderActivity.PREPOPULATE_DATE";
    public static final String PREPOPULATE_WRAPPING_PAPER = "PREPOPULATE_WRAPPING_PAPER";
    /**
     * Enabled and disabled only through enableNextBtn, which keys off checkData.
     */
    @BindView(R.id.nextBtn)
    protected ContinueBtn nextBtn;

    @BindView(R.id.buttonLinearLayout)
    protected ViewGroup buttonLinearLayout;

    /**
     * Hidden until animateInCustomizationOptions first runs. Its visibility is what stops that
     * animation from running twice.
     */
    @BindView(R.id.bottomButtonsContainer)
    protected HorizontalScrollView bottomButtonsContainer;

    @BindView(R.id.addMessageEditText)
    protected BurbankTextView addMessageEditText;

    @BindView(R.id.privacyDropdown)
    protected ViewGroup privacyDropdown;

    @BindView(R.id.privacyOptionTitle)
    protected TextView privacyOptionTitle;

    @BindView(R.id.privacyOptionIcon)
    protected ImageView privacyOptionIcon;

    @BindView(R.id.textViewTo)
    protected TextView textViewTo;

    /**
     * Its text is the title source for saveData, dataCheckCount, getTitleText and the image search
     * query in the cropper redirect.
     */
    @BindView(R.id.addTitleTextEdit)
    protected BurbankTextView addTitleTextEdit;

    @BindView(R.id.addNameTextView)
    protected BurbankTextView addNameTextView;

    @BindView(R.id.createViewMainLayout)
    protected ViewGroup createViewMainLayout;

    @BindView(R.id.addPhotoImageView)
    protected ZalritoCreatePreviewWebImage addPhotoImageView;

    @BindView(R.id.cardView)
    protected ImageView cardView;

    /**
     * Holds the recipient tokens: contact cells, a "+N" cell, the all-friends cell or the zalrito
     * mode cell.
     */
    @BindView(R.id.selectedFriendLayout)
    protected FlowLayout selectedFriendLayout;

    @BindView(R.id.toFriendLayout)
    protected RelativeLayout toFriendLayout;

    @BindView(R.id.giftTypeButton)
    protected ImageView giftTypeButton;

    @BindView(R.id.giftCardView)
    protected FrameLayout giftCardView;

    @BindView(R.id.giftTypeImageViewBtn)
    protected GiftOptionButton giftTypeImageViewBtn;

    @BindView(R.id.titleImageViewBtn)
    protected GiftOptionButton titleImageViewBtn;

    @BindView(R.id.currencyAmountTextView)
    protected BurbankTextView currencyAmountTextView;

    @BindView(R.id.photoImageViewBtn)
    protected GiftOptionButton photoImageViewBtn;

    @BindView(R.id.wrappingImageViewBtn)
    protected GiftOptionButton wrappingImageViewBtn;

    @BindView(R.id.wrappingPaperView)
    protected WrappingPaperView wrappingPaperView;

    @BindView(R.id.reactionImageViewBtn)
    protected GiftOptionButton reactionImageViewBtn;

    @BindView(R.id.secretImageViewBtn)
    protected GiftOptionButton secretImageViewBtn;

    @BindView(R.id.openDateImageViewBtn)
    protected GiftDateOptionButton openDateImageViewBtn;

    /**
     * While this overlay is visible, the delayed hint in showHint is skipped.
     */
    @BindView(R.id.zalritoInstruction)
    protected ZalritoModeInstructionView zalritoInstruction;

    /**
     * Created in initUI once the views are bound. Every showHint call hides the current hint
     * before scheduling a new one.
     */
    private HintTipControl hintTipControl;

    private VoucherBuilderDialogLauncher voucherBuilderDialogLauncher;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private GiftTypeSearchItem giftTypeSearchItem;
    /**
     * URL of the photo on the card preview. populatePhoto, prepopulatePhotoUrl and a successful
     * upload set it. saveData copies it into the request.
     */
    private String uploadedPhotoURL;
    /**
     * Holds the last request code, not the result code, seen by onActivityResult.
     * onCreateButtonClicked refuses to build while it equals REQUEST_FB_LOGIN.
     */
    public int currentActivityResult= 0;
    /**
     * Set when the user taps the personalize hint. Once true, that hint is no longer offered.
     */
    private boolean isPersonalizeHintShown = false;
    /**
     * Cleared the first time the personalize hint is shown and never set back to true, so that
     * hint appears at most once per activity instance.
     */
    private boolean shouldShowHint = true;
    
    /**
     * elapsedRealtime of the last photo tap, used by the one-second debounce in
     * onAddPhotoFromGallery.
     */
    private long lastClickedTime = 0;

    /**
     * The voucher being built. It is assigned only in onCreate, and most other methods dereference
     * it, so none of them may run before onCreate.
     */
    private PendingVoucher request;
    private VoucherBuilderActivityLauncher voucherBuilderActivityLauncher;
    private VoucherBuilderDataInitializer voucherBuilderDataInitializer;
    private VoucherBuilderPromoInitializer voucherBuilderPromoInitializer;
    /**
     * Currency code for the amount. It starts from Util.currencyForCountry(null) and is
     * overwritten by prepopulateAmount, prepopulateCurrency and setCurrency.
     */
    private String currency;
    private CurrencyDialog currencyDialog;
    /**
     * Last amount string given to prepopulateAmount. It is passed to the currency dialog whenever
     * that dialog is built.
     */
    private String currencyDialogValue;
    /**
     * Rebuilt on every onResume, so it is null until the first resume.
     */
    private CameraOpsManager cameraOpsManager;

    /**
     * Registered in onResume and removed in onPause, so the view repaints only while the screen is
     * in the foreground.
     */
    private BroadcastReceiver onRequestUpdatedReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The payload is read as a map of strings, and only its requestURI entry is used.
            Map<String, String> userInfo = (Map<String, String>) intent.getSerializableExtra("notification.i.userinfo");

            String requestURI = userInfo.get("requestURI");
            // A broadcast without a URI, or one for another request, is ignored. Only an exact
            // match with this screen's request triggers updateViewForRequest.
            if(requestURI != null){
                if(requestURI.equals(request.getRequestURI())){
                    updateViewForRequest();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or Android throws, so this call
        // has to stay ahead of the next line.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_obbetec_builder);
        ThemeUtil.setStatusBarColor(R.color.zalrito_darkBlue, VoucherBuilderActivity.this);

        // Starts the timed analytics event named Create_Timer when the screen opens.
        Engine.analyticsManager().trackTimedEvent("Create_Timer", null);

        // initUI binds the views. initListener and every later step use the bound fields, so this
        // must come first.
        initUI();
        initListener();
        hideKeyboard();
        // Default currency in place before any saved state or extras can replace it.
        currency = Util.currencyForCountry(null);

        // The helpers are built with this activity before the request exists, because the data
        // initializer is what produces the request.
        voucherBuilderActivityLauncher = new VoucherBuilderActivityLauncher(this);
        voucherBuilderDataInitializer = new VoucherBuilderDataInitializer(this);
        voucherBuilderDialogLauncher = new VoucherBuilderDialogLauncher<>(this);
        // The request must be set before the next line, which reads it on every path.
        request = voucherBuilderDataInitializer.savedInstanceStateDataInitialize(savedInstanceState);
        updateViewForRequest();
        // Extras are applied after the saved state is painted, so values from the intent are
        // handled last.
        voucherBuilderDataInitializer.initExtra(getIntent());

        // Falls back to the default image only when nothing above set a photo URL. populatePhoto
        // neither checks the photo button nor saves the request.
        if (uploadedPhotoURL == null) {
            populatePhoto(setDefaultWrappingPaperUrl(), false);
        }

        // The button needs at least one contact or zalrito mode. A restored request can already
        // meet that.
        enableNextBtn(checkData());
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Writes the current title, photo and wrapping paper into the request and saves it. Only
        // its URI goes into the bundle.
        saveData();
        savedInstanceState.putString(SAVED_INSTANCE_STATE_REQUEST_URI, request.getRequestURI());
        super.onSaveInstanceState(savedInstanceState);
    }

    @OnClick(R.id.privacyDropdown)
    protected void showPrivacyOptions() {}

    /**
     * Tapping the recipient area opens friend search with the current request.
     */
    @OnClick(R.id.toFriendLayout)
    protected void toFriend() {
        startSearchFriendActivity(toFriendLayout);
    }

    /**
     * Repaints every section from the request with disable set to false, so restoring never locks
     * a control. Contacts are drawn last.
     */
    private void updateViewForRequest() {
        PendingVoucher request = this.request;

        // Only writes the game type back into the request; no view changes.
        updateGamesButtonUI(request.getGameType());

        // The amount is passed as its integer part. For example, 25.75 becomes "25", which is
        // numeric, so prepopulateAmount stores 25.0 back into the request.
        if (request.getAmount() != null) {
            prepopulateAmount(String.valueOf(request.getAmount().intValue()), request.getCurrency().getType(), false);
        }
        if (request.getPhotoUrl() != null) {
            prepopulatePhotoUrl(request.getPhotoUrl(), false);
        }
        // Applied even when null. prepopulateTitle checks the title icon only for a non-empty
        // title.
        prepopulateTitle(request.getTitle(),false);
        // A claimable venue and a selected merchant are each painted when present; the Merchant
        // overload does not touch the request.
        if (request.getClaimableVenue() != null) {
            prepopulateVenue(request.getClaimableVenue(), false);
        }

        if(request.getSelectedItem() != null){
            prepopulateVenue(request.getSelectedItem(),false);
        }
        // setSelectedDate(Date) clears the stored date again if it falls on today.
        if (request.getDateClaimable() != null) {
            setSelectedDate(new Date(this.request.getDateClaimable()));
        }
        // Skipped when no wrapping paper is set, because updateWrapping dereferences it.
        if (request.getWrappingPaper() != null) {
            updateWrapping(request);
        }

        prepopulateWithContacts(request.getContactsWhoCanClaim(), request.getRealm());
    }

    /**
     * Returns the fixed URL of the default card image used when no photo is set.
     */
    private String setDefaultWrappingPaperUrl() {
        return "https://s3.amazonaws.com/image.vouc.hr/photo_default_6.png";
    }

    @Override
    public void showHint() {
        // Hides any current hint at once. The replacement is chosen 500 ms later, from the state
        // at that moment.
        hintTipControl.hideCurrentHint();
        Handler timeDelayHandler = new Handler();

        Runnable timeDelayRunnable = new Runnable() {
            public void run() {
                // No hint is shown while the zalrito mode instruction overlay is visible.
                if (zalritoInstruction.getVisibility() == View.GONE) {
                    // The three hints are tried in order, and only the first whose condition holds
                    // is shown.
                    if (request.hasSelectedClaimants()) {
                        hintTipControl.showHint(
                                textViewTo,
                                getString(R.string.choose_a_friend),
                                HintTipControl.HintType.ADD_FRIEND,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startSearchFriendActivity(view);
                                    }
                                });
                    } else if (!request.hasGiftType()) {
                        hintTipControl.showHint(
                                giftTypeButton,
                                getString(R.string.choose_gift_type),
                                HintTipControl.HintType.ADD_MERCHANT,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startGiftTypeSelectionActivity(view);
                                    }
                                });
                    } else if (!isPersonalizeHintShown && shouldShowHint) {
                        // Shown only while the user has not tapped this hint and it has not been
                        // shown before.
                        hintTipControl.showHint(
                                bottomButtonsContainer,
                                getString(R.string.choose_gift_personalize_type),
                                HintTipControl.HintType.PERSONALIZE_GIFT,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        setPersonalizeHintShown(true);
                                    }
                                });
                        // Cleared here, so later showHint calls never show the personalize hint
                        // again.
                        shouldShowHint = false;
                    }
                }
            }
        };

        // Runs on the main thread's looper 500 ms after the call.
        timeDelayHandler.postDelayed(timeDelayRunnable, 500);
    }

    /**
     * Updates the title and icon of the privacy dropdown, which initUI hides.
     */
    @Override
    public void setPrivacyOption(ZalritoPrivacySheetItem privacyOption) {
        privacyOptionTitle.setText(privacyOption.getPrivacyTitle());
        privacyOptionIcon.setImageResource(privacyOption.getPrivacyIcon());
    }

    /**
     * Runs its body once, since it makes the container visible and checks that first. The row
     * slides up after 400 ms. Child i starts at 400 + 120·i + 100 ms, so child 0 starts at 500 ms
     * and child 2 at 740 ms, each taking 400 ms with an overshoot.
     */
    private void animateInCustomizationOptions() {
        if (bottomButtonsContainer.getVisibility() != View.VISIBLE) {
            int startDelay = 400;
            bottomButtonsContainer.setVisibility(View.VISIBLE);
            buttonLinearLayout.setTranslationY(buttonLinearLayout.getMeasuredHeight());
            buttonLinearLayout.animate()
                    .setStartDelay(startDelay)
                    .translationY(0)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .start();

            for (int i = 0; i < buttonLinearLayout.getChildCount(); i++) {
                View view = buttonLinearLayout.getChildAt(i);
                view.setTranslationY(buttonLinearLayout.getMeasuredHeight());
                view.animate()
                        .translationY(0)
                        .setStartDelay(startDelay + i * 120 + 100)
                        .setDuration(400)
                        .setInterpolator(new OvershootInterpolator())
                        .start();
            }
        }
    }

    /**
     * A claimable venue decides the currency. Without a promo, the venue's code is used when it is
     * non-null. With a promo, the promo's currency always wins.
     */
    private void initCurrency() {
        List<Contact> selectedContacts = request.getContactsWhoCanClaim();
        if (request.getPromo() == null && selectedContacts.size() == 0 && request.getClaimableVenue() == null) {
            getCurrencyCodeOfCurrentLocation();
        }
        // Covers the single-recipient case where that contact has a home city.
        if (request.getPromo() == null && selectedContacts.size() == 1  && request.getClaimableVenue() == null && selectedContacts.get(0).getContactHomeCity() != null) {
            getCurrencyCodeOfCurrentLocation();
        }

        if(request.getClaimableVenue() != null) {
            if (request.getPromo() == null) {
                String currencyCode = request.getClaimableVenue().getCurrency();
                if(currencyCode != null){
                    prepopulateCurrency(currencyCode);
                }
            }else{
                prepopulateCurrency(request.getPromo().getCurrency());
            }
        }
    }

    private void getCurrencyCodeOfCurrentLocation(){
        if(request.getPromo() != null){
        }
    }

    /**
     * Lint suppressed because the spring touch listeners are set without a performClick override.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initUI() {
        ButterKnife.bind(this);
        // Spring touch feedback on the card, the Next button and the gift type button.
        cardView.setOnTouchListener(new SpringTouchListener());
        nextBtn.setOnTouchListener(new SpringTouchListener());
        giftTypeButton.setOnTouchListener(new SpringTouchListener());
        // Needs the bound main layout, so it is created after ButterKnife.bind.
        hintTipControl = new HintTipControl(this, createViewMainLayout);
        // The reaction option starts out checked.
        reactionImageViewBtn.showCheckedIcon();
        privacyDropdown.setVisibility(View.GONE);
    }

    private void initListener() {
        currencyAmountTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChangeCurrencyAmount();
            }
        });
        // Any touch on the main layout hides the current hint. Returning false lets the touch
        // carry on to normal handling.
        createViewMainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                hintTipControl.hideCurrentHint();
                return false;
            }
        });
        // The gift type button and the card that replaces it once a venue is shown both open gift
        // type selection.
        giftTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGiftTypeSelectionActivity(v);
            }
        });
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGiftTypeSelectionActivity(v);
            }
        });
        giftTypeImageViewBtn.setOnClickListener(new BaseOptionButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGiftTypeSelectionActivity(v);
            }
        });
        titleImageViewBtn.setOnClickListener(new BaseOptionButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddTitleActivity(v);
            }
        });
        photoImageViewBtn.setOnClickListener(new BaseOptionButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddPhotoFromGallery(v);
            }
        });
        wrappingImageViewBtn.setOnClickListener(new BaseOptionButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPresentWrappingActivity(v);
            }
        });

        reactionImageViewBtn.setOnClickListener(new BaseOptionButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPresentReactionShotActivity(v);
            }
        });
        secretImageViewBtn.setOnClickListener(new BaseOptionButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddSecretMessageActivity(v);
            }
        });
        openDateImageViewBtn.setOnClickListener(new BaseOptionButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(v);
            }
        });
        addMessageEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddMessageActivity();
            }
        });
        
        createViewMainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                hintTipControl.hideCurrentHint();
                return false;
            }
        });

    }

    /**
     * Enabling always shows the customization row, and so does the tweak. Disabling never hides a
     * row that is already shown.
     */
    public void enableNextBtn(boolean enabled) {
        nextBtn.setEnabled(enabled);
        if (enabled || AB_showCustomizationAtStart.get()) {
            animateInCustomizationOptions();
        }
    }

    public void startPresentWrappingActivity(View view) {
        trackCustomOption("wrappingPaper");
        voucherBuilderActivityLauncher.presentWrappingActivity(request);
    }

    public void startPresentReactionShotActivity(View view) {
        trackCustomOption("reactionShot");
        voucherBuilderActivityLauncher.presentReactionShotActivity(request);
    }

    /**
     * Passes null when no claim date is stored, otherwise the stored millis as a Date.
     */
    public void showDatePicker(View view) {
        trackCustomOption("datePicker");
        Date date = null;
        if (request.getDateClaimable() != null)
            date = new Date(request.getDateClaimable());
        voucherBuilderDialogLauncher.showDatePicker(date);
    }

    /**
     * Sends Create_custom_option_clicked with the option name under the key "options".
     */
    private void trackCustomOption(String option) {
        Map<String, String> sourceMap = new HashMap<>();
        sourceMap.put("options", option);
        Engine.analyticsManager().track("Create_custom_option_clicked", sourceMap);
    }

    public void startAddTitleActivity(View view) {
        trackCustomOption("title");
        // Passes the title currently on screen to the title editor launch.
        voucherBuilderActivityLauncher.startAddTitleActivity(addTitleTextEdit.getText().toString());
    }

    public void startAddMessageActivity() {
        Engine.analyticsManager().track("CREATE_say_something", null);
        voucherBuilderActivityLauncher.startMessageActivity(addMessageEditText.getText().toString());
    }

    public void startAddSecretMessageActivity(View view) {
        trackCustomOption("secret");
        voucherBuilderActivityLauncher.startAddSecretMessageActivity(request.getSecretMessage());
    }

    public void startSearchFriendActivity(View view) {
        Engine.analyticsManager().track("Create_choose_friend", null);
        voucherBuilderActivityLauncher.startSearchFriendActivity(request);
    }

    public void setPersonalizeHintShown(boolean personalizeIsShown) {
        isPersonalizeHintShown = personalizeIsShown;
        hintTipControl.hideCurrentHint();
    }

    public void startGiftTypeSelectionActivity(View view) {
        Engine.analyticsManager().track("Create_choose_gift_type", null);
        voucherBuilderActivityLauncher.startGiftTypeSelectionActivity(request);
    }

    /**
     * The currency dialog opens only when a merchant is selected. Otherwise tapping the amount
     * just hides the hint.
     */
    public void onChangeCurrencyAmount() {
        hintTipControl.hideCurrentHint();
        if (getSelectedItem() != null) {
            currencyDialog = voucherBuilderDialogLauncher.initCurrencyDialog(currency, currencyDialogValue, getSelectedItem());
            currencyDialog.show();
        }
    }

    /**
     * Reached both through this binding and through the photo option button's listener.
     */
    @OnClick(R.id.addPhotoImageView)
    public void onAddPhotoFromGallery(View view) {
        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - lastClickedTime > 1000) {
            hintTipControl.hideCurrentHint();
            voucherBuilderDialogLauncher.showPhotoFromGalleryDialog();
        }
        // Updated on every tap, including ignored ones, so rapid tapping keeps extending the
        // window. With taps at 0 s, 0.8 s and 1.6 s, only the first opens the dialog.
        lastClickedTime = SystemClock.elapsedRealtime();

    }

    /**
     * Returns true when it has launched login, so the caller can stop.
     */
    public boolean loginIfNeeded() {
        boolean needed = false;
        if (!Engine.userManager().isLoggedIn()) {
            voucherBuilderActivityLauncher.startLoginActivity();
            needed = true;
        }
        return needed;
    }

    /**
     * Adds the promo to the request without saving it.
     */
    public void setPromo(Promo promo){
        request.addPromo(promo);
    }

    /**
     * Copies the on-screen title and the photo URL into the request. It fills in the locally
     * stored wrapping paper when none is set, then persists the request.
     */
    private void saveData() {
        request.addTitle(addTitleTextEdit.getText().toString()).addPhoto(uploadedPhotoURL);
        if(request.getWrappingPaper() == null) {
            request.addWrappingPaper(Engine.zalritoStoreManager().getLocalWrappingPaper());
        }

        request.save();
    }

    /**
     * Checks run in order: null sender, login, a pending Facebook login result, and checkData.
     * Then it saves and checks that the profile is loaded. Each failure shows the same toast and
     * stops before any animation.
     */
    public void onCreateButtonClicked(View sender) {
        Engine.analyticsManager().track("Create_next_clicked", null);
        if (sender == null) {
            SULogger.e(TAG, "view is null");
            Toast.makeText(this, R.string.we_could_not_complete_your_request, Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (loginIfNeeded())
                return;

            // currentActivityResult still holds the Facebook login request code after returning
            // from that login, and creation stays blocked until another activity result replaces
            // it.
            if (currentActivityResult == VoucherBuilderActivityLauncher.REQUEST_FB_LOGIN) {
                SULogger.e(TAG, "activity result is Request fb login so we don't build");
                Toast.makeText(this, R.string.we_could_not_complete_your_request, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if(!checkData()){
            SULogger.e(TAG, "data is not good");
            Toast.makeText(this, R.string.we_could_not_complete_your_request, Toast.LENGTH_SHORT).show();
            return;
        }

        saveData();

        User profile = Engine.userManager().getMyProfile();

        if (profile == null) {
            SULogger.e(TAG, "profile is not loaded");
            Toast.makeText(this, R.string.we_could_not_complete_your_request, Toast.LENGTH_SHORT).show();
            return;
        }

        // The default wrapping image is set from the photo URL only when a gift type has been
        // chosen.
        if (this.request.hasGiftType()) {
            this.request.setSetDefaultWrappingImage(this.uploadedPhotoURL);
        }

        // animateGiftWrapping returns a shared observable that is already subscribed, so both
        // subscriptions below follow one wrap run.
        Observable<Void> wrapGiftObservable = animateGiftWrapping();
        wrapGiftObservable.subscribe(new Action1<Void>() {
            @Override
            public void call(Void ignored) {
                wrappingPaperView.animateFloating();
            }
        });

        // On completion, floating stops and the request goes to the confirm screen. On error, the
        // view stops floating, the loading overlay goes and the gift unwraps.
        wrapGiftObservable.subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        wrappingPaperView.stopFloating();
                        voucherBuilderActivityLauncher.startConfirmActivity(request);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        wrappingPaperView.stopFloating();
                        dismissLoadingActivityOnTop();
                        animateGiftUnwrap().subscribe();
                        // This toast appears only when logging is enabled.
                        if (SULogger.isLogEnabled())
                            Toast.makeText(getApplicationContext(), R.string.error_zalrito_not_created, Toast.LENGTH_SHORT).show();

                        // Only the engine's own Error type gets an alert dialog. Any other
                        // throwable just unwinds the animation.
                        if (throwable instanceof com.zalrito.vouchrcommon.engine.obj.error.Error) {
                            voucherBuilderDialogLauncher.showErrorAlertDialog((com.zalrito.vouchrcommon.engine.obj.error.Error) throwable);
                        }
                    }
                });
    }

    /**
     * Lifts the wrapping view to the window and gives it an empty click listener so taps do not
     * reach the views below. It scales the view to 88% over one second and starts the wrap at
     * once. It then makes the view steal touches until animateGiftUnwrap releases them.
     */
    public Observable<Void> animateGiftWrapping() {
        ViewUtil.moveToWindow(this, wrappingPaperView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        wrappingPaperView
                .animate().scaleX(0.88f).scaleY(0.88f)
                .setDuration(1000)
                .setInterpolator(new FastOutSlowInInterpolator());
        // share() lets several subscribers use one wrap run. The immediate subscribe starts it
        // even if a caller never subscribes. The wrapping paper must be set, which saveData in
        // onCreateButtonClicked ensures first.
        final Observable<Void> wrappedObservable = wrappingPaperView.wrapWithoutRibbon(request.getWrappingPaper().getImageURL()).share();
        wrappedObservable.subscribe();
        wrappingPaperView.setStealTouches(true);
        return wrappedObservable;
    }

    /**
     * Reverses the wrap: scales back to full size and unwraps using the game type's lock icon.
     * After emission it gives touches back and returns the view to its place, so both the wrapping
     * paper and the game type must be set.
     */
    public Observable<Void> animateGiftUnwrap() {
        wrappingPaperView
                .animate().scaleX(1.0f).scaleY(1.0f)
                .setDuration(1000)
                .setInterpolator(new FastOutSlowInInterpolator());

        final Observable<Void> unwrappedObservable = wrappingPaperView.unwrapWithoutRibbon(request.getWrappingPaper().getImageURL(), request.getGameType().getLockIconImageUrl()).share();
        unwrappedObservable.subscribe(new Action1<Void>() {
            @Override
            public void call(Void ignored) {
                wrappingPaperView.setStealTouches(false);
                ViewUtil.moveViewBack(wrappingPaperView);
            }
        });

        return unwrappedObservable;
    }

    /**
     * Executes the request only when it has a gift type. Otherwise it reports a
     * NullPointerException through the callback without executing.
     */
    private void createPendingVoucher(Callback<Voucher> callback) {
        if (request.hasGiftType()) {
            request.setSetDefaultWrappingImage(uploadedPhotoURL);
            request.execute(callback);
        } else {
            callback.onError(new NullPointerException("Can't create gift, Missing Gift Type"));
        }
    }

    /**
     * Ready to continue when at least one contact is chosen or the realm is zalrito mode.
     */
    public boolean checkData() {
        List<Contact> selectedContacts = request.getContactsWhoCanClaim();
        return selectedContacts.size() > 0 || request.getRealm() == Realm.ZALRITO_MODE;
    }

    /**
     * Counts filled-in fields: title, venue, and recipients (contacts or all friends), from 0 to
     * 3. Zalrito mode with no contacts adds nothing. onBackPressed only asks for confirmation
     * when the count is above 0.
     */
    private int dataCheckCount() {
        int count = 0;
        if (addTitleTextEdit.getText().toString() != null && addTitleTextEdit.getText().toString().length() > 0) count++;
        if (request.getClaimableVenue() != null) count++;
        List<Contact> selectedContacts = request.getContactsWhoCanClaim();
        // The all-friends realm counts even with no contacts. For example, the title "Lunch" plus
        // the all-friends realm gives 2.
        if (selectedContacts.size() > 0 || request.getRealm() == Realm.OBBETEC_FRIENDS) count++;
        return count;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stores the request code, then passes every result, with the request, to the launcher to
        // handle.
        currentActivityResult = requestCode;
        SULogger.e("paypal", "onactivityresult requestcode =" + requestCode);
        voucherBuilderActivityLauncher.onActivityResult(requestCode, resultCode, data, request);
    }

    @Override
    protected void onPause() {
        // Unregisters the receiver that onResume registered and clears the keyboard and any hint
        // before the screen leaves.
        Util.removeObserver(onRequestUpdatedReciever);
        hideKeyboard();
        hintTipControl.hideCurrentHint();
        super.onPause();
    }

    public GiftTypeSearchItem getGiftTypeSearchItem() {
        return giftTypeSearchItem;
    }

    public void setGiftTypeSearchItem(GiftTypeSearchItem giftTypeSearchItem) {
        this.giftTypeSearchItem = giftTypeSearchItem;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Util.addObserver(onRequestUpdatedReciever, "notification.update.createrequestvoucher");
        // A fresh camera manager on every resume, wired to report back here.
        cameraOpsManager = new CameraOpsManager(this);
        cameraOpsManager.setCameraOpsListener(this);
        // Validates a promo only while the request has not seen one. showPromoTipWithPromo marks
        // it seen. Until then, currency setup and hints are skipped.
        if (getIntent().hasExtra(PROMO_CODE) && !request.hasSeenPromo()) {
            String promoCode = getIntent().getExtras().getString(PROMO_CODE);
            prepopulateWithPromo(promoCode);
        }else{
            initCurrency();
            showHint();
        }
        // Unwrap the gift if it is still shown wrapped
        WrappingPaperView wrappingPaperView = (WrappingPaperView) findViewById(R.id.wrapping_paper_view);
        // If the wrapping view reports WRAPPED on resume, for example after the confirm screen
        // opened, it is unwrapped.
        if (wrappingPaperView.getState() == WrappingPaperView.State.WRAPPED){
            animateGiftUnwrap().subscribe();
        }
    }

    /**
     * Only stores the game info in the request; no view is changed.
     */
    public void updateGamesButtonUI(ZalritoGameInfo gameInfo) {
        request.setGameType(gameInfo);
    }

    /**
     * Reads the editor result under "MESSAGE". An empty or missing text unchecks the icon and is
     * stored as is, so null clears the secret message.
     */
    public void parseSecretMessage(Intent data) {
        String secretMessageString = data.getStringExtra("MESSAGE");
        if(!TextUtils.isEmpty(secretMessageString)) {
            secretImageViewBtn.showCheckedIcon();
        }else{
            secretImageViewBtn.hideCheckedIcon();
        }
        request.setSecretMessage(secretMessageString);
    }

    /**
     * Uses the same "MESSAGE" extra as the secret message. Empty text clears the field, and the
     * value, null included, becomes the personal message.
     */
    public void parseMessage(Intent data) {
        String userMessage = data.getStringExtra("MESSAGE");
        if(!TextUtils.isEmpty(userMessage)) {
            addMessageEditText.setText(userMessage);
        } else {
            addMessageEditText.setText("");
        }
        request.setPersonalMessage(userMessage);
    }

    /**
     * An empty result changes nothing. A title is only shown here; saveData copies it into the
     * request later.
     */
    public void parseTitle(Intent data) {
        String titleMessage = data.getStringExtra(TITLE);
        if (!TextUtils.isEmpty(titleMessage)) {
            titleImageViewBtn.showCheckedIcon();
            addTitleTextEdit.setText(titleMessage);
        }
    }

    /**
     * Resolves each returned contact ID through the contact manager and drops IDs it cannot find.
     * It redraws the tokens, stores and saves the contacts with the realm, and re-checks Next. The
     * ID list extra must be present.
     */
    public void parseContacts(Intent data) {
        List<String> contactIDArray = data.getStringArrayListExtra("SearchFriendActivity.CONTACT_ID_LIST");
        Realm realm = Realm.get(data.getExtras().getString("SearchFriendActivity.REALM"));

        List<Contact> contacts = new ArrayList<>();
        for (String contactID : contactIDArray) {
            Contact c = Engine.contactManager().getContactById(contactID);
            if (c != null) {
                contacts.add(c);
            }
        }

        prepopulateWithContacts(contacts, Realm.get(realm.getType()));
        request.addClaimabilty(contacts,Realm.get(realm.getType())).save();
        enableNextBtn(checkData());
    }

    /**
     * RESULT_OK resets the cropper source to -1. On cancel, it reopens the source the crop came
     * from; for example, a cancelled crop of a camera shot relaunches the camera. Other result
     * codes do nothing.
     */
    public void redirectBackToCroppeParentActivityIfCancelled(int resultCode) {
        if (resultCode == RESULT_OK) {
            cameraOpsManager.activityUsedForCropper = -1;
        } else if (resultCode == RESULT_CANCELED) {
            // Reopen the source the cropper was launched from
            switch (cameraOpsManager.activityUsedForCropper) {
                case CameraOpsManager.REQUEST_IMAGE_GALLERY:
                    cameraOpsManager.launchImageGalleryActivity();
                    break;
                case CameraOpsManager.REQUEST_IMAGE_CAMERA:
                    cameraOpsManager.launchImageCameraActivity(true);
                    break;
                case CameraOpsManager.REQUEST_IMAGE_SEARCH:
                    if (cameraOpsManager.activityUsedForCropper == CameraOpsManager.REQUEST_IMAGE_SEARCH) {
                        // The on-screen title becomes the search query, or an empty string if the
                        // view is not bound.
                        String queryTitle = "";
                        if(addTitleTextEdit != null) {
                            queryTitle = addTitleTextEdit.getText().toString();
                        }
                        cameraOpsManager.launchGoogleImageSearchActivity(queryTitle);
                    }
                    break;
            }
        }
    }

    /**
     * Appends one zalrito mode cell without clearing earlier tokens and hides the add-name prompt.
     */
    public void addZalritoModeToken(){
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addedView = inflater.inflate(R.layout.race_token,selectedFriendLayout, false);

        addNameTextView.setVisibility(View.GONE);
        selectedFriendLayout.setVisibility(View.VISIBLE);
        selectedFriendLayout.addView(addedView);
    }

    /**
     * Appends a cell with the given name. Without loadImage, the avatar keeps the layout's own
     * image.
     */
    public void addToken(String photoURL, String name, boolean loadImage) {
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addedView = inflater.inflate(R.layout.selected_friend_cell,selectedFriendLayout, false);

        BurbankTextView friendUsername = (BurbankTextView) addedView.findViewById(R.id.friendUsername);
        friendUsername.setText(name);

        if (loadImage) {
            ProfileWebImage friendAvatar = addedView.findViewById(R.id.friendAvatar);
            friendAvatar.setUrl(photoURL, "img_profile_default");
        }
        addNameTextView.setVisibility(View.GONE);
        selectedFriendLayout.setVisibility(View.VISIBLE);
        selectedFriendLayout.addView(addedView);
    }

    /**
     * Shows at most two cells: the first contact, then a "+N" cell for the rest. Four contacts
     * show the first plus "+3". An empty list leaves the layout cleared and shows the add-name
     * prompt.
     */
    public void addContactAsToken(List<Contact> contacts){
        selectedFriendLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (contacts.size() > 0) {
            Contact contact = contacts.get(0);
            View firstTokenView = inflater.inflate(R.layout.selected_friend_cell,selectedFriendLayout, false);
            BurbankTextView friendUsername = (BurbankTextView) firstTokenView.findViewById(R.id.friendUsername);
            friendUsername.setText(contact.getContactShortUsername());

            ProfileWebImage friendAvatar = firstTokenView.findViewById(R.id.friendAvatar);
            friendAvatar.setContact(contact);

            selectedFriendLayout.setVisibility(View.VISIBLE);
            selectedFriendLayout.addView(firstTokenView);
        }

        if (contacts.size() > 1) {
            View moreTokenView = inflater.inflate(R.layout.selected_friend_cell,selectedFriendLayout, false);
            ProfileWebImage moreIconPhoto = moreTokenView.findViewById(R.id.friendAvatar);
            moreIconPhoto.setVisibility(View.GONE);

            BurbankTextView moreTokenText = moreTokenView.findViewById(R.id.friendUsername);
            moreTokenText.setText("+" + String.valueOf(contacts.size() - 1));

            selectedFriendLayout.addView(moreTokenView);
        }

        addNameTextView.setVisibility(contacts.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Records the cancel event, then runs the same logic as the system back key.
     */
    public void onBackPressed(View view) {
        Engine.analyticsManager().track("Create_cancel_clicked", null);
        onBackPressed();
    } 

    /**
     * With any data entered, back either dismisses the cancel dialog if it is showing or opens the
     * two-button confirmation. With nothing entered, it leaves normally.
     */
    @Override
    public void onBackPressed() {
        if(dataCheckCount() > 0) {
            ZalritoDialog cancelZalritoDialog = voucherBuilderDialogLauncher.getCancelSupriiseDialog();
            if(cancelZalritoDialog != null && cancelZalritoDialog.isShowing()){
                cancelZalritoDialog.dismiss();
            } else{
                voucherBuilderDialogLauncher.showTwoButtonAlertDialog();
            }
        } else{
            super.onBackPressed();
        }
    }

    /**
     * Only uploads when logged in. A failed upload, or no login, leaves uploadedPhotoURL and the
     * request unchanged. A failed upload also puts the request's photo back on screen and says so.
     */
    public void uploadPhoto(final Bitmap bitmap) {
        if (Engine.userManager().isLoggedIn()) {
            // On success, the preview already shows the bitmap, so only the URL, the request and
            // the option button change.
            ImageUtils.uploadPhoto(bitmap, new Callback<String>() {
                @Override
                public void onSuccess(String name) {
                    uploadedPhotoURL = name;
                    request.addPhoto(uploadedPhotoURL);
                    request.save();
                    photoImageViewBtn.setImageUrl(uploadedPhotoURL);
                }

                @Override
                public void onError(Throwable err) {
                    // Puts the previous URL back into the preview over the bitmap that failed to
                    // upload.
                    addPhotoImageView.setUrl(uploadedPhotoURL);
                    Toast.makeText(VoucherBuilderActivity.this, R.string.upload_photo_failed, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Sends the picked image to editing and shows its URI on the photo button at once.
     */
    @Override
    public void onImageReceived(Uri imageUri) {
        cameraOpsManager.editImage(imageUri);
        photoImageViewBtn.setImageUrl(imageUri.toString());
    }

    @Override
    public void onGifReceived(SimpleMedia gifObj) {
    }

    /**
     * The final bitmap goes to the preview and then to upload.
     */
    @Override
    public void onBitmapReceived(Bitmap bitmap) {
        prepopulatePhoto(bitmap);
    }

    @Override
    public void onCancel() {
        // The cancel toast appears only when logging is enabled.
        if (SULogger.isLogEnabled()) {
            Toast.makeText(this, R.string.canceled, Toast.LENGTH_SHORT).show();
        }
    }
    public void onLaunchObbetecHelpActivity(View view) {
        voucherBuilderActivityLauncher.startObbetecHelpActivity();
    }

    /**
     * Prefers the paper's bitmap copy, then its image URL. Otherwise it shows the occasion icon
     * unchecked. The paper must be non-null.
     */
    public void updateWrapping(PendingVoucher request){
        Bitmap bitmap = request.getWrappingPaper().getBitmapCopy();
        if(bitmap != null){
            getWrappingImageViewBtn().setImageBitmap(bitmap);
            getWrappingImageViewBtn().showCheckedIcon();
        }else if(request.getWrappingPaper().getImageURL() != null){
            getWrappingImageViewBtn().setImageUrl(request.getWrappingPaper().getImageURL());
            getWrappingImageViewBtn().showCheckedIcon();
        }else{
            getWrappingImageViewBtn().setImageResource(R.drawable.create_icon_occasion);
            getWrappingImageViewBtn().hideCheckedIcon();
        }
    }

    /**
     * A null bitmap is ignored; nothing is shown or uploaded.
     */
    private void prepopulatePhoto(Bitmap bitmap) {
        if(bitmap != null){
            addPhotoImageView.setImageBitmap(bitmap);
            uploadPhoto(bitmap);
        }
    }

    /**
     * Public form with no placeholder image; 0 is passed as the placeholder.
     */
    public void prepopulatePhotoUrl(String baseUrl, boolean disable) {
        prepopulatePhotoUrl(baseUrl, 0, disable);
    }

    /**
     * Sets the preview only. Unlike prepopulatePhotoUrl, it neither checks the photo button nor
     * writes to the request.
     */
    public void populatePhoto(String baseUrl, boolean disable) {
        this.uploadedPhotoURL = baseUrl;
        addPhotoImageView.setEnabled(!disable);
        addPhotoImageView.setUrl(this.uploadedPhotoURL);
    }

    /**
     * Sets the URL, checks the photo button, paints both image views, stores and saves the photo
     * in the request, then applies the disable flag to both views.
     */
    private void prepopulatePhotoUrl(String baseUrl, int placeholderResId, boolean disable) {
        this.uploadedPhotoURL = baseUrl;
        photoImageViewBtn.showCheckedIcon();
        addPhotoImageView.setUrl(this.uploadedPhotoURL, placeholderResId);
        photoImageViewBtn.setImageUrl(this.uploadedPhotoURL);
        this.request.addPhoto(uploadedPhotoURL);
        this.request.save();
        addPhotoImageView.setEnabled(!disable);
        photoImageViewBtn.setEnabled(!disable);
    }

    /**
     * Stores the paper and shows its image without checking the icon or saving the request. The
     * paper must be non-null.
     */
    public void prepopulateWrappingPaper(WrappingPaper wrappingPaper, boolean disable) {
        this.request.addWrappingPaper(wrappingPaper);
        wrappingImageViewBtn.setImageUrl(wrappingPaper.getImageURL());
        wrappingImageViewBtn.setEnabled(!disable);
    }

    /**
     * Zalrito mode stores an empty contact list with the ZALRITO_MODE realm, which is enough
     * for checkData. Next is only re-enabled once the instruction is confirmed, and closing the
     * instruction ends the screen.
     */
    public void prepopulateZalritoMode(boolean isZalritoMode){
        // The container animation is off while the instruction first appears and is turned back on
        // when the user confirms.
        zalritoInstruction.shouldAnimateContainer(false);
        hintTipControl.hideCurrentHint();
        if (isZalritoMode) {
            zalritoInstruction.setVisibility(View.VISIBLE);
            request.addClaimabilty(new ArrayList<Contact>(), Realm.ZALRITO_MODE);
            addZalritoModeToken();
            // Recipients can no longer be picked by tapping; nothing here turns that back on.
            toFriendLayout.setClickable(false);

            zalritoInstruction.setListener(new InstructionListener() {
                @Override
                public void confirmZalritoMode() {
                    zalritoInstruction.shouldAnimateContainer(true);
                    zalritoInstruction.setVisibility(View.GONE);
                    enableNextBtn(checkData());
                    showHint();
                }

                @Override
                public void closeZalritoModeInstruction() {
                    finish();
                }
            });
        } else {
            zalritoInstruction.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the currency first on every path. A numeric value is formatted and stored, so "50"
     * becomes an amount of 50.0. A non-numeric value with a merchant is looked up among that
     * merchant's fixed products. Without a merchant, the raw text is shown and the amount is
     * unchanged.
     */
    @Override
    public void prepopulateAmount(String value, String currencyCode, boolean disable) {
        currencyDialogValue = value;
        currency = currencyCode;
        request.setCurrency(ZalritoCurrency.get(currencyCode));
        currencyAmountTextView.setVisibility(View.VISIBLE);

        if(Util.isNumeric(value)) {
            if(value == null) {
                currencyAmountTextView.setText(CurrencyUtil.formatCurrency(currency, 0d, false, false));
            } else {
                String str = CurrencyUtil.formatCurrency(currency, Double.parseDouble(value), false, false);
                currencyAmountTextView.setText(str);
            }
            request.setAmount(Double.valueOf(value));
        }else{
            if(getSelectedItem() != null){
                // This is for one item; only fixed length
                PaymentMerchantInfo info = getSelectedItem().getPaymentMerchantInfoList().get(0);
                // The fixed list and the fixed products are matched by index, so the value must
                // appear in the first payment info's fixed list. For example, a value at index 2
                // yields the third product's value.
                int i = info.getFixedList().indexOf(value);
                FixedProduct product = info.getFixedProducts().get(i);
                double as_int = product.getValue();
                currencyAmountTextView.setText(CurrencyUtil.formatCurrency(currency, as_int, true, false));
                request.setAmount(as_int);
            }else{
                currencyAmountTextView.setText(value);
            }
        }
        currencyAmountTextView.setEnabled(!disable);
    }

    /**
     * A null or zero amount shows zero in the new currency. The dialog is rebuilt with the current
     * value and merchant but not shown.
     */
    private void prepopulateCurrency(String currencyCode) {
        currency = currencyCode;
        if (request.getAmount() == null || request.getAmount() == 0.00) {
            currencyAmountTextView.setText(CurrencyUtil.formatCurrency(currency, 0d, false, false));
        } else {
            String str = CurrencyUtil.formatCurrency(currency, request.getAmount(), false, false);
            currencyAmountTextView.setText(str);
        }
        currencyDialog = voucherBuilderDialogLauncher.initCurrencyDialog(currency, currencyDialogValue, getSelectedItem());
    }

    /**
     * Parses epoch milliseconds, so a non-numeric string throws NumberFormatException. A past time
     * is clamped to now. For example, "0" becomes now, which is today, so the stored date is
     * cleared.
     */
    public void setSelectedDate(String dateString) {
        long millis = Long.valueOf(dateString);
        Date date = new Date(millis);
        Date nowDate = new Date();
        if (date.before(nowDate)) {
            date = nowDate;
        }
        setSelectedDate(date);
    }

    /**
     * Replaces the gift type button with the card and applies the disable flag to the card and to
     * the gift type option.
     */
    public void populateLocationData(String address, String city, String state, String name, boolean disable) {
        giftTypeButton.setVisibility(View.GONE);
        cardView.setEnabled(!disable);
        cardView.setVisibility(View.VISIBLE);
        giftTypeImageViewBtn.setEnabled(!disable);
    }

    /**
     * Paints from the merchant's first filtered location without storing anything in the request.
     * With no locations, it falls back to showVenueName.
     */
    public void prepopulateVenue(Merchant venue, boolean disable) {
        List<V3Location> locations = venue.getFilteredLocations();
        if(locations != null && locations.size() > 0) {
            ILocation location = locations.get(0);
            populateLocationData(location.getLocationAddress(),
                    location.getLocationCity(),
                    location.getLocationState(),
                    venue.getName(),
                    disable);
        } else {
            showVenueName(venue.getName(), false);
        }
    }

    /**
     * Shows the card, sets the gift type option's image and locks that option.
     */
    public void prepopulateVenueTitleAndImage(String title, String imageURL) {
        showVenueName(title, true);
        giftTypeImageViewBtn.setImageUrl(imageURL);
        giftTypeImageViewBtn.setEnabled(false);
    }

    /**
     * Always stores the venue in the request. Without a location, the views stay as they were.
     */
    public void prepopulateVenue(IVenue venue, boolean disable) {
        request.addClaimableVenue(venue);
        ILocation loc = venue.getVenueLocation();
        if (loc != null) {
            populateLocationData(
                    loc.getLocationAddress(),
                    loc.getLocationCity(),
                    loc.getLocationState(),
                    venue.getVenueName(),
                    disable);
        }
    }

    /**
     * Converts the venues and puts them in the engine cache under the request URI.
     */
    public void prepopulateVenues(List<? extends IVenue> venues, String requestURI) {
        List<FSVenue> fsVenues = AddMerchantActivity.IVenuesToFSVenues(venues);
        Engine.cacheManager().set(requestURI, fsVenues, false,20000);
    }

    /**
     * Sets the text even when null. Only a non-empty title checks the icon.
     */
    public void prepopulateTitle(String title, boolean disable){
        addTitleTextEdit.setText(title);
        if(title != null && !title.isEmpty()){
            titleImageViewBtn.showCheckedIcon();
        }
        titleImageViewBtn.setEnabled(!disable);
    }

    /**
     * Same card swap as populateLocationData.
     */
    public void showVenueName(String name, boolean disable) {
        giftTypeButton.setVisibility(View.GONE);
        cardView.setVisibility(View.VISIBLE);
        cardView.setEnabled(!disable);
        giftTypeImageViewBtn.setEnabled(!disable);
    }

    /**
     * Stores the contacts, keeps those with both names and asks for details on the rest. For [A
     * complete, B missing a last name], A is kept and a dialog opens for B. Nothing is drawn yet,
     * since 1 ≠ 2. On success the list becomes [A, B′] and the method runs again on it.
     */
    public void prepopulateWithContacts(List<Contact> initialContacts) {
        this.request.addClaimabilty(initialContacts);

        List<Contact> queriedContacts = new ArrayList<>();

        for (Contact initialContact : initialContacts) {
            if (checkFriendInfo(initialContact)) {
                queriedContacts.add(initialContact);
            } else {
                voucherBuilderDialogLauncher.showDeliveryDetailDialog(initialContact, new Callback<Contact>() {
                    @Override
                    public void onSuccess(Contact contact) {
                        queriedContacts.add(contact);
                        VoucherBuilderActivity.this.prepopulateWithContacts(queriedContacts);
                    }

                    @Override
                    public void onError(Throwable err) {
                    }
                });
            }
        }

        // Tokens are drawn only when every contact passed the name check in this pass.
        if (queriedContacts.size() == initialContacts.size()) {
            prepopulateWithContacts(queriedContacts, this.request.getRealm());
        }
    }

    /**
     * All-friends and zalrito mode each replace the tokens with a single marker.
     * addContactAsToken clears the layout itself.
     */
    public void prepopulateWithContacts(List<Contact> contacts, Realm contactRealm) {
        if(contactRealm == Realm.OBBETEC_FRIENDS){
            selectedFriendLayout.removeAllViews();
            addToken(null,getString(R.string.all_zalrito_friends),true);
        }else if (contactRealm == Realm.ZALRITO_MODE){
            selectedFriendLayout.removeAllViews();
            addZalritoModeToken();
        } else{
            addContactAsToken(contacts);
        }
    }

    /**
     * A contact is complete only when both first and last name are non-empty.
     */
    private boolean checkFriendInfo(Contact c) {
        if (TextUtils.isEmpty(c.getContactFirstName()) || TextUtils.isEmpty(c.getContactLastName())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Creates a new promo initializer on each call and shows the loading overlay before
     * validating. A null code does nothing.
     */
    private void prepopulateWithPromo(String promoCode) {
        voucherBuilderPromoInitializer = new VoucherBuilderPromoInitializer(this);

        if (promoCode != null) {
            showLoadingActivityOnTop();
            voucherBuilderPromoInitializer.validatePromoWithCode(promoCode, request);
        }
    }

    /**
     * Alert shown when the promo cannot be found.
     */
    public void showAlertDialog() {
        voucherBuilderDialogLauncher.showAlertDialog(R.string.cannot_find_promotion, R.string.sorry_we_cannot_find_that_promotion_for_you_right_now, R.string.got_it);
    }

    /**
     * The promo is marked as seen and saved before anything else, so onResume does not validate it
     * again. No tip is shown for zalrito mode promos or promos without a realm.
     */
    public void showPromoTipWithPromo(final Promo promo) {
        request.hasSeenPromo(true).save();

        if (promo.getRealm() != null && promo.getRealm() != Realm.ZALRITO_MODE) {
            final ZalritoDialog zalritoDialog = new ZalritoDialog(this);
            // The dialog's primary button only dismisses it.
            zalritoDialog.setupPromo(promo)
                    .setOnPrimaryButtonClickedListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            zalritoDialog.dismiss();
                        }
                    }).show();
        }
    }
    
    /**
     * The merchant is kept on the request; null until one is chosen.
     */
    public Merchant getSelectedItem(){
        return request.getSelectedItem();
    }

    /**
     * Stores the merchant, which must be non-null. It loads the first payment info's preview image
     * into the card, then slides the card up from its own height after 500 ms over 300 ms. An
     * empty image URL leaves the card as it was.
     */
    public void setSelectedItem(Merchant selectedItem){
        request.setSelectedItem(selectedItem);

        if(selectedItem.getPaymentMerchantInfoList() != null && selectedItem.getPaymentMerchantInfoList().size() > 0) {
            String bgImageUrl = selectedItem.getPaymentMerchantInfoList().get(0).getGiftCardPreviewImageUrl();
            if(!TextUtils.isEmpty(bgImageUrl)){
                GlideApp.with(this).load(bgImageUrl).into(new ImageViewTarget<Drawable>(cardView) {
                    @Override
                    protected void setResource(@Nullable Drawable drawable) {
                        cardView.setImageDrawable(drawable);

                        if(cardView != null) {
                            cardView.setTranslationY(cardView.getMeasuredHeight());
                            cardView.animate()
                                    .setStartDelay(500)
                                    .setDuration(300)
                                    .translationY(0)
                                    .setInterpolator(new OvershootInterpolator())
                                    .start();
                        }
                    }
                });
            }
        }
    }

    /**
     * Changes only the field; the shown amount and the request keep their currency.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public CameraOpsManager getCameraOps() {
        return cameraOpsManager;
    }

    public GiftOptionButton getGiftTypeImageViewBtn() {
        return giftTypeImageViewBtn;
    }

    public GiftOptionButton getTitleImageViewBtn() {
        return titleImageViewBtn;
    }

    public GiftOptionButton getPhotoImageViewBtn() {
        return photoImageViewBtn;
    }

    public GiftOptionButton getWrappingImageViewBtn() {
        return wrappingImageViewBtn;
    }

    public GiftOptionButton getReactionImageViewBtn() {
        return reactionImageViewBtn;
    }

    public GiftOptionButton getSecretImageViewBtn() {
        return secretImageViewBtn;
    }

    public GiftDateOptionButton getOpenDateImageViewBtn() {
        return openDateImageViewBtn;
    }

    /**
     * Returns the title currently on screen, not the one saved in the request.
     */
    @Override
    public String getTitleText() {
        return addTitleTextEdit.getText().toString();
    }

    /**
     * A date on today is stored as no claim date and unchecks the button. Any other date is stored
     * as millis and checks it. The button's calendar is updated in both cases.
     */
    public void setSelectedDate(Date date) {
        long millis = date.getTime();
        if(DateUtils.isToday(millis)) {
            request.setDateClaimable(null);
            openDateImageViewBtn.hideCheckedIcon();
        } else {
            request.setDateClaimable(millis);
            openDateImageViewBtn.showCheckedIcon();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        openDateImageViewBtn.setDate(cal);
    }

    /**
     * Stored in the request only; no view shows it.
     */
    public void setReactionShotMessage(String reactionShotMessage){
        this.request.setReactionShotMessage(reactionShotMessage);
    }

    /**
     * Fluent builder for the launch intent. Null fields and the amount of -1 mean "not set", and
     * create writes only the values that are set. The constructor is private, so instances come
     * from init().
     */
    public static class IntentBuilder {
        String _promoCode = null;
        Voucher _payItForwardVoucher = null;
        String _title = null;
        List<IVenue> _venues = null;
        double _amount = -1;
        String _currencyCode = null;
        String _photoURLString = null;
        List<IContact> _contacts = null;
        String _dateString = null;
        boolean isZalritoMode = false;
        private WrappingPaper wrappingPaper = null;
        
        private IntentBuilder() {}

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder promoCode(String promoCode) {
            this._promoCode = promoCode;
            return this;
        }

        public IntentBuilder payItForward(Voucher voucher) {
            this._payItForwardVoucher = voucher;
            return this;
        }

        public IntentBuilder addTitle(String title) {
            this._title = title;
            return this;
        }

        /**
         * Replaces any earlier venues with a one-element list; a null venue leaves them unchanged.
         */
        public IntentBuilder addVenue(IVenue venue) {
            if (venue != null) {
                this._venues = new ArrayList<>();
                this._venues.add(venue);
            }
            return this;
        }

        /**
         * Keeps the given list by reference; null is ignored.
         */
        public IntentBuilder addVenues(List<IVenue> venues) {
            if (venues != null) {
                this._venues = venues;
            }
            return this;
        }

        /**
         * Written to the intent only when the amount is above zero and a code is set, so an amount
         * of 0 is never sent.
         */
        public IntentBuilder addAmountInCurrency(double amount, String currencyCode) {
            this._amount = amount;
            this._currencyCode = currencyCode;
            return this;
        }

        public IntentBuilder addPhotoURL(String photoURL) {
            this._photoURLString = photoURL;
            return this;
        }

        public IntentBuilder addWrappingPaper(WrappingPaper wrappingPaper) {
            this.wrappingPaper = wrappingPaper;
            return this;
        }

        /**
         * Replaces any earlier contacts with a one-element list; a null contact is ignored.
         */
        public IntentBuilder addContact(IContact contact) {
            if (contact != null) {
                this._contacts = new ArrayList<>();
                this._contacts.add(contact);
            }
            return this;
        }

        public IntentBuilder addContacts(List<IContact> contacts) {
            if (contacts != null) {
                this._contacts = contacts;
            }
            return this;
        }

        /**
         * Null is ignored, so an earlier date string is kept.
         */
        public IntentBuilder addDate(String dateStr) {
            if (dateStr != null) {
                this._dateString = dateStr;
            }
            return this;
        }

        public IntentBuilder setZalritoMode(boolean isZalritoMode) {
            this.isZalritoMode = isZalritoMode;
            return this;
        }

        /**
         * Pay-it-forward data overrides the title, venues, amount, currency and photo with the
         * voucher's values and suppresses contacts. Venues and contacts travel as JSON array
         * strings. The wrapping paper travels only as its image URL.
         */
        public Intent create(Context context) {
            Intent intent = new Intent(context, VoucherBuilderActivity.class);
            // If this activity is already on top, Android delivers the intent to it instead of
            // starting a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if(context != null)
                intent.putExtra("screenFrom", context.getClass().getSimpleName());
            if (_promoCode != null) intent.putExtra(PROMO_CODE, _promoCode);

            if (_payItForwardVoucher != null) {
                _title = _payItForwardVoucher.getTitle();
                Location l = new Location(
                        _payItForwardVoucher.getSourceId(),
                        _payItForwardVoucher.getAddress(),
                        _payItForwardVoucher.getCity(),
                        _payItForwardVoucher.getState(),
                        _payItForwardVoucher.getCountry(),
                        _payItForwardVoucher.getCountryCode(),
                        _payItForwardVoucher.getLat(),
                        _payItForwardVoucher.getLon(),
                        _payItForwardVoucher.getVenue(),
                        _payItForwardVoucher.getDescription());
                // The voucher's venue is rebuilt as a FOURSQUARE venue whose ID and location both
                // use the voucher's source ID.
                Venue v = new Venue(_payItForwardVoucher.getSourceId(), _payItForwardVoucher.getVenue(), IVenue.LocationNetworkType.FOURSQUARE, _payItForwardVoucher.getSourceId(),l);
                _venues = new ArrayList<>();
                _venues.add(v);

                _amount = _payItForwardVoucher.getAmount();
                _currencyCode = _payItForwardVoucher.getCurrency();
                _photoURLString = _payItForwardVoucher.getPhotoUrl();
            }

            if (_title != null) intent.putExtra(PREPOPULATE_TITLE, _title);

            if (_venues != null) {
                JSONArray jsonArr = new JSONArray();
                for (IVenue venue : _venues) {
                    jsonArr.put(new Venue(venue).toJSON());
                }

                intent.putExtra(PREPOPULATE_VENUE, jsonArr.toString());
            }

            if (_amount > 0 && _currencyCode != null) {
                intent.putExtra(PREPOPULATE_AMOUNT, _amount);
                intent.putExtra(PREPOPULATE_AMOUNT_CURRENCY_CODE, _currencyCode);
            }

            if (_photoURLString != null) {
                intent.putExtra(PREPOPULATE_PHOTO_URL, _photoURLString);
            }

            // Contacts are dropped whenever a pay-it-forward voucher was given.
            if (_contacts != null && _payItForwardVoucher == null) {
                JSONArray jsonArr = new JSONArray();
                for (IContact contact : _contacts) {
                    jsonArr.put(new Contact(contact).toJSON());
                }

                intent.putExtra(PREPOPULATE_CONTACT, jsonArr.toString());
            }

            if(_dateString != null) {
                intent.putExtra(PREPOPULATE_DATE, _dateString);
            }

            if(wrappingPaper != null){
                intent.putExtra(PREPOPULATE_WRAPPING_PAPER, wrappingPaper.getImageURL());
            }

            // Always sent, so the receiving side sees false unless zalrito mode was requested.
            intent.putExtra(VoucherBuilderActivity.PREPOPULATE_ZALRITO_MODE, isZalritoMode);

            return intent;
        }

        /**
         * Builds the intent with this context and starts the activity from it.
         */
        public void start(Context context) {
            context.startActivity(this.create(context));
        }
    }
}
