/*
 * Connects and releases the fragment's RecyclerView field. The constructor looks the view up by id
 * and requires it to exist with the right type. unbind clears both the field and the stored
 * target, so a second call throws.
 */
package com.zalrito.vouchrcreate.create.gifttype.search.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

public class GiftTypeSearchFragment_ViewBinding implements Unbinder {
    private GiftTypeSearchFragment target;

    @UiThread
    public GiftTypeSearchFragment_ViewBinding(GiftTypeSearchFragment target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no view with this id, or if it is not a
        // RecyclerView.
        target.giftTypeSearchList = Utils.findRequiredViewAsType(source, R.id.gift_type_search_list, "field 'giftTypeSearchList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftTypeSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes any later unbind fail with the already-cleared error.
        this.target = null;

        target.giftTypeSearchList = null;
    }
}
