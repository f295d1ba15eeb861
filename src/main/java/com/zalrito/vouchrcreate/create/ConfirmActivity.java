/*
 * Shows the summary of a pending gift before it is sent, then drives its payment and activation.
 * onCreate uses intent extras to load the pending request by URI and the voucher from the engine
 * cache. populateData fills the delivery line, recipient tokens, price rows, merchant terms and
 * payment card row from those two objects. The send button runs onCreateClicked, then
 * resolvePaymentSourceForZalrito, then activateZalrito, which either advances at once or goes
 * through activiteZalrito before next; a setup screen or a CVV dialog can come between these
 * steps, and a RESULT_OK from the setup screen re-enters at activateZalrito. The voucher field is
 * shared state that each successful resolve or activation callback replaces, so later steps and
 * click listeners see the newest copy.
 */
package com.zalrito.vouchrcreate.create;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.transition.AutoTransition;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.braintreepayments.cardform.utils.CardType;
import com.zalrito.vouchrclaim.claim.gift_card.GiftDescriptionActivity;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.PaymentType;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfo;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfoSource;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.engine.obj.payment.PaymentError;
import com.zalrito.vouchrcommon.engine.obj.payment.PaymentModel;
import com.zalrito.vouchrcommon.engine.obj.payment.RadialVoucherInfo;
import com.zalrito.vouchrcommon.engine.obj.payment.VestaVoucherInfo;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.SingleClickListener;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperView;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.util.AlertDialogBuilder;
import com.zalrito.vouchrcommon.util.CurrencyUtil;
import com.zalrito.vouchrcommon.util.SULogger;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.string.StringFormatUtil;
import com.zalrito.vouchrcommon.util.string.ObbetecDateFormat;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.component.FlowLayout;
import com.zalrito.vouchrcreate.payment.PaymentSetupActivity;
import com.zalrito.vouchrcreate.payment.formatter.CVVFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.util.debug.Debug;

import rx.functions.Action1;

/**
 * Built on LoadingBaseActivity; its showLoadingActivityOnTop and dismissLoadingActivityOnTop are
 * called around both engine activation calls below.
 */
public class ConfirmActivity extends LoadingBaseActivity {
    /**
     * Intent extra holding the id that onCreate looks up in Engine.cacheManager(); the cached
     * value is cast to Voucher, so the entry under that id must be one.
     */
    public static final String ZALRITO_CREATE_REQUEST_ZALRITO_ID = "ZalritoCreateRequest.zalritoId";
    /**
     * Intent extra with the URI of the pending create request; it is kept in requestURI so
     * onRestoreInstanceState can fetch the request again.
     */
    public static final String ZALRITO_CREATE_REQUEST_REQUEST_URI = "ZalritoCreateRequest.requestURI";
    /**
     * Shares the branch in onActivityResult with REQUEST_VESTA_LINK_CREATE, so a RESULT_OK under
     * either code retries activation.
     */
    private static final int REQUEST_PAYPAL_LINK_CREATE = 1;
    private static final String TAG = ConfirmActivity
            .class.getSimpleName();
    /**
     * Request code passed by launchCreditCardActivity, which starts PaymentSetupActivity for every
     * source type that sends the user to setup, RADIAL included.
     */
    private static final int REQUEST_VESTA_LINK_CREATE = 2;
    /**
     * Milliseconds, used both for the shared element enter transition and for the unwrap animation
     * in onBackPressed.
     */
    private final int animationDuration = 300;
    private FlowLayout _friendList;
    private BottomBarButton _sendButton;
    private TextView _merchantNameTextView;
    private TextView _description7;
    /**
     * Pending request fetched by requestURI; populateData reads it without a null check, and it is
     * saved in onSaveInstanceState and fetched again in onRestoreInstanceState.
     */
    private PendingVoucher createRequest;
    /**
     * Starts as the cached voucher and is replaced by the Voucher passed to each successful
     * resolve or activation callback; click listeners read this field when clicked, not when they
     * are set up.
     */
    private Voucher voucher;
    /**
     * onCreate wraps this view with an animation length of zero, and onBackPressed unwraps it with
     * animationDuration.
     */
    private WrappingPaperView wrappingPaperView;
    private ImageView _sponsorImageView;
    @BindView(R.id.giftCardLayout)
    protected ViewGroup giftCardLayout;
    @BindView(R.id.giftCardImage)
    protected ImageView giftCardImage;
    @BindView(R.id.valueTextView)
    protected TextView giftCardInfoTextView;
    @BindView(R.id.paymentLayout)
    protected View paymentLayout;
    @BindView(R.id.paymentImageView)
    protected ImageView paymentImageView;
    @BindView(R.id.paymentTextView)
    protected TextView paymentTextView;
    @BindView(R.id.paymentDivider)
    protected View paymentDivider;
    @BindView(R.id.emailTextView)
    protected TextView emailTextView;
    @BindView(R.id.expireDateTextView)
    protected TextView expireDateTextView;
    @BindView(R.id.legalDisclaimerTextView)
    protected TextView legalDisclaimerTextView;
    @BindView(R.id.deliveryTextView)
    protected TextView deliveryTextView;
    @BindView(R.id.deliveryView)
    protected ViewGroup deliveryView;
    @BindView(R.id.expireLayout)
    protected ViewGroup expireLayout;
    @BindView(R.id.merchantTermsLayout)
    protected ViewGroup merchantTermsLayout;
    @BindView(R.id.termsAndConditionsLayout)
    protected ViewGroup termsAndConditionsLayout;
    @BindView(R.id.emailReceiptLayout)
    protected ViewGroup emailReceiptLayout;
    @BindView(R.id.sponsorLayout)
    protected ViewGroup sponsorLayout;
    @BindView(R.id.feeTextView)
    protected TextView feeTextView;
    @BindView(R.id.subtotalRow)
    protected LinearLayout subtotalRow;
    @BindView(R.id.feeRow)
    protected LinearLayout feeRow;
    @BindView(R.id.totalRow)
    protected LinearLayout totalRow;
    @BindView(R.id.creditsRow)
    protected LinearLayout creditsRow;
    @BindView(R.id.subtotalTextView)
    protected TextView subtotalTextView;
    @BindView(R.id.feeValueTextView)
    protected TextView feeValueTextView;
    @BindView(R.id.totalTextView)
    protected TextView totalTextView;
    @BindView(R.id.creditsTextView)
    protected TextView creditsTextView;
    @BindView(R.id.creditsValueTextView)
    protected TextView creditsValueTextView;
    @BindView(R.id.subtotalValueTextView)
    protected TextView subtotalValueTextView;
    @BindView(R.id.totalValueTextView)
    protected TextView totalValueTextView;
    @BindView(R.id.promoInfoLayout)
    protected LinearLayout promoInfoLayout;
    /**
     * Color applied to the date inside the delivery message.
     */
    @BindColor(R.color.zalrito_turqoise)
    protected int zalritoTurrqoise;
    /**
     * Kept from the intent so the request can be fetched again after a restore.
     */
    private String requestURI;
    private float creditValue;


