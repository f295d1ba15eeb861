/*
 * Builds the vertical reveal stack for one voucher: views bound from the inflated layout (title
 * banner and gift card) stay in place, and the voucher's photos, animations, videos, YouTube clips
 * and first note are appended below them as tilted, elevated cards. setZalrito drives everything.
 * It clears earlier appended children, fills the fixed views, then walks the voucher's media in
 * comparator order, using createPhotoView and the video and note view classes. Each shown item
 * takes a tilt from getRandomAngle, whose counter persists across calls. The side margin computed
 * once in init is shared by every appended item, and taps report analytics events.
 */
package com.zalrito.vouchrclaim.claim.reveal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.PaymentMerchantInfo;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.ui.SingleClickListener;
import com.zalrito.vouchrcommon.ui.components.WebImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.ActivityUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Vertical stack of reveal items. The first three children are kept across calls to setZalrito,
 * and every child after them is rebuilt on each call.
 */
public class ZalritoItemsView extends LinearLayout {

    /**
     * Photo and animation items whose URL equals this add no view.
     */
    private static final String DEFAULT_IMAGE = "https://assets.example/photo_default_6.png";
    private static final String YOUTUBE = "YOUTUBE";

    /**
     * A preview URL equal to this counts as no gift card, so the card is not filled.
     */
    private static final String EMPTY_GIFT_CARD = "https://assets.example/merchants/giftCardPreviews/freegift_temp.png";

    private static final float MAX_NOTE_HEIGHT = 900;

    @BindView(R.id.revealTitleBannerContainer)
    protected FrameLayout revealTitleBannerContainer;

    @BindView(R.id.zalritoItemTitleView)
    protected CurvedTextView zalritoItemTitleView;

    @BindView(R.id.cardContainer)
    protected LinearLayout cardContainer;

    @BindView(R.id.cardImageView)
    protected WebImage cardImageView;

    @BindView(R.id.cardAmount)
    protected TextView cardAmount;

    @BindDimen(R.dimen.default_half_margin)
    protected int defaultHalfMargin;

    @BindDimen(R.dimen.reveal_elevation)
    protected int revealElevation;

    /**
     * Side margin for appended items, one eighth of the window width; e.g. a 1080 px wide window
     * gives 135 px on each side.
     */
    private int revealItemMargin = 0;

    /**
     * Counts calls to getRandomAngle and is never reset, so the sign alternation carries over
     * between setZalrito calls.
     */
    private int angleIndex = 0;

    public ZalritoItemsView(Context context) {
        this(context, null);
    }

