/*
 * Renders one voucher in the profile gift history as a card. init caches the child views once
 * after inflation. setVoucher looks the voucher up by id and, only if it and its creator exist,
 * passes it to setZalrito. setZalrito runs a fixed sequence of helpers for the lock style,
 * creator, amount, status and date, address and venue, then applies hiding rules for not-yet-due,
 * wrapped and claimed states, and finally rebuilds the from and to panels in updateMessage.
 * Because a cell is reused for many vouchers, each pass must reset or explicitly set every view an
 * earlier pass may have changed.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.LocationInfo;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.ToField;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.RoundedImageView;
import com.zalrito.vouchrcommon.ui.components.ZalritoWebImage;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.util.ZalritoMacroExpansion;
import com.zalrito.vouchrcommon.util.Util;

import java.util.List;

/**
 * One voucher row in the profile gift history. Child views are looked up once after inflation.
 * setVoucher or setZalrito fills them, and resetView clears the text rows so a reused cell
 * starts blank.
 */
public class ProfileGiftCell extends RelativeLayout {
  private TextView titleTextView;
  private TextView addressNametextView;
  private TextView venueNametextView;
  private BurbankTextView timeStampTextView;
  private ProfileWebImage avatarImg;
  private ImageView gradientBottomOverlay;
  private TextView avatarName;
  private TextView claimerName;
  private TextView claimerNumber;
  private RelativeLayout claimerNumberLayout;
  private LinearLayout fromPanel;
  private LinearLayout toPanel;
  private ZalritoWebImage picImage;

  private TextView amountTextView;
  private BurbankTextView lastCommentTextView;

  /**
   * Id last passed to setVoucher; it is stored even when the lookup that follows finds nothing.
   */
  private long voucherId;

  /**
   * These three fields are filled by ButterKnife.bind in init through ProfileGiftCell_ViewBinding,
   * not by the findViewById calls.
   */
  @BindView(R.id.card_view) protected WebImage cardView;
  @BindView(R.id.giftInfoView) protected ViewGroup giftInfoView;
  @BindView(R.id.profilePrivacyIcon) protected ImageView privacyImageView;

  public ProfileGiftCell(Context context) {
    super(context);
  }

  public ProfileGiftCell(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    // isInEditMode is true in the layout editor preview, so the binding and lookups are skipped
    // there.
    if (!isInEditMode()) {
      init();
    }

    super.onFinishInflate();
  }

  private void init() {
    // Binding must come before any use of cardView, giftInfoView or privacyImageView. The casts
    // below need the inflated layout to hold each id with a matching view type.
    ButterKnife.bind(this);
    titleTextView = (TextView) findViewById(R.id.findGiftCell_titleTextView);
    avatarImg = (ProfileWebImage) findViewById(R.id.creatorImage);
    // The border is turned off once here, and the setting stays with this view when updateMessage
    // moves it back into fromPanel.
    avatarImg.enableBorder(false);
    gradientBottomOverlay = (ImageView) findViewById(R.id.gradientBottomOverlay);
    avatarName = (TextView) findViewById(R.id.creatorNameTextView);
    claimerName = (TextView) findViewById(R.id.claimerNameTextView);
    claimerNumber = (TextView) findViewById(R.id.claimerNumberTextView);
    claimerNumberLayout = (RelativeLayout) findViewById(R.id.claimerNumberLayout);
    timeStampTextView = (BurbankTextView) findViewById(R.id.time);
    picImage = (ZalritoWebImage) findViewById(R.id.voucherCardImage);
    addressNametextView = (TextView) findViewById(R.id.addressNametextView);
    venueNametextView = (TextView) findViewById(R.id.venueNametextView);
    fromPanel = (LinearLayout) findViewById(R.id.fromPanel);
    toPanel = (LinearLayout) findViewById(R.id.toPanel);
    amountTextView = (TextView) findViewById(R.id.amountTextView);
    lastCommentTextView = (BurbankTextView) findViewById(R.id.lastCommentTextView);
  }