    /**
     * Order matters here: window features and transitions, then the layout, then the action bar,
     * then the data lookups, then binding and view setup, and populateData last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set sharedElementEnterTransition early
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window features must be requested before setContentView adds content, which is why
            // this block comes first.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            // Combines WrappingTransition with AutoTransition for the shared element and runs both
            // for animationDuration, 300 ms.
            getWindow().setSharedElementEnterTransition(

                    new TransitionSet()
                            .addTransition(new WrappingTransition())
                            .addTransition(new AutoTransition())
                            .setDuration(animationDuration));
        }


        setContentView(R.layout.activity_confirm);
        ThemeUtil.setStatusBarColor(R.color.zalrito_darkBlue, this);

        setupActionBar();

        String zalritoId = getIntent().getStringExtra(ZALRITO_CREATE_REQUEST_ZALRITO_ID);
        requestURI = getIntent().getStringExtra(ZALRITO_CREATE_REQUEST_REQUEST_URI);
        createRequest = Engine.giftManager().getZalritoCreateRequest(requestURI);
        voucher = (Voucher) Engine.cacheManager().get(zalritoId);

        // Fills the @BindView and @BindColor fields; it must follow setContentView and precede
        // populateData.
        ButterKnife.bind(this);
        initUI();

        wrappingPaperView = ButterKnife.findById(this, R.id.wrapping_image_view);
        // Zero length for the initial wrap; onBackPressed raises it to animationDuration before
        // unwrapping.
        wrappingPaperView.setAnimationLength(0);

        // Without the cached voucher the screen cannot be filled, so the activity finishes with an
        // error toast and skips populateData and the send button setup.
        if (voucher == null) {
            finish();
            Toast.makeText(this, getString(R.string.an_error_has_occurred_please_try_again), Toast.LENGTH_LONG).show();
        } else {

            // The sequence returned by wrap is subscribed to with no callbacks; the image URLs
            // come from the voucher's wrapping paper and game info.
            wrappingPaperView.wrap(voucher.getWrappingPaper().getImageURL(), voucher.getGameInfo().getLockIconImageUrl())
                    .subscribe();

            // Only on a fresh start; after recreation onRestoreInstanceState fetches the request
            // and calls populateData itself, so the screen is filled once per creation.
            if (savedInstanceState == null) {
                populateData();
            }
        }


    }

    /**
     * Saves the pending request before super runs; none of it goes into the Bundle, and
     * onRestoreInstanceState gets it back through requestURI.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (this.createRequest != null) {
            createRequest.save();
        }

        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Fills every summary section from createRequest and voucher, mostly by showing or hiding
     * optional layouts, and ends by choosing the send button label. Later blocks overwrite earlier
     * ones in places, such as the expiry text and the total, so the order of the blocks matters.
     */
    private void populateData() {

        if (voucher != null) {
            deliveryView.setVisibility(View.VISIBLE);

            // When a claim date exists, the message names that date, formatted as "MMM d, yyyy"
            // from its millisecond value.
            if (createRequest.getDateClaimable() != null) {
                SimpleDateFormat dateFormat = new ObbetecDateFormat("MMM d, yyyy");
                String dateString = dateFormat.format(new Date(createRequest.getDateClaimable()));
                String displayString = getString(R.string.your_gift_will_be_delivered_immediately_they_cant_unwrap_it_until_x, dateString);
                // lastIndexOf takes the last place the date text occurs, so the span lands on the
                // date even if the same characters appear earlier in the template. For a
                // 12-character date found at index 60, the span runs from 60 to 72.
                int indexOfDate = displayString.lastIndexOf(dateString);

                Spannable wordtoSpan = new SpannableString(displayString);
                // Exclusive at both ends, so text inserted at either edge of the date would not
                // take on the color.
                wordtoSpan.setSpan(new ForegroundColorSpan(zalritoTurrqoise), indexOfDate, indexOfDate + dateString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                deliveryTextView.setText(wordtoSpan);
            } else {
                String displayString = getString(R.string.your_gift_will_be_delivered_immediately);
                deliveryTextView.setText(displayString);
            }

            String email = voucher.getCreator().getEmail();

            // Falls back to the creator's full name when there is no email.
            emailTextView.setText(email == null ? voucher.getCreator().getFullName() : email);

            // Build the recipient tokens
            if (createRequest.getRealm().equals(Realm.OBBETEC_FRIENDS)) {
                // The OBBETEC_FRIENDS realm shows one token for all friends instead of listing
                // contacts.
                String allSurpriseFriendsStr = getString(R.string.all_zalrito_friends);
                String imageUrl = null;
                createRequest.getRealm();
                addToken(imageUrl, allSurpriseFriendsStr, true);
            } else {
                // This branch tests the request's realm, while addContactAsToken tests the realm
                // of the voucher's To field, so the two checks can disagree.
                addContactAsToken(createRequest.getContactsWhoCanClaim());
            }

            // Fee and promo share one row: with no promo it shows the fee, and with a promo it
            // shows the fee minus the promo amount. For a subtotal of 25.00, a fee of 1.50 and a
            // promo of 2.00, the row shows -0.50 and the total is 24.50.
            double subtotal = createRequest.getAmount();
            double feeOrPromo = voucher.getFee();

            if (createRequest.getPromo() != null) {
                // Relabels the fee row as sponsored and shows the sponsoring merchant's photo and
                // name in the promo layout.
                feeTextView.setText(R.string.sponsored);
                feeOrPromo -= createRequest.getPromo().getAmount();
                populateImage(createRequest.getPromo().getMerchant().getPhotoUrl());
                _merchantNameTextView.setText(createRequest.getPromo().getMerchant().getName());
                promoInfoLayout.setVisibility(View.VISIBLE);
            }

            double total = subtotal + feeOrPromo;

            // Expiry reads "none" unless a promo supplies an end date, which is shown in the
            // device's short date format.
            String endDateStr = getString(R.string.none);
            if (createRequest.getPromo() != null) {
                Date endDate = createRequest.getPromo().getDateEnds();
                endDateStr = DateFormat.getDateFormat(this).format(endDate);
            }

            expireDateTextView.setText(endDateStr);

            // Runs after the promo date was set and overrides it: INCOMM merchants show "none"
            // again, and PAYPAL merchants hide the expiry row entirely.
            if (voucher.getPaymentMerchantInfo() != null) {
                if (voucher.getPaymentMerchantInfo().getType() != null) {
                    if (voucher.getPaymentMerchantInfo().getType().equals(PaymentMerchantInfo.Type.INCOMM)) {
                        expireDateTextView.setText(getString(R.string.none));
                    } else if (voucher.getPaymentMerchantInfo().getType().equals(PaymentMerchantInfo.Type.PAYPAL)) {
                        expireLayout.setVisibility(View.GONE);
                    }
                }
            }

            if (voucher.getPaymentMerchantInfo() != null) {
                if (voucher.getPaymentMerchantInfo().getProperties() != null) {

                    // The legal disclaimer and terms rows appear only when their text is
                    // non-empty; otherwise they stay hidden.
                    if (!TextUtils.isEmpty(voucher.getPaymentMerchantInfo().getProperties().getLegalDisclaimer())) {
                        merchantTermsLayout.setVisibility(View.VISIBLE);
                        legalDisclaimerTextView.setText(voucher.getPaymentMerchantInfo().getProperties().getLegalDisclaimer());
                    }


                    if (!TextUtils.isEmpty(voucher.getPaymentMerchantInfo().getProperties().getTermsAndConditions())) {
                        termsAndConditionsLayout.setVisibility(View.VISIBLE);
                        // The listener reads the terms from the voucher field when tapped, so it
                        // shows the text of whichever voucher the field holds at that moment.
                        termsAndConditionsLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GiftDescriptionActivity.IntentBuilder
                                        .init()
                                        .setTitle(getString(R.string.terms_and_conditions))
                                        .setDescription(voucher.getPaymentMerchantInfo().getProperties().getTermsAndConditions())
                                        .start(ConfirmActivity.this);
                            }
                        });
                    }
                }
            }


