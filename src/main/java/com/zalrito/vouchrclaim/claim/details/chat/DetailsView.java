/*
 * Contract for a details screen: callers install a header and a comment bar, read the header back,
 * and reach the message body.
 */
package com.zalrito.vouchrclaim.claim.details.chat;

import com.zalrito.vouchrclaim.claim.details.chat.body.DetailsBody;
import com.zalrito.vouchrclaim.claim.details.chat.commentbar.CommentBar;
import com.zalrito.vouchrclaim.claim.details.chat.header.DetailsHeader;

public interface DetailsView {

    void setHeaderView(DetailsHeader headerView);
    DetailsHeader getHeader();

    DetailsBody getBody();

    void setCommentBarView(CommentBar commentBarView);
}
