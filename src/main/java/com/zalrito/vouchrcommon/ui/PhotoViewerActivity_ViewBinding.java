package com.zalrito.vouchrcommon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

/**
 * Binds the photo pager and the thumbnail strip, and routes the back button to close.
 */
public class PhotoViewerActivity_ViewBinding implements Unbinder {
  private PhotoViewerActivity target;

  private View backButtonView;

  @UiThread
  public PhotoViewerActivity_ViewBinding(PhotoViewerActivity target) {
    // Looks up views in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewerActivity_ViewBinding(final PhotoViewerActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.zalrito_messages, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.thumbnailContainer, "field 'recyclerView'", RecyclerView.class);
    // No field keeps the button. It is looked up only to attach close.
    view = Utils.findRequiredView(source, R.id.back, "method 'close'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewerActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