  /**
   * Visibility is restored because setZalrito hides these rows for wrapped or not-yet-due
   * vouchers. Without this, a reused cell would keep them hidden.
   */
  public void resetView() {
    // setZalrito leaves the title unchanged, and updateVenueName leaves the venue unchanged, when
    // their sources are null. Without clearing, a reused cell would show the previous voucher's
    // text in those rows.
    addressNametextView.setText("");
    venueNametextView.setText("");
    titleTextView.setText("");
    addressNametextView.setVisibility(View.VISIBLE);
    venueNametextView.setVisibility(View.VISIBLE);
    titleTextView.setVisibility(View.VISIBLE);
  }

  /**
   * The voucher's creator must be non-null because updateUser reads its username; setVoucher
   * checks this before calling.
   */
  public void setZalrito(Voucher voucher) {
    User me = Engine.userManager().getMyProfile();
    boolean canClaim = voucher.canUserClaimVoucher(me);

    User creator = voucher.getCreator();

    updateWrappingPaper(voucher, canClaim);
    updateUser(creator);
    updateCurrency(voucher);
    updateTime(voucher);

    String title = voucher.getTitle();
    String venue = voucher.getVenue();
    Merchant merchant = voucher.getMerchant();

    // Both helpers can set their rows VISIBLE, so the hiding steps further down must run after
    // them to take effect.
    updateAddressName(voucher, venue);
    updateVenueName(venue, merchant);

    // Unwrapped vouchers show their title here, and wrapped ones put the venue in that row
    // instead.
    if (!voucher.isWrapped()) {
      if (title != null) {
        titleTextView.setText(title);
      }
    } else if (venue != null) {
      titleTextView.setText(venue);
    }

    // A voucher whose scheduled claim date has not passed shows none of its title, address or
    // venue rows.
    if (!voucher.isPastScheduledClaimDate()) {
      titleTextView.setVisibility(GONE);
      addressNametextView.setVisibility(GONE);
      venueNametextView.setVisibility(GONE);
    }

    // The comment line appears only when both the commenter's profile and the comment text exist.
    // E.g. user ann with comment nice builds "@SA_STYLE.em{ann} nice" before it is expanded into a
    // spannable.
    User u = Engine.userManager().getProfile(voucher.getLastCommentUserId());
    if (u != null && voucher.getLastComment() != null) {
      lastCommentTextView.setText(ZalritoMacroExpansion.defaultInstance(String.format("@SA_STYLE.em{%s} %s", u.getShortUsername(), voucher.getLastComment())).toSpannableString());
      lastCommentTextView.setVisibility(View.VISIBLE);
      findViewById(R.id.lastCommentImage).setVisibility(View.VISIBLE);
    } else {
      lastCommentTextView.setVisibility(View.GONE);
      findViewById(R.id.lastCommentImage).setVisibility(View.GONE);
    }

    // Wrapped vouchers also hide the amount and the bottom gradient. Unwrapped ones set both back
    // to VISIBLE because a reused cell may have hidden them.
    if (voucher.isWrapped()) {
      amountTextView.setVisibility(GONE);
      titleTextView.setVisibility(GONE);
      addressNametextView.setVisibility(GONE);
      venueNametextView.setVisibility(GONE);
      gradientBottomOverlay.setVisibility(GONE);
    } else {
      amountTextView.setVisibility(View.VISIBLE);
      gradientBottomOverlay.setVisibility(View.VISIBLE);
    }

    boolean hasCardImage = !TextUtils.isEmpty(voucher.getGiftCardPreviewImageUrl());
    // The card preview replaces giftInfoView only when a preview URL exists, the voucher is
    // claimed, and its payment merchant type is neither of the two listed. getPaymentMerchantInfo
    // is dereferenced whenever the first two hold, so it must be non-null then.
    if (hasCardImage && voucher.isClaimed()
        && (voucher.getPaymentMerchantInfo().getType() != PaymentMerchantInfo.Type.RBC) && (voucher.getPaymentMerchantInfo().getType() != PaymentMerchantInfo.Type.RBC_DYNAMIC_CARD)) {
      cardView.setUrl(voucher.getGiftCardPreviewImageUrl());
      cardView.setVisibility(View.VISIBLE);
      giftInfoView.setVisibility(View.GONE);
    } else {
      cardView.setVisibility(View.GONE);
      giftInfoView.setVisibility(View.VISIBLE);
    }

    // Visibility is restored first because the default branch hides the icon. A null privacy
    // leaves the icon visible with whatever image it already had.
    privacyImageView.setVisibility(VISIBLE);
    if (voucher.getPrivacy() != null) {
      switch (voucher.getPrivacy()) {
        case FRIENDS:
          privacyImageView.setImageResource(R.drawable.privacy_friends);
          break;
        case PRIVATE:
          privacyImageView.setImageResource(R.drawable.privacy_private);
          break;
        default:
          privacyImageView.setVisibility(GONE);
          break;
      }
    }

    // Runs last because it detaches avatarImg and avatarName and rebuilds both panels from
    // scratch.
    updateMessage(voucher);
  }

