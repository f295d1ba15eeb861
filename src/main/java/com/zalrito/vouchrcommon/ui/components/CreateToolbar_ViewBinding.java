/*
 * Fills the four protected view fields of the toolbar with views found by id in a source view, and
 * clears them on unbind. The one-argument constructor uses the toolbar itself as the source, as
 * ButterKnife.bind(this) does.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrito.vouchrcommon.R;

public class CreateToolbar_ViewBinding implements Unbinder {
    private CreateToolbar target;

    @UiThread
    public CreateToolbar_ViewBinding(CreateToolbar target) {
        this(target, target);
    }

    @UiThread
    public CreateToolbar_ViewBinding(CreateToolbar target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another type.
        target.createToolbarTitle = Utils.findRequiredViewAsType(source, R.id.create_toolbar_title, "field 'createToolbarTitle'", BurbankTextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelButton'", ImageButton.class);
        target.doneButton = Utils.findRequiredViewAsType(source, R.id.done, "field 'doneButton'", ImageButton.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.game_type_selection_action_bar, "field 'contentView'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateToolbar target = this.target;
        // Unbind works once; a second call throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.createToolbarTitle = null;
        target.cancelButton = null;
        target.doneButton = null;
        target.contentView = null;
    }
}
