/*
 * Connects a NoteView to its inflated layout by looking up its two required child views and
 * reading two dimension resources as pixel sizes. It also makes a tap anywhere on the source view
 * call openNotes. unbind clears the view fields and the listener, and it may run only once.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;

public class NoteView_ViewBinding implements Unbinder {
    private NoteView target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View viewSource;

    @UiThread
    public NoteView_ViewBinding(final NoteView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or has the wrong view type.
        target.noteDetailContainer = Utils.findRequiredViewAsType(source, R.id.noteDetailContainer, "field 'noteDetailContainer'", LinearLayout.class);
        target.gradientOverlay = Utils.findRequiredViewAsType(source, R.id.gradientOverlayNoteReveal, "field 'gradientOverlay'", ImageView.class);
        view = source;
        viewSource = view;
        // The debouncing listener drops further taps until its re-enable post runs, so a quick
        // double tap opens one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openNotes();
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize rounds to whole pixels; for example, 8dp at density 2.0 gives 16.
        target.defaultHalfMargin = res.getDimensionPixelSize(R.dimen.default_half_margin);
        target.defaultMargin = res.getDimensionPixelSize(R.dimen.default_margin);
    }

    @CallSuper
    @Override
    public void unbind() {
        NoteView target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The dimension ints are left as they are; only view references are dropped.
        target.noteDetailContainer = null;
        target.gradientOverlay = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