  public void setVoucher(Long vId) {
    // resetView runs before the lookup, so an unknown voucher, or one without a creator, leaves
    // the title, address and venue rows blank. vId is unboxed when stored, so it must not be null.
    resetView();
    voucherId = vId;
    Voucher v = Engine.gift().getVoucher(vId);
    if (v == null || v.getCreator() == null) {
      return;
    }
    setZalrito(v);
  }

  private void updateUser(User creator) {
    avatarImg.setUser(creator);
    avatarName.setText(creator.getShortUsername());
  }

  private void updateCurrency(Voucher v) {
    amountTextView.setText(Util.getFormattedAmount(v.getAmount(), v.getCurrency()).toString());
  }

  private void updateWrappingPaper(Voucher v, boolean canClaim) {
    if (picImage != null) {
      picImage.setZalrito(v, true);
      // A claimable voucher not yet due gets FUTURE, then wrapped gets UNWRAP, and otherwise
      // GETCASH. Any voucher the current user cannot claim gets DYNAMIC regardless of date or
      // wrapping. E.g. claimable, past its date and still wrapped gives UNWRAP.
      if (canClaim) {
        if (!v.isPastScheduledClaimDate()) {
          picImage.setLockStyle(ZalritoWebImage.ZalritoWebImageLockStyle.FUTURE);
        } else if (v.isWrapped()) {
          picImage.setLockStyle(ZalritoWebImage.ZalritoWebImageLockStyle.UNWRAP);
        } else {
          picImage.setLockStyle(ZalritoWebImage.ZalritoWebImageLockStyle.GETCASH);
        }
      } else {
        picImage.setLockStyle(ZalritoWebImage.ZalritoWebImageLockStyle.DYNAMIC);
      }

    }
  }

  private void updateTime(Voucher voucher) {
    // Set on every pass so a reused cell always shows the timestamp.
    timeStampTextView.setVisibility(View.VISIBLE);
    String state;
    // The checks run in priority order. A removed voucher reads cancelled even when it is also
    // claimed, and a wrapped one reads new before its claimed flag is looked at.
    if (voucher.isRemoved()) {
      state = getContext().getString(R.string.cancelled);
    } else if (voucher.isWrapped()) {
      state = getContext().getString(R.string.new_string);
    } else if (voucher.isClaimed()) {
      state = getContext().getString(R.string.claimed);
    } else {
      state = getContext().getString(R.string.unwrapped);
    }
    // Two lines: the state label, then the voucher's formatted date.
    String timeStampString = state + "\n" + voucher.getFormattedDate(getContext());
    timeStampTextView.setText(timeStampString);
  }

  private void updateVenueName(String venue, Merchant merchant) {
    // A non-null venue wins, even an empty one. The merchant name is used only when venue is null
    // and the name is non-empty.
    if (venue != null) {
      venueNametextView.setVisibility(View.VISIBLE);
      venueNametextView.setText(venue);
    } else if (merchant != null && !TextUtils.isEmpty(merchant.getName())) {
      venueNametextView.setVisibility(View.VISIBLE);
      venueNametextView.setText(merchant.getName());
    }
    // When neither source applies, the text stays as it was, which after resetView is empty. Any
    // empty result, including an empty venue, hides the row.
    if (venueNametextView.getText().toString().isEmpty()) {
      venueNametextView.setVisibility(View.GONE);
    }
  }

