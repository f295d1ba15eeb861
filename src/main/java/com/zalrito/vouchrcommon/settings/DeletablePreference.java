/*
 * A settings row with a delete button. onCreateView inflates the row and binds it with
 * ButterKnife, which assigns deleteButton and routes its clicks to deletePreference. That method
 * passes this preference to the DeleteListener set earlier with setDeleteListener, so one listener
 * can serve many rows. With no listener set, clicks do nothing.
 */
package com.zalrito.vouchrcommon.settings;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrcommon.R;

public class DeletablePreference extends Preference {

    @BindView(R.id.deleteButton)
    protected ImageButton deleteButton;
    private DeleteListener deleteListener;

    public DeletablePreference(Context context) {
        this(context, null);
    }

    public DeletablePreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeletablePreference(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LayoutInflater layoutInflater =
                LayoutInflater.from(parent.getContext());
        View view = layoutInflater
                .inflate(R.layout.preference_deletable, parent, false);
        // Binding has to follow inflation because it looks up deleteButton inside this view;
        // without it the button has no click handler and the field stays null.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.deleteButton)
    protected void deletePreference() {
        if (deleteListener != null) {
            deleteListener.onDeleteClicked(this);
        }
    }
}
