/*
 * Base for the message list area: each constructor inflates a layout holding a progress bar and a
 * list and binds them into protected fields. Subclasses supply how a voucher's conversation is
 * loaded.
 */
package com.zalrito.vouchrclaim.claim.details.chat.body;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.details.chat.ZalritoColorListener;
import com.zalrito.vouchrcommon.engine.obj.Voucher;

public abstract class DetailsBody extends FrameLayout implements ZalritoColorListener {

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    public abstract void refreshConversation(boolean forceRefresh);

    public abstract void setVoucher(Voucher voucher);

    public DetailsBody(Context context) {
        super(context);
        init();
    }

    public DetailsBody(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailsBody(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs inside the superclass constructor, so the bound fields exist before any subclass
     * constructor body uses them.
     */
    private void init() {
        View v = inflate(getContext(), R.layout.details_common_body, this);
        // inflate with a root returns that root, so v is this view and binding it fills
        // progressBar and recyclerView.
        ButterKnife.bind(v);
        progressBar.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    public void showLoading() {
        this.progressBar.setVisibility(VISIBLE);
    }
}
