/*
 * Builds the chat-style details screen as a frame that inflates a fixed layout holding a header
 * slot, a comment-bar slot and a message list body. Callers then drop their own header and comment
 * bar views into the slots. The body is part of the layout, so getBody works right after
 * construction, while the header and comment bar exist only after their setters run.
 */
package com.zalrito.vouchrclaim.claim.details.chat;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.details.chat.body.CommonDetailsBody;
import com.zalrito.vouchrclaim.claim.details.chat.body.DetailsBody;
import com.zalrito.vouchrclaim.claim.details.chat.commentbar.CommentBar;
import com.zalrito.vouchrclaim.claim.details.chat.header.DetailsHeader;

public class CommonDetailsView extends FrameLayout implements DetailsView {

    @BindView(R.id.headerContainer)
    protected FrameLayout headerContainer;

    @BindView(R.id.commentBarContainer)
    protected FrameLayout commentBarContainer;

    @BindView(R.id.detailsRecyclerView)
    protected CommonDetailsBody detailsRecyclerView;


    private DetailsHeader header;
    private CommentBar commentBar;

    public CommonDetailsView(@NonNull Context context) {
        this(context, null);
    }

    public CommonDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonDetailsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * View.inflate with a root attaches the layout to this frame and returns that root, so v is
     * this view and the bindings fill the three container fields that the setters and getBody use.
     */
    private void init() {

        View v = inflate(getContext(), R.layout.details_common_view, this);
        ButterKnife.bind(this, v);

    }


    @Override
    public void setHeaderView(DetailsHeader headerView) {
        // Each call adds another child to the container, and the header field keeps only the
        // latest view; getHeader returns null until this runs.
        this.header = headerView;
        headerContainer.addView(headerView);
        // BOUNDS makes the container's outline its plain rectangle, so any elevation shadow
        // follows the container edges.
        headerContainer.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    @Override
    public DetailsHeader getHeader() {
        return this.header;
    }

    @Override
    public DetailsBody getBody() {
        return this.detailsRecyclerView;
    }

    @Override
    public void setCommentBarView(CommentBar commentBarView) {
        this.commentBar = commentBarView;
        commentBarContainer.addView(commentBarView);
    }

}