            // All three amounts are formatted with the request's currency type.
            String subtotalString = CurrencyUtil.formatCurrency(createRequest.getCurrency().getType(), subtotal, true, false);
            subtotalValueTextView.setText(subtotalString);

            String obbetecFeeString = CurrencyUtil.formatCurrency(createRequest.getCurrency().getType(), feeOrPromo, true, false);
            feeValueTextView.setText(obbetecFeeString);


            String totalString = CurrencyUtil.formatCurrency(createRequest.getCurrency().getType(), total, true, false);
            totalValueTextView.setText(totalString);

            // The currency type is appended in parentheses after the total label, followed by a
            // space.
            String totalStr = getString(R.string.total) + "(" + createRequest.getCurrency().getType() + ") ";

            totalTextView.setText(totalStr);

            // A credit source pays the subtotal from credits: the credits row shows the subtotal
            // as negative, and the total text set just above is overwritten with zero.
            if (voucher.getPaymentInfo().getPaymentSourceInfo() != null) {
                if (voucher.getPaymentInfo().getPaymentSourceInfo().getType().equals(PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_CREDIT)) {
                    creditsRow.setVisibility(View.VISIBLE);
                    creditsValueTextView.setText("-" + subtotalString);
                    totalValueTextView.setText(CurrencyUtil.formatCurrency(createRequest.getCurrency().getType(), 0, true, false));
                }
            }

