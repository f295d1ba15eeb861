/*
 * A footer view that inflates its own layout and, when its button is tapped, shows a modal
 * ZalritoDialog. The dialog has a fixed title, an explanation and an OK button that only closes
 * it. All three constructors run the same init, so the view works the same whether it is built
 * from XML or in code.
 */
package com.zalrito.vouchrcommon.ui.gifthistory;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;

public class GiftHistoryFooter extends FrameLayout {

    private Button button;

    public GiftHistoryFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GiftHistoryFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftHistoryFooter(Context context) {
        super(context);
        init();
    }

    /**
     * Inflates the layout with this view as its root, so the lookup below searches this view's
     * children. That layout must contain the button, or setOnClickListener throws a
     * NullPointerException.
     */
    private void init() {
        inflate(getContext(), R.layout.profile_footer, this);

        button = ((Button) findViewById(R.id.cantFindYourZalritoButton));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    public void setData() {

    }

    private void showDropDown() {
        String title = getContext().getString(R.string.cant_find_your_zalrito);
        String description = getContext().getString(R.string.if_you_received_your_zalrito_go_back_to_the_message_and_tap_the_link);
        String primaryText = getContext().getString(android.R.string.ok);
        // The cast requires the view's context to be an Activity; a footer built with any other
        // Context throws ClassCastException on the first tap.
        final ZalritoDialog zalritoDialog = new ZalritoDialog((Activity)getContext())
                .setTitle(title)
                .setDescription(description)
                .setPrimaryButtonText(primaryText);

        // The dialog is held in a final local so this listener can reach it and close it.
        zalritoDialog.setOnPrimaryButtonClickedListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zalritoDialog.dismiss();
            }
        });

        zalritoDialog.show();
    }
}
