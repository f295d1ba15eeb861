/*
 * Fills HelpTipDialog's four view fields and two color fields from an inflated layout, looking up
 * each id in source and resolving the colors through source's context, and nulls the view fields
 * again on unbind, which may run only once.
 */
package com.zalrito.vouchrcreate.create;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

public class HelpTipDialog_ViewBinding implements Unbinder {
    private HelpTipDialog target;

    @UiThread
    public HelpTipDialog_ViewBinding(HelpTipDialog target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class fails here, so the layout must contain all
        // four ids with compatible types.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        target.backgroundView = Utils.findRequiredViewAsType(source, R.id.frame, "field 'backgroundView'", ViewGroup.class);
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", ViewGroup.class);

        Context context = source.getContext();
        target.colorFrom = ContextCompat.getColor(context, android.R.color.transparent);
        target.colorTo = ContextCompat.getColor(context, R.color.black60);
    }

    @CallSuper
    @Override
    public void unbind() {
        HelpTipDialog target = this.target;
        // A second unbind throws IllegalStateException, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The color ints are left as they are; only view references are cleared.
        target.titleTextView = null;
        target.descriptionTextView = null;
        target.backgroundView = null;
        target.bannerLayout = null;
    }
}
