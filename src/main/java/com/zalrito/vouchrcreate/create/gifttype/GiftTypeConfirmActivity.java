/*
 * Shows a confirmation screen for one chosen gift type and hands the choice back to the calling
 * activity. onCreate binds the views, then getExtra reads the merchant, its first payment info,
 * the contact, the amount and the currency from the intent. populateUIData then picks one of three
 * layouts from the first payment info's type, derives a default amount, and fills in the cost, the
 * currency flag and the descriptions. A CurrencyDialog opened from the amount row writes back into
 * selectedCurrency and displayedValue, which are the fields returnResult puts into the result
 * bundle. The coin animation plays only while the profile layout is visible, and is stopped in
 * onPause and restarted in onResume.
 */
package com.zalrito.vouchrcreate.create.gifttype;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.gifttype.GiftTypeSearchItem;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.SUAnimatedImage;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialogFactory;
import com.zalrito.vouchrcommon.util.CurrencyUtil;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.string.StringFormatUtil;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.CurrencyDialog;
import com.zalrito.vouchrcreate.ui.CreditCardView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftTypeConfirmActivity extends LoadingBaseActivity {

    /**
     * Used only for RANGE payment types, and only when it lies inside [minValue, maxValue]: with a
     * range of 10–100 the amount becomes "15.0", with 20–100 it becomes the minimum.
     */
    public static final double DEFAULT_AMOUNT = 15.0;
    /**
     * This key is read from the incoming extras and also written into the result bundle, so the
     * amount makes a round trip under one name.
     */
    public static final String GIFT_TYPE_CONFIRM_AMOUNT_KEY = "GIFT_TYPE_CONFIRM_AMOUNT_KEY";
    public static final String GIFT_TYPE_CONFIRM_ITEM_KEY = "GIFT_TYPE_CONFIRM_ITEM_KEY";
    public static final String SELECTED_CURRENCY_KEY = "SELECTED_CURRENCY";

    @BindView(R.id.shortDescription)
    protected TextView shortGiftDescription;

    @BindView(R.id.longDescription)
    protected TextView longGiftDescription;

    @BindView(R.id.titleTextView)
    protected TextView titleTextView;

    @BindView(R.id.costTextView)
    protected TextView costTextView;

    @BindView(R.id.pay_logo_imageView)
    protected ImageView payLogoImageView;

    @BindView(R.id.friend_profile_imageView)
    protected ProfileWebImage friendProfileImageView;

    @BindView(R.id.sender_profile_imageView)
    protected ProfileWebImage senderProfileImageView;

    @BindView(R.id.card_logo_image_view)
    protected CreditCardView cardLogoImageView;

    @BindView(R.id.card_holder_layout)
    protected ViewGroup cardImageLayout;

    @BindView(R.id.amount_layout)
    protected RelativeLayout amountLayout;

    @BindView(R.id.profile_image_layout)
    protected RelativeLayout profileImageLayout;

    @BindView(R.id.bouncingCoinsAnimation)
    protected SUAnimatedImage _bouncingCoinsAnimation;

    @BindView(R.id.smallCardLogo)
    protected ImageView smallCardLogo;

    @BindView(R.id.currencyFlag)
    protected ImageView currencyFlagView;

    /**
     * Set from the "GIFT_TYPE_ITEM_KEY" extra; populateUIData and returnResult dereference it.
     */
    private Merchant merchant;
    private GiftTypeSearchItem giftTypeSearchItem;
    /**
     * Always the first entry of merchant's payment info list, or null when that list is missing or
     * empty.
     */
    private PaymentMerchantInfo paymentMerchantInfo;
    /**
     * The amount shown in costTextView. It may be non-numeric, in which case it is shown as-is
     * rather than formatted.
     */
    private String displayedValue;
    /**
     * The raw "CURRENCY_KEY" extra, passed unchanged to the currency dialog even when the merchant
     * does not support it.
     */
    private String currency;
    private Contact contact;
    private CurrencyDialog currencyDialog;
    /**
     * The validated currency. It is replaced by the dialog's choice and returned under
     * SELECTED_CURRENCY_KEY.
     */
    private String selectedCurrency;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_type_confirm_layout);
        ThemeUtil.setStatusBarColor(R.color.zalrito_darkBlue, this);
        // Views must be bound before populateUIData touches them, and getExtra must run first
        // because populateUIData dereferences merchant and paymentMerchantInfo.
        ButterKnife.bind(this);
        getExtra();
        populateUIData();
    }

    /**
     * Fills every view from the fields that getExtra set, and creates the currency dialog that the
     * amount row opens.
     */
    private void populateUIData() {
        titleTextView.setText(merchant.getName());



        User user = Engine.userManager().getMyProfile();
        senderProfileImageView.setBorderStyle(ProfileWebImage.BorderStyle.WhiteBorderThick);
        friendProfileImageView.setBorderStyle(ProfileWebImage.BorderStyle.WhiteBorderThick);

        senderProfileImageView.setUser(user);
        friendProfileImageView.setContact(contact);

        // PAYPAL shows both profile images with the coin animation. VANILLA_VISA and every other
        // type show the card layout instead.
        if (getGiftTypeValue() == PaymentMerchantInfo.Type.PAYPAL){
            cardImageLayout.setVisibility(View.GONE);
            profileImageLayout.setVisibility(View.VISIBLE);

            // Prepares the frame sequence and starts it at once; onResume restarts it later
            // because profileImageLayout is left visible.
            _bouncingCoinsAnimation.setupAnimation("coins/acting_12_coins_", 44, 1.0,  this);
            _bouncingCoinsAnimation.playAnimation();

            GlideApp.with(this)
                    .load(R.drawable.icon_paypal_white)
                    .into(payLogoImageView);
        }
        else if (getGiftTypeValue() == PaymentMerchantInfo.Type.VANILLA_VISA) {
            profileImageLayout.setVisibility(View.GONE);
            cardImageLayout.setVisibility(View.VISIBLE);

            cardLogoImageView.loadCreditCardImage(merchant.getPreviewPhotoUrl());
            GlideApp.with(this)
                    .load(paymentMerchantInfo.getGiftCardPreviewImageUrl())
                    .into(smallCardLogo);
            // Elevation and outline providers exist only from API 21. Raising the small logo one
            // unit above the card draws it on top of the card, with a shadow taken from its padded
            // bounds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                smallCardLogo.setElevation(cardLogoImageView.getElevation() + 1);
                smallCardLogo.setOutlineProvider(ViewOutlineProvider.PADDED_BOUNDS);
            }

        }
        else {
            // For other types the card view shows the preview image directly, so its background is
            // cleared and any running coin animation is stopped.
            cardImageLayout.setVisibility(View.VISIBLE);
            cardLogoImageView.setBackground(null);
            profileImageLayout.setVisibility(View.GONE);
            _bouncingCoinsAnimation.stopAnimation();

            GlideApp.with(this)
                    .load(paymentMerchantInfo.getGiftCardPreviewImageUrl())
                    .into(cardLogoImageView);
        }


        // A default is derived only when the caller passed no amount. RANGE uses DEFAULT_AMOUNT or
        // the minimum; for example, a range of 25–500 yields String.valueOf(25.0). Other types
        // take the first fixed-list entry.
        if (displayedValue == null && paymentMerchantInfo != null) {
            if (paymentMerchantInfo.getPaymentType().equals(PaymentMerchantInfo
                    .PaymentType.RANGE)) {
                if (DEFAULT_AMOUNT >= paymentMerchantInfo.getMinValue() && DEFAULT_AMOUNT <=
                        paymentMerchantInfo.getMaxValue()) {
                    displayedValue = String.valueOf(DEFAULT_AMOUNT);
                } else {
                    displayedValue = String.valueOf(paymentMerchantInfo.getMinValue());
                }
            } else {
                displayedValue = paymentMerchantInfo.getFixedList().get(0);
            }
        }


        // getExtra normally sets selectedCurrency, so the fallback to the first supported currency
        // applies only when the intent carried no extras.
        if (selectedCurrency != null && !selectedCurrency.isEmpty()) {
            prepopulateCurrency(displayedValue, selectedCurrency);
        } else {
            prepopulateCurrency(displayedValue, paymentMerchantInfo.getCurrencyList().get(0));
        }
        initCurrencyDialog();

        shortGiftDescription.setText(StringFormatUtil.getShortDescription(paymentMerchantInfo,
                merchant, contact, this, false));
        // The long description is optional; when it contains HTML it is rendered through
        // Html.fromHtml instead of being shown as literal tags.
        if (paymentMerchantInfo.getLongDescription() != null) {
            if (!Util.isHtml(paymentMerchantInfo.getLongDescription())) {
                longGiftDescription.setText(paymentMerchantInfo.getLongDescription());
            } else {
                longGiftDescription.setText(Html.fromHtml(paymentMerchantInfo.getLongDescription()));
            }
        }
    }

    /**
     * Copies the intent extras into fields. Each extra is optional, but the currency check at the
     * end reads paymentMerchantInfo unconditionally.
     */
    private void getExtra(){
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("SEARCH_ITEM")) {
                giftTypeSearchItem = extras.getParcelable
                        ("SEARCH_ITEM");
            }
            if (extras.containsKey("GIFT_TYPE_ITEM_KEY")) {
                merchant = (Merchant) extras.getSerializable("GIFT_TYPE_ITEM_KEY");
                // The merchant must have at least one payment info entry; only the first entry is
                // ever used.
                if (merchant != null && merchant.getPaymentMerchantInfoList() != null &&
                        !merchant.getPaymentMerchantInfoList().isEmpty()) {
                    paymentMerchantInfo = merchant.getPaymentMerchantInfoList().get(0);
                }
            }
            if (extras.containsKey("selectedFriend")) {
                try {
                    // The friend arrives as a JSON string. A parse failure only prints the stack
                    // trace and leaves contact null.
                    contact = new Contact(new JSONObject(extras.getString
                            ("selectedFriend")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A missing amount leaves displayedValue null, which makes populateUIData derive the
            // default.
            displayedValue = extras.getString(GIFT_TYPE_CONFIRM_AMOUNT_KEY);
            currency = extras.getString("CURRENCY_KEY");

            // Keeps the incoming currency only if the merchant supports it. For example, "EUR"
            // against a list [USD, CAD] falls back to USD.
            if (paymentMerchantInfo.getCurrencyList().contains(currency)) {
                selectedCurrency = currency;
            } else {
                selectedCurrency = paymentMerchantInfo.getCurrencyList().get(0);
            }
        }
    }

    /**
     * Re-reads the first payment info entry from merchant on every call, which is the same entry
     * that paymentMerchantInfo holds.
     */
    private PaymentMerchantInfo.Type getGiftTypeValue() {
        return merchant.getPaymentMerchantInfoList().get(0).getType();
    }


    /**
     * A numeric value is formatted for the currency after an (int) cast, which truncates: "12.99"
     * is shown as 12. Any other text is displayed raw. The flag is reloaded on every call.
     */
    private void prepopulateCurrency(String displayedValue, String userCurrency) {
        if (Util.isNumeric(displayedValue)) {
            costTextView.setText(CurrencyUtil.formatCurrency(userCurrency,
                    (int) Double.parseDouble(displayedValue), false, false));
        } else {
            costTextView.setText(displayedValue);
        }
        int resourceId = CurrencyUtil.getFlagForCurrency(userCurrency);
        GlideApp.with(this)
                .load(resourceId)
                .into(currencyFlagView);
    }


    /**
     * Built once per populateUIData from the current amount and the raw incoming currency. The
     * dismiss listener does nothing.
     */
    private void initCurrencyDialog() {
        currencyDialog = new CurrencyDialog(GiftTypeConfirmActivity.this,
                paymentMerchantInfo, displayedValue, currency);
        currencyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        currencyDialog.setOnDoneButtonClickListener(new CurrencyDialog.OnDoneButtonClickListener
                () {
            @Override
            public void onClick(String price, String userCurrency) {
                // Both fields are updated here so that returnResult sends the dialog's choice
                // rather than the initial values.
                selectedCurrency = userCurrency;
                displayedValue = price;
                prepopulateCurrency(price, userCurrency);
            }
        });
    }


    @Override
    public void onPause(){
        super.onPause();
        // Stops the animation while the screen is not visible; onResume decides whether to restart
        // it.
        _bouncingCoinsAnimation.stopAnimation();
    }

    @Override
    public void onResume(){
        super.onResume();

        // Only the PAYPAL layout leaves profileImageLayout visible, so other gift types never
        // restart the animation.
        if (profileImageLayout.getVisibility() == View.VISIBLE){

            _bouncingCoinsAnimation.playAnimation();
        }

    }

    @OnClick(R.id.amount_layout)
    public void showCurrencyDialog() {
        // The dialog was created in populateUIData, so it keeps the listeners wired there.
        currencyDialog.show();
    }

    @OnClick(R.id.cancelText)
    public void cancel1() {
        // Delegates to the back action and sets no result here.
        onBackPressed();
    }

    /**
     * Without a merchant it finishes with RESULT_CANCELED. Otherwise it logs an analytics event,
     * checks that the gift can be sent, and returns the search item, amount, merchant and currency
     * with RESULT_OK.
     */
    @OnClick(R.id.confirmText)
    public void returnResult() {
        Intent returnIntent = new Intent();

        if (merchant == null) {
            setResult(Activity.RESULT_CANCELED, null);
        } else {
            Map<String, String> props = new HashMap<>();
            props.put("giftType", merchant.getName());
            Engine.analyticsManager().track("Create_Gift_type_confirm_clicked",
                    props);

            // A non-cashless gift without any fixed amounts can't be sent
            if (merchant.getPaymentMerchantInfoList() != null && merchant.getPaymentMerchantInfoList().size() > 0 &&
                    merchant.getPaymentMerchantInfoList().get(0).getFixedList().size() == 0 &&
                    !merchant.getPaymentMerchantInfoList().get(0).getType().equals(PaymentMerchantInfo.Type.CASHLESS)) {
                ZalritoDialogFactory.showOhNoGiftOptions(this).show();
                // Returns before finish(), so the user stays on this screen after the dialog.
                return;
            }

            Bundle bundle = new Bundle();
            if (giftTypeSearchItem != null) {
                bundle.putParcelable("SEARCH_ITEM", giftTypeSearchItem);
            }
            bundle.putString(GIFT_TYPE_CONFIRM_AMOUNT_KEY, displayedValue);
            if (merchant != null) {
                bundle.putSerializable(GIFT_TYPE_CONFIRM_ITEM_KEY, merchant);
            }
            // The selected currency comes from getExtra or from the dialog's done callback,
            // whichever ran last.
            bundle.putString(SELECTED_CURRENCY_KEY, selectedCurrency);
            returnIntent.putExtras(bundle);
            setResult(Activity.RESULT_OK, returnIntent);
        }
        finish();
    }
}
