/*
 * Connects a ZalritoCommentBar to views under a source view and routes their events to the bar's
 * handlers. The text field's editor action goes to onCommented, and clicks on the chat, photo,
 * heart, game and more-options buttons go to openChat, addPhoto, likeZalrito, openGame and
 * showPopUpMenu. Each view is also kept as a plain View field so that unbind can detach its
 * listener. unbind works once: it nulls the bar's fields, removes the listeners and drops the kept
 * views.
 */
package com.zalrito.vouchrclaim.claim.details.chat.commentbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

/**
 * Wires ZalritoCommentBar's six fields and listeners. Every id must exist in the layout, or
 * findRequiredView throws. castView throws when the view has another type.
 */
public class ZalritoCommentBar_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private ZalritoCommentBar target;

  /**
   * Kept only so that unbind can remove the editor listener, so the plain View type is enough.
   */
  private View commentEditTextView;

  private View chatButtonView;

  private View addPhotoButtonView;

  private View heartButtonView;

  private View gameButtonView;

  private View moreOptionButtonView;

  /**
   * Runs on the UI thread because it sets listeners on live views.
   */
  @UiThread
  public ZalritoCommentBar_ViewBinding(final ZalritoCommentBar target, View source) {
    this.target = target;

    // For every view the steps run in the same order: look up by id, cast, store on the target,
    // keep here, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.commentEditText, "field 'commentEditText' and method 'onCommented'");
    target.commentEditText = Utils.castView(view, R.id.commentEditText, "field 'commentEditText'", EditText.class);
    commentEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onCommented(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatButton, "field 'chatButton' and method 'openChat'");
    target.chatButton = Utils.castView(view, R.id.chatButton, "field 'chatButton'", ImageView.class);
    chatButtonView = view;
    // Debouncing drops a repeat click that arrives before the listener re-enables itself, so a
    // double tap calls openChat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.addPhotoButton, "field 'addPhotoButton' and method 'addPhoto'");
    target.addPhotoButton = Utils.castView(view, R.id.addPhotoButton, "field 'addPhotoButton'", ImageView.class);
    addPhotoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.heartButton, "field 'heartButton' and method 'likeZalrito'");
    target.heartButton = Utils.castView(view, R.id.heartButton, "field 'heartButton'", ImageView.class);
    heartButtonView = view;
    // Setting a click listener makes the view clickable. setVoucher runs later and sets clickable
    // to false for an already-liked voucher, after which taps stop reaching this listener even
    // though it stays attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeZalrito();
      }
    });
    view = Utils.findRequiredView(source, R.id.gameButton, "field 'gameButton' and method 'openGame'");
    target.gameButton = Utils.castView(view, R.id.gameButton, "field 'gameButton'", ImageView.class);
    gameButtonView = view;
    // init disables gameButton after this binding runs, so the listener is attached but taps do
    // not reach openGame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreOptionButton, "field 'moreOptionButton' and method 'showPopUpMenu'");
    target.moreOptionButton = Utils.castView(view, R.id.moreOptionButton, "field 'moreOptionButton'", ImageView.class);
    moreOptionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopUpMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalritoCommentBar target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEditText = null;
    target.chatButton = null;
    target.addPhotoButton = null;
    target.heartButton = null;
    target.gameButton = null;
    target.moreOptionButton = null;

    ((TextView) commentEditTextView).setOnEditorActionListener(null);
    commentEditTextView = null;
    chatButtonView.setOnClickListener(null);
    chatButtonView = null;
    addPhotoButtonView.setOnClickListener(null);
    addPhotoButtonView = null;
    heartButtonView.setOnClickListener(null);
    heartButtonView = null;
    gameButtonView.setOnClickListener(null);
    gameButtonView = null;
    moreOptionButtonView.setOnClickListener(null);
    moreOptionButtonView = null;
  }
}