  private void updateAddressName(Voucher v, String venue) {
    // Multiple locations show the multiple_locations string unless the voucher is claimed with a
    // known claimed location, which shows that address instead. This branch sets no visibility, so
    // the row keeps whatever state resetView or an earlier pass left.
    if (v.hasLocation() == LocationInfo.HAS_MORE_LOCATIONS || v.hasMultipleLocations()) {
      addressNametextView.setText(getResources().getString(R.string.multiple_locations));

      if (v.isClaimed()) {
        if (v.getClaimedLocation() != null) {
          String formattedAddress = Util.getFormattedAddress(v.getClaimedLocation());
          addressNametextView.setText(formattedAddress);
        }
      }
    } else {
      addressNametextView.setVisibility(View.VISIBLE);

      // A formatted address is shown only when the voucher has a venue. Otherwise the row is
      // emptied and so hidden below.
      if (venue != null) {
        addressNametextView.setText(v.getFormattedAddress());
      } else {
        addressNametextView.setText("");
      }
    }
    // An online product's site overrides any address chosen above.
    if (v.getOnlineProduct() != null) {
      addressNametextView.setText(v.getOnlineProduct().getSite());
    }

    if (addressNametextView.getText().toString().isEmpty()) {
      addressNametextView.setVisibility(View.GONE);
    }
  }

