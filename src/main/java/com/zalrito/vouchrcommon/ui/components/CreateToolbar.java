/*
 * Builds a creation-screen toolbar by inflating its layout into itself and binding the title text,
 * a cancel button, a done button and an inner content container. Construction then reads the
 * standard text attribute as the title and two custom booleans for the buttons' visibility, copies
 * any background set on the frame onto the content container, and gives both buttons a spring
 * touch listener. Background color changes are sent to the content container.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;

/**
 * the custom toolbar.
 * This toolbar will show up around the creation screens, it has a cancel button, a done button, and a title field.
 * <p/>
 */
public class CreateToolbar extends FrameLayout {
    @BindView(R.id.create_toolbar_title)
    protected BurbankTextView createToolbarTitle;

    @BindView(R.id.cancel)
    protected ImageButton cancelButton;

    @BindView(R.id.done)
    protected ImageButton doneButton;

    @BindView(R.id.game_type_selection_action_bar)
    protected ViewGroup contentView;

    public CreateToolbar(Context context) {
        super(context);
        init(null, 0);
    }

    public CreateToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CreateToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The layout must be inflated before binding, because the bound views are looked up among
        // the children it adds.
        inflate(getContext(), R.layout.create_toolbar, this);
        ButterKnife.bind(this);

        // the title comes from the standard android:text attribute
        int[] set = {android.R.attr.text};
        // The attribute set holds only android:text, so its value sits at index 0; with no text
        // attribute the title is set to null.
        TypedArray a = getContext().obtainStyledAttributes(attrs, set);
        String title = a.getString(0);
        createToolbarTitle.setText(title);
        a.recycle();

        a = getContext().obtainStyledAttributes(attrs, R.styleable.CreateToolbar);

        // Both visibility flags default to true, so each button shows unless an attribute turns it
        // off.
        boolean showCancel = a.getBoolean(R.styleable.CreateToolbar_ct_showCancel, true);
        showCancel(showCancel);

        boolean showDone = a.getBoolean(R.styleable.CreateToolbar_ct_showDone, true);
        showDone(showDone);

        a.recycle();

        // The frame keeps its own background as well; the same drawable object is also given to
        // the content container.
        if (getBackground() != null) {
            contentView.setBackground(getBackground());
        }

        doneButton.setOnTouchListener(new SpringTouchListener());
        cancelButton.setOnTouchListener(new SpringTouchListener());

    }

    public void showCancel(boolean show) {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        cancelButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showDone(boolean show) {
        doneButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public CharSequence getText() {
        return createToolbarTitle.getText();
    }

    public void setText(CharSequence title) {
        createToolbarTitle.setText(title);

    }

    /*
    this will set the background color of the toolbar content to the passed color.
    */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // The frame's own background is left as it was, because super is not called.
        contentView.setBackgroundColor(color);
    }
}
