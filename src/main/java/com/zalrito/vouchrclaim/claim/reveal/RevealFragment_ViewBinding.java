/*
 * Wires a RevealFragment to its inflated layout. The constructor looks up each required view under
 * the source view and stores it on the fragment's fields. It attaches click and touch listeners
 * that forward to fragment methods, and reads a margin dimension. Each view that gets a listener
 * is also kept in a field here so unbind can detach it later. unbind clears the fragment's view
 * fields and these listeners and works only once per binding, throwing on a second call. The
 * constructor must run on the UI thread after the layout is inflated and before the fragment
 * touches any bound field.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsadex.physicslayout.PhysicsFrameLayout;
import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperView;

public class RevealFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already released.
   */
  private RevealFragment target;

  /**
   * These six fields hold each view that received a listener so unbind can remove it; views bound
   * only as fragment fields need no reference here.
   */
  private View wrappingPaperClickView;
  private View physicsAboveTouchView;
  private View nextButtonClickView;
  private View howDoesThisWorkClickView;
  private View sendToFriendClickView;
  private View cardClickView;

  /**
   * The suppression covers the touch listener below, which hands back the fragment's result
   * without calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public RevealFragment_ViewBinding(final RevealFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.wrapping_paper_view, "field 'wrappingPaperView' and method 'onWrappingPaperClicked'");
    // castView throws if the view at this id is not a WrappingPaperView, so a type change in the
    // layout fails here at bind time instead of at first use.
    target.wrappingPaperView = Utils.castView(view, R.id.wrapping_paper_view, "field 'wrappingPaperView'", WrappingPaperView.class);
    wrappingPaperClickView = view;
    // Debouncing listeners share one gate, so a second tap on any bound view before it reopens is
    // dropped, which avoids running a handler twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWrappingPaperClicked();
      }
    });
    target.wrappingPaperViewContainer = Utils.findRequiredViewAsType(source, R.id.wrappingPaperViewContainer, "field 'wrappingPaperViewContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.wrappingPaperAboveView, "field 'physicsFrameLayoutAbove' and method 'wrappingPaperAboveTouched'");
    target.physicsFrameLayoutAbove = Utils.castView(view, R.id.wrappingPaperAboveView, "field 'physicsFrameLayoutAbove'", PhysicsFrameLayout.class);
    physicsAboveTouchView = view;
    // The fragment's boolean decides whether the touch is consumed; returning true keeps the event
    // from reaching the views beneath the physics layout.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.wrappingPaperAboveTouched(p0, p1);
      }
    });
    target.wrappingPaperInnerView = Utils.findRequiredViewAsType(source, R.id.wrapping_paper_inner_view, "field 'wrappingPaperInnerView'", ViewGroup.class);
    target.revealItemsLayout = Utils.findRequiredViewAsType(source, R.id.revealLinearlayout, "field 'revealItemsLayout'", LinearLayout.class);
    target.revealScrollView = Utils.findRequiredViewAsType(source, R.id.revealScrollView, "field 'revealScrollView'", ScrollView.class);
    target.cardPreviewView = Utils.findRequiredViewAsType(source, R.id.cardPreviewView, "field 'cardPreviewView'", WebImage.class);
    target.oldRevealView = Utils.findRequiredViewAsType(source, R.id.oldRevealView, "field 'oldRevealView'", OldRevealView.class);
    target.chatBubbleLayout = Utils.findRequiredViewAsType(source, R.id.chatBubbleLayout, "field 'chatBubbleLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.endGameNextButtonID, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.endGameNextButtonID, "field 'nextButton'", BottomBarButton.class);
    nextButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // The howDoesThisWorkButton and the card view below both forward to didYouKnow, so a change to
    // that method affects both taps.
    view = Utils.findRequiredView(source, R.id.howDoesThisWorkButtonID, "field 'howDoesThisWorkButton' and method 'didYouKnow'");
    target.howDoesThisWorkButton = Utils.castView(view, R.id.howDoesThisWorkButtonID, "field 'howDoesThisWorkButton'", BottomBarButton.class);
    howDoesThisWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didYouKnow();
      }
    });
    target.revealBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.revealBackgroundImageView, "field 'revealBackgroundImageView'", ImageView.class);
    target.bottomBarContainer = Utils.findRequiredViewAsType(source, R.id.bottomButtonsContainer, "field 'bottomBarContainer'", ViewGroup.class);
    target.volumeWarningTextView = Utils.findRequiredViewAsType(source, R.id.volumeWarningTextView, "field 'volumeWarningTextView'", TextView.class);
    target.zalritoItemsView = Utils.findRequiredViewAsType(source, R.id.zalritoItemsView, "field 'zalritoItemsView'", ZalritoItemsView.class);
    // This view is bound only for its click and is not stored on the fragment, so unbind has no
    // fragment field to clear for it.
    view = Utils.findRequiredView(source, R.id.sendToFreindBtn, "method 'sharePromoUrlWithFriend'");
    sendToFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePromoUrlWithFriend();
      }
    });
    // Like the send button, the card view is held only here, for detaching its listener.
    view = Utils.findRequiredView(source, R.id.cardView, "method 'didYouKnow'");
    cardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didYouKnow();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the device density; for
    // example, 16dp at density 2.0 gives 32.
    target.margin = res.getDimensionPixelSize(R.dimen.default_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevealFragment target = this.target;
    // The target is copied to a local before this.target is nulled, so the fields below can still
    // be cleared while a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the released view hierarchy be collected while the
    // fragment object itself stays alive.
    target.wrappingPaperView = null;
    target.wrappingPaperViewContainer = null;
    target.physicsFrameLayoutAbove = null;
    target.wrappingPaperInnerView = null;
    target.revealItemsLayout = null;
    target.revealScrollView = null;
    target.cardPreviewView = null;
    target.oldRevealView = null;
    target.chatBubbleLayout = null;
    target.nextButton = null;
    target.howDoesThisWorkButton = null;
    target.revealBackgroundImageView = null;
    target.bottomBarContainer = null;
    target.volumeWarningTextView = null;
    target.zalritoItemsView = null;

    // Removing each listener drops the anonymous class's hold on the fragment, so a view kept
    // elsewhere no longer keeps the fragment reachable.
    wrappingPaperClickView.setOnClickListener(null);
    wrappingPaperClickView = null;
    physicsAboveTouchView.setOnTouchListener(null);
    physicsAboveTouchView = null;
    nextButtonClickView.setOnClickListener(null);
    nextButtonClickView = null;
    howDoesThisWorkClickView.setOnClickListener(null);
    howDoesThisWorkClickView = null;
    sendToFriendClickView.setOnClickListener(null);
    sendToFriendClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
  }
}
