/*
 * A composite frame that shows a voucher or promo picture plainly, blurred, or covered by wrapping
 * paper, with a prompt label on top. init inflates the layout, binds the three child views, and
 * sets the inner image to the 4:3 mask, which makes onMeasure size the whole frame at three
 * quarters of its width. setZalrito and setPromo choose between wrapping, unwrapping, blurring and
 * a plain image from the item's state. setLockStyle and setButtonText control the prompt's
 * visibility, text and placement. The wrap and unwrap observables are subscribed at once, and
 * their results are ignored.
 */
package com.zalrito.vouchrcommon.ui.components;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperView;
import com.zalrito.vouchrcommon.util.Util;

public class ZalritoWebImage extends FrameLayout {

    public enum ZalritoWebImageLockStyle {
        NONE, FIXED, DYNAMIC, FUTURE, UNWRAP, GETCASH
    }

    @BindView(R.id.giftImageView)
    protected WebImage webImageView;
    @BindView(R.id.wrappingPaperView)
    protected WrappingPaperView wrappingPaperView;
    @BindView(R.id.promptTextView)
    protected BurbankTextView promptTextView;

    public ZalritoWebImage(Context context) {
        super(context);
        init();
    }

    public ZalritoWebImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this. The bound fields stay null until ButterKnife.bind runs, so no
     * setter may be used before it.
     */
    protected void init() {
        inflate(getContext(), R.layout.zalrito_web_image, this);

        ButterKnife.bind(this);

        setClipToPadding(false);
        setClipChildren(false);

        wrappingPaperView.setAnimationLength(0);

        // Gives the inner image a ratio of 0.75, which this frame's onMeasure reads as well.
        webImageView.setWebImageMediaScale(WebImage.WebImageMediaScale.FULLWIDTH_MASK_RECTANGLE_4_3);

        // The label does not consume taps, so they go to the views beneath it.
        promptTextView.setClickable(false);
        promptTextView.setFocusable(false);
    }

    /**
     * s must not be null. Every branch except the unwrapped-view one also calls s.getGameInfo(),
     * and the unwrapped branch also needs a non-null wrapping paper.
     */
    public void setZalrito(Voucher s, boolean showWrapped) {
        if (s.isWrapped()) {
            // When shown unwrapped, the image comes from the paper image, then the photo, then a
            // fixed default, in that order.
            if (showWrapped) {
                showWrappedOrBluredImg(s.getWrappingPaper(), s.getPhotoUrl(), s.getGameInfo().getLockIconImageUrl());
            } else {
                if (s.getWrappingPaper() != null && s.getWrappingPaper().getImageURL() != null) {
                    webImageView.setUrl(s.getWrappingPaper().getImageURL());
                } else if (!TextUtils.isEmpty(s.getPhotoUrl())) {
                    webImageView.setUrl(s.getPhotoUrl());
                } else {
                    webImageView.setUrl("https://cdn.example/photo_default_7.png");
                }
            }
            // The date is split into a month part and a time part for the prompt string. This only
            // sets the text; the prompt's visibility is left as it was.
            if (s.getClaimDate() != null) {
                Pair<String, String> monthTime = Util.formatFutureDate(s.getClaimDate());
                String str = getContext().getString(R.string.dont_open_until_x_at_y, monthTime.first, monthTime.second);
                promptTextView.setText(str);
            }
        } else {
            // Claimed or unclaimed
            if (s.isClaimed()) {
                wrappingPaperView.unwrap(s.getWrappingPaper().getImageURL(), s.getGameInfo().getLockIconImageUrl()).subscribe();
            } else {
                wrappingPaperView.unwrap(s.getWrappingPaper().getImageURL(), s.getGameInfo().getLockIconImageUrl()).subscribe();
            }
            // The photo is shown unblurred and with no placeholder.
            webImageView.setUrl(s.getPhotoUrl(), null, false);
        }
    }

    public void setUrl(String url) {
        webImageView.setUrl(url, null, false);
    }

