/*
 * Connects WalletFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type, and stores it on the fragment. It also attaches a click
 * handler on the background that calls hideKeyboard and reads four dimension resources as pixel
 * sizes. unbind reverses this by clearing the view fields and the click listener. It works only
 * once; a second call throws IllegalStateException.
 */
package velmevo.obbetec.tabs;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

import com.wang.avi.AVLoadingIndicatorView;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  private View walletBackgroundView;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. The view is kept so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.walletBackground, "field 'walletBackground' and method 'hideKeyboard'");
    target.walletBackground = Utils.castView(view, R.id.walletBackground, "field 'walletBackground'", FrameLayout.class);
    walletBackgroundView = view;
    // The debouncing listener ignores clicks arriving too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyboard();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.walletListView, "field 'viewPager'", ViewPager.class);
    target.giftCardCounter = Utils.findRequiredViewAsType(source, R.id.giftCardCounter, "field 'giftCardCounter'", TextView.class);
    target.noGiftCards = Utils.findRequiredViewAsType(source, R.id.noGiftCards, "field 'noGiftCards'", FrameLayout.class);
    target.noGiftCardsMessage = Utils.findRequiredViewAsType(source, R.id.noGiftCardsMessage, "field 'noGiftCardsMessage'", TextView.class);
    target.particleGrid = Utils.findRequiredViewAsType(source, R.id.particleGrid, "field 'particleGrid'", GridLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.loadingMessage = Utils.findRequiredViewAsType(source, R.id.loadingMessage, "field 'loadingMessage'", TextView.class);
    target.walletUpdateLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'walletUpdateLoadingView'", AVLoadingIndicatorView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Each dimension is converted to whole pixels for the current display.
    target.halfMargin = res.getDimensionPixelSize(R.dimen.default_half_margin);
    target.defaultMargin = res.getDimensionPixelSize(R.dimen.default_margin);
    target.contentPadding = res.getDimensionPixelSize(R.dimen.content_padding);
    target.bowSize = res.getDimensionPixelSize(R.dimen.bowSize);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // Clearing target first turns any later unbind into this exception instead of a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the dimension ints stay on the fragment.
    target.walletBackground = null;
    target.viewPager = null;
    target.giftCardCounter = null;
    target.noGiftCards = null;
    target.noGiftCardsMessage = null;
    target.particleGrid = null;
    target.loadingLayout = null;
    target.loadingMessage = null;
    target.walletUpdateLoadingView = null;

    walletBackgroundView.setOnClickListener(null);
    walletBackgroundView = null;
  }
}
