/*
 * Connects CreateNoteView's fields and click handlers to the views inside a given source view, and
 * loads its color and dimension resources. The constructor looks up each required view by id,
 * casts it where a specific type is needed, and installs debouncing click listeners that call
 * changeFont, changeColor and addNote. It keeps the three clicked views so that unbind can detach
 * their listeners. unbind nulls the target's view fields and can succeed only once.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

public class CreateNoteView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks bindings that were already cleared.
     */
    private CreateNoteView target;

    private View changeFontButtonView;
    private View changeColorButtonView;
    private View signButtonView;

    @UiThread
    public CreateNoteView_ViewBinding(CreateNoteView target) {
        // The view itself serves as the root that is searched for its child ids.
        this(target, target);
    }

    @UiThread
    public CreateNoteView_ViewBinding(final CreateNoteView target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when the view is absent or
        // has another type.
        target.author = Utils.findRequiredViewAsType(source, R.id.authorTextView, "field 'author'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'message'", EditText.class);
        view = Utils.findRequiredView(source, R.id.changeFontButton, "field 'changeFontButton' and method 'changeFont'");
        target.changeFontButton = Utils.castView(view, R.id.changeFontButton, "field 'changeFontButton'", TextView.class);
        // The view is kept here so that unbind can still remove its listener after the target's
        // field has been nulled.
        changeFontButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeFont();
            }
        });
        view = Utils.findRequiredView(source, R.id.changeColorButton, "field 'changeColorButton' and method 'changeColor'");
        // changeColorButton is declared as a plain View, so no cast is needed.
        target.changeColorButton = view;
        changeColorButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeColor();
            }
        });
        view = Utils.findRequiredView(source, R.id.signButton, "field 'signButton' and method 'addNote'");
        target.signButton = Utils.castView(view, R.id.signButton, "field 'signButton'", TextView.class);
        signButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNote();
            }
        });

        // The colors and the margin are resolved through the source's context. These assignments
        // are why CreateNoteView.init can read blackColor and the other colors only after bind.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.blackColor = ContextCompat.getColor(context, R.color.black);
        target.redColor = ContextCompat.getColor(context, R.color.red);
        target.purpleColor = ContextCompat.getColor(context, R.color.zalrito_purple);
        target.defaultMargin = res.getDimensionPixelSize(R.dimen.default_margin);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateNoteView target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.author = null;
        target.message = null;
        target.changeFontButton = null;
        target.changeColorButton = null;
        target.signButton = null;

        changeFontButtonView.setOnClickListener(null);
        changeFontButtonView = null;
        changeColorButtonView.setOnClickListener(null);
        changeColorButtonView = null;
        signButtonView.setOnClickListener(null);
        signButtonView = null;
    }
}