            // Cashless destinations hide the gift card preview; all other destinations show it.
            if (voucher.getPaymentInfo().getPaymentDestInfo().getType() == PaymentType.CASHLESS) {
                giftCardLayout.setVisibility(View.GONE);
            } else {
                giftCardLayout.setVisibility(View.VISIBLE);
            }

            // The preview is loaded only for a non-null, non-empty URL.
            if (voucher.getGiftCardPreviewImageUrl() != null && !voucher.getGiftCardPreviewImageUrl().isEmpty()) {
                GlideApp.with(this)
                        .load(voucher.getGiftCardPreviewImageUrl())
                        .into(giftCardImage);
            }
            // A contact is passed only when exactly one person can claim; for none, several or a
            // null list, the description is built with null.
            Contact contact = null;
            if (createRequest.getContactsWhoCanClaim() != null)
                if (createRequest.getContactsWhoCanClaim().size() == 1) {
                    contact = createRequest.getContactsWhoCanClaim().get(0);
                }
            // The last argument is true only when the realm of the voucher's To field is
            // ZALRITO_MODE.
            giftCardInfoTextView.setText(StringFormatUtil.getShortDescription(voucher.getPaymentMerchantInfo(),
                    voucher.getMerchant(),
                    contact,
                    this, voucher.getToField().getRealm() == Realm.ZALRITO_MODE));

            // isVesta covers both the INCOMM_VESTA and VESTA source types, and isRadial covers
            // only RADIAL; both are false for a null source.
            PaymentInfoSource paymentInfoSource = voucher.getPaymentInfo().getPaymentSourceInfo();
            boolean isVesta = (paymentInfoSource != null &&
                    (paymentInfoSource.getType() == PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_INCOMM_VESTA ||
                            paymentInfoSource.getType() == PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_VESTA))
                    ? true
                    : false;
            boolean isRadial = (paymentInfoSource != null && paymentInfoSource.getType() == PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_RADIAL)
                    ? true
                    : false;

            // isVesta already implies a non-null source. setupHTML runs in either error state;
            // only the card row depends on whether user setup is still required.
            if (paymentInfoSource != null && isVesta) {
                setupHTML(paymentInfoSource);
                if (voucher.getPaymentInfo().getError() != PaymentInfo.ErrorState.ERROR_STATE_USER_SETUP_REQUIRED) {
                    paymentLayout.setVisibility(View.VISIBLE);
                    paymentDivider.setVisibility(View.VISIBLE);
                    // The card row is built from the source's JSON user info, which is read only
                    // when setup is not required.
                    VestaVoucherInfo vestaVoucherInfo = VestaVoucherInfo.fromJson(voucher.getPaymentInfo().getPaymentSourceInfo().getJSONUserInfo());
                    setVestaSummary(vestaVoucherInfo);
                } else {
                    paymentLayout.setVisibility(View.GONE);
                    paymentDivider.setVisibility(View.GONE);
                }

            } else {
                // Same visibility rule as the isVesta branch, without the WebView.
                if (isRadial) {
                    if (voucher.getPaymentInfo().getError() != PaymentInfo.ErrorState.ERROR_STATE_USER_SETUP_REQUIRED) {
                        paymentLayout.setVisibility(View.VISIBLE);
                        paymentDivider.setVisibility(View.VISIBLE);
                        RadialVoucherInfo radialVoucherInfo = RadialVoucherInfo.fromJson(voucher.getPaymentInfo().getPaymentSourceInfo().getJSONUserInfo());
                        setRadialSummary(radialVoucherInfo);
                    } else {
                        paymentLayout.setVisibility(View.GONE);
                        paymentDivider.setVisibility(View.GONE);
                    }
                } else {
                    // Every other source type, and a null source, hides the card row.
                    paymentLayout.setVisibility(View.GONE);
                    paymentDivider.setVisibility(View.GONE);
                }
            }

