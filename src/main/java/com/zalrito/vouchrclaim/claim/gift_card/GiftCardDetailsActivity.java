/*
 * Shows one voucher's gift card details. It reads an ID from the launching intent, fetches the
 * voucher asynchronously, and then takes one of two paths. Vouchers of one payment destination
 * type hand off to TransferDetailsFragment. All others get the card image, barcode, balance, card
 * number or claim code, PIN, and a row list drawn by GiftCardDataListAdapter. The card image's
 * colour palette tints the status bar and the done button, and the copy button puts the card
 * number on the clipboard. Callers launch the screen through IntentBuilder, which will not create
 * an intent until an ID has been set.
 */
package com.zalrito.vouchrclaim.claim.gift_card;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.westernunion.TransferDetailsFragment;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.PaymentType;
import com.zalrito.vouchrcommon.engine.callback.Callback;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfoRedeem;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.VoucherInfo;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.util.CurrencyUtil;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.security.MessageDigest;
import java.util.ArrayList;

public class GiftCardDetailsActivity extends LoadingBaseActivity {
    /**
     * Intent extra key: IntentBuilder.create writes it and getExtra reads it.
     */
    private static final String ZALRITO_ID = "zalritoID";

    /**
     * Stays 0 when the intent has no extras or no value under ZALRITO_ID, because getLong falls
     * back to 0.
     */
    private long mZalritoId;
    /**
     * Filled from the voucher info in displayZalrito and also copied into the redemption link
     * row's description.
     */
    private String redemptionInstructions;
    private String termsAndConditions;
    /**
     * The text copyCardNum places on the clipboard; it is null until populateCardInfo runs after
     * the voucher loads.
     */
    private String mCardNumber;

    @BindView(R.id.mainViewGroup)
    protected ViewGroup mainViewGroup;

    @BindView(R.id.cardWebImage)
    protected WebImage cardWebImage;

    @BindView(R.id.balanceTextTitle)
    protected BurbankTextView balanceTextTitle;

    @BindView(R.id.balanceAmountTextView)
    protected BurbankTextView balanceAmountTextView;

    @BindView(R.id.barCodeImageView)
    protected WebImage barCodeImageView;

    @BindView(R.id.cardNumTextView)
    protected BurbankTextView cardNumTextView;

    @BindView(R.id.cardIdTextView)
    protected BurbankTextView cardIdTextView;

    @BindView(R.id.cardPINTextView)
    protected BurbankTextView cardPINTextView;

    @BindView(R.id.copyBtn)
    protected View copyBtn;

    @BindView(R.id.copyBtnImageView)
    protected ImageView copyBtnImageView;

    @BindView(R.id.copyBtnTextView)
    protected TextView copyBtnTextView;

    @BindView(R.id.websiteBtn)
    protected View websiteBtn;

    @BindView(R.id.printBtn)
    protected View printBtn;

    @BindView(R.id.cardInfoHistoryList)
    protected RecyclerView cardInfoHistoryList;

    @BindView(R.id.doneButton)
    protected BottomBarButton doneButton;

    @BindView(R.id.scrollView)
    protected NestedScrollView scrollView;

