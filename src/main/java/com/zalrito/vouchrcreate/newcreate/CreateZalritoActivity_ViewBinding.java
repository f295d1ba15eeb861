/*
 * Each view is found by id in the source. Where the activity has a handler, a listener forwards to
 * it: a debounced single click for the wrapping paper, preview, next, edit and close views; a long
 * click on the wrapping paper; and a raw touch on the upper physics layout. The six handler views
 * are kept in this object's own fields, apart from the activity's fields, so unbind can still
 * detach their listeners after it has nulled the activity's references. The close button has a
 * handler but no activity field.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsadex.physicslayout.PhysicsFrameLayout;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperView;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.sendto.ZalritoModeInstructionView;

/**
 * Binds CreateZalritoActivity's views and handlers against its window; unbind clears the view
 * and listener bindings again.
 */
public class CreateZalritoActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null is how unbind detects that it has already run.
     */
    private CreateZalritoActivity target;

    private View wrappingPaperClickTarget;
    private View wrappingPaperAboveTouchTarget;
    private View previewButtonTarget;
    private View nextButtonTarget;
    private View editButtonTarget;
    private View closeButtonTarget;

    @UiThread
    public CreateZalritoActivity_ViewBinding(CreateZalritoActivity target) {
        // The decor view is used as the search root, so the activity's layout must already be set;
        // otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lint's ClickableViewAccessibility check would otherwise flag the raw touch listener set on
     * wrappingPaperAboveView below.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public CreateZalritoActivity_ViewBinding(final CreateZalritoActivity target, View source) {
        this.target = target;

        View view;
        target.backgroundView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backgroundView'");
        // The same view gets both a click and a long-click listener, and both are kept through
        // wrappingPaperClickTarget.
        view = Utils.findRequiredView(source, R.id.wrappingPaperView, "field 'wrappingPaperView', method 'wrappingPaperClicked', and method 'wrappingPaperLongClicked'");
        target.wrappingPaperView = Utils.castView(view, R.id.wrappingPaperView, "field 'wrappingPaperView'", WrappingPaperView.class);
        wrappingPaperClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wrappingPaperClicked();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The boolean from wrappingPaperLongClicked decides whether the long press is
                // consumed; when it returns true, Android does not also deliver the click.
                return target.wrappingPaperLongClicked();
            }
        });
        target.giftsItemsViewPager = Utils.findRequiredViewAsType(source, R.id.giftItemsViewPager, "field 'giftsItemsViewPager'", ViewPager.class);
        target.physicsFrameLayout = Utils.findRequiredViewAsType(source, R.id.physicsLayout, "field 'physicsFrameLayout'", PhysicsFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.wrappingPaperAboveView, "field 'physicsFrameLayoutAbove' and method 'wrappingPaperAboveTouched'");
        target.physicsFrameLayoutAbove = Utils.castView(view, R.id.wrappingPaperAboveView, "field 'physicsFrameLayoutAbove'", PhysicsFrameLayout.class);
        wrappingPaperAboveTouchTarget = view;
        // This listener has no debouncing: every MotionEvent goes straight to
        // wrappingPaperAboveTouched, and its return value decides whether this layout consumes the
        // gesture.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.wrappingPaperAboveTouched(p0, p1);
            }
        });
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.previewButton, "field 'previewButton' and method 'previewPressed'");
        // previewButton, nextButton and editButton are plain Views, so they are assigned without a
        // cast.
        target.previewButton = view;
        previewButtonTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.previewPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'nextPressed'");
        target.nextButton = view;
        nextButtonTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextPressed();
            }
        });
        target.overlayView = Utils.findRequiredViewAsType(source, R.id.overlayView, "field 'overlayView'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.editButton, "field 'editButton' and method 'onEdit'");
        target.editButton = view;
        editButtonTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEdit();
            }
        });
        target.zalritoModeInstructionView = Utils.findRequiredViewAsType(source, R.id.zalritoInstruction, "field 'zalritoModeInstructionView'", ZalritoModeInstructionView.class);
        // Only a handler is bound here, with no activity field, so unbind clears just its
        // listener.
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onClose'");
        closeButtonTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateZalritoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a repeated call hits the exception
        // above rather than clearing twice.
        this.target = null;

        target.backgroundView = null;
        target.wrappingPaperView = null;
        target.giftsItemsViewPager = null;
        target.physicsFrameLayout = null;
        target.physicsFrameLayoutAbove = null;
        target.viewContainer = null;
        target.previewButton = null;
        target.nextButton = null;
        target.overlayView = null;
        target.editButton = null;
        target.zalritoModeInstructionView = null;

        // The wrapping paper had two listeners, so both the click and the long click are removed.
        wrappingPaperClickTarget.setOnClickListener(null);
        wrappingPaperClickTarget.setOnLongClickListener(null);
        wrappingPaperClickTarget = null;
        wrappingPaperAboveTouchTarget.setOnTouchListener(null);
        wrappingPaperAboveTouchTarget = null;
        previewButtonTarget.setOnClickListener(null);
        previewButtonTarget = null;
        nextButtonTarget.setOnClickListener(null);
        nextButtonTarget = null;
        editButtonTarget.setOnClickListener(null);
        editButtonTarget = null;
        closeButtonTarget.setOnClickListener(null);
        closeButtonTarget = null;
    }
}
