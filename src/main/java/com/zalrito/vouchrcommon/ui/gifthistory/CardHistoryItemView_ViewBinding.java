/*
 * Binds CardHistoryItemView's ButterKnife fields. It looks up five views, sends clicks on the
 * details button to openCardDetails, and converts two dimension resources to pixel sizes. The
 * button view is also kept here, so unbind() can remove its click listener. After unbind() the
 * target's view fields are null and a second unbind() throws.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class CardHistoryItemView_ViewBinding implements Unbinder {
  private CardHistoryItemView target;

  /**
   * Kept separately because unbind() drops the target reference but still has to remove the click
   * listener from this view.
   */
  private View cardDetailsButtonView;

  /**
   * The one-argument form uses the view itself as the root for the lookups.
   */
  @UiThread
  public CardHistoryItemView_ViewBinding(CardHistoryItemView target) {
    this(target, target);
  }

  @UiThread
  public CardHistoryItemView_ViewBinding(final CardHistoryItemView target, View source) {
    this.target = target;

    View view;
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.cardImageView, "field 'cardImageView'", ImageView.class);
    target.initialAmountTextView = Utils.findRequiredViewAsType(source, R.id.initialAmountTextView, "field 'initialAmountTextView'", TextView.class);
    target.remainingBalanceTextView = Utils.findRequiredViewAsType(source, R.id.remainingBalanceTextView, "field 'remainingBalanceTextView'", TextView.class);
    target.receivedDateTextView = Utils.findRequiredViewAsType(source, R.id.receivedDateTextView, "field 'receivedDateTextView'", TextView.class);
    // Looked up first as a plain View so the same instance can both receive the click listener and
    // be cast for the field.
    view = Utils.findRequiredView(source, R.id.cardDetailsButton, "field 'cardDetailsButton' and method 'openCardDetails'");
    target.cardDetailsButton = Utils.castView(view, R.id.cardDetailsButton, "field 'cardDetailsButton'", TextView.class);
    cardDetailsButtonView = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a fast
    // double tap calls openCardDetails only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCardDetails();
      }
    });


    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts each dimension to a whole number of pixels for the int
    // fields.
    target.halfMargin = res.getDimensionPixelSize(R.dimen.default_half_margin);
    target.quarterMargin = res.getDimensionPixelSize(R.dimen.default_quarter_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHistoryItemView target = this.target;
    // A second unbind() throws here rather than touching the view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardImageView = null;
    target.initialAmountTextView = null;
    target.remainingBalanceTextView = null;
    target.receivedDateTextView = null;
    target.cardDetailsButton = null;

    cardDetailsButtonView.setOnClickListener(null);
    cardDetailsButtonView = null;
  }
}