            setupNextSendButton(voucher);
        }

    }

    /**
     * Page script can call this as HTMLOUT.processHTML, because setupHTML registers this activity
     * under that name; on API 17 and later only methods with this annotation are reachable from
     * JavaScript. It logs whatever string the page passes.
     */
    @JavascriptInterface
    public void processHTML(String html) {
        SULogger.e("HTML", html);
    }

    /**
     * Runs the "vestaHtml" markup from the source's voucher JSON in a 1 by 1 pixel WebView with
     * JavaScript enabled. The WebView is added to the content root, so the page runs inside this
     * screen while taking up a single pixel.
     */
    private void setupHTML(PaymentInfoSource paymentInfoSource) {
        String vestaHtml = paymentInfoSource.getJSONVoucherInfo().optString("vestaHtml");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(this, "HTMLOUT");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        FrameLayout rootLayout = (FrameLayout) findViewById(android.R.id.content);
        rootLayout.addView(webView, new ViewGroup.LayoutParams(1, 1));

        // The markup is loaded as text/html with a null encoding argument.
        webView.loadData(vestaHtml,
                "text/html", null);
    }

    /**
     * Shows the masked card number from a PaymentModel built on the parsed info. Tapping the row
     * opens the setup screen for the current voucher id, and the result comes back through
     * onActivityResult.
     */
    private void setVestaSummary(VestaVoucherInfo paymentSource) {

        PaymentModel paymentModel = new PaymentModel(paymentSource);

        paymentTextView.setText(paymentModel.getCardNumberHidden());
        paymentImageView.setImageResource(R.drawable.bt_card_highlighted);


        paymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCreditCardActivity(voucher.getId());
            }
        });
    }


    /**
     * Same as setVestaSummary but built from RadialVoucherInfo; both open the same setup screen
     * with the same request code.
     */
    private void setRadialSummary(RadialVoucherInfo paymentSource) {

        PaymentModel paymentModel = new PaymentModel(paymentSource);

        paymentTextView.setText(paymentModel.getCardNumberHidden());
        paymentImageView.setImageResource(R.drawable.bt_card_highlighted);

        paymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCreditCardActivity(voucher.getId());
            }
        });
    }

    /**
     * Looks up the views that ButterKnife does not cover, so it must run after setContentView. The
     * send button set up here is the only entry into the payment and activation chain.
     */
    private void initUI() {
        _friendList = (FlowLayout) findViewById(R.id.friendList);
        _sendButton = (BottomBarButton) findViewById(R.id.sendButton);
        _sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateClicked();
            }
        });
        _description7 = (TextView) findViewById(R.id.textView7);
        _description7.setTypeface(Util.getBurbankBigRegularMedium());


        _merchantNameTextView = (TextView) findViewById(R.id.merchantNameTextView);
        _merchantNameTextView.setTypeface(Util.getBurbankBigRegularBold());
        _sponsorImageView = (ImageView) findViewById(R.id.sponsorImageView);
    }

    private void startLoading() {
        showLoadingActivityOnTop();
    }

    private void stopLoading() {
        dismissLoadingActivityOnTop();
    }

    /**
     * The up arrow set here arrives as android.R.id.home in onOptionsItemSelected, which sends it
     * through onBackPressed and its unwrap animation.
     */
    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.summary);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.zalrito_blue)));
    }

    /**
     * Tracks the click, then goes on only if Util.checkAndPresentOfflineMsg returns false. The
     * resolved voucher replaces the field before activateZalrito reads it.
     */
    public void onCreateClicked() {
        if (createRequest != null) {
            Map<String, String> params = new HashMap<>();
            // The analytics parameter named zalritoId carries the request's getReVouchId value,
            // and the event is skipped when there is no request.
            params.put("zalritoId", createRequest.getReVouchId());
            Engine.analyticsManager().track("Create_Summary_next_clicked", params);
        }

        if (!Util.checkAndPresentOfflineMsg(this)) {
            resolvePaymentSourceForZalrito(voucher, new Callback<Voucher>() {
                @Override
                public void onSuccess(Voucher data) {
                    voucher = data;
                    activateZalrito();
                }

                @Override
                public void onError(Throwable err) {
                    err.printStackTrace();

                }
            });
        }
    }

    /**
     * An approved payment source needs no further call, so the flow goes straight to next.
     * Otherwise the engine activates the voucher with a fresh source that carries only the current
     * type, or UNKNOWN when there is no source. Called from the send flow and again after a
     * successful setup screen.
     */
    private void activateZalrito() {
        if (voucher.getPaymentInfo().getPaymentSourceInfo() != null &&
                voucher.getPaymentInfo().getPaymentSourceInfo().isApproved()) {
            advanceToPurchaseComplete(voucher);

        } else {
            PaymentInfoSource paymentInfoSource;
            if (voucher.getPaymentInfo().getPaymentSourceInfo() != null) {
                // Only the type is copied; none of the source's JSON info goes into the new
                // object.
                paymentInfoSource = new PaymentInfoSource(voucher.getPaymentInfo().getPaymentSourceInfo().getType());
            } else {
                paymentInfoSource = new PaymentInfoSource(PaymentInfoSource.PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_UNKNOWN);
            }

            activiteZalrito(voucher, paymentInfoSource, new Callback<Voucher>() {
                @Override
                public void onSuccess(Voucher data) {
                    // The activated voucher replaces the field, so later screens get the engine's
                    // result.
                    voucher = data;
                    advanceToPurchaseComplete(data);
                }

                @Override
                public void onError(Throwable err) {

                }
            });
        }
    }

    /**
     * Wraps Engine.giftManager().activateVoucherWithId with the loading overlay and error dialogs.
     * On success the data goes straight to the caller. On failure the overlay is dismissed, the
     * caller is told, a toast appears only when SULogger logging is on, and one dialog is shown.
     */
    private void activiteZalrito(Voucher voucher, PaymentInfoSource paymentInfoSource, final com.zalrito.vouchrcommon.engine.callback.Callback<Voucher> callback) {
        showLoadingActivityOnTop();
        Engine.giftManager().activateVoucherWithId(voucher.getId(), paymentInfoSource, new Callback<Voucher>() {
            @Override
            public void onSuccess(Voucher data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(Throwable err) {

                dismissLoadingActivityOnTop();
                callback.onError(err);
                if (SULogger.isLogEnabled()) {
                    Toast.makeText(getApplicationContext(), R.string.error_zalrito_not_created, Toast.LENGTH_SHORT).show();
                }

                // PaymentError is tested before the general error type, so a PaymentError gets the
                // payment dialog even if it is also that type; any other throwable gets the
                // generic dialog.
                if (err instanceof PaymentError) {
                    AlertDialogBuilder.build((PaymentError) err, ConfirmActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                } else if (err instanceof com.zalrito.vouchrcommon.engine.obj.error.Error) {
                    AlertDialogBuilder.build((com.zalrito.vouchrcommon.engine.obj.error.Error) err, ConfirmActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();

                } else {

                    // This builder overload is turned into a dialog with create() before show(),
                    // unlike the two above.
                    AlertDialogBuilder.build(ConfirmActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }

            }
        });

    }

    /**
     * Only delegates to next.
     */
    private void advanceToPurchaseComplete(Voucher data) {
        next(data);
    }

    /**
     * Label rule: "next" while user setup is still required, "send" for PAYPAL or RBC
     * destinations, and "place order" for every other destination.
     */
    private void setupNextSendButton(Voucher voucher) {
        _sendButton.setTint(getResources().getColor(R.color.zalrito_lightBlue));
        if (voucher.getPaymentInfo().getError() == PaymentInfo.ErrorState.ERROR_STATE_USER_SETUP_REQUIRED) {
            _sendButton.setText(R.string.next);
        } else {
            PaymentType type = voucher.getPaymentInfo().getPaymentDestInfo().getType();

            if (type == PaymentType.PAYPAL || type == PaymentType.RBC) {
                _sendButton.setText(R.string.send);
            } else {
                _sendButton.setText(R.string.place_order);
            }
        }
    }

    /**
     * Decides by payment source type whether activation may go ahead, and a null source goes ahead
     * at once. Going ahead means calling callback.onSuccess with the same voucher.
     */
    private void resolvePaymentSourceForZalrito(Voucher supriise, final com.zalrito.vouchrcommon.engine.callback.Callback<Voucher> callback) {

        final PaymentInfo paymentInfo = supriise.getPaymentInfo();
        PaymentInfoSource paymentSource = paymentInfo.getPaymentSourceInfo();

        if (paymentSource == null) {
            callback.onSuccess(supriise);
        } else {
            // Each source type decides whether activation may go ahead. Only branches that call
            // callback.onSuccess reach activateZalrito. The other branches end in a setup
            // screen, a CVV dialog, a toast or a dialog.
            switch (paymentSource.getType()) {
                // Blocked only when all three conditions hold: intervention is required, the error
                // comes from the creator, and user setup is required. In that case a toast shows
                // and the callback is not called; any other combination goes ahead.
                case PAYMENT_SOURCE_INFO_TYPE_PAYPAL:

                    if (paymentInfo.isRequiresIntervention() &&
                            paymentInfo.getPaymentInfoErrorSource() == PaymentInfo
                                    .PaymentInfoErrorSource
                                    .PAYMENT_INFO_ERROR_SOURCE_CREATOR &&
                            paymentInfo.getError() ==
                                    PaymentInfo.ErrorState.ERROR_STATE_USER_SETUP_REQUIRED) {

                        Toast.makeText(this, R.string.paypal_is_no_longer_supported, Toast.LENGTH_SHORT).show();
                    } else {
                        callback.onSuccess(supriise);
                    }
                    break;
                // Setup required opens the setup screen, whose RESULT_OK later re-enters at
                // activateZalrito, and approval required goes ahead. No other error state leads
                // anywhere from here.
                case PAYMENT_SOURCE_INFO_TYPE_INCOMM_VESTA:
                case PAYMENT_SOURCE_INFO_TYPE_VESTA:
                    if (paymentInfo.getError() == PaymentInfo.ErrorState.ERROR_STATE_USER_SETUP_REQUIRED) {
                        launchCreditCardActivity(supriise.getId());
                    } else if (paymentInfo.getError() == PaymentInfo.ErrorState.ERROR_STATE_APPROVAL_REQUIRED){
                        callback.onSuccess(supriise);
                    }
                    break;
                // Setup required opens the setup screen, and approval required asks for the CVV
                // first. The card info is read from the voucher field, which is the same object as
                // the argument when onCreateClicked is the caller.
                case PAYMENT_SOURCE_INFO_TYPE_RADIAL:
                    if (paymentInfo.getError() == PaymentInfo.ErrorState.ERROR_STATE_USER_SETUP_REQUIRED) {
                        launchCreditCardActivity(supriise.getId());
                    } else if (paymentInfo.getError() == PaymentInfo.ErrorState.ERROR_STATE_APPROVAL_REQUIRED){
                        RadialVoucherInfo radialVoucherInfo = RadialVoucherInfo.fromJson(voucher.getPaymentInfo().getPaymentSourceInfo().getJSONUserInfo());
                        showRadialCvvDialog(supriise, callback, radialVoucherInfo);
                    }
                    break;
                // Credit and cashless sources go ahead without any checks.
                case PAYMENT_SOURCE_INFO_TYPE_CREDIT:
                    callback.onSuccess(supriise);
                    break;
                case PAYMENT_SOURCE_INFO_TYPE_CASHLESS:
                    callback.onSuccess(supriise);
                    break;
                // Unlisted types, UNKNOWN among them, show a not-implemented dialog and report an
                // error to the caller.
                default:
                    new AlertDialog
                            .Builder(this)
                            .setTitle(R.string.not_implemented)
                            .setMessage(R.string.not_implemented_description)
                            .setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                    callback.onError(new Exception("Payment type not implemented"));
                    break;
            }
        }
    }

    /**
     * Collects a CVV and activates with it while the dialog stays open. The positive button gets a
     * null listener at build time and its real listener in onShow, so tapping it does not dismiss
     * the dialog. The dialog is dismissed only after a successful activation, and a failure leaves
     * it open for another try.
     */
    private void showRadialCvvDialog(Voucher supriise, com.zalrito.vouchrcommon.engine.callback.Callback<Voucher> callback, RadialVoucherInfo radialVoucherInfo) {
        ViewGroup alertBody = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.edit_cvv_dialog_layout, null, false);

        // Used only to word the error shown on the CVV field after a failed activation.
        CVVFormatter formatter = new CVVFormatter();

        EditText input = ButterKnife.findById(alertBody, R.id.cvv);
        View help = ButterKnife.findById(alertBody, R.id.cvv_help_button);

        // The message names the last four card digits from the radial info.
        final AlertDialog dialog = new AlertDialog
                .Builder(this)
                .setTitle(R.string.confirm_cvv)
                .setMessage(getString(R.string.for_creditcard_ending_in, radialVoucherInfo.getBillingCardNumberLast4()))
                .setView(alertBody)
                .setPositiveButton(R.string.done, null)
                .create();

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // "done" is enabled only at three or more characters: two typed digits keep it
                // off, and three or four turn it on.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(s.length() > 2);
            }


        });

        // CardType.AMEX gets the AMEX image and title; every other card type gets img_cvv_visa and
        // the credit title.
        help.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                PaymentModel paymentModel = new PaymentModel(radialVoucherInfo);
                CardType cardType = paymentModel.getCardType();
                int helpResourceId;
                if (cardType  == CardType.AMEX) {
                    helpResourceId = R.drawable.img_cvv_amex;
                } else {
                    helpResourceId = R.drawable.img_cvv_visa;
                }

                int titleResId = cardType == CardType.AMEX ? R.string.cvv_amex_help_title : R.string.cvv_credit_help_title;
                new ZalritoDialog(dialog)
                        .setTitle(getResources().getString(titleResId))
                        .setCardImageResource(helpResourceId)
                        .setPrimaryButtonText(getString(R.string.got_it))
                        .show();
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                // The button reference is taken here, once the dialog is shown. It starts disabled
                // because the field is empty.
                Button b = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                b.setEnabled(false);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        PaymentModel paymentModel = new PaymentModel(radialVoucherInfo);
                        // The CVV goes on a fresh PaymentModel built from the same radial info on
                        // each tap.
                        paymentModel.setCvv(input.getText().toString());
                        showLoadingActivityOnTop();
                        // Hides the keyboard and fades the field while the request runs; the error
                        // path fades it back in and reopens the keyboard.
                        Util.hideKeyboardForSearchView(input, view.getContext());
                        input.animate().alpha(0).start();
                        // This overload takes the voucher itself, the card model and the activity.
                        // On success, callback.onSuccess leads through onCreateClicked's callback
                        // to activateZalrito with the returned voucher, which skips the second
                        // activation only if its source now reports approved.
                        Engine.giftManager().activateVoucherWithId(supriise, paymentModel, new Callback<Voucher>() {
                            @Override
                            public void onSuccess(Voucher data) {
                                dismissLoadingActivityOnTop();
                                callback.onSuccess(data);
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable err) {
                                // Clears the overlay and puts the formatter's message for the
                                // current text on the field.
                                dismissLoadingActivityOnTop();
                                Util.showKeyboard(input);
                                input.animate().alpha(1f).start();
                                input.setError(formatter.getErrorMessage(ConfirmActivity.this, input.getText()));

                            }
                        }, ConfirmActivity.this);
                    }
                });
            }
        });

        dialog.show();
        Util.showKeyboard(input);
    }

    /**
     * Every caller passes a voucher id, and the request code is REQUEST_VESTA_LINK_CREATE whatever
     * the source type.
     */
    private void launchCreditCardActivity(long zalritoId) {
        Intent intent = PaymentSetupActivity
                .createIntent(ConfirmActivity.this, zalritoId);
        startActivityForResult(intent, REQUEST_VESTA_LINK_CREATE);
    }

    /**
     * If every recipient in the To field is already among the user's friends, the create flow is
     * finished and the gift details open; otherwise YouDidItActivity starts. An empty To list
     * counts as all friends, since containsAll returns true for an empty argument.
     */
    private void next(Voucher voucher) {

        if (Engine.userManager().getMyFriends().containsAll(voucher.getToField().getTo())) {
            Engine.deepLinkManager().finishGiftCreate(voucher.getId(), this);
            Engine.deepLinkManager().openGiftDetails(voucher.getId(), null, this);
        } else {
            YouDidItActivity.startActivity(this, voucher.getId());
        }

    }

    /**
     * Appends a cell without clearing the list first, so repeated calls add more tokens. The cell
     * is inflated with the list as parent for its layout params but is not attached until addView.
     * The avatar is set only when shouldShowImage is true.
     */
    public void addToken(String urlString, String text, boolean shouldShowImage) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View token = inflater.inflate(R.layout.selected_friend_cell, (ViewGroup)
                _friendList, false);
        TextView friendUsername = (TextView) token.findViewById(R.id.friendUsername);
        friendUsername.setTypeface(Util.getBurbankBigRegularMedium());
        friendUsername.setTextColor(ContextCompat.getColor(this, R.color.textBlack));
        friendUsername.setText(text);
        if (shouldShowImage) {
            ProfileWebImage friendAvatar = (ProfileWebImage) token.findViewById(R.id.friendAvatar);
            friendAvatar.setUrl(urlString);
        }
        _friendList.addView(token);
    }

    /**
     * Clears the list first. ZALRITO_MODE shows a single race token and ignores the contacts.
     * Otherwise the first contact is shown, plus a "+N" token for the rest, so 4 contacts give the
     * first one and "+3". Outside that mode the list must be non-empty or get(0) throws.
     */
    public void addContactAsToken(final List<Contact> contacts) {
        _friendList.removeAllViews();
        Realm realm = voucher.getToField().getRealm();
        if (realm == Realm.ZALRITO_MODE) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View token = inflater.inflate(R.layout.race_token, (ViewGroup)
                    _friendList, false);
            _friendList.setVisibility(View.VISIBLE);
            _friendList.addView(token);


        } else {
            Contact contact = contacts.get(0);

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View token = inflater.inflate(R.layout.selected_friend_cell, (ViewGroup)
                    _friendList, false);
            TextView friendUsername = (TextView) token.findViewById(R.id.friendUsername);
            friendUsername.setTypeface(Util.getBurbankBigRegularMedium());
            friendUsername.setTextColor(ContextCompat.getColor(this, R.color.textBlack));
            friendUsername.setText(contact.getContactShortUsername());


            ProfileWebImage friendAvatar = (ProfileWebImage) token.findViewById(R.id.friendAvatar);

            friendAvatar.setContact(contact);
            _friendList.setVisibility(View.VISIBLE);
            _friendList.addView(token);

            if (contacts.size() > 1) {
                View nMoreToken = inflater.inflate(R.layout.selected_friend_cell, (ViewGroup)
                        _friendList, false);
                ProfileWebImage photo = (ProfileWebImage) nMoreToken.findViewById(R.id.friendAvatar);
                TextView textView = (TextView) nMoreToken.findViewById(R.id.friendUsername);
                textView.setTypeface(Util.getBurbankBigRegularMedium());
                textView.setTextColor(ContextCompat.getColor(this, R.color.textBlack));
                textView.setText("+" + String.valueOf(contacts.size() - 1));
                // The count token keeps only its text; the avatar is hidden.
                photo.setVisibility(View.GONE);

                _friendList.addView(nMoreToken);
            }
        }

    }

    /**
     * Runs after onCreate on a recreate, when requestURI has already been set from the intent. It
     * fetches the request again and fills the screen, taking the place of the populateData call
     * that onCreate skips when a saved state exists.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (requestURI != null) {
            createRequest = Engine.giftManager().getZalritoCreateRequest(requestURI);
            populateData();
        }
    }

    /**
     * Up goes through onBackPressed so the unwrap animation and tracking run; other items get the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;

    }

    /**
     * Closing waits until the unwrap animation, at animationDuration, emits. The emission handler
     * calls the superclass back handling directly and skips this override, so it does not loop.
     * The error handler does the same, but only while the activity is neither destroyed nor
     * finishing.
     */
    @Override
    public void onBackPressed() {

        Engine.analyticsManager().track("Create_Summary_cancel_clicked", null);

        // The transition name ties the view to the shared element return transition;
        // setTransitionName exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wrappingPaperView.setTransitionName("wrapping_paper_view");
        }

        wrappingPaperView.setAnimationLength(animationDuration);
        wrappingPaperView.unwrapRibbonAndBow(voucher.getWrappingPaper().getImageURL(), voucher.getGameInfo().getLockIconImageUrl()).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ConfirmActivity.super.onBackPressed();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (!isDestroyed() && !isFinishing()) {
                            ConfirmActivity.super.onBackPressed();
                        }
                    }
                }
        );
    }

    /**
     * Loads the sponsoring merchant's photo into the sponsor image; called only when a promo
     * exists.
     */
    private void populateImage(String imageUrl) {
        GlideApp.with(this)
                .load(imageUrl.toString())
                .into(_sponsorImageView);

    }


    /**
     * Both request codes share one path: RESULT_OK retries activateZalrito with the current
     * voucher field, and any other result or code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_PAYPAL_LINK_CREATE:
            case REQUEST_VESTA_LINK_CREATE:
                Debug.d(TAG, "onactivityresult result code = " + resultCode);
                if (resultCode == Activity.RESULT_OK) {
                    activateZalrito();
                }
                break;
            default:
                break;
        }

    }
}