    @BindView(R.id.loadingLayout)
    protected ViewGroup loadingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card_details);
        // Binding must come before initUI, which reads the bound views.
        ButterKnife.bind(this);
        initUI();
        // The ID has to be read before initZalrito uses it.
        getExtra();
        initZalrito(mZalritoId);
        // Scrolls after the fetch has started; the actual scroll is posted, as scrollToTop
        // explains.
        scrollToTop();
    }

    private void scrollToTop() {
        // Posting defers the scroll until work already queued on the UI thread has run, including
        // the pending layout. The direct scrollTo in initUI runs before any content is laid out.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
    }

    private void initUI() {
        cardWebImage.setWebImageMediaScale(WebImage.WebImageMediaScale.FULLWIDTH_SCALE);
        barCodeImageView.setWebImageMediaScale(WebImage.WebImageMediaScale.FULLWIDTH_SCALE);
        websiteBtn.setVisibility(View.GONE);
        printBtn.setVisibility(View.GONE);

        LinearLayoutManager accountLayoutManager = new LinearLayoutManager(this);
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        cardInfoHistoryList.setNestedScrollingEnabled(false);
        cardInfoHistoryList.setLayoutManager(accountLayoutManager);
        scrollView.scrollTo(0, 0);

        if (ThemeUtil.isTranslucentStatusBar(this)) {
            ((ViewGroup.MarginLayoutParams) scrollView.getLayoutParams()).topMargin += ViewUtil.getStatusBarHeight(this);
        } else {
            // Sets a fixed colour; a palette swatch found after the card image loads may replace
            // it.
            ThemeUtil.setStatusBarColor(R.color.zalrito_light_grey, this);
        }
    }

    @OnClick(R.id.doneButton)
    protected void onDoneClicked() {
        Engine.analyticsManager().track("GiftDetails_done_clicked", null);
        // Done behaves exactly like the back button.
        onBackPressed();
    }

    @OnClick(R.id.copyBtn)
    protected void onCopyClicked() {
        Engine.analyticsManager().track("GiftDetails_copy_clicked", null);
        copyCardNum();
    }

    @OnClick(R.id.printBtn)
    protected void onPrintClicked() {
    }

    @OnClick(R.id.websiteBtn)
    protected void onWebsiteBtn() {
    }

    private void getExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mZalritoId = extras.getLong(ZALRITO_ID, 0);
        }
    }

    private void showLoadingState() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    public void copyCardNum() {
        // Copies mCardNumber as plain text with the clip label "label". It then switches the icon
        // and the two text colours to the copied state; nothing in this class switches them back.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", mCardNumber);
        clipboard.setPrimaryClip(clip);
        copyBtnImageView.setImageResource(R.drawable.icon_copied);
        copyBtnTextView.setTextColor(ContextCompat.getColor(this, R.color.zalrito_green));
        cardIdTextView.setTextColor(ContextCompat.getColor(this, R.color.zalrito_green));
    }

    public void initZalrito(long zalritoId) {
        // The loading overlay stays up until either callback runs. On error the overlay is only
        // hidden, so the screen keeps its initial, empty views.
        showLoadingState();
        Engine.giftManager().getVoucher(zalritoId, new Callback<Voucher>() {
            @Override
            public void onSuccess(Voucher data) {
                hideLoading();
                // If any link in this null chain is missing, control falls through to
                // displayZalrito, which itself changes nothing when data is null.
                if (data != null && data.getPaymentInfo() != null && data.getPaymentInfo().getPaymentDestInfo() != null
                        && data.getPaymentInfo().getPaymentDestInfo().getType() == PaymentType.WESTERN_UNION) {
                    mainViewGroup.setVisibility(View.GONE);
                    // The lookup keeps a second fragment from being added when one is already in
                    // the container. commitAllowingStateLoss lets a callback that arrives after
                    // the activity's state is saved commit without throwing.
                    if (getSupportFragmentManager().findFragmentById(R.id.fragmentViewGroup) == null) {
                        getSupportFragmentManager().beginTransaction().add(R.id.fragmentViewGroup, TransferDetailsFragment.newInstance(mZalritoId)).commitAllowingStateLoss();
                    }
                } else {
                    displayZalrito(data);
                }
            }

            @Override
            public void onError(Throwable err) {
                hideLoading();
            }
        });
    }

    private void displayZalrito(Voucher voucher) {
        // Every part of the UI below depends on the voucher info existing; without it the screen
        // is left as initUI set it up.
        if(voucher != null && voucher.getPaymentInfo() != null &&
                voucher.getPaymentInfo().getRedeemInfo() != null &&
                voucher.getPaymentInfo().getRedeemInfo().getVoucherInfo() != null) {
            PaymentInfoRedeem redeemInfo = voucher.getPaymentInfo().getRedeemInfo();
            VoucherInfo voucherInfo = redeemInfo.getVoucherInfo();
            String imageURL = voucherInfo.getImageUrl();
            cardWebImage.setUrl(imageURL, null, false, new Callback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    Drawable drawable = cardWebImage.getDrawable();
                    // A palette is generated, asynchronously, only when the loaded drawable is a
                    // RoundedDrawable. It prefers the dark vibrant swatch and otherwise uses the
                    // dark muted one; if neither exists, the colours stay as they were.
                    if(drawable instanceof RoundedDrawable) {
                        Palette.from(((RoundedDrawable) drawable).getSourceBitmap())
                                .maximumColorCount(32)
                                .generate(new Palette.PaletteAsyncListener() {
                                    @Override
                                    public void onGenerated(@NonNull Palette palette) {
                                        Palette.Swatch swatch = null;
                                        if(palette.getDarkVibrantSwatch()!=null) {
                                            swatch = palette.getDarkVibrantSwatch();
                                        } else {
                                            swatch = palette.getDarkMutedSwatch();
                                        }
                                        if (swatch != null) {
                                            ThemeUtil.setStatusBarColorInt(swatch.getRgb(), GiftCardDetailsActivity.this);
                                            doneButton.setTint(swatch.getRgb());
                                        }
                                    }
                                });
                    }
                }

                @Override
                public void onError(Throwable err) {

                }
            });

            String barcodeImageUrl = voucherInfo.getBarcodeImageUrl();
            if(barcodeImageUrl != null && !barcodeImageUrl.isEmpty()) {
                GlideApp.with(this)
                        .load(barcodeImageUrl)
                        .transform(new BitmapTransformation() {
                            @Override
                            public void updateDiskCacheKey(MessageDigest messageDigest) {
                                // Adds a fixed string to Glide's cache key, so the key does not
                                // depend on the window width used in transform.
                                messageDigest.update("pixel".getBytes(CHARSET));
                            }
                            @Override
                            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
                                Context context = Engine.getAppContext();
                                Point windowSize = ViewUtil.getWindowSize(context);
                                int width = windowSize.x;
                                // Scales the barcode to the window width and keeps its aspect
                                // ratio. For example, a 400×100 source on a 1080-pixel-wide window
                                // gives mul 2.7 and height 270. Passing false turns off bilinear
                                // filtering, which keeps the bar edges hard.
                                float mul = (float) width / source.getWidth();
                                int height = (int) (source.getHeight() * mul);
                                return Bitmap.createScaledBitmap(source, width, height, false);
                            }
                        })
                        .into(barCodeImageView);
            } else {
                //remove bar code hide bar code image
                barCodeImageView.setVisibility(View.GONE);
            }
            populateBalance(voucher.getCurrency(), voucherInfo.getBalance());
            populateCardInfo(voucherInfo);

            // Rows are added in this order: divider, redemption link, terms link, expiry row, then
            // an optional titled divider with the initial balance, and a closing divider. The
            // expiry row's date is not set here.
            ArrayList<GiftCardData> giftCardDataList = new ArrayList<>();
            giftCardDataList.add(new GiftCardDivider());
            //redemption instructions
            String redemptionInstructionsTitle = getString(R.string.redemption_instructions);
            redemptionInstructions = voucherInfo.getUsageInstructions();
            GiftCardLink giftCardLinkRedemptionInstructions =  new GiftCardLink();
            giftCardLinkRedemptionInstructions.setTitle(redemptionInstructionsTitle);
            giftCardLinkRedemptionInstructions.setDesciption(redemptionInstructions);
            giftCardDataList.add(giftCardLinkRedemptionInstructions);

            //terms and conditions
            String termsAndConditionsTitle = getString(R.string.terms_and_conditions);
            GiftCardLink giftCardLinkTermsAndConditions=  new GiftCardLink();
            termsAndConditions = voucherInfo.getTermsAndConditions();
            giftCardLinkTermsAndConditions.setTitle(termsAndConditionsTitle);
            giftCardLinkTermsAndConditions.setDesciption(termsAndConditions);
            giftCardDataList.add(giftCardLinkTermsAndConditions);

            //expiry date
            GiftCardExpiry giftCardExpiry = new GiftCardExpiry();
            giftCardDataList.add(giftCardExpiry);

            //initial balance
            if (voucherInfo.getInitialBalance() != -1) {
                giftCardDataList.add(new GiftCardDivider(getString(R.string.balance_history)));
                GiftCardBalance giftCardBalance = new GiftCardBalance();
                giftCardBalance.setDate(voucherInfo.getLastModifiedDate());
                giftCardBalance.setTitle(getString(R.string.initial_balance));
                giftCardBalance.setBalance(voucherInfo.getInitialBalance());
                giftCardBalance.setCurrency(voucher.getCurrency());
                giftCardDataList.add(giftCardBalance);
            }

            giftCardDataList.add(new GiftCardDivider());
            // The activity is passed in so link rows can launch the description screen from it.
            GiftCardDataListAdapter giftCardDataListAdapter = new GiftCardDataListAdapter(giftCardDataList, this);
            cardInfoHistoryList.setAdapter(giftCardDataListAdapter);
        }
    }


    private void populateCardInfo(VoucherInfo voucherInfo) {
        //We are either showing PIN or Claim code
        if (!TextUtils.isEmpty(voucherInfo.getCardPin())) {
            cardNumTextView.setText(getString(R.string.card_number));
            cardIdTextView.setText(voucherInfo.getCardNumber());
            mCardNumber = voucherInfo.getCardNumber();
            StringBuilder cardPINsb = new StringBuilder();
            cardPINsb.append(getString(R.string.card_pin)).append(" ").append(voucherInfo.getCardPin());
            cardPINTextView.setText(cardPINsb.toString());
        } else {
            cardNumTextView.setText(getString(R.string.gift_card_claim_code));
            cardIdTextView.setText(voucherInfo.getCardNumber());
            mCardNumber = voucherInfo.getCardNumber();
            cardPINTextView.setVisibility(View.GONE);
        }
    }

    private void populateBalance(String currency, double balance) {
        StringBuilder titleSb = new StringBuilder();
        // Builds the title as the localized balance text followed by, for example, " (USD): " when
        // the currency is "USD".
        titleSb.append(getString(R.string.balance)).append( " (" + currency + "): ");
        balanceTextTitle.setText(titleSb.toString());
        String balanceSb = CurrencyUtil.formatCurrency(currency, balance, true, false);
        balanceAmountTextView.setText(balanceSb);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        switch(item.getItemId()) {
            // The toolbar's home button acts as back; all other items go to the superclass.
            case android.R.id.home:
                onBackPressed();
                retVal = true;
                break;

            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    public static class IntentBuilder {
        /**
         * -1 means the ID has not been set; create throws until setZalritoId supplies another
         * value.
         */
        long mZalritoId = -1;

        private IntentBuilder() {
        }

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        public IntentBuilder setZalritoId(long zalritoId) {
            this.mZalritoId = zalritoId;
            return this;
        }

        public Intent create(Context context) {
            Intent ret = new Intent(context, GiftCardDetailsActivity.class);
            // An explicit setZalritoId(-1) is also rejected, because the check compares only the
            // value.
            if (mZalritoId == -1) {
                throw new IllegalStateException("Missing zalritoId!");
            }
            ret.putExtra(ZALRITO_ID, mZalritoId);
            return ret;
        }

        public void start(Context context) {
            // Throws the same IllegalStateException as create when no ID has been set.
            context.startActivity(create(context));
        }
    }
}
