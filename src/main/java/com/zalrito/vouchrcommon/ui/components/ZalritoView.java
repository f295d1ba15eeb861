/*
 * A card-style FrameLayout inflated from zalrito_layout, with its child views bound by
 * ButterKnife. Chainable setters show and fill the title, card image, merchant, amount and
 * background, each returning this. reset hides the optional views and resets the background image
 * so the view can be filled again.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;

public class ZalritoView extends FrameLayout {

  /**
   * Used by setBackgroundImage when the given URL is null or empty.
   */
  public static final String DEFAULT_BACKGROUND_IMAGE = "https://static.example/photo_default_7.png";

  @BindView(R.id.cardView) protected WebImage cardView;
  @BindView(R.id.zalritoTitleTextView) protected TextView titleTextView;
 	@BindView(R.id.gradientOverlay) protected View gradientOverlayView;
  @BindView(R.id.currencyAmountTextView) protected TextView currencyTextView;
  @BindView(R.id.zalritoBackgroundImage) protected ZalritoWebImage backgroundImage;
  @BindView(R.id.merchantTextView) protected TextView merchantTextView;

  public ZalritoView(Context context) {
    this(context, null);
  }

  public ZalritoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ZalritoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    View view = inflate(getContext(), R.layout.zalrito_layout, this);
    // Binding must finish before any setter runs, since all of them use the bound fields.
    ButterKnife.bind(this, view);
  }

  public ZalritoView setTitle(String title) {
    titleTextView.setVisibility(View.VISIBLE);
    titleTextView.setText(title);

    return this;
  }

  public ZalritoView setCard(String cardUrl) {
    // A null or empty URL leaves the card view as it was.
    if(!TextUtils.isEmpty(cardUrl)) {
      cardView.setVisibility(View.VISIBLE);
      cardView.setUrl(cardUrl);
    }

    return this;
  }

  public ZalritoView setMerchant(String merchant) {
    // Merchant text takes the card image's place.
    cardView.setVisibility(View.GONE);
    merchantTextView.setVisibility(View.VISIBLE);
    merchantTextView.setText(merchant);

    return this;
  }

  public ZalritoView setAmount(String amount) {
    // The gradient overlay appears together with the amount.
    gradientOverlayView.setVisibility(VISIBLE);
    currencyTextView.setVisibility(View.VISIBLE);
    currencyTextView.setText(amount);

    return this;
  }

  public ZalritoView setAmount(SpannableString spannableString) {
    gradientOverlayView.setVisibility(VISIBLE);
    currencyTextView.setVisibility(View.VISIBLE);
    currencyTextView.setText(spannableString);

    return this;
  }

  public ZalritoView setBackgroundImage(String url) {
    if(!TextUtils.isEmpty(url)) {
      backgroundImage.setUrl(url);
    } else {
      backgroundImage.setUrl(DEFAULT_BACKGROUND_IMAGE);
    }

    return this;
  }

  public ZalritoWebImage getBackgroundImage() {
    return backgroundImage;
  }

  /**
   * Hides every optional view the setters show and resets the background, so a reused view starts
   * empty.
   */
  public void reset() {
    currencyTextView.setVisibility(View.GONE);
    gradientOverlayView.setVisibility(GONE);
    titleTextView.setVisibility(GONE);
    cardView.setVisibility(GONE);
    merchantTextView.setVisibility(GONE);
    backgroundImage.reset();

    // Puts back the full-width scale that other code may have changed on the background image.
    backgroundImage.getWebImageView().setWebImageMediaScale(WebImage.WebImageMediaScale.FULLWIDTH_SCALE);
  }
}