  private void updateMessage(Voucher voucher) {
    User claimer = voucher.getClaimer();

    // Emptying both panels stops repeated calls on a reused cell from piling up children. addView
    // rejects a child that still has a parent, so the layout views re-added here must sit in one
    // of these panels, or in none, before this call.
    fromPanel.removeAllViews();
    toPanel.removeAllViews();

    // Build creator card
    fromPanel.addView(avatarImg);
    fromPanel.addView(avatarName);

    // A claimed voucher outside the mode shows a 35 dp avatar for the claimer, plus the claimer's
    // name when a claimer is known.
    if (voucher.isClaimed() && !voucher.isZalritoMode()) {
      ProfileWebImage img = new ProfileWebImage(getContext());
      img.setUser(claimer);
      img.enableBorder(false);
      toPanel.addView(img, new LinearLayout.LayoutParams(Util.dpToPixel(35), Util.dpToPixel(35)));

      if (claimer != null) {
        claimerName.setText(claimer.getShortUsername());
        toPanel.addView(claimerName);
      }
    } else {
      User me = Engine.userManager().getMyProfile();
      boolean canClaim = voucher.canUserClaimVoucher(me);
      ToField field = voucher.getToField();
      List<Long> to = field.getTo();

      boolean addedMe = false;
      if (field.getRealm() == Realm.NONE) {
        /**
         * This voucher isn't part of a ZalritoMode so we're either
         *
         * 1. This is a new Zalrito and we're part of the deliveries
         * 2. This is a new Zalrito and we're not part of the deliveries
         * 3. This is an unclaimed Zalrito for someone
         */
        int count = 0;
        // The current user goes first when they can claim, and counts toward the two-avatar limit.
        if (canClaim) {
          // 1 & 3
          ProfileWebImage img = new ProfileWebImage(getContext());
          img.setUser(me);
          img.enableBorder(false);
          LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(Util.dpToPixel(35), Util.dpToPixel(35));
          layout.setMargins(0, 0, Util.dpToPixel(5), 0);
          toPanel.addView(img, layout);
          count++;
          addedMe = true;
        }
        final int MAX = 2;

        to = field.getTo();
        // With no recipients an unknown_icon placeholder is added, and the badge below stays
        // hidden because count is not below zero.
        if (to.size() == 0) {
          ImageView img = Util.buildImg(getContext(), "unknown_icon");
          toPanel.addView(img, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // count includes the current user, so at most two avatars are added in total. E.g. a
        // claimable voucher to [me, A, B, C] adds me, skips index 0 as me, adds A, then stops with
        // count 2.
        for (int i = 0; count < MAX && i < to.size(); i++) {
          Long uId = to.get(i);
          // Don't add me twice
          if (me != null && addedMe && me.getId() == uId) {
            continue;
          }

          User toUser = Engine.userManager().getProfile(uId);
          ProfileWebImage img = new ProfileWebImage(getContext());
          img.setUser(toUser);
          img.enableBorder(false);
          LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(Util.dpToPixel(35), ViewGroup.LayoutParams.MATCH_PARENT);
          layout.setMargins(0, 0, Util.dpToPixel(5), 0);
          toPanel.addView(img, layout);
          count++;
        }

        // The badge shows recipients minus avatars added; in the example above, 4 - 2 gives "+2".
        // claimerNumberLayout is moved into toPanel to hold it.
        if (count < to.size()) {
          claimerNumber.setVisibility(VISIBLE);
          String countString = "+" + String.valueOf(to.size() - count);
          claimerNumber.setText(countString);
          claimerNumberLayout.setBackgroundResource(R.drawable.circle);
          toPanel.addView(claimerNumberLayout);
        } else {
          claimerNumber.setVisibility(GONE);
        }
      } else if (field.getRealm() == Realm.ZALRITO_MODE) {
        // Show up to two recipients, then a trophy or the count of the rest
        List<Long> toFriends = field.getTo();
        // E.g. five recipients show the first two avatars and then a green "+3" circle. Two or
        // fewer show all of them followed by the trophy.
        for (int i = 0; i < toFriends.size() && i < 2; i++) {
          Long uId = toFriends.get(i);
          User toUser = Engine.userManager().getProfile(uId);
          ProfileWebImage img = new ProfileWebImage(getContext());
          img.setUser(toUser);
          img.enableBorder(false);
          LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(Util.dpToPixel(35), ViewGroup.LayoutParams.MATCH_PARENT);
          layout.setMargins(0, 0, Util.dpToPixel(5), 0);
          toPanel.addView(img, layout);
        }
        if (toFriends.size() <= 2) {
          ProfileWebImage image = new ProfileWebImage(getContext());
          image.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trophyround));
          LinearLayout.LayoutParams imageLayout = new LinearLayout.LayoutParams(Util.dpToPixel(35), ViewGroup.LayoutParams.MATCH_PARENT);
          imageLayout.setMargins(0, 0, Util.dpToPixel(5), 0);
          toPanel.addView(image, imageLayout);
        } else {
          BurbankTextView textView = new BurbankTextView(getContext());
          int number = toFriends.size() - 2;
          String numberText = "+" + number;
          textView.setText(numberText);
          textView.setGravity(Gravity.CENTER);
          textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
          textView.setBurbankFontType(BurbankTextView.BurbankFontType.BURBANK_BIG_REGULAR_BOLD);
          textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_circle));
          textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

          LinearLayout.LayoutParams countLayout = new LinearLayout.LayoutParams(Util.dpToPixel(35), ViewGroup.LayoutParams.MATCH_PARENT);
          countLayout.gravity = Gravity.CENTER;
          countLayout.setMargins(0, 0, Util.dpToPixel(5), 0);
          toPanel.addView(textView, countLayout);
        }
      } else {
        // Other realms show a single icon, and only OBBETEC_FRIENDS also adds a name label.
        RoundedImageView img = new RoundedImageView(getContext());
        img.setLayoutParams(new ViewGroup.LayoutParams(Util.dpToPixel(35), ViewGroup.LayoutParams.MATCH_PARENT));
        toPanel.addView(img);
        if (field.getRealm() == Realm.EVERYONE) {
          img.setImageResource(R.drawable.icon_anyone2);
        } else if (field.getRealm() == Realm.OBBETEC_FRIENDS) {
          img.setImageResource(R.drawable.icon_anyfriend);
          claimerName.setText(Engine.settings().stringResourceForKey(getContext(), "any_friend"));
          toPanel.addView(claimerName);
        } else {
          img.setImageResource(R.drawable.unknown_icon);
        }
      }

      // Update name if voucher was sent to 1 person, that's not zalrito mode
      if (to.size() == 1 && field.getRealm() != Realm.ZALRITO_MODE) {
        Long uId = to.get(0);
        User toUser = Engine.userManager().getProfile(uId);
        claimerName.setText(toUser != null ? toUser.getShortUsername() : "");

        // The OBBETEC_FRIENDS branch may already have put claimerName in toPanel, so it is removed
        // before re-adding to avoid adding a view that still has a parent. The text becomes the
        // single recipient's name, or empty when that profile is unknown.
        if (claimerName.getParent() != null && claimerName.getParent().equals(toPanel)) {
          toPanel.removeView(claimerName);
        }

        toPanel.addView(claimerName);
      }
    }
  }

  private void updateMessage() {
    Engine.gift().getVoucher(voucherId);
  }
}
