/*
 * Connects a GiftCardDetailsActivity to the views of a source layout. The constructor looks up
 * each required view by id and stores it in the activity's field, cast where the field needs a
 * specific type. It also attaches debounced click listeners that call the activity's copy,
 * website, print and done handlers. unbind() reverses this by nulling the activity's fields and
 * removing those four listeners. An instance binds once at construction and can be unbound only
 * once, because a second call throws.
 */
package com.zalrito.vouchrclaim.claim.gift_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class GiftCardDetailsActivity_ViewBinding implements Unbinder {
  private GiftCardDetailsActivity target;

  /**
   * The four clickable views are kept here, apart from the activity's fields, so unbind() can
   * still reach them to remove their listeners after those fields are nulled.
   */
  private View copyBtnView;

  private View websiteBtnView;

  private View printBtnView;

  private View doneBtnView;

  @UiThread
  public GiftCardDetailsActivity_ViewBinding(GiftCardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the layout lacks the id, so a layout
    // change that drops one of these ids breaks binding at construction.
    target.cardWebImage = Utils.findRequiredViewAsType(source, R.id.cardImageViewId, "field 'cardWebImage'", WebImage.class);
    target.barCodeImageView = Utils.findRequiredViewAsType(source, R.id.barCodeImageView, "field 'barCodeImageView'", WebImage.class);
    target.balanceTextTitle = Utils.findRequiredViewAsType(source, R.id.balanceTextTitle, "field 'balanceTextTitle'", BurbankTextView.class);
    target.balanceAmountTextView = Utils.findRequiredViewAsType(source, R.id.balanceAmountTextView, "field 'balanceAmountTextView'", BurbankTextView.class);
    target.cardNumTextView = Utils.findRequiredViewAsType(source, R.id.cardNumTextView, "field 'cardNumTextView'", BurbankTextView.class);
    target.cardIdTextView = Utils.findRequiredViewAsType(source, R.id.cardIdTextView, "field 'cardIdTextView'", BurbankTextView.class);
    target.cardPINTextView = Utils.findRequiredViewAsType(source, R.id.cardPINTextView, "field 'cardPINTextView'", BurbankTextView.class);
    // Clickable views are looked up as plain View, and the description string also names the
    // handler, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.copyBtn, "field 'copyBtn' and method 'onCopyClicked'");
    target.copyBtn = view;
    copyBtnView = view;
    // The debouncing listener ignores further taps until the main thread has processed the
    // previous one, so a rapid double tap runs onCopyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener holds the constructor's target argument, not the field, so it would still
        // reach the activity after unbind() if it were not removed there.
        target.onCopyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.websiteBtn, "field 'websiteBtn' and method 'onWebsiteBtn'");
    target.websiteBtn = view;
    websiteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebsiteBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.printBtn, "field 'printBtn' and method 'onPrintClicked'");
    target.printBtn = view;
    printBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClicked();
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", ViewGroup.class);
    target.cardInfoHistoryList = Utils.findRequiredViewAsType(source, R.id.cardInfoHistoryList, "field 'cardInfoHistoryList'", RecyclerView.class);
    target.copyBtnImageView = Utils.findRequiredViewAsType(source, R.id.copyBtnImageView, "field 'copyBtnImageView'", ImageView.class);
    target.copyBtnTextView = Utils.findRequiredViewAsType(source, R.id.copyBtnTextView, "field 'copyBtnTextView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.mainViewGroup = Utils.findRequiredViewAsType(source, R.id.mainViewGroup, "field 'mainViewGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.reaction_doneBtn, "field 'doneButton' and method 'onDoneClicked'");
    // The done button is found untyped and then cast to BottomBarButton for the field, while
    // doneBtnView keeps the uncast view for listener removal.
    target.doneButton = Utils.castView(view, R.id.reaction_doneBtn, "field 'doneButton'", BottomBarButton.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() hit the guard above.
    this.target = null;

    target.cardWebImage = null;
    target.barCodeImageView = null;
    target.balanceTextTitle = null;
    target.balanceAmountTextView = null;
    target.cardNumTextView = null;
    target.cardIdTextView = null;
    target.cardPINTextView = null;
    target.copyBtn = null;
    target.websiteBtn = null;
    target.printBtn = null;
    target.loadingLayout = null;
    target.cardInfoHistoryList = null;
    target.copyBtnImageView = null;
    target.copyBtnTextView = null;
    target.scrollView = null;
    target.mainViewGroup = null;
    target.doneButton = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
    websiteBtnView.setOnClickListener(null);
    websiteBtnView = null;
    printBtnView.setOnClickListener(null);
    printBtnView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
