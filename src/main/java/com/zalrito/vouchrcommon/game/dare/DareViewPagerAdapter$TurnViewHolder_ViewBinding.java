/*
 * Binds a TurnViewHolder to its inflated layout. The constructor finds the image, comment,
 * contributor and open-button views by id and assigns them to the holder's fields. Only the open
 * button gets a debounced click listener, which calls the holder's openButton method. unbind nulls
 * every field and detaches that listener, and throws if the bindings were already cleared.
 */
package com.zalrito.vouchrcommon.game.dare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;

public class DareViewPagerAdapter$TurnViewHolder_ViewBinding implements Unbinder {
  private DareViewPagerAdapter.TurnViewHolder target;

  /**
   * The one view with a listener, kept so unbind can detach it after the holder field is nulled.
   */
  private View openButtonView;

  @UiThread
  public DareViewPagerAdapter$TurnViewHolder_ViewBinding(DareViewPagerAdapter.TurnViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type, and the description string
    // labels it in the error raised if it does not.
    target.dareImage = Utils.findRequiredViewAsType(source, R.id.dareImage, "field 'dareImage'", ImageView.class);
    target.dareOverlay = Utils.findRequiredViewAsType(source, R.id.dareOverlay, "field 'dareOverlay'", ImageView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", ViewGroup.class);
    // The layout id commentProfilePhoto feeds the field commentWebImage, so id and field names
    // differ here and for contributeProfilePhoto.
    target.commentWebImage = Utils.findRequiredViewAsType(source, R.id.commentProfilePhoto, "field 'commentWebImage'", ProfileWebImage.class);
    target.commentTextView = Utils.findRequiredViewAsType(source, R.id.commentTextView, "field 'commentTextView'", TextView.class);
    target.contributeLayout = Utils.findRequiredViewAsType(source, R.id.contributeLayout, "field 'contributeLayout'", ViewGroup.class);
    target.contributeWebImage = Utils.findRequiredViewAsType(source, R.id.contributeProfilePhoto, "field 'contributeWebImage'", ProfileWebImage.class);
    target.contributeTextView = Utils.findRequiredViewAsType(source, R.id.contributeTextView, "field 'contributeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.openButton, "field 'openButton' and method 'openButton'");
    target.openButton = Utils.castView(view, R.id.openButton, "field 'openButton'", TextView.class);
    openButtonView = view;
    // The debounced click reaches the holder's openButton method, which forwards to the adapter's
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DareViewPagerAdapter.TurnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind fail at the guard above.
    this.target = null;

    target.dareImage = null;
    target.dareOverlay = null;
    target.commentLayout = null;
    target.commentWebImage = null;
    target.commentTextView = null;
    target.contributeLayout = null;
    target.contributeWebImage = null;
    target.contributeTextView = null;
    target.openButton = null;

    // Detaching the listener releases the holder that the anonymous listener captured.
    openButtonView.setOnClickListener(null);
    openButtonView = null;
  }
}
