/*
 * Looks up each view field of a ZalritoFriendList in the given source view, casting it to its
 * declared type, and routes invite-button clicks to sendInvites. The one-argument constructor uses
 * the list itself as the source. unbind nulls the fields and detaches the click listener, and may
 * run only once.
 */
package com.zalrito.vouchrcommon.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.LoadingLayout;

/**
 * ButterKnife binder that fills ZalritoFriendList's view fields and wires the invite button's
 * click.
 */
public class ZalritoFriendList_ViewBinding implements Unbinder {
  private ZalritoFriendList target;

  /**
   * Holds the invite button so unbind can detach its click listener after the target is gone.
   */
  private View view2131690072;

  @UiThread
  public ZalritoFriendList_ViewBinding(ZalritoFriendList target) {
    this(target, target);
  }

  @UiThread
  public ZalritoFriendList_ViewBinding(final ZalritoFriendList target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, naming the quoted field in the
    // message.
    target.friendRecyclerView = Utils.findRequiredViewAsType(source, R.id.friendRecyclerView, "field 'friendRecyclerView'", RecyclerView.class);
    target.selectedFriendHorizontal = Utils.findRequiredViewAsType(source, R.id.selectedFriendHorizontal, "field 'selectedFriendHorizontal'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sendInviteButton, "field 'sendInviteButton' and method 'sendInvites'");
    target.sendInviteButton = Utils.castView(view, R.id.sendInviteButton, "field 'sendInviteButton'", TextView.class);
    view2131690072 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap does
    // not start two invite sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendInvites();
      }
    });
    target.sendInviteLoadingLayout = Utils.findRequiredViewAsType(source, R.id.sendInviteLoadingLayout, "field 'sendInviteLoadingLayout'", LoadingLayout.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoFriendList target = this.target;
    // A null target means unbind already ran, so a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendRecyclerView = null;
    target.selectedFriendHorizontal = null;
    target.sendInviteButton = null;
    target.sendInviteLoadingLayout = null;
    target.emptyStateLayout = null;

    view2131690072.setOnClickListener(null);
    view2131690072 = null;
  }
}
