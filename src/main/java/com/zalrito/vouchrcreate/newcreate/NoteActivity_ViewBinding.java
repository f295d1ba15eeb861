/*
 * Sets NoteActivity's noteView from the noteView id under a source view, failing if it is absent
 * or not a CreateNoteView; unbind nulls it and may run only once.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

/**
 * Binds the note editor view.
 */
public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target) {
    // This form binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteActivity_ViewBinding(NoteActivity target, View source) {
    this.target = target;

    target.noteView = Utils.findRequiredViewAsType(source, R.id.noteView, "field 'noteView'", CreateNoteView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.noteView = null;
  }
}
