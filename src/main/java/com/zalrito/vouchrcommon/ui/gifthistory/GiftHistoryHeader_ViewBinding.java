/*
 * Fills GiftHistoryHeader's view fields, wires its click handlers and resolves its tab colours; it
 * is the binder that ButterKnife.bind(this) in the header's init uses. The constructor looks up
 * each view under source, assigns it to the target and connects the two tab buttons to
 * receivedTabClicked and createdTabClicked. unbind undoes all of this and may run only once.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.components.WebImage;

public class GiftHistoryHeader_ViewBinding implements Unbinder {
  private GiftHistoryHeader target;

  /**
   * Kept so that unbind can detach the received button's click listener; view2131690021 does the
   * same for the created button.
   */
  private View view2131690020;

  private View view2131690021;

  @UiThread
  public GiftHistoryHeader_ViewBinding(GiftHistoryHeader target) {
    // The header is used as its own search root, because init inflates the layout directly into
    // it.
    this(target, target);
  }

  @UiThread
  public GiftHistoryHeader_ViewBinding(final GiftHistoryHeader target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // the layout must contain all six ids.
    target.creditView = Utils.findRequiredViewAsType(source, R.id.creditView, "field 'creditView'", TextView.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileAvatar, "field 'profileImageView'", ProfileWebImage.class);
    target.tabButtonView = Utils.findRequiredView(source, R.id.tabButtons, "field 'tabButtonView'");
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.coverPhotoImage, "field 'headerImageView'", WebImage.class);
    view = Utils.findRequiredView(source, R.id.btnRecieved, "field 'receivedTabButton' and method 'receivedTabClicked'");
    target.receivedTabButton = Utils.castView(view, R.id.btnRecieved, "field 'receivedTabButton'", Button.class);
    view2131690020 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap selects and logs the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receivedTabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreated, "field 'createdTabButton' and method 'createdTabClicked'");
    target.createdTabButton = Utils.castView(view, R.id.btnCreated, "field 'createdTabButton'", Button.class);
    view2131690021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createdTabClicked();
      }
    });

    Context context = source.getContext();
    // The colours are resolved against the source view's context, so that context's theme and
    // resource qualifiers apply.
    target.tabUnselectedColor = ContextCompat.getColor(context, R.color.black);
    target.tabSelectedColor = ContextCompat.getColor(context, R.color.zalrito_turqoise);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftHistoryHeader target = this.target;
    // Nulling target first makes a second call throw instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditView = null;
    target.profileImageView = null;
    target.tabButtonView = null;
    target.headerImageView = null;
    target.receivedTabButton = null;
    target.createdTabButton = null;

    view2131690020.setOnClickListener(null);
    view2131690020 = null;
    view2131690021.setOnClickListener(null);
    view2131690021 = null;
  }
}
