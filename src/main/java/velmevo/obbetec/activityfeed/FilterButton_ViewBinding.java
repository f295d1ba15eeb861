/*
 * Connects a FilterButton to its layout. It looks up each annotated field by id in a source view
 * and casts it to the field's type. It also wires btnFilter and btnTryAgain so that both call
 * btnClick, and unbind undoes all of this. Each lookup receives a description of the field or
 * method, which names the binding in its error message. The one-argument constructor uses the
 * FilterButton itself as the source.
 */
package velmevo.obbetec.activityfeed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ca.obbetec.alpha.obbetec.R;

public class FilterButton_ViewBinding implements Unbinder {
    private FilterButton target;

    /**
     * Holds the btnFilter view so unbind can remove its click listener.
     */
    private View view2131821185;

    /**
     * Holds the btnTryAgain view for the same reason; FilterButton has no field for it.
     */
    private View view2131821181;

    @UiThread
    public FilterButton_ViewBinding(FilterButton target) {
        this(target, target);
    }

    @UiThread
    public FilterButton_ViewBinding(final FilterButton target, View source) {
        this.target = target;

        View view;
        target.activityFilter = Utils.findRequiredViewAsType(source, R.id.activityFilter, "field 'activityFilter'", LinearLayout.class);
        // btnFilter is looked up once and then used twice: cast into the field and given the click
        // handler.
        view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'btnClick'");
        target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", LinearLayout.class);
        view2131821185 = view;
        // DebouncingOnClickListener ignores clicks that follow closely after an accepted one, so a
        // double tap opens a single dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick();
            }
        });
        target.btnFilterText = Utils.findRequiredViewAsType(source, R.id.btnFilterText, "field 'btnFilterText'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarFilter, "field 'progressBar'", ProgressBar.class);
        target.normalState = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'normalState'", LinearLayout.class);
        target.errorState = Utils.findRequiredViewAsType(source, R.id.errorState, "field 'errorState'", LinearLayout.class);
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.activityFeedErrorMessage, "field 'errorMessage'", TextView.class);
        target.emptyGiftFeed = Utils.findRequiredViewAsType(source, R.id.emptyGiftFeed, "field 'emptyGiftFeed'", TextView.class);
        target.loadingSpinnerRetryGiftRetrieval = Utils.findRequiredViewAsType(source, R.id.loadingSpinnerRetryGiftRetrieval, "field 'loadingSpinnerRetryGiftRetrieval'", ProgressBar.class);
        // btnTryAgain is only wired to btnClick and is not stored in any FilterButton field.
        view = Utils.findRequiredView(source, R.id.btnTryAgain, "method 'btnClick'");
        view2131821181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterButton target = this.target;
        // A second unbind call fails here, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityFilter = null;
        target.btnFilter = null;
        target.btnFilterText = null;
        target.progressBar = null;
        target.normalState = null;
        target.errorState = null;
        target.errorMessage = null;
        target.emptyGiftFeed = null;
        target.loadingSpinnerRetryGiftRetrieval = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // target.
        view2131821185.setOnClickListener(null);
        view2131821185 = null;
        view2131821181.setOnClickListener(null);
        view2131821181 = null;
    }
}
