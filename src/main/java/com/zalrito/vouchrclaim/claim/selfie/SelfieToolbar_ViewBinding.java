/*
 * Connects a SelfieToolbar to its inflated view tree. The constructor looks up each required view
 * by id, stores it in the toolbar's fields, and gives five buttons debounced click listeners that
 * call toolbar methods. The binding keeps its own references to those five views so that unbind
 * can later detach their listeners. unbind works once per binding: it clears target to null, so a
 * second call throws IllegalStateException.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

public class SelfieToolbar_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how unbind detects that the bindings were already cleared.
   */
  private SelfieToolbar target;

  /**
   * These view references are held apart from the toolbar's fields because unbind nulls those
   * fields first and still needs the views to remove their listeners.
   */
  private View leftActionButtonView;

  private View addTextBtnView;

  private View addDrawingBtnView;

  private View cycleFilterBtnView;

  private View selfieBackBtnView;

  @UiThread
  public SelfieToolbar_ViewBinding(SelfieToolbar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and its error text uses the quoted
    // description; a missing view fails here rather than in a later null dereference.
    view = Utils.findRequiredView(source, R.id.leftActionButton, "field 'leftActionButton' and method 'onLeftAction'");
    target.leftActionButton = Utils.castView(view, R.id.leftActionButton, "field 'leftActionButton'", ImageButton.class);
    leftActionButtonView = view;
    // The debouncing listener drops clicks that arrive before an earlier one has been handled, so
    // a fast double tap calls onLeftAction only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.addText, "field 'addTextBtn' and method 'startAddingText'");
    target.addTextBtn = Utils.castView(view, R.id.addText, "field 'addTextBtn'", ImageButton.class);
    addTextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAddingText();
      }
    });
    view = Utils.findRequiredView(source, R.id.addDrawing, "field 'addDrawingBtn' and method 'startDrawing'");
    target.addDrawingBtn = Utils.castView(view, R.id.addDrawing, "field 'addDrawingBtn'", ImageButton.class);
    addDrawingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDrawing();
      }
    });
    view = Utils.findRequiredView(source, R.id.cycleFilter, "field 'cycleFilterBtn' and method 'cycleFilter'");
    target.cycleFilterBtn = Utils.castView(view, R.id.cycleFilter, "field 'cycleFilterBtn'", ImageButton.class);
    cycleFilterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cycleFilter();
      }
    });
    // The back button is wired to resetButtons, so a tap puts the toolbar's buttons back rather
    // than leaving the screen.
    view = Utils.findRequiredView(source, R.id.selfieBackButton, "field 'selfieBackBtn' and method 'resetButtons'");
    target.selfieBackBtn = Utils.castView(view, R.id.selfieBackButton, "field 'selfieBackBtn'", ImageButton.class);
    selfieBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetButtons();
      }
    });
    // These three views get no listener; findRequiredViewAsType does the lookup and the cast in
    // one call and throws if the view has another type.
    target.content = Utils.findRequiredViewAsType(source, R.id.toolbarContent, "field 'content'", ViewGroup.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.toolbarButtonLayout, "field 'buttonLayout'", ViewGroup.class);
    target.selfieStrokeWidthView = Utils.findRequiredViewAsType(source, R.id.selfieStrokeWidthSelectionView, "field 'selfieStrokeWidthView'", SelfieStrokeWidthView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfieToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a listener that fires during teardown and any
    // second unbind both see the cleared state.
    this.target = null;

    target.leftActionButton = null;
    target.addTextBtn = null;
    target.addDrawingBtn = null;
    target.cycleFilterBtn = null;
    target.selfieBackBtn = null;
    target.content = null;
    target.buttonLayout = null;
    target.selfieStrokeWidthView = null;

    // Each anonymous listener holds a reference to the toolbar, so removing the listeners drops
    // the views' path back to it.
    leftActionButtonView.setOnClickListener(null);
    leftActionButtonView = null;
    addTextBtnView.setOnClickListener(null);
    addTextBtnView = null;
    addDrawingBtnView.setOnClickListener(null);
    addDrawingBtnView = null;
    cycleFilterBtnView.setOnClickListener(null);
    cycleFilterBtnView = null;
    selfieBackBtnView.setOnClickListener(null);
    selfieBackBtnView = null;
  }
}