    public void setPromo(Promo promo, boolean isWrapped) {
        if (isWrapped) {
            // A promo without its own paper borrows the store's local wrapping paper. A blurred
            // photo is used only when that is null too.
            showWrappedOrBluredImg(promo.getWrappingPaper() != null ? promo.getWrappingPaper() : Engine.zalritoStoreManager().getLocalWrappingPaper(), promo.getPhotoUrl(), promo.getGameInfo().getLockIconImageUrl());
        } else {
            // An unwrapped promo is still blurred, and DYNAMIC hides the prompt.
            getWebImageView().setUrl(promo.getPhotoUrl(), null, true);
            setLockStyle(ZalritoWebImageLockStyle.DYNAMIC);
        }
    }

    public WebImage getWebImageView() {
        return webImageView;
    }

    /**
     * Shows the wrapped or blurred look whatever the voucher's own state is.
     */
    public void setZalritoImageForceUnclaimedView(Voucher s) {
        showWrappedOrBluredImg(s.getWrappingPaper(), s.getPhotoUrl(), s.getGameInfo().getLockIconImageUrl());
    }

    /**
     * A null paper means the photo is shown blurred. Otherwise the paper image is wrapped over it,
     * with thumbnail as the second argument to wrap.
     */
    private void showWrappedOrBluredImg(WrappingPaper wp, String zalritoPhotoUrl, String thumbnail) {
        if (wp == null) {
            webImageView.setUrl(zalritoPhotoUrl, null, true);
        } else {
            wrappingPaperView.wrap(wp.getImageURL(), thumbnail).subscribe();
        }
    }

    /**
     * The cast requires the label's layout params to be LinearLayout.LayoutParams; any other type
     * throws ClassCastException.
     */
    public void setButtonText(String text) {
        promptTextView.setVisibility(VISIBLE);
        promptTextView.setText(text);
        LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) promptTextView.getLayoutParams());
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        promptTextView.setLayoutParams(params);
    }

    /**
     * The prompt is hidden first, and only FUTURE, UNWRAP and GETCASH show it again. FUTURE keeps
     * whatever text was set before, such as the claim-date prompt.
     */
    public void setLockStyle(ZalritoWebImageLockStyle lockStyle) {
        promptTextView.setVisibility(GONE);
        switch (lockStyle) {
            case FUTURE:
                promptTextView.setVisibility(VISIBLE);
                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) promptTextView.getLayoutParams());
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                promptTextView.setLayoutParams(params);
                break;
            case UNWRAP:
                promptTextView.setVisibility(VISIBLE);
                promptTextView.setText(R.string.open_your_zalrito);
                params = ((LinearLayout.LayoutParams) promptTextView.getLayoutParams());
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                promptTextView.setLayoutParams(params);
                break;
            case GETCASH:
                promptTextView.setVisibility(VISIBLE);
                promptTextView.setText(R.string.claim_your_zalrito);
                params = ((LinearLayout.LayoutParams) promptTextView.getLayoutParams());
                // GETCASH centres the label on both axes, unlike the other styles, which pin it to
                // the bottom.
                params.gravity = Gravity.CENTER;
                promptTextView.setLayoutParams(params);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With the ratio from init this is 0.75, unless a caller changes the inner image's scale
        // through getWebImageView.
        float heightRatio = getWebImageView().getHeightRatioToWidth();
        if (heightRatio != 0) {
            int widthSize = getMeasuredWidth();
            int heightSize = getMeasuredHeight();

            /*
             * The height is derived from the width using the image
             * aspect ratio; padding is then added on both axes.
             */
            int horizontalPadding = getPaddingLeft() + getPaddingRight();
            int verticalPadding = getPaddingTop() + getPaddingBottom();
            // Unlike WebImage, padding is taken out of the measured width before the ratio is
            // applied, so the total width stays unchanged.
            int newWidth = widthSize - horizontalPadding;
            // For example, a measured width of 400, 16 px of padding on each side and a ratio of
            // 0.75 give 400 × 308.
            int newheight = (int) (newWidth * heightRatio);
            setMeasuredDimension(newWidth + horizontalPadding, newheight + verticalPadding);

            // Writing the result into the layout params fixes this size for later layout passes.
            getLayoutParams().width = getMeasuredWidth();
            getLayoutParams().height = getMeasuredHeight();
        }
    }

    /**
     * Only the wrapping paper is reset; the image and the prompt keep their state.
     */
    public void reset() {
        wrappingPaperView.reset();
    }
}
