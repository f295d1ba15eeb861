/*
 * Wires a DisplayNoteActivity to its views. The constructor stores the target, fills its noteView
 * field and attaches the click listeners, keeping each clicked view in a field so unbind can
 * detach it later. unbind must come after construction and may run only once; a second call throws
 * because target is already null.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

/**
 * Binds the note view, and routes taps on the note and on the background to closeActivity.
 */
public class DisplayNoteActivity_ViewBinding implements Unbinder {
  private DisplayNoteActivity target;

  private View noteViewClickView;
  private View backgroundClickView;

  @UiThread
  public DisplayNoteActivity_ViewBinding(DisplayNoteActivity target) {
    // Searching the window's decor view finds ids anywhere in the activity's window, not just
    // inside its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayNoteActivity_ViewBinding(final DisplayNoteActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing this throws, and the description string names the field and method in
    // the error message.
    view = Utils.findRequiredView(source, R.id.noteView, "field 'noteView' and method 'closeActivity'");
    // castView makes sure the found view really is a NoteView before it is assigned.
    target.noteView = Utils.castView(view, R.id.noteView, "field 'noteView'", NoteView.class);
    noteViewClickView = view;
    // Debouncing keeps a rapid double tap from running closeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
    // Handler-only binding: no field holds the background.
    view = Utils.findRequiredView(source, R.id.displayNotesBg, "method 'closeActivity'");
    backgroundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.noteView = null;

    // Removing the listeners stops the views from holding a reference to target.
    noteViewClickView.setOnClickListener(null);
    noteViewClickView = null;
    backgroundClickView.setOnClickListener(null);
    backgroundClickView = null;
  }
}
