/*
 * Binds a CommonDetailsCommentBar to three views inside a source view: the add-photo and
 * more-options ImageButtons and the comment EditText. The constructor looks up each view by id,
 * assigns it to the target's field, keeps the raw View for later cleanup, and installs a listener
 * that forwards to a target method. unbind reverses this only once: it clears the target's fields
 * and detaches every listener, and a second call throws.
 */
package com.zalrito.vouchrclaim.claim.details.chat.commentbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

public class CommonDetailsCommentBar_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared flag.
   */
  private CommonDetailsCommentBar target;

  private View addPhotoView;

  private View moreOptionView;

  private View commentEditTextView;

  @UiThread
  public CommonDetailsCommentBar_ViewBinding(final CommonDetailsCommentBar target, View source) {
    this.target = target;

    // Reused for each lookup in turn. findRequiredView throws if an id is absent from the source,
    // and castView throws if the view has another type, so binding fails at once instead of
    // leaving a null field.
    View view;
    view = Utils.findRequiredView(source, R.id.commentAddPhoto, "field 'commentAddPhoto' and method 'addPhotoClicked'");
    target.commentAddPhoto = Utils.castView(view, R.id.commentAddPhoto, "field 'commentAddPhoto'", ImageButton.class);
    addPhotoView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls addPhotoClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreOptionButton, "field 'moreOptionButton' and method 'showPopUpMenu'");
    target.moreOptionButton = Utils.castView(view, R.id.moreOptionButton, "field 'moreOptionButton'", ImageButton.class);
    moreOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopUpMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentEditText, "field 'commentEditText' and method 'onCommented'");
    target.commentEditText = Utils.castView(view, R.id.commentEditText, "field 'commentEditText'", EditText.class);
    commentEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onCommented(p0, p1, p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDetailsCommentBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind throws instead of detaching twice.
    this.target = null;

    target.commentAddPhoto = null;
    target.moreOptionButton = null;
    target.commentEditText = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the comment bar reachable.
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    moreOptionView.setOnClickListener(null);
    moreOptionView = null;
    ((TextView) commentEditTextView).setOnEditorActionListener(null);
    commentEditTextView = null;
  }
}