    public ZalritoItemsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZalritoItemsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Binding must happen here so the annotated fields and click handlers exist before setZalrito
     * uses them.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.zalrito_items_view, this);
        ButterKnife.bind(this, view);

        int windowWidth = ViewUtil.getWindowSize(getContext()).x;
        revealItemMargin = windowWidth / 8;

        // With clipping off, rotated and elevated children and their shadows can draw past this
        // layout's padding and bounds.
        setClipToPadding(false);
        setClipChildren(false);
    }

    /**
     * Returns a tilt of 1 to 3 degrees whose sign alternates per call: odd counts give negative,
     * even give positive; e.g. on the second call a nextInt of 1 yields +2.
     */
    private int getRandomAngle() {
        angleIndex += 1;

        int angle = new Random().nextInt(3) + 1;

        return (angleIndex % 2 == 0) ? angle : -angle;
    }

    public void setZalrito(Voucher voucher) {

        // Full width with no margins, replacing whatever params the banner had.
        LayoutParams titleBannerLayoutParams = createItemLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);
        revealTitleBannerContainer.setLayoutParams(titleBannerLayoutParams);

        // Not adding default title. Title can be empty
        if (!TextUtils.isEmpty(voucher.getTitle())) {
            zalritoItemTitleView.setText(voucher.getTitle());
            revealTitleBannerContainer.setVisibility(View.VISIBLE);
        } else {
            revealTitleBannerContainer.setVisibility(View.GONE);
        }

        // Bank and cashless payout types rule out a gift card even when the voucher has an amount.
        boolean cashedOutTillBanks = voucher.getPaymentMerchantInfo() != null &&
                (voucher.getPaymentMerchantInfo().getType() == PaymentMerchantInfo.Type.RBC ||
                        voucher.getPaymentMerchantInfo().getType() == PaymentMerchantInfo.Type.CASHLESS);

        // A card needs payment info of some other type and a positive amount; zero or negative
        // amounts show no card.
        boolean validGiftCardExists = voucher.getPaymentMerchantInfo() != null &&
                !cashedOutTillBanks && voucher.getAmount() > 0;

        // Gift card
        String giftCardPreviewImageUrl = validGiftCardExists ? voucher.getGiftCardPreviewImageUrl() : null;

        // Null, empty or placeholder preview URLs skip this block, and the card views keep
        // whatever state they already had.
        if (!TextUtils.isEmpty(giftCardPreviewImageUrl) && !giftCardPreviewImageUrl.equals(EMPTY_GIFT_CARD)) {

            cardImageView.setUrl(giftCardPreviewImageUrl);

            cardImageView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Rounds the shadow outline to the padded content area, with corners of
                    // defaultHalfMargin pixels.
                    outline.setRoundRect(view.getPaddingLeft(), view.getPaddingTop(),
                            view.getWidth() - view.getPaddingRight(), view.getHeight() - view.getPaddingBottom(),
                            ZalritoItemsView.this.defaultHalfMargin);
                }
            });

            cardImageView.setVisibility(View.VISIBLE);

            cardAmount.setVisibility(View.VISIBLE);
            // The amount is truncated, not rounded: 25.99 with a symbol of $ shows $25.
            cardAmount.setText(Util.symbolForCurrency(voucher.getCurrency()) + (int) voucher.getAmount());

            // When shown, the card takes the first tilt of the call, shifting the signs of the
            // media that follow.
            cardContainer.setRotation(getRandomAngle());

            setSideMargins(cardContainer, revealItemMargin);
        }

        // Reveal items
        if (getChildCount() > 3) {
            removeViews(3, getChildCount() - 3);
        }

        List<Media> itemsToDisplay = new ArrayList<>();
        itemsToDisplay.addAll(voucher.getAnimations());
        itemsToDisplay.addAll(voucher.getPhotos());
        itemsToDisplay.addAll(voucher.getNotes());
        itemsToDisplay.addAll(voucher.getVideos());

        // Screen order follows Media.DisplayComparator across all four kinds, not the order they
        // were added.
        Collections.sort(itemsToDisplay, new Media.DisplayComparator());

        List<Media> imagesToDisplay = new ArrayList<>(voucher.getPhotos());
        imagesToDisplay.addAll(voucher.getAnimations());

        int noteViewCount = 0;
        for (Media item: itemsToDisplay) {
            if (item.getMediaType() == Media.MediaType.ANIMATION || item.getMediaType() == Media.MediaType.IMAGE) {

                // Images with no URL or the placeholder URL add no view and use no tilt, so later
                // items' tilt signs shift.
                if (item.getUrl() != null && !item.getUrl().equals(DEFAULT_IMAGE)) {

                    ImageView photoView = createPhotoView(item);
                    final Media photoZalritoItem = item;

                    photoView.setRotation(getRandomAngle());

                    photoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String,String> properties = new HashMap<String,String>();
                            properties.put("itemType", "Image");
                            Engine.analyticsManager().track("RevealScreen_ItemTapped", properties);

                            RevealPhotoGalleryActivity.IntentBuilder intentBuilder = RevealPhotoGalleryActivity.IntentBuilder.init()
                                    .setPhotoUrl(photoZalritoItem.getUrl());

                            // Contributor details are added only when the item names a user and a
                            // profile is found; otherwise the gallery opens with just the photo.
                            if (photoZalritoItem.getUserid() != null) {
                                User user = Engine.userManager().getProfile(photoZalritoItem.getUserid().longValue());
                                if (user != null) {
                                    intentBuilder
                                            .setProfileImageUrl(user.getPhotoUrl())
                                            .setContributorName(user.getFullName());
                                }
                            }

                            intentBuilder.start(getContext());
                        }
                    });

                    addView(photoView);
                }

            } else if (item.getMediaType() == Media.MediaType.YOUTUBE) {
                // Youtube
                YouTubeVideoView youtubeVideoView = new YouTubeVideoView(getContext());
                youtubeVideoView.setVideo(item);
                youtubeVideoView.setRotation(getRandomAngle());
                youtubeVideoView.setElevation(revealElevation);
                setSideMargins(youtubeVideoView, revealItemMargin);

                addView(youtubeVideoView);
            } else if (item.getMediaType() == Media.MediaType.VIDEO) {
                // Video
                ZalritoVideoView zalritoVideoView = new ZalritoVideoView(getContext());
                zalritoVideoView.setVideo(item);
                zalritoVideoView.setRotation(getRandomAngle());
                zalritoVideoView.setElevation(revealElevation);
                setSideMargins(zalritoVideoView, revealItemMargin);

                addView(zalritoVideoView);
            } else if (item.getMediaType() == Media.MediaType.NOTE && noteViewCount == 0) {
                // Notes
                noteViewCount += 1;

                // Converts 300 dp to pixels with the display density; e.g. a density of 2.75 gives
                // a fixed note height of 825 px.
                float scale = Engine.getAppContext().getResources().getDisplayMetrics().density;

                float dp = 300;
                int pixels = (int) (dp * scale);

                NoteView noteView = new NoteView(getContext());
                // Same side margin and 32 dp top gap as the other items, but a fixed height
                // instead of wrapping its content.
                LayoutParams layoutParams = createItemLayoutParams(LayoutParams.MATCH_PARENT,
                        pixels, revealItemMargin, Util.dpToPixel(32));

                noteView.setLayoutParams(layoutParams);
                noteView.setNotes(voucher.getNotes(), true);
                noteView.setRotation(getRandomAngle());

                addView(noteView);
            }
        }

    }

    /**
     * Builds a tappable game thumbnail with the photos' margins and elevation; setZalrito does not
     * call it, so the caller adds the returned view. A tap runs the preview only when an Activity
     * can be resolved from this view's context.
     */
    public ImageView createGameView(final ZalritoGameInfo game){
        ImageView photoView = new ImageView(getContext());

        LayoutParams layoutParams = createItemLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                revealItemMargin, Util.dpToPixel(32));

        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setAdjustViewBounds(true);
        photoView.setElevation(revealElevation);

        photoView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the full view bounds with 8 dp corners; unlike the gift card outline,
                // padding is ignored.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Util.dpToPixel(8));
            }
        });

        photoView.setLayoutParams(layoutParams);

        GlideApp.with(getContext())
                .load(game.getCreateThumbnailImageUrl())
                .into(photoView);

        photoView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Activity activity = ActivityUtil.getActivity(ZalritoItemsView.this.getContext());
                if (activity != null) {
                    game.runPreview(activity);
                }
            }
        });

        photoView.setOnTouchListener(new SpringTouchListener());

        return photoView;
    }

    /**
     * Builds a photo card: full width inside revealItemMargin, 32 dp below the previous item, with
     * its height following the image's aspect ratio through adjustViewBounds.
     */
    public ImageView createPhotoView(Media photo) {
        ImageView photoView = new ImageView(getContext());

        LayoutParams layoutParams = createItemLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                revealItemMargin, Util.dpToPixel(32));

        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setAdjustViewBounds(true);
        photoView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.reveal_image_background));
        photoView.setElevation(revealElevation);

        // Shadow and clipping follow the shape of the background drawable.
        photoView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);

        photoView.setLayoutParams(layoutParams);

        GlideApp.with(getContext())
                .load(photo.getUrl())
                .fitCenter()
                .into(photoView);

        return photoView;
    }

    /**
     * Only reports the tap; the card opens nothing. Every item tap uses the same event name, and
     * itemType tells them apart.
     */
    @OnClick(R.id.cardContainer)
    protected void cardImageClicked() {
        HashMap<String,String> properties = new HashMap<String,String>();
        properties.put("itemType", "GiftCard");
        Engine.analyticsManager().track("RevealScreen_ItemTapped", properties);
    }

    @OnClick(R.id.revealTitleBannerContainer)
    protected void titleBannerClicked() {
        HashMap<String,String> properties = new HashMap<String,String>();
        properties.put("itemType", "Title");
        Engine.analyticsManager().track("RevealScreen_ItemTapped", properties);
    }

    // Helpers
    @NonNull
    private LayoutParams createItemLayoutParams(int width, int height, int sideMargins, int topMargin) {
        LayoutParams layoutParams = new LayoutParams(width, height);
        // The bottom margin is always 0; the gap between items comes only from each item's top
        // margin.
        layoutParams.setMargins(sideMargins, topMargin, sideMargins, 0);
        return layoutParams;
    }

    /**
     * Edits the view's current params in place, so the view must already carry
     * LinearLayout.LayoutParams or the cast fails.
     */
    private void setSideMargins(View view, int sideMargins) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.setMarginStart(sideMargins);
        layoutParams.setMarginEnd(sideMargins);
    }
}
