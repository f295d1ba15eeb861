/*
 * Fills the loading layout's spinner field from a source view by id, and clears it on unbind. The
 * one-argument constructor uses the layout itself as the source.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class LoadingLayout_ViewBinding implements Unbinder {
    private LoadingLayout target;

    @UiThread
    public LoadingLayout_ViewBinding(LoadingLayout target) {
        this(target, target);
    }

    @UiThread
    public LoadingLayout_ViewBinding(LoadingLayout target, View source) {
        this.target = target;

        // Throws with the quoted field name if the id is missing or the view is not a ProgressBar.
        target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loadingSpinner, "field 'loadingSpinner'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadingLayout target = this.target;
        // Unbind works once; a second call throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingSpinner = null;
    }
}
