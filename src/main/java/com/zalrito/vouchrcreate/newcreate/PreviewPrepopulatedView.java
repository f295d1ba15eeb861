/*
 * Shows a two-column preview grid of a pending voucher's contents while the screen is being
 * created. setZalritoRequest turns the voucher's title, media uploads, notes, wrapping paper and
 * selected item into PreviewItem rows in that fixed order, and hands them to
 * PreviewPrepopulatedAdapter. Any image URLs are preloaded with Glide while a loading layout hides
 * the grid. The grid is revealed with a pop animation when every preload succeeds, when any one
 * fails, or after two seconds, whichever comes first. While attached, the status bar is turned
 * black, and the earlier colour is restored on detach.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.obj.MediaUpload;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.BottomBarLayout;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.ActivityUtil;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.R2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The preview and done buttons call the listener without a null check, so setListener must be
 * called before either can be clicked.
 */
public class PreviewPrepopulatedView extends FrameLayout {

    @BindView(R2.id.editViewTitle)
    protected TextView editViewTitle;
    @BindView(R2.id.bottomBtnLayout)
    protected BottomBarLayout bottomBarLayout;
    @BindView(R2.id.loadingPreviewLayout)
    protected ViewGroup loadingPreviewLayout;
    @BindView(R2.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R2.id.messageBanner)
    protected ViewGroup messageBanner;
    @BindView(R2.id.bannerImage)
    protected ImageView bannerImage;
    @BindView(R2.id.bannerTextView)
    protected TextView bannerTextView;
    @BindView(R2.id.closeButton)
    protected ImageView closeButton;
    @BindView(R2.id.previewButton)
    protected BottomBarButton previewButton;
    @BindView(R2.id.doneButton)
    protected BottomBarButton doneButton;

    /**
     * Successful image preloads counted across the callbacks of setZalritoRequest; the reveal
     * fires when it equals the number of URLs being preloaded.
     */
    private int count;
    /**
     * Status bar colour saved in setStatusBarColor before it is overwritten with black, and
     * written back in onDetachedFromWindow.
     */
    private int oldStatusBarColor;
    private PrepopulatedListener listener;

    public void setListener(PrepopulatedListener listener) {
        this.listener = listener;
    }

    public PreviewPrepopulatedView(@NonNull Context context) {
        super(context);
        init();
    }

