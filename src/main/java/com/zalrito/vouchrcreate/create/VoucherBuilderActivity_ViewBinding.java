/*
 * Connects a VoucherBuilderActivity to the views of its gift-building screen through ButterKnife's
 * Unbinder contract. The constructor fills the activity's view fields from the source hierarchy.
 * For the add-photo, privacy-dropdown and to-friend views, it also attaches debounced click
 * listeners that call onAddPhotoFromGallery, showPrivacyOptions and toFriend. Those three views
 * are kept in this object so unbind can detach their listeners after clearing every bound field,
 * and unbind is allowed only once.
 */
package com.zalrito.vouchrcreate.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.ZalritoCreatePreviewWebImage;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperView;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.component.ContinueBtn;
import com.zalrito.vouchrcreate.create.component.FlowLayout;
import com.zalrito.vouchrcreate.create.component.GiftDateOptionButton;
import com.zalrito.vouchrcreate.create.component.GiftOptionButton;
import com.zalrito.vouchrcreate.create.sendto.ZalritoModeInstructionView;

public class VoucherBuilderActivity_ViewBinding implements Unbinder {
  private VoucherBuilderActivity target;

  private View view2131689989;

  private View view2131690125;

  private View view2131689986;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  @UiThread
  public VoucherBuilderActivity_ViewBinding(VoucherBuilderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call back into it on each
   * click.
   */
  @UiThread
  public VoucherBuilderActivity_ViewBinding(final VoucherBuilderActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws, and the quoted
    // field text names what failed. The lookups are independent of each other, so their order does
    // not matter.
    target.createViewMainLayout = Utils.findRequiredViewAsType(source, R.id.createView_main_layout, "field 'createViewMainLayout'", ViewGroup.class);
    target.giftCardView = Utils.findRequiredViewAsType(source, R.id.gift_card_view, "field 'giftCardView'", FrameLayout.class);
    // Found once as a plain View because it serves both as a field and as a click source; the cast
    // to ZalritoCreatePreviewWebImage follows.
    view = Utils.findRequiredView(source, R.id.createView_addPhoto_button, "field 'addPhotoImageView' and method 'onAddPhotoFromGallery'");
    target.addPhotoImageView = Utils.castView(view, R.id.createView_addPhoto_button, "field 'addPhotoImageView'", ZalritoCreatePreviewWebImage.class);
    view2131689989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, while the privacy and to-friend handlers take no
        // argument.
        target.onAddPhotoFromGallery(p0);
      }
    });
    // The message and title fields are both bound as BurbankTextView, so the activity's fields
    // must be declared with a type that accepts that class.
    target.addMessageEditText = Utils.findRequiredViewAsType(source, R.id._message_editTextField, "field 'addMessageEditText'", BurbankTextView.class);
    target.currencyAmountTextView = Utils.findRequiredViewAsType(source, R.id.currencyAmountTextView, "field 'currencyAmountTextView'", BurbankTextView.class);
    target.textViewTo = Utils.findRequiredViewAsType(source, R.id.textViewTo, "field 'textViewTo'", TextView.class);
    target.addTitleTextEdit = Utils.findRequiredViewAsType(source, R.id.addTitleEditText, "field 'addTitleTextEdit'", BurbankTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", ImageView.class);
    target.selectedFriendLayout = Utils.findRequiredViewAsType(source, R.id._selectedFriendLayout, "field 'selectedFriendLayout'", FlowLayout.class);
    target.addNameTextView = Utils.findRequiredViewAsType(source, R.id._addNameTextView, "field 'addNameTextView'", BurbankTextView.class);
    // Bound as a plain ViewGroup, so any container class in the layout satisfies the cast.
    view = Utils.findRequiredView(source, R.id.privacyDropdown, "field 'privacyDropdown' and method 'showPrivacyOptions'");
    target.privacyDropdown = Utils.castView(view, R.id.privacyDropdown, "field 'privacyDropdown'", ViewGroup.class);
    view2131690125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPrivacyOptions();
      }
    });
    target.privacyOptionTitle = Utils.findRequiredViewAsType(source, R.id.privacyOptionText, "field 'privacyOptionTitle'", TextView.class);
    target.privacyOptionIcon = Utils.findRequiredViewAsType(source, R.id.privacyOptionIcon, "field 'privacyOptionIcon'", ImageView.class);
    // Six option buttons share GiftOptionButton; only the open-date button uses
    // GiftDateOptionButton.
    target.giftTypeImageViewBtn = Utils.findRequiredViewAsType(source, R.id.giftTypeImageViewBtn, "field 'giftTypeImageViewBtn'", GiftOptionButton.class);
    target.openDateImageViewBtn = Utils.findRequiredViewAsType(source, R.id.openDateImageViewBtn, "field 'openDateImageViewBtn'", GiftDateOptionButton.class);
    target.titleImageViewBtn = Utils.findRequiredViewAsType(source, R.id.titleImageViewBtn, "field 'titleImageViewBtn'", GiftOptionButton.class);
    target.photoImageViewBtn = Utils.findRequiredViewAsType(source, R.id.photoImageViewBtn, "field 'photoImageViewBtn'", GiftOptionButton.class);
    target.wrappingImageViewBtn = Utils.findRequiredViewAsType(source, R.id.wrappingImageViewBtn, "field 'wrappingImageViewBtn'", GiftOptionButton.class);
    target.reactionImageViewBtn = Utils.findRequiredViewAsType(source, R.id.reactionImageViewBtn, "field 'reactionImageViewBtn'", GiftOptionButton.class);
    target.secretImageViewBtn = Utils.findRequiredViewAsType(source, R.id.secretImageViewBtn, "field 'secretImageViewBtn'", GiftOptionButton.class);
    // A WrappingPaperView is one of the view types whose heights WrappingTransition records.
    target.wrappingPaperView = Utils.findRequiredViewAsType(source, R.id.wrapping_paper_view, "field 'wrappingPaperView'", WrappingPaperView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", ContinueBtn.class);
    // Same pattern as the add-photo view: one untyped lookup, stored for unbind, then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.toFriendLayout, "field 'toFriendLayout' and method 'toFriend'");
    target.toFriendLayout = Utils.castView(view, R.id.toFriendLayout, "field 'toFriendLayout'", RelativeLayout.class);
    view2131689986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFriend();
      }
    });
    target.zalritoInstruction = Utils.findRequiredViewAsType(source, R.id.zalritoInstruction, "field 'zalritoInstruction'", ZalritoModeInstructionView.class);
    target.giftTypeButton = Utils.findRequiredViewAsType(source, R.id.gift_type_button, "field 'giftTypeButton'", ImageView.class);
    target.bottomButtonsContainer = Utils.findRequiredViewAsType(source, R.id.bottomButtonsContainer, "field 'bottomButtonsContainer'", HorizontalScrollView.class);
    target.buttonLinearLayout = Utils.findRequiredViewAsType(source, R.id.buttonLinearLayout, "field 'buttonLinearLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherBuilderActivity target = this.target;
    // target is cleared before the fields, so any later unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding these views after unbinding.
    target.createViewMainLayout = null;
    target.giftCardView = null;
    target.addPhotoImageView = null;
    target.addMessageEditText = null;
    target.currencyAmountTextView = null;
    target.textViewTo = null;
    target.addTitleTextEdit = null;
    target.cardView = null;
    target.selectedFriendLayout = null;
    target.addNameTextView = null;
    target.privacyDropdown = null;
    target.privacyOptionTitle = null;
    target.privacyOptionIcon = null;
    target.giftTypeImageViewBtn = null;
    target.openDateImageViewBtn = null;
    target.titleImageViewBtn = null;
    target.photoImageViewBtn = null;
    target.wrappingImageViewBtn = null;
    target.reactionImageViewBtn = null;
    target.secretImageViewBtn = null;
    target.wrappingPaperView = null;
    target.nextBtn = null;
    target.toFriendLayout = null;
    target.zalritoInstruction = null;
    target.giftTypeButton = null;
    target.bottomButtonsContainer = null;
    target.buttonLinearLayout = null;

    // Detaching each listener removes the reference the view holds to the activity through the
    // anonymous listener class, and the stored view is then dropped.
    view2131689989.setOnClickListener(null);
    view2131689989 = null;
    view2131690125.setOnClickListener(null);
    view2131690125 = null;
    view2131689986.setOnClickListener(null);
    view2131689986 = null;
  }
}