    public PreviewPrepopulatedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PreviewPrepopulatedView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout with this view as root, so the bound child views live inside this
     * FrameLayout and can be looked up from it.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.preview_prepopulation_layout, this);
        ButterKnife.bind(this, view);

        // The spring listener only handles touch feedback; the close click itself is wired through
        // the @OnClick binding.
        closeButton.setOnTouchListener(new SpringTouchListener());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

    }

    public void setStatusBarColor() {
        // Both the colour change and the saved colour apply only when the context resolves to an
        // Activity; otherwise oldStatusBarColor keeps its old value.
        if (ActivityUtil.getActivity(getContext()) instanceof Activity) {
            oldStatusBarColor = ThemeUtil.getStatusBarColorInt(ActivityUtil.getActivity(getContext()));
            ThemeUtil.setStatusBarColor(R.color.black, ActivityUtil.getActivity(getContext()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setStatusBarColor();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ActivityUtil.getActivity(getContext()) instanceof Activity) {
            ThemeUtil.setStatusBarColorInt(oldStatusBarColor, ActivityUtil.getActivity(getContext()));;
        }
    }

    /**
     * Resets the grid to visible and the banner to hidden on each call, then rebuilds every item
     * from the voucher, so items never carry over from an earlier voucher.
     */
    public void setZalritoRequest(final PendingVoucher pendingVoucher) {
        recyclerView.setVisibility(View.VISIBLE);
        loadingPreviewLayout.setVisibility(View.GONE);

        final List<PreviewItem> previewItems = new ArrayList<>();

        messageBanner.setVisibility(View.GONE);
        // The banner shows only for vouchers with a claimable date. The millis are formatted as
        // full month name plus an unpadded day in the device locale, then Util's day-of-month
        // suffix is appended; a date on 3 March gives "March 3" followed by the suffix Util
        // returns for 3.
        if (pendingVoucher.getDateClaimable() != null) {
            messageBanner.setVisibility(View.VISIBLE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(pendingVoucher.getDateClaimable());
            String pattern = "MMMM d";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Util.getDeviceLocale(getContext()));
            String date = simpleDateFormat.format(calendar.getTime());
            date += Util.getDayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH));
            bannerTextView.setText(getContext().getString(R.string.heads_up_we_set_an_open_date_of, date));
        }

        if (!TextUtils.isEmpty(pendingVoucher.getTitle())) {
            final PreviewItem previewItem = new PreviewItem(pendingVoucher.getTitle(), null, PreviewItem.Type.TITLE);
            previewItems.add(previewItem);
        }

        // URLs to preload: only non-empty image, animation and wrapping-paper URLs. Their items
        // are still added to the grid when the URL is empty.
        final List<String> imageUrls = new ArrayList<>();
        for (MediaUpload mediaUpload : pendingVoucher.getMediaUploads()) {
            // Image and animation uploads become bordered images, sound becomes a fixed mic
            // drawable, video and YouTube show their thumbnail, and any other upload type adds no
            // item.
            if (mediaUpload.getType() == Media.MediaType.IMAGE || mediaUpload.getType() == Media.MediaType.ANIMATION) {
                if (!TextUtils.isEmpty(mediaUpload.getMediaUrl())) {
                    imageUrls.add(mediaUpload.getMediaUrl());
                }
                final PreviewItem previewItem = new PreviewItem(null, mediaUpload.getMediaUrl(), PreviewItem.Type.BORDERED_IMAGE);
                previewItems.add(previewItem);
            } else if (mediaUpload.getType() == Media.MediaType.SOUND) {
                final PreviewItem previewItem = new PreviewItem(R.drawable.reveal_sound_mic, PreviewItem.Type.SOUND);
                previewItems.add(previewItem);
            } else if (mediaUpload.getType() == Media.MediaType.VIDEO || mediaUpload.getType() == Media.MediaType.YOUTUBE) {
                final PreviewItem previewItem = new PreviewItem(null, mediaUpload.getThumbnail(), PreviewItem.Type.VIDEO);
                previewItems.add(previewItem);
            }
        }

        // Of the voucher's media, only NOTE entries become items, carrying the note text and the
        // author's user id.
        for (Media media : pendingVoucher.getMedia()) {
            if (media.getMediaType() == Media.MediaType.NOTE) {
                final PreviewItem previewItem = new PreviewItem(media.getNote(), media.getUserid().longValue());
                previewItems.add(previewItem);
            }
        }

        if (pendingVoucher.getWrappingPaper() != null) {
            if (!TextUtils.isEmpty(pendingVoucher.getWrappingPaper().getImageURL())) {
                imageUrls.add(pendingVoucher.getWrappingPaper().getImageURL());
            }
            final PreviewItem previewItem = new PreviewItem(null, pendingVoucher.getWrappingPaper().getImageURL(), PreviewItem.Type.WRAPPING_PAPER);
            previewItems.add(previewItem);
        }

        if (pendingVoucher.getSelectedItem() != null) {
            // The merchant image comes from the first payment merchant entry, and the text is the
            // voucher amount formatted in its currency.
            String merchantImageUrl = pendingVoucher.getSelectedItem().getPaymentMerchantInfoList().get(0).getMerchantPreviewImageUrl();
            String text = Util.getFormattedAmount(pendingVoucher.getAmount(), pendingVoucher.getCurrency().getType()).toString();
            final PreviewItem previewItem = new PreviewItem(text, merchantImageUrl, PreviewItem.Type.IMAGE_AND_TEXT);
            previewItems.add(previewItem);
        }

        // The loading layout covers the grid only when there is something to preload. With no URLs
        // the grid stays visible straight away and no pop animation runs.
        if (!imageUrls.isEmpty()){
            loadingPreviewLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // The adapter is set even while the grid is hidden, so the items are in place when the
        // reveal animates them (a cached image reveals it at once, inside the loop below).
        final PreviewPrepopulatedAdapter adapter = new PreviewPrepopulatedAdapter(previewItems);
        recyclerView.setAdapter(adapter);

        for (int i = 0; i < imageUrls.size(); i++) {
            final String imageUrl = imageUrls.get(i);
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideApp.with(getContext())
                        .load(imageUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // One failure reveals the grid at once without waiting for the
                                // other preloads. Returning false lets Glide go on with its own
                                // failure handling.
                                if (recyclerView.getVisibility() != VISIBLE) {
                                    loadingPreviewLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    animateItems();
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // For example, with three URLs the reveal happens on the third
                                // success; if any of the three fails first, onLoadFailed has
                                // already revealed the grid.
                                count++;
                                if (count == imageUrls.size()) {
                                    // This visibility check, repeated in the failure and timer
                                    // paths, makes the reveal and its animation run only once,
                                    // whichever path gets there first.
                                    if (recyclerView.getVisibility() != VISIBLE) {
                                        loadingPreviewLayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        animateItems();
                                    }
                                }
                                // Returning false lets the preload target be notified, so it
                                // clears its request.
                                return false;
                            }
                        })
                        .preload();
            }
        }

        // Show the items anyway if preloading the images takes too long
        if (!imageUrls.isEmpty()){
            // The timer result is delivered on the main thread, because it changes views. If the
            // grid is already visible when it fires, it does nothing.
            Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (recyclerView.getVisibility() != VISIBLE) {
                                loadingPreviewLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                animateItems();
                            }
                        }
                    });
        }
    }

    /**
     * Builds a pop animation with an overshoot, staggered so each child starts 0.15 of the
     * animation's duration after the previous one.
     */
    private void animateItems(){
        int resId = R.anim.item_animation_pop;
        final Animation animation = AnimationUtils.loadAnimation(getContext(), resId);
        animation.setInterpolator(new OvershootInterpolator());
        final LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animation, .15f);
        recyclerView.setLayoutAnimation(layoutAnimationController);
        recyclerView.scheduleLayoutAnimation();
        // Rebinding the items forces a new layout pass, and the scheduled layout animation plays
        // during that pass.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R2.id.closeButton)
    protected void closeCreate() {
        // Leaves the screen by sending a back press to the host Activity.
        ActivityUtil.getActivity(getContext()).onBackPressed();
    }

    @OnClick(R2.id.previewButton)
    protected void previewZalrito() {
        listener.previewGift();
    }

    @OnClick(R2.id.doneButton)
    protected void useThisClicked() {
        // The listener is told first, then the view removes itself. The removal detaches it from
        // the window, which triggers onDetachedFromWindow to restore the status bar colour.
        listener.closePrepopulatedView();
        ViewGroup viewGroup = ((ViewGroup)getParent());
        viewGroup.removeView(this);
    }

}
